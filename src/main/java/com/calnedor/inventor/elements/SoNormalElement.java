/*
 * Exposes a native element that stores an array of SbVec3f values. Each Java method passes handles
 * to a matching native method, turning a null SoState or SoNode into ZeroHandle first. The static
 * set method stores an array for a state and node. getInstance fetches the element from a state as
 * a managed Java object, and getNum and get then read from that object's own handle. The methods
 * hold ObjectManager.globalLock around their native calls and release it in a finally block.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoNormalElement extends com.calnedor.inventor.elements.SoReplacedElement {

    static {

        // Calls nativeDerivedClassInit once, when the class is initialized. This happens before
        // any constructor or static method here runs.
        nativeDerivedClassInit();
    }

    private static native void nativeDerivedClassInit();

    protected SoNormalElement(ConstructorCommand command, String name, Object...args) {

        super(command, name, args);

        initializeFields();
    }

    protected SoNormalElement(ConstructorCommand command, long handle) {

        super(command, handle);

        initializeFields();
    }

    static native String getClassTypeId();
    /**
     * This is a static helper because the handle has to be produced inside this(...), which Java
     * requires to be the constructor's first statement. The lock covers only the native creation.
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
     * Creates a fresh native element and then registers the runtime class with native code.
     * getClass() returns the concrete subclass, so each Java subclass is registered under its own
     * class.
     */
    protected SoNormalElement() {

        this(ConstructorCommand.CreateFromInstance, ctorImplSync());

        final Class<?> clazz = this.getClass();

        // The flag records whether NativeTypeMap treated this class as a custom subclass.
        final boolean isCustomClass = NativeTypeMap.processCustomClass(clazz);

        // Needs the handle created above. The stack index saved earlier for this class is passed
        // in, and the index that comes back is saved by the next statement, so the next
        // construction of the same class passes it in again.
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

    public int getNum() {

        acquireLock(ObjectManager.globalLock);

        try {
            return getNumImpl(getNativeResourceHandle());
        } finally {

            releaseLock(ObjectManager.globalLock);
        }
    }
    private static native int getNumImpl(long handle);

    /**
     * Native code returns a raw handle, which is boxed to Long. ObjectManager maps that handle to
     * a SoNormalElement Java object.
     */
    public static SoNormalElement getInstance(SoState state) {

        ObjectManager.globalLock.lock();

        try {
            Long ret = getInstanceImpl(
                    state == null ? ZeroHandle : state
                            .getNativeResourceHandle());
            return ObjectManager.getManagedObjectFor(SoNormalElement.class, ret);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long getInstanceImpl(long stateHandle);

    public static void set(SoState state, SoNode node, SbVec3f [] items) {

        ObjectManager.globalLock.lock();

        try {
            // A null array is sent with count 0, so native code gets the length as a separate
            // argument rather than from the array.
            final int count = items == null ? 0 : items.length;

            setImpl(state == null ? ZeroHandle : state
                            .getNativeResourceHandle(),
                    node == null ? ZeroHandle : node
                            .getNativeResourceHandle(), count, items);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setImpl(long stateHandle,
                                                long nodeHandle, int count, Object [] items);

    /**
     * Each call allocates a new SbVec3f, and native code writes the entry at index into its
     * backing array, so the caller owns the result. The index is not checked here.
     */
    public SbVec3f get(int index) {
        SbVec3f vec = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            getImpl(getNativeResourceHandle(), index, vec.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        return vec;
    }
    private static native void getImpl(long handle, int index, float [] retValue);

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
