/*
 * Node holding one enum field, value, typed by the nested Bindings enum. The integer for each enum
 * constant is read from native code when the enum initializes, and ints map back to constants
 * through IntegerValuedEnumHelper. Construction follows the usual pattern: a native instance is
 * created under globalLock, and the protected constructor binds the field by name.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;

public class SoNormalBinding extends SoNode {
	private static native long                               ctorImpl();

	public final com.calnedor.inventor.fields.SoSFEnum<
		Bindings
	> value;
	static native String getClassTypeId();
	public SoNormalBinding() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
	protected SoNormalBinding(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
		// Bindings.class is passed as an extra argument so the SoSFEnum field is typed by this
		// enum. The string "value" must match the native field name.
		this.value = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "value"),
				SoNormalBinding.Bindings.class
		);
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}

	public enum Bindings implements IntegerValuedEnum{
		/**
		 * Each constant's integer comes from a native getter called during enum initialization, so
		 * the native implementations must be linked by then, or initialization fails.
		 */
		OVERALL(getOVERALL()),
		PER_PART(getPERPART()),
		PER_PART_INDEXED(getPERPARTINDEXED()),
		PER_FACE(getPERFACE()),
		PER_FACE_INDEXED(getPERFACEINDEXED()),
		PER_VERTEX(getPERVERTEX()),
		PER_VERTEX_INDEXED(getPERVERTEXINDEXED());
		private static native int getOVERALL();
		private static native int getPERPART();
		
		private static native int getPERPARTINDEXED();
		private static native int getPERFACE();
		private static native int getPERFACEINDEXED();
		private static native int getPERVERTEX();
		private static native int getPERVERTEXINDEXED();
		private int value;
		Bindings(int value) {
			this.value = value;
		}
		@Override
		public	int getValue() {
			return value;
		}
		@Deprecated
		public static SoNormalBinding.Bindings fromValue(int intVal){
			return SoNormalBinding.Bindings.valueOf(intVal);
		}

		/**
		 * Maps an int back to a constant through IntegerValuedEnumHelper; fromValue above only
		 * forwards here.
		 */
		public static SoNormalBinding.Bindings valueOf(int intVal) {
			return IntegerValuedEnumHelper.fromIntValue(SoNormalBinding.Bindings.class, intVal);
		}
	}
	/**
	 * These ints call the same native getters as the enum, so each equals the matching Bindings
	 * constant's getValue().
	 */
	@Deprecated public static final int OVERALL = Bindings.getOVERALL();
	@Deprecated public static final int PER_PART = Bindings.getPERPART();
	
	@Deprecated public static final int PER_PART_INDEXED = Bindings.getPERPARTINDEXED();
	@Deprecated public static final int PER_FACE = Bindings.getPERFACE();
	@Deprecated public static final int PER_FACE_INDEXED = Bindings.getPERFACEINDEXED();
	@Deprecated public static final int PER_VERTEX = Bindings.getPERVERTEX();
	@Deprecated public static final int PER_VERTEX_INDEXED = Bindings.getPERVERTEXINDEXED();
}
