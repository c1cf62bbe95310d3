/*
 * Wraps a native engine that reads a binary image and publishes mean distance results, plus a
 * detail type that reads one entry of such a result. The public constructor allocates the native
 * engine under ObjectManager.globalLock, then the protected constructor binds inBinaryImage by its
 * native field name and outResult through a dedicated native getter typed with
 * SbDistanceMeanDetail. A detail is built from an SoImageAnalysisResult and an index, and each
 * getter asks native code through the detail's own handle, with nothing cached in Java.
 */
package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoDistanceMeanQuantification2d extends SoImageVizEngine {

	//! Internal use, do not use.
	public static class SbDistanceMeanDetail extends Inventor {



		private static native void setValueImpl(long nativeHandle, long other);
		/**
		 * Takes the owning result's handle and an entry index, and returns the handle of the new
		 * native detail.
		 */
		private static native long ctorImpl(long input, int idx);


		/**
		* C'tor for a SbDistanceMeanDetail result detail held by the given image analysis result.
		* @param result Should have type 'SbDistanceMeanDetail' else behavior is undefined.
		* @param idx Index of the detail.
		*/
		public SbDistanceMeanDetail(SoImageAnalysisResult result, int idx)
		{
			// A null result reaches ctorImpl as ZeroHandle instead of throwing here, and idx is
			// passed on with no Java-side range check.
			this(ConstructorCommand.CreateInstance, ctorImpl((result != null ? result.getNativeResourceHandle() : ZeroHandle), idx));
		}

		//! Do not use: public here by necessity,'protected' in intent.
		public SbDistanceMeanDetail(SoImageAnalysisResult result)
		{
			// Defaults to the first entry, index 0.
			this(result, 0);
		}

		protected SbDistanceMeanDetail(ConstructorCommand command, long handle)
		{
			super(command, handle);
			// Runs after super so the native handle is already attached when fields are set up.
			initializeFields();
		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,	long handle)
		{
			// Only a CreateInstance detail gets the nested handle with its own native delete;
			// every other command gets the generic internal handle class.
			return command != ConstructorCommand.CreateInstance ? new com.calnedor.internal.NativeResourceHandle(this, handle, command) : new NativeResourceHandle(this, handle, command);
		}

		//! Sets the value from another detail instance.
		public void setValue(SbDistanceMeanDetail src)
		{
			// src must not be null, because its handle is read before the native call, so null
			// throws NullPointerException.
			setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
		}

		//
		// Fields
		//
	
		private static native float getPixelDistanceImpl(long nativeHandle);
		/**
		 * Gets the Mean Pixel Length of the skeleton.
		 */
		public float getPixelDistance()
		{
			return getPixelDistanceImpl(getNativeResourceHandle());
		}
	
		private static native float getDistanceImpl(long nativeHandle);
		/**
		 * Gets the Mean Length of the skeleton.
		 */
		public float getDistance()
		{
			return getDistanceImpl(getNativeResourceHandle());
		}
	



		private static final class NativeResourceHandle extends DeletableNativeResourceHandle
		{
			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor thisInstance, long nativeHandle, ConstructorCommand command) {
				super(thisInstance, nativeHandle, command);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// Deletion takes the same global lock as engine construction, and the finally
				// releases it even if the native delete throws.
				ObjectManager.globalLock.lock();
				try
				{	deleteNativeHandleImpl(nativeHandle);
				}
				finally
				{	ObjectManager.globalLock.unlock();
				}
			}
		}

	}


	  // Fields
  
  	private static native long getOutResultFieldHandle(long handle);
  	public final SoImageVizEngineAnalysisOutput<SbDistanceMeanDetail> outResult;
  	public final SoSFImageDataAdapter inBinaryImage;

	private static native long ctorImpl();
	/**
	 * Native construction runs under the global lock, which the finally releases even when
	 * ctorImpl throws.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } }

	/**
	* C'tor
	*/
	public SoDistanceMeanQuantification2d()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoDistanceMeanQuantification2d(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
		// Field lookups come after super and initializeFields because each one needs
		// getNativeResourceHandle(), and the name string must match the native field name exactly.
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		// outResult is fetched by its own native getter, and the detail class passed here types
		// the entries it yields.
		outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbDistanceMeanDetail.class);
		}
}
