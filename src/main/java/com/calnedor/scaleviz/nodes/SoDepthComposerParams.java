/*
 * Wraps a native node with a depth bits setting and a hull optimization flag. It has no public
 * constructor, so Java instances come only from wrapping an existing native handle. The depthBits
 * field is bound with DepthBitsType as its enum class, so it is read and written as DepthBitsType
 * values.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.nodes.SoNode;

public class SoDepthComposerParams extends SoNode
{
	static native String getClassTypeId();

	protected SoDepthComposerParams(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
		this.depthBits = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "depthBits"), DepthBitsType.class);
		this.hullOptimization = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "hullOptimization"));
	}

	/**
	 * Codes come from native getters at enum initialization; valueOf turns a native code back into
	 * a constant, and fromValue only forwards to it.
	 */
	public static enum DepthBitsType implements IntegerValuedEnum {
		AUTO(getAUTO()),
		DEPTH_16(getDEPTH16()),
		DEPTH_32(getDEPTH32());

		private int value;

		DepthBitsType(final int value) {
			this.value = value;
		}

		@Deprecated
		public static DepthBitsType fromValue(final int value) {
			return valueOf(value);
		}

		public static DepthBitsType valueOf(final int value) {
			return IntegerValuedEnumHelper.fromIntValue(DepthBitsType.class, value);
		}

		private static native int getAUTO();
		private static native int getDEPTH16();
		private static native int getDEPTH32();

		@Override
		public int getValue() { return value; }

	}

	// ========== FIELDS ==========

	@Deprecated
	public final static int AUTO = DepthBitsType.getAUTO();
	/**
	 * These deprecated ints call the same getters, so DEPTH_16 equals
	 * DepthBitsType.DEPTH_16.getValue().
	 */
	@Deprecated
	public final static int DEPTH_16 = DepthBitsType.getDEPTH16();
	@Deprecated
	public final static int DEPTH_32 = DepthBitsType.getDEPTH32();
	public final SoSFEnum<DepthBitsType> depthBits;
	public final SoSFBool hullOptimization;

}
