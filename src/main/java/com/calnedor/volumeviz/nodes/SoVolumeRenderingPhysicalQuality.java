package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodes.SoNode;

/**
 The SoVolumeRenderingPhysicalQuality class is a node that can be added 
to a scene graph in order to render it with high quality rendering techniques.<br>

\PL Major fields \PE: 
<ul>
    <li>The shadows style (field shadowsStyle) allows to choose between a 
    shadow map algorithm and a ray traced one.</li> 
    <li>The shading style (field shadingStyle) allows to choose between phong shading
    and physically based shading (a.k.a. PBR).</li>  
    <li>The enum field predefinedMaterial can be used to select one
    of the predefined materials.</li>  
    <li>The enum field environmentMap can be used to select an environment map.</li>  
    <li>The enum field toneMapping allows to select a tone mapping.</li>  
</ul>
\PL Minor fields \PE:
<ul>
    <li>The bool field enableDepthOfField enables a depth of field blur effect.</li>  
    <li>The float field blurFactor is used to modulate the previous effect.
    </li>  
</ul>
*/
public class SoVolumeRenderingPhysicalQuality extends SoNode
{
    /** 
      Type of shadows generated
    */
    public enum ShadowsStyles implements IntegerValuedEnum
    {
        /**
         Shadow map rendering.
        */
		SHADOWMAP    (getSHADOWMAP()),
        /**
         Ray traced rendering.
        */
		RAYTRACED    (getRAYTRACED());

