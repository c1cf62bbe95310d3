package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFVec3f;

/**
 *  Group node that replicates its children in an array pattern.
 */
public class SoArray extends SoGroup 
{

    /**
     * Position of the origin relative to the array.
     */
    public enum Origins implements IntegerValuedEnum {

        /**
         * Origin values come from native code and can differ from the declaration order.
         */
        FIRST(getFIRST()),
        CENTER(getCENTER()),
        LAST(getLAST());

        Origins(int _value)
        {
            this.value = _value;
        }

        private int value;

        @Override
        public int getValue()
        {
            return value;
        }

        @Deprecated
        public static Origins fromValue(int value)
        {
            return valueOf(value);
        }

        public static Origins valueOf(int value)
        {
            return IntegerValuedEnumHelper.<Origins>fromIntValue(Origins.class, value);
        }

        private static native int getFIRST();
        private static native int getCENTER();
        private static native int getLAST();
    }

    /**
     * Deprecated int forms that equal Origins.getValue() for each constant.
     */
    @Deprecated
    public static final int FIRST = Origins.getFIRST();
    @Deprecated
    public static final int CENTER = Origins.getCENTER();
    @Deprecated
    public static final int LAST = Origins.getLAST();

    /**
     * Internal Open Inventor class type identifier
     */
    static native String getClassTypeId();

    /**
     * Creates the native node.
     */
    private static native long ctorImpl();
    /**
     * Builds the native group while holding the global lock, released in finally.
     */
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally { ObjectManager.globalLock.unlock(); }
    }

    /**
     * Wraps a native node handle and binds its fields.
     * @param handle The opaque native handle of the object
     */
    protected SoArray(Inventor.ConstructorCommand cmd, long handle)
    {
        super(cmd, handle);
        initializeFields();
        
        // The counts are short fields and the separations are vector fields, one of each per
        // direction; each name must match the native field exactly.
        this.numElements1 = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(this.getNativeResourceHandle(), "numElements1"));
        this.numElements2 = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(this.getNativeResourceHandle(), "numElements2"));
        this.numElements3 = ObjectManager.<SoSFShort>getManagedObjectFor(SoSFShort.class, getFieldHandle(this.getNativeResourceHandle(), "numElements3"));
        this.separation1 = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "separation1"));
        this.separation2 = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "separation2"));
        this.separation3 = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(this.getNativeResourceHandle(), "separation3"));
        // Origins.class lets the field wrapper turn native integers into Origins values.
        this.origin = ObjectManager.<SoSFEnum<Origins>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "origin"), Origins.class);
    }

    public SoArray()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Number of elements along the first direction.
     */
    public final SoSFShort                 numElements1;


    /**
     * Number of elements along the second direction.
     */
    public final SoSFShort                 numElements2;


    /**
     * Number of elements along the third direction.
     */
    public final SoSFShort                 numElements3;


    /**
     * Separation between elements along the first direction.
     */
    public final SoSFVec3f                 separation1;


    /**
     * Separation between elements along the second direction.
     */
    public final SoSFVec3f                 separation2;


    /**
     * Separation between elements along the third direction.
     */
    public final SoSFVec3f                 separation3;


    /**
     * Position of the origin relative to the array.
     */
    public final SoSFEnum<Origins>                 origin;

}
