/*
 * Wraps a native progress indicator and lets Java code subscribe to five notifications: task begin
 * and end, subtask begin and end, and step end. Each public event field is an SbEventHandler
 * subclass whose add hook registers the Java handler object with the native indicator and keeps
 * the returned registration id for its remove hook. Notifications carry one of three nested
 * argument types, each a native-backed object exposing the emitting SoNode, an event name and
 * task, subtask or step counts. Native deletions and the indicator's own native construction run
 * under ObjectManager.globalLock.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.nodes.SoNode;

public class SoProgressIndicator extends Inventor {
    
    /**
     * Deleting handle for indicators created through the public constructor; the native delete
     * runs with ObjectManager.globalLock held, and the lock is released in finally even if the
     * call throws.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);
        public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand dynamicTypeResolution) {
            super(managedObject, nativeHandle, dynamicTypeResolution);
        }
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand dynamicTypeResolution, long nativeHandle) {
        // Only CreateInstance gets the deleting handle; other commands get the generic handle from
        // the internal package, the same choice the nested argument classes make below.
        if (dynamicTypeResolution != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
        return new NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
    }
    protected SoProgressIndicator(ConstructorCommand c, long n) {
        super(c, n);
        initializeFields();
        // The event fields are assigned in this protected constructor, after initializeFields, so
        // an object made through it directly has all five handlers, not only one made through the
        // public constructor.
        onBeginTask = new OnBeginTaskEventHandler();
        onEndTask = new OnEndTaskEventHandler();
        onBeginSubTask = new OnBeginSubTaskEventHandler();
        onEndSubTask = new OnEndSubTaskEventHandler();
        onEndStep = new OnEndStepEventHandler();
    }
    /**
     * Runs the native constructor while holding ObjectManager.globalLock; the handle is returned
     * from inside try, and finally unlocks after the native call returns or throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    public SoProgressIndicator() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * Public subscription point for task-begin notifications; the same pattern of field, handler
     * class, add native and remove native repeats for the other four events below.
     */
    public final SbEventHandler<TaskEventArg> onBeginTask;
    private native static long addOnBeginTaskEventHandler(long __nativeHandle, OnBeginTaskEventHandler handler, String __eventHandlerTypeName);
    
    /**
     * Non-static inner class, so it can reach the owning indicator's native handle through
     * SoProgressIndicator.this.
     */
    private class OnBeginTaskEventHandler extends SbEventHandler<TaskEventArg> {
        @Override
        protected void removeNativeEventHandler() {
            // Passes back the id stored by addNativeEventHandler; the assert checks the native
            // result only when assertions are enabled, and with them disabled the boolean is
            // ignored.
            boolean result = removeOnBeginTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
        @Override
        protected void addNativeEventHandler() {
            // The handler object itself and the fully qualified name of its argument class go to
            // native code; the returned registration id is kept in m_nativeEventHandler for the
            // matching remove call.
            String t = TaskEventArg.class.getName();
            m_nativeEventHandler = addOnBeginTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, t);
        }
    }
    private native static boolean removeOnBeginTaskEventHandler(long __nativeHandle, long nativeHandle);
    /**
     * End-of-task notifications use the same TaskEventArg type as onBeginTask, so both register
     * the same class name.
     */
    public final SbEventHandler<TaskEventArg> onEndTask;
    private native static long addOnEndTaskEventHandler(long __nativeHandle, OnEndTaskEventHandler handler, String __eventHandlerTypeName);
    
    private class OnEndTaskEventHandler extends SbEventHandler<TaskEventArg> {
        @Override
        protected void removeNativeEventHandler() {
            boolean result = removeOnEndTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
        @Override
        protected void addNativeEventHandler() {
            String t = TaskEventArg.class.getName();
            m_nativeEventHandler = addOnEndTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, t);
        }
    }
    private native static boolean removeOnEndTaskEventHandler(long __nativeHandle, long nativeHandle);
    /**
     * Subtask events carry SubTaskEventArg, so the class name sent on registration differs from
     * the one the task handlers send.
     */
    public final SbEventHandler<SubTaskEventArg> onBeginSubTask;
    private native static long addOnBeginSubTaskEventHandler(long __nativeHandle, OnBeginSubTaskEventHandler handler, String __eventHandlerTypeName);
    
    private class OnBeginSubTaskEventHandler extends SbEventHandler<SubTaskEventArg> {
        @Override
        protected void removeNativeEventHandler() {
            boolean result = removeOnBeginSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
        @Override
        protected void addNativeEventHandler() {
            String t = SubTaskEventArg.class.getName();
            m_nativeEventHandler = addOnBeginSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, t);
        }
    }
    private native static boolean removeOnBeginSubTaskEventHandler(long __nativeHandle, long nativeHandle);
    public final SbEventHandler<SubTaskEventArg> onEndSubTask;
    private native static long addOnEndSubTaskEventHandler(long __nativeHandle, OnEndSubTaskEventHandler handler, String __eventHandlerTypeName);
    
    private class OnEndSubTaskEventHandler extends SbEventHandler<SubTaskEventArg> {
        @Override
        protected void removeNativeEventHandler() {
            boolean result = removeOnEndSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
        @Override
        protected void addNativeEventHandler() {
            String t = SubTaskEventArg.class.getName();
            m_nativeEventHandler = addOnEndSubTaskEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, t);
        }
    }
    private native static boolean removeOnEndSubTaskEventHandler(long __nativeHandle, long nativeHandle);
    /**
     * End-of-step notifications carry StepEventArg; none of these fields is a begin-step
     * counterpart.
     */
    public final SbEventHandler<StepEventArg> onEndStep;
    private native static long addOnEndStepEventHandler(long __nativeHandle, OnEndStepEventHandler handler, String __eventHandlerTypeName);
    
    private class OnEndStepEventHandler extends SbEventHandler<StepEventArg> {
        @Override
        protected void removeNativeEventHandler() {
            boolean result = removeOnEndStepEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert result;
        }
        @Override
        protected void addNativeEventHandler() {
            String t = StepEventArg.class.getName();
            m_nativeEventHandler = addOnEndStepEventHandler(SoProgressIndicator.this.getNativeResourceHandle(), this, t);
        }
    }
    private native static boolean removeOnEndStepEventHandler(long __nativeHandle, long nativeHandle);
    
    /**
     * Native-backed argument for task events, holding the source node, event name, total tasks,
     * tasks done and subtask count; each getter reads from the native object on every call, since
     * the class keeps no Java fields.
     */
    public static class TaskEventArg extends Inventor implements SbEventArg {
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            private static native void deleteNativeHandleImpl(long handle);
            public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand dynamicTypeResolution) {
                super(managedObject, nativeHandle, dynamicTypeResolution);
            }
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                }
                finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand dynamicTypeResolution, long nativeHandle) {
            if (dynamicTypeResolution != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
            return new NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
        }
        protected TaskEventArg(ConstructorCommand c, long n) {
            super(c, n);
            initializeFields();
        }
        private static native long ctorImpl(long this_source, String __eventName, int numTasks, int numTasksDone, int numSubTasks);
        public TaskEventArg(SoNode __source, String eventName, int numTasks, int numTasksDone, int numSubTasks) {
            // A null source node is sent as ZeroHandle; the name and counts are passed through
            // without checks.
            this(ConstructorCommand.CreateInstance, ctorImpl(__source != null ? __source.getNativeResourceHandle() : ZeroHandle, eventName, numTasks, numTasksDone, numSubTasks));
        }
        private static native void setValueImpl(long __nativeHandle, long __nativeParameter);
        public void setValue(TaskEventArg arg) {
            // Hands both native handles to setValueImpl; a null arg throws NullPointerException
            // before the native call.
            setValueImpl(getNativeResourceHandle(), arg.getNativeResourceHandle());
        }
        private static native long getSourceImpl(long __nativeHandle);
        @Override
        public SoNode getSource() {
            // Overrides the SbEventArg accessor by looking up, through ObjectManager, the Java
            // wrapper for the native source pointer.
            return ObjectManager.getManagedObjectFor(SoNode.class,  getSourceImpl(getNativeResourceHandle()));
        }
        private native static String getEventNameImpl(long __nativeHandle);
        public String getEventName() {
            return getEventNameImpl(getNativeResourceHandle());
        }
        private native static int getNumTasksImpl(long __nativeHandle);
        public int getNumTasks() {
            return getNumTasksImpl(getNativeResourceHandle());
        }
        private native static int getNumTasksDoneImpl(long __nativeHandle);
        public int getNumTasksDone() {
            return getNumTasksDoneImpl(getNativeResourceHandle());
        }
        private native static int getNumSubTasksImpl(long __nativeHandle);
        public int getNumSubTasks() {
            return getNumSubTasksImpl(getNativeResourceHandle());
        }
    }
    
    /**
     * Argument for subtask events; it has the same shape as TaskEventArg, but its counts are
     * subtasks, subtasks done and steps.
     */
    public static class SubTaskEventArg extends Inventor implements SbEventArg {
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            private static native void deleteNativeHandleImpl(long handle);
            public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand dynamicTypeResolution) {
                super(managedObject, nativeHandle, dynamicTypeResolution);
            }
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                }
                finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand dynamicTypeResolution, long nativeHandle) {
            // Same handle choice as the indicator: CreateInstance alone gets the deleting handle
            // defined just above.
            if (dynamicTypeResolution != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
            return new NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
        }
        protected SubTaskEventArg(ConstructorCommand c, long n) {
            super(c, n);
            initializeFields();
        }
        private static native long ctorImpl(long this_source, String __eventName, int numSubTasks, int numSubTasksDone, int numSteps);
        public SubTaskEventArg(SoNode __source, String eventName, int numSubTasks, int numSubTasksDone, int numSteps) {
            // A null source node is sent as ZeroHandle, as in TaskEventArg.
            this(ConstructorCommand.CreateInstance, ctorImpl(__source != null ? __source.getNativeResourceHandle() : ZeroHandle, eventName, numSubTasks, numSubTasksDone, numSteps));
        }
        private static native void setValueImpl(long __nativeHandle, long __nativeParameter);
        public void setValue(SubTaskEventArg arg) {
            setValueImpl(getNativeResourceHandle(), arg.getNativeResourceHandle());
        }
        private static native long getSourceImpl(long __nativeHandle);
        @Override
        public SoNode getSource() {
            return ObjectManager.getManagedObjectFor(SoNode.class,  getSourceImpl(getNativeResourceHandle()));
        }
        private native static String getEventNameImpl(long __nativeHandle);
        public String getEventName() {
            return getEventNameImpl(getNativeResourceHandle());
        }
        private native static int getNumSubTasksImpl(long __nativeHandle);
        public int getNumSubTasks() {
            return getNumSubTasksImpl(getNativeResourceHandle());
        }
        private native static int getNumSubTasksDoneImpl(long __nativeHandle);
        public int getNumSubTasksDone() {
            return getNumSubTasksDoneImpl(getNativeResourceHandle());
        }
        private native static int getNumStepsImpl(long __nativeHandle);
        public int getNumSteps() {
            return getNumStepsImpl(getNativeResourceHandle());
        }
    }
    
    /**
     * Argument for step events, carrying only the step total and steps done besides the source and
     * event name.
     */
    public static class StepEventArg extends Inventor implements SbEventArg {
        
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            private static native void deleteNativeHandleImpl(long handle);
            public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand dynamicTypeResolution) {
                super(managedObject, nativeHandle, dynamicTypeResolution);
            }
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                }
                finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand dynamicTypeResolution, long nativeHandle) {
            if (dynamicTypeResolution != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
            return new NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
        }
        protected StepEventArg(ConstructorCommand c, long n) {
            super(c, n);
            initializeFields();
        }
        private static native long ctorImpl(long this_source, String __eventName, int numSteps, int numStepsDone);
        public StepEventArg(SoNode __source, String eventName, int numSteps, int numStepsDone) {
            // A null source node is sent as ZeroHandle; numSteps and numStepsDone go to native
            // code unchecked.
            this(ConstructorCommand.CreateInstance, ctorImpl(__source != null ? __source.getNativeResourceHandle() : ZeroHandle, eventName, numSteps, numStepsDone));
        }
        private static native void setValueImpl(long __nativeHandle, long __nativeParameter);
        public void setValue(StepEventArg arg) {
            // A null arg throws NullPointerException here, before setValueImpl runs.
            setValueImpl(getNativeResourceHandle(), arg.getNativeResourceHandle());
        }
        private static native long getSourceImpl(long __nativeHandle);
        @Override
        public SoNode getSource() {
            return ObjectManager.getManagedObjectFor(SoNode.class,  getSourceImpl(getNativeResourceHandle()));
        }
        private native static String getEventNameImpl(long __nativeHandle);
        public String getEventName() {
            return getEventNameImpl(getNativeResourceHandle());
        }
        private native static int getNumStepsImpl(long __nativeHandle);
        public int getNumSteps() {
            return getNumStepsImpl(getNativeResourceHandle());
        }
        private native static int getNumStepsDoneImpl(long __nativeHandle);
        public int getNumStepsDone() {
            return getNumStepsDoneImpl(getNativeResourceHandle());
        }
    }
}
