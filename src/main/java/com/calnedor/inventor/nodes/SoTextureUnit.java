/*
 * Wraps a native texture-unit node with a unit field, a deprecated mappingMethod field, and a
 * static query for the maximum texture unit. MappingMethods takes its integer values from native
 * getters when the enum initializes. The deprecated int constants call those same getters.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.misc.SoState;

public class SoTextureUnit extends SoNode {
	public enum MappingMethods implements IntegerValuedEnum {
		BUMP_MAPPING(getBUMPMAPPING()),
		IMAGE_MAPPING(getIMAGEMAPPING());
		private static native int getIMAGEMAPPING();
		private static native int getBUMPMAPPING();
		@Deprecated
		public static MappingMethods fromValue(int value) { return valueOf(value); }
		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper, and
		 * fromValue only delegates here.
		 */
		public static MappingMethods valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(MappingMethods.class, value); }
		private int value;
		/**
		 * value is set once per constant, from the native getter passed in the constant's
		 * declaration.
		 */
		MappingMethods(int value) { this.value = value; }
		@Override
		public int getValue(){ return value; }
	}
	/**
	 * Calling MappingMethods.getBUMPMAPPING initializes the enum first, so its native methods must
	 * already be linkable when SoTextureUnit's static fields are set.
	 */
	@Deprecated
	public static final int BUMP_MAPPING = MappingMethods.getBUMPMAPPING();
	@Deprecated
	public static final int IMAGE_MAPPING = MappingMethods.getIMAGEMAPPING();
	@Deprecated
	public final SoSFEnum<MappingMethods> mappingMethod;
	public final SoSFUInt32 unit;
	static native String getClassTypeId();
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native int getMaxTextureUnitImpl(long state);
	/**
	 * Sends a null SoState, which the overload below turns into Inventor.ZeroHandle.
	 */
	public static int getMaxTextureUnit() {
		return getMaxTextureUnit((SoState)null);}
	/**
	 * The state's handle is read inside the global lock. A null state is sent as
	 * Inventor.ZeroHandle instead of causing a NullPointerException.
	 */
	public static int getMaxTextureUnit(SoState state) {
		ObjectManager.globalLock.lock();
		try {
			return getMaxTextureUnitImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public SoTextureUnit() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
protected SoTextureUnit(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
		// mappingMethod passes MappingMethods.class alongside its handle, while unit needs only
		// the handle.
		mappingMethod = ObjectManager.<SoSFEnum<MappingMethods>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "mappingMethod"), MappingMethods.class);
		unit = ObjectManager.<SoSFUInt32>getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "unit"));
	}
}
