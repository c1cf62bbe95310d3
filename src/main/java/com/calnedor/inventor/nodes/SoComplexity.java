/*
 * Wraps a native complexity node. Two nested enums, Types and BboxTypes, get their integer codes
 * from native getters at class initialization, and the deprecated int constants read those same
 * getters. The constructor binds four final field wrappers to native fields looked up by name,
 * after a new native node has been allocated under ObjectManager.globalLock.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

public class SoComplexity extends SoNode {
    /**
     * Codes are fixed once, at enum initialization, by native getters. valueOf(int) hands the
     * lookup to IntegerValuedEnumHelper, and the deprecated fromValue only forwards to it.
     */
    public enum Types implements IntegerValuedEnum {
        OBJECT_SPACE(getOBJECTSPACE()),
        SCREEN_SPACE(getSCREENSPACE()),
        BOUNDING_BOX(getBOUNDINGBOX());

        private static native int getOBJECTSPACE();
private static native int getSCREENSPACE();
private static native int getBOUNDINGBOX();



        private int value;
        private Types(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        @Deprecated
        public static Types fromValue(int value) {
            return valueOf(value);
        }

        public static Types valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(Types.class, value);
        }
    }

    /**
     * Built the same way as Types, with two constants.
     */
    public enum BboxTypes implements IntegerValuedEnum {
        BBOX_AABB(getBBOXAABB()),
        BBOX_OOB(getBBOXOOB());

        private static native int getBBOXAABB();
private static native int getBBOXOOB();



        private int value;
        private BboxTypes(int value) {
            this.value = value;
        }
        @Override
        public int getValue(){
            return this.value;
        }

        @Deprecated
        public static BboxTypes fromValue(int value) {
            return valueOf(value);
        }

        public static BboxTypes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(BboxTypes.class, value);
        }
    }

    /**
     * These are runtime-initialized from the enums' native getters, so they are not compile-time
     * constants. Reading one also initializes the matching enum.
     */
    @Deprecated
    public static final int OBJECT_SPACE  = Types.getOBJECTSPACE();
    @Deprecated
    public static final int SCREEN_SPACE  = Types.getSCREENSPACE();
    @Deprecated
    public static final int BOUNDING_BOX = Types.getBOUNDINGBOX();
    @Deprecated
    public static final int BBOX_AABB = BboxTypes.getBBOXAABB();
    @Deprecated
    public static final int BBOX_OOB = BboxTypes.getBBOXOOB();
    public final SoSFEnum<Types> type;
    /**
     * This public float field is unrelated to the private value field inside the nested enums,
     * despite sharing the name.
     */
    public final SoSFFloat value;
    public final SoSFFloat textureQuality;
    public final SoSFEnum<BboxTypes> bboxType;

    private static native long ctorImpl();
    /**
     * Static so it can run inside this(...) before the instance exists; it holds the global lock
     * only around native allocation.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    static native String getClassTypeId();

    /**
     * Resolves each wrapper by its native name after initializeFields() returns; the two enum
     * fields also pass their enum class.
     */
    protected SoComplexity(Inventor.ConstructorCommand command, long node) {
        super(command, node);
        initializeFields();
        type = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "type"), Types.class);
        value = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "value"));
        textureQuality = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "textureQuality"));
        bboxType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "bboxType"), BboxTypes.class);
    }

    /**
     * Allocates the native node, then binds it through the protected constructor with
     * CreateInstance.
     */
    public SoComplexity() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
