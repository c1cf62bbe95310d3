/*
 * Exposes static queries and a setter over a native shader-program element, with no Java-side
 * state. Each static method takes the ObjectManager global lock, maps a null SoState or SoNode to
 * Inventor.ZeroHandle, calls the matching native method and unlocks in a finally block.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Only the handle-wrapping constructor is declared, so an instance wraps an existing native object
 * rather than creating one.
 */
public class SoGLShaderProgramElement extends SoShaderProgramElement {

    /** The command-based ctor used by derived classes of this class */
    protected SoGLShaderProgramElement(Inventor.ConstructorCommand makeNativeCall, long nativeResourceHandle) {
        super(makeNativeCall, nativeResourceHandle);
        initializeFields();
    }

    static native String getClassTypeId();

    private static native int getMaxTextureCoordsImpl(long nativeHandle);

    /**
     * Return the number of texture coordinates available.
     */
    public static int getMaxTextureCoords() {
        // Passes a null state, so the native query receives Inventor.ZeroHandle;
        // getMaxTextureImageUnit() does the same.
        return getMaxTextureCoords((SoState)null);
    }

    public static int getMaxTextureCoords(SoState state) {
        ObjectManager.globalLock.lock(); try {
            return getMaxTextureCoordsImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
        } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native int getMaxTextureImageUnitImpl(long nativeHandle);

    /**
     * Return the number of texture image units available.
     */
    public static int getMaxTextureImageUnit() {
        return getMaxTextureImageUnit((SoState)null);
    }

    public static int getMaxTextureImageUnit(SoState state) {
        ObjectManager.globalLock.lock(); try {
            return getMaxTextureImageUnitImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle);
        } finally { ObjectManager.globalLock.unlock(); }
    }

    private static native int getClassStackIndexImpl();

    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl(long nativeHandle, long nativeResourcea);

    /**
     * Both handles are resolved inside the lock; a null node sends Inventor.ZeroHandle rather than
     * failing in Java.
     */
    public static void set(SoState state, SoNode node) {
        ObjectManager.globalLock.lock(); try {
            setImpl((state != null)?state.getNativeResourceHandle():Inventor.ZeroHandle, (node != null)?node.getNativeResourceHandle():Inventor.ZeroHandle);
        } finally { ObjectManager.globalLock.unlock(); }
    }

}
