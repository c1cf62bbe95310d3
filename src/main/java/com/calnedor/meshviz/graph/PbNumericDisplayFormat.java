package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * 
 * Creates a node to hold the format for a PbFormattedStringTag component.
 * 
 */
public  class  PbNumericDisplayFormat extends  PbBase implements Cloneable
{
	/**
	 * Enumeration of possible format types.
	 */
	 public enum FormatTypes implements IntegerValuedEnum {
        /**
         * Automatically decides the display format (fixed point or floating point) and the number of decimal places.
         */
        AUTO_FORMAT(getAUTOFORMAT()), 
        /**
         * Displays the value in fixed point (printf("%.[numDecimal]f",...)) or floating point notation (printf("%.[numDecimal]e ,...)).
         */
        FLOAT_FORMAT(getFLOATFORMAT()), 
        /**
         * Displays formatted values as integers, if the real part is significantly greater than zero.
         */
        INTEGER_FORMAT(getINTEGERFORMAT());

        /**
         * Each constant's integer is read from native code when the enum initializes, so the
         * values are not fixed in Java and must not be hard-coded elsewhere.
         */
        private int value;
        FormatTypes(int value) {
            this.value = value;
        }
        private static native int getAUTOFORMAT();
        private static native int getFLOATFORMAT();
        private static native int getINTEGERFORMAT();
        
        @Deprecated
        public static FormatTypes fromValue(int value) { return FormatTypes.valueOf(value); } 
        /**
         * Maps an integer from native code back to the constant holding that value; every native
         * value passed in must match one of the three constants.
         */
        public static FormatTypes valueOf(int value) { 
        	return IntegerValuedEnumHelper.fromIntValue(FormatTypes.class, value); 
        }
        public int getValue()  { return value; }
    }

/**
* Automatically decides the display format (fixed point or floating point) and the number of decimal places
*
* @deprecated
*/
@Deprecated
public final static int AUTO_FORMAT = FormatTypes.AUTO_FORMAT.getValue();
/**
* Displays the value in fixed point (printf("%.[numdecimal]f",...)) or floating point 
* notation (printf("%.[numdecimal]e,...))
*
* @deprecated
*/
@Deprecated
public final static int FLOAT_FORMAT = FormatTypes.FLOAT_FORMAT.getValue();
/**
* Displays formatted values as integers, if the real part is significantly greater than zero
*
* @deprecated
*/
@Deprecated
public final static int INTEGER_FORMAT = FormatTypes.INTEGER_FORMAT.getValue();

public static class Format {
	public FormatTypes type;
	/** Display values * 10^tenpower **/
	public int tenPower;
	/** 
	 * Number of digits after the decimal point (number before if tenPower is non-zero)
	 * 0 means automatic.
	 */
	public int numDecimal;
};


