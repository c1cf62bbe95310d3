package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2i32;

/**
 * Histogram engine whose range comes either from the image's min and max or from the integer
 * intensityRangeInput, depending on rangeMode.
 */
public class SoIntensityHistogramQuantification extends SoImageVizEngine {

	
	public enum RangeModes implements IntegerValuedEnum
	{
		/**
		 * The integer value of each constant is read from native code when the enum class loads,
		 * so it always matches the native side.
		 */
		MIN_MAX(getMINMAX()),
		OTHER(getOTHER())
		;
		
		private static native int getMINMAX();
		private static native int getOTHER();
		/**
		 * The stored value is what getValue returns and what valueOf matches against.
		 */
		RangeModes(int value) { this.value = value; }
		private int value;

		/**
		 * @deprecated Use valueOf instead.
		 * @param value Int value to convert
		 * @see #valueOf
		 * @return Enum value matching int value or null if not found
		*/
		@Deprecated
		public static RangeModes fromValue(int value) { return valueOf(value); }
		/**
		 * Converts int value to enum value.
		 * @param value Int value to convert
		 * @return Enum value matching int value or null if not found
		 */
		public static RangeModes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(RangeModes.class, value); }
		@Override
		public int getValue() { return value; }
	}


	//! Internal use, do not use.
	public static class SbIntensityHistogramDetail extends Inventor {


  		private static native long getIntensityValueImpl(long nativeHandle);
  		private static native long getCountImpl(long nativeHandle);
  		private static native void setValueImpl(long nativeHandle, long other);
		/**
		 * Per-detail native constructor; a null result is sent as ZeroHandle.
		 */
		private static native long ctorImpl(long input, int idx);


		/**
		* C'tor for a SbIntensityHistogramDetail result detail held by the given image analysis result.
		* @param result Should have type 'SbIntensityHistogramDetail' else behavior is undefined.
		* @param idx Index of the detail.
		*/
		public SbIntensityHistogramDetail(SoImageAnalysisResult result, int idx)
		{
			this(ConstructorCommand.CreateInstance, ctorImpl((result != null ? result.getNativeResourceHandle() : ZeroHandle), idx));
		}

		//! Do not use: public here by necessity, 'protected' in intent.
		public SbIntensityHistogramDetail(SoImageAnalysisResult result)
		{
			// Shorthand for the detail at index 0.
			this(result, 0);
		}

		protected SbIntensityHistogramDetail(ConstructorCommand command, long handle)
		{
			super(command, handle);
			initializeFields();
		}

		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command,	long handle)
		{
			// Only CreateInstance wrappers own their native detail and delete it on release.
			return command != ConstructorCommand.CreateInstance ? new com.calnedor.internal.NativeResourceHandle(this, handle, command) : new NativeResourceHandle(this, handle, command);
		}

		//! Sets the value from another detail instance.
		public void setValue(SbIntensityHistogramDetail src)
		{
			// src must be non-null because its handle is read directly.
			setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
		}

		//
		// Fields
		//
	
		public long getCount()
		{
			// Number of pixels counted for this detail's intensity value, kept as a long to avoid
			// int overflow.
			return getCountImpl(getNativeResourceHandle());
		}
	
		public long getIntensityValue()
		{
			// Intensity is an integer value, consistent with the integer range vector in
			// intensityRangeInput.
			return getIntensityValueImpl(getNativeResourceHandle());
		}
	



		private static final class NativeResourceHandle extends DeletableNativeResourceHandle
		{
			private static native void deleteNativeHandleImpl(long nativeHandle);

			public NativeResourceHandle(Inventor thisInstance, long nativeHandle, ConstructorCommand command) {
				super(thisInstance, nativeHandle, command);
			}

			@Override
			protected void deleteNativeHandle(long nativeHandle) {
				// Deletion takes the same global lock used for construction.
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


	  // Constants only
	

	@Deprecated
	public static final int MIN_MAX = RangeModes.getMINMAX();
	/**
	 * Same native value as RangeModes.OTHER, kept as an int constant.
	 */
	@Deprecated
	public static final int OTHER = RangeModes.getOTHER();


  // Fields
  
  	public final SoSFImageDataAdapter inImage;
  	public final SoSFEnum<SoIntensityHistogramQuantification.RangeModes> rangeMode;
  	/**
  	 * The range is an integer vector here, unlike the float range used by the bin histogram.
  	 */
  	public final SoSFVec2i32 intensityRangeInput;

  	private static native long getOutResultFieldHandle(long handle);
  	public final SoImageVizEngineAnalysisOutput<SbIntensityHistogramDetail> outResult;

	private static native long ctorImpl();
	/**
	 * Native construction runs under the global lock, released in finally.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } }

	/**
	* C'tor
	*/
	public SoIntensityHistogramQuantification()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoIntensityHistogramQuantification(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
		inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
		// The enum field is bound to RangeModes so its values are read back as that enum type.
		rangeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "rangeMode"), SoIntensityHistogramQuantification.RangeModes.class);
		intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
		outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbIntensityHistogramDetail.class);
		}
}
