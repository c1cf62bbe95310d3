/*
 * Wraps a native engine whose evaluation is started, polled, aborted and waited on through native
 * calls. The engine reports begin, progress and end events, each carrying an EventArg. Enum values
 * for compute modes and 3D neighborhoods are read from native getters when each enum class
 * initializes, and deprecated int constants repeat those same values. Each event field is an
 * SbEventHandler subclass that registers with the native engine, keeps the returned native handler
 * id and passes that id back on removal. startEvaluate, abortEvaluate and isEvaluating hold
 * ObjectManager.globalLock for their whole native call, while waitEvaluate holds it only to read
 * the handle.
 */
package com.calnedor.imageviz.engines;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbEventArg;
import com.calnedor.inventor.SbEventHandler;
import com.calnedor.inventor.engines.SoEngine;

public class SoImageVizEngine extends SoEngine {
    /**
     * Constant values come from native getters, so each constant's int value is not written in
     * Java and is fixed when the enum class is first initialized.
     */
    public enum ComputeModes implements IntegerValuedEnum {
        MODE_2D(getMODE2D()),
    MODE_3D(getMODE3D()),
    MODE_AUTO(getMODEAUTO());

    private static native int getMODE2D();
    private static native int getMODE3D();
    private static native int getMODEAUTO();

     private int value;

     private ComputeModes(int value) {
         this.value = value;
     }

     /**
      * Deprecated alias that returns exactly what valueOf(int) returns.
      */
     @Deprecated
     public static  ComputeModes fromValue(int value) {
         return valueOf(value);
     }

     /**
      * Looks up the constant whose getValue equals value through IntegerValuedEnumHelper. What
      * happens for a value with no match is decided by that helper.
      */
     public static  ComputeModes valueOf(int value) {
         return IntegerValuedEnumHelper.fromIntValue(ComputeModes.class, value);
     }

    @Override
     public int getValue() {
         return this.value;
     }
    }

    /**
     * Follows the same pattern as ComputeModes: the values of the 6, 18 and 26 connectivity
     * constants are read from native getters at class initialization.
     */
    public enum Neighborhood3ds implements IntegerValuedEnum {
        CONNECTIVITY_6(getCONNECTIVITY6()),
    CONNECTIVITY_18(getCONNECTIVITY18()),
    CONNECTIVITY_26(getCONNECTIVITY26());

    private static native int getCONNECTIVITY6();
    private static native int getCONNECTIVITY18();
    private static native int getCONNECTIVITY26();

     private int value;

     private Neighborhood3ds(int value) {
         this.value = value;
     }

     @Deprecated
     public static  Neighborhood3ds fromValue(int value) {
         return valueOf(value);
     }

     public static  Neighborhood3ds valueOf(int value) {
         return IntegerValuedEnumHelper.fromIntValue(Neighborhood3ds.class, value);
     }

    @Override
     public int getValue() {
         return this.value;
     }
    }

  static native String getClassTypeId();

    /**
     * Event payload that wraps a native object holding the source engine and a progress value.
     * Both getEngine and getSource map the returned native engine pointer back to the managed
     * SoImageVizEngine through ObjectManager.
     */
    public static class EventArg extends Inventor implements SbEventArg {

        private static native long getSourceImpl(long closureHandle);
        private static native void setValueImpl(long closureHandle, long otherHandle);
        private static native long ctorImpl(long engine, float progress);
        private static native float getProgressImpl(long closureHandle);
        private static native long getEngineImpl(long closureHandle);

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            private static native void deleteNativeHandleImpl(long closureHandle);

