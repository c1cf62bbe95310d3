package com.calnedor.volumeviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBitMask;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;

/**
The SoVolumeRenderingQuality class is a volume shader node that can be added 
to a scene graph in order to improve the quality of a volume rendering.<br>

\PL Major fields \PE: 
<ul>
	<li>The lighting field turns lighting on or off, and the lightingModel field 
	selects the OIV6 or the OpenGL lighting model.</li> 
	<li>The preIntegrated and jittering fields select pre-integration and jittering.</li>  
</ul>
\PL Minor fields \PE:
<ul>
<li>The edgeColoring and edgeColor fields enable edge coloring and specify the 
	color of the edge fragments, edgeThreshold is the threshold of the 
	edge detection.
</li>  
<li>The boundaryOpacity, boundaryOpacityIntensity, and boundaryOpacityThreshold 
	fields control the boundary opacity feature.
</li>
<li>The gradientQuality field is used to change the quality of 
	the gradient computation.
</li>
<li>The colorInterpolation field tells the shader to perform color interpolation.
</li>
<li>The surfaceScalarExponent and unnormalizedGradientExponent fields are exponents 
	used by the shading.
</li>
<li>The segmentedInterpolation and segmentedInterpolationThreshold fields control 
	segmented interpolation.
</li>
<li>The voxelizedRendering field enables voxelized rendering, and the voxelOutline, 
	voxelOutlineThreshold, voxelOutlineWidth and voxelOutlineColor fields control 
	the voxel outline.
</li>
<li>The ambientOcclusion field enables ambient occlusion.
</li>
<li>The deferredLighting field enables deferred lighting.
</li>
<li>The edgeDetect2D, edgeDetect2DInnerThreshold, edgeDetect2DOuterThreshold and 
	edgeDetect2DMethod fields control the 2D edge detection.
</li>
</ul>
*/
public class SoVolumeRenderingQuality extends SoVolumeShader
{

	/** 
	  Gradient quality options
	*/
    public enum GradientQualities implements IntegerValuedEnum
    {
		/** Low gradient quality **/
		LOW(getLOW()),
		/** Medium gradient quality **/
		MEDIUM(getMEDIUM()),
		/** High gradient quality **/
		HIGH(getHIGH()),
		LAST_GRADIENT_QUALITY(getLASTGRADIENTQUALITY());

        /**
         * Each gradient quality carries a number fetched from the native library at enum
         * initialization. That number, not the ordinal, is what the gradientQuality field stores.
         */
        GradientQualities(int value) { this.value = value; }
        public int getValue() { return value; }
        /**
         * Alias of valueOf(int), kept so older callers still compile; both give the same result
         * for the same number.
         */
        @Deprecated
        public static GradientQualities fromValue(int value) { return valueOf(value); }
        /**
         * Overloads the compiler-generated valueOf(String); this one maps a native number back to
         * its constant.
         */
        public static GradientQualities valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(GradientQualities.class, value); }

        /**
         * Private, but the outer class's deprecated int constants call these getters directly.
         * Initializing SoVolumeRenderingQuality therefore also initializes this enum and needs the
         * native library loaded.
         */
        private static native int getLASTGRADIENTQUALITY();

        private static native int getHIGH();

        private static native int getLOW();

