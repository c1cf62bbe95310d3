/*
 * Wraps a native enum-valued field, converting between Java enum constants that implement
 * IntegerValuedEnum and the integer the native field stores. Each value accessor holds
 * ObjectManager.globalLock around its native call. The container constructor creates the native
 * field, adds it to the container with the initial integer, registers every constant of the enum
 * class under the class's simple name, and binds that enum type to the field only when the
 * container is an SoNode. The typed getValue(cls) reads the native integer and maps it back to a
 * constant.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SingleMemberClassAnnotation;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

public class SoSFEnum<EnumType extends Enum<EnumType> & IntegerValuedEnum> extends SoSField
    {
        /**
         * Set only by the constructors that take a class; the two-argument constructor and the
         * deprecated default constructor leave it null.
         */
        protected Class<EnumType> m_enumTypeClass;
        protected SoSFEnum(Inventor.ConstructorCommand cmd, long p, Class<EnumType> cls) {
            super(cmd, p);
            initializeFields();
            m_enumTypeClass = cls;
    }

    /**
     * The class is passed in explicitly rather than read from m_enumTypeClass, so this also works
     * on instances built without a class.
     */
    public EnumType getValue(final @SingleMemberClassAnnotation("@sharpen.remove") Class<EnumType> cls) {
    	return IntegerValuedEnumHelper.fromIntValue(cls, getValue());
    }
    
    /**
     * Stores the constant's integer through setValue(int); a null value throws
     * NullPointerException on the getValue call.
     */
    public void setValue(final EnumType value) {
    	 setValue(((IntegerValuedEnum)value).getValue());
    }

    /*
     * Native methods
     */
    private static native boolean equalsImpl(long thisO, long o);




    private static native void addFieldToContainerNative(long field, long container, String fieldName, int type, int initValue);
    /**
     * Takes the container handle, not the field handle, so enum names are registered on the
     * container.
     */
    private static native void addEnumValueNative(long container, String enumName, String valueName, int value);
    private static native void setEnumTypeNative(long field, long container, String enumName);
    private static native int getValueImpl(long thisO);
    private static native void setValueImpl(long thisO, int o);
    private static native long getValueSizeImpl(long thisO);
    private static native long ctorImpl();
    private static native void setValueImpl1(long thisO, String value);
    /**
     * Runs before any instance exists, because it is evaluated inside this(...), so it locks the
     * global lock directly instead of using the instance method acquireLock.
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

    /*
     * Inventor constructor
     */
    protected SoSFEnum(Inventor.ConstructorCommand cmd, long p) {
        super(cmd, p);
        initializeFields();
        }

    /**
     * Default constructor
     */
    @Deprecated
    
    public SoSFEnum()
        {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        }

    /**
     * Adds field to container object.<br>
     * 
     * @param container an SoFieldContainer instance where to append this field or NULL when used as parameter.
     * @param name the field name
     * @param fieldType one of the supported SoField.FieldType values
     * @param cls the enum class whose values are registered
     * @param v the initial value
     */
    public SoSFEnum(SoFieldContainer container, String name, FieldTypes fieldType, @SingleMemberClassAnnotation("@sharpen.remove") Class<EnumType> cls, EnumType v) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        m_enumTypeClass = cls;
        // The initial value crosses to native code as its integer; a null v throws
        // NullPointerException here, after the native field has already been created.
        addFieldToContainerNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), name, fieldType.getValue(), ((IntegerValuedEnum)v).getValue());
        String enumName = cls.getSimpleName();
        EnumType[] enumValues = cls.getEnumConstants();
        for (EnumType d : enumValues)
             {
             String valueName = d.toString();
             // Each constant is looked up again by its toString text, and its integer is
             // registered; for example, a constant whose getValue returns 2 is registered as
             // (enumName, that text, 2).
             int value = ((IntegerValuedEnum)Enum.valueOf(cls, valueName)).getValue();
             // With a null container, the values are registered against Inventor.ZeroHandle.
             addEnumValueNative(container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), enumName, valueName, value);
             }

        if (container != null && SoNode.class.isAssignableFrom(container.getClass()))
           setEnumTypeNative(getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(), enumName);
        }

     static native String getClassTypeId();
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any SoSFEnum whatever its enum type, since the type argument is erased; equality
        // is decided by the native fields.
        if (o instanceof SoSFEnum) {
            SoSFEnum<EnumType> t = (SoSFEnum<EnumType>)o;
            acquireLock(ObjectManager.globalLock);
            try {
                return equalsImpl(getNativeResourceHandle(), t.getNativeResourceHandle());
            }
            finally {
                releaseLock(ObjectManager.globalLock);
            }
        }
        return false;
        }

    /**
     * The name string is handed to native code unchanged, with no check in Java against the enum
     * constants.
     */
    public void setValue(String value)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl1(getNativeResourceHandle(), value);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    /**
     * Returns field value size in bytes.
     * 
     * @return field value size in bytes.
     */
    public long getValueSize()
        {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueSizeImpl(getNativeResourceHandle());
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }

    /**
     * Returns the field's value.
     * 
     * @return the field's value.
     */
    public int getValue()
        {
        acquireLock(ObjectManager.globalLock);
        try {
            return getValueImpl(getNativeResourceHandle());
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }


    /**
     * The integer is passed through without checking that it matches a registered constant.
     */
    public void setValue(int newValue)
        {
        acquireLock(ObjectManager.globalLock);
        try {
            setValueImpl(getNativeResourceHandle(), newValue);
            }
        finally {
            releaseLock(ObjectManager.globalLock);
            }
        }
    }
