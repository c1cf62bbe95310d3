/*
 * Wraps a native 32-bit integer element that holds a length unit, and maps its integer values to
 * the Units enum. The enum constants take their integers from native getters when the enum is
 * initialized, so no unit value is written in Java. The deprecated int constants call the same
 * getters. get, getDefault and set convert between Units and the native int inside
 * ObjectManager.globalLock and act on a given state. init and the constructors deal with this
 * element's own native handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoUnitsElement
extends SoInt32Element
{

    /**
     * Each constant holds the int its native getter returns. valueOf(int) maps an int back to a
     * constant through IntegerValuedEnumHelper.fromIntValue, the same helper that get and
     * getDefault use.
     */
    public enum Units implements IntegerValuedEnum
    {

        METERS(getMETERS()),
        CENTIMETERS(getCENTIMETERS()),
        MILLIMETERS(getMILLIMETERS()),
        MICROMETERS(getMICROMETERS()),
        MICRONS(getMICRONS()),
        NANOMETERS(getNANOMETERS()),
        ANGSTROMS(getANGSTROMS()),
        KILOMETERS(getKILOMETERS()),
        FEET(getFEET()),
        INCHES(getINCHES()),
        POINTS(getPOINTS()),
        YARDS(getYARDS()),
        MILES(getMILES()),
        NAUTICAL_MILES(getNAUTICALMILES());

        /**
         * The native integer for this unit, set once by the constructor. set reads it through
         * getValue and passes it to native code.
         */
        private int value;


        private static final native int getPOINTS(  );


        private static final native int getINCHES(  );


        private static final native int getFEET(  );


        private static final native int getYARDS(  );


        private Units( int value )
        {
            this.value = value;
        }


        private static final native int getNAUTICALMILES(  );


        private static final native int getMILES(  );


        private static final native int getKILOMETERS(  );


        private static final native int getMILLIMETERS(  );


        private static final native int getCENTIMETERS(  );


        private static final native int getMETERS(  );


        private static final native int getMICROMETERS(  );


        private static final native int getANGSTROMS(  );


        private static final native int getNANOMETERS(  );


        private static final native int getMICRONS(  );


        /**
         * Gives the same result as valueOf(int), to which it only delegates.
         */
        @Deprecated
        public static Units fromValue( int intValue )
        {
            return valueOf( intValue );
        }


        public static Units valueOf( int intValue )
        {
            return IntegerValuedEnumHelper.fromIntValue( Units.class, intValue );
        }


        @Override
        public int getValue()
        {
            return value;
        }

    }

    /**
     * Kept for callers that use plain ints. Each of these constants reads the same native getter
     * as the matching enum constant; for example, METERS and Units.METERS both come from
     * Units.getMETERS().
     */
    @Deprecated
    public final static int METERS = Units.getMETERS();

    @Deprecated
    public final static int CENTIMETERS = Units.getCENTIMETERS();

    @Deprecated
    public final static int MILLIMETERS = Units.getMILLIMETERS();

    @Deprecated
    public final static int MICROMETERS = Units.getMICROMETERS();

    @Deprecated
    public final static int MICRONS = Units.getMICRONS();

    @Deprecated
    public final static int NANOMETERS = Units.getNANOMETERS();

    @Deprecated
    public final static int ANGSTROMS = Units.getANGSTROMS();

    @Deprecated
    public final static int KILOMETERS = Units.getKILOMETERS();

    @Deprecated
    public final static int FEET = Units.getFEET();

    @Deprecated
    public final static int INCHES = Units.getINCHES();

    @Deprecated
    public final static int POINTS = Units.getPOINTS();

    @Deprecated
    public final static int YARDS = Units.getYARDS();

    @Deprecated
    public final static int MILES = Units.getMILES();

    @Deprecated
    public final static int NAUTICAL_MILES = Units.getNAUTICALMILES();

    private static final native void setImpl( long state, int units );

    private static final native int getDefaultImpl(  );

    private static final native void initImpl( long _nativeHandle, long state );

    private static final native long ctorImpl(  );

    private static final native int getImpl( long state );

    private static final native void nativeDerivedClassInit();

    /**
     * The lock is taken here directly, since this runs inside this(...) before any instance exists
     * to call acquireLock on.
     */
    private static long ctorImplSync(  )
    {
        ObjectManager.globalLock.lock();
        try
        {
            return ctorImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static final native int initCustomClass( long _nativeHandle, Inventor inventor, boolean processThisCustomClass, String fullNativeClassName, int classStackIndex );

    private static final native int getClassStackIndexImpl( );

    /**
     * Runs once at class initialization, before any constructor or static method of this class can
     * run.
     */
    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoUnitsElement( ConstructorCommand command, String dummy, Object... args )
    {
        super( command, dummy, args );
        initializeFields();
    }

    protected SoUnitsElement( ConstructorCommand command, long internalHandle )
    {
        super( command, internalHandle );
        initializeFields();
    }

    // Creates the native element and registers this (possibly derived) Java class with it
    protected SoUnitsElement(  )
    {
        this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
        java.lang.Class thisClass = getClass();
        // The class stack index is read for and saved under the runtime class, so a subclass gets
        // its own entry and keeps the index initCustomClass returns for it.
        ElementManager.saveClassStackIndex( thisClass, initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( thisClass ), NativeTypeMap.getNativeTypeName( thisClass ), ElementManager.getSavedClassStackIndex( thisClass ) ) );
    }

    @Override
    protected void init( SoState state )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            initImpl( getNativeResourceHandle(), ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Converts the native default int to a Units constant while the lock is still held. An int
     * with no matching constant yields whatever IntegerValuedEnumHelper.fromIntValue returns for
     * it.
     */
    public static Units getDefault(  )
    {
        Units retval = null;
        ObjectManager.globalLock.lock();
        try
        {
            retval = IntegerValuedEnumHelper.fromIntValue( Units.class, getDefaultImpl() );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return ( retval );
    }

    /**
     * Reads the unit stored for the given state and converts it like getDefault. A null state is
     * sent as Inventor.ZeroHandle, leaving the outcome to native code.
     */
    public static Units get( SoState state )
    {
        Units retval = null;
        ObjectManager.globalLock.lock();
        try
        {
            retval = IntegerValuedEnumHelper.fromIntValue( Units.class, getImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle ) );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return ( retval );
    }

    /**
     * units.getValue() is evaluated inside the try. A null units therefore throws
     * NullPointerException before setImpl is reached, and the finally block still releases the
     * lock. For example, set(state, Units.FEET) passes the int that getFEET() returned.
     */
    public static void set( SoState state, Units units )
    {
        ObjectManager.globalLock.lock();
        try
        {
            setImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, units.getValue() );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Asks native code each time rather than reading the value ElementManager saved in the
     * constructor.
     */
    @Deprecated
    public static int getClassStackIndex(  )
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getClassStackIndexImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

}