        private static native int getMEDIUM();
        /**
         * Written only by the enum constructor. The deprecated constant LOW, MEDIUM, HIGH or
         * LAST_GRADIENT_QUALITY always equals the matching getValue().
         */
        private int value;
    }

	/** 
	  Lighting models used in volume rendering
	*/
    public enum LightingModels implements IntegerValuedEnum
    {
		/** OIV6 lighting model **/
		OIV6(getOIV6()),
		/** OpenGL lighting model **/
		OPENGL(getOPENGL());

        /**
         * Lighting models follow the same rule: numbers come from native getters, and ordinals are
         * never passed to the lightingModel field.
         */
        LightingModels(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static LightingModels fromValue(int value) { return valueOf(value); }
        /**
         * Look-up by native number; feed it getValue() results, not ordinal().
         */
        public static LightingModels valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(LightingModels.class, value); }

        private static native int getOPENGL();

        private static native int getOIV6();
        private int value;
    }

    /** 
	  edgeDetect2D detection methods.
	*/
    public enum EdgeDetect2DMethods implements IntegerValuedEnum
    {
		/** Luminance based edge detection **/
		LUMINANCE (getLUMINANCE()),
		/** Depth based edge detection **/
		DEPTH(getDEPTH()),
		/** Gradient based edge detection **/
		GRADIENT(getGRADIENT());

        /**
         * These values are stored in edgeDetect2DMethod, a bitmask field. A stored value may
         * therefore combine several methods rather than name just one.
         */
        EdgeDetect2DMethods(int value) { this.value = value; }
        public int getValue() { return value; }
        @Deprecated
        public static EdgeDetect2DMethods fromValue(int value) { return valueOf(value); }
        /**
         * Resolves a single native number to one constant; a combined mask read from
         * edgeDetect2DMethod is not a single constant.
         */
        public static EdgeDetect2DMethods valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(EdgeDetect2DMethods.class, value); }

        private static native int getGRADIENT();

        private static native int getLUMINANCE();

        private static native int getDEPTH();
        /**
         * Native number for this method, the same one exposed by the deprecated LUMINANCE, DEPTH
         * and GRADIENT constants.
         */
        private int value;
    }

    
	/**
	 * @deprecated Use GradientQualities.LOW instead.
	 */
	@Deprecated
	static public final int LOW = GradientQualities.getLOW();

    
	/**
	 * @deprecated Use GradientQualities.MEDIUM instead.
	 */
	@Deprecated
	static public final int MEDIUM = GradientQualities.getMEDIUM();

    
	/**
	 * @deprecated Use GradientQualities.HIGH instead.
	 */
	@Deprecated
	static public final int HIGH = GradientQualities.getHIGH();

    
	/**
	 * @deprecated Use GradientQualities.LAST_GRADIENT_QUALITY instead.
	 */
	@Deprecated
	static public final int LAST_GRADIENT_QUALITY = GradientQualities.getLASTGRADIENTQUALITY();

    
	/**
	 * @deprecated Use LightingModels.OIV6 instead.
	 */
	@Deprecated
	static public final int OIV6 = LightingModels.getOIV6();

    
	/**
	 * @deprecated Use LightingModels.OPENGL instead.
	 */
	@Deprecated
	static public final int OPENGL = LightingModels.getOPENGL();

    /**
	 * @deprecated Use EdgeDetect2DMethods.LUMINANCE instead.
	 */
	@Deprecated
	static public final int LUMINANCE = EdgeDetect2DMethods.getLUMINANCE();

    /**
	 * @deprecated Use EdgeDetect2DMethods.DEPTH instead.
	 */
	@Deprecated
	static public final int DEPTH = EdgeDetect2DMethods.getDEPTH();

    /**
	 * @deprecated Use EdgeDetect2DMethods.GRADIENT instead.
	 */
	@Deprecated
	static public final int GRADIENT = EdgeDetect2DMethods.getGRADIENT();

    

    /**
      The lighting field activates or deactivates the lighting calculation. 
    */
    final public SoSFBool lighting;
    /**
    * A boolean that specifies if the volume shader should use a pre-integrated 
	  transfer function.
    */
    final public SoSFBool preIntegrated;
    /**
    * If true, activate jittering.
    */
    final public SoSFBool jittering;
    /**
     * The gradientThreshold field defines a threshold value for the 
       lighting calculations.
    */
    final public SoSFFloat gradientThreshold;

    /**
      The edgeColoring field is for coloring the 
      edges of a volume. If true, the edge fragments are colored with 
      the color defined in field edgeColor.
    */
    final public SoSFBool edgeColoring;

    /**
      The edgeColor field defines the color of the edge fragments.
    */
    final public SoSFColor edgeColor;
    /**
      The edgeThreshold field is the threshold of the edge detection used 
      for edge coloring.
    */
    final public SoSFFloat edgeThreshold;


    /**
      Activate or deactivate the boundary opacity feature. 
    */
    final public SoSFBool boundaryOpacity;

    /**
      The boundaryOpacityIntensity field is used to adjust the
      intensity of the boundary opacity feature.
    */
    final public SoSFFloat boundaryOpacityIntensity;
    /**
	  The boundaryOpacityThreshold field is the threshold of the 
	  boundary opacity feature.
    */
    final public SoSFFloat boundaryOpacityThreshold;

    /**
      The edgeDetect2D field enables the 2D edge rendering. 
      The method(s) can be set using the edgeDetect2DMethod field. 
    */
    final public SoSFBool edgeDetect2D;
    /**
      The edgeDetect2DInnerThreshold field is the inner threshold 
      of the 2D edge detection.
    */
    final public SoSFFloat edgeDetect2DInnerThreshold;
    /**
      The edgeDetect2DOuterThreshold field is the outer threshold 
      of the 2D edge detection.
    */
    final public SoSFFloat edgeDetect2DOuterThreshold;

    /**
      The edgeDetect2DMethod field value defines the method(s) used to 
      detect the edges. 
    */
    final public SoSFBitMask<EdgeDetect2DMethods> edgeDetect2DMethod;

    
    
    /** 
      This field specifies the gradient quality used by the shader. 
    */
    final public SoSFEnum<GradientQualities> gradientQuality;

    /** 
      This field specifies the lighting model used by the shader. 
      You can choose between the OIV6 and the OpenGL lighting model.
    */
    final public SoSFEnum<LightingModels> lightingModel;

    /**
      If true, the shader performs color interpolation.
    */
    final public SoSFBool colorInterpolation;

    /**
     * Exponent applied to the surface scalar.
     */
    final public SoSFFloat surfaceScalarExponent;

    /**
     * The unnormalizedGradientExponent field is the exponent applied to
       the norm of the gradient vector.
     */
    final public SoSFFloat unnormalizedGradientExponent;

    /**
    * Enables segmented interpolation.
    */
    final public SoSFBool segmentedInterpolation;

    /**
    * Threshold used by segmented interpolation.
   */
    final public SoSFFloat segmentedInterpolationThreshold;

    // enables voxelized rendering
    final public SoSFBool voxelizedRendering;
    
    // the voxel outlining is used to draw the edges of a voxel
    final public SoSFBool voxelOutline;
    // the voxel outlining threshold
    final public SoSFFloat voxelOutlineThreshold;
    // the voxel outlining width
    final public SoSFFloat voxelOutlineWidth;
    // the voxel outlining color
    final public SoSFColor voxelOutlineColor;
    // the field ambientOcclusion enables ambient occlusion
    final public SoSFBool ambientOcclusion;
    // the field deferredLighting enables deferred lighting
    final public SoSFBool deferredLighting;

    /**
	 * @deprecated This field is obsolete.
	 */
	@Deprecated
	final public SoSFBool cubicInterpolation;


