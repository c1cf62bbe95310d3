/*
 * Wraps a native primitive-vertex object and exposes its point, normal, texture coordinates,
 * detail and material index to Java. Every accessor passes this object's native handle to a static
 * native method. The vector getters give the native side the backing float array of a freshly
 * allocated SbVec3f or SbVec4f to fill. Objects built through a public constructor get a handle
 * that deletes the native object, while any other construction command gets the generic handle
 * type. toArray first builds a batch of empty vertices, then lets one native call fill them all
 * from a single source.
 */
package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoPointDetail;

public class SoPrimitiveVertex extends Inventor implements Cloneable {
    
    /**
     * Handle for instances this class creates itself; deletion calls the native delete while
     * holding ObjectManager.globalLock, and the finally block releases the lock even if the native
     * call throws.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        private static native void deleteNativeHandleImpl(long handle);
        public NativeResourceHandle(Inventor managedObject, long nativeHandle, ConstructorCommand dynamicTypeResolution) {
            super(managedObject, nativeHandle, dynamicTypeResolution);
        }
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand dynamicTypeResolution, long nativeHandle) {
        // Only CreateInstance objects get the deleting handle above; any other command wraps the
        // native object in the generic handle type from the internal package.
        if (dynamicTypeResolution != ConstructorCommand.CreateInstance) return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
        return new NativeResourceHandle(this, nativeHandle, dynamicTypeResolution);
    }
    protected SoPrimitiveVertex(ConstructorCommand c, long n) {
        super(c, n);
        initializeFields();
    }
    private static native long ctorImpl();
    public SoPrimitiveVertex() {
        this(ConstructorCommand.CreateInstance, ctorImpl());
    }
    private static native long ctorImpl1(long other);
    public SoPrimitiveVertex(SoPrimitiveVertex other) {
        // A null source passes ZeroHandle to the native copy constructor rather than throwing
        // here.
        this(ConstructorCommand.CreateInstance, ctorImpl1(other != null ? other.getNativeResourceHandle() : ZeroHandle));
    }
    @Override public Object clone() {
        return new SoPrimitiveVertex(this);
    }
    private static native void setValueImpl(long __nativeHandle, long __nativeParameter);
    public void setValue(SoPrimitiveVertex v) {
        // A null v throws NullPointerException here, before any native call is made.
        setValueImpl(getNativeResourceHandle(), v.getNativeResourceHandle());
    }
    private static native void toArrayImpl(long n, long[] pv);
    /**
     * num is narrowed to int for both arrays, so it must fit in an int; a negative value makes the
     * allocation throw NegativeArraySizeException. Each slot gets a new default vertex before the
     * native call, so the native side has a target handle to write into for every index.
     */
    public static SoPrimitiveVertex[] toArray(long n, long num) {
        SoPrimitiveVertex[] pv = new SoPrimitiveVertex[(int)num];
        long[] __nativeHandles = new long[(int)num];
        for (int __i = 0; __i < num; __i++) { pv[__i] = new SoPrimitiveVertex(); __nativeHandles[__i] = pv[__i].getNativeResourceHandle(); }
        toArrayImpl(n, __nativeHandles);
        return pv;
    }
    private native static void getPointImpl(long __nativeHandle, float[] equivalent);
    public SbVec3f getPoint() {
        SbVec3f equivalent = new SbVec3f();
        // The returned vector is a new object on each call, filled in place through its array;
        // nothing here writes it back to the vertex.
        getPointImpl(getNativeResourceHandle(), equivalent.array);
        return equivalent;
    }
    private native static void getNormalImpl(long __nativeHandle, float[] equivalent);
    public SbVec3f getNormal() {
        SbVec3f equivalent = new SbVec3f();
        getNormalImpl(getNativeResourceHandle(), equivalent.array);
        return equivalent;
    }
    private native static void getTextureCoordsImpl(long __nativeHandle, float[] equivalent);
    public SbVec4f getTextureCoords() {
        SbVec4f equivalent = new SbVec4f();
        getTextureCoordsImpl(getNativeResourceHandle(), equivalent.array);
        return equivalent;
    }
    private native static long getDetailImpl(long __nativeHandle);
    public SoDetail getDetail() {
        return ObjectManager.getManagedObjectFor(SoDetail.class,  getDetailImpl(getNativeResourceHandle()));
    }
    private native static long getPointDetailImpl(long __nativeHandle);
    public SoPointDetail getPointDetail() {
        return ObjectManager.getManagedObjectFor(SoPointDetail.class,  getPointDetailImpl(getNativeResourceHandle()));
    }
    private native static int getMaterialIndexImpl(long __nativeHandle);
    public int getMaterialIndex() {
        return getMaterialIndexImpl(getNativeResourceHandle());
    }
}
