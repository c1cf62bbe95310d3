/*
 * Wraps a native engine that takes a label image, an intensity image, a list of measures, measure
 * attributes and a compute mode, and outputs a label analysis result. Its public constructor
 * creates the native engine while holding the global lock. The protected constructor then binds
 * each Java field to the native field of the same name, reading the output field through a
 * dedicated native getter.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.internal.ObjectManager;

public class SoLabelAnalysisQuantification extends SoImageVizEngine {
	private static native long ctorImpl();
    /**
     * Holding the lock during ctorImpl serializes native construction, and finally releases the
     * lock on both success and failure.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
    
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inLabelImage;
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inIntensityImage;
    /**
     * A multiple-value measure field, so a list of measures is given here rather than a single
     * one.
     */
    public final com.calnedor.imageviz.fields.SoMFDataMeasure measureList;
    public final com.calnedor.imageviz.fields.SoSFDataMeasureAttributes measureAttributes;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFLabelAnalysisResult, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult> outAnalysis;
    
    private static native long getOutAnalysisFieldHandle(long thiz);
    /**
     * All six final fields are assigned after initializeFields, and the public constructor reaches
     * them only by delegating here. outAnalysis is typed with SoSFLabelAnalysisResult and
     * SoLabelAnalysisResult.
     */
    protected SoLabelAnalysisQuantification(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);inLabelImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));inIntensityImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));measureList = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoMFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measureList"));measureAttributes = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));outAnalysis = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutAnalysisFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFLabelAnalysisResult.class, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult.class);}
    public SoLabelAnalysisQuantification() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
