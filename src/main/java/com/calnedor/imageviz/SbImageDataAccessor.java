/*
 * Reads and writes single voxels, rows and columns of a native image data adapter, copies regions
 * of it into new memory adapters, and builds the regions those copies use. Every full-argument
 * method passes this object's native resource handle, plus the handles or arrays of its arguments,
 * to a static native function and returns that function's result. Shorter overloads fill each
 * omitted origin, index or channel with 0 and delegate to the full form. Regions come from
 * createFullRegion, createSliceRegion or the SubVolumeRegion constructor and are then handed to
 * copyRegion. Native objects wrapped with CreateInstance are freed through nested
 * NativeResourceHandle classes that delete them while holding ObjectManager.globalLock.
 */
package com.calnedor.imageviz;

import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoMemoryDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbBox4i32;
import com.calnedor.inventor.SbVec4i32;
import com.calnedor.inventor.devices.SoCpuBufferObject;

import java.util.Collection;

/**
 * Voxel data stays in the native object behind getNativeResourceHandle(); the only Java-side state
 * is the last buffer objects passed to the buffer-based setRow and setColumn.
 */
public class SbImageDataAccessor
extends Inventor {
//
//    \struct SubVolumeRegion
//    Sub-volume region definition
///

    /**
     * interface defining methods required as for a sub-region of
     * an image data adapter
     */
    public interface Region {

        /**
         * cartesian coordinate position for a given one dimensional index
         * @param index index
         */
        public SbVec4i32 getPosition(long index);

        /**
         * sub-region bounds
         */
        public SbBox4i32 getExtent();

        /**
         * size of sub-region
         */
        public SbVec4i32 getSize();

        /**
         * number of voxels in sub-region
         */
        public long getNumVoxel();

    }

    /**
     * A {@link Region} which comprises a subset of the voxels of a
     * {@link SoImageDataAdapter}.
     * 
     * @see SoImageDataAdapter
     */
    public static class SubVolumeRegion
    extends Inventor implements Region {

        /**
         * Releases a native region that was built with CreateInstance; the choice of this handle
         * type is made in createHandleForNativeResource below.
         */
        private static final class NativeResourceHandle
        extends DeletableNativeResourceHandle {

            private static native void deleteNativeHandleImpl(long handle);

            public NativeResourceHandle(
                    Inventor inventorInstance,
                    long handle,
                    ConstructorCommand cmd) {
                super(inventorInstance, handle, cmd);
            }

            /**
             * The delete runs under the same global lock the region getters take, so freeing the
             * native region cannot interleave with one of those locked native calls.
             */
            @Override
            protected void deleteNativeHandle(long handle) {
                ObjectManager.globalLock.lock();
                try {
                    NativeResourceHandle.deleteNativeHandleImpl(handle);
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }

        /**
         * Writes the four coordinates into the caller's int array, the backing array of the
         * SbVec4i32 that getPosition returns.
         */
        private static native void getPositionImpl(
                long resourceHandle,
                long index,
                int[] arrayHandle);

        private static native void getExtentImpl(
                long resourceHandle,
                int[] arrayHandle);

        /**
         * The voxel count comes back as a long, so regions whose voxel count is larger than the
         * int range are not truncated here.
         */
        private static native long getNumVoxelImpl(
                long resourceHandle);

        /**
         * Static and locking the global lock directly because it runs as an argument to this(...),
         * before the instance exists, so the instance-level acquireLock cannot be called yet; a
         * null extent reaches native code as a null array.
         */
        private static long ctorImplSync(SbBox3i32 extent) {
            ObjectManager.globalLock.lock();
            try {
                return ctorImpl(extent != null ? extent.array : null);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        /**
         * Fills the caller's int array with the region size, the backing array of the SbVec4i32
         * that getSize returns.
         */
        private static native void getSizeImpl(
                long resourceHandle,
                int[] arrayHandle);

        /**
         * Takes the raw int array behind an SbBox3i32, so the native side receives the box as
         * plain integers rather than as an object handle.
         */
        private static native long ctorImpl(
                int[] extent);

        /**
         * CreateInstance gets the deletable handle defined above; any other command gets the
         * generic internal NativeResourceHandle type instead.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(
                ConstructorCommand cmd,
                long nativeHandle) {
            if(cmd != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
            }
            return new NativeResourceHandle(
                    this,
                    nativeHandle,
                    cmd);
        }

        /**
         * Wraps an existing native region handle under the given command; the public constructor
         * and ObjectManager.createManagedObject both lead to an instance with a handle already in
         * place.
         */
        protected SubVolumeRegion(ConstructorCommand cmd, long nativeHandle) {
            super(cmd, nativeHandle);
            initializeFields();
        }

        /**
         * The region is described by a 3D box, but the getters report positions, extent and size
         * as 4D values.
         */
        public SubVolumeRegion(SbBox3i32 extent) {
            this(
                    ConstructorCommand.CreateInstance,
                    ctorImplSync(extent));
        }

        /**
         * Maps a linear voxel index within the region to coordinates. A new SbVec4i32 is made on
         * each call, outside the lock, so the caller may keep it; only the native fill happens
         * while the lock is held.
         */
        @Override
        public SbVec4i32 getPosition(long index) {
            SbVec4i32 rc = new SbVec4i32();
            acquireLock(ObjectManager.globalLock);
            try {
                getPositionImpl(
                        getNativeResourceHandle(),
                        index,
                        rc.array);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
            return rc;
        }

        /**
         * The value is computed inside try, and the finally block releases the lock before it
         * reaches the caller.
         */
        @Override
        public long getNumVoxel() {
            acquireLock(ObjectManager.globalLock);
            try {
                return getNumVoxelImpl(
                        getNativeResourceHandle());
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
        }

        /**
         * The box is allocated before the lock and filled by native code in place through its
         * backing array.
         */
        @Override
        public SbBox4i32 getExtent() {
            SbBox4i32 rc = new SbBox4i32();
            acquireLock(ObjectManager.globalLock);
            try {
                getExtentImpl(
                        getNativeResourceHandle(),
                        rc.array);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
            return rc;
        }

        @Override
        public SbVec4i32 getSize() {
            SbVec4i32 rc = new SbVec4i32();
            acquireLock(ObjectManager.globalLock);
            try {
                getSizeImpl(
                        getNativeResourceHandle(),
                        rc.array);
            } finally {
                releaseLock(ObjectManager.globalLock);
            }
            return rc;
        }
    };

    /**
     * Frees the native accessor behind an instance built with CreateInstance, holding
     * ObjectManager.globalLock for the delete.
     */
    private static final class NativeResourceHandle
    extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(
                Inventor inventorInstance,
                long handle,
                ConstructorCommand cmd) {
            super(inventorInstance, handle, cmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                NativeResourceHandle.deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Returns a raw native adapter pointer, which getImageAdapter turns into a Java object.
     */
    private static native long getImageAdapterImpl(
            long resourceHandle);

    /**
     * Copy without a channel list; copyRegionImpl below takes an extra channel list handle.
     */
    private static native long copyRegionImpl1(
            long resourceHandle,
            long regionHandle);

    /**
     * Buffer variant: the values are passed as a native buffer handle, whereas setColumnImpl1
     * receives a Java double array.
     */
    private static native boolean setColumnImpl(
            long resourceHandle,
            long valuesResourceHandle,
            int columnIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    private static native boolean getRowImpl(
            long resourceHandle,
            long valueHandle,
            int rowIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    private static native boolean setRowImpl(
            long resourceHandle,
            long valuesResourceHandle,
            int rowIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    private static native boolean setColumnImpl1(
            long resourceHandle,
            double[] values,
            int columnIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    private static native boolean getColumnImpl(
            long resourceHandle,
            long values,
            int columnIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    /**
     * Same as copyRegionImpl1 but restricted by a channel list handle, which may be ZeroHandle.
     */
    private static native long copyRegionImpl(
            long resourceHandle,
            long regionHandle,
            long channelListHandle);

    private static native boolean setRowImpl1(
            long resourceHandle,
            double[] values,
            int rowIndex,
            int xOrigin,
            int yOrigin,
            int zOrigin);

    /**
     * Receives the adapter handle and a voxel count and returns a new native region handle.
     */
    private static native long createSliceRegionImpl(
            long dataAdapterHandle,
            int voxelCount);

    private static native long createFullRegionImpl(
            long adapter);

    private static native boolean setVoxelImpl(
            long resourceHandle,
            double value,
            int xIndex,
            int yIndex,
            int zIndex,
            int wIndex,
            int channelIndex);

    private static native double getVoxelImpl1(
            long resourceHandle,
            int xIndex,
            int yIndex,
            int zIndex,
            int wIndex,
            int channelIndex);

    /**
     * Same split as in SubVolumeRegion: only CreateInstance wraps the handle in this class's
     * deletable NativeResourceHandle.
     */
    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand cmd,
            long nativeHandle) {
        if(cmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
        return new NativeResourceHandle(
                this,
                nativeHandle,
                cmd);
    }

    /**
     * No public constructor exists here, so every accessor wraps a native handle that already
     * exists.
     */
    protected SbImageDataAccessor(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * setRow and the other short overloads fill each omitted origin with 0; for example
     * setRow(values, 3) becomes setRow(values, 3, 0, 0, 0).
     */
    public boolean setRow(SoCpuBufferObject values, int rowIndex) {
        return
            setRow(values, rowIndex, 0, 0, 0);
    }

    public boolean setRow(SoCpuBufferObject values, int rowIndex, int xOrigin) {
        return
            setRow(values, rowIndex, xOrigin, 0, 0);
    }

    public boolean setRow(SoCpuBufferObject values, int rowIndex, int xOrigin, int yOrigin) {
        return
            setRow(values, rowIndex, xOrigin, yOrigin, 0);
    }

    public boolean setRow(Collection<Double> values, int rowIndex, int xOrigin) {
        return
            setRow(values, rowIndex, xOrigin, 0, 0);
    }

    public boolean setRow(Collection<Double> values, int rowIndex) {
        return
            setRow(values, rowIndex, 0, 0, 0);
    }

    /**
     * Wraps the native adapter pointer returned for this accessor as a SoImageDataAdapter through
     * ObjectManager.getManagedObjectFor.
     */
    public SoImageDataAdapter getImageAdapter() {
        return
            ObjectManager.getManagedObjectFor(
                    SoImageDataAdapter.class,
                    getImageAdapterImpl(
                            getNativeResourceHandle()));
    }

    /**
     * Reads at z, w and channel 0; getVoxel(4, 7) becomes getVoxel(4, 7, 0, 0, 0).
     */
    public double getVoxel(int xIndex, int yIndex) {
        return
            getVoxel(xIndex, yIndex, 0, 0, 0);
    }

    public double getVoxel(int xIndex, int yIndex, int zIndex) {
        return
            getVoxel(xIndex, yIndex, zIndex, 0, 0);
    }

    /**
     * Reads row rowIndex into the given buffer with all origins 0; see the five-argument getRow.
     */
    public boolean getRow(SoCpuBufferObject values, int rowIndex) {
        return
            getRow(values, rowIndex, 0, 0, 0);
    }

    public boolean getRow(SoCpuBufferObject values, int rowIndex, int xOrigin) {
        return
            getRow(values, rowIndex, xOrigin, 0, 0);
    }

    /**
     * Only zOrigin is filled with 0 here.
     */
    public boolean setColumn(SoCpuBufferObject values, int columnIndex, int xOrigin, int yOrigin) {
        return
            setColumn(values, columnIndex, xOrigin, yOrigin, 0);
    }

    public boolean setColumn(SoCpuBufferObject values, int columnIndex, int xOrigin) {
        return
            setColumn(values, columnIndex, xOrigin, 0, 0);
    }

    public boolean setColumn(SoCpuBufferObject values, int columnIndex) {
        return
            setColumn(values, columnIndex, 0, 0, 0);
    }

    /**
     * Collection variants end in the five-argument setColumn, which copies the values into a
     * double array.
     */
    public boolean setColumn(Collection<Double> values, int columnIndex) {
        return setColumn(values, columnIndex, 0, 0, 0);
    }

    public boolean setColumn(Collection<Double> values, int columnIndex, int xOrigin, int yOrigin) {
        return setColumn(values, columnIndex, xOrigin, yOrigin, 0);
    }

    public boolean setColumn(Collection<Double> values, int columnIndex, int xOrigin) {
        return setColumn(values, columnIndex, xOrigin, 0, 0);
    }

    /**
     * Copies the collection into a double array in iteration order and passes it to native code;
     * the array has values.size() entries, so an empty collection sends an empty array.
     */
    public boolean setColumn(Collection<Double> values, int columnIndex, int xOrigin, int yOrigin, int zOrigin) {
        if(values == null) {
            throw new IllegalArgumentException("values cannot be null");
        }
        double[] valueArray = new double[values.size()];
        {
            int indexer = 0;
            for(Double element : values) {
                // Unboxing a null element throws NullPointerException before any native call is
                // made.
                valueArray[indexer++] = element;
            }
        }
        return
            setColumnImpl1(
                    getNativeResourceHandle(),
                    valueArray,
                    columnIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }

    /**
     * Only Region implementations that are also Inventor objects can be copied, since native code
     * needs their resource handle; any other Region throws UnsupportedOperationException.
     */
    public SoMemoryDataAdapter copyRegion(Region region) {
        if(!Inventor.class.isAssignableFrom(region.getClass())) {
            throw new UnsupportedOperationException();
        }
        // Native code returns a new adapter pointer, which is wrapped as a SoMemoryDataAdapter.
        return
            ObjectManager.getManagedObjectFor(
                    SoMemoryDataAdapter.class,
                    copyRegionImpl1(
                            getNativeResourceHandle(),
                            ( region != null )
                            ? (((Inventor)region).getNativeResourceHandle())
                            : ZeroHandle));
    }

    /**
     * Fills zOrigin with 0 and reads column columnIndex into the buffer.
     */
    public boolean getColumn(SoCpuBufferObject values, int columnIndex, int xOrigin, int yOrigin) {
        return
            getColumn(values, columnIndex, xOrigin, yOrigin, 0);
    }

    public boolean getColumn(SoCpuBufferObject values, int columnIndex, int xOrigin) {
        return
            getColumn(values, columnIndex, xOrigin, 0, 0);
    }

    public boolean getColumn(SoCpuBufferObject values, int columnIndex) {
        return
            getColumn(values, columnIndex, 0, 0, 0);
    }

    /**
     * Same as copyRegion(Region) but also passes a channel list; a null channelList reaches native
     * code as ZeroHandle.
     */
    public SoMemoryDataAdapter copyRegion(Region region, SbChannelList channelList) {
        if(!Inventor.class.isAssignableFrom(region.getClass())) {
            throw new UnsupportedOperationException();
        }
        return
            ObjectManager.getManagedObjectFor(
                    SoMemoryDataAdapter.class,
                    copyRegionImpl(
                            getNativeResourceHandle(),
                            ( region != null )
                            ? (((Inventor)region).getNativeResourceHandle())
                            : ZeroHandle,
                            ( channelList != null )
                            ? (channelList.getNativeResourceHandle())
                            : ZeroHandle));
    }

    /**
     * Fills zOrigin with 0 and goes through the collection copy in the five-argument setRow.
     */
    public boolean setRow(Collection<Double> values, int rowIndex, int xOrigin, int yOrigin) {
        return
            setRow(values, rowIndex, xOrigin, yOrigin, 0);
    }

    /**
     * The parameter name matches the field so that the assignment below keeps the buffer object.
     */
    public boolean setColumn(SoCpuBufferObject m_values_setColumn, int columnIndex, int xOrigin, int yOrigin, int zOrigin) {
        // Storing the buffer in a field keeps that Java buffer object reachable for as long as
        // this accessor holds it, until the next buffer-based setColumn replaces it.
        this.m_values_setColumn = m_values_setColumn;
        return
            setColumnImpl(
                    getNativeResourceHandle(),
                    ( m_values_setColumn != null )
                    ? (m_values_setColumn.getNativeResourceHandle())
                    : ZeroHandle,
                    columnIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }

    /**
     * Same copy as setColumn(Collection, ...): values are copied in iteration order into a double
     * array of values.size() entries, and a null element throws NullPointerException on unboxing.
     */
    public boolean setRow(Collection<Double> values, int rowIndex, int xOrigin, int yOrigin, int zOrigin) {
        if(values == null) {
            throw new IllegalArgumentException("values cannot be null");
        }
        double[] valueArray = new double[values.size()];
        {
            int indexer = 0;
            for(Double element : values) {
                valueArray[indexer++] = element;
            }
        }
        return
            setRowImpl1(
                    getNativeResourceHandle(),
                    valueArray,
                    rowIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }

    /**
     * Static factory: the native region is built from the adapter and voxelCount and wrapped as a
     * SubVolumeRegion with CreateInstance; a null adapter is sent as ZeroHandle.
     */
    public static SubVolumeRegion createSliceRegion(SoImageDataAdapter dataAdapter, int voxelCount) {
        return
            ObjectManager.createManagedObject(
                    SubVolumeRegion.class,
                    createSliceRegionImpl(
                            (dataAdapter != null )
                            ? (dataAdapter.getNativeResourceHandle())
                            : ZeroHandle,
                            voxelCount),
                    ConstructorCommand.CreateInstance);
    }

    /**
     * Keeps the buffer in m_values_setRow for the same reason as setColumn keeps its buffer, then
     * passes the buffer's handle, or ZeroHandle for null, to native code.
     */
    public boolean setRow(SoCpuBufferObject m_values_setRow, int rowIndex, int xOrigin, int yOrigin, int zOrigin) {
        this.m_values_setRow = m_values_setRow;
        return
            setRowImpl(
                    getNativeResourceHandle(),
                    ( m_values_setRow != null )
                    ? (m_values_setRow.getNativeResourceHandle())
                    : ZeroHandle,
                    rowIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }

    /**
     * Builds a region covering the whole adapter, wrapped with CreateInstance like
     * createSliceRegion; a null adapter is sent as ZeroHandle.
     */
    public static SubVolumeRegion createFullRegion(SoImageDataAdapter adapter) {
        return
            ObjectManager.createManagedObject(
                    SubVolumeRegion.class,
                    createFullRegionImpl(
                            (adapter != null )
                            ? (adapter.getNativeResourceHandle())
                            : ZeroHandle),
                    ConstructorCommand.CreateInstance);
    }

    /**
     * Full form used by all setVoxel overloads; the boolean result comes straight from native
     * code.
     */
    public boolean setVoxel(double value, int xIndex, int yIndex, int zIndex, int wIndex, int channelIndex) {
        return
            setVoxelImpl(
                    getNativeResourceHandle(),
                    value,
                    xIndex,
                    yIndex,
                    zIndex,
                    wIndex,
                    channelIndex);
    }

    /**
     * Full form used by all getVoxel overloads; the value is returned as a double.
     */
    public double getVoxel(int xIndex, int yIndex, int zIndex, int wIndex, int channelIndex) {
        return
            getVoxelImpl1(
                    getNativeResourceHandle(),
                    xIndex,
                    yIndex,
                    zIndex,
                    wIndex,
                    channelIndex);
    }

    /**
     * Fills zOrigin with 0 and reads row rowIndex into the buffer.
     */
    public boolean getRow(SoCpuBufferObject values, int rowIndex, int xOrigin, int yOrigin) {
        return
            getRow(values, rowIndex, xOrigin, yOrigin, 0);
    }

    /**
     * Writes at channel 0; setVoxel(v, 1, 2, 3, 4) becomes setVoxel(v, 1, 2, 3, 4, 0).
     */
    public boolean setVoxel(double value, int xIndex, int yIndex, int zIndex, int wIndex) {
        return
            setVoxel(value, xIndex, yIndex, zIndex, wIndex, 0);
    }

    public boolean setVoxel(double value, int xIndex, int yIndex, int zIndex) {
        return
            setVoxel(value, xIndex, yIndex, zIndex, 0, 0);
    }

    /**
     * Writes at z, w and channel 0: setVoxel(v, 5, 6) becomes setVoxel(v, 5, 6, 0, 0, 0).
     */
    public boolean setVoxel(double value, int xIndex, int yIndex) {
        return
            setVoxel(value, xIndex, yIndex, 0, 0, 0);
    }

    /**
     * Unlike setRow, this read form does not store the buffer in a field; a null buffer is sent as
     * ZeroHandle.
     */
    public boolean getRow(SoCpuBufferObject values, int rowIndex, int xOrigin, int yOrigin, int zOrigin) {
        return
            getRowImpl(
                    getNativeResourceHandle(),
                    ( values != null )
                    ? (values.getNativeResourceHandle())
                    : ZeroHandle,
                    rowIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }

    /**
     * Reads at channel 0.
     */
    public double getVoxel(int xIndex, int yIndex, int zIndex, int wIndex) {
        return
            getVoxel(xIndex, yIndex, zIndex, wIndex, 0);
    }

    /**
     * The read counterpart of setColumn; the buffer is not retained, and a null buffer becomes
     * ZeroHandle.
     */
    public boolean getColumn(SoCpuBufferObject values, int columnIndex, int xOrigin, int yOrigin, int zOrigin) {
        return
            getColumnImpl(
                    getNativeResourceHandle(),
                    ( values != null )
                    ? (values.getNativeResourceHandle())
                    : ZeroHandle,
                    columnIndex,
                    xOrigin,
                    yOrigin,
                    zOrigin);
    }
    // instance members

    private SoCpuBufferObject m_values_setRow;
    /**
     * Together with m_values_setRow, this holds the last buffer object passed to the buffer-based
     * setColumn or setRow; each later call overwrites it, including with null.
     */
    private SoCpuBufferObject m_values_setColumn;
}
