/*
 * Exposes a native engine through Java fields for a compute mode, an input image, an element size,
 * an integer direction number and an output image. A global lock guards native creation, after
 * which the protected constructor looks up each native field by name and wraps it. ComputeModes is
 * a same-package type, which is why it is used without an import.
 */
package com.calnedor.imageviz.engines.mathematicalmorphology.openingandclosing;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoClosingLineMinimumProcessing extends SoImageVizEngine {

    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inImage;
    public final SoSFInt32 elementSize;
    public final SoSFInt32 directionNumber;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

    private static native long ctorImpl();

    /**
     * Only the ctorImpl call runs under ObjectManager.globalLock; finally releases it on every
     * exit path.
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


    private static native long getOutImageFieldHandle(long self);

    protected SoClosingLineMinimumProcessing(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);

        initializeFields();

        // computeMode is bound with ComputeModes.class so its native integer can be read as an
        // enum constant.
        this.computeMode = ObjectManager.getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        this.inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        this.elementSize = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "elementSize"));
        // directionNumber is a plain SoSFInt32 with no enum mapping, so any integer range rules
        // are left to the native side.
        this.directionNumber = ObjectManager.getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "directionNumber"));
        this.outImage = ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }

    /**
     * The native object is created by ctorImplSync before this(...) binds the fields.
     */
    public SoClosingLineMinimumProcessing() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
