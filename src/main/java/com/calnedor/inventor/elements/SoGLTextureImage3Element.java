/*
 * Bridges a 3D texture image element to native code. Each public or overridden method does the
 * same steps: it turns Java arguments into native handles or raw arrays, takes
 * ObjectManager.globalLock, calls one private static native method, and releases the lock in a
 * finally block. Null objects are sent as Inventor.ZeroHandle and null vectors or colours as null
 * arrays, so the native side receives those cases instead of Java rejecting them. An instance is
 * built either from an existing handle or by the no-argument constructor, which creates the native
 * element first and then registers the Java class. The static setters work from a state and node
 * pair and need no element instance.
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
import com.calnedor.inventor.oglobjects.SoGLDisplayList;

/**
 * @hidden
 */
public class SoGLTextureImage3Element extends SoTextureImage3Element {

    /**
     * Bound to native code and called by the static initializer below, once per class
     * initialization, so it has run before any constructor or static method here can be used.
     */
    private static native void nativeDerivedClassInit();

    static {
        nativeDerivedClassInit();
    }

    /**
     * @hidden
     */
    protected SoGLTextureImage3Element(ConstructorCommand command, String __className, Object... args) {
        super(command, __className, args);
        initializeFields();
    }

    /**
     * @hidden
     */
    protected SoGLTextureImage3Element(ConstructorCommand command, long handle) {
        // The no-argument constructor reaches this constructor through this(...), so
        // initializeFields has already run when the class registration there takes place.
        super(command, handle);
        initializeFields();
    }

    static native String getClassTypeId();

    /**
     * @hidden
     */
    protected SoGLTextureImage3Element() {
        // ctorImplSync creates the native element under the global lock, and CreateFromInstance
        // wraps the returned handle. This must come before registration, because initCustomClass
        // reads getNativeResourceHandle().
        this(ConstructorCommand.CreateFromInstance, ctorImplSync());
        // The runtime class is used, so for a Java subclass the index returned by initCustomClass
        // is saved under that subclass and not under this class.
        Class c = this.getClass();
        // Register the (possibly Java-derived) class with the native type system
        ElementManager.saveClassStackIndex(c, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c), ElementManager.getSavedClassStackIndex(c)));
    }

    /**
     * Takes the index saved earlier for the class and returns the index to save, so each new
     * instance of a class feeds the last stored result back in.
     */
    private static native int initCustomClass(long handle, Inventor inventor, boolean custom, String typeName, int classStackIndex);

    /**
     * @hidden
     */
    @Override
    protected void init(SoState state) {
        // Instance methods lock through acquireLock on this object, while the static methods below
        // lock globalLock directly because they have no instance.
        this.acquireLock(ObjectManager.globalLock);
        try {
            // A null state is not rejected here; it becomes Inventor.ZeroHandle and the native
            // side deals with it.
            initImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void initImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    public static void setFilter(SoState state, SoNode node, int minFilter, int magFilter) {
        // Static and instance-free: only the state and node handles and the two filter ints reach
        // native code, and the filter values are not range-checked on the Java side.
        ObjectManager.globalLock.lock();
        try {
            setFilterImpl((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), minFilter, magFilter);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setFilterImpl(long stateHandle, long nodeHandle, int minFilter, int magFilter);

    /**
     * @hidden
     */
    public static void set(SoState state, SoNode node, SbVec3s image3size, int nc, int wrapS, int wrapT, byte[] bytes, int bytesOffset) {
        ObjectManager.globalLock.lock();
        try {
            // The backing short array of the SbVec3s and the caller's byte array are passed with
            // bytesOffset exactly as given. The Java side makes no copy and checks no bounds.
            setImpl1((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), (image3size != null ? image3size.array : null), nc, wrapS, wrapT, bytes, bytesOffset);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void setImpl1(long stateHandle, long nodeHandle, short[] image3sizeArray, int nc, int wrapS, int wrapT, byte[] bytes, int bytesOffset);

    /**
     * @hidden
     */
    @Deprecated
    public static int getClassStackIndex() {
        // Deprecated accessor that returns the native value as is, read while holding the global
        // lock.
        ObjectManager.globalLock.lock();
        try {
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
            // Every method in this class takes the same global lock, so a push never overlaps
            // another native call made through these methods.
            pushImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native void pushImpl(long handle, long stateHandle);

    /**
     * @hidden
     */
    public static SoGLDisplayList set(SoState state, SoNode node, SbVec3s image3size, int nc, byte[] bytes, SoBufferObject pixBuffer, int internalFormat, float textureQuality, int wrapS, int wrapT, int wrapR, int numMipmaps, SbColor borderColor, float quality, boolean resize, SbVec4f waterMark, SoGLDisplayList glDL, boolean setGLTex) {
        // All eighteen arguments pass through unchanged apart from null mapping. Nodes, buffers
        // and display lists become handles or Inventor.ZeroHandle, and SbVec3s, SbColor and
        // SbVec4f become their backing arrays or null.
        ObjectManager.globalLock.lock();
        try {
            // The native call returns a display-list handle, and getManagedObjectFor maps it to a
            // SoGLDisplayList before the lock is released. The glDL argument goes in only as a
            // handle, so getManagedObjectFor decides which Java object is returned.
            return ObjectManager.getManagedObjectFor(SoGLDisplayList.class, setImpl((state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), (image3size != null ? image3size.array : null), nc, bytes, (pixBuffer != null ? pixBuffer.getNativeResourceHandle() : Inventor.ZeroHandle), internalFormat, textureQuality, wrapS, wrapT, wrapR, numMipmaps, (borderColor != null ? borderColor.array : null), quality, resize, (waterMark != null ? waterMark.array : null), (glDL != null ? glDL.getNativeResourceHandle() : Inventor.ZeroHandle), setGLTex));
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * @hidden
     */
    @Override
    public void pop(SoState state, SoElement prevTopElement) {
        this.acquireLock(ObjectManager.globalLock);
        try {
            // prevTopElement crosses to native code only as its handle, and a null element becomes
            // Inventor.ZeroHandle.
            popImpl(this.getNativeResourceHandle(), (state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle), (prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle));
        } finally {
            this.releaseLock(ObjectManager.globalLock);
        }
    }

    private static native long ctorImpl();

    /**
     * Static because it runs inside this(...) before the Java object exists. It wraps ctorImpl in
     * the global lock so that native construction is serialized with the other locked calls.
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

    /**
     * Private and returns only the raw handle; set is the one caller shown and wraps it into a
     * managed object.
     */
    private static native long setImpl(long stateHandle, long nodeHandle, short[] image3sizeArray, int nc, byte[] bytes, long pixBufferHandle, int internalFormat, float textureQuality, int wrapS, int wrapT, int wrapR, int numMipmaps, float[] borderColorArray, float quality, boolean resize, float[] waterMarkArray, long glDLHandle, boolean setGLTex);

}
