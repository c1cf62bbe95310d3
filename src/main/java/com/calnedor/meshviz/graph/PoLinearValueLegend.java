/*
 * Wraps a native legend node for Java. Each public constructor gets a native handle from one of
 * two native factories, called while ObjectManager.globalLock is held. The protected constructor
 * then wraps that handle and binds the three public field objects to the node's native fields of
 * the same names. ValueDistributions turns native integer codes into Java constants. The
 * deprecated int constants repeat those codes. The class-wide nodekit catalog is fetched natively
 * under the same lock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

public class PoLinearValueLegend extends PoAutoValueLegend {
	/**
	 * Each constant's integer code comes from a native getter called while the enum class
	 * initializes. The codes are therefore fixed at run time rather than in Java source, and the
	 * first use of the enum needs those native methods to be linkable.
	 */
	public enum ValueDistributions implements IntegerValuedEnum {
		ALL_VALUES(getALLVALUES()), 
		LINEAR_VALUES(getLINEARVALUES()), 
		MIN_MAX_VALUES(getMINMAXVALUES());
		
		private ValueDistributions(int value) {
			this.value = value;
		}
		
		public int getValue() {
			return value;
		}
		
		/**
		 * @deprecated Use \p valueOf() instead
		 */
		@Deprecated
		public static ValueDistributions fromValue(int value) {
			return valueOf(value);
		}

		public static ValueDistributions valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(ValueDistributions.class, value);
		}

		private int value;
		private static native int getALLVALUES();
		private static native int getLINEARVALUES();
		private static native int getMINMAXVALUES();
	}
	/**
	 * These deprecated ints call the same native getters as the enum constants, so each equals the
	 * matching getValue(). They are computed at class initialization, so they are not compile-time
	 * constants.
	 */
	@Deprecated public static final int ALL_VALUES = ValueDistributions.getALLVALUES();
	@Deprecated public static final int LINEAR_VALUES = ValueDistributions.getLINEARVALUES();
	@Deprecated public static final int MIN_MAX_VALUES = ValueDistributions.getMINMAXVALUES();
	public final SoSFEnum<ValueDistributions> valueDistribution;
	public final SoSFFloat maxValueSize;
	public final SoSFBool lowerUpperBoxes;
	private static native long ctorImpl1(float[] lowerLeftC, float[] upperRightC, int valueDistribution);
	/**
	 * Passes each vector's backing float array, or null when the vector is null, plus the enum's
	 * integer code. A null valueDistribution throws NullPointerException before the native call,
	 * and finally still releases globalLock.
	 */
	private static long ctorImpl1Sync(SbVec2f lowerLeftC, SbVec2f upperRightC, ValueDistributions valueDistribution) {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(((lowerLeftC != null) ? lowerLeftC.array : null), ((upperRightC != null) ? upperRightC.array : null), valueDistribution.getValue());
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	private static long ctorImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	private static native long getClassNodekitCatalogImpl();
	private static SoNodekitCatalog getClassNodekitCatalogImplSync() {
		com.calnedor.internal.ObjectManager.globalLock.lock();
		try {
			return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, Long.valueOf(getClassNodekitCatalogImpl()));
		} finally {
			com.calnedor.internal.ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Wraps an existing handle. After super and initializeFields, each field is looked up by its
	 * native name, so these strings must match the node's field names.
	 */
	protected PoLinearValueLegend(Inventor.ConstructorCommand dontRegister, long handle) {
		super(dontRegister, handle);
		initializeFields();
		valueDistribution = (SoSFEnum<ValueDistributions>)ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "valueDistribution"), ValueDistributions.class);
		maxValueSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "maxValueSize"));
		lowerUpperBoxes = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lowerUpperBoxes"));
	}
	static native String getClassTypeId();

	public PoLinearValueLegend(SbVec2f lowerLeftC, SbVec2f upperRightC) {
		// Uses ALL_VALUES as the default distribution, converted to its integer code and back to
		// the enum before reaching ctorImpl1Sync.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(lowerLeftC, upperRightC, ValueDistributions.valueOf(ValueDistributions.ALL_VALUES.getValue())));
	}

	public PoLinearValueLegend() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public PoLinearValueLegend(SbVec2f lowerLeftC, SbVec2f upperRightC, ValueDistributions valueDistribution) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(lowerLeftC, upperRightC, valueDistribution));
	}

	public static SoNodekitCatalog getClassNodekitCatalog() {
		return getClassNodekitCatalogImplSync();
	}

}