		private static native long ctorImpl1(long ptr);
		private static long ctorImpl1Sync(PbNumericDisplayFormat object)  {
		    ObjectManager.globalLock.lock();
		    try {
		        // A null source is passed as the zero handle, so the native copy constructor
		        // receives an empty handle rather than the Java code throwing.
		        return ctorImpl1(object != null ? object.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		    } finally {
		        ObjectManager.globalLock.unlock();
		    }
		}
		private static native long ctorImpl(int type, int tenpower, int numdecimal);
		/**
		 * Native allocation runs under the global lock; a null type throws in getValue() before
		 * any native object is created.
		 */
		private static long ctorImplSync(FormatTypes type, int tenpower, int numdecimal)  {
		    ObjectManager.globalLock.lock();
		    try {
		        return ctorImpl(type.getValue(), tenpower, numdecimal);
		    } finally {
		        ObjectManager.globalLock.unlock();
		    }
		}
		private static native void setFormatImpl(long instance, int type, int tenpower, int numdecimal);
		private static native void getFormatImpl(long instance, int[] type, int[] tenpower, int[] numdecimal);
		
		/**
		 * Every public constructor ends here, so initializeFields() runs exactly once for each new
		 * native handle.
		 */
		protected PbNumericDisplayFormat(Inventor.ConstructorCommand c, long hObject) {
		    super(c, hObject);
		
		    initializeFields();
		}
		
	
	

/**
* Constructors
* Creates a node to hold the format for a PbFormattedStringTag component.
* <p>
*/
public PbNumericDisplayFormat()
{
	// Zero tenpower and zero numdecimal mean no scaling and an automatic count of decimals, which
	// makes this the same as setFormat() with no arguments.
	this(FormatTypes.AUTO_FORMAT, 0, 0);
}
/**
* Constructors
* Creates a node to hold the format for a PbFormattedStringTag component.
* <p>
* @param type (see above)
*/
public PbNumericDisplayFormat(FormatTypes type)
{
	this(type, 0, 0);
}

/**
* Constructors
* Creates a node to hold the format for a PbFormattedStringTag component.
* <p>
* @param type (see above)
* @param tenpower 
*/
public PbNumericDisplayFormat(FormatTypes type, int tenpower)
{
	this(type, tenpower, 0);
}
/**
* Constructors
* Creates a node to hold the format for a PbFormattedStringTag component.
* <p>
* @param type (see above)
* @param tenpower 
* @param numdecimal (see above)
*/
public PbNumericDisplayFormat(FormatTypes type, int tenpower, int numdecimal)
{
	// The native object is built before the Java wrapper exists, so a failure in ctorImplSync
	// leaves no partly built wrapper.
	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(type, tenpower, numdecimal));
}
/**
* This methods allow to change the display format.
* @param type (see above)
*/
public void setFormat(FormatTypes type)
{
	// Omitted arguments reset to zero rather than keeping their current values, so this call also
	// clears any earlier tenpower or numdecimal.
	setFormat(type, 0, 0);
}
/**
* This methods allow to change the display format.
* @param type (see above)
* @param tenpower 
*/
public void setFormat(FormatTypes type, int tenpower)
{
	setFormat(type, tenpower, 0);
}
/**
* This methods allow to change the display format.
* @param type (see above)
* @param tenpower 
* @param numdecimal (see above)
*/
public void setFormat(FormatTypes type, int tenpower, int numdecimal)
{
	// Uses the instance lock helpers instead of locking globalLock directly, unlike the static
	// constructor paths.
	acquireLock(ObjectManager.globalLock);
    try {
        setFormatImpl(getNativeResourceHandle(), type.getValue(), tenpower, numdecimal);
    } finally {
        releaseLock(ObjectManager.globalLock);
    }
}
/**
* This methods allow to change the display format.
*/
public void setFormat()
{
	setFormat(FormatTypes.AUTO_FORMAT, 0, 0);
}
/**
* Methods for NbFormatedStringTag to determine how get the formated string
* <p>
* @return the format, see definition above
*/
public Format getFormat()
{
	Format format = new Format();
	// Single-element arrays serve as out-parameters, because the native call cannot return three
	// values.
	int[] tmpType = new int[1];
	int[] tmpTen = new int[1];
	int[] tmpDecimal = new int[1];
	
    acquireLock(ObjectManager.globalLock);
    try {
        // The native call fills all three arrays while the lock is held; the Java fields are
        // filled only after it is released.
        getFormatImpl(getNativeResourceHandle(), tmpType, tmpTen, tmpDecimal);
    } finally {
        releaseLock(ObjectManager.globalLock);
    }

    // A type value that matches no constant goes through IntegerValuedEnumHelper; a null type here
    // would point to a native value outside FormatTypes.
    format.type = FormatTypes.valueOf(tmpType[0]);
    format.tenPower = tmpTen[0];
    format.numDecimal = tmpDecimal[0];
    return format;
}

public Object clone() {
	// The copy is built through the copy constructor before the lock is taken, so the lock covers
	// only the return.
	PbNumericDisplayFormat cloneObject = new PbNumericDisplayFormat(this);
	acquireLock(ObjectManager.globalLock);
	try {
		return cloneObject;
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

/**
* Copy constructor, the new instance is a clone of oPbNumericDisplayFormat 
*
* @param oPbNumericDisplayFormat
*/
public PbNumericDisplayFormat(PbNumericDisplayFormat oPbNumericDisplayFormat)
{
	// The new handle comes from a native copy of the source, so later format changes on one object
	// do not reach the other.
	this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(oPbNumericDisplayFormat));
}
	
}
