package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * <p>Interface of the SoGaborFilteringProcessing2d engine. </p>
 * <p>Gabor filters are Gaussian functions multiplied by sinusoidal
 *	signals in the frequency domain. The implementation requires
 *	a complex FFT computation, which is probably not the most
 *	efficient way to apply a Gabor texture analysis.</p>
 */
public class SoGaborFilteringProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFImageDataAdapter inImage;

		public final SoSFInt32 frequencyNumber;

		public final SoSFInt32 angleNumber;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// Native construction runs under the global lock.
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



		private static native long getOutImageFieldHandle(long handle);

		
		/**
		 * Binds the input, the two count parameters and the output to native fields.
		 */
		protected SoGaborFilteringProcessing2d(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Must run before the fields are looked up by name.
			initializeFields();
			inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
			// frequencyNumber and angleNumber are 32-bit integer fields; no range check is done on
			// this side.
			frequencyNumber = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "frequencyNumber"));
			angleNumber = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "angleNumber"));
			// The output handle comes from a dedicated native getter, not a name lookup.
			outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoGaborFilteringProcessing2d()
		{
			// Builds the native engine under the global lock, then binds its fields.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
