/*
 * Java wrapper over a native 3D texture image element that stores an image in an SoState and can
 * patch part of it. It offers two static set overloads. The full one takes a 3D size, component
 * count, byte data or a buffer object, format and type, three wrap modes, a border colour, a
 * mipmap LOD bias, a modulate flag and a palette; the short one takes a border, two wrap modes, an
 * image and an offset. setSubElt writes a sub-block into this instance, and containsTransparency
 * queries an indexed image. Every native call is wrapped in ObjectManager.globalLock, and null
 * handles become ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3s;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureImage3Element extends SoTextureImageElementBase {
    private native static void nativeDerivedClassInit();

    static {
        // Native class setup runs once when this class is initialized, before any constructor or
        // static call reaches native code.
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoTextureImage3Element(Inventor.ConstructorCommand command, String nativeTypeName, Object... objectParameters) {
        super(command, nativeTypeName, objectParameters);
        // initialize all fields with default values.
        initializeFields();
    }
    protected SoTextureImage3Element(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        // initialize all fields with default values.
        initializeFields();
    }

    private native static long ctorImpl();
    private native static int initCustomClass(long thisObj, Inventor obj, boolean isCustomClass, String nativeTypeName, int classStackIndex);
    /**
     * The native element is created first so that initCustomClass can receive its handle; the
     * class stack index returned for the run-time class is stored and passed back on that class's
     * next construction.
     */
    protected SoTextureImage3Element() {
        // retain super constructor code that assigns clazz & instance/handle values.
        this(Inventor.ConstructorCommand.CreateFromInstance, ctorImplSync());
        // derived class constructor implementation.
        Class localClazz = this.getClass();  // get run-time class of current object.

        // call native method to setup customized native class, or obtain predefined native class.
        //   Pass this into native method to get handle to user-defined custom class.
        ElementManager.saveClassStackIndex(localClazz,
            initCustomClass(this.getNativeResourceHandle(), this,
                NativeTypeMap.processCustomClass(localClazz),
                NativeTypeMap.getNativeTypeName(localClazz),
                ElementManager.getSavedClassStackIndex(localClazz)));
    }
    /**
     * Holds the lock only around native creation; a separate method is needed because this(...)
     * must be the constructor's first statement.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void initImpl(long l, long stat);
    @Override
    protected void init(SoState state) {
        acquireLock(ObjectManager.globalLock);
        try {
            initImpl(getNativeResourceHandle(), state != null ? state.getNativeResourceHandle() : ZeroHandle);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    private native static int getClassStackIndexImpl();
    @Deprecated
    public static int getClassStackIndex() {
        ObjectManager.globalLock.lock();
        try {
            return getClassStackIndexImpl();
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    public static boolean containsTransparency(SoState state) {
        // Checks index 0, so containsTransparency(s) equals containsTransparency(s, 0).
        return containsTransparency(state, 0);
    }
    private native static boolean containsTransparencyImpl(long state, int index);
    public static boolean containsTransparency(SoState state, int index) {
        ObjectManager.globalLock.lock();
        try {
            return containsTransparencyImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, index);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void setImpl(long state, long node, short[] size, int numcomps, byte[] bytes, long glBuffObj, int format, int type, int wraps, int wrapt, int wrapr, float[] borderColor, float mipmapLODBias, boolean modulate, float[] palette);
    /**
     * Pixel data can come as a byte array, a buffer object, or both, since each argument is passed
     * through on its own; the code does not choose between them.
     */
    public static void set(SoState state, SoNode node, SbVec3s size, int numcomps, byte[] dataptr, SoBufferObject glBufferObject, int format, int type, int wraps, int wrapt, int wrapr, SbColor borderColor, float mipmapLODBias, boolean modulate, SbVec4f palette) {
        ObjectManager.globalLock.lock();
        try {
            // Vector arguments cross to native code as their backing arrays (size, borderColor,
            // palette), or as null when the vector itself is null; dataptr is passed as given, so
            // a null array stays null.
            setImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle, size != null ? size.array : null, numcomps, dataptr, glBufferObject != null ? glBufferObject.getNativeResourceHandle() : ZeroHandle, format, type, wraps, wrapt, wrapr, borderColor != null ? borderColor.array : null, mipmapLODBias, modulate, palette != null ? palette.array : null);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void setImpl1(long state, long node, short[] size, int border, int wraps, int wrapt, byte[] image, int offset);
    /**
     * Shorter form that carries a border width and only s and t wrap modes, with the image bytes
     * read from the given offset into the array.
     */
    public static void set(SoState state, SoNode node, SbVec3s size, int border, int wraps, int wrapt, byte[] image, int offset) {
        ObjectManager.globalLock.lock();
        try {
            // The size vector is sent as its backing short array, or null, and the node as its
            // handle, or ZeroHandle.
            setImpl1(state != null ? state.getNativeResourceHandle() : ZeroHandle, node != null ? node.getNativeResourceHandle() : ZeroHandle, size != null ? size.array : null, border, wraps, wrapt, image, offset);
        }
        finally { ObjectManager.globalLock.unlock(); }
    }
    private native static void setSubEltImpl(long thisElt, short[] offset, int xsize, int ysize, int zsize, byte[] bytes, int rowLength, int imageHeight);
    /**
     * Replaces an xsize by ysize by zsize block starting at offset in this element's image;
     * rowLength and imageHeight give the source data's layout and are passed through unchanged.
     */
    protected void setSubElt(SbVec3s offset, int xsize, int ysize, int zsize, byte[] bytes, int rowLength, int imageHeight) {
        acquireLock(ObjectManager.globalLock);
        try {
            // A null offset vector is sent as a null array rather than a handle, because offset
            // travels as its backing array.
            setSubEltImpl(getNativeResourceHandle(), offset != null ? offset.array : null, xsize, ysize, zsize, bytes, rowLength, imageHeight);
        }
        finally { releaseLock(ObjectManager.globalLock); }
    }
    protected void setSubElt(SbVec3s offset, int xsize, int ysize, int zsize, byte[] bytes, int rowLength) {
        // Supplies 0 for imageHeight; for example, setSubElt(o, 4, 4, 2, b, 16) runs exactly as
        // setSubElt(o, 4, 4, 2, b, 16, 0).
        setSubElt(offset, xsize, ysize, zsize, bytes, rowLength, 0);
    }
}
