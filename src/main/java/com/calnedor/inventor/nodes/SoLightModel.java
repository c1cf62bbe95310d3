/*
 * Wraps a native node with one enum field, model, whose values come from the Models enum. Models
 * reads its integers from native getters during class initialization, and the deprecated
 * BASE_COLOR and PHONG ints call the same getters. Construction holds ObjectManager.globalLock for
 * the native constructor and then binds model as an SoSFEnum tied to Models.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>设置应用于场景中多边形着色计算的灯光模型的节点。</p>
 */
public class SoLightModel extends SoNode {
    
    /**
     * Reflects the values of the model field.
     */
    public enum Models implements IntegerValuedEnum{
        /**
         * 不执行真正的光照，而是使用基本颜色。
         */
        BASE_COLOR(getBASECOLOR()),

        /**
         * 使用 Phong 光照。
         */
        PHONG(getPHONG());

        /**
         * Stores the native-supplied number that getValue later returns.
         */
        Models(int value){
            this.value = value;
        }

        /**
         * Overloads the implicit valueOf(String). Resolving the integer is left to
         * IntegerValuedEnumHelper.fromIntValue.
         */
        public static Models valueOf(int value){
            return IntegerValuedEnumHelper.fromIntValue(Models.class, value);
        }
        
        @Deprecated
        public static Models fromValue(int value){
            return valueOf(value);
        }

        @Override
        public int getValue(){
            return value;
        }

        private int value;

        /**
         * These getters run while the enum constants are being created, before any Models value
         * exists.
         */
        private static native int getPHONG();private static native int getBASECOLOR();
    }

    /**
     * 不执行真正的光照，而是使用基本颜色。
     */
    @Deprecated
    public static final int BASE_COLOR = Models.getBASECOLOR();

    /**
     * 使用 Phong 光照。
     */
    @Deprecated
    public static final int PHONG = Models.getPHONG();

    /**
     * <p>应用于场景中多边形的光照模型。</p>
     * <p>符号：<var>MODEL { BASE_COLOR | PHONG }</var></p>
     */
    public final SoSFEnum<Models> model;

    static native String getClassTypeId();

    /**
     * 构造函数。
     */
    public SoLightModel() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLightModel(Inventor.ConstructorCommand ordinaryConstructor, long resourceHandle) {
        super(ordinaryConstructor, resourceHandle);

        // 初始化非托管分配的托管字段。
        initializeFields();

        long safeHandle = getNativeResourceHandle();

        // Models.class is passed as a third argument next to the field handle for the enum-typed
        // wrapper. Assigning the raw SoSFEnum.class result to SoSFEnum<Models> is an unchecked
        // conversion.
        model = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(safeHandle, "model"), Models.class);
    }

}
