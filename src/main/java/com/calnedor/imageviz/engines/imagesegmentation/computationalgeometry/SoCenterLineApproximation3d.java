/*
 * Creates a native engine with one label-image input, five tuning parameters (a boolean, two
 * unsigned 32-bit values and two doubles) and two outputs: an image, and a field container whose
 * node type is SoIndexedLineSet. Construction has two steps. The public constructor allocates the
 * native object under ObjectManager.globalLock. The protected constructor binds each input by its
 * name string and each output through its own native getter. A caller of the protected constructor
 * that supplies a handle gets the same bindings without ctorImpl being called.
 */
package com.calnedor.imageviz.engines.imagesegmentation.computationalgeometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFFieldContainer;
import com.calnedor.inventor.fields.SoSFUInt32;
import com.calnedor.inventor.nodes.SoIndexedLineSet;

/**
 *  SoCenterLineApproximation3d is an engine that makes it possible to easily plug OpenIV image processing primitives into CalneDor
 */
public class SoCenterLineApproximation3d extends SoImageVizEngine {

    // Declare field
    public final SoSFImageDataAdapter inLabelImage;

    public final SoSFBool autoMode;

    public final SoSFUInt32 numberOfBranches;

    public final SoSFDouble newBranchSensibility;

    public final SoSFDouble distanceMapSmoothing;

    public final SoSFUInt32 smoothingIteration;

    public final SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter> outBinaryImage;

    /**
     * Its field type is SoSFFieldContainer but its node type is SoIndexedLineSet, so this result
     * reaches Java as a line-set node rather than as an image.
     */
    public final SoImageVizEngineOutput<SoSFFieldContainer, com.calnedor.inventor.nodes.SoIndexedLineSet> outLineSet;

    /**
     * Declared before the native ctorImpl it calls, which is legal for static methods. The lock
     * covers only the native allocation, and the finally block releases it even if ctorImpl
     * throws.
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
    private static native long ctorImpl();

    /**
     * Each output has its own native handle getter. A new output needs a matching getter here and
     * a binding in the protected constructor.
     */
    private static native long getOutLineSetFieldHandle(long handle);
    private static native long getOutBinaryImageFieldHandle(long handle);

    /**
     * Constructor for this class.
     * Not intended for end-user.
     * @param command Internal command for constructor.
     * @param handle Address of native implementation.
     */
    protected SoCenterLineApproximation3d(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        // Runs after super and before every lookup below; keep new bindings after it.
        initializeFields();

        // Inputs are resolved by the string literal passed to getFieldHandle. Renaming the Java
        // field alone leaves the lookup unchanged, while changing the literal changes which native
        // field is bound.
        inLabelImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inLabelImage"));
        autoMode = ObjectManager.getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "autoMode"));
        numberOfBranches = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "numberOfBranches"));
        newBranchSensibility = ObjectManager.getManagedObjectFor(SoSFDouble.class, getFieldHandle(getNativeResourceHandle(), "newBranchSensibility"));
        distanceMapSmoothing = ObjectManager.getManagedObjectFor(SoSFDouble.class, getFieldHandle(getNativeResourceHandle(), "distanceMapSmoothing"));
        smoothingIteration = ObjectManager.getManagedObjectFor(SoSFUInt32.class, getFieldHandle(getNativeResourceHandle(), "smoothingIteration"));

        // Both outputs use the raw SoImageVizEngineOutput.class and need a cast to their
        // parameterized type. The trailing class arguments must agree with the declared type
        // arguments, because the compiler cannot check a mismatch here.
        outBinaryImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, com.calnedor.imageviz.nodes.images.SoImageDataAdapter>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutBinaryImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
        outLineSet = (SoImageVizEngineOutput<SoSFFieldContainer, com.calnedor.inventor.nodes.SoIndexedLineSet>) ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutLineSetFieldHandle(getNativeResourceHandle()), SoSFFieldContainer.class, SoIndexedLineSet.class);

    }

    /**
     * Constructor for this class.
     */
    public  SoCenterLineApproximation3d() {
        // The handle from ctorImplSync flows straight into super through the protected
        // constructor, with CreateInstance as the command.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
