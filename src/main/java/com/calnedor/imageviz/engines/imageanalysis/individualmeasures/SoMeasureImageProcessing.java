/*
 * Exposes a native engine that combines a label image and an intensity image under a chosen
 * measure, its attributes and a compute mode, and produces one image output. Construction runs in
 * two stages. A static helper first creates the native object under the global lock. The protected
 * constructor then wraps each native field, looked up by name, as a final Java field. The output
 * is the only field obtained through a dedicated native getter.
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
import com.calnedor.inventor.fields.SoSFEnum;

public class SoMeasureImageProcessing extends SoImageVizEngine {

	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFImageDataAdapter inLabelImage;
	public final SoSFImageDataAdapter inIntensityImage;
	public final SoSFDataMeasure measure;
	public final SoSFDataMeasureAttributes measureAttributes;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outMeasureImage;
	
	private native static long ctorImpl();
	
	/**
	 * Serialises native creation with other holders of ObjectManager.globalLock; unlock sits in
	 * finally so a failing ctorImpl cannot leave the lock held.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	};

	private static native long getOutMeasureImageFieldHandle(long nativeHandle);
	
	protected SoMeasureImageProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		// Called right after super and before any field is wrapped; each lookup below reads the
		// native handle back through getNativeResourceHandle.
		initializeFields();
		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
		this.inIntensityImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));
		this.measure = ObjectManager.getManagedObjectFor(SoSFDataMeasure.class, getFieldHandle(getNativeResourceHandle(), "measure"));
		this.measureAttributes = ObjectManager.getManagedObjectFor(SoSFDataMeasureAttributes.class, getFieldHandle(getNativeResourceHandle(), "measureAttributes"));
		this.outMeasureImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutMeasureImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}

	public SoMeasureImageProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	};
}
