/*
 * Java-side wrapper for an abstract native slice shape node. The protected constructor passes the
 * native handle up to SoVolumeShape, calls initializeFields, then binds each public field to a
 * managed wrapper looked up by the native field's name. AlphaUses maps native integer constants to
 * Java enum constants, and the deprecated int constants read the same native getters.
 */
package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFNode;

public abstract class SoSlice extends SoVolumeShape { 

	static native String getClassTypeId();

	public final SoSFBool enableBumpMapping;
	public final SoSFFloat bumpScale;
	public final SoSFNode alternateRep;
	/**
	 * Each constant's number comes from a native getter while the enum class initializes, so the
	 * native library must already be loaded when AlphaUses is first used.
	 */
	public enum AlphaUses implements IntegerValuedEnum 
	{
		ALPHA_AS_IS(getALPHAASIS ()),
		ALPHA_OPAQUE(getALPHAOPAQUE ()),
		ALPHA_BINARY(getALPHABINARY ());

		private static native int getALPHAOPAQUE ();

		private static native int getALPHAASIS ();

		private static native int getALPHABINARY ();

		private int value;

		private AlphaUses (int value)
		{
			this.value = value;
		}

		/**
		 * @deprecated
		 * @see #valueOf(int)
		 *
		 * @param value - enum numeric value that needs to be converted.
		 * @return enum that corresponds to the given numeric value.
		 */
		@Deprecated
		public static AlphaUses fromValue(int value) { 
				// Delegates to valueOf(int), so the deprecated and current lookups always give the
				// same constant.
				return AlphaUses.valueOf(value); 
		}

		/**
		 * converts numerical enum value to AlphaUses
		 * @param value - numerical value to be converted.
		 * @return - converted numerical value to AlphaUses
		 */
		public static AlphaUses valueOf(int value) { 
				// IntegerValuedEnumHelper resolves the number against AlphaUses, including what
				// happens when no constant has that value.
				return IntegerValuedEnumHelper.fromIntValue(AlphaUses.class, value);
		}


		@Override
		public int getValue() {
			// Returns the native number captured at enum initialization, not the ordinal.
			return this.value;
		}
	}

	/**
	 * @deprecated
	 * @see AlphaUses
	 */
	@Deprecated
	public static final int ALPHA_AS_IS = AlphaUses.getALPHAASIS();
	/**
	 * @deprecated
	 * @see AlphaUses
	 */
	@Deprecated
	public static final int ALPHA_OPAQUE = AlphaUses.getALPHAOPAQUE();
	/**
	 * @deprecated
	 * @see AlphaUses
	 */
	@Deprecated
	public static final int ALPHA_BINARY = AlphaUses.getALPHABINARY();

	/**
	 * Typed to AlphaUses because the constructor passes AlphaUses.class when it creates this
	 * wrapper.
	 */
	public final SoSFEnum<AlphaUses> alphaUse;
	public final SoSFBool useRGBA;
	public final SoSFBool largeSliceSupport;


	protected  SoSlice(Inventor.ConstructorCommand command, long nativeObjectHandle) {
		super(command, nativeObjectHandle);

		// initializeFields runs before any getFieldHandle lookup below. Each lookup string must
		// match the native field name exactly.
		initializeFields();
		this.enableBumpMapping = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "enableBumpMapping"));
		this.bumpScale = ObjectManager.getManagedObjectFor(SoSFFloat.class,this.getFieldHandle(this.getNativeResourceHandle(), "bumpScale"));
		this.alternateRep = ObjectManager.getManagedObjectFor(SoSFNode.class,this.getFieldHandle(this.getNativeResourceHandle(), "alternateRep"));
		// Unlike the other fields, the enum wrapper needs AlphaUses.class as an extra argument so
		// it knows which enum to convert values to.
		this.alphaUse = ObjectManager.getManagedObjectFor(SoSFEnum.class,this.getFieldHandle(this.getNativeResourceHandle(), "alphaUse"), AlphaUses.class);
		this.useRGBA = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "useRGBA"));
		this.largeSliceSupport = ObjectManager.getManagedObjectFor(SoSFBool.class,this.getFieldHandle(this.getNativeResourceHandle(), "largeSliceSupport"));
	}
}
