/*
 * Exposes a native grayscale-to-color engine to Java. It has three grayscale image inputs, a
 * compute-mode enum and one image output, and each is a wrapper bound to a field of the native
 * engine. The public constructor creates the native engine under the global lock and passes its
 * handle to the protected constructor. That constructor calls the superclass, runs
 * initializeFields and then resolves every field wrapper from the native resource handle. Inputs
 * are found by their field name string, while the output comes from its own native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.colortransforms;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

/**
 * <p>Interface of the SoGrayscaleToColorProcessing engine. </p>
 *	<p>Transform a triplet of grayscale images into a color image
 *	where each input grayscale image is associated to RGB components.
 *	The size of the output image is determined by the maximum
 *	image size between input grayscale images.</p>
 */
public class SoGrayscaleToColorProcessing extends com.calnedor.imageviz.engines.SoImageVizEngine{

		/**
		 * Typed by the ComputeModes enum class passed at lookup, so its values are that enum's
		 * constants.
		 */
		public final SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;

		public final SoSFImageDataAdapter inGrayImage1;

		public final SoSFImageDataAdapter inGrayImage2;

		public final SoSFImageDataAdapter inGrayImage3;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// The lock is taken before the native call and released in finally, so a throw inside
			// ctorImpl still unlocks it.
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
		 * Returns the handle of the native output field for the engine identified by handle; the
		 * output is not looked up by name like the inputs.
		 */
		private static native long getOutImageFieldHandle(long handle);

		
		/**
		 * Both constructors end here; each final field is assigned exactly once, after super and
		 * initializeFields have run.
		 */
		protected SoGrayscaleToColorProcessing(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			initializeFields();
			// The string must match the native field name exactly; the compiler cannot check it.
			computeMode = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);
			inGrayImage1 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage1"));
			inGrayImage2 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage2"));
			inGrayImage3 = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage3"));
			// The two extra classes give the wrapper the field and value types that match its
			// declared generic parameters.
			outImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoGrayscaleToColorProcessing()
		{
			// ctorImplSync is static because an argument to this(...) is evaluated before the
			// instance exists.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
