/*
 * Wraps a native engine whose inputs are a compute mode, a label analysis result and a filter
 * string, and whose output is a label analysis result. The public constructor creates the native
 * engine under the global lock and passes its handle to the protected constructor, which wraps
 * each native field as a managed Java object.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.internal.ObjectManager;

public class SoFilterAnalysisQuantification extends SoImageVizEngine {
	private static native long ctorImpl();
    /**
     * The lock is taken around native construction and released in finally, so a throwing ctorImpl
     * does not leave it held.
     */
    private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }}
    
    public final com.calnedor.inventor.fields.SoSFEnum<com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes> computeMode;
    public final com.calnedor.imageviz.fields.SoSFLabelAnalysisResult inAnalysis;
    public final com.calnedor.inventor.fields.SoSFString inFilter;
    public final com.calnedor.imageviz.engines.SoImageVizEngineOutput<com.calnedor.imageviz.fields.SoSFLabelAnalysisResult, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult> outAnalysis;
    
    private static native long getOutAnalysisFieldHandle(long thiz);
    /**
     * Inputs are located by name through getFieldHandle, so each string must match the native
     * field's name. outAnalysis comes from its own native getter and is typed with both its field
     * and value classes.
     */
    protected SoFilterAnalysisQuantification(ConstructorCommand ctorCommand, long nativeResourceHandle) { super(ctorCommand, nativeResourceHandle); initializeFields();computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), com.calnedor.imageviz.engines.SoImageVizEngine.ComputeModes.class);inAnalysis = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFLabelAnalysisResult.class, getFieldHandle(getNativeResourceHandle(), "inAnalysis"));inFilter = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFString.class, getFieldHandle(getNativeResourceHandle(), "inFilter"));outAnalysis = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineOutput.class, getOutAnalysisFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.fields.SoSFLabelAnalysisResult.class, com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult.class);}
    public SoFilterAnalysisQuantification() { this(ConstructorCommand.CreateInstance, ctorImplSync()); }
}
