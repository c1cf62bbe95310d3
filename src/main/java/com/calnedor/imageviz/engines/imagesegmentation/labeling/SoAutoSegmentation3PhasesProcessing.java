/*
 * Wraps a native engine that splits a gray image into three classes. It exposes a label image
 * output and an analysis output whose per-result data is read through the nested detail class.
 * Construction follows the same order as the other engines: the native instance is created under
 * the global lock, then each field is bound by name, and each output is bound through its own
 * native getter. The nested enum maps threshold criteria to integers that are queried from native
 * code at class load. The deprecated int constants repeat those same integers.
 */
package com.calnedor.imageviz.engines.imagesegmentation.labeling;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFVec2i32;

/**  
 SoAutoSegmentation3PhasesProcessing class
 This class is derived from SoImageVizEngine. 
 
 SoAutoSegmentation3PhasesProcessing segments a gray image into 3 classes: a low range, a high range, and a border range.

*/
public class SoAutoSegmentation3PhasesProcessing extends SoImageVizEngine
{
	
	/**
	 * The super call must come first, because every lookup below reads the handle it stored. The
	 * outResult binding passes SbAutoSegmentation3PhasesDetail.class, which ties the analysis
	 * output to that detail type.
	 */
	protected SoAutoSegmentation3PhasesProcessing (Inventor.ConstructorCommand c, long handle) {
		super(c,handle);
		initializeFields();
		
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inGrayImage"));
		intensityRangeInput = ObjectManager.getManagedObjectFor(SoSFVec2i32.class, getFieldHandle(getNativeResourceHandle(), "intensityRangeInput"));
		thresholdCriterion = ObjectManager.getManagedObjectFor(SoSFEnum.class,getFieldHandle(getNativeResourceHandle(), "thresholdCriterion"), ThresholdCriterions.class);
		outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
		outResult = ObjectManager.getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAutoSegmentation3PhasesDetail.class);
	}
	
	private static native long ctorImpl();
	/**
	 * Locks around ctorImpl only, and unlocks in finally even if creation throws.
	 */
	private static long ctorImplSync() 
	{
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public SoAutoSegmentation3PhasesProcessing ()
	{
		this(ConstructorCommand.CreateInstance,(ctorImplSync()));
	}

	/**
	 * Reads two float thresholds from a native detail object. The object is built from an analysis
	 * result plus a label index.
	 */
	public static class SbAutoSegmentation3PhasesDetail extends Inventor
	{
		/**
		 * Used only for instances created with CreateInstance. Its delete path calls
		 * deleteNativeHandleImpl while holding the global lock.
		 */
		private static final class NativeResourceHandle extends DeletableNativeResourceHandle  {
			private static native void deleteNativeHandleImpl(long nativeHandle);  
			 
			public NativeResourceHandle(Inventor inventor, long handle, ConstructorCommand c) {
				super(inventor,handle,c);
			}
			/**
			 * Takes the same global lock as construction, so deletion never runs at the same time
			 * as another locked native call. The finally block releases the lock on failure.
			 */
			@Override
			protected void deleteNativeHandle(long handle) {
				ObjectManager.globalLock.lock();
				try {
					deleteNativeHandleImpl(handle);
				} finally {
					ObjectManager.globalLock.unlock();
				}
			}
		}
		private static native float getThresholdLowImpl(long nativeHandle);  
		
		private static native float getThresholdHighImpl(long nativeHandle);  
		
		private static native void setValueImpl(long nativeHandle, long detailHandle);
		
		private static native long ctorImpl(long result, int labelIndex);
		
		/**
		 * Chooses the handle type by constructor command. CreateInstance gets the local subclass
		 * with its locked delete. Any other command gets the general
		 * com.calnedor.internal.NativeResourceHandle.
		 */
		@Override
		protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
			if (command != ConstructorCommand.CreateInstance) {
				return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
			} else {
				return new NativeResourceHandle(this, handle, command);
			}
		}
		
		protected SbAutoSegmentation3PhasesDetail (Inventor.ConstructorCommand c, long handle) {
			super(c,handle);
			initializeFields();
			
		}
		
		/**
		 * Shorthand for label index 0. For example, new SbAutoSegmentation3PhasesDetail(r) is the
		 * same as new SbAutoSegmentation3PhasesDetail(r, 0).
		 */
		public SbAutoSegmentation3PhasesDetail (SoImageAnalysisResult result) {
			this(result,0);
		}
		
		/**
		 * Passes both native handles to setValueImpl. A null detail throws NullPointerException in
		 * Java before any native call is made.
		 */
		public void setValue (SbAutoSegmentation3PhasesDetail detail)
		{
			 setValueImpl(getNativeResourceHandle(),detail.getNativeResourceHandle());
		}
		
		public float getThresholdHigh ()
		{
			 return getThresholdHighImpl(getNativeResourceHandle());
		}
		
		public float getThresholdLow ()
		{
			 return getThresholdLowImpl(getNativeResourceHandle());
		}
		
		/**
		 * A null result does not throw here: ZeroHandle is passed to ctorImpl in its place. Unlike
		 * the engine constructors, this ctorImpl call is not wrapped in the global lock.
		 */
		public SbAutoSegmentation3PhasesDetail(SoImageAnalysisResult result, int labelIndex)
		{
			this(ConstructorCommand.CreateInstance, (ctorImpl(((result!=null) ? result.getNativeResourceHandle() : ZeroHandle), labelIndex)));
		}
		
	}

	/**
	 * Each constant's integer is taken from a native getter when the enum initializes, so the
	 * values are whatever the native library reports and are not fixed in Java.
	 */
	public static enum ThresholdCriterions implements IntegerValuedEnum {  
		ENTROPY(getENTROPY()),
		FACTORISATION(getFACTORISATION()),
		MOMENTS(getMOMENTS());  
		
		private static native int getMOMENTS();  
		private static native int getENTROPY();  
		private static native int getFACTORISATION();  
		
		private int value;

		ThresholdCriterions (int value) {
			this.value = value;
		}

		/**
		 * Returns the enum constant associated to the integer value passed as an argument.
		 * @param value The integer value.
		 * @return The enum constant.
		 * @deprecated Use {@link #valueOf(int)} instead.
		 */
		@Deprecated  
		public static ThresholdCriterions  fromValue(int value) {  
			return valueOf(value);  
		}  

		/**
		 * Converts an integer back to a constant through IntegerValuedEnumHelper. The fromValue
		 * method above is a deprecated alias for this one.
		 */
		public static ThresholdCriterions valueOf(int value) {  
			return IntegerValuedEnumHelper.fromIntValue(ThresholdCriterions.class, value);  
		}  

		@Override  
		public int getValue() {  
			return value;      
		}  

	}
	/**
	 * These read the same native getters as the enum constants. For example, ENTROPY here equals
	 * ThresholdCriterions.ENTROPY.getValue().
	 */
	@Deprecated
	public static final int ENTROPY = ThresholdCriterions.getENTROPY();
	@Deprecated
	public static final int FACTORISATION = ThresholdCriterions.getFACTORISATION();
	@Deprecated
	public static final int MOMENTS = ThresholdCriterions.getMOMENTS();

	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

	public final SoSFImageDataAdapter inGrayImage;

	/**
	 * Two-component integer vector input, bound by the field name intensityRangeInput.
	 */
	public final SoSFVec2i32 intensityRangeInput;

	public final SoSFEnum<ThresholdCriterions> thresholdCriterion;

	public final SoImageVizEngineOutput<SoSFImageDataAdapter,
			SoImageDataAdapter> outLabelImage;

	/**
	 * Analysis output whose details are read as SbAutoSegmentation3PhasesDetail objects.
	 */
	public final SoImageVizEngineAnalysisOutput<SbAutoSegmentation3PhasesDetail> outResult;

	
	private static native long getOutLabelImageFieldHandle(long engine); 
	private static native long getOutResultFieldHandle(long engine); 

	}