        /**
         * Each constant's number comes from the native library when the enum is initialized, not
         * from its ordinal. The native library must therefore be loaded before this enum is first
         * touched, or class initialization fails with UnsatisfiedLinkError.
         */
        ShadowsStyles(int value) { this.value = value; }
        /**
         * This is the number stored in the native shadowsStyle field. Persist or exchange this
         * value, never ordinal(), which need not match it.
         */
        public int getValue() { return value; }
        /**
         * Alias kept for older callers; it returns exactly what valueOf(int) returns for the same
         * input.
         */
        @Deprecated
        public static ShadowsStyles fromValue(int value) { return valueOf(value); }
        /**
         * Overloads the compiler-generated valueOf(String). This one looks a constant up by its
         * native number, not by name.
         */
        public static ShadowsStyles valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ShadowsStyles.class, value); }

        /**
         * Private, yet the outer class's deprecated int constants call these getters directly,
         * which Java allows for a nested type. Loading the outer class therefore also initializes
         * this enum.
         */
        private static native int getSHADOWMAP();
        private static native int getRAYTRACED();
        /**
         * Set once in the constructor. The deprecated int constants read the same native getters,
         * so both forms always hold equal numbers.
         */
        private int value;
    }
    /**
      Basic shading styles.
    */
    public enum ShadingStyles implements IntegerValuedEnum
    {
        /** 
          Basic Phong shading model.
        */
        PHONG	(getPHONG()),
        /** 
          A shading model based on PBR (physically based rendering).
        */
		PHYSICALLY_BASED	    (getPHYSICALLYBASED());

        /**
         * Same scheme as ShadowsStyles: each constant carries a native number, and only getValue()
         * is meaningful to the native shadingStyle field.
         */
        ShadingStyles(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static ShadingStyles fromValue(int value) { return valueOf(value); }
        /**
         * Lookup by native number; use getValue() with it, not ordinal().
         */
        public static ShadingStyles valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ShadingStyles.class, value); }

        private static native int getPHYSICALLYBASED();
        private static native int getPHONG();
        private int value;
    }
    /**
      List of available environment maps.
    */
    public enum EnvironmentMaps implements IntegerValuedEnum
    {
        /**
         * Declaration order here is not the native numbering. Each entry takes whatever number its
         * getter returns.
         */
        SKY			    (getSKY()),
        GROVE	          (getGROVE()),
        STPETER		    (getSTPETER()),
        GRACE			    (getGRACE()),
        UFFIZI		    (getUFFIZI()),
        STLAZARUS         (getSTLAZARUS()),
        NO_ENVIRONMENT	(getNOENVIRONMENT());

        /**
         * Holds the native number used by the environmentMap field.
         */
        EnvironmentMaps(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static EnvironmentMaps fromValue(int value) { return valueOf(value); }
        public static EnvironmentMaps valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(EnvironmentMaps.class, value); }

        private static native int getSTLAZARUS();

        private static native int getUFFIZI();

        private static native int getNOENVIRONMENT();

        private static native int getGROVE();

        private static native int getSKY();

        private static native int getGRACE();

        private static native int getSTPETER();
        private int value;
    }
    /**
      List of Tone mappings available for the shading.
    */
    public enum ToneMappings implements IntegerValuedEnum
    {
        PALE				    (getPALE()),
        MEDIUM	          (getMEDIUM()),
        HIGH_CONTRAST	    (getHIGHCONTRAST());

        /**
         * Holds the native number used by the toneMapping field; reorder constants freely, as
         * ordinals are not sent across.
         */
        ToneMappings(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static ToneMappings fromValue(int value) { return valueOf(value); }
        public static ToneMappings valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(ToneMappings.class, value); }

        private static native int getHIGHCONTRAST();

        private static native int getPALE();

        private static native int getMEDIUM();
        private int value;
    }
    /**
      List of predefined materials.
    */
    public enum PredefinedMaterials implements IntegerValuedEnum
    {
        MATTE				(getMATTE()),
        SEMI_GLOSSY		    (getSEMIGLOSSY()),
        GLOSSY			    (getGLOSSY()),
        CUSTOM_MATERIAL	(getCUSTOMMATERIAL());

        /**
         * Holds the native number used by the predefinedMaterial field.
         */
        PredefinedMaterials(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static PredefinedMaterials fromValue(int value) { return valueOf(value); }
        public static PredefinedMaterials valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(PredefinedMaterials.class, value); }

        private static native int getCUSTOMMATERIAL();

        private static native int getGLOSSY();

        private static native int getMATTE();

        private static native int getSEMIGLOSSY();
        private int value;
    }
	
    /**
	 * @deprecated Use ShadowsStyles.SHADOWMAP instead.
	 */
	@Deprecated
	static public final int SHADOWMAP = ShadowsStyles.getSHADOWMAP();

    /**
	 * @deprecated Use ShadowsStyles.RAYTRACED instead.
	 */
	@Deprecated
	static public final int RAYTRACED = ShadowsStyles.getRAYTRACED();

    /**
	 * @deprecated Use ShadingStyles.PHONG instead.
	 */
	@Deprecated
	static public final int PHONG = ShadingStyles.getPHONG();

    /**
	 * @deprecated Use ShadingStyles.PHYSICALLY_BASED instead.
	 */
	@Deprecated
	static public final int PHYSICALLY_BASED = ShadingStyles.getPHYSICALLYBASED();

    /**
	 * @deprecated Use EnvironmentMaps.SKY instead.
	 */
	@Deprecated
	static public final int SKY = EnvironmentMaps.getSKY();

    /**
	 * @deprecated Use EnvironmentMaps.GROVE instead.
	 */
	@Deprecated
	static public final int GROVE = EnvironmentMaps.getGROVE();

    /**
	 * @deprecated Use EnvironmentMaps.STPETER instead.
	 */
	@Deprecated
	static public final int STPETER = EnvironmentMaps.getSTPETER();

    /**
	 * @deprecated Use EnvironmentMaps.GRACE instead.
	 */
	@Deprecated
	static public final int GRACE = EnvironmentMaps.getGRACE();

    /**
	 * @deprecated Use EnvironmentMaps.UFFIZI instead.
	 */
	@Deprecated
	static public final int UFFIZI = EnvironmentMaps.getUFFIZI();

    /**
	 * @deprecated Use EnvironmentMaps.STLAZARUS instead.
	 */
	@Deprecated
	static public final int STLAZARUS = EnvironmentMaps.getSTLAZARUS();

    /**
	 * @deprecated Use EnvironmentMaps.NO_ENVIRONMENT instead.
	 */
	@Deprecated
	static public final int NO_ENVIRONMENT = EnvironmentMaps.getNOENVIRONMENT();

    /**
	 * @deprecated Use ToneMappings.PALE instead.
	 */
	@Deprecated
	static public final int PALE = ToneMappings.getPALE();

    /**
	 * @deprecated Use ToneMappings.MEDIUM instead.
	 */
	@Deprecated
	static public final int MEDIUM = ToneMappings.getMEDIUM();

    /**
	 * @deprecated Use ToneMappings.HIGH_CONTRAST instead.
	 */
	@Deprecated
	static public final int HIGH_CONTRAST = ToneMappings.getHIGHCONTRAST();

    /**
	 * @deprecated Use PredefinedMaterials.MATTE instead.
	 */
	@Deprecated
	static public final int MATTE = PredefinedMaterials.getMATTE();

    /**
	 * @deprecated Use PredefinedMaterials.SEMI_GLOSSY instead.
	 */
	@Deprecated
	static public final int SEMI_GLOSSY = PredefinedMaterials.getSEMIGLOSSY();

    /**
	 * @deprecated Use PredefinedMaterials.GLOSSY instead.
	 */
	@Deprecated
	static public final int GLOSSY = PredefinedMaterials.getGLOSSY();

    /**
	 * @deprecated Use PredefinedMaterials.CUSTOM_MATERIAL instead.
	 */
	@Deprecated
	static public final int CUSTOM_MATERIAL = PredefinedMaterials.getCUSTOMMATERIAL();


    
    /**
      The shadowsStyle field describes the shadow casting algorithm used during rendering.
    */
    final public SoSFEnum<ShadowsStyles> shadowsStyle;
	
    /**
      The shadingStyle field describes which shading model is used: phong or 
      PBR (physically based rendering).
    */
    final public SoSFEnum<ShadingStyles> shadingStyle;
	
    /**
      The predefinedMaterial field is used to choose one of the predefined materials.
    */
    final public SoSFEnum<PredefinedMaterials> predefinedMaterial;

    /**
      The environmentMap field is used to select the environment map used during 
      rendering.
    */
    final public SoSFEnum<EnvironmentMaps> environmentMap;

    /**
     The toneMapping field allows to change the tone mapping algorithm.
    */        
    final public SoSFEnum<ToneMappings> toneMapping;

    /**
      Enables the depth of field blur effect. 
    */
	final public SoSFBool enableDepthOfField;

    /**
     Amount of blur applied by the depth of field blur effect.  
    */
	final public SoSFFloat blurFactor;

