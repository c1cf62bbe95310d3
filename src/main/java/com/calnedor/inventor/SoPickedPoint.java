/*
 * Exposes a native picked-point record through Java getters and setters: position, normal, texture
 * coordinates, material index, path, per-node detail and object/world/image matrices. Each
 * accessor calls a static native function while holding ObjectManager.globalLock. Vector and
 * matrix getters allocate a fresh Java result and let native code fill its array in place. Getters
 * without a node pass the zero handle, and node overloads pass the node's handle, or the zero
 * handle for null. Construction first obtains the native pointer under the lock, and
 * createHandleForNativeResource picks by constructor mode whether the Java handle can delete that
 * native object.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.nodes.SoNode;

public class SoPickedPoint extends Inventor {

    /**
     * Handle used only for instances created from Java; its deleteNativeHandle frees the native
     * object while holding the same global lock the accessors below use.
     */
    private final static class NativeResourceHandle extends DeletableNativeResourceHandle
    {
        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(Inventor _owner, long _handle, ConstructorCommand ctorMode) {
            super(_owner, _handle, ctorMode);
        }

        /**
         * Deletes the native object.
         */
        protected void deleteNativeHandle(long handle) {
            // Locking here serializes deletion with this class's locked constructors and
            // accessors.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(handle);

            } finally {
                ObjectManager.globalLock.unlock();
            }

        }
    }

    private static native boolean isOnGeometryImpl(long nativePtr);

    private static native  void setObjectTextureCoordsImpl(long nativePtr, float[] texCoord);

    private static native long getDetailImpl(long nativePtr, long node);

    private static native  void setMaterialIndexImpl(long nativePtr, int id);

    private static native int getMaterialIndexImpl(long nativePtr);

    private static native  void setDetailImpl(long nativePtr, long details, long node);

    private static native long getPathImpl(long nativePtr);

    private static native void setObjectNormalImpl(long nativePtr, float[] normal);

    private static native void getObjectToImageImpl(long nativePtr, long node, float[] matrix);

    private static native void getImageToObjectImpl(long nativePtr, long node, float[] matrix);

    private static native void getObjectPointImpl(long nativePtr, long node, float[] point);

    private static native void getObjectNormalImpl(long nativePtr, long node, float[] normal);

    private static native void getObjectToWorldImpl(long nativePtr, long node, float[] matrix);

    private static native void getObjectTextureCoordsImpl(long nativePtr, long node, float[] texCoord);

    private static native void getWorldToObjectImpl(long nativePtr, long def, float[] matrix);

    /**
     * Inside this class the simple name NativeResourceHandle means the nested deletable class, so
     * the other branch has to spell out the internal package's type in full.
     */
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand ctorMode, long nativePtr) {

        AbstractNativeResourceHandle handle;

        // Only CreateInstance gets the nested deletable handle; every other mode gets the generic
        // internal handle type.
        if (ctorMode != ConstructorCommand.CreateInstance) {
            handle = new com.calnedor.internal.NativeResourceHandle(this,
                    nativePtr, ctorMode);
        } else {
            handle = new NativeResourceHandle(this, nativePtr,
                    ctorMode);
        }

        return handle;
    }


    private static native long ctorImpl1(long original);
    /**
     * Holds the last detail passed to setDetail, which keeps that Java object reachable for as
     * long as this picked point is.
     */
    private SoDetail m_detail_setDetail;

    /**
     * A null original is sent to native code as Inventor.ZeroHandle instead of failing in Java.
     */
    private static long ctorImpl1Sync(SoPickedPoint original) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(
                    (original != null) ?
                            original.getNativeResourceHandle() :
                            Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    private static native long copyImpl(long nativePtr);

    private static native void getTextureCoordsImpl(long nativePtr, float[] point);

    private static native void getNormalImpl(long nativePtr, float[] point);

    private static native void getPointImpl(long nativePtr, float[] point);

    /**
     * initializeFields runs only after super has received the native pointer.
     */
    protected SoPickedPoint(Inventor.ConstructorCommand ctorMode,
                            long nativePtr) {
        super(ctorMode, nativePtr);
        initializeFields();

    }

    /**
     * The null node selects the node overload, which sends ZeroHandle; the other no-argument
     * matrix and vector getters below work the same way.
     */
    public SoDetail getDetail() {
        return getDetail(((SoNode) null));
    }

    public SbMatrix getObjectToWorld() {
        return getObjectToWorld(((SoNode) null));
    }

    public SbVec3f getObjectPoint() {
        return getObjectPoint(((SoNode) null));
    }

    public SbMatrix getImageToObject() {
        return getImageToObject(((SoNode) null));
    }

    public SbVec4f getObjectTextureCoords() {
        return getObjectTextureCoords(((SoNode) null));
    }

    public SbVec3f getObjectNormal() {
        return getObjectNormal(((SoNode) null));
    }

    public SbMatrix getObjectToImage() {
        return getObjectToImage(((SoNode) null));
    }

    public SbMatrix getWorldToObject() {
        return getWorldToObject(((SoNode) null));
    }

    /**
     * Allocates the result before locking, and native code writes the coordinates into _res.array.
     * The vector is returned after the lock is released, and every call allocates a new SbVec3f.
     */
    public SbVec3f getPoint() {
        SbVec3f _res = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getPointImpl(this.getNativeResourceHandle(),
                                       _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbVec3f getObjectNormal(SoNode node) {
        SbVec3f _res = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            // Node overloads send the node's handle, or ZeroHandle when node is null, so the
            // no-argument form and an explicit null behave identically.
            SoPickedPoint.getObjectNormalImpl(this.getNativeResourceHandle(),
                                              (node != null) ?
                                                node.getNativeResourceHandle() :
                                                Inventor.ZeroHandle,
                                              _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    /**
     * The pointer returned by copyImpl is wrapped as a managed SoPickedPoint before the lock is
     * released.
     */
    public SoPickedPoint copy() {
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint _res =
                ObjectManager.getManagedObjectFor(SoPickedPoint.class,
                                                  SoPickedPoint.copyImpl(this.getNativeResourceHandle()));
            return _res;

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Both public constructors create the native object under the lock inside the argument to
     * this(...), always in CreateInstance mode, so they get the deletable handle.
     */
    public SoPickedPoint() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoPickedPoint(SoPickedPoint original) {
        this(ConstructorCommand.CreateInstance,
             ctorImpl1Sync(original));
    }

    /**
     * A null normal reaches native code as a null array rather than being rejected in Java;
     * otherwise only normal.array is sent.
     */
    public void setObjectNormal(SbVec3f normal) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.setObjectNormalImpl(this.getNativeResourceHandle(),
                                              (normal != null) ? normal.array : null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same pattern as every matrix getter here: allocate an SbMatrix, lock, let native code write
     * into _res.array, unlock, and return it.
     */
    public SbMatrix getWorldToObject(SoNode node) {
        SbMatrix _res = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getWorldToObjectImpl(this.getNativeResourceHandle(),
                                               (node != null) ?
                                                 node.getNativeResourceHandle() :
                                                 Inventor.ZeroHandle,
                                               _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    /**
     * Null handling matches setObjectNormal: a null texCoord arrives in native code as a null
     * array.
     */
    public void setObjectTextureCoords(SbVec4f texCoord) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.setObjectTextureCoordsImpl(this.getNativeResourceHandle(),
                                                     (texCoord !=
                                                      null) ? texCoord.array :
                                                     null);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public SbMatrix getObjectToWorld(SoNode node) {
        SbMatrix _res = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getObjectToWorldImpl(this.getNativeResourceHandle(),
                                               (node != null) ?
                                                 node.getNativeResourceHandle() :
                                                 Inventor.ZeroHandle,
                                               _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbMatrix getImageToObject(SoNode node) {
        SbMatrix _res = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getImageToObjectImpl(this.getNativeResourceHandle(),
                                               (node != null) ?
                                                 node.getNativeResourceHandle() :
                                                 Inventor.ZeroHandle,
                                               _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbVec3f getObjectPoint(SoNode node) {
        SbVec3f _res = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getObjectPointImpl(this.getNativeResourceHandle(),
                                             (node != null) ?
                                               node.getNativeResourceHandle() :
                                               Inventor.ZeroHandle,
                                             _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbVec4f getObjectTextureCoords(SoNode node) {
        SbVec4f _res = new SbVec4f();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getObjectTextureCoordsImpl(this.getNativeResourceHandle(),
                                                     (node != null) ?
                                                       node.getNativeResourceHandle() :
                                                       Inventor.ZeroHandle,
                                                     _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbMatrix getObjectToImage(SoNode node) {
        SbMatrix _res = new SbMatrix();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getObjectToImageImpl(this.getNativeResourceHandle(),
                                               (node != null) ?
                                                 node.getNativeResourceHandle() :
                                                 Inventor.ZeroHandle,
                                               _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    /**
     * The native value is returned unchanged, and finally releases the lock after that value has
     * been computed.
     */
    public int getMaterialIndex() {
        acquireLock(ObjectManager.globalLock);
        try {
            int _res =
                SoPickedPoint.getMaterialIndexImpl(this.getNativeResourceHandle());
            return _res;

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The native path pointer is wrapped through getManagedObjectFor while the lock is still held.
     */
    public SoPath getPath() {
        acquireLock(ObjectManager.globalLock);
        try {
            SoPath _res =
                ObjectManager.getManagedObjectFor(SoPath.class,
                                                  SoPickedPoint.getPathImpl(this.getNativeResourceHandle()));
            return _res;

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Takes no node argument, unlike getObjectNormal, and calls a separate native function.
     */
    public SbVec3f getNormal() {
        SbVec3f _res = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getNormalImpl(this.getNativeResourceHandle(),
                                        _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    public SbVec4f getTextureCoords() {
        SbVec4f _res = new SbVec4f();
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.getTextureCoordsImpl(this.getNativeResourceHandle(),
                                               _res.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return _res;
    }

    /**
     * ind is passed through with no range check in Java.
     */
    public void setMaterialIndex(int ind) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.setMaterialIndexImpl(this.getNativeResourceHandle(),
                                               ind);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * A null node is sent as ZeroHandle, which is what getDetail() relies on.
     */
    public SoDetail getDetail(SoNode node) {
        acquireLock(ObjectManager.globalLock);
        try {
            SoDetail _res =
                ObjectManager.getManagedObjectFor(SoDetail.class,
                                                  SoPickedPoint.getDetailImpl(this.getNativeResourceHandle(),
                                                                              (node != null) ?
                                                                                node.getNativeResourceHandle() :
                                                                                Inventor.ZeroHandle));
            return _res;

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The Java reference is stored before the lock is taken, so it is kept even if the native call
     * then throws. A null detail or a null node each become ZeroHandle.
     */
    public void setDetail(SoDetail detail, SoNode node) {
        m_detail_setDetail = detail;
        acquireLock(ObjectManager.globalLock);
        try {
            SoPickedPoint.setDetailImpl(this.getNativeResourceHandle(),
                                        (detail != null)?
                                            detail.getNativeResourceHandle() :
                                            Inventor.ZeroHandle,
                                        (node != null) ?
                                            node.getNativeResourceHandle() :
                                            Inventor.ZeroHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Reads a single boolean from native code while holding the lock.
     */
    public boolean isOnGeometry() {
        acquireLock(ObjectManager.globalLock);
        try {
            boolean _res =
                SoPickedPoint.isOnGeometryImpl(this.getNativeResourceHandle());
            return _res;

        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
}
