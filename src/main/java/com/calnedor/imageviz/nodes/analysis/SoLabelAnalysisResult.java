package com.calnedor.imageviz.nodes.analysis;

import com.calnedor.imageviz.nodes.measures.SoDataMeasure;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

public class SoLabelAnalysisResult extends SoAnalysisResult {

	protected SoLabelAnalysisResult(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
	}
	public SoLabelAnalysisResult() {
		// The native object is built under the global lock first, then wrapped by the protected
		// constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	/**
	 	Get measure name for specified index
 		@param Index of the measure
 		@return Measure name
	*/
	public String getMeasureName(int iMeasure) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getMeasureNameImpl(getNativeResourceHandle(), iMeasure);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Retrieve measure index from measure name
 		@param Measure name
 		@return Measure index
	*/
	public int getMeasureIndex(String name) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getMeasureIndexImpl(getNativeResourceHandle(), name);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get numbers of measure in the analysis
 		@return Number of measure
	*/
	public int getNumMeasure() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumMeasureImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get the number of labels value for a specific static measure ( Label filter size for example )
 		
 		@param Measure index
 		@return Number of values
	*/
	public long getNumLabels(int iMeasure) {
		// This overload counts values for one measure, which can differ from the total number of
		// labels returned by getNumLabels().
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumLabelsImpl1(getNativeResourceHandle(), iMeasure);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get the number of labels.
 		@return Number of labels
	*/
	public long getNumLabels() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumLabelsImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get image analysis for register for particular image
 		@return Number of images
	*/
	public long getNumImageAnalysis() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumImageAnalysisImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get number of component for specific measure
 		@param Measure index
 		@return Number of components
	*/
	public int getNumMeasureComponent(int iMeasure) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumMeasureComponentImpl(getNativeResourceHandle(), iMeasure);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get the unit dimension of a specific measure 
 		@param Measure index
 		@return Unit dimension
	*/
	public SoDataMeasure.UnitDimensions getMeasureUnitDimension(int iMeasure) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native int is mapped back to the Java enum, so a value the enum does not define
			// cannot be represented.
			return IntegerValuedEnumHelper.fromIntValue(SoDataMeasure.UnitDimensions.class, getMeasureUnitDimensionImpl(getNativeResourceHandle(), iMeasure));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get the format of results of a specific measure
 		@param Measure index
 		@return Format
	*/
	public SoDataMeasure.ResultFormats getMeasureFormat(int iMeasure) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native int is mapped to the ResultFormats constant, and callers should check it
			// before choosing which getValueAs method to use.
			return IntegerValuedEnumHelper.fromIntValue(SoDataMeasure.ResultFormats.class, getMeasureFormatImpl(getNativeResourceHandle(), iMeasure));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get a specific component integers value for a specific measure
 		Take care to check if measure is integer valued GetMeasureFormat before.
 		@param Measure index
 		@param Label index
 		@param Component index
 		@return Integers result
	*/
	public long getValueAsInteger(int iMeasure, int iLabel, int iComp) {
		// Check getMeasureFormat first, because this call reads the value as a signed integer no
		// matter what format the measure has.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAsIntegerImpl(getNativeResourceHandle(), iMeasure, iLabel, iComp);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get a specific component integers unsigned value for a specific measure
 		Take care to check if measure is integer valued GetMeasureFormat before.
 		@param Measure index
 		@param Label index
 		@param Component index
 		@return Unsigned integers result
	*/
	public long getValueAsUInt(int iMeasure, int iLabel, int iComp) {
		// The value is returned in a long so that unsigned 32-bit results fit without turning
		// negative.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAsUIntImpl(getNativeResourceHandle(), iMeasure, iLabel, iComp);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get a specific component double value for a specific measure
 		Take care to check if measure is double valued GetMeasureFormat before.
 		@param Measure index
 		@param Label index
 		@param Component index
 		@return Double result
	*/
	public double getValueAsDouble(int iMeasure, int iLabel, int iComp) {
		// Use this only for measures whose format is double valued.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAsDoubleImpl(getNativeResourceHandle(), iMeasure, iLabel, iComp);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 	Get a specific component string value for a specific measure
 		@param Measure index
 		@param Label index
 		@param Component index
 		@return String result
	*/
	public String getValueAsString(int iMeasure, int iLabel, int iComp) {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAsStringImpl(getNativeResourceHandle(), iMeasure, iLabel, iComp);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	//native methods
	static native String getClassTypeId();
	private static native long getNumImageAnalysisImpl(long nativeHandle);
	private static native long ctorImpl();
	/**
	 * This takes the lock directly because it runs before any instance exists.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native String getMeasureNameImpl(long nativeHandle, int iMeasure);
	private static native int getMeasureIndexImpl(long nativeHandle, String name);
	private static native int getNumMeasureImpl(long nativeHandle);
	private static native long getNumLabelsImpl1(long nativeHandle, int iMeasure);
	private static native long getNumLabelsImpl(long nativeHandle);
	private static native int getNumMeasureComponentImpl(long nativeHandle, int iMeasure);
	private static native int getMeasureUnitDimensionImpl(long nativeHandle, int iMeasure);
	private static native int getMeasureFormatImpl(long nativeHandle, int iMeasure);
	private static native long getValueAsIntegerImpl(long nativeHandle, int iMeasure, int iLabel, int iComp);
	private static native long getValueAsUIntImpl(long nativeHandle, int iMeasure, int iLabel, int iComp);
	private static native double getValueAsDoubleImpl(long nativeHandle, int iMeasure, int iLabel, int iComp);
	private static native String getValueAsStringImpl(long nativeHandle, int iMeasure, int iLabel, int iComp);

}
