/*
 * Creates a native image-processing engine and exposes its parameters as Java field objects. The
 * public constructor gets a native handle from ctorImpl while holding ObjectManager.globalLock,
 * then passes it to the protected constructor. That constructor binds four inputs by name: an enum
 * compute mode, an image and two 32-bit integers. It binds the single output through a dedicated
 * native getter. Every binding is resolved only after super(command, handle) has run.
 */
package com.calnedor.imageviz.engines.imagesegmentation.classification;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 *  SoAutoIntensityClassificationProcessing is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoAutoIntensityClassificationProcessing extends SoImageVizEngine {

    // Declare field
    public final SoSFEnum<SoImageVizEngine.ComputeModes> computeMode;

    public final SoSFImageDataAdapter inImage;

    public final SoSFInt32 classNumber;

    public final SoSFInt32 dataPercentage;

    /**
     * Output slot pairing the image field type with the image node type. Unlike the inputs, it is
     * found through getOutLabelImageFieldHandle rather than by a name string.
     */
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outLabelImage;

    private static native long ctorImpl();
    /**
     * Holds the global lock only for the native allocation. The try/finally releases it even when
     * ctorImpl throws, so a failed construction does not leave the lock held.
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

    private static native long getOutLabelImageFieldHandle(long handle);

    /**
     * Constructor for this class.
     * Not intended for end-user.
     * @param command Internal command for constructor.
     * @param handle Address of native implementation.
     */
    protected SoAutoIntensityClassificationProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Called after the superclass constructor and before any field lookup. New bindings belong
        // after this call to keep that order.
        initializeFields();

        // Enum fields pass the enum class as an extra argument, so the managed SoSFEnum is typed
        // to ComputeModes. The string literal, not the Java field name, is what getFieldHandle
        // receives.
        computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        classNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "classNumber"));
        dataPercentage = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "dataPercentage"));

        // The raw SoImageVizEngineOutput.class literal carries no type arguments, hence the cast.
        // The two trailing classes give the field type and node type the output is built with.
        outLabelImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLabelImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoAutoIntensityClassificationProcessing() {
        // ctorImplSync is evaluated as an argument of this(...), before any instance code runs, so
        // the native object already exists when super receives its handle.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
