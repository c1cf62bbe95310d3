/*
 * Creates a native engine object that combines two image inputs, inImage1 and inImage2, according
 * to the operator chosen in logicalOperator, and exposes the combined image through outImage.
 * LogicalOperators lists seven operators. Their integer codes are fetched from native getters at
 * class initialization, and the deprecated int constants repeat those getter calls. The public
 * constructor allocates the native object under the global lock. The protected one runs the
 * superclass constructor and initializeFields, then binds each Java field wrapper to the matching
 * native field through ObjectManager.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.logicaloperations;

public class SoLogicalImageProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {

    /**
     * Each constant's code is whatever its native getter returns. Because the Java ordinal is not
     * used, code stored as an int must go through getValue and valueOf(int).
     */
    public static enum LogicalOperators implements com.calnedor.inventor.IntegerValuedEnum {
        
        AND(getAND()),
        
        OR(getOR()),
        
        XOR(getXOR()),
        
        NOR(getNOR()),
        
        NAND(getNAND()),
        
        NXOR(getNXOR()),
        
        SUB(getSUB());

        private int value;

        private static native int getNXOR();

        private static native int getNAND();

        LogicalOperators(int value) {
            this.value = value;
        }

        private static native int getSUB();

        private static native int getOR();

        private static native int getAND();

        private static native int getNOR();

        private static native int getXOR();

        @Deprecated
        public static LogicalOperators fromValue(int val) {
            return valueOf(val);
        }

        /**
         * This overloads the built-in valueOf(String) with an int-code lookup handled by the
         * shared helper for this enum class.
         */
        public static LogicalOperators valueOf(int val) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(LogicalOperators.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    /**
     * The seven int constants call the same native getters as the enum. For example, AND and
     * LogicalOperators.AND.getValue() both come from getAND().
     */
    @Deprecated
    public static final int AND = SoLogicalImageProcessing.LogicalOperators.getAND();

    @Deprecated
    public static final int OR = SoLogicalImageProcessing.LogicalOperators.getOR();

    @Deprecated
    public static final int XOR = SoLogicalImageProcessing.LogicalOperators.getXOR();

    @Deprecated
    public static final int NOR = SoLogicalImageProcessing.LogicalOperators.getNOR();

    @Deprecated
    public static final int NAND = SoLogicalImageProcessing.LogicalOperators.getNAND();

    @Deprecated
    public static final int NXOR = SoLogicalImageProcessing.LogicalOperators.getNXOR();

    @Deprecated
    public static final int SUB = SoLogicalImageProcessing.LogicalOperators.getSUB(); 
    
        public final com.calnedor.inventor.fields.SoSFEnum<SoLogicalImageProcessing.LogicalOperators> logicalOperator;
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage1;
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage2;
    
        public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // Holding the global lock around ctorImpl serializes native allocation with other
        // ObjectManager work. The finally block still releases the lock if allocation throws.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
            
    private static native long getOutImageFieldHandle(long nativeHandle);

    protected SoLogicalImageProcessing(
     	com.calnedor.inventor.Inventor.ConstructorCommand cmd, 
    	long nativeHandle)  
    {
        super(cmd, nativeHandle);
        
        // The four final fields are assigned only after super and initializeFields return. Code
        // running inside those calls would therefore see them as null.
        this.initializeFields();
        
        this.logicalOperator = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "logicalOperator"), SoLogicalImageProcessing.LogicalOperators.class);
    
        this.inImage1 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage1"));
    
        this.inImage2 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage2"));
    
        // The output wrapper carries both the field type and the node type. Its handle comes from
        // a separate native getter, not a getFieldHandle lookup.
        this.outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    
    }
    
    public SoLogicalImageProcessing() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
