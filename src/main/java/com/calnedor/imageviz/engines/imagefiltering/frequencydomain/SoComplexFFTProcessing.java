package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>Interface of the SoComplexFFTProcessing engine. </p>
 * <p>This engine normalize the output range and automatically defines min and max value from real part of
 * the complex result.To monitor the output, a linear colormap is applied onto the result by using the
 * full dynamic range defined by the min and max.
 * </p>
 */
public class SoComplexFFTProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;

		public final SoSFImageDataAdapter inImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outRealImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImaginaryImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// The lock guards only the native constructor call and is always released.
			ObjectManager.globalLock.lock();
			try
			{
				return ctorImpl();
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}



		private static native long getOutImaginaryImageFieldHandle(long handle);

		

		private static native long getOutRealImageFieldHandle(long handle);

		
		/**
		 * A single input image gives real and imaginary outputs.
		 */
		protected SoComplexFFTProcessing(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Initialization precedes the lookups that read the native field table.
			initializeFields();
			// ComputeModes.class is passed so that enum values are typed.
			computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);
			inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
			// The real and imaginary outputs come from different native getters; keep each getter
			// paired with its field.
			outRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
			outImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImaginaryImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoComplexFFTProcessing()
		{
			// Creates the native engine first, then binds its fields.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