            public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
                super(instance, nativeHandle, command);
            }

            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }

        }


        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand constructorCommand, long nativeHandle) {
            if (constructorCommand != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, constructorCommand);
            } else {
                return new NativeResourceHandle(this, nativeHandle, constructorCommand);
            }
        }

        protected EventArg(ConstructorCommand constructorCommand, long handle) {
            super(constructorCommand, handle);
            initializeFields();
        }



        public EventArg(SoImageVizEngine engine, float progress) {
            // A null engine is not rejected; it is passed to the native constructor as ZeroHandle.
            this(ConstructorCommand.CreateInstance, ctorImpl((engine != null) ? engine.getNativeResourceHandle() : ZeroHandle, progress));
        }

        public void setValue(EventArg other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());
        }
        @Deprecated
        public SoImageVizEngine getEngine() {
            // Deprecated. It reads a separate native accessor from getSource but returns the same
            // managed type.
            return ObjectManager.getManagedObjectFor(SoImageVizEngine.class, getEngineImpl(getNativeResourceHandle()));
        }
        @Override
        public SoImageVizEngine getSource() {
            return ObjectManager.getManagedObjectFor(SoImageVizEngine.class, getSourceImpl(getNativeResourceHandle()));
        }
        public float getProgress() {
            return getProgressImpl(getNativeResourceHandle());
        }
    }



    private static native boolean removeOnBeginEventHandler(long closureHandle, long nativeEventHandler);
    /**
     * Each add call receives the Java handler and the EventArg class name and returns a native
     * handler id. The matching remove call takes that id back and returns whether the removal
     * succeeded.
     */
    private static native long addOnBeginEventHandler(long closureHandle, OnBeginEventHandler eventHandler, String eventClassName);
    private static native boolean removeOnProgressEventHandler(long closureHandle, long nativeEventHandler);
    private static native long addOnProgressEventHandler(long closureHandle, OnProgressEventHandler eventHandler, String eventClassName);
    private static native boolean removeOnEndEventHandler(long closureHandle, long nativeEventHandler);
    private static native long addOnEndEventHandler(long closureHandle, OnEndEventHandler eventHandler, String eventClassName);
    private static native void waitEvaluateImpl(long closureHandle);
    private static native boolean isEvaluatingImpl(long closureHandle);
    private static native void abortEvaluateImpl(long closureHandle);
    private static native void startEvaluateImpl(long closureHandle);

    /**
     * Registers through the outer engine's handle, so each handler is tied to the engine that
     * created it.
     */
    private class OnBeginEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            String nativeClassName = EventArg.class.getName();
            long nativeEventHandler = addOnBeginEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), this, nativeClassName);
            // Stores the id so that removeNativeEventHandler can later pass the same value to the
            // native remove call.
            m_nativeEventHandler = nativeEventHandler;
        }

        @Override
        protected void removeNativeEventHandler() {
            boolean removeResult = removeOnBeginEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), m_nativeEventHandler);
            // The removal result is checked only when Java assertions are enabled.
            assert(removeResult);
        }

    }
    /**
     * Uses the same register-and-remove pattern as OnBeginEventHandler, bound to the native end
     * event.
     */
    private class OnEndEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            String nativeClassName = EventArg.class.getName();
            long nativeEventHandler = addOnEndEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), this, nativeClassName);
            m_nativeEventHandler = nativeEventHandler;
        }

        @Override
        protected void removeNativeEventHandler() {
            boolean removeResult = removeOnEndEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert(removeResult);
        }

    }
    /**
     * Uses the same register-and-remove pattern as OnBeginEventHandler, bound to the native
     * progress event.
     */
    private class OnProgressEventHandler extends SbEventHandler<EventArg> {
        @Override
        protected void addNativeEventHandler() {
            String nativeClassName = EventArg.class.getName();
            long nativeEventHandler = addOnProgressEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), this, nativeClassName);
            m_nativeEventHandler = nativeEventHandler;
        }

        @Override
        protected void removeNativeEventHandler() {
            boolean removeResult = removeOnProgressEventHandler(SoImageVizEngine.this.getNativeResourceHandle(), m_nativeEventHandler);
            assert(removeResult);
        }

    }

    /**
     * Each deprecated constant calls the same native getter as the matching enum constant, so
     * MODE_2D holds the value that ComputeModes.MODE_2D reports through getValue.
     */
    @Deprecated
    public static final int MODE_2D = ComputeModes.getMODE2D();
   @Deprecated
   public static final int MODE_3D = ComputeModes.getMODE3D();
   @Deprecated
   public static final int MODE_AUTO = ComputeModes.getMODEAUTO(); 
   @Deprecated
   public static final int CONNECTIVITY_6 = Neighborhood3ds.getCONNECTIVITY6(); 
   @Deprecated
   public static final int CONNECTIVITY_18 = Neighborhood3ds.getCONNECTIVITY18(); 
   @Deprecated
   public static final int CONNECTIVITY_26 = Neighborhood3ds.getCONNECTIVITY26(); 

    /**
     * One handler object per event, created once in the constructor and never reassigned.
     */
    public final SbEventHandler<EventArg> onBegin;
    public final SbEventHandler<EventArg> onEnd;
    public final SbEventHandler<EventArg> onProgress;

    protected SoImageVizEngine(ConstructorCommand constructorCommand, long handle) {
        super(constructorCommand, handle);
        initializeFields();
        // The handlers are created after initializeFields. Because they are inner classes, each
        // one reads this engine's native handle when it registers.
        onBegin = new OnBeginEventHandler();
        onEnd = new OnEndEventHandler();
        onProgress = new OnProgressEventHandler();
    }


    public boolean isEvaluating() {
        // The evaluation controls other than waitEvaluate hold the global lock for the whole
        // native call, so they cannot overlap a locked native deletion.
        acquireLock(ObjectManager.globalLock);
        try {
            return isEvaluatingImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    public void abortEvaluate() {
        // Uses the same locking as isEvaluating. The native abort runs with the global lock held,
        // and the finally block releases the lock even if the call throws.
        acquireLock(ObjectManager.globalLock);
        try {
            abortEvaluateImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * The global lock is held only while the handle is read and is released before waiting, so
     * other threads that need it are not blocked until evaluation finishes.
     */
    public void waitEvaluate() {
        long handle;
        acquireLock(ObjectManager.globalLock);
        try {
            // Only this read of the handle is guarded; the wait below uses the value captured
            // here.
            handle = getNativeResourceHandle();
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        waitEvaluateImpl(handle);
    }
    public void startEvaluate() {
        // The native start runs while holding ObjectManager.globalLock, so it is serialized with
        // any other code that takes that lock.
        acquireLock(ObjectManager.globalLock);
        try {
            startEvaluateImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
