package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>Interface of the SoComplexCenteredFFTProcessing engine. </p>
 * <p>A complex FFT is applied over the image. This engine outputs two images, the real and the complex part.
 * this engine makes sure that the DC zero freq is centered(image center) with a check board transformation.
 * The normalization of the result is performed without loss of information, no pre-division is performed.
 * </p>
 */
public class SoComplexCenteredFFTProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine{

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
			// Only the native constructor call runs under the global lock.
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
		 * One real input gives two outputs, the real and imaginary parts of the centered
		 * transform.
		 */
		protected SoComplexCenteredFFTProcessing(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Fields are registered before the handle lookups that depend on them.
			initializeFields();
			// The enum type argument lets the field expose ComputeModes values.
			computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);
			// inImage is the single input; the imaginary part is produced, not supplied.
			inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
			// Each output has its own native getter; swapping them would swap the real and
			// imaginary results.
			outRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
			outImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImaginaryImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoComplexCenteredFFTProcessing()
		{
			// Public creation path; it always creates a new native engine.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
