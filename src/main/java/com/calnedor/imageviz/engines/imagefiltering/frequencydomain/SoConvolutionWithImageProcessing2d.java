/*
 * Wraps a native engine that convolves an input image with a kernel image, with a boolean
 * autoScale setting and one image output. The public constructor creates the native engine under
 * the global lock and then delegates to the protected constructor. That constructor binds the two
 * image inputs and autoScale by field name, and binds the output through its own native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;

/**
 * <p>Interface of the SoConvolutionWithImageProcessing2d engine. <br>
 * Convolves inImage with the kernel given by inKernelImage.
 * A convolution operation can be performed with
 * almost any type of image.</p>
 */
public class SoConvolutionWithImageProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFImageDataAdapter inImage;

		public final SoSFImageDataAdapter inKernelImage;

		/**
		 * A boolean field bound to the native engine's "autoScale" field.
		 */
		public final SoSFBool autoScale;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// Held only around the native constructor; finally guarantees the unlock even when
			// ctorImpl throws.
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
		 * super and initializeFields run before the field lookups below, which read
		 * getNativeResourceHandle().
		 */
		protected SoConvolutionWithImageProcessing2d(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			initializeFields();
			inImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
			inKernelImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inKernelImage"));
			// The name string must match the native field; the compiler cannot verify it.
			autoScale = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoScale"));
			// The output is fetched through getOutImageFieldHandle, not by name, and typed with
			// the field and value classes of its generic parameters.
			outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoConvolutionWithImageProcessing2d()
		{
			// Static helper, since arguments to this(...) are evaluated before the instance
			// exists.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
