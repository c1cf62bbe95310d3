/*
 * Creates a native engine object that applies the operator in logicalOperator between the image in
 * inImage and the integer in operandValue, and exposes the result through outImage. Its
 * LogicalOperators enum has the same seven constant names as the one in SoLogicalImageProcessing.
 * It is still a separate type, with its own native getters, so constants from one class cannot be
 * stored in the other's logicalOperator field. The deprecated int constants mirror the enum codes.
 * Construction allocates the native object under the global lock, then binds one wrapper per
 * field.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.logicaloperations;

public class SoLogicalValueProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {

    /**
     * The codes are read from this class's own native getters at enum initialization, so they are
     * not assumed equal to the codes of the same-named operators elsewhere.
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
         * Converts a stored int code back to its constant through the shared helper. fromValue is
         * a deprecated alias that forwards here.
         */
        public static LogicalOperators valueOf(int val) {
            return com.calnedor.inventor.IntegerValuedEnumHelper.fromIntValue(LogicalOperators.class, val);
        }

        @Override
        public int getValue() {
            return value;
        }
    }

    @Deprecated
    public static final int AND = SoLogicalValueProcessing.LogicalOperators.getAND();

    @Deprecated
    public static final int OR = SoLogicalValueProcessing.LogicalOperators.getOR();

    @Deprecated
    public static final int XOR = SoLogicalValueProcessing.LogicalOperators.getXOR();

    @Deprecated
    public static final int NOR = SoLogicalValueProcessing.LogicalOperators.getNOR();

    @Deprecated
    public static final int NAND = SoLogicalValueProcessing.LogicalOperators.getNAND();

    @Deprecated
    public static final int NXOR = SoLogicalValueProcessing.LogicalOperators.getNXOR();

    /**
     * Like the other deprecated constants, SUB calls the same native getter as its enum constant,
     * so the int and SUB.getValue() hold the same code.
     */
    @Deprecated
    public static final int SUB = SoLogicalValueProcessing.LogicalOperators.getSUB(); 
    
        public final com.calnedor.inventor.fields.SoSFEnum<SoLogicalValueProcessing.LogicalOperators> logicalOperator;
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    
        public final com.calnedor.inventor.fields.SoSFInt32 operandValue;
    
        public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // Only the native allocation is serialized. The rest of construction, including field
        // lookups, runs after the lock is released.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
            
    private static native long getOutImageFieldHandle(long nativeHandle);

    protected SoLogicalValueProcessing(
     	com.calnedor.inventor.Inventor.ConstructorCommand cmd, 
    	long nativeHandle)  
    {
        super(cmd, nativeHandle);
        
        this.initializeFields();
        
        // The enum class is passed so the SoSFEnum wrapper is typed to this class's
        // LogicalOperators rather than a raw enum field.
        this.logicalOperator = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "logicalOperator"), SoLogicalValueProcessing.LogicalOperators.class);
    
        this.inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    
        // operandValue is the only non-image input. It is a single 32-bit integer, looked up by
        // name like the other inputs.
        this.operandValue = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "operandValue"));
    
        this.outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    
    }
    
    public SoLogicalValueProcessing() {
        // CreateInstance marks this path as a fresh native allocation. The protected constructor
        // receives the handle that ctorImplSync just returned.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
