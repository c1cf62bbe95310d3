/*
 * Binds a native engine that takes an object image, an intensity image, a float array, a measure
 * with its attributes and a compute mode, and yields one label image output. The public
 * constructor obtains a new native object under the global lock and passes it to the protected
 * constructor, which wraps every native field as a final Java field. Inputs are addressed by field
 * name, while the output comes from a dedicated native getter.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFDataMeasure;
import com.calnedor.imageviz.fields.SoSFDataMeasureAttributes;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoSieveLabelingProcessing extends SoImageVizEngine {

	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFImageDataAdapter inObjectImage;
	public final SoSFImageDataAdapter inIntensityImage;
	/**
	 * Multi-valued float field, the only field of this engine that holds several values rather
	 * than one.
	 */
	public final SoMFFloat sieveArray;
	public final SoSFDataMeasure measure;
	public final SoSFDataMeasureAttributes measureAttributes;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outLabelImage;
	
	private static native long ctorImpl();
		
	/**
	 * Wraps the native constructor in ObjectManager.globalLock; the finally block guarantees
	 * release whether ctorImpl returns or throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	
	};
	
	private static native long getOutLabelImageFieldHandle(long nativeHandle);
	
	protected SoSieveLabelingProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inObjectImage"));
		this.inIntensityImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));
		this.sieveArray = ObjectManager.getManagedObjectFor(SoMFFloat.class, getFieldHandle(getNativeResourceHandle(), "sieveArray"));
		this.measure = ObjectManager.getManagedObjectFor(SoSFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measure"));
		this.measureAttributes = ObjectManager.getManagedObjectFor(SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));
		// The output wrapper is parameterised with both the field class and the image adapter
		// class, matching the generic type declared on outLabelImage.
		this.outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoSieveLabelingProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
