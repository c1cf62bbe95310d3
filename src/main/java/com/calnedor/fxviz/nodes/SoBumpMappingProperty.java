/*
 * A scene node (SoNode subclass) whose settings live in native fields, exposed as public Java
 * wrappers: two enum-valued fields and three boolean flags. The integer codes of the nested enums,
 * and of the deprecated int constants that mirror them, are read from native getters during class
 * initialization. isSupported asks the native side, under the global lock, whether this node type
 * is available.
 */
package com.calnedor.fxviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoBumpMappingProperty extends
		com.calnedor.inventor.nodes.SoNode {

	/**
	 * Codes come from native getters as the enum initializes, so ordinal() need not match
	 * getValue(); store or compare getValue(), and convert back with valueOf(int).
	 */
	public enum TextureFormats implements IntegerValuedEnum {
		HEIGHT_MAP(getHEIGHTMAP()), NORMAL_MAP(getNORMALMAP());

		private static native int getHEIGHTMAP();

		private static native int getNORMALMAP();

		@Deprecated
		public static TextureFormats fromValue(int value) {
			return valueOf(value);
		}

		public static TextureFormats valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(TextureFormats.class,
					value);
		}

		private TextureFormats(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Same pattern as TextureFormats; the native library must already be loaded when this enum
	 * first initializes, or its native getters throw UnsatisfiedLinkError.
	 */
	public enum NormalMapSpaces implements IntegerValuedEnum {
		TANGENT_SPACE(getTANGENTSPACE()), MODEL_SPACE(getMODELSPACE());

		private static native int getTANGENTSPACE();

		private static native int getMODELSPACE();

		@Deprecated
		public static NormalMapSpaces fromValue(int value) {
			return valueOf(value);
		}

		public static NormalMapSpaces valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(
					NormalMapSpaces.class, value);
		}

		private NormalMapSpaces(int val) {
			value = val;
		}

		private int value;

		public int getValue() {
			return value;
		}
	}

	/**
	 * Reading these statics calls the nested enums' private getters, which also initializes those
	 * enums when this class loads.
	 */
	@Deprecated
	public final static int TANGENT_SPACE = NormalMapSpaces.getTANGENTSPACE();
	@Deprecated
	public final static int MODEL_SPACE = NormalMapSpaces.getMODELSPACE();

	@Deprecated
	public final static int HEIGHT_MAP = TextureFormats.getHEIGHTMAP();
	@Deprecated
	public final static int NORMAL_MAP = TextureFormats.getNORMALMAP();

	static native String getClassTypeId();

	private native static long ctorImpl();

	/**
	 * Kept outside the constructor because the this(...) call below must be its first statement.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private native static boolean isSupportedImpl();

	public static boolean isSupported() {
		ObjectManager.globalLock.lock();
		try {
			return isSupportedImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public final SoSFEnum<NormalMapSpaces> normalMapSpace;

	public final SoSFEnum<TextureFormats> textureFormat;

	public final SoSFBool isShadowed;

	public final SoSFBool isEyeDistanceAttenuation;

	public final SoSFBool isOnlyClosestLightUsed;

	/**
	 * Each wrapper is looked up by the native field's name string, and those strings have to match
	 * the native node's field names; the enum fields also receive their enum class so the SoSFEnum
	 * wrapper is typed to it.
	 */
	protected SoBumpMappingProperty(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		normalMapSpace = ObjectManager.getManagedObjectFor(
				SoSFEnum.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "normalMapSpace")),
				NormalMapSpaces.class);
		textureFormat = ObjectManager.getManagedObjectFor(
				SoSFEnum.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "textureFormat")),
				TextureFormats.class);
		isShadowed = ObjectManager.getManagedObjectFor(
				SoSFBool.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "isShadowed")));
		isEyeDistanceAttenuation = ObjectManager.getManagedObjectFor(
				SoSFBool.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "isEyeDistanceAttenuation")));
		isOnlyClosestLightUsed = ObjectManager.getManagedObjectFor(
				SoSFBool.class, Long.valueOf(getFieldHandle(
						getNativeResourceHandle(), "isOnlyClosestLightUsed")));
	}

	public SoBumpMappingProperty() {
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance,
				ctorImplSync());
	}
}
