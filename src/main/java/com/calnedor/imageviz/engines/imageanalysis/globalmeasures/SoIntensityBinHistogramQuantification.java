/*
 * Wraps a native engine that builds an intensity histogram of an input image, using a float
 * intensity range and a float bin size, and a detail type that reads one histogram bin. The public
 * constructor creates the native engine under ObjectManager.globalLock. The protected constructor
 * then binds inImage, intensityRangeInput and binSize by native field name, and binds outResult
 * through a dedicated getter typed with SbIntensityBinHistogramDetail. Each detail is created from
 * an analysis result and a bin index, and its three getters read bounds and count straight from
 * native code on every call.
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
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec2f;

public class SoIntensityBinHistogramQuantification extends SoImageVizEngine {

	//! Internal use, do not use.
	public static class SbIntensityBinHistogramDetail extends Inventor {



		private static native void setValueImpl(long nativeHandle, long other);
		/**
		 * Returns the handle of a native detail made from the result's handle and the bin index.
		 */
		private static native long ctorImpl(long input, int idx);


		/**
		* C'tor for a SbIntensityBinHistogramDetail result detail held by the given image analysis result.
		* @param result Should have type 'SbIntensityBinHistogramDetail' else behavior is undefined.
		* @param idx Index of the detail.
		*/
		public SbIntensityBinHistogramDetail(SoImageAnalysisResult result, int idx)
		{
			// A null result goes to ctorImpl as ZeroHandle rather than failing in Java, and the
			// index is not checked here.
			this(ConstructorCommand.CreateInstance, ctorImpl((result != null ? result.getNativeResourceHandle() : ZeroHandle), idx));
		}

		//! Do not use: public here by necessity, 'protected' in intent.
		public SbIntensityBinHistogramDetail(SoImageAnalysisResult result)
		{
			// Reads the bin at index 0.
			this(result, 0);
		}

		protected SbIntensityBinHistogramDetail(ConstructorCommand command, long handle)
		{
			super(command, handle);
			// initializeFields needs the handle attached by super, so it must stay after that
			// call.
			initializeFields();
		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,	long handle)
		{
			// The nested handle, which deletes under the global lock, is used only for details
			// this class created itself; any other command uses the generic internal handle class.
			return command != ConstructorCommand.CreateInstance ? new com.calnedor.internal.NativeResourceHandle(this, handle, command) : new NativeResourceHandle(this, handle, command);
		}

		//! Sets the value from another detail instance.
		public void setValue(SbIntensityBinHistogramDetail src)
		{
			// A null src throws NullPointerException when its handle is read, before any native
			// call.
			setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
		}

		//
		// Fields
		//
	
		private static native float getMinValueBinImpl(long nativeHandle);
		/**
		 * Intensity value bin start (inclusive).
		 */
		public float getMinValueBin()
		{
			return getMinValueBinImpl(getNativeResourceHandle());
		}
	
		private static native float getMaxValueBinImpl(long nativeHandle);
		/**
		 * Intensity value bin end (exclusive).
		 */
		public float getMaxValueBin()
		{
			return getMaxValueBinImpl(getNativeResourceHandle());
		}
	
		/**
		 * The count comes back as a long, not an int like the bin index.
		 */
		private static native long getCountImpl(long nativeHandle);
		/**
		 * Pixel counts.
		 */
		public long getCount()
		{
			return getCountImpl(getNativeResourceHandle());
		}
	



		private static final class NativeResourceHandle extends DeletableNativeResourceHandle
		{
			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor thisInstance, long nativeHandle, ConstructorCommand command) {
				super(thisInstance, nativeHandle, command);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// The finally releases the global lock even when the native delete throws, so
				// later constructions can take it.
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


	  private static native long getOutResultFieldHandle(long handle);
  	public final SoImageVizEngineAnalysisOutput<SbIntensityBinHistogramDetail> outResult;
  	public final SoSFImageDataAdapter inImage;
  	/**
  	 * The range is a float 2-vector, matching the float bin bounds of each detail.
  	 */
  	public final SoSFVec2f intensityRangeInput;
  	public final SoSFFloat binSize;

	private static native long ctorImpl();
	/**
	 * Native construction holds the global lock only for ctorImpl and releases it in the finally.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } }

	/**
	* C'tor
	*/
	public SoIntensityBinHistogramQuantification()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoIntensityBinHistogramQuantification(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
		// These name lookups need the native handle, so they follow super and initializeFields.
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2f.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
		binSize = ObjectManager.getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "binSize"));
		// outResult uses its own native getter, and the detail class passed in types the bins it
		// yields.
		outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbIntensityBinHistogramDetail.class);
		}
}
