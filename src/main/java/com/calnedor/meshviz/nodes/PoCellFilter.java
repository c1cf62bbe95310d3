/*
 * Abstract base for cell filters whose acceptance test can be written in Java. When the class
 * loads, a native setup step runs. The protected no-arg constructor creates the native node and
 * registers the Java subclass and its native type name, so the native side can call back into it.
 * write, doAction and acceptCell each forward to native code under the global lock.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoWriteAction;

public abstract class PoCellFilter extends PoNode {
    static {
        // Runs once per class load, before any constructor, so native derived-class support exists
        // before the first instance.
        nativeDerivedClassInit();
    }

    private static native boolean acceptCellImpl(long nativeHandle, int cellType, float value);
    private static native long ctorImpl();
    private static native void doActionImpl(long nativeHandle, long actionHandle);
    private static native void writeImpl(long nativeHandle, long actionHandle);

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Receives the handle, this Java object, whether processCustomClass treated the subclass as
     * extended, and its native type name.
     */
    private static native void initCustomClass(long handle, Inventor thiz, boolean extended, String nativeTypeName);

    private static native void nativeDerivedClassInit();


    /**
     * Used by subclasses that create their node from a type id and arguments instead of a raw
     * handle; fields are initialized the same way as in the handle constructor.
     */
    protected PoCellFilter(Inventor.ConstructorCommand command, String typeId, Object... args) {
        super(command, typeId, args);
        initializeFields();
    }

    protected PoCellFilter(Inventor.ConstructorCommand ignored, long nativeHandle) {
        super(ignored, nativeHandle);
        initializeFields();
    }
    static native String getClassTypeId();

    protected PoCellFilter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // getClass() is the concrete subclass, not PoCellFilter, because the class is abstract.
        // This registration must follow the handle constructor, since it needs the native handle
        // that constructor has just wrapped.
        Class<?> javaClass = getClass();
        initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(javaClass), NativeTypeMap.getNativeTypeName(javaClass));
    }
    /**
     * A null action becomes Inventor.ZeroHandle, so native code gets a zero handle instead of a
     * Java null.
     */
    @Override
    public void write(SoWriteAction action) {
        acquireLock(ObjectManager.globalLock);
        try {
            writeImpl(getNativeResourceHandle(), action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
     * Same null-to-ZeroHandle mapping as write; the lock is released in finally even if the native
     * action throws.
     */
    @Override
    public void doAction(SoAction action) {
        acquireLock(ObjectManager.globalLock);
        try {
            doActionImpl(getNativeResourceHandle(), action != null ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    /**
    Derived classes should override this method
    to define acceptance criteria for displayable cells.
    */
    public boolean acceptCell(int cellType, float value) {
        // Without an override, the decision comes from the native implementation for this node's
        // handle; an override replaces it entirely.
        acquireLock(ObjectManager.globalLock);
        try {
            return acceptCellImpl(getNativeResourceHandle(), cellType, value);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
