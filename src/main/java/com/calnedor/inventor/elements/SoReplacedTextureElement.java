/*
 * Wraps a native texture element that records which node set it. It follows the lookup, matching
 * and construction pattern of SoReplacedElement but extends SoElement directly, so those methods
 * are written out again here. setNodeId gives the state and image node handles to native code and
 * also keeps the state in a field. Every native call runs under ObjectManager.globalLock, and null
 * arguments are sent as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Base class for texture elements that tag textures with the node that set them.
 */
public class SoReplacedTextureElement extends SoElement
{
    private static native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoReplacedTextureElement(Inventor.ConstructorCommand command, String javaTypeName, Object...args) {
        super(command, javaTypeName, args);
        initializeFields();
    }

    protected SoReplacedTextureElement(Inventor.ConstructorCommand command, long nativeHandle) {
        super(command, nativeHandle);
        initializeFields();
    }

    protected static <E  extends  SoReplacedTextureElement> E getElement(SoState state, Class<E> clazz, SoNode getFromContext) {
        // Class.cast throws ClassCastException when the element found is of another type, and
        // passes a null result through unchanged.
        return clazz.cast(getElement(state, clazz, getClassStackIndex(clazz), getFromContext));
    }

    protected static SoElement getElement(SoState state, Class<? extends Inventor> clazz, int stackIndex, SoNode getFromContext) {
        String className = NativeTypeMap.getNativeTypeName(clazz);
        // Fails with IllegalArgumentException, before locking, when clazz has no native type name.
        if (className == null)
            throw new IllegalArgumentException();

        ObjectManager.globalLock.lock();
        try {
            return ObjectManager.getManagedObjectFor(SoElement.class, getElementImpl(state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, className, stackIndex, getFromContext != null? getFromContext.getNativeResourceHandle() : Inventor.ZeroHandle));
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getElementImpl(long stateHandle, String className, int stackIndex, long getFromContextHandle);


    @Override
    protected boolean matches(SoElement elt) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null elt is sent as Inventor.ZeroHandle rather than rejected on the Java side.
            return SoReplacedTextureElement.matchesImpl(getNativeResourceHandle(), elt != null? elt.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long instanceHandle, long elt);

    @Override
    protected SoElement copyMatchInfo() {
        acquireLock(ObjectManager.globalLock);
        try {
            // The handle returned by the native copy is wrapped through getManagedObjectFor before
            // the lock is released.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long copyMatchInfoImpl(long instanceHandle);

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

    protected SoReplacedTextureElement() {
        // The native element is allocated under the lock first. Only then can initCustomClass
        // receive its handle, and the stack index it returns is stored for this Java class.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class<?> clazz = getClass();
        int stackIndex = initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(clazz),
                NativeTypeMap.getNativeTypeName(clazz), ElementManager.getSavedClassStackIndex(clazz));
        ElementManager.saveClassStackIndex(clazz, stackIndex);
    }

    private static native int initCustomClass(long instanceHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    private static native int getClassStackIndexImpl();

    /**
     * Holds only the state from the latest setNodeId call, since each call overwrites it.
     */
    private SoState m_state_setNodeId;


    private static native void pushImpl(long instanceHandle, long stateHandle);

    /**
     * Called at push time.
     *
     * @param state
     */
    @Override
    public void push(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            pushImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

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

    private static native void setNodeIdImpl(long instanceHandle, long stateHandle, long imageHandle);

    /**
     * Sets the id of the node that set this texture.
     *
     * @param state
     * @param image
     */
    protected void setNodeId(SoState state, SoNode image) {
        // The assignment happens before the lock is taken, so the field is updated even if the
        // native call that follows throws.
        this.m_state_setNodeId = state; // keep a reference to the state passed to the native side
        acquireLock(ObjectManager.globalLock);
        try {
            // A null image node is sent as Inventor.ZeroHandle, just like a null state.
            setNodeIdImpl(getNativeResourceHandle(), state != null? state.getNativeResourceHandle() : Inventor.ZeroHandle, image != null? image.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
