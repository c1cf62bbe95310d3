package com.calnedor.imageviz.engines.imagefiltering.smoothinganddenoising;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;

 /**
 * Convolves an image with a Gaussian kernel.

 * The kernel can be applied as a separable or a recursive filter
 * (see filterMode).
 *   
 * For a 1D standardDeviation in the X axis, the kernel is :\n
 * GF(X) = (1/(standardDeviation*sqrt(2 * PI))) * exp(-(x^2)/(2*(standardDeviation^2)))\n
 * 
 * All weight adds to one.
 * 
 * @see SoImageVizEngine
*/
public class SoGaussianBlurFilterProcessing extends SoImageVizEngine
{

    /**
     * Kernel modes for filterMode. The integer codes come from native getters and do not depend on
     * declaration order.
     */
    public static enum FilterModes implements IntegerValuedEnum 
 {
    
        /** Applies a separable convolution */
        SEPARABLE(getSEPARABLE()), 
        
        /** Applies a recursive filter */
        RECURSIVE(getRECURSIVE());
         
        /**
         * The native code fixed at class initialization. Both getValue and valueOf rely on it.
         */
        private int value;
         FilterModes(int value) {
            this.value = value;
         }
    
        
        /**
         * These natives are invoked during enum class initialization, so the native library must
         * be loaded before first use.
         */
        private static native int getSEPARABLE();
        
        private static native int getRECURSIVE();
        
      
        /**
        *  @deprecated Use valueOf(int)
        */
        @Deprecated
        public static FilterModes fromValue(int code) {
            // Forwards to valueOf, so the deprecated and current lookups always agree.
            return valueOf(code);
        }
        public static FilterModes valueOf(int code) {
            // Looks the constant up by native code, not by ordinal. Unknown codes are handled
            // however IntegerValuedEnumHelper handles them.
            return IntegerValuedEnumHelper.fromIntValue(FilterModes.class, code);
        }
        public int getValue() {
            return value;
        }
    }
      
                
    /** 
    * @deprecated Use: FilterModes.SEPARABLE
    */
    @Deprecated
    public static final int SEPARABLE = FilterModes.getSEPARABLE();
    /** 
    * @deprecated Use: FilterModes.RECURSIVE
    */
    @Deprecated
    public static final int RECURSIVE = FilterModes.getRECURSIVE();
    
    /**
     * Output type choices for outputType. As with FilterModes, each value comes from a native
     * getter rather than from the ordinal.
     */
    public static enum OutputTypes implements IntegerValuedEnum 
 {
    
        /** Keeps the same type as inImage */
        SAME_AS_INPUT(getSAMEASINPUT()), 
        
        /** Forces the output image data as a floating point */
        FLOATING_POINT(getFLOATINGPOINT());
         
        /**
         * The native code for this output type, which getValue returns.
         */
        private int value;
         OutputTypes(int value) {
            this.value = value;
         }
    
        
        /**
         * Called during OutputTypes class initialization, which therefore needs the native library
         * already loaded.
         */
        private static native int getSAMEASINPUT();
        
        private static native int getFLOATINGPOINT();
        
      
        /**
        *  @deprecated Use valueOf(int)
        */
        @Deprecated
        public static OutputTypes fromValue(int code) {
            return valueOf(code);
        }
        /**
         * Resolves the constant by native code, not by ordinal.
         */
        public static OutputTypes valueOf(int code) {
            return IntegerValuedEnumHelper.fromIntValue(OutputTypes.class, code);
        }
        public int getValue() {
            return value;
        }
    }
      
                
    /** 
    * @deprecated Use: OutputTypes.SAME_AS_INPUT
    */
    @Deprecated
    public static final int SAME_AS_INPUT = OutputTypes.getSAMEASINPUT();
    /** 
    * @deprecated Use: OutputTypes.FLOATING_POINT
    */
    @Deprecated
    public static final int FLOATING_POINT = OutputTypes.getFLOATINGPOINT();
    
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Native construction runs under the global lock. The finally block releases it even if
     * ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }
    
    
    /**
    * The compute mode of the engine.
    */
    public final SoSFEnum<ComputeModes> computeMode;
    
    /**
     * The image to filter.
     */
    public final SoSFImageDataAdapter inImage;
    
    /**
     * The kernel type of the Gaussian filter.
     */
    public final SoSFEnum<FilterModes> filterMode;
    
    /**
     * The standard deviation for kernel generation.
     */
    public final SoSFVec3f standardDeviation;
    
    /**
     * A factor that controls the size of the kernel. 
     */
    public final SoSFFloat kernelSizeFactor;
    
    /**
     * The output image type.
     */
    public final SoSFEnum<OutputTypes> outputType;
    
    /**
     * The Gaussian blur output.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * The output field handle is obtained by a dedicated native accessor rather than by field
     * name.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * Each string must match a native field name exactly, or the wrapper will not bind to the
     * intended field. initializeFields runs before these lookups.
     */
    protected SoGaussianBlurFilterProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        initializeFields();
    
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        this.filterMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "filterMode"), FilterModes.class);
        
        // Vector with one standard deviation per axis. For the X axis alone, the kernel is
        // exp(-x^2/(2*sd^2)) / (sd*sqrt(2*PI)), and the weights sum to one.
        this.standardDeviation = 
             ObjectManager.getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "standardDeviation"));
        
        this.kernelSizeFactor = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "kernelSizeFactor"));
        
        // Mapping with OutputTypes.class lets the native codes resolve to SAME_AS_INPUT or
        // FLOATING_POINT.
        this.outputType = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "outputType"), OutputTypes.class);
        
        // Typed output wrapper for the blurred image.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoGaussianBlurFilterProcessing() { 
        // Creates the native engine under the global lock before delegating to the protected
        // constructor.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