/*
 * Constructor.
 */
    private final static long ctorImplSync()
    {
        // Native construction runs under the shared global lock. finally guarantees the unlock
        // even when ctorImpl throws.
        ObjectManager.globalLock.lock();
        try{
            final long result = ctorImpl();

            // The value is taken while the lock is held; the lock is released before the caller
            // receives it.
            return result;
        }finally{
            ObjectManager.globalLock.unlock();
        }
    }
    /**
     * Declared after its caller, which Java permits for methods.
     */
    private final static native long ctorImpl();
    /**
     * Serves both fresh creation and wrapping of an existing native handle, as selected by
     * command.
     */
    protected SoVolumeRenderingQuality(
	Inventor.ConstructorCommand command, 
            final long nativeHandle) {
        // Java requires this call first. Every lookup below reads the handle back through
        // getNativeResourceHandle().
        super(command, nativeHandle);

        initializeFields();
        
        // Each wrapper is found by the exact native field name. A misspelt or renamed name only
        // shows up at run time when this constructor runs.
        lighting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "lighting"));
        preIntegrated = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "preIntegrated"));
        jittering = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "jittering"));
        gradientThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "gradientThreshold"));
        edgeColoring = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "edgeColoring"));
        edgeColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "edgeColor"));
        edgeThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeThreshold"));
        boundaryOpacity = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "boundaryOpacity"));
        boundaryOpacityIntensity = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "boundaryOpacityIntensity"));
        boundaryOpacityThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "boundaryOpacityThreshold"));
        edgeDetect2D = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "edgeDetect2D"));
        edgeDetect2DInnerThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeDetect2DInnerThreshold"));
        edgeDetect2DOuterThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "edgeDetect2DOuterThreshold"));
        // Bound as SoSFBitMask, not SoSFEnum, so it can hold several EdgeDetect2DMethods at once.
        // The enum class argument tells the wrapper which constants make up the mask.
        edgeDetect2DMethod = ObjectManager.getManagedObjectFor(SoSFBitMask.class, getFieldHandle(getNativeResourceHandle(), "edgeDetect2DMethod"), EdgeDetect2DMethods.class);
        // Raw casts on this and the next line are unchecked. The class argument must match the
        // declared type parameter, GradientQualities here and LightingModels next.
        gradientQuality = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "gradientQuality"), GradientQualities.class);
        lightingModel = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "lightingModel"), LightingModels.class);
        colorInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "colorInterpolation"));
        surfaceScalarExponent = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "surfaceScalarExponent"));
        unnormalizedGradientExponent = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "unnormalizedGradientExponent"));
        segmentedInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "segmentedInterpolation"));
        segmentedInterpolationThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "segmentedInterpolationThreshold"));
        voxelizedRendering = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "voxelizedRendering"));
        voxelOutline = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "voxelOutline"));
        voxelOutlineThreshold = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "voxelOutlineThreshold"));
        voxelOutlineWidth = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "voxelOutlineWidth"));
        voxelOutlineColor = ObjectManager.getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "voxelOutlineColor"));
        ambientOcclusion = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "ambientOcclusion"));
        deferredLighting = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "deferredLighting"));
        // Although deprecated, the field is still bound by name so existing callers keep a live
        // wrapper. The native node must still expose a field called cubicInterpolation, or this
        // constructor fails.
        cubicInterpolation = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "cubicInterpolation"));
    }

/*
 * The class type name
 */
    native static String getClassTypeId();
/*
 * No field constructor
 */
    public SoVolumeRenderingQuality() {
        // The native node is created under the global lock before the Java object exists.
        // CreateInstance marks the handle as newly made by this call.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
