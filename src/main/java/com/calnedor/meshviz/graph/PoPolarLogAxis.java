/*
 * Exposes a native polar logarithmic axis node to Java. Each public constructor first creates the
 * native object under the global lock, then hands the returned handle to the protected
 * constructor, which binds the public fields to the native fields named by string. Three enums map
 * their constants to integers read from native getters. getLogGrad copies the node's graduation
 * settings out through one-slot arrays into a GradAttributes holder, calling native code a second
 * time when its decade buffer is too small. All native calls here run while
 * ObjectManager.globalLock is held.
 */
package com.calnedor.meshviz.graph;

public class PoPolarLogAxis extends PoPolarAxis
{
    
    protected PoPolarLogAxis(ConstructorCommand cmd, long ref)
    {
        // Each binding below reads getNativeResourceHandle(), so binding happens only after
        // super(cmd, ref) has been given the handle and initializeFields has run.
        super(cmd, ref);
        initializeFields();

        decadeList = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFUShort.class, getFieldHandle(getNativeResourceHandle(), "decadeList"));
        // The enum-valued fields also receive their enum class as the last argument, matching
        // their SoSFEnum<DecadeListDefs>, SoSFEnum<TenPowGradReps> and SoSFEnum<DecadeReps>
        // declarations.
        decadeListDef = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "decadeListDef"), DecadeListDefs.class);
        tenPowerRep = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "tenPowerRep"), TenPowGradReps.class);
        decadeRep = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "decadeRep"), DecadeReps.class);
        decadeFontName = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "decadeFontName"));
        decadeFontSize = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "decadeFontSize"));

        
    }

    /**
     * The constants' integer values come from native static getters when the enum is initialized,
     * so the numbers are whatever the native library defines and need not match the ordinals.
     */
    public static enum DecadeListDefs implements com.calnedor.inventor.IntegerValuedEnum
    {
        DECADE_LIST_AUTO(getDECADELISTAUTO()),
        DECADE_LIST_NON_AUTO(getDECADELISTNONAUTO());
        
        private int value;

        private static native int getDECADELISTAUTO();
        private static native int getDECADELISTNONAUTO();

        DecadeListDefs(int value)
        {
            this.value = value;
        }
        
        @Deprecated
        public static DecadeListDefs fromValue(int value)
        {
            return valueOf(value);
        }
        
        /**
         * Maps a native integer back to its constant through the shared helper; fromValue is a
         * deprecated alias that delegates here.
         */
        public static DecadeListDefs valueOf(int value)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(DecadeListDefs.class, value);
        }
        
        public int getValue()
        {
            return this.value;
        }
        
    }
    /**
     * Its integers come from native getters, like DecadeListDefs; getLogGrad turns the native
     * tenPowerRep value into one of these constants.
     */
    public static enum TenPowGradReps implements com.calnedor.inventor.IntegerValuedEnum
    {
        TEN_POWER_POW10(getTENPOWERPOW10()),
        TEN_POWER_DECIMAL(getTENPOWERDECIMAL()),
        TEN_POWER_AUTO(getTENPOWERAUTO());
        
        private int value;

        private static native int getTENPOWERPOW10();
        private static native int getTENPOWERDECIMAL();
        private static native int getTENPOWERAUTO();

        TenPowGradReps(int value)
        {
            this.value = value;
        }
        
        @Deprecated
        public static TenPowGradReps fromValue(int value)
        {
            return valueOf(value);
        }
        
        public static TenPowGradReps valueOf(int value)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(TenPowGradReps.class, value);
        }
        
        public int getValue()
        {
            return this.value;
        }
        
    }
    /**
     * Five representations whose numbers are read from native code at enum initialization;
     * getLogGrad maps the native decadeRep integer onto them.
     */
    public static enum DecadeReps implements com.calnedor.inventor.IntegerValuedEnum
    {
        DECADE_NONE(getDECADENONE()),
        DECADE_AS_TEN_POWER(getDECADEASTENPOWER()),
        DECADE_DECIMAL(getDECADEDECIMAL()),
        DECADE_DIGIT(getDECADEDIGIT()),
        DECADE_AUTO(getDECADEAUTO());
        
        private int value;

        private static native int getDECADENONE();
        private static native int getDECADEASTENPOWER();
        private static native int getDECADEDECIMAL();
        private static native int getDECADEDIGIT();
        private static native int getDECADEAUTO();

        DecadeReps(int value)
        {
            this.value = value;
        }
        
        @Deprecated
        public static DecadeReps fromValue(int value)
        {
            return valueOf(value);
        }
        
        public static DecadeReps valueOf(int value)
        {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(DecadeReps.class, value);
        }
        
        public int getValue()
        {
            return this.value;
        }
        
    }
    /**
     * These deprecated int copies call the same native getters as the enums, so each equals the
     * getValue() of the constant with the same name.
     */
    @Deprecated
    public static final int DECADE_LIST_AUTO = DecadeListDefs.getDECADELISTAUTO();
    @Deprecated
    public static final int DECADE_LIST_NON_AUTO = DecadeListDefs.getDECADELISTNONAUTO();
    @Deprecated
    public static final int TEN_POWER_POW10 = TenPowGradReps.getTENPOWERPOW10();
    @Deprecated
    public static final int TEN_POWER_DECIMAL = TenPowGradReps.getTENPOWERDECIMAL();
    @Deprecated
    public static final int TEN_POWER_AUTO = TenPowGradReps.getTENPOWERAUTO();
    @Deprecated
    public static final int DECADE_NONE = DecadeReps.getDECADENONE();
    @Deprecated
    public static final int DECADE_AS_TEN_POWER = DecadeReps.getDECADEASTENPOWER();
    @Deprecated
    public static final int DECADE_DECIMAL = DecadeReps.getDECADEDECIMAL();
    @Deprecated
    public static final int DECADE_DIGIT = DecadeReps.getDECADEDIGIT();
    @Deprecated
    public static final int DECADE_AUTO = DecadeReps.getDECADEAUTO();

    /**
     * Bound once in the protected constructor; being final, each keeps referring to the same field
     * object for the lifetime of this node.
     */
    public final com.calnedor.inventor.fields.SoMFUShort decadeList;
    public final com.calnedor.inventor.fields.SoSFEnum<DecadeListDefs> decadeListDef;
    public final com.calnedor.inventor.fields.SoSFEnum<TenPowGradReps> tenPowerRep;
    public final com.calnedor.inventor.fields.SoSFEnum<DecadeReps> decadeRep;
    public final com.calnedor.inventor.fields.SoSFString decadeFontName;
    public final com.calnedor.inventor.fields.SoSFFloat decadeFontSize;
    private static native long ctorImpl();
    private static native long ctorImpl1(float rastorbase, float rastorwidth, float range, float angle, int decadeListDef, short[] decadeList, short size);
    /**
     * Every output except decadeList comes back through a one-element array; numDecade[0] receives
     * the decade count, which can be larger than decadeList's length.
     */
    private static native void getLogGradImpl(long _this, short[] numDecade, short[] decadeList, int[] tenPowerRep, int[] decadeRep, String[] decadeFontName, float[] decadeFontSize);

    
    /**
     * Releasing the lock in finally means a native call that throws cannot leave the global lock
     * held.
     */
    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    /**
     * The enum is turned into its native integer inside the try, so a null decadeListDef throws
     * NullPointerException but still releases the lock. A null decadeList is passed on as null, as
     * the shorter constructors do.
     */
    private static long ctorImpl1Sync(float rastorbase, float rastorwidth, float range, float angle, DecadeListDefs decadeListDef, short[] decadeList, short size) {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(rastorbase, rastorwidth, range, angle, decadeListDef.getValue(), decadeList, size);
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
    static native String getClassTypeId();
    private static native long getClassNodekitCatalogImpl();

    
    /**
     * Both the native catalog lookup and the wrapping of the returned pointer happen under the
     * global lock.
     */
    public static com.calnedor.inventor.nodekits.SoNodekitCatalog getClassNodekitCatalog()
    {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodekits.SoNodekitCatalog.class, getClassNodekitCatalogImpl());
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
        
    /**
     * A plain snapshot filled by getLogGrad. Its decadeList array belongs to the result, and
     * numDecade tells how many leading entries are decades.
     */
    public static class GradAttributes
    {
        public short numDecade;
        public short[] decadeList;
        public TenPowGradReps tenPowerRep;
        public DecadeReps decadeRep;
        public String decadeFontName;
        public float decadeFontSize;
    }
    
    /**
     * Needs at most two native calls. With eight or fewer decades the first call is enough. With
     * numDecade 11, for example, the first call reports 11, an 11-slot array is allocated and the
     * second call fills it. Both calls run within one hold of the global lock, so no other holder
     * of that lock can run between them.
     */
    public GradAttributes getLogGrad()
    {
        GradAttributes _result = new GradAttributes();

        short[] numDecade_ = new short[1];
        // The native call fills this array in place, so it must exist beforehand; eight slots are
        // allocated, enlarged to numDecade when more decades are reported, and numDecade tells
        // how many of them hold decades.
        short[] decadeList_ = new short[8];
        int[] tenPowerRep_ = new int[1];
        int[] decadeRep_ = new int[1];
        String[] decadeFontName_ = new String[1];
        float[] decadeFontSize_ = new float[1];

        acquireLock(com.calnedor.internal.ObjectManager.globalLock);
        try {
            getLogGradImpl(getNativeResourceHandle(), numDecade_, decadeList_, tenPowerRep_, decadeRep_, decadeFontName_, decadeFontSize_);
            if (numDecade_[0] > decadeList_.length) {
                decadeList_ = new short[numDecade_[0]];
                getLogGradImpl(getNativeResourceHandle(), numDecade_, decadeList_, tenPowerRep_, decadeRep_, decadeFontName_, decadeFontSize_);
            }
        }
        finally
        {
            releaseLock(com.calnedor.internal.ObjectManager.globalLock);
        }
        
        _result.numDecade = numDecade_[0];
        // The whole array, of at least eight slots, is returned, so entries at or beyond numDecade
        // are not decades and should be ignored by callers.
        _result.decadeList = decadeList_;
        // The native integers are mapped back to enum constants through the same helper that
        // valueOf uses.
        _result.tenPowerRep = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(TenPowGradReps.class, tenPowerRep_[0]);
        _result.decadeRep = com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(DecadeReps.class, decadeRep_[0]);
        _result.decadeFontName = decadeFontName_[0];
        _result.decadeFontSize = decadeFontSize_[0];

        return _result;
    
    }

    public PoPolarLogAxis(float rastorbase, float rastorwidth, float range, float angle, DecadeListDefs decadeListDef, short[] decadeList)
    {
        this(rastorbase, rastorwidth, range, angle, decadeListDef, decadeList, (short)0);
    }
    public PoPolarLogAxis(float rastorbase, float rastorwidth, float range, float angle, DecadeListDefs decadeListDef)
    {
        this(rastorbase, rastorwidth, range, angle, decadeListDef, (short[])null, (short)0);
    }
    /**
     * Chooses the automatic decade list with no explicit list;
     * valueOf(DECADE_LIST_AUTO.getValue()) round-trips back to DECADE_LIST_AUTO itself.
     */
    public PoPolarLogAxis(float rastorbase, float rastorwidth, float range, float angle)
    {this(rastorbase, rastorwidth, range, angle, DecadeListDefs.valueOf(DecadeListDefs.DECADE_LIST_AUTO.getValue()), (short[])null, (short)0);}
    /**
     * ctorImpl1Sync runs as the argument to this(...), so the native object exists before any
     * field of this Java object is bound.
     */
    public PoPolarLogAxis(float rastorbase, float rastorwidth, float range, float angle, DecadeListDefs decadeListDef, short[] decadeList, short size)
    {
        this(ConstructorCommand.CreateInstance, ctorImpl1Sync(rastorbase, rastorwidth, range, angle, decadeListDef, decadeList, size));
    }
    public PoPolarLogAxis()
    {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
}
