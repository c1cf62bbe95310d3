/*
 * Wraps a native mesh object, reached through getNativeResourceHandle, and exposes its geometry
 * (node coordinates, cell count, bounding boxes, area, volume, containing-cell search) along with
 * its named data sets of scalar values, strings and 3D vectors, each added, read, named and
 * removed by index. Every instance method that calls native code does so between acquireLock and
 * releaseLock on the shared ObjectManager.globalLock, releasing in a finally block so that a
 * throwing native call still frees the lock. Native results come back either as return values or
 * written into arrays the caller made: one-element arrays for scalars, or the array field of an
 * SbVec3f or SbBox3f. Those arrays are then wrapped in Java objects or in the nested holder
 * classes. Native cell handles become Java objects through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.meshviz.graph.PbBase;

public class PbMesh extends PbBase {
    
    /**
     * Native entry points; each takes the mesh handle first, then either returns its result or
     * writes it into the array arguments passed in.
     */
    private static native void removeAllStringsSetImpl(/* handle */ long _this);
    private static native void removeAllValuesSetImpl(/* handle */ long _this);
    private static native boolean removeVecsSetImpl(/* handle */ long _this, int index);
    private static native void getCoordinatesImpl(/* handle */ long _this, Object[] xnod, Object[] ynod, Object[] znod);
    private static native int getNumValuesSetImpl(/* handle */ long _this);
    private static native void setCoordinatesImpl(/* handle */ long _this, float[] xnod, float[] ynod, float[] znod);
    private static native void removeAllVecsSetImpl(/* handle */ long _this);
    private static native float[] getValuesSetImpl(/* handle */ long _this, int index);
    private static native Object getDirectValuesSetImpl(/* handle */ long _this, int index);
    private static native Object getDirectVecsSetImpl(/* handle */ long _this, int index);
    private static native boolean removeStringsSetImpl(/* handle */ long _this, int index);
    private static native boolean removeValuesSetImpl(/* handle */ long _this, int index);
    private static native /* handle */ long getVecsSetImpl(/* handle */ long _this, int index);
    private static native /* handle */ long findContainingCellImpl1(/* handle */ long _this, float[] xyz, float maxdistance, float[] pcoord);
    private static native void getSmallestCellBoxImpl(/* handle */ long _this, int[] cell_index, float[] bbox);
    private static native boolean getMaxValuesSetImpl(/* handle */ long _this, int index, float[] maxvalue);
    private static native void getBiggestCellBoxImpl(/* handle */ long _this, int[] cell_index, float[] bbox);
    private static native boolean getMaxVecsSetImpl(/* handle */ long _this, int index, float[] max);
    private static native /* handle */ long getCellImpl(/* handle */ long _this, int cellIndex);
    private static native int getNumVecsSetImpl(/* handle */ long _this);
    private static native /* handle */ long findContainingCellImpl(/* handle */ long _this, float[] xyz, float maxdistance, float[] pcoord, /* handle */ long startCell);
    private static native int getNumStringsSetImpl(/* handle */ long _this);
    private static native float getAreaImpl(/* handle */ long _this);
    private static native boolean getMinVecsSetImpl(/* handle */ long _this, int index, float[] min);
    private static native float getVolumeImpl(/* handle */ long _this);
    private static native boolean getMinValuesSetImpl(/* handle */ long _this, int index, float[] minvalue);
    private static native boolean isDataDuplicatedImpl(/* handle */ long _this);
    private static native void addVecsSetImpl(/* handle */ long _this, int index, Object[] vecs, String bindingName);
    private static native String getValuesSetNameImpl(/* handle */ long _this, int index);
    private static native void getBoundingBoxImpl(/* handle */ long _this, float[] box);
    private static native void addValuesSetImpl1(/* handle */ long _this, int index, float[] values, int binding, String bindingName);
    private static native int getValuesBindingImpl(/* handle */ long _this, int index);
    private static native void addValuesSetImpl(/* handle */ long _this, int index, float[] values, String bindingName);
    private static native void addStringsSetImpl(/* handle */ long _this, int index, String[] values, String bindingName);
    private static native int getNumCellsImpl(/* handle */ long _this);
    private static native int getNumNodesImpl(/* handle */ long _this);
    private static native String getVecsSetNameImpl(/* handle */ long _this, int index);
    private static native String getStringsSetNameImpl(/* handle */ long _this, int index);
    private static native void getNodeCoordImpl(/* handle */ long _this, int inode, float[] coord);



    /**
     * Hands the handle to the base class and then calls initializeFields; each subclass
     * constructor shown here repeats that call after its own super call.
     */
    protected PbMesh(Inventor.ConstructorCommand dummy, long handle) {
        super(dummy, handle);
        initializeFields();
    }


    // --------------------------- Enums -------------------------------- //

    public static enum DataBindings implements IntegerValuedEnum {
        /**
         * Each constant's int code is fetched from a native getter when the enum is initialised,
         * so the numbers follow the native side rather than declaration order.
         */
        PER_CELL(getPERCELL()),
        PER_NODE(getPERNODE());

        DataBindings(int value) {
            this.value = value;
        }

        private static native int getPERNODE();

        private static native int getPERCELL();

        public int getValue() { return this.value; }

        @Deprecated // Please use enum.valueOf 
        public static DataBindings fromValue(int value) { return valueOf(value); }

        /**
         * Maps a native int code back to its constant through IntegerValuedEnumHelper; fromValue
         * above only forwards here.
         */
        public static DataBindings valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(DataBindings.class, value); }

        private int value;
    }

    
    /**
     * Plain int copies of the DataBindings codes, read from the same native getters, for callers
     * that still pass ints instead of the enum.
     */
    @Deprecated
    public static final int PER_CELL = DataBindings.getPERCELL();
    @Deprecated
    public static final int PER_NODE = DataBindings.getPERNODE();


    /**
     * Result of findContainingCell: the cell converted from the returned native handle, and pcoord
     * as filled in by the native search.
     */
    public static class ContainingCell {
        public PbCell cell;
        public SbVec3f pcoord;
    }


    /**
     * Result of getCoordinates: one float view per axis over a byte buffer supplied by native
     * code, or null for any axis where native code gave no buffer.
     */
    public static class CoordinatesInfo {
        public java.nio.FloatBuffer xnod;
        public java.nio.FloatBuffer ynod;
        public java.nio.FloatBuffer znod;
    }


    /**
     * Result of getBiggestCellBox and getSmallestCellBox: the box written by native code and the
     * index of the cell it belongs to.
     */
    public static class CellBox {
        public SbBox3f bbox;
        public int cell_index;
    }

    /**
     * Passes no binding and an empty binding name, so the call ends in addValuesSetImpl rather
     * than the binding-aware addValuesSetImpl1.
     */
    public void addValuesSet(int index, float[] values) {
        addValuesSet(index, values, "");
    }

    /**
     * Keeps the binding and supplies an empty binding name to the four-argument form.
     */
    public void addValuesSet(int index, float[] values, DataBindings binding) {
            addValuesSet(index, values, binding, "");
    }

    /**
     * Empty binding name; forwards to the three-argument form.
     */
    public void addStringsSet(int index, String[] values) {
        addStringsSet(index, values, "");
    }

    /**
     * Empty binding name; forwards to the three-argument form, which passes the SbVec3f array to
     * native code.
     */
    public void addVecsSet(int index, SbVec3f[] values) {
        addVecsSet(index, values, "");
    }

    /**
     * The SbVec3f array reaches native code typed as an Object array; PbMesh2D declares its own
     * addVecsSetImpl for SbVec2f input.
     */
    public void addVecsSet(int index, SbVec3f[] values, String bindingName) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.addVecsSetImpl(getNativeResourceHandle(), index, values, bindingName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Name of the values set at inv_index, returned as native code gives it.
     */
    public String getValuesSetName(int inv_index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getValuesSetNameImpl(getNativeResourceHandle(), inv_index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


    /**
     * Returns a read-only float view over the byte buffer that native code supplies for the set at
     * index, with no copy into a Java array. The first order call switches the supplied buffer
     * itself to native byte order. Order is set again after asReadOnlyBuffer because a ByteBuffer
     * made that way starts in big-endian order, and asFloatBuffer reads floats in whatever order
     * the byte buffer holds at that moment.
     */
    public java.nio.FloatBuffer getDirectValuesSet(int index) {
        java.nio.ByteBuffer temp = (java.nio.ByteBuffer)null;
        acquireLock(ObjectManager.globalLock);
        try {
            temp = (java.nio.ByteBuffer) PbMesh.getDirectValuesSetImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (temp.order() != java.nio.ByteOrder.nativeOrder()) {
            temp = temp.order(java.nio.ByteOrder.nativeOrder());
        }
        // Example: on a little-endian machine, dropping this second order call would make each
        // float read with its four bytes reversed.
        return temp.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
    }


    /**
     * The native call returns a handle to the vector data instead of an array. SbVec3f.toArray
     * copies it out using the node count as length, so the result has getNumNodes() entries
     * whichever set is read.
     */
    public SbVec3f[] getVecsSet(int index) {
        long p_values_impl = Inventor.ZeroHandle;
        acquireLock(ObjectManager.globalLock);
        try {
            p_values_impl = PbMesh.getVecsSetImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        // getNumNodes takes the global lock again on its own, after the lock above has already
        // been released.
        return SbVec3f.toArray(p_values_impl, getNumNodes());
    }

    public boolean removeValuesSet(int inv_index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.removeValuesSetImpl(getNativeResourceHandle(), inv_index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
        
    /**
     * Same buffer handling as getDirectValuesSet: native byte order is set on the buffer, then
     * again on the read-only copy before the float view is made, here for the vectors set at
     * index.
     */
    public java.nio.FloatBuffer getDirectVecsSet(int index) {
        java.nio.ByteBuffer temp = (java.nio.ByteBuffer)null;
        acquireLock(ObjectManager.globalLock);
        try {
            temp = (java.nio.ByteBuffer) PbMesh.getDirectVecsSetImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }

        if (temp.order() != java.nio.ByteOrder.nativeOrder()) {
            temp = temp.order(java.nio.ByteOrder.nativeOrder());
        }
        return temp.asReadOnlyBuffer().order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
    }

    /**
     * Native code writes the box straight into the array backing a fresh SbBox3f, so no further
     * copy is needed to build the result.
     */
    public SbBox3f getBoundingBox() {
        SbBox3f temp = new SbBox3f();
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.getBoundingBoxImpl(getNativeResourceHandle(), temp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return temp;
    }

    /**
     * Native code reports success as a boolean and writes the minimum into the one-element array.
     * On false this throws IllegalArgumentException with no message, so callers never receive a
     * placeholder float.
     */
    public float getMinValuesSet(int inv_index) {
        float[] fret = new float[1];
        boolean status = false;
        acquireLock(ObjectManager.globalLock);
        try {
            status = PbMesh.getMinValuesSetImpl(getNativeResourceHandle(), inv_index, fret);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (status) return fret[0];
        throw new IllegalArgumentException();
    }
    
    /**
     * Returns the float array that native code produces for the set at index, inside the lock.
     */
    public float[] getValuesSet(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getValuesSetImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native code fills the array of a new SbVec3f with the coordinates of node inode.
     */
    public SbVec3f getNodeCoord(int inode) {
        SbVec3f temp = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.getNodeCoordImpl(getNativeResourceHandle(), inode, temp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return temp;
    }

    /**
     * Count of strings sets currently held; the values and vectors counts below follow the same
     * locked pattern.
     */
    public int getNumStringsSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getNumStringsSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getNumValuesSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getNumValuesSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void addStringsSet(int index, String[] values, String bindingName) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.addStringsSetImpl(getNativeResourceHandle(), index, values, bindingName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Number of cells reported by native code.
     */
    public int getNumCells() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getNumCellsImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Node count; getVecsSet also uses it as the length of the array it builds.
     */
    public int getNumNodes() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getNumNodesImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public int getNumVecsSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getNumVecsSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Same status-then-throw pattern as getMinValuesSet, but for a vectors set: a single float
     * comes back, and a false status throws IllegalArgumentException.
     */
    public float getMinVecsSet(int index) {
        float min[] = new float[1];
        boolean status = false;
        acquireLock(ObjectManager.globalLock);
        try {
            status = PbMesh.getMinVecsSetImpl(getNativeResourceHandle(), index, min);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (status) return min[0];
        throw new IllegalArgumentException();
    }

    /**
     * The enum becomes its native int code through getValue before addValuesSetImpl1 is called. A
     * null binding throws NullPointerException inside the try, and the finally block still
     * releases the lock.
     */
    public void addValuesSet(int index, float[] values, DataBindings binding, String bindingName) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.addValuesSetImpl1(getNativeResourceHandle(), index, values, binding.getValue(), bindingName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Boolean flag read from native code.
     */
    public boolean isDataDuplicated() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.isDataDuplicatedImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * No binding is passed, so this form calls addValuesSetImpl instead of addValuesSetImpl1.
     */
    public void addValuesSet(int index, float[] values, String bindingName) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.addValuesSetImpl(getNativeResourceHandle(), index, values, bindingName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Returns the native result for removing the strings set at inv_index, with no translation
     * into an exception.
     */
    public boolean removeStringsSet(int inv_index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.removeStringsSetImpl(getNativeResourceHandle(), inv_index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Volume computed on the native side; getArea below works the same way.
     */
    public float getVolume() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getVolumeImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Same pattern as getMinValuesSet: the maximum is read from the one-element array, and a false
     * status throws IllegalArgumentException.
     */
    public float getMaxValuesSet(int inv_index) {
        float[] fret = new float[1];
        boolean status = false;
        acquireLock(ObjectManager.globalLock);
        try {
            status = PbMesh.getMaxValuesSetImpl(getNativeResourceHandle(), inv_index, fret);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (status) return fret[0];
        throw new IllegalArgumentException();
    }
    
    /**
     * Native code writes the cell index into the one-element array and the box into a new
     * SbBox3f's array. Both are packed into a CellBox after the lock is released.
     */
    public CellBox getBiggestCellBox() {
        CellBox ret = new CellBox();
        int[] cell_index = new int[1];
        SbBox3f temp = new SbBox3f();
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.getBiggestCellBoxImpl(getNativeResourceHandle(), cell_index, temp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        ret.bbox = temp;
        ret.cell_index = cell_index[0];
        return ret;
    }
    

    /**
     * Status-then-throw pattern for the maximum of a vectors set.
     */
    public float getMaxVecsSet(int index) {
        float max[] = new float[1];
        boolean status = false;
        acquireLock(ObjectManager.globalLock);
        try {
            status = PbMesh.getMaxVecsSetImpl(getNativeResourceHandle(), index, max);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (status) return max[0];
        throw new IllegalArgumentException();
    }

    public float getArea() {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getAreaImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * The handle returned for cellIndex becomes a PbCell through ObjectManager.getManagedObjectFor
     * while the lock is still held.
     */
    public PbCell getCell(int cellIndex) {
        PbCell ret = null;
        acquireLock(ObjectManager.globalLock);
        try {
            long nreshandle = PbMesh.getCellImpl(this.getNativeResourceHandle(), cellIndex);
            ret = ObjectManager.getManagedObjectFor(PbCell.class, nreshandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return ret;
    }
    
    /**
     * Same as getBiggestCellBox, but native code fills in the index and box of the smallest cell.
     */
    public CellBox getSmallestCellBox() {
        CellBox ret = new CellBox();
        int[] cell_index = new int[1];
        SbBox3f temp = new SbBox3f();
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.getSmallestCellBoxImpl(getNativeResourceHandle(), cell_index, temp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        ret.bbox = temp;
        ret.cell_index = cell_index[0];
        return ret;
    }

    /**
     * Removes every strings set in one native call; removeAllVecsSet and removeAllValuesSet do the
     * same for their kinds.
     */
    public void removeAllStringsSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.removeAllStringsSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public void removeAllVecsSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.removeAllVecsSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Native code stores one byte buffer per axis into the one-element arrays and may leave an
     * entry null. Each non-null buffer is switched in place to native byte order before
     * asFloatBuffer, which fixes the float view's order when it is created.
     */
    public CoordinatesInfo getCoordinates() {
        CoordinatesInfo ret = new CoordinatesInfo();
        java.nio.ByteBuffer tempx[] = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer tempy[] = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer tempz[] = new java.nio.ByteBuffer[1];
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.getCoordinatesImpl(getNativeResourceHandle(), tempx, tempy, tempz);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        if (tempx[0] != null)
            tempx[0].order(java.nio.ByteOrder.nativeOrder());
        if (tempy[0] != null)
            tempy[0].order(java.nio.ByteOrder.nativeOrder());
        if (tempz[0] != null)
            tempz[0].order(java.nio.ByteOrder.nativeOrder());
        // Example: if native code supplies only x and y buffers, xnod and ynod become float views
        // and znod stays null.
        ret.xnod = tempx[0] != null ? tempx[0].asFloatBuffer() : null;
        ret.ynod = tempy[0] != null ? tempy[0].asFloatBuffer() : null;
        ret.znod = tempz[0] != null ? tempz[0].asFloatBuffer() : null;
        return ret;
    }
    

    public void removeAllValuesSet() {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.removeAllValuesSetImpl(getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Converts the native int code for the set's binding back to a DataBindings constant through
     * IntegerValuedEnumHelper, inside the lock.
     */
    public DataBindings getValuesBinding(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return IntegerValuedEnumHelper.fromIntValue(DataBindings.class, PbMesh.getValuesBindingImpl(getNativeResourceHandle(), index));
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Hands the three per-axis float arrays to native code unchanged, while the lock is held.
     */
    public void setCoordinates(float[] xnod, float[] ynod, float[] znod) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh.setCoordinatesImpl(getNativeResourceHandle(), xnod, ynod, znod);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    

    /**
     * Native code writes into pcoord's array and returns a cell handle, which getManagedObjectFor
     * turns into a PbCell. pcoord is attached to the result after the lock is released. A null xyz
     * reaches native code as a null array.
     */
    public ContainingCell findContainingCell(SbVec3f xyz, float maxdistance) {
        ContainingCell ret = new ContainingCell();
        SbVec3f pcoord = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            long nreshandle = PbMesh.findContainingCellImpl1(this.getNativeResourceHandle(), xyz != null ? xyz.array : null, maxdistance, pcoord != null ? pcoord.array : null);
            ret.cell = ObjectManager.getManagedObjectFor(PbCell.class, nreshandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        ret.pcoord = pcoord;
        return ret;
    }
    
    /**
     * Same as the two-argument form, but it also passes startCell's handle, or Inventor.ZeroHandle
     * when startCell is null, through the findContainingCellImpl entry point.
     */
    public ContainingCell findContainingCell(SbVec3f xyz, float maxdistance, PbCell startCell) {
        ContainingCell ret = new ContainingCell();
        SbVec3f pcoord = new SbVec3f();
        acquireLock(ObjectManager.globalLock);
        try {
            long nreshandle = PbMesh.findContainingCellImpl(this.getNativeResourceHandle(), xyz != null ? xyz.array : null, maxdistance, pcoord != null ? pcoord.array : null, startCell != null ? startCell.getNativeResourceHandle() : Inventor.ZeroHandle);
            ret.cell = ObjectManager.getManagedObjectFor(PbCell.class, nreshandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        ret.pcoord = pcoord;
        return ret;
    }
    
    /**
     * Returns the native result for removing the vectors set at index.
     */
    public boolean removeVecsSet(int index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.removeVecsSetImpl(getNativeResourceHandle(), index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    /**
     * Name of the strings set at inv_index; getVecsSetName below does the same for vectors sets.
     */
    public String getStringsSetName(int inv_index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getStringsSetNameImpl(getNativeResourceHandle(), inv_index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

    public String getVecsSetName(int inv_index) {
        acquireLock(ObjectManager.globalLock);
        try {
            return PbMesh.getVecsSetNameImpl(getNativeResourceHandle(), inv_index);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


}
