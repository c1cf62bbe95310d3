/*
 * Wraps a native 2D texture image element. Each overridden stack operation (push, pop, matches,
 * copyMatchInfo) and each static setter takes ObjectManager.globalLock, converts arguments to
 * handles with Inventor.ZeroHandle for null, calls one private native method and unlocks in
 * finally. When the native side returns an object, as copyMatchInfo does,
 * ObjectManager.getManagedObjectFor maps it back to a Java instance. The no-argument constructor
 * builds the native element and then registers its runtime class, storing the returned class stack
 * index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * @hidden
 */
public class SoGLTextureImageElement extends SoTextureImageElement {

    /**
     * Run once by the static initializer when the class is initialized, ahead of any other use of
     * the class.
     */
    private static native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    /**
     * @hidden
     */
    protected SoGLTextureImageElement(ConstructorCommand command, String __className, Object... args) {
        super(command, __className, args);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTextureImageElement(ConstructorCommand command, long handle) {
        // Used by the no-argument constructor through this(...) with a freshly created native
        // handle.
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * @hidden
     */
    @Override
    protected boolean matches(SoElement elt) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The comparison is done entirely on handles, and a null elt is sent as
            // Inventor.ZeroHandle. The boolean is returned from inside try, so the finally unlock
            // still runs before the caller sees it.
            return matchesImpl(this.getNativeResourceHandle(), (elt != null ? elt.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native boolean matchesImpl(long handle, long eltHandle);

    /**
     * @hidden
     */
    protected SoGLTextureImageElement() {
        // The native element must exist before registration, because initCustomClass below needs
        // its handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = this.getClass();
        // Register the (possibly Java-derived) class with the native type system
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    private static native int initCustomClass(long handle, Inventor inventor, boolean custom, String typeName, int classStackIndex);

    /**
     * @hidden
     */
    @Override
    protected SoElement copyMatchInfo() {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // The handle from copyMatchInfoImpl is mapped to an SoElement while the lock is still
            // held, so the mapping happens before any other locked native call can run.
            return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(getNativeResourceHandle()));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long copyMatchInfoImpl(long handle);

    /**
     * @hidden
     */
    public static void setIsRenderingShadows(SoState state, SoNode node, boolean val) {
        ObjectManager.globalLock.lock();
        try {
            // Static setter: only the state and node handles and the flag go to native code, and
            // no element instance is involved.
            setIsRenderingShadowsImpl((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), val);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setIsRenderingShadowsImpl(long stateHandle, long nodeHandle, boolean val);

    /**
     * @hidden
     */
    public static void setFilter(SoState state, SoNode node, int minFilter, int magFilter) {
        ObjectManager.globalLock.lock();
        try {
            // The filter ints are passed unchanged and are not range-checked here; the locking and
            // null handling match the other static setter.
            setFilterImpl((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), minFilter, magFilter);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setFilterImpl(long stateHandle, long nodeHandle, int minFilter, int magFilter);

    /**
     * @hidden
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // prevTopElement is sent only as a handle, and a null value becomes
            // Inventor.ZeroHandle.
            popImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * @hidden
     */
    @Override
    public void push(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Push and pop use the same global lock as every other native call in this class.
            pushImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            // Deprecated; returns the native value directly while holding the global lock.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    private static native long ctorImpl();

    /**
     * Static because it runs before the Java object exists; it locks the global lock around native
     * construction.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void popImpl(long handle, long stateHandle, long prevTopElementHandle);

}
