/*
 * Wraps a native text-attribute node and binds six of its fields to final Java field objects by
 * name: the font name, line length, end-of-line character and three flags. The nested LineLengths
 * enum takes its integers from native getters at class initialization, and the deprecated int
 * constants read the same getters. Construction creates the native node under the global lock,
 * then runs the superclass setup and initializeFields, then does one field lookup per name.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFShort;
import com.calnedor.inventor.fields.SoSFString;

/**
 * PoMiscTextAttr controls line length, font, profile and outlining
 * attributes for text. 
 */
public class PoMiscTextAttr extends PoNode {
	public final SoSFString fontName;
	public final SoSFShort lineLength;
	public final SoSFShort endLineChar;
	public final SoSFBool profileEnabled;
	public final SoSFBool predefinedProfileEnabled;
	public final SoSFBool outliningEnabled;
	public enum LineLengths implements IntegerValuedEnum 
	{
		/**
		 * LINE_LENGTH_MAX is declared first, so it has ordinal 0 and LINE_LENGTH_MIN ordinal 1;
		 * these ordinals say nothing about the native integers, which only getValue() returns.
		 */
		LINE_LENGTH_MAX(getLINELENGTHMAX()),LINE_LENGTH_MIN(getLINELENGTHMIN());;
		
		private static native int getLINELENGTHMIN();	
		private static native int getLINELENGTHMAX();

		
		LineLengths(int value)
		{
			this.value=value;
		}
		
		private int value;
		
		@Override
		public int getValue() {
			return value;
		}
		/**
		 * Returns the line length from an integer value.
		 * @param value
		 * @return The enum for the corresponding line length value.
		 */
		@Deprecated
		public static LineLengths fromValue(int value)
		{
			return valueOf(value);
		}
		/**
		 * Returns the line length from an integer value.
		 * @param value
		 * @return The enum for the corresponding line length value.
		 */
		public static LineLengths valueOf(int value)
		{
			return IntegerValuedEnumHelper.fromIntValue(LineLengths.class, value);
		}	
	}
	/**
	 * LineLengths.LINE_LENGTH_MAX
	 */
	@Deprecated
	public static final int LINE_LENGTH_MAX = LineLengths.getLINELENGTHMAX();
	/**
	 * LineLengths.LINE_LENGTH_MIN
	 */
	@Deprecated
	public static final int LINE_LENGTH_MIN = LineLengths.getLINELENGTHMIN();
	
	/**
	 * Declared before ctorImpl, which Java allows; static because it is evaluated inside
	 * this(...), where no instance exists yet.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();
	protected PoMiscTextAttr(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		// Each string must match the native field name exactly; the lookups run after
		// initializeFields so the native fields are set up before being queried.
		fontName = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "fontName"));
		lineLength = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "lineLength"));
		endLineChar = ObjectManager.getManagedObjectFor(SoSFShort.class, getFieldHandle(getNativeResourceHandle(), "endLineChar"));
		profileEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "profileEnabled"));
		predefinedProfileEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "predefinedProfileEnabled"));
		outliningEnabled = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "outliningEnabled"));
	}
	static native java.lang.String getClassTypeId();
	public PoMiscTextAttr() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
