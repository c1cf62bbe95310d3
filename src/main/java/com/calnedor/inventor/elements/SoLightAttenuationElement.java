/*
 * Exposes a native light-attenuation element to Java as a replaced element, with static calls that
 * read or write a three-float vector for a given SoState. Every native call runs while
 * ObjectManager.globalLock is held, and each null Java argument is sent as ZeroHandle or as a null
 * array. Vector results come from allocating an SbVec3f first and letting the native side write
 * into its backing array. The class initializer runs nativeDerivedClassInit once when the class
 * loads, before any constructor or static call here can reach the native side.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoLightAttenuationElement extends SoReplacedElement {
    static {
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    private static native void setImpl(long state, long node, float[] vec);

    private static native void getImpl(long state, float[] vec);

    private static native int getClassStackIndexImpl();

    private static native int initCustomClass(long thisObject, com.calnedor.inventor.Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

    private static native void initImpl(long thisObject, long state);

    private static native long ctorImpl();

    private static native void getDefaultImpl(float[] vec);

    private static native boolean matchesImpl(long thisObject, long element);

    private static native long copyMatchInfoImpl(long thisObject);

    static private long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * State, node and vec.array go over in one locked native call. A null state or node becomes
     * ZeroHandle and a null vec becomes a null array, with no checking on the Java side.
     */
    public static void set(SoState state, SoNode node, SbVec3f vec) {
        ObjectManager.globalLock.lock();
        try {
            setImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), node == null ? ZeroHandle : node.getNativeResourceHandle(), vec == null ? null : vec.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Each call returns a new SbVec3f that the caller may keep or change. It is allocated before
     * the lock is taken, so only the native read runs inside the critical section, and getImpl
     * fills it through result.array.
     */
    public static SbVec3f get(SoState state) {
        SbVec3f result = new SbVec3f();
        ObjectManager.globalLock.lock();
        try {
            getImpl(state == null ? ZeroHandle : state.getNativeResourceHandle(), result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }

    protected SoLightAttenuationElement(com.calnedor.inventor.Inventor.ConstructorCommand com, String typeName, Object... args) {
        super(com, typeName, args);
        initializeFields();
    }

    protected SoLightAttenuationElement(com.calnedor.inventor.Inventor.ConstructorCommand com, long handle) {
        super(com, handle);
        initializeFields();
    }

    /**
     * Returns the native handle as a Long, which is unboxed again when passed to the long
     * parameters of the native calls.
     */
    private Long thisObject() {
        return getNativeResourceHandle();
    }

    static native String getClassTypeId();

    /**
     * The comparison is done entirely on the native side under the lock; a null element is passed
     * as ZeroHandle.
     */
    @Override
    protected boolean matches(SoElement element) {
        acquireLock(ObjectManager.globalLock);
        try {
            return matchesImpl(thisObject(), (element == null ? ZeroHandle : element.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native side returns a handle, and ObjectManager.getManagedObjectFor maps it to a Java
     * SoElement wrapper of the requested class.
     */
    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(thisObject()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * ctorImplSync has to be static because the arguments to this(...) cannot use the instance, so
     * the native object exists before the fields are set up. After that, the runtime class, which
     * may be a subclass, is registered through initCustomClass with the stack index previously
     * saved for it, and the index it returns is saved back.
     */
    protected SoLightAttenuationElement() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class cls = getClass();
        ElementManager.saveClassStackIndex(cls, initCustomClass(thisObject(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
    }

    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(thisObject(), (state == null ? ZeroHandle : state.getNativeResourceHandle()));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Works like get, returning a new SbVec3f filled by the native side, but it reads the default
     * vector and needs no state.
     */
    public static SbVec3f getDefault() {
        SbVec3f result = new SbVec3f();
        ObjectManager.globalLock.lock();
        try {
            getDefaultImpl(result.array);
        } finally {
            ObjectManager.globalLock.unlock();
        }
        return result;
    }
}
