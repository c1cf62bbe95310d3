/*
 * Wraps a native engine taking a label image, an intensity image, a filter string, a list of
 * measures, measure attributes and a compute mode, and exposing two outputs: a label image and a
 * label analysis result. Construction runs from the public constructor, which creates the native
 * engine under the global lock, to the protected constructor, which binds each input by field name
 * and each output through its own native getter.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.internal.ObjectManager;

public class SoLabelFilteringAnalysisQuantification extends SoImageVizEngine {
	/**
	 * The global lock is held only for the native construction call, and finally releases it even
	 * if ctorImpl throws.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
	private static native long ctorImpl();
    
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inLabelImage;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inIntensityImage;
    public final com.calnedor.inventor.fields.SoSFString inFilter;
    /**
     * A multiple-value field, so several measures can be listed.
     */
    public final com.calnedor.imageviz.fields.SoMFDataMeasure measureList;
    public final com.calnedor.imageviz.fields.SoSFDataMeasureAttributes measureAttributes;
    /**
     * Unlike the other inputs, both outputs are reached through dedicated native getters rather
     * than by field name.
     */
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outLabelImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFLabelAnalysisResult, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult> outAnalysis;
    
    private static native long getOutAnalysisFieldHandle(long thiz);
    private static native long getOutLabelImageFieldHandle(long thiz);
    /**
     * initializeFields runs before the eight final fields are bound; the six name strings passed
     * to getFieldHandle must match the native field names. outLabelImage and outAnalysis are each
     * typed with their field class and value class.
     */
    protected SoLabelFilteringAnalysisQuantification(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);inLabelImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));inIntensityImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));inFilter = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "inFilter"));measureList = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoMFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measureList"));measureAttributes = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));outLabelImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, com.calnedor.imageviz.nodes.images.SoImageDataAdapter.class);outAnalysis = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutAnalysisFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFLabelAnalysisResult.class, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult.class);}
    /**
     * Delegates to the protected constructor with CreateInstance, so Java owns the newly created
     * native engine.
     */
    public SoLabelFilteringAnalysisQuantification() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
