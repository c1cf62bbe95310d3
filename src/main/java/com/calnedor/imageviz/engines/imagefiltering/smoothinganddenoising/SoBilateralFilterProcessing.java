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
import com.calnedor.inventor.fields.SoSFVec3i32;

 /**
 * Filters an image to smooth it without blurring its edges.
 * 
 * The bilateral filter smoothens the image except at the voxels whose
 * neighbors have very different values. These voxels are supposed to
 * be at the boundaries between neighboring regions.
 * 
 * Two filter modes are available:
 * \li BILATERAL: applies the bilateral filtering definition
 * \li SUSAN: applies the SUSAN definition\n
 * SUSAN is slightly faster but less precise.
 * 
 * Since the filter is non-linear, tiling artifacts can appear on the
 * result if you choose the PARTIAL mode to process it by chunks. Use
 * kernelSize[1] = kernelSize[0] and kernelSize[2] = kernelSize[0] in
 * order to limit the artifacts.
 * 
 * @see SoImageVizEngine
*/
public class SoBilateralFilterProcessing extends SoImageVizEngine
{

    /**
     * Filter mode values for filterMode. Each constant's integer comes from a native getter, so
     * the Java ordinal has no relation to the value passed across to the native side.
     */
    public static enum FilterModes implements IntegerValuedEnum 
 {
    
        /** Applies the bilateral filtering definition */
        BILATERAL(getBILATERAL()), 
        
        /** Applies the SUSAN definition (slightly faster) */
        SUSAN(getSUSAN());
         
        /**
         * Native code assigns this code when the enum class initializes. It is what getValue
         * reports and what valueOf matches against.
         */
        private int value;
         FilterModes(int value) {
            this.value = value;
         }
    
        
        /**
         * Native calls run during enum class initialization, so the native library must already be
         * loaded before FilterModes is first touched.
         */
        private static native int getBILATERAL();
        
        private static native int getSUSAN();
        
      
        /**
        *  @deprecated Use valueOf(int)
        */
        @Deprecated
        public static FilterModes fromValue(int code) {
            // Kept only for older callers. It forwards to valueOf, so both methods resolve a code
            // the same way.
            return valueOf(code);
        }
        public static FilterModes valueOf(int code) {
            // The lookup is keyed on the native integer code, not on the ordinal. Unknown codes
            // are handled however IntegerValuedEnumHelper handles them.
            return IntegerValuedEnumHelper.fromIntValue(FilterModes.class, code);
        }
        public int getValue() {
            return value;
        }
    }
      
                
    /** 
    * @deprecated Use: FilterModes.BILATERAL
    */
    @Deprecated
    public static final int BILATERAL = FilterModes.getBILATERAL();
    /** 
    * @deprecated Use: FilterModes.SUSAN
    */
    @Deprecated
    public static final int SUSAN = FilterModes.getSUSAN();
    
    
    // Native constructor; ctorImplSync calls it under the global lock
    private native static long ctorImpl();
    
    /**
     * Native object creation is serialized with the ObjectManager global lock. The finally block
     * releases the lock even if ctorImpl throws.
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
     * Size of the kernel of the filter.
     */
    public final SoSFVec3i32 kernelSize;
    
    /**
     * The input image
     */
    public final SoSFImageDataAdapter inImage;
    
    /** 
     * Range factor that drives the similarity precision.
     * 
     * A lower range means the similarity 
     * between 2 neighboring voxels must be very high for these 2 voxels to be 
     * considered as part of the same region. 
     */
    public final SoSFFloat similarity;
    
    /**
     * The filter mode
     */
    public final SoSFEnum<FilterModes> filterMode;
    
    /**
     * The output filtered image.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;
    
    
    /**
     * The output field is reached through its own native accessor, not through getFieldHandle by
     * name like the input fields.
     */
    private static native long getOutImageFieldHandle(long nativeResourceHandle); 
    
    /**
     * Each public field wraps a native field found by its string name. The names must match the
     * native engine's field names exactly, or the lookup will not bind to the intended field.
     */
    protected SoBilateralFilterProcessing(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);
        // This runs before any field handle is fetched, so the wrappers below are bound only after
        // the base class has set up its fields.
        initializeFields();
    
        // Passing ComputeModes.class lets the enum field map native integer codes back to Java
        // constants.
        this.computeMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        
        this.kernelSize = 
             ObjectManager.getManagedObjectFor(SoSFVec3i32.class, getFieldHandle(getNativeResourceHandle(), "kernelSize"));
        
        this.inImage = 
             ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        
        this.similarity = 
             ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "similarity"));
        
        this.filterMode = 
             ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "filterMode"), FilterModes.class);
        
        // Output wrapper parameterized with its field type and its value type, so that consumers
        // get a typed SoImageDataAdapter.
        this.outImage = 
             ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        
    }

    /**
     * Creates a new engine.
     */
    public SoBilateralFilterProcessing() { 
        // The handle is created under the global lock before delegation. This happens because
        // this(...) must be the first statement.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync()); 
    }
    
}