/*
 * Constructor.
 */
    private final static native long ctorImpl();
    /**
     * Native construction runs while ObjectManager.globalLock is held. The finally block releases
     * the lock even when ctorImpl throws, so a failed construction never leaves it held.
     */
    private final static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try{
            final long result = ctorImpl();

            // The handle is captured under the lock; the unlock in finally runs before the caller
            // receives it.
            return result;
        }finally{
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Shared by the no-argument constructor and by code that wraps an existing native handle;
     * command tells the superclass which case applies.
     */
    protected SoVolumeRenderingPhysicalQuality(Inventor.ConstructorCommand command, final long nativeHandle) {
        super(command, nativeHandle);

        initializeFields();
        
        // Each wrapper is found by its native field name, so a misspelt string only fails at run
        // time. The enum class argument ties the raw SoSFEnum, an unchecked cast, to
        // ShadowsStyles. Passing a different class would break the declared type parameter.
        shadowsStyle = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shadowsStyle"), ShadowsStyles.class);
        shadingStyle = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shadingStyle"), ShadingStyles.class);
        predefinedMaterial = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "predefinedMaterial"), PredefinedMaterials.class);
        environmentMap = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "environmentMap"), EnvironmentMaps.class);
        toneMapping = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "toneMapping"), ToneMappings.class);
        // Bool and float fields carry no enum class, so no extra argument is passed.
        enableDepthOfField = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "enableDepthOfField"));
        blurFactor = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "blurFactor"));
    }
/*
 * The class type name
 */
    native static String getClassTypeId();
/*
 * No field constructor
 */
    public SoVolumeRenderingPhysicalQuality() {
        // The native object exists before any Java wrapper does. CreateInstance marks the handle
        // as freshly created by this call.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
