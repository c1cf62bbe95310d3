/*
 * Wraps a native transparency type element. setElt, init, push and pop each forward the element
 * handle, plus the state or int value, to one private native method while holding
 * ObjectManager.globalLock, and they release it in a finally block. The no-argument constructor
 * creates the native element, then registers its runtime class and saves the returned class stack
 * index in ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

/**
 * @hidden
 */
public class SoGLTransparencyTypeElement extends SoTransparencyTypeElement {

    private static native void nativeDerivedClassInit();

    static {
        // Native class setup, run once when the class is initialized.
        nativeDerivedClassInit();
    }

    /**
     * @hidden
     */
    protected SoGLTransparencyTypeElement(ConstructorCommand command, String __className, Object... args) {
        super(command, __className, args);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTransparencyTypeElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * @hidden
     */
    protected void setElt(int value) {
        // Not marked @Override. The int passes unchanged, and this code does not check it against
        // any set of allowed values.
        this.acquireLock(ObjectManager.globalLock);
        try {
            setEltImpl(this.getNativeResourceHandle(), value);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, int value);

    /**
     * @hidden
     */
    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state becomes Inventor.ZeroHandle.
            initImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    protected SoGLTransparencyTypeElement() {
        // The native element must exist before registration, because initCustomClass uses its
        // handle.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // Keyed by the runtime class, so a Java subclass stores its own index.
        Class c = this.getClass();
        // Register the (possibly Java-derived) class with the native type system
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    private static native int initCustomClass(long handle, Inventor inventor, boolean custom, String typeName, int classStackIndex);

    /**
     * @hidden
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            // Deprecated; returns the native value under the global lock.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    /**
     * @hidden
     */
    @Override
    public void push(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // Uses the same lock as every other native call here, so push cannot overlap them.
            pushImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // prevTopElement crosses only as a handle, and a null value becomes
            // Inventor.ZeroHandle.
            popImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();

    /**
     * Static because it runs inside this(...) before the object exists; it locks around ctorImpl.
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
