/*
 * Wraps a native circular extrusion node and exposes its radius, active section and spine
 * simplification mode as managed field wrappers bound by name in the constructor. The public
 * no-argument constructor creates the native instance under ObjectManager.globalLock and then
 * hands its handle to the protected constructor.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoCircularExtrusion extends SoBaseExtrusion {
	/**
	 * Both codes are read from native getters at class initialisation, and the deprecated int
	 * constants below call the same getters.
	 */
	public enum SpineSimplificationModes implements IntegerValuedEnum {
		DEFAULT(getDEFAULT()),
		RESPECT_MATERIALS(getRESPECTMATERIALS());

		private native static int getRESPECTMATERIALS();

		private native static int getDEFAULT();

		SpineSimplificationModes(int value) {
			this.value = value;
		}

		@Deprecated
		public static SpineSimplificationModes fromValue(int value) {
			return valueOf(value);
		}

		public static SpineSimplificationModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(SpineSimplificationModes.class, value);
		}

		private int value;
		public int getValue() {
			return value;
		}

	}

	@Deprecated
	public final static int DEFAULT = SpineSimplificationModes.getDEFAULT();
	@Deprecated
	public final static int RESPECT_MATERIALS = SpineSimplificationModes.getRESPECTMATERIALS();

	public final SoSFFloat radius;
	public final SoSFVec2f activeSection;
	public final SoSFEnum<SpineSimplificationModes> spineSimplificationMode;

	protected SoCircularExtrusion(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();

		radius = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "radius"));
		activeSection = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "activeSection"));
		// The field is fetched through the raw SoSFEnum class plus the enum class, hence the
		// unchecked generic cast.
		spineSimplificationMode = (SoSFEnum<SoCircularExtrusion.SpineSimplificationModes>) ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "spineSimplificationMode"), SoCircularExtrusion.SpineSimplificationModes.class);
	
	}
	native static String getClassTypeId();

	public SoCircularExtrusion() {
	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
}
	private static native long ctorImpl();
	/**
	 * This helper must be static because it runs inside the this(...) argument, before the
	 * instance exists; the lock is released in finally even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
