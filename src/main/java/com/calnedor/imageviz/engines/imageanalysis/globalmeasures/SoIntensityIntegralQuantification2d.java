/*
 * Wraps a native engine that reads one input image and publishes an intensity integral, and a
 * detail type that reads a single entry of that result. The public constructor creates the native
 * engine under ObjectManager.globalLock, and the protected constructor wraps a handle, binds
 * inImage by its native field name and binds outResult through a dedicated getter typed with
 * SbIntegralIntensityDetail. A detail is created from an analysis result and an index, and
 * getIntensityIntegral asks native code for the value on each call.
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

public class SoIntensityIntegralQuantification2d extends SoImageVizEngine {


	//! Internal use, do not use.
	public static class SbIntegralIntensityDetail extends Inventor {



		private static native void setValueImpl(long nativeHandle, long other);
		/**
		 * Builds a native detail from the result's handle and the entry index and returns its
		 * handle.
		 */
		private static native long ctorImpl(long input, int idx);


		/**
		* C'tor for a SbIntegralIntensityDetail result detail held by the given image analysis result.
		* @param result Should have type 'SbIntegralIntensityDetail' else behavior is undefined.
		* @param idx Index of the detail.
		*/
		public SbIntegralIntensityDetail(SoImageAnalysisResult result, int idx)
		{
			// A null result reaches ctorImpl as ZeroHandle instead of throwing, and idx gets no
			// Java-side range check.
			this(ConstructorCommand.CreateInstance, ctorImpl((result != null ? result.getNativeResourceHandle() : ZeroHandle), idx));
		}

		//! Do not use: public here by necessity, 'protected' in intent.
		public SbIntegralIntensityDetail(SoImageAnalysisResult result)
		{
			// Uses index 0, the first entry.
			this(result, 0);
		}

		protected SbIntegralIntensityDetail(ConstructorCommand command, long handle)
		{
			super(command, handle);
			// Placed after super because it relies on the native handle super attaches.
			initializeFields();
		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,	long handle)
		{
			// Only details created here get the nested handle whose delete takes the global lock;
			// other commands get the generic internal handle class.
			return command != ConstructorCommand.CreateInstance ? new com.calnedor.internal.NativeResourceHandle(this, handle, command) : new NativeResourceHandle(this, handle, command);
		}

		//! Sets the value from another detail instance.
		public void setValue(SbIntegralIntensityDetail src)
		{
			// src must be non-null, since its handle is read first and null throws
			// NullPointerException.
			setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
		}

		//
		// Fields
		//
	
		private static native float getIntensityIntegralImpl(long nativeHandle);
		/**
		 * Result of the integral of the intensity counted pixels.
		 */
		public float getIntensityIntegral()
		{
			// Nothing is cached, so each call goes to native code again.
			return getIntensityIntegralImpl(getNativeResourceHandle());
		}
	



		private static final class NativeResourceHandle extends DeletableNativeResourceHandle
		{
			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor thisInstance, long nativeHandle, ConstructorCommand command) {
				super(thisInstance, nativeHandle, command);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// The global lock guards the native delete, and the finally releases it even on
				// failure.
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
  
  	public final SoSFImageDataAdapter inImage;
  	private static native long getOutResultFieldHandle(long handle);
  	public final SoImageVizEngineAnalysisOutput<SbIntegralIntensityDetail> outResult;

	private static native long ctorImpl();
	/**
	 * The global lock wraps only ctorImpl, and the finally releases it if construction throws.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } }

	/**
	* C'tor
	*/
	public SoIntensityIntegralQuantification2d()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoIntensityIntegralQuantification2d(ConstructorCommand command, long handle)
	{
		super(command, handle);
		// Must follow super, since it works on the attached native handle.
		initializeFields();
		// The string must match the native field name exactly.
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The detail class passed here types the entries that outResult yields.
		outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbIntegralIntensityDetail.class);
		}
}
