/*
 * Binds a native engine to Java: the public constructor creates the native object while holding
 * ObjectManager.globalLock, and the protected constructor wraps six input fields, looked up by
 * their quoted native names, plus outBinaryImage, reached through its own native getter. It
 * declares no enums of its own; computeMode is typed with ComputeModes.
 */
package com.calnedor.imageviz.engines.imagesegmentation.binarization;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFDataMeasure;
import com.calnedor.imageviz.fields.SoSFDataMeasureAttributes;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoAdaptiveThresholdingProcessing extends SoImageVizEngine
{

    private static native long ctorImpl();
    
    /**
     * The finally block releases the global lock even when native creation throws.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native long getOutBinaryImageFieldHandle(long nativeResourceHandle);

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inObjectImage;
    public final SoSFImageDataAdapter inGrayImage;
    public final SoSFDataMeasure measureLow;
    public final SoSFDataMeasureAttributes measureAttributes;
    public final SoSFDataMeasure measureHigh;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outBinaryImage;

    /**
     * Binds each final field once, after super has received the handle and initializeFields() has
     * run; renaming a Java field leaves its native binding unchanged because the quoted literal
     * selects it.
     */
    protected SoAdaptiveThresholdingProcessing(ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        
        initializeFields();
        
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "computeMode")), ComputeModes.class);
        inObjectImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inObjectImage")));
        inGrayImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "inGrayImage")));
        // measureLow and measureHigh share one wrapper type but bind distinct native names, while
        // measureAttributes has its own field type.
        measureLow = ObjectManager.getManagedObjectFor(SoSFDataMeasure.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "measureLow")));
        measureAttributes = ObjectManager.getManagedObjectFor(SoSFDataMeasureAttributes.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "measureAttributes")));
        measureHigh = ObjectManager.getManagedObjectFor(SoSFDataMeasure.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(), "measureHigh")));
        // The output skips the name lookup and uses its dedicated native getter.
        outBinaryImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, Long.valueOf(getOutBinaryImageFieldHandle(getNativeResourceHandle())), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

	public SoAdaptiveThresholdingProcessing() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
