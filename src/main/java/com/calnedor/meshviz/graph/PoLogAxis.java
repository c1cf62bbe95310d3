/*
 * Wraps a native logarithmic-axis node. Constructors call one of three native factories, each
 * under ObjectManager.globalLock: plain, with an optional decade list, or with min and max bounds
 * plus the list. The protected constructor then binds the nine public field objects to the node's
 * native fields of the same names. Four enums turn native integer codes, read at class
 * initialization, into Java constants, and deprecated int constants mirror those codes. getLogGrad
 * and getMultFactor read graduation and multiplication-factor settings through native calls that
 * fill one-slot output arrays. They convert the codes back to enums and pack the results into the
 * GradAttributes and MultFactor holders.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.fields.SoMFUShort;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFString;
import com.calnedor.inventor.fields.SoSFUShort;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLogAxis extends PoCartesianAxis {
	/**
	 * Like the other three enums here, its codes come from native getters during class
	 * initialization, and valueOf maps an integer back to a constant through
	 * IntegerValuedEnumHelper.
	 */
	public enum DecadeListDefs implements IntegerValuedEnum {
		DECADE_LIST_AUTO(getDECADELISTAUTO()), 
		DECADE_LIST_NON_AUTO(getDECADELISTNONAUTO());
		
		private DecadeListDefs(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * @deprecated Use \p valueOf() instead
		 */
		@Deprecated
		public static DecadeListDefs fromValue(int value) {
			return valueOf(value);
		}

		public static DecadeListDefs valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(DecadeListDefs.class, value);
		}

		private int value;
		private static native int getDECADELISTAUTO();
		private static native int getDECADELISTNONAUTO();
	}
	/**
	 * Each deprecated int equals the matching enum getValue(), since both read the same native
	 * getter.
	 */
	@Deprecated public static final int DECADE_LIST_AUTO = DecadeListDefs.getDECADELISTAUTO();
	@Deprecated public static final int DECADE_LIST_NON_AUTO = DecadeListDefs.getDECADELISTNONAUTO();
	public enum TenPowGradReps implements IntegerValuedEnum {
		TEN_POWER_POW10(getTENPOWERPOW10()), 
		TEN_POWER_DECIMAL(getTENPOWERDECIMAL()), 
		TEN_POWER_AUTO(getTENPOWERAUTO());
		
		private TenPowGradReps(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * @deprecated Use \p valueOf() instead
		 */
		@Deprecated
		public static TenPowGradReps fromValue(int value) {
			return valueOf(value);
		}

		public static TenPowGradReps valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(TenPowGradReps.class, value);
		}

		private int value;
		private static native int getTENPOWERPOW10();
		private static native int getTENPOWERDECIMAL();
		private static native int getTENPOWERAUTO();
	}
	@Deprecated public static final int TEN_POWER_POW10 = TenPowGradReps.getTENPOWERPOW10();
	@Deprecated public static final int TEN_POWER_DECIMAL = TenPowGradReps.getTENPOWERDECIMAL();
	@Deprecated public static final int TEN_POWER_AUTO = TenPowGradReps.getTENPOWERAUTO();
	public enum DecadeReps implements IntegerValuedEnum {
		DECADE_NONE(getDECADENONE()), 
		DECADE_AS_TEN_POWER(getDECADEASTENPOWER()), 
		DECADE_DECIMAL(getDECADEDECIMAL()), 
		DECADE_DIGIT(getDECADEDIGIT()), 
		DECADE_AUTO(getDECADEAUTO());
		
		private DecadeReps(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * @deprecated Use \p valueOf() instead
		 */
		@Deprecated
		public static DecadeReps fromValue(int value) {
			return valueOf(value);
		}

		public static DecadeReps valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(DecadeReps.class, value);
		}

		private int value;
		private static native int getDECADENONE();
		private static native int getDECADEASTENPOWER();
		private static native int getDECADEDECIMAL();
		private static native int getDECADEDIGIT();
		private static native int getDECADEAUTO();
	}
	@Deprecated public static final int DECADE_NONE = DecadeReps.getDECADENONE();
	@Deprecated public static final int DECADE_AS_TEN_POWER = DecadeReps.getDECADEASTENPOWER();
	@Deprecated public static final int DECADE_DECIMAL = DecadeReps.getDECADEDECIMAL();
	@Deprecated public static final int DECADE_DIGIT = DecadeReps.getDECADEDIGIT();
	@Deprecated public static final int DECADE_AUTO = DecadeReps.getDECADEAUTO();
	public enum MultFactorPositions implements IntegerValuedEnum {
		MULT_FACTOR_START(getMULTFACTORSTART()), 
		MULT_FACTOR_END(getMULTFACTOREND()), 
		MULT_FACTOR_EXTR(getMULTFACTOREXTR()), 
		MULT_FACTOR_GRAD(getMULTFACTORGRAD());
		
		private MultFactorPositions(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * @deprecated Use \p valueOf() instead
		 */
		@Deprecated
		public static MultFactorPositions fromValue(int value) {
			return valueOf(value);
		}

		public static MultFactorPositions valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(MultFactorPositions.class, value);
		}

		private int value;
		private static native int getMULTFACTORSTART();
		private static native int getMULTFACTOREND();
		private static native int getMULTFACTOREXTR();
		private static native int getMULTFACTORGRAD();
	}
	@Deprecated public static final int MULT_FACTOR_START = MultFactorPositions.getMULTFACTORSTART();
	@Deprecated public static final int MULT_FACTOR_END = MultFactorPositions.getMULTFACTOREND();
	@Deprecated public static final int MULT_FACTOR_EXTR = MultFactorPositions.getMULTFACTOREXTR();
	@Deprecated public static final int MULT_FACTOR_GRAD = MultFactorPositions.getMULTFACTORGRAD();
	/**
	 * These final fields are bound once, in the protected constructor, to the native fields named
	 * the same.
	 */
	public final SoMFUShort decadeList;
	public final SoSFEnum<DecadeListDefs> decadeListDef;
	public final SoSFEnum<TenPowGradReps> tenPowerRep;
	public final SoSFEnum<DecadeReps> decadeRep;
	public final SoSFString decadeFontName;
	public final SoSFFloat decadeFontSize;
	public final SoSFEnum<MultFactorPositions> multFactorPosition;
	public final SoSFFloat multFactorDistAxis;
	public final SoSFUShort maxGradNum;
	/**
	 * Native out-parameter call: each one-slot array argument receives a single value,
	 * numDecade[0] receives the decade count, and decadeList is the caller's buffer for the decade
	 * entries.
	 */
	private static native void getLogGradImpl(long objectHandle, short[] numDecade, short[] decadeList, int[] tenPowerRep, int[] decadeRep, String[] decadeFontName, float[] decadeFontSize);
	private static native void getMultFactorImpl(long objectHandle, int[] position, float[] distAxis);
	private static native long ctorImpl1(float[] origin, float length, int axisType, int decadeListDef, short[] decadeList, short decadeListCount);
	/**
	 * A null origin or decadeList is sent as null, and the count is the list length or 0. A null
	 * axisType or decadeListDef throws NullPointerException before the native call, and finally
	 * releases globalLock either way.
	 */
	private static long ctorImpl1Sync(SbVec3f origin, float length, Types axisType, DecadeListDefs decadeListDef, short[] decadeList) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			// The length is narrowed to short, so the count matches the array only for lengths up
			// to 32767.
			return ctorImpl1(((origin != null) ? origin.array : null), length, axisType.getValue(), decadeListDef.getValue(), decadeList, ((decadeList != null) ? (short)decadeList.length : (short)0));
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl2(float[] origin, float length, int axisType, float minBound, float maxBound, int decadeListDef, short[] decadeList, short decadeListCount);
	/**
	 * Same conversions as ctorImpl1Sync, adding the minBound and maxBound floats to the native
	 * call.
	 */
	private static long ctorImpl2Sync(SbVec3f origin, float length, Types axisType, float minBound, float maxBound, DecadeListDefs decadeListDef, short[] decadeList) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl2(((origin != null) ? origin.array : null), length, axisType.getValue(), minBound, maxBound, decadeListDef.getValue(), decadeList, ((decadeList != null) ? (short)decadeList.length : (short)0));
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	/**
	 * Factory with no arguments, still called under globalLock like every native constructor here.
	 */
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long getClassNodekitCatalogImpl();
	/**
	 * Fetches the class-wide catalog handle under the lock and returns the ObjectManager-managed
	 * object for it, boxing the handle as Long.
	 */
	private static SoNodekitCatalog getClassNodekitCatalogImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Plain result holder filled by getLogGrad. decadeList can be longer than numDecade, so only
	 * its first numDecade entries are decades.
	 */
	public static class GradAttributes {
		public short numDecade;
		public short[] decadeList;
		public TenPowGradReps tenPowerRep;
		public DecadeReps decadeRep;
		public String decadeFontName;
		public float decadeFontSize;
	}
	/**
	 * Plain result holder filled by getMultFactor.
	 */
	public static class MultFactor {
		public MultFactorPositions position;
		public float distAxis;
	}
	/**
	 * After super and initializeFields, each field is resolved by name from the native handle. For
	 * the enum fields, getManagedObjectFor is also given the enum class, matching the generic type
	 * that the unchecked cast assumes.
	 */
	protected PoLogAxis(Inventor.ConstructorCommand dontRegister, long handle) {
		super(dontRegister, handle);
		initializeFields();
		decadeList = ObjectManager.getManagedObjectFor(SoMFUShort.class, getFieldHandle(getNativeResourceHandle(), "decadeList"));
		decadeListDef = (SoSFEnum<DecadeListDefs>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "decadeListDef"), DecadeListDefs.class);
		tenPowerRep = (SoSFEnum<TenPowGradReps>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "tenPowerRep"), TenPowGradReps.class);
		decadeRep = (SoSFEnum<DecadeReps>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "decadeRep"), DecadeReps.class);
		decadeFontName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "decadeFontName"));
		decadeFontSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "decadeFontSize"));
		multFactorPosition = (SoSFEnum<MultFactorPositions>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "multFactorPosition"), MultFactorPositions.class);
		multFactorDistAxis = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "multFactorDistAxis"));
		maxGradNum = ObjectManager.getManagedObjectFor(SoSFUShort.class, getFieldHandle(getNativeResourceHandle(), "maxGradNum"));
	}
	static native String getClassTypeId();

	public PoLogAxis(SbVec3f origin, float length, Types axisType, float minBound, float maxBound) {
		// Bounded axis with DECADE_LIST_AUTO as default and no decade list, so ctorImpl2Sync sends
		// a null list with count 0.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(origin, length, axisType, minBound, maxBound, DecadeListDefs.valueOf(DecadeListDefs.DECADE_LIST_AUTO.getValue()), null));
	}

	/**
	 * Unbounded axis with an explicit decade-list mode but no list, so ctorImpl1Sync sends null
	 * with count 0.
	 */
	public PoLogAxis(SbVec3f origin, float length, Types axisType, DecadeListDefs decadeListDef) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(origin, length, axisType, decadeListDef, null));
	}

	public PoLogAxis() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Holds globalLock through both possible native calls and all conversions. finally releases it
	 * even if a native call or enum lookup throws.
	 */
	public PoLogAxis.GradAttributes getLogGrad() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			PoLogAxis.GradAttributes result = new PoLogAxis.GradAttributes();
			// One-slot arrays act as out-parameters, because Java passes primitives and String
			// references by value.
			short[] numDecade = new short[1];
			// The buffer starts with a size of 8 and is enlarged to numDecade when more decades are
			// reported, so result.decadeList has at least 8 entries.
			// numDecade reports how many decades there are, and slots that native code does not
			// write stay 0.
			short[] decadeList = new short[8];
			int[] tenPowerRep = new int[1];
			int[] decadeRep = new int[1];
			String[] decadeFontName = new String[1];
			float[] decadeFontSize = new float[1];
			getLogGradImpl(getNativeResourceHandle(), numDecade, decadeList, tenPowerRep, decadeRep, decadeFontName, decadeFontSize);
			// The second pass runs only when the count exceeds the buffer. For numDecade 11, the
			// first call reports 11, an 11-slot array is allocated, and the call is repeated to
			// fill it and refresh every other output. For numDecade 5, the first call's results
			// stand.
			if (numDecade[0] > decadeList.length) {
				decadeList = new short[numDecade[0]];
				getLogGradImpl(getNativeResourceHandle(), numDecade, decadeList, tenPowerRep, decadeRep, decadeFontName, decadeFontSize);
			}
			result.numDecade = numDecade[0];
			result.decadeList = decadeList;
			// Native integer codes become enum constants through the same helper that the enums'
			// valueOf uses.
			result.tenPowerRep = IntegerValuedEnumHelper.fromIntValue(TenPowGradReps.class, tenPowerRep[0]);
			result.decadeRep = IntegerValuedEnumHelper.fromIntValue(DecadeReps.class, decadeRep[0]);
			result.decadeFontName = decadeFontName[0];
			result.decadeFontSize = decadeFontSize[0];
			return result;
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * One native call under globalLock fills the position code and the axis distance, and the code
	 * is then mapped to a MultFactorPositions constant.
	 */
	public PoLogAxis.MultFactor getMultFactor() {
		acquireLock(com.calnedor.internal.ObjectManager.globalLock);
		try {
			PoLogAxis.MultFactor result = new PoLogAxis.MultFactor();
			int[] position = new int[1];
			float[] distAxis = new float[1];
			getMultFactorImpl(getNativeResourceHandle(), position, distAxis);
			result.position = IntegerValuedEnumHelper.fromIntValue(MultFactorPositions.class, position[0]);
			result.distAxis = distAxis[0];
			return result;
		} finally {
			releaseLock(com.calnedor.internal.ObjectManager.globalLock);
		}
	}

	/**
	 * Bounded axis with an explicit decade-list mode and no list.
	 */
	public PoLogAxis(SbVec3f origin, float length, Types axisType, float minBound, float maxBound, DecadeListDefs decadeListDef) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(origin, length, axisType, minBound, maxBound, decadeListDef, null));
	}

	/**
	 * Unbounded axis defaulting to DECADE_LIST_AUTO with no decade list.
	 */
	public PoLogAxis(SbVec3f origin, float length, Types axisType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(origin, length, axisType, DecadeListDefs.valueOf(DecadeListDefs.DECADE_LIST_AUTO.getValue()), null));
	}

	/**
	 * The decadeList array goes to the native factory together with its length; with null the
	 * count is 0.
	 */
	public PoLogAxis(SbVec3f origin, float length, Types axisType, DecadeListDefs decadeListDef, short[] decadeList) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(origin, length, axisType, decadeListDef, decadeList));
	}

	/**
	 * Full form: bounds, decade-list mode and explicit decades all reach ctorImpl2.
	 */
	public PoLogAxis(SbVec3f origin, float length, Types axisType, float minBound, float maxBound, DecadeListDefs decadeListDef, short[] decadeList) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(origin, length, axisType, minBound, maxBound, decadeListDef, decadeList));
	}

	public static SoNodekitCatalog getClassNodekitCatalog() {
		return getClassNodekitCatalogImplSync();
	}

}
