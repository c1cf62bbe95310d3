/*
 * Wraps a native single-value bit-mask field whose allowed flags come from a Java enum that also
 * reports an integer for each constant. Each constructor gets a native handle, either supplied by
 * the caller or created by ctorImplSync under ObjectManager.globalLock, and passes it to the
 * SoSFEnum superclass before initializeFields runs. The container constructor then registers three
 * things with native code, in this order: the field, the enum's name/value pairs and, for node
 * containers, the binding of the field to the enum type.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SingleMemberClassAnnotation;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

 public class SoSFBitMask  <EnumType extends java.lang.Enum<EnumType>& IntegerValuedEnum> extends  SoSFEnum<EnumType>
{
    protected SoSFBitMask(Inventor.ConstructorCommand cmd, long resourceHandle, Class<EnumType> enumTypeClass){
        super(cmd, resourceHandle, enumTypeClass);
        initializeFields();
    }

    // Creates the native instance while holding the global lock.
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long ctorImpl();

    /**
     * Unlike the constructor above, this chain passes no enum class up, so the container
     * constructor assigns m_enumTypeClass itself after calling it.
     */
    protected SoSFBitMask(Inventor.ConstructorCommand cmd, long resourceHandle){
        super(cmd, resourceHandle);
        initializeFields();
    }

    native static String getClassTypeId();

    @Deprecated
    public SoSFBitMask(){
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    private static native void addEnumValueNative(long containerHandle, String enumTypeName, String name, int value);

    private static native void setEnumTypeNative(long fieldHandle, long containerHandle, String name);

    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int fieldType, int defaultValue);

//    
//	 Declare a SoSFBitMask field, to be put into fields.
//	 
//	 The values of bitMaskEnum are registered with the container.
    
    public SoSFBitMask(SoFieldContainer container, String fieldName, FieldTypes type, @SingleMemberClassAnnotation("@sharpen.remove") Class<EnumType> bitMaskEnum, EnumType defaultVal) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
        // Stores the enum class in the inherited field, because the constructor chained just above
        // was not given it.
        this.m_enumTypeClass = bitMaskEnum;

        // A null container becomes Inventor.ZeroHandle, and that handle is then used both for the
        // field registration and for each enum value registration.
        long containerResourceHandle = container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle();
        // The default is cast and read while the arguments are built, so a null defaultVal throws
        // NullPointerException after the native field has already been created.
        addFieldToContainerNative(getNativeResourceHandle(),
            containerResourceHandle,
            fieldName,
            type.getValue(),
            ((IntegerValuedEnum)defaultVal).getValue());

        String enumTypeName = bitMaskEnum.getSimpleName();
        // Makes one native call per constant, in declaration order: for constants A=1, B=2 and C=4
        // this makes three calls, each tagged with the enum's simple name.
        for (EnumType value : bitMaskEnum.getEnumConstants()) {
            String valueName = value.toString();
            int valueToAdd = ((IntegerValuedEnum)Enum.valueOf(bitMaskEnum, valueName)).getValue();

            addEnumValueNative(containerResourceHandle, enumTypeName, valueName, valueToAdd);
        }

        // Binds the field to the enum type only when the container is an SoNode or a subclass of
        // it; a null or non-node container gets just the registrations above.
        if (container != null && SoNode.class.isAssignableFrom(container.getClass())) {
            setEnumTypeNative(getNativeResourceHandle(), containerResourceHandle, enumTypeName);
        }
    }
}
