package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * <p>Interface of the SoDecorrelationStretchProcessing2d engine. </p>
 * <p>It applies a Principal Component Analyze and perform a Monte Carlo simulation with 100000 random
 *  tri component vectors. The Monte Carlo simulation recomputes the vectors from the Principle Component
 *  Analysis space to it's orginal RGB space to find the maximum potential range of each channel.
 *  This maximum range is then used to normalize the average-shifted(0 centered) eigen-vectors in the
 *  RGB space. These normalized(stretched) eigen-vectors are used to tranform the input image to the
 *  normalized space using a projection operation. The computed result is rotated in a specific direction
 *  to match the perceptual highest importance color axes(Red-Green, Blue-Yellow, Intensity). It is
 *  indeed a suboptimal but efficient approximation of the transformation, that first normalize the
 *  data and apply a _fixed_ PCA rotation.</p>
 */
public class SoDecorrelationStretchProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFImageDataAdapter inColorImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outColorImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// The lock is taken before the native constructor runs and released in finally, so a
			// throwing constructor cannot leave it held.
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



		private static native long getOutColorImageFieldHandle(long handle);

		
		/**
		 * Used both for fresh creation and for wrapping an existing native handle; the command
		 * tells the base class which case applies.
		 */
		protected SoDecorrelationStretchProcessing2d(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Fields must be initialized before any field handle is looked up, since every lookup
			// below reads from the native resource.
			initializeFields();
			// The lookup key is the native field name; renaming the Java field does not change
			// which native field is bound.
			inColorImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inColorImage"));
			// Outputs are resolved through a dedicated native getter rather than by name, and
			// carry both the field type and the value type.
			outColorImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutColorImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoDecorrelationStretchProcessing2d()
		{
			// The native handle is created under the global lock before the protected constructor
			// wraps it.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
