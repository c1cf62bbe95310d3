/*
 * Exposes a native element that is set from a name string and a pattern string for a state and
 * node. The push, matches and copyMatchInfo hooks are overridden, so each one is answered by
 * native code for this element's handle. Every call into native code holds
 * ObjectManager.globalLock, and a null state, node or element is sent as ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoPatternElement extends com.calnedor.inventor.elements.SoReplacedElement {

    static {

        // Runs nativeDerivedClassInit once, at class initialization, before any constructor or
        // static method of this class can run.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoPatternElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoPatternElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This is a static helper because the native handle must be produced within this(...), the
     * required first statement of the no-arg constructor.
     */
    private static long ctorImplSync() {

        ObjectManager.globalLock.lock();

        try {

            return ctorImpl();
        } finally {

            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    /**
     * Creates a native element and then registers the concrete runtime class. The class stack
     * index saved for that class goes in, and the returned index is saved so the next construction
     * of the same class reuses it.
     */
    protected SoPatternElement() {

        this(ConstructorCommand.CreateFromInstance, ctorImplSync());

        final Class<?> clazz = this.getClass();

        final boolean isCustomClass = NativeTypeMap.processCustomClass(clazz);

        final int retVal = initCustomClass(getNativeResourceHandle(), this, isCustomClass, NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));

        ElementManager.saveClassStackIndex(clazz, retVal);
    }
    private static native int initCustomClass(long handle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    @Override
    protected void init(SoState state) {

        acquireLock(ObjectManager.globalLock);

        try {
            initImpl(getNativeResourceHandle(),
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle,
                                                 long stateHandle);

    /**
     * Forwards the push to native code with this element's handle and the state's handle. The lock
     * is taken through the inherited acquireLock rather than by locking directly.
     */
    @Override
    public void push(SoState state) {

        acquireLock(ObjectManager.globalLock);

        try {
            pushImpl(getNativeResourceHandle(),
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle());
        } finally {

            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native void pushImpl(long handle,
                                         long stateHandle);

    /**
     * The comparison happens in native code. A null element is passed on as ZeroHandle instead of
     * being rejected here.
     */
    @Override
    protected boolean matches(SoElement element) {

        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(getNativeResourceHandle(),
                    element == null ? ZeroHandle : element.getNativeResourceHandle());
        } finally {

            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native boolean matchesImpl(long handle, long elementHandle);

    /**
     * Native code returns a raw handle, which ObjectManager maps to a Java SoElement.
     */
    @Override
    protected SoElement copyMatchInfo() {

        acquireLock(ObjectManager.globalLock);
        try {
            Long ret = copyMatchInfoImpl(getNativeResourceHandle());
            return ObjectManager.getManagedObjectFor(SoElement.class, ret);
        } finally {

            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native long copyMatchInfoImpl(long handle);

    /**
     * name and pattern reach native code unchanged, nulls included. Only the state and node are
     * converted to handles.
     */
    public static void set(SoState state, SoNode node, String name,
                                    String pattern) {

        ObjectManager.globalLock.lock();

        try {
            setImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle(),
                    node == null ? ZeroHandle : node
                            .getNativeResourceHandle(), name, pattern);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                long nodeHandle, String name, String pattern);

    @Deprecated
    public static int getClassStackIndex() {

        ObjectManager.globalLock.lock();

        try {

            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getClassStackIndexImpl();
}
