/*
 * Wraps a native texture unit element and keeps two Java fields that record the last state passed
 * to setUnit and to setElt. Each method takes ObjectManager.globalLock, converts objects to
 * handles with Inventor.ZeroHandle for null, calls one native method and unlocks in finally.
 * setElt also converts the MappingMethods enum to its int value for the native call.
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
public class SoGLTextureUnitElement extends SoTextureUnitElement {

    // Last state passed to setUnit
    private SoState unitState;

    // Last state passed to setElt
    private SoState eltState;

    private static native void nativeDerivedClassInit();

    static {
        // Native class setup runs once, here, when the class is initialized.
        nativeDerivedClassInit();
    }

    /**
     * @hidden
     */
    protected SoGLTextureUnitElement(ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTextureUnitElement(ConstructorCommand command, String __className, Object... args) {
        super(command, __className, args);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTextureUnitElement() {
        // The native element is created under the global lock before registration, because
        // initCustomClass needs its handle. The index it returns is saved under the runtime class.
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        Class c = this.getClass();
        // Register the (possibly Java-derived) class with the native type system
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    static native String getClassTypeId();

    private static native int initCustomClass(long handle, Inventor inventor, boolean custom, String typeName, int classStackIndex);

    /**
     * @hidden
     */
    @Override
    protected void init(SoState state) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state is sent as Inventor.ZeroHandle and not rejected in Java.
            initImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    @Override
    protected void setUnit(SoState state, int unit) {
        // Assigned before the lock is taken, so the field holds the new state even if the native
        // call then throws.
        this.unitState = state;
        this.acquireLock(ObjectManager.globalLock);
        try {
            // unit is passed unchanged, with no range check on the Java side.
            setUnitImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), unit);
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setUnitImpl(long handle, long stateHandle, int unit);

    /**
     * @hidden
     */
    @Override
    protected void setElt(SoState state, SoNode node, int unit, SoTextureUnitElement.MappingMethods method) {
        // Assigned before locking, as in setUnit, so it is updated whatever the native call does.
        this.eltState = state;
        this.acquireLock(ObjectManager.globalLock);
        try {
            // method.getValue() is evaluated inside try. A null method therefore throws
            // NullPointerException after eltState has already been set, but finally still releases
            // the lock.
            setEltImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), unit, method.getValue());
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void setEltImpl(long handle, long stateHandle, long nodeHandle, int unit, int method);

    /**
     * @hidden
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // prevTopElement is passed only as a handle, and a null value becomes
            // Inventor.ZeroHandle.
            popImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void popImpl(long handle, long stateHandle, long prevTopElementHandle);

    /**
     * @hidden
     */
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            // Deprecated; the native value is read under the global lock.
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native int getClassStackIndexImpl();

    private static native long ctorImpl();

    /**
     * Static because it runs before the Java object exists; the lock serializes native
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

}
