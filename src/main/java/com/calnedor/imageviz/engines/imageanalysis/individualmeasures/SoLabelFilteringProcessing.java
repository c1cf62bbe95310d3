/*
 * Wraps a native engine object that takes a label image, an intensity image, a compute mode and a
 * filter string, and exposes one image output. The public no-argument constructor creates the
 * native object while holding the global lock and then hands it to the protected constructor. That
 * constructor binds each Java field to the native field it looks up by name on that object. Every
 * public field is final and assigned once, so a wrapper keeps referring to the same native fields
 * for its whole lifetime.
 */
package com.calnedor.imageviz.engines.imageanalysis.individualmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFString;

public class SoLabelFilteringProcessing extends SoImageVizEngine {

	public final SoSFEnum<ComputeModes> computeMode;
	public final SoSFImageDataAdapter inLabelImage;
	public final SoSFImageDataAdapter inIntensityImage;
	public final SoSFString inFilter;
	public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outLabelImage;
	
	private static native long ctorImpl();
	
	/**
	 * Holds ObjectManager.globalLock only around native creation; the finally block releases it
	 * even when ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long getOutLabelImageFieldHandle(long nativeHandle);

	protected SoLabelFilteringProcessing(Inventor.ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
		this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
		this.inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
		this.inIntensityImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inIntensityImage"));
		this.inFilter = ObjectManager.getManagedObjectFor(SoSFString.class, getFieldHandle(getNativeResourceHandle(), "inFilter"));
		// Unlike the inputs, the output is fetched through its own native getter rather than by
		// name.
		this.outLabelImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
	}
	
	public SoLabelFilteringProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
