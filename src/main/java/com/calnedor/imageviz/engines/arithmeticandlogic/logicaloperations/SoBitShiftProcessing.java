/*
 * Creates a native engine object and binds Java wrappers to its inImage, bitNumber, shiftDirection
 * and outImage fields. Callers configure the engine through those fields and read its result from
 * outImage. ShiftDirections takes its integer codes from native getters when the class loads, and
 * the deprecated int constants call the same getters. Construction runs in a fixed order: native
 * allocation under a global lock, the superclass constructor, initializeFields, then one field
 * lookup per wrapper against the native handle.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.logicaloperations;

public class SoBitShiftProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {

    /**
     * Each constant's code comes from a native call made during enum initialization, so first use
     * fails if the native methods are not linked.
     */
    public static enum ShiftDirections implements com.calnedor.inventor.IntegerValuedEnum {
        
        LEFT(getLEFT()),
        
        RIGHT(getRIGHT());

        private int value;

        ShiftDirections(int value) {
            this.value = value;
        }

        private static native int getRIGHT();

        private static native int getLEFT();

        @Deprecated
        public static ShiftDirections fromValue(int val) {
            return valueOf(val);
        }

        /**
         * This overloads the inherited valueOf(String). The shared helper does the
         * code-to-constant mapping, and the deprecated fromValue above only forwards here.
         */
        public static ShiftDirections valueOf(int val) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(ShiftDirections.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    @Deprecated
    public static final int LEFT = SoBitShiftProcessing.ShiftDirections.getLEFT();

    @Deprecated
    public static final int RIGHT = SoBitShiftProcessing.ShiftDirections.getRIGHT(); 
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    
        public final com.calnedor.inventor.fields.SoSFInt32 bitNumber;
    
        public final com.calnedor.inventor.fields.SoSFEnum<SoBitShiftProcessing.ShiftDirections> shiftDirection;
    
        public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // The lock covers only the native allocation. The finally block releases it even when
        // ctorImpl throws.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
            
    private static native long getOutImageFieldHandle(long nativeHandle);

    protected SoBitShiftProcessing(
     	com.calnedor.inventor.Inventor.ConstructorCommand cmd, 
    	long nativeHandle)  
    {
        super(cmd, nativeHandle);
        
        this.initializeFields();
        
        this.inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    
        this.bitNumber = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "bitNumber"));
    
        this.shiftDirection = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "shiftDirection"), SoBitShiftProcessing.ShiftDirections.class);
    
        // Unlike the inputs, the output handle comes from a dedicated native call rather than a
        // name lookup. It is wrapped with both the field class and the image node class.
        this.outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    
    }
    
    public SoBitShiftProcessing() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
