/*
 * Wraps a native boolean engine with two SoMFBool inputs, a and b, an operation selector, and two
 * engine outputs, output and inverse. The protected constructor binds every public instance field
 * to the native engine: the inputs and selector by field-name string through getFieldHandle, and
 * the outputs through dedicated native getters. The integer code of each Operations constant, and
 * of each deprecated int constant, comes from a native getter at class initialization, so no code
 * is fixed in Java. The public constructor creates the native engine under
 * ObjectManager.globalLock and passes its handle on.
 */
package com.calnedor.inventor.engines;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoBoolOperation extends SoEngine {
	/**
	 * Supported operations for the operation field.
	 */
	public static enum Operations implements IntegerValuedEnum {
		CLEAR(getCLEAR()),

		SET(getSET()),

		A(getA()),

		NOT_A(getNOTA()),

		B(getB()),

		NOT_B(getNOTB()),

		/**
		 * [formula: (A | B)]
		 */
		A_OR_B(getAORB()),

		/**
		 * [formula: (!A | B)]
		 */
		NOT_A_OR_B(getNOTAORB()),

		/**
		 * [formula: (A | !B)]
		 */
		A_OR_NOT_B(getAORNOTB()),

		/**
		 * [formula: (!A | !B)]
		 */
		NOT_A_OR_NOT_B(getNOTAORNOTB()),

		/**
		 * [formula: (A & B)]
		 */
		A_AND_B(getAANDB()),

		/**
		 * [formula: (!A & B)]
		 */
		NOT_A_AND_B(getNOTAANDB()),

		/**
		 * [formula: (A & !B)]
		 */
		A_AND_NOT_B(getAANDNOTB()),

		/**
		 * [formula: (!A & !B)]
		 */
		NOT_A_AND_NOT_B(getNOTAANDNOTB()),

		/**
		 * [formula: (A & B | !A & !B)]
		 */
		A_EQUALS_B(getAEQUALSB()),

		/**
		 * [formula: (A & !B | !A & B)]
		 */
		A_NOT_EQUALS_B(getANOTEQUALSB()),
		;

		private static native int getNOTAANDB();

		private static native int getAANDNOTB();

		private static native int getNOTAORNOTB();

		private static native int getAANDB();

		private static native int getANOTEQUALSB();

		/**
		 * Each constant stores the code its native getter returned when the enum was initialized.
		 */
		Operations(int value) {
			this.value = value;
		}

		private static native int getNOTAANDNOTB();

		private static native int getAEQUALSB();

		private static native int getAORNOTB();

		private static native int getA();

		private static native int getNOTA();

		private static native int getCLEAR();

		private static native int getSET();

		private static native int getAORB();

		private static native int getNOTAORB();

		private static native int getB();

		private static native int getNOTB();

		/**
		 *  @deprecated use {@link #valueOf(int)} instead
		 */
		@Deprecated
		public static Operations fromValue(int value) {
			return Operations.valueOf(value);
		}

		public static Operations valueOf(int value) {
			return IntegerValuedEnumHelper.<Operations>fromIntValue(Operations.class, value);
		}

		/**
		 * Assigned only in the constructor and never changed afterwards, although it is not
		 * declared final.
		 */
		private int value;
		@Override
		public int getValue() { return value; }

	}

	/**
	 * These deprecated ints call the same native getters as the matching enum constants, so an int
	 * compared against Operations.X.getValue() is read from the same source.
	 */
	@Deprecated
	public static final int CLEAR = Operations.getCLEAR();
	@Deprecated
	public static final int SET = Operations.getSET();
	@Deprecated
	public static final int A = Operations.getA();
	@Deprecated
	public static final int NOT_A = Operations.getNOTA();
	@Deprecated
	public static final int B = Operations.getB();
	@Deprecated
	public static final int NOT_B = Operations.getNOTB();
	/**
	 * [formula: (A | B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_OR_B = Operations.getAORB();
	/**
	 * [formula: (!A | B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int NOT_A_OR_B = Operations.getNOTAORB();
	/**
	 * [formula: (A | !B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_OR_NOT_B = Operations.getAORNOTB();
	/**
	 * [formula: (!A | !B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int NOT_A_OR_NOT_B = Operations.getNOTAORNOTB();
	/**
	 * [formula: (A & B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_AND_B = Operations.getAANDB();
	/**
	 * [formula: (!A & B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int NOT_A_AND_B = Operations.getNOTAANDB();
	/**
	 * [formula: (A & !B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_AND_NOT_B = Operations.getAANDNOTB();
	/**
	 * [formula: (!A & !B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int NOT_A_AND_NOT_B = Operations.getNOTAANDNOTB();
	/**
	 * [formula: (A & B | !A & !B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_EQUALS_B = Operations.getAEQUALSB();
	/**
	 * [formula: (A & !B | !A & B)]
	 * @deprecated
	 */
	@Deprecated
	public static final int A_NOT_EQUALS_B = Operations.getANOTEQUALSB();
	/**
	 * Looked up by the string "a" in the constructor, so renaming the Java field does not change
	 * which native field it binds.
	 */
	public final com.calnedor.inventor.fields.SoMFBool a;

	public final com.calnedor.inventor.fields.SoMFBool b;

	/**
	 * Generic over Operations; the constructor passes Operations.class to getManagedObjectFor
	 * together with the field handle.
	 */
	public final com.calnedor.inventor.fields.SoMFEnum<SoBoolOperation.Operations> operation;

	private static native long getOutputFieldHandle(long instance);
	/**
	 * Outputs are not looked up by name: getOutputFieldHandle derives the output's handle from the
	 * engine's own handle.
	 */
	public final com.calnedor.inventor.engines.SoEngineOutput output;

	private static native long getInverseFieldHandle(long instance);
	/**
	 * Second output, fetched the same way through getInverseFieldHandle.
	 */
	public final com.calnedor.inventor.engines.SoEngineOutput inverse;
	static native String getClassTypeId();

	private static native long ctorImpl();

	@SuppressWarnings("javadoc")
	protected SoBoolOperation(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
		a = ObjectManager.<com.calnedor.inventor.fields.SoMFBool>getManagedObjectFor(com.calnedor.inventor.fields.SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "a"));
		b = ObjectManager.<com.calnedor.inventor.fields.SoMFBool>getManagedObjectFor(com.calnedor.inventor.fields.SoMFBool.class, getFieldHandle(getNativeResourceHandle(), "b"));
		// The extra Operations.class argument supplies the enum type, which the raw class literal
		// SoMFEnum.class cannot carry because of erasure.
		operation = ObjectManager.<com.calnedor.inventor.fields.SoMFEnum<SoBoolOperation.Operations>>getManagedObjectFor(com.calnedor.inventor.fields.SoMFEnum.class, getFieldHandle(getNativeResourceHandle(), "operation"), SoBoolOperation.Operations.class);
		output = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getOutputFieldHandle(getNativeResourceHandle()));
		inverse = ObjectManager.<com.calnedor.inventor.engines.SoEngineOutput>getManagedObjectFor(com.calnedor.inventor.engines.SoEngineOutput.class, getInverseFieldHandle(getNativeResourceHandle()));
	}

	/**
	 * Creates an engine with default field values.
	 */
	public SoBoolOperation() {
		// Creates the native engine first and hands its handle to the protected constructor with
		// CreateInstance.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Holds ObjectManager.globalLock only around native construction; the field lookups in the
	 * protected constructor run outside it.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoBoolOperation.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
