/*
 * Exposes a native element that holds an SbViewVolume for a state. This class derives from
 * SoElement directly. The static set and get methods move a volume between Java and native code.
 * matches and copyMatchInfo are overridden, so element comparison and match-info copying run
 * natively for this element's handle. Each native call holds ObjectManager.globalLock, and a null
 * state, volume or element is sent as ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.misc.SoState;

public class SoPickRayElement extends com.calnedor.inventor.elements.SoElement {

    static {

        // Runs nativeDerivedClassInit once, when the class is initialized, before any member here
        // is used.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoPickRayElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoPickRayElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This is a static helper because the native handle must be built inside this(...), the
     * mandatory first statement of the no-arg constructor.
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
     * Creates a native element, then registers the concrete runtime class. The saved class stack
     * index goes in, and the returned one is saved for the class's next construction.
     */
    protected SoPickRayElement() {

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
     * A null element becomes ZeroHandle. The comparison result comes entirely from native code.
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
     * The handle that native code returns is mapped by ObjectManager to a Java SoElement.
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
     * Returns a new SbViewVolume on each call, so callers own the result.
     */
    public static SbViewVolume get(SoState state) {

        // The volume is allocated before the lock is taken. Native code then writes the state's
        // current value into it through its handle.
        SbViewVolume ret = new SbViewVolume();

        ObjectManager.globalLock.lock();

        try {

            getImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle(),
                    ret.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }

        return ret;
    }
    private static native void getImpl(
                                                long stateHandle,
                                                long retValueHandle);

    /**
     * A null vol is sent as ZeroHandle rather than rejected.
     */
    public static void set(SoState state, SbViewVolume vol) {

        ObjectManager.globalLock.lock();

        try {
            setImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle(),
                    vol == null ? ZeroHandle : vol
                            .getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                long volHandle);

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
