/*
 * Wraps a native shader parameter node that exposes a binding point, a buffer and a buffer type as
 * field wrappers. The single enum constant takes its integer from a native getter, as does the
 * deprecated int constant. Both therefore depend on that native method being linked before the
 * enum class initializes. Construction takes the global lock only around the native constructor
 * call, and the fields are bound afterwards in the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBufferObject;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public  class SoShaderParameterBufferObject extends SoShaderParameter {
	
	static native String getClassTypeId();
	

	
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoShaderParameterBufferObject.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Each constant stores the native integer it was built with. valueOf(int) overloads the
	 * implicit valueOf(String) and leaves the int-to-constant lookup to IntegerValuedEnumHelper.
	 */
	public enum BufferTypes implements IntegerValuedEnum {
		SHADER_STORAGE_BUFFER(BufferTypes.getSHADERSTORAGEBUFFER()),

		;
			
		private int value;
		
		private static native int getSHADERSTORAGEBUFFER();
		
		
		BufferTypes(int value) {
			this.value = value;
		}
		
		@Deprecated
		public static BufferTypes fromValue(int value) {
			return BufferTypes.valueOf(value);
		}

		public static BufferTypes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(BufferTypes.class, value);
		}

		public int getValue() { 
			return this.value;
		}
			
	};

	
	/** @deprecated use enum class value instead. */
	@Deprecated public static final int SHADER_STORAGE_BUFFER = BufferTypes.getSHADERSTORAGEBUFFER();
	
	public final SoSFInt32 bindingPoint;
	public final SoSFBufferObject buffer;
	public final SoSFEnum<BufferTypes> bufferType;
	
	protected SoShaderParameterBufferObject(Inventor.ConstructorCommand cmd, long objectHandle) {
		super(cmd, objectHandle);

		this.initializeFields();
		
		bindingPoint = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "bindingPoint"));
		buffer = ObjectManager.getManagedObjectFor(SoSFBufferObject.class, getFieldHandle(this.getNativeResourceHandle(), "buffer"));
		// Unlike the other two fields, the enum field passes BufferTypes.class as an extra
		// argument, matching its declared generic type.
		bufferType = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "bufferType"), BufferTypes.class);
		

	}




	public SoShaderParameterBufferObject() {
		this(Inventor.ConstructorCommand.CreateInstance, SoShaderParameterBufferObject.ctorImplSync());
	}
	
}
