/*
 * Wraps a native engine that measures a centroid-path tortuosity factor on a 3D binary image. The
 * wrapper constructor binds the public inBinaryImage input and outResult output to native fields
 * through the engine's handle. Results come back through SbCentroidTortuosity3dDetail, a
 * native-backed object built from an analysis result that exposes a single tortuosity getter.
 * Construction and deletion of the native objects both run under ObjectManager.globalLock.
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

public class SoCentroidPathTortuosityQuantification3d extends SoImageVizEngine {
    public static class SbCentroidTortuosity3dDetail  extends Inventor {
        /**
         * This handle owns the native object; its deleteNativeHandle frees it only while holding
         * the global lock.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            @Override
			protected void deleteNativeHandle(long h) {
				ObjectManager.globalLock.lock();
				try {
					NativeResourceHandle.deleteNativeHandleImpl(h);
				}
				finally {
					// The unlock is in finally, so an exception from the native delete cannot
					// leave the global lock held.
					ObjectManager.globalLock.unlock();
				}
			}

			public NativeResourceHandle(Inventor blender, long nativeResourceHandle, ConstructorCommand ctorCommand) {
                super(blender, nativeResourceHandle, ctorCommand);
            }
			
            private native static void deleteNativeHandleImpl(long nativeResourceHandle);
        }

        private static native void setValueImpl(long rhs, long src);

        private static native long ctorImpl(long result, int whichFlags);

        /*
         Tortuosity Factor
        */
        private static native float getTortuosityFactorImpl(long rhs);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            // Instances created here get the deleting handle, while objects wrapping an existing
            // native handle get the plain handle class, which does not call deleteNativeHandleImpl
            // from this class.
            if (ctorCommand == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            } else {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            }
        }

        protected SbCentroidTortuosity3dDetail(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            super(ctorCommand, nativeResourceHandle);
            initializeFields();
        }

        public SbCentroidTortuosity3dDetail(SoImageAnalysisResult result) {
            // Shorthand for the two-argument constructor with whichFlags 0.
            this(result, 0);
        }

        /*
         Tortuosity Factor
        */
        public float getTortuosityFactor() {
            // The value is read from native code on every call and is not stored in Java.
            return SbCentroidTortuosity3dDetail.getTortuosityFactorImpl(getNativeResourceHandle());
        }

        public void setValue(SbCentroidTortuosity3dDetail src) {
            // Overwrites this object's native state with that of src; src must be non-null, or
            // Java throws before the native call.
            SbCentroidTortuosity3dDetail.setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
        }

        public SbCentroidTortuosity3dDetail(SoImageAnalysisResult result, int whichFlags) {
            // A null result becomes Inventor.ZeroHandle for the native constructor rather than
            // raising an error in Java.
            this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, whichFlags));
        }
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        // The global lock guards native creation, and finally releases it whether or not ctorImpl
        // succeeds.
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
    protected SoCentroidPathTortuosityQuantification3d(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);

        // Field binding depends on the handle that super stored, so these assignments come after
        // it; "inBinaryImage" is the native field name used for the lookup.
        initializeFields();

        inBinaryImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        // The output field has a dedicated native accessor, and the detail class passed here
        // decides how outResult values are read.
        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoCentroidPathTortuosityQuantification3d.SbCentroidTortuosity3dDetail.class);
    }

    public SoCentroidPathTortuosityQuantification3d() {
        // ctorImplSync runs as the argument to this(), so the native engine exists before the
        // wrapper constructor binds any field.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instance fields
    //
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inBinaryImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput<com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoCentroidPathTortuosityQuantification3d.SbCentroidTortuosity3dDetail> outResult;

}
