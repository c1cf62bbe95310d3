/*
 * Exposes a native engine that takes a binary image, a compute mode and an integer element size,
 * and whose result reports a fragmentation index. The public constructor allocates the native
 * engine under ObjectManager.globalLock, and the protected constructor then resolves the inputs by
 * native field name and the output through getOutResultFieldHandle. SbFragmentationDetail holds
 * each result and frees its native object, under the same lock, only when it was created with
 * CreateInstance.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoFragmentationIndexQuantification extends SoImageVizEngine {
    
    /**
     * Native allocation, used only by ctorImplSync.
     */
    private static native long ctorImpl();
    /**
     * Creates the native engine and wraps it with CreateInstance.
     */
    public SoFragmentationIndexQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * The handle must name a native engine because every field is resolved on it.
     */
    protected SoFragmentationIndexQuantification(ConstructorCommand command, long resultHandle) {
        super(command, resultHandle);
        // Runs before the final fields are assigned, so they are still null during it.
        initializeFields();
        computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inBinaryImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        // elementSize is a 32-bit integer field, and no bound is checked in Java.
        elementSize = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // The output is bound through its own native accessor, not by name.
        outResult = ObjectManager.<SoImageVizEngineAnalysisOutput<SbFragmentationDetail>>getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbFragmentationDetail.class);
    }

    /**
     * finally releases the global lock even when ctorImpl throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
	
	/**
	 * Java view of one fragmentation result held in native memory.
	 */
	public static class SbFragmentationDetail extends Inventor {
		private static native float getFragmentationIndexImpl(long nativeHandle);
		private static native void setValueImpl(long nativeHandle, long value);    
		private static native long ctorImpl(long nativeHandle, int nullptr);

		/**
		 * Deletes under ObjectManager.globalLock, the lock used for creation.
		 */
		private final static class NativeResourceHandle extends DeletableNativeResourceHandle{
	    	private static native void deleteNativeHandleImpl(long nativeHandle);
	    	
			public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
				super(instance, nativeHandle, command);
			}
			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(nativeHandle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}		    	
		}
		/**
		 * Passes 0 for nullptr.
		 */
		public SbFragmentationDetail(SoImageAnalysisResult soImageAnalysisResult){
			this(soImageAnalysisResult, 0);
		}
		
		/**
		 * Sends Inventor.ZeroHandle when the analysis result is null, and nullptr is forwarded
		 * unchanged.
		 */
		public SbFragmentationDetail(SoImageAnalysisResult soImageAnalysisResult, int nullptr){
			this(ConstructorCommand.CreateInstance,
					ctorImpl(soImageAnalysisResult != null ? soImageAnalysisResult.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nullptr));
		}
		
		/**
		 * Wraps an existing handle, and command decides in createHandleForNativeResource whether
		 * it gets deleted.
		 */
		protected SbFragmentationDetail(ConstructorCommand command, long resultHandle) {
			super(command, resultHandle);
			initializeFields();
		}

		// Only instances created here own and delete their native object.
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
			if (command != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
			}
			return new NativeResourceHandle(this, nativeHandle, command);
		}
		/**
		 * Read from native memory on each call.
		 */
		public float getFragmentationIndex(){
			return getFragmentationIndexImpl(getNativeResourceHandle());
		}
		
		/**
		 * Both handles go to setValueImpl, this one first, and a null value throws
		 * NullPointerException before that.
		 */
		public void setValue(SbFragmentationDetail value){
			setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
		}
	}

	/**
	 * Called only by the protected constructor to bind outResult.
	 */
	private static native long getOutResultFieldHandle(long nativeHandle);	
	/**
	 * Assigned once in the protected constructor, each wrapping a native engine field.
	 */
	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFImageDataAdapter inBinaryImage;
	public final SoSFInt32 elementSize;
	public final SoImageVizEngineAnalysisOutput<SbFragmentationDetail> outResult;

}
