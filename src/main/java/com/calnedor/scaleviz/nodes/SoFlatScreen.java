/*
 * Screen node that adds tiling, soft edge, viewport, per-side overlap and camera mode settings on
 * top of the fields bound by SoBaseScreen. The public constructor creates the native object under
 * the global lock. The protected one first lets SoBaseScreen bind its seven fields, then binds
 * eleven more by native field name through ObjectManager.
 */
package com.calnedor.scaleviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFVec2f;
import com.calnedor.inventor.fields.SoSFVec4f;

public class SoFlatScreen extends SoBaseScreen
{
	private static native long ctorImpl();
	private static final long ctorImplSync() {
		final long result;
		ObjectManager.globalLock.lock();
		try {
			result = ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
		return result;
	}


	static native String getClassTypeId();


	// ========== CONSTRUCTOR/S ==========

	protected SoFlatScreen(final ConstructorCommand command, final long rawHandle) {
		super(command, rawHandle);
		initializeFields();
		// Binding happens after super, so the inherited fields are already set when these lookups
		// run; each string must name a field on the native node.
		this.tileOrigin = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "tileOrigin"));
		this.tileSize = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "tileSize"));
		// The four-component soft edge values use SoSFVec4f, while the four overlap fields below
		// are separate single floats.
		this.softEdgeOverlap = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "softEdgeOverlap"));
		this.softEdgeGamma = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "softEdgeGamma"));
		this.view = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "view"));
		this.viewport = ObjectManager.getManagedObjectFor(SoSFVec4f.class, getFieldHandle(getNativeResourceHandle(), "viewport"));
		this.rightOverlap = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rightOverlap"));
		this.leftOverlap = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "leftOverlap"));
		this.topOverlap = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "topOverlap"));
		this.bottomOverlap = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "bottomOverlap"));
		// cameraMode is bound with CameraModes as its enum class, so it holds CameraModes values
		// rather than raw ints.
		this.cameraMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "cameraMode"), CameraModes.class);
	}

	/**
	 * Creates the native object under the global lock before the protected constructor binds its
	 * fields.
	 */
	public SoFlatScreen() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }

	/**
	 * Enum codes are read from native getters once, when the enum initializes; valueOf maps a
	 * native code back to its constant and fromValue forwards to it.
	 */
	public static enum CameraModes implements IntegerValuedEnum {
		MONOSCOPIC(getMONOSCOPIC()),
		LEFT_VIEW(getLEFTVIEW()),
		RIGHT_VIEW(getRIGHTVIEW());

		private int value;

		CameraModes(final int value) {
			this.value = value;
		}

		@Deprecated
		public static CameraModes fromValue(final int value) {
			return valueOf(value);
		}

		public static CameraModes valueOf(final int value) {
			return IntegerValuedEnumHelper.fromIntValue(CameraModes.class, value);
		}

		private static native int getMONOSCOPIC();
		private static native int getLEFTVIEW();
		private static native int getRIGHTVIEW();

		@Override
		public int getValue() { return value; }

	}

	// ========== FIELDS ==========

	public final SoSFVec2f tileOrigin;
	public final SoSFVec2f tileSize;
	public final SoSFVec4f softEdgeOverlap;
	public final SoSFVec4f softEdgeGamma;
	public final SoSFString view;
	public final SoSFVec4f viewport;
	public final SoSFFloat rightOverlap;
	public final SoSFFloat leftOverlap;
	public final SoSFFloat topOverlap;
	public final SoSFFloat bottomOverlap;
	@Deprecated
	public final static int MONOSCOPIC = CameraModes.getMONOSCOPIC();
	/**
	 * The deprecated int constants read the same native getters, so LEFT_VIEW equals
	 * CameraModes.LEFT_VIEW.getValue().
	 */
	@Deprecated
	public final static int LEFT_VIEW = CameraModes.getLEFTVIEW();
	@Deprecated
	public final static int RIGHT_VIEW = CameraModes.getRIGHTVIEW();
	public final SoSFEnum<CameraModes> cameraMode;

}
