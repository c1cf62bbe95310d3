/*
 * Wraps a native engine configured by two image inputs, a measure with its attributes, a filter
 * type, a pattern count and a compute mode, and producing one output image. The filter-type enum
 * takes its integer values from native getters when the enum class is initialized, so no value is
 * written in Java; the deprecated int constants call the same getters. The public constructor
 * creates the native object under the global lock, and the protected constructor wraps each native
 * field as a managed Java object.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;

public class SoFilterByMeasureProcessing extends SoImageVizEngine {
	/**
	 * Each constant's int is fetched from native code during enum initialization, so the native
	 * library must already be loaded when this enum is first touched, or the getter call fails
	 * with UnsatisfiedLinkError.
	 */
	public enum MeasureFilterTypes implements IntegerValuedEnum { HIGHEST_VALUES(getHIGHESTVALUES()), LOWEST_VALUES(getLOWESTVALUES());
		private static native int getHIGHESTVALUES();
		private static native int getLOWESTVALUES();
		private int value;
		MeasureFilterTypes(int native_value) { this.value = native_value; }
		public int getValue() { return value; }
		/** @deprecated Use @link #valueOf(int) instead */
		@Deprecated
		public static MeasureFilterTypes fromValue(int value) { return valueOf(value); }
		/**
		 * Finds the constant whose getValue equals the given int through IntegerValuedEnumHelper;
		 * this int overload sits beside the enum's built-in valueOf(String), and the deprecated
		 * fromValue simply forwards to it.
		 */
		public static MeasureFilterTypes valueOf(int value) { return IntegerValuedEnumHelper.fromIntValue(MeasureFilterTypes.class, value); }}
	/** @deprecated Use enum directly instead */
	@Deprecated
	public static final int HIGHEST_VALUES = MeasureFilterTypes.getHIGHESTVALUES();
	/** @deprecated Use enum directly instead */
	@Deprecated
	public static final int LOWEST_VALUES = MeasureFilterTypes.getLOWESTVALUES();

	private static native long ctorImpl();
    /**
     * The native constructor runs while the global lock is held, and finally releases the lock
     * even if it throws.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
    
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inIntensityImage;
    public final com.calnedor.imageviz.fields.SoSFDataMeasure measure;
    public final com.calnedor.imageviz.fields.SoSFDataMeasureAttributes measureAttributes;
    /**
     * The constructor passes MeasureFilterTypes.class to ObjectManager, so this field is bound to
     * the nested enum whose values came from native code.
     */
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.imageviz.engines.imageanalysis.individualmeasures.SoFilterByMeasureProcessing.MeasureFilterTypes> measureFilterType;
    public final com.calnedor.inventor.fields.SoSFInt32 numberOfPatterns;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outImage;
    
    private static native long getOutImageFieldHandle(long thiz);
    /**
     * initializeFields runs before the eight final fields are bound. Inputs are found by the name
     * strings given to getFieldHandle, which must match the native field names, while outImage
     * comes from its own native getter.
     */
    protected SoFilterByMeasureProcessing(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);inImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));inIntensityImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));measure = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measure"));measureAttributes = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));measureFilterType = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "measureFilterType"), com.calnedor.imageviz.engines.imageanalysis.individualmeasures.SoFilterByMeasureProcessing.MeasureFilterTypes.class);numberOfPatterns = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numberOfPatterns"));outImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);}
    public SoFilterByMeasureProcessing() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
