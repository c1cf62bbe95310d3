/*
 * Wraps a native element that holds the shader program in effect during traversal. set, get, push,
 * pop and init each pass handles to native code under ObjectManager.globalLock, with null
 * arguments sent as Inventor.ZeroHandle. set takes no program argument: the node passed as
 * getFromContext is the only node given to the native side. get reads a single handle through a
 * one-element array and maps it to an SoShaderProgram wrapper.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoShaderProgram;

/**
 * Holds the shader program in effect for the scene graph.
 */
public class SoShaderProgramElement extends SoReplacedElement
{
    private static native void nativeDerivedClassInit();

    static {
        // Runs once, when the class is initialized, so the native type is set up before any method
        // here calls into native code.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoShaderProgramElement(Inventor.ConstructorCommand command, String javaTypeName, Object...args) {
        super(command, javaTypeName, args);
        initializeFields();
    }

    protected SoShaderProgramElement(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    private static native void setImpl(long stateHandle, long getFromContextHandle);

    /**
     * Sets element's shader program to given SoShaderProgram node.
     * @param state
     * @param getFromContext
     */
    public static void set(SoState state, SoNode getFromContext) {
        ObjectManager.globalLock.lock();
        try {
            // Only the state handle and the getFromContext handle reach native code; no other
            // value is passed to set.
            setImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        long handle;
        ObjectManager.globalLock.lock();
        try {
            handle = ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        return handle;
    }

    protected SoShaderProgramElement() {
        // Native allocation comes first, because initCustomClass needs the new handle. The stack
        // index it returns is saved so later instances of this Java class reuse it.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        int stackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndex);
    }

    private static native void initImpl(long instanceHandle, long stateHandle);

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native int initCustomClass(long instanceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native void pushImpl(long instanceHandle, long stateHandle);

    /**
     * Called when a new element is pushed onto the stack.
     *
     * @param state
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Forwards the push to native code, with the state handle or ZeroHandle when the state
            // is null.
            pushImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long instanceHandle, long stateHandle, long prevTopElementHandle);

    /**
     * Called when this element is popped from the stack.
     *
     * @param state
     * @param prevTopElement
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        acquireLock(ObjectManager.globalLock);
        try {
            // Passes this element, the state, and the element that was on top before the pop. A
            // null prevTopElement is sent as Inventor.ZeroHandle.
            popImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, prevTopElement != null? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void getImpl(long stateHandle, long[] programHandles);

    /**
     * Returns the current SoShaderProgram node.
     * @param state
     * @return the current shader program
     */
    public static SoShaderProgram get(SoState state) {
        // The one-element array serves as an out parameter, because the native call returns
        // nothing and writes the program handle into slot 0.
        long[] programHandle = new long[1];
        ObjectManager.globalLock.lock();
        try {
            getImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, programHandle);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
        // The handle is mapped to a wrapper after the lock is released. If the native call leaves
        // the slot untouched, it keeps Java's default value of 0.
        return ObjectManager.getManagedObjectFor(SoShaderProgram.class, programHandle[0]);
    }

    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
}
