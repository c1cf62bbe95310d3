/*
 * Wraps a native engine that takes a real-part and an imaginary-part image and produces a modulus
 * image and a phase image. Creation follows one path: the public constructor obtains a native
 * handle under the global lock, and the protected constructor binds each public final field to its
 * native field. Inputs are looked up by name through getFieldHandle, and each output comes from
 * its own native getter.
 */
package com.calnedor.imageviz.engines.imagefiltering.frequencydomain;

import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * <p>Interface of the SoCartesianToPolarProcessing2d engine. </p>
 *  <p>Transform cartesian coordinates (Re and Im)
 *  into polar coordinates (Modulus, Phase) for complex
 *  images. Values are computed with linear scaling.</p>
 */
public class SoCartesianToPolarProcessing2d extends com.calnedor.imageviz.engines.SoImageVizEngine{

		public final SoSFImageDataAdapter inputRealPart;

		public final SoSFImageDataAdapter inputImaginaryPart;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outModulusImage;

		public final SoImageVizEngineOutput<SoSFImageDataAdapter,SoImageDataAdapter> outPhaseImage;


		private static native long ctorImpl();
		/**
		 * Creates the native engine while holding the global lock.
		 */
		private static long ctorImplSync()
		{
			// Released in finally, so the lock is freed whether ctorImpl returns or throws.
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
		 * Each output has a dedicated native getter taking the engine handle, rather than a lookup
		 * by field name.
		 */
		private static native long getOutPhaseImageFieldHandle(long handle);

		

		private static native long getOutModulusImageFieldHandle(long handle);

		
		protected SoCartesianToPolarProcessing2d(Inventor.ConstructorCommand command, long handle) 
		{
			super(command, handle);
			
			// Runs before any field lookup in this constructor.
			initializeFields();
			// Name strings are resolved on the native side, so renaming one here without the
			// native field breaks the lookup.
			inputRealPart = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inputRealPart"));
			inputImaginaryPart = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inputImaginaryPart"));
			// Each output uses its own getter; swapping the getters would bind outModulusImage to
			// the phase output.
			outModulusImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutModulusImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
			outPhaseImage = com.calnedor.internal.ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutPhaseImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);
		}
		public SoCartesianToPolarProcessing2d()
		{
			// The native instance is created first because the protected constructor needs its
			// handle.
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		}
	}
