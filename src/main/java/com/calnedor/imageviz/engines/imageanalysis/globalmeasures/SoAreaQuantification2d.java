/*
 * Wraps a native area-measurement engine for 2D images. The public constructor creates the native
 * engine under the global lock, then the wrapper constructor binds the public inImage input and
 * outResult output to native fields looked up through that handle. Measurements are read through
 * SbArea2DDetail, a separate native-backed object built from an analysis result. Each of its
 * getters queries the native object for area, pixel count or mean density.
 */
package com.calnedor.imageviz.engines.imageanalysis.globalmeasures;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoAreaQuantification2d extends SoImageVizEngine {
    public static class SbArea2DDetail  extends Inventor {
        /**
         * This handle owns the native object and is used only for instances made with
         * CreateInstance; deletion runs under ObjectManager.globalLock, so it is serialized with
         * other code holding that lock.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            @Override
			protected void deleteNativeHandle(long h) {
				ObjectManager.globalLock.lock();
				try {
					// The unlock is in finally, so a failing native delete still releases the
					// global lock.
					NativeResourceHandle.deleteNativeHandleImpl(h);
				}
				finally {
					ObjectManager.globalLock.unlock();
				}
			}

			public NativeResourceHandle(Inventor blender, long nativeResourceHandle, ConstructorCommand ctorCommand) {
                super(blender, nativeResourceHandle, ctorCommand);
            }
			
            private native static void deleteNativeHandleImpl(long nativeResourceHandle);
        }

        private static native void setValueImpl(long rhs, long src);

        /*
         Measured area
        
        */
        private static native float getAreaImpl(long rhs);

        /*
         Measured pixel number
        */
        private static native long getPixelNumberImpl(long rhs);

        /*
         Mean pixel density
        */
        private static native float getPixelDensityImpl(long rhs);

        private static native long ctorImpl(long result, int whichFlags);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            // Only objects this class constructed natively get the deleting handle, and wrappers
            // around existing native objects get the plain handle class instead, so wrapping an
            // existing object never reaches deleteNativeHandleImpl from here.
            if (ctorCommand == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            } else {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            }
        }

        protected SbArea2DDetail(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            super(ctorCommand, nativeResourceHandle);
            initializeFields();
        }

        public SbArea2DDetail(SoImageAnalysisResult result) {
            // Delegates with whichFlags set to 0.
            this(result, 0);
        }

        public void setValue(SbArea2DDetail src) {
            // Copies the native state of src into this object's native instance; a null src throws
            // NullPointerException in Java before any native call is made.
            SbArea2DDetail.setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
        }

        /*
         Measured area
        
        */
        public float getArea() {
            // Every getter calls into native code on each call, so it reports the native object's
            // current values; nothing is cached on the Java side.
            return SbArea2DDetail.getAreaImpl(getNativeResourceHandle());
        }

        /*
         Measured pixel number
        */
        public long getPixelNumber() {
            return SbArea2DDetail.getPixelNumberImpl(getNativeResourceHandle());
        }

        /*
         Mean pixel density
        */
        public float getPixelDensity() {
            return SbArea2DDetail.getPixelDensityImpl(getNativeResourceHandle());
        }

        public SbArea2DDetail(SoImageAnalysisResult result, int whichFlags) {
            // A null result reaches native code as Inventor.ZeroHandle instead of failing in Java,
            // and whichFlags is forwarded unchanged.
            this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, whichFlags));
        }
    }

    private static native long ctorImpl();

    /**
     * Creates the native engine while holding the global lock, which is released in finally even
     * if ctorImpl throws.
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

    private static native long getOutResultFieldHandle(long rhs );

    /**
    * Constructor used by the wrapper system
    */
    protected SoAreaQuantification2d(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);

        // The field lookups below need the native handle set by super, so they must follow it; the
        // string given to getFieldHandle, not the Java field name, selects the native field.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // outResult is found through its own native accessor rather than by name, and it is typed
        // so that its results are read as SbArea2DDetail.
        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoAreaQuantification2d.SbArea2DDetail.class);
    }

    public SoAreaQuantification2d() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instance fields
    //
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput<com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoAreaQuantification2d.SbArea2DDetail> outResult;

}
