/*
 * Wraps a native separator node configured through seven native fields (modes, targets, layers,
 * clearTargets, antialiasingQuality, size, enableFragmentsQuery), each bound by name in the
 * protected constructor. The Attachments and ModeType enums take their integer values from native
 * getters when each enum is initialized. The deprecated int constants at the end call the same
 * getters, so both forms carry identical numbers. isSupported is a static check that needs no
 * node, while getRasterizedSamplesCount queries a live instance, and both hold
 * ObjectManager.globalLock for the native call.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFEnum;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2i32;
import com.calnedor.inventor.misc.SoState;

public class SoRenderToTarget extends SoSeparator {

	public enum Attachments implements IntegerValuedEnum {
		/**
		 * Each constant's value comes from a native getter during enum initialization, so the
		 * native library must already be loaded when Attachments is first used, or class
		 * initialization fails.
		 */
		COLOR0(getCOLOR0()),
		COLOR1(getCOLOR1()),
		COLOR2(getCOLOR2()),
		COLOR3(getCOLOR3()),
		COLOR4(getCOLOR4()),
		COLOR5(getCOLOR5()),
		COLOR6(getCOLOR6()),
		COLOR7(getCOLOR7()),
		COLOR8(getCOLOR8()),
		COLOR9(getCOLOR9()),
		COLOR10(getCOLOR10()),
		COLOR11(getCOLOR11()),
		COLOR12(getCOLOR12()),
		COLOR13(getCOLOR13()),
		COLOR14(getCOLOR14()),
		COLOR15(getCOLOR15()),
		DEPTH(getDEPTH()),
		STENCIL(getSTENCIL()),
		LAST_ENTRY(getLASTENTRY());

		private int value;

		Attachments(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Deprecated
		public static Attachments fromValue(int value) {
			return valueOf(value);
		}

		/**
		 * Overloads the built-in valueOf(String) with a lookup by integer value through
		 * IntegerValuedEnumHelper; the deprecated fromValue only forwards here.
		 */
		public static Attachments valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Attachments.class, value);
		}

		private static native int getSTENCIL();
		private static native int getDEPTH();
		private static native int getLASTENTRY();
		private static native int getCOLOR15();
		private static native int getCOLOR0();
		private static native int getCOLOR1();
		private static native int getCOLOR2();
		private static native int getCOLOR3();
		private static native int getCOLOR4();
		private static native int getCOLOR5();
		private static native int getCOLOR6();
		private static native int getCOLOR7();
		private static native int getCOLOR8();
		private static native int getCOLOR9();
		private static native int getCOLOR10();
		private static native int getCOLOR11();
		private static native int getCOLOR12();
		private static native int getCOLOR13();
		private static native int getCOLOR14();
	}

	public enum ModeType implements IntegerValuedEnum {
		/**
		 * Same pattern as Attachments: values are fetched from native code at initialization and
		 * mapped back by valueOf(int).
		 */
		AUTO(getAUTO()),
		INTERNAL(getINTERNAL()),
		TARGET_COPY(getTARGETCOPY()),
		NONE(getNONE());

		private int value;

		ModeType(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Deprecated
		public static ModeType fromValue(int value) {
			return valueOf(value);
		}

		public static ModeType valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ModeType.class, value);
		}
		
		private static native int getAUTO();
		private static native int getINTERNAL();
		private static native int getTARGETCOPY();
		private static native int getNONE();
	}

	static native String getClassTypeId();
	
	private static native boolean isSupportedImpl(long state);
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	private static native int getRasterizedSamplesCountImpl(long handle);

	protected SoRenderToTarget(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// ModeType.class is passed along so the multi-value enum field is typed to ModeType; every
		// field name string here must match the native field name.
		modes = ObjectManager.<SoMFEnum<ModeType>>getManagedObjectFor(SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "modes"), ModeType.class);
		targets = ObjectManager.<SoMFNode>getManagedObjectFor(SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "targets"));
		layers = ObjectManager.<SoMFInt32>getManagedObjectFor(SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "layers"));
		clearTargets = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "clearTargets"));
		antialiasingQuality = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "antialiasingQuality"));
		size = ObjectManager.<SoSFVec2i32>getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "size"));
		enableFragmentsQuery = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableFragmentsQuery"));
	}

	public SoRenderToTarget() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public static boolean isSupported() {
		// The cast selects the SoState overload, which sends the null state to native code as
		// ZeroHandle.
		return isSupported((SoState)null);
	}

	public static boolean isSupported(SoState state) {
		// Static, so there is no instance for acquireLock; the global lock is taken directly, as
		// in ctorImplSync.
		ObjectManager.globalLock.lock();
		try {
			return isSupportedImpl(state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public int getRasterizedSamplesCount() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getRasterizedSamplesCountImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * These final fields are assigned in the protected constructor, and the public constructor
	 * reaches it through this(...), so every construction path sets each one exactly once.
	 */
	public final SoMFEnum<ModeType> modes;
	public final SoMFNode targets;
	public final SoMFInt32 layers;
	public final SoSFBool clearTargets;
	public final SoSFFloat antialiasingQuality;
	public final SoSFVec2i32 size;
	public final SoSFBool enableFragmentsQuery;

	/**
	 * Calls the same native getter as Attachments.COLOR0, so this constant equals
	 * Attachments.COLOR0.getValue(); the same holds for each attachment constant below.
	 */
	@Deprecated
	public static final int COLOR0 = Attachments.getCOLOR0();
	@Deprecated
	public static final int COLOR1 = Attachments.getCOLOR1();
	@Deprecated
	public static final int COLOR2 = Attachments.getCOLOR2();
	@Deprecated
	public static final int COLOR3 = Attachments.getCOLOR3();
	@Deprecated
	public static final int COLOR4 = Attachments.getCOLOR4();
	@Deprecated
	public static final int COLOR5 = Attachments.getCOLOR5();
	@Deprecated
	public static final int COLOR6 = Attachments.getCOLOR6();
	@Deprecated
	public static final int COLOR7 = Attachments.getCOLOR7();
	@Deprecated
	public static final int COLOR8 = Attachments.getCOLOR8();
	@Deprecated
	public static final int COLOR9 = Attachments.getCOLOR9();
	@Deprecated
	public static final int COLOR10 = Attachments.getCOLOR10();
	@Deprecated
	public static final int COLOR11 = Attachments.getCOLOR11();
	@Deprecated
	public static final int COLOR12 = Attachments.getCOLOR12();
	@Deprecated
	public static final int COLOR13 = Attachments.getCOLOR13();
	@Deprecated
	public static final int COLOR14 = Attachments.getCOLOR14();
	@Deprecated
	public static final int COLOR15 = Attachments.getCOLOR15();
	@Deprecated
	public static final int DEPTH = Attachments.getDEPTH();
	@Deprecated
	public static final int STENCIL = Attachments.getSTENCIL();
	@Deprecated
	public static final int LAST_ENTRY = Attachments.getLASTENTRY();
	/**
	 * ModeType counterparts, each equal to the matching ModeType constant's getValue().
	 */
	@Deprecated
	public static final int AUTO = ModeType.getAUTO();
	@Deprecated
	public static final int INTERNAL = ModeType.getINTERNAL();
	@Deprecated
	public static final int TARGET_COPY = ModeType.getTARGETCOPY();
	@Deprecated
	public static final int NONE = ModeType.getNONE();

}
