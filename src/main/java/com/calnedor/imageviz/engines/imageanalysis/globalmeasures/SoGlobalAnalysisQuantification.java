/*
 * Wraps a native global analysis engine whose inputs are a binary image, an intensity image, a
 * measure list, measure attributes and a compute mode, and whose output is a label analysis
 * result. The public constructor creates the native engine under ObjectManager.globalLock, and the
 * protected constructor wraps a given handle and binds each public field to its native
 * counterpart. Input fields are found by their native names, while outAnalysis comes from its own
 * native getter.
 */
package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoMFDataMeasure;
import com.calnedor.imageviz.fields.SoSFDataMeasureAttributes;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.fields.SoSFLabelAnalysisResult;
import com.calnedor.imageviz.nodes.analysis.SoLabelAnalysisResult;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoGlobalAnalysisQuantification extends SoImageVizEngine {

	  // Fields
  
  	public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;
  	public final SoSFImageDataAdapter inBinaryImage;
  	public final SoSFImageDataAdapter inIntensityImage;
  	public final SoMFDataMeasure measureList;
  	public final SoSFDataMeasureAttributes measureAttributes;
  	private static native long getOutAnalysisFieldHandle(long handle);
  	public final SoImageVizEngineOutput<SoSFLabelAnalysisResult, SoLabelAnalysisResult> outAnalysis;

	private static native long ctorImpl();
	/**
	 * The lock is held only around ctorImpl, and the finally frees it even if native construction
	 * throws.
	 */
	private static long ctorImplSync() { ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); } }

	/**
	* C'tor
	*/
	public SoGlobalAnalysisQuantification()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	protected SoGlobalAnalysisQuantification(ConstructorCommand command, long handle)
	{
		super(command, handle);
		// initializeFields and the lookups below come after super, since they all use the native
		// handle it attaches.
		initializeFields();
		// The enum class lets the field map native integers to ComputeModes values.
		computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
		inBinaryImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
		inIntensityImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));
		// Each string must match the native field name exactly, since the lookup is by name.
		measureList = ObjectManager.getManagedObjectFor(SoMFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measureList"));
		measureAttributes = ObjectManager.getManagedObjectFor(SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));
		// The first type argument is the field class and the second the result class it holds,
		// matching the generic parameters of outAnalysis.
		outAnalysis = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutAnalysisFieldHandle(getNativeResourceHandle()), SoSFLabelAnalysisResult.class, SoLabelAnalysisResult.class);
		}
}
