package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>Interface of the SoComplexFFTInverseProcessing engine. </p>
 * <p>Apply IFFT forward transform over a complex image. The engine nees two images as the input, the real and the complex part.
 * before to make the FFT operation it needs to make sure that the DC componenta are directly over the image, and then performed the reverse
 * transformation(checkboard inverted). It outputs the real and the imaginary part of the result image.
 * </p>
 */
public class SoComplexFFTInverseProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;

		public final SoSFImageDataAdapter inRealImage;

		public final SoSFImageDataAdapter inImaginaryImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outRealImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImaginaryImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// Holding the lock keeps native construction from running concurrently with other
			// managed-object work.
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
		 * Takes separate real and imaginary inputs and returns real and imaginary outputs of the
		 * inverse transform.
		 */
		protected SoComplexFFTInverseProcessing(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Has to run before any getFieldHandle call on this instance.
			initializeFields();
			// computeMode is bound with the ComputeModes class so it can convert enum values.
			computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);
			// Input names are literal native identifiers; they are not checked at compile time.
			inRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inRealImage"));
			inImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImaginaryImage"));
			// Outputs are fetched by dedicated getters, not by name, because they are engine
			// outputs rather than plain fields.
			outRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
			// The imaginary output is bound after the real one, each from its own handle.
			outImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImaginaryImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoComplexFFTInverseProcessing()
		{
			// Native creation under the lock comes before the Java wrapper is built.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
