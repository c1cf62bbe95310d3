/*
 * Creates a native engine object with a single input image and a single output. It binds inImage
 * by name and outImage through a dedicated native getter after the superclass constructor and
 * initializeFields have run. The native allocation happens under the global lock before any of
 * that.
 */
package com.calnedor.imageviz.engines.arithmeticandlogic.logicaloperations;

public class SoLogicalNotProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine {
    
        public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    
        public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long ctorImpl();

    private static long ctorImplSync() {
        // The finally block guarantees the global lock is released even if native allocation
        // fails, so later constructions are not blocked.
        com.calnedor.internal.ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            com.calnedor.internal.ObjectManager.globalLock.unlock();
        }
    }
            
    private static native long getOutImageFieldHandle(long nativeHandle);

    protected SoLogicalNotProcessing(
     	com.calnedor.inventor.Inventor.ConstructorCommand cmd, 
    	long nativeHandle)  
    {
        super(cmd, nativeHandle);
        
        this.initializeFields();
        
        this.inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
    
        this.outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
    
    }
    
    public SoLogicalNotProcessing() {
        this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
