/*
 * Multi-valued bit-mask field whose values are typed by a Java enum that implements
 * IntegerValuedEnum. One constructor creates the native field, adds it to a container under a
 * given name and kind, and registers each enum constant's name and integer value under the enum's
 * simple name. setValuesBuffer hands a direct, native-order ByteBuffer to native code instead of
 * copying its integers.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.internal.SingleMemberClassAnnotation;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SoMFBitMask<EnumType extends Enum<EnumType> & IntegerValuedEnum> extends SoMFEnum<EnumType>
{

	@Deprecated
	public SoMFBitMask()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	
	protected SoMFBitMask(ConstructorCommand command, long nativeResourceHandle, Class<EnumType> enumTypeClass)
	{
		super(command, nativeResourceHandle, enumTypeClass);
		initializeFields();
	}
	
	protected SoMFBitMask(ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		initializeFields();
	}
	
	static native String getClassTypeId();

	private static native long ctorImpl();
	private static long ctorImplSync()
	{
        ObjectManager.globalLock.lock();
        try
        {
        	return ctorImpl();
        }
        finally
        {
        	ObjectManager.globalLock.unlock();
        }
	}

	
	private static native void setValuesBufferImpl(long field_handle, int length, Object valueBuffer);
	
	private static native void setEnumTypeNative(long nodeHandle, long fieldHandle, String enumName);
	
	private static native void addFieldToContainerNative(long containerNode, long fieldHandle, String fieldName, int nFieldsType);
	private static native void addEnumValueNative(long containerNode, String enumName, String enumDescriptionName, int enumValue);
	
	public SoMFBitMask(SoFieldContainer container,String fieldName,SoField.FieldTypes type, @SingleMemberClassAnnotation("@sharpen.remove")Class<EnumType> enum_class)
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
		m_enumTypeClass = enum_class;
		// A null container is sent as ZeroHandle. type.getValue() supplies the FieldTypes code,
		// for example 2 for EVENT_OUT.
		addFieldToContainerNative(this.getNativeResourceHandle().longValue(),container == null ? ZeroHandle : container.getNativeResourceHandle(), fieldName, type.getValue());
		
		String enumName = enum_class.getSimpleName();
		EnumType[] enumConstants = enum_class.getEnumConstants();
		
		// For FieldTypes.EVENT_OUT this calls addEnumValueNative(containerHandle, "FieldTypes",
		// "EVENT_OUT", 2). toString must return the declared constant name, because otherwise
		// Enum.valueOf throws IllegalArgumentException.
		for(EnumType c : enumConstants)
		{
			String enumConstantName = c.toString();
			EnumType constValue = Enum.valueOf(enum_class, enumConstantName);
			int enumConstantValue = ((IntegerValuedEnum)constValue).getValue();
			
			addEnumValueNative(container == null ? ZeroHandle : container.getNativeResourceHandle(), enumName, enumConstantName, enumConstantValue);			
		}
		
		// The enum type is bound to the field only when the container is an SoNode. Other
		// containers get the field and the enum values, but no setEnumTypeNative call.
		if(container != null && SoNode.class.isAssignableFrom(container.getClass()))
			setEnumTypeNative(this.getNativeResourceHandle(), container == null ? ZeroHandle : container.getNativeResourceHandle(), enumName);
		
	}
	
    /* We override setValuesBuffer from the super class 
     * to not copy integers from Java to native code, but share the buffer
     */
    @Override
    public void setValuesBuffer(ByteBuffer valueBuffer)
    {
    	// onSetValuesBuffer runs before the direct and byte-order checks and supplies the value
    	// count passed to native code.
    	int nValues = this.onSetValuesBuffer(valueBuffer);
    	
    	// Native code uses the buffer's memory without copying it, which needs a direct buffer in
    	// the platform's byte order. A heap buffer, or one in the other byte order, throws
    	// IllegalArgumentException.
    	if(!valueBuffer.isDirect())
    		throw new IllegalArgumentException("Not a direct buffer.");
    	if(!valueBuffer.order().equals(ByteOrder.nativeOrder()))
    		throw new IllegalArgumentException("Buffer endian different from native endian.");
    	
    	acquireLock(ObjectManager.globalLock);
		try
		{
			setValuesBufferImpl(getNativeResourceHandle(), nValues, valueBuffer);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
    }
}
