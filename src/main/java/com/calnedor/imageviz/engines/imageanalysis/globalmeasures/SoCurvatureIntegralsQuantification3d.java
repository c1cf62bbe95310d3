/*
 * Wraps a native engine that computes curvature integrals of a 3D image. The engine's public
 * constructor creates its native object under the global lock, then binds the public inImage input
 * and outResult output fields through that handle. SbCurvatureIntegralsDetail wraps a native
 * result built from an analysis result and exposes total and mean curvature. Each of those getters
 * makes a fresh native call.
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

public class SoCurvatureIntegralsQuantification3d extends SoImageVizEngine {
    public static class SbCurvatureIntegralsDetail  extends Inventor {
        /**
         * This handle owns the native detail object and frees it only while
         * ObjectManager.globalLock is held.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
            @Override
			protected void deleteNativeHandle(long h) {
				ObjectManager.globalLock.lock();
				try {
					NativeResourceHandle.deleteNativeHandleImpl(h);
				}
				finally {
					// The unlock is placed in finally, so the global lock is released even when
					// the native delete throws.
					ObjectManager.globalLock.unlock();
				}
			}

			public NativeResourceHandle(Inventor blender, long nativeResourceHandle, ConstructorCommand ctorCommand) {
                super(blender, nativeResourceHandle, ctorCommand);
            }
			
            private native static void deleteNativeHandleImpl(long nativeResourceHandle);
        }

        /*
         Mean curavture
        
        */
        private static native float getMeanCurvatureImpl(long rhs);

        /*
         Total Curvature
        
        */
        private static native float getTotalCurvatureImpl(long rhs);

        private static native void setValueImpl(long rhs, long src);

        private static native long ctorImpl(long result, int whichFlags);

        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            // The choice of handle follows how the object came to exist: CreateInstance objects
            // get the deleting handle, and any other command gets the plain handle class, which
            // this class does not route to deleteNativeHandleImpl.
            if (ctorCommand == ConstructorCommand.CreateInstance) {
                return new NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            } else {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeResourceHandle, ctorCommand);
            }
        }

        protected SbCurvatureIntegralsDetail(ConstructorCommand ctorCommand, long nativeResourceHandle) {
            super(ctorCommand, nativeResourceHandle);
            initializeFields();
        }

        public SbCurvatureIntegralsDetail(SoImageAnalysisResult result) {
            // Uses whichFlags 0 by delegating to the two-argument constructor.
            this(result, 0);
        }

        public void setValue(SbCurvatureIntegralsDetail src) {
            // Replaces this object's native state with the state of src; a null src fails with
            // NullPointerException in Java before reaching native code.
            SbCurvatureIntegralsDetail.setValueImpl(getNativeResourceHandle(), src.getNativeResourceHandle());
        }

        /*
         Total Curvature
        
        */
        public float getTotalCurvature() {
            // Both curvature getters query native code on each call, so they reflect the native
            // object as it is at that moment.
            return SbCurvatureIntegralsDetail.getTotalCurvatureImpl(getNativeResourceHandle());
        }

        /*
         Mean curavture
        
        */
        public float getMeanCurvature() {
            return SbCurvatureIntegralsDetail.getMeanCurvatureImpl(getNativeResourceHandle());
        }

        public SbCurvatureIntegralsDetail(SoImageAnalysisResult result, int whichFlags) {
            // When result is null, Inventor.ZeroHandle is passed to the native constructor instead
            // of throwing in Java; whichFlags is passed through as given.
            this(ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, whichFlags));
        }
    }

    private static native long ctorImpl();

    private static long ctorImplSync() {
        // Native creation happens with the global lock held, and finally releases the lock even if
        // ctorImpl throws.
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
    protected SoCurvatureIntegralsQuantification3d(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);

        // The lookups below read the native handle that super has set, so they must run after it;
        // "inImage" is the name used to find the native field.
        initializeFields();

        inImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inImage"));
        // outResult comes from a dedicated native accessor, and its results are typed as
        // SbCurvatureIntegralsDetail.
        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoCurvatureIntegralsQuantification3d.SbCurvatureIntegralsDetail.class);
    }

    public SoCurvatureIntegralsQuantification3d() {
        // ctorImplSync runs while this() is being evaluated, so the native engine exists before
        // the wrapper constructor looks up any field.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }

    //
    // Instance fields
    //
    public final com.calnedor.imageviz.fields.SoSFImageDataAdapter inImage;
    public final com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput<com.calnedor.imageviz.engines.imageanalysis.globalmeasures.SoCurvatureIntegralsQuantification3d.SbCurvatureIntegralsDetail> outResult;

}
