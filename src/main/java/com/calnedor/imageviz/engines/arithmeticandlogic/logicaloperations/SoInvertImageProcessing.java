/*
 * Creates a native engine object and exposes three of its fields as Java wrappers: inImage and
 * bitNumber as inputs and outImage as the result. The native handle is obtained under the global
 * lock and then passed through the protected constructor. That constructor initializes the
 * superclass and fields before looking up each wrapper by name; outImage is the exception and uses
 * its own native getter.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.logicaloperations;

public class SoInvertImageProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    
        public final com.calnedor.inventor.fields.SoSFInt32 bitNumber;
    
        public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    private static long ctorImplSync() {
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
            
    private static native long getOutImageFieldHandle(long nativeHandle);

    protected SoInvertImageProcessing(
     	com.calnedor.inventor.Inventor.ConstructorCommand cmd, 
    	long nativeHandle)  
    {
        super(cmd, nativeHandle);
        
        this.initializeFields();
        
        this.inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    
        this.bitNumber = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "bitNumber"));
    
        this.outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    
    }
    
    public SoInvertImageProcessing() {
        // ctorImplSync is evaluated as the argument before this(...) delegates. The native object
        // therefore already exists when the superclass constructor receives its handle.
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
