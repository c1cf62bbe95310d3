/*
 * Java binding for a native image engine with one image input, four setting fields and one image
 * output. The public constructor creates the native engine while holding ObjectManager.globalLock.
 * The protected constructor then binds each field. Inputs and settings are looked up by their name
 * strings, and the output is found through its own native getter. Each Java wrapper is kept in a
 * final public field. GradientModes and PrecisionModes turn the integer codes of the two enum
 * fields into Java constants, and they read those codes from native getters when the enum class is
 * first initialized.
 */
package com.calnedor.imageviz.engines.edgedetection.gradient;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoMorphologicalGradientProcessing extends
		SoImageVizEngine
{
  
   /**
    * Each constant's integer code comes from a native getter that runs during enum class
    * initialization. The native library therefore has to be loaded before this type is first
    * touched, or initialization fails.
    */
   public enum GradientModes implements IntegerValuedEnum {
        INTERNAL(getINTERNAL()),
        EXTERNAL(getEXTERNAL());

        private int value;
        private GradientModes(int value) {
        	this.value = value;
        }

        private static native int getEXTERNAL();
        private static native int getINTERNAL();

        /**
         * Kept only as an alias: it forwards to valueOf(int) unchanged.
         */
        @Deprecated
        public static GradientModes fromValue(int value) {
            return valueOf(value);
        }

        /**
         * Overloads the inherited valueOf(String) with a lookup by integer code, which is
         * delegated entirely to IntegerValuedEnumHelper.
         */
        public static GradientModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(GradientModes.class, value);
        }
   
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Reads the same native getters as the enum constants, so reading either int constant also
     * initializes GradientModes.
     */
    @Deprecated public static final int INTERNAL = GradientModes.getINTERNAL();
    @Deprecated public static final int EXTERNAL = GradientModes.getEXTERNAL();


   public enum PrecisionModes implements IntegerValuedEnum {
        FASTER(getFASTER()),
        PRECISE(getPRECISE());

        private int value;
        private PrecisionModes(int value) {
        	this.value = value;
        }

        private static native int getPRECISE();
        private static native int getFASTER();

        @Deprecated
        public static PrecisionModes fromValue(int value) {
            return valueOf(value);
        }

        public static PrecisionModes valueOf(int value) {
            return IntegerValuedEnumHelper.fromIntValue(PrecisionModes.class, value);
        }
   
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Same pattern as the GradientModes ints: each call goes through PrecisionModes and triggers
     * its initialization first.
     */
    @Deprecated public static final int FASTER = PrecisionModes.getFASTER();
    @Deprecated public static final int PRECISE = PrecisionModes.getPRECISE();


    
    public final SoSFEnum<ComputeModes> computeMode;

    
    public final SoSFImageDataAdapter inImage;

    
    public final SoSFEnum<GradientModes> gradientMode;

    
    public final SoSFEnum<PrecisionModes> precisionMode;

    
    public final SoSFInt32 elementSize;

    
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    static private native long ctorImpl();
    /**
     * Holds ObjectManager.globalLock only around native creation and releases it in finally, so an
     * exception from ctorImpl still frees the lock.
     */
    static private long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    
    /**
     * The output field is not looked up by name like the others; this native getter returns its
     * handle from the engine handle.
     */
    static private native long getOutImageFieldHandle(long engineHandle);

    protected SoMorphologicalGradientProcessing(Inventor.ConstructorCommand cc, long resHandle)
    {
    	super(cc, resHandle);
    	// initializeFields runs after super and before any lookup. Every final field must be
    	// assigned exactly once below. The name strings, not the Java field names, choose which
    	// native field each wrapper binds.
    	initializeFields();
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        gradientMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "gradientMode"), GradientModes.class);
        precisionMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "precisionMode"), PrecisionModes.class);
        elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // The two class arguments match the generic parameters of outImage: the field type and the
        // image type it yields.
        outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * ctorImplSync runs as the argument to this(...), so the native engine is created and the lock
     * released before the superclass constructor starts.
     */
    public SoMorphologicalGradientProcessing()
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
