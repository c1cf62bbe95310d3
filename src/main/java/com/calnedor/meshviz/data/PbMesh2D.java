/*
 * Extends PbMesh with operations for two-dimensional data: a 2D bounding box, extraction of a
 * fault mesh as another PbMesh2D, and vectors sets given as SbVec2f. As in the base class, each
 * native call runs between acquireLock and releaseLock on ObjectManager.globalLock, and returned
 * handles become Java objects through ObjectManager.getManagedObjectFor.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox2f;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;

public class PbMesh2D extends PbMesh {
    
    private static native void get2DBoundingBoxImpl(/* handle */ long _this, float[] bbox);
    private static native /* handle */ long getFaultMeshImpl1(/* handle */ long _this, int index, int[] faultNodeIndexes, Object[] outshiftvec);
    private static native void addVecsSetImpl(/* handle */ long _this, int index, Object[] vecs, String bindingName);


    protected PbMesh2D(Inventor.ConstructorCommand dummy, long handle) {
        super(dummy, handle);
        initializeFields();
    }

    // --------------------------- Enums -------------------------------- //

    public static enum ExtrapolationMethods implements IntegerValuedEnum {
        /**
         * Codes come from native getters when the enum is initialised; valueOf(int) maps a code
         * back to its constant through IntegerValuedEnumHelper.
         */
        USE_ADJACENT_DERIVS(getUSEADJACENTDERIVS()),
        USE_ADJACENT_VALUES(getUSEADJACENTVALUES());

        ExtrapolationMethods(int value) {
            this.value = value;
        }

        private static native int getUSEADJACENTVALUES();

        private static native int getUSEADJACENTDERIVS();

        public int getValue() { return this.value; }

        @Deprecated // Please use enum.valueOf 
        public static ExtrapolationMethods fromValue(int value) { return valueOf(value); }

        public static ExtrapolationMethods valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ExtrapolationMethods.class, value); }

        private int value;
    }

    /**
     * Plain int copies of the same native codes, for callers that still use ints.
     */
    @Deprecated
    public static final int USE_ADJACENT_DERIVS = ExtrapolationMethods.getUSEADJACENTDERIVS();
    @Deprecated
    public static final int USE_ADJACENT_VALUES = ExtrapolationMethods.getUSEADJACENTVALUES();


    /**
     * Native code writes the 2D box into the array of a new SbBox2f.
     */
    public SbBox2f get2DBoundingBox() {
        SbBox2f temp = new SbBox2f();
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh2D.get2DBoundingBoxImpl(getNativeResourceHandle(), temp.array);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
        return temp;
    }

    /**
     * faultId, faultNodeIndexes and outshiftvec go straight to native code. The returned handle
     * becomes a PbMesh2D through getManagedObjectFor before the lock is released.
     */
    public PbMesh2D getFaultMesh(int faultId, int[] faultNodeIndexes, SbVec3f[] outshiftvec) {
        acquireLock(ObjectManager.globalLock);
        try {
            long nreshandle = PbMesh2D.getFaultMeshImpl1(this.getNativeResourceHandle(), faultId, faultNodeIndexes, outshiftvec);
            return ObjectManager.getManagedObjectFor(PbMesh2D.class, nreshandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }
    
    /**
     * Empty binding name; forwards to the three-argument SbVec2f form.
     */
    public void addVecsSet(int index, SbVec2f[] values) {
        addVecsSet(index, values, "");
    }

    /**
     * Uses PbMesh2D's own addVecsSetImpl, which receives the SbVec2f array as an Object array; the
     * inherited SbVec3f overloads remain usable alongside these.
     */
    public void addVecsSet(int index, SbVec2f[] values, String bindingName) {
        acquireLock(ObjectManager.globalLock);
        try {
            PbMesh2D.addVecsSetImpl(getNativeResourceHandle(), index, values, bindingName);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }





}
