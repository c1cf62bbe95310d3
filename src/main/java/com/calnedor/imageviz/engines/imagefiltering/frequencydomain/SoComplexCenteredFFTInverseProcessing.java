/*
 * Wraps a native inverse FFT engine that reads a real and an imaginary image and writes real and
 * imaginary result images, with a compute-mode enum. The public constructor builds the native
 * engine inside the global lock, then delegates to the protected constructor. That constructor
 * calls super and initializeFields, then binds every public final field from
 * getNativeResourceHandle(). Inputs and computeMode are resolved by field name, while each output
 * uses a dedicated native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>Interface of the SoComplexCenteredFFTInverseProcessing engine. </p>
 *<p>	Inverse of FFT, with shift DC component to image center.</p>
 *<p>	Computed forward for complex images, and normalized.</p>
 */
public class SoComplexCenteredFFTInverseProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine{

		/**
		 * Bound as an enum field of ComputeModes, the class passed as the last lookup argument.
		 */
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
			// Lock and unlock bracket only the native constructor; the finally block releases the
			// lock even if ctorImpl throws.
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



		/**
		 * Both output getters take the engine handle and return the native handle of one output
		 * field.
		 */
		private static native long getOutImaginaryImageFieldHandle(long handle);

		

		private static native long getOutRealImageFieldHandle(long handle);

		
		/**
		 * Every final field must be assigned here, and both constructors reach this one.
		 */
		protected SoComplexCenteredFFTInverseProcessing(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			initializeFields();
			// The string keys must equal the native field names; a mismatch is not caught at
			// compile time.
			computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);
			inRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inRealImage"));
			inImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImaginaryImage"));
			// The real output pairs with getOutRealImageFieldHandle and the imaginary output with
			// getOutImaginaryImageFieldHandle; keep each pairing when editing.
			outRealImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutRealImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
			outImaginaryImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImaginaryImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoComplexCenteredFFTInverseProcessing()
		{
			// ctorImplSync must be static because it runs as an argument of this(...), before the
			// object is built.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
