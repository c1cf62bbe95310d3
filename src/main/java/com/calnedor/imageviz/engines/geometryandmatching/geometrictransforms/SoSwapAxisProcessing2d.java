/*
 * Binds a native image engine that has one image input, inImage, and one output, outImage, and no
 * mode or parameter fields. The public constructor creates the native object under the global
 * lock, and the protected one wraps the two fields.
 */
package com.calnedor.imageviz.engines.geometryandmatching.geometrictransforms;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSwapAxisProcessing2d extends SoImageVizEngine {


    // Constructors
    private static native long ctorImpl();
    private static long ctorImplSync() {
        // Only the native allocation runs inside the lock, and finally unlocks it even when
        // ctorImpl throws.
        ObjectManager.globalLock.lock(); try { return ctorImpl(); } finally { ObjectManager.globalLock.unlock(); }
    }


    // Methods
    private static native long getOutImageFieldHandle(long fieldHandle);

    /**
     Public default constructor.
     */
    public SoSwapAxisProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     This protected constructor is for use internally for creating SoSwapAxisProcessing2d managed objects.
     User code should not create them.
     */
    protected SoSwapAxisProcessing2d(Inventor.ConstructorCommand cmd, long handle) {
        super(cmd, handle);

        // Fields are initialized before the by-name lookup, and the string must match the native
        // field name. The output is reached through its own native getter.
        initializeFields();
        inImage = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        outImage = (SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter>)ObjectManager.getManagedObjectFor(SoImageVizEngineOutput.class, getOutImageFieldHandle(getNativeResourceHandle()), SoSFImageDataAdapter.class, SoImageDataAdapter.class);
    }
    public final SoSFImageDataAdapter inImage;
    public final SoImageVizEngineOutput<SoSFImageDataAdapter, SoImageDataAdapter> outImage;

}
