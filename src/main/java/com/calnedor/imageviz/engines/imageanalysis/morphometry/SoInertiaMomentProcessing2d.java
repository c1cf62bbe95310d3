/*
 * Java binding for a native image-analysis engine. The public constructor creates the native
 * engine while holding ObjectManager.globalLock. The protected constructor then looks up each
 * native field by name and wraps it as a managed Java field: a binary image, an integer rotation
 * center X and Y, and a float rotation angle. The output field is typed with the nested detail
 * class, which wraps a native result object and reads one float from it on every getMeanMoment
 * call.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import java.util.concurrent.locks.Lock;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoInertiaMomentProcessing2d extends SoImageVizEngine {

    /**
     * Wrapper around a native result-detail object built from an SoImageAnalysisResult; the
     * engine's outResult field hands back instances of this class.
     */
    public static class SbMeanInertiaMomentDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private native static void deleteNativeHandleImpl (long handle);

            /**
             * Frees the native object while holding the global lock; the finally block releases
             * the lock even if the native delete throws, so a failure cannot leave later native
             * calls blocked.
             */
            @Override
            protected void deleteNativeHandle(long handle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(handle);

                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }

            public NativeResourceHandle(Inventor object, long handle, ConstructorCommand command) {
                super(object, handle, command);
            }

        }

        /**
         * Only objects built with CreateInstance get the deleting handle above, so this wrapper
         * frees only native objects it constructed; every other command falls back to the generic
         * handle from com.calnedor.internal.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            switch (command) {
                case CreateInstance: return new NativeResourceHandle(this, handle, command);
                default: return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        protected SbMeanInertiaMomentDetail(ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();
        }

        private native static long ctorImpl(long result, int adapterType);
        public SbMeanInertiaMomentDetail(SoImageAnalysisResult result) {
            // Delegates with adapter type 0.
            this(result, 0);
        }

        private native static void setValueImpl(long nativeHandle, long otherHandle);
        /**
         * Copies natively from other into this object; a null other throws NullPointerException
         * before the native call.
         */
        public void setValue(SbMeanInertiaMomentDetail other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());

        }

        private native static float getMeanMomentImpl (long nativeHandle);
        /**
         * Queries native code on every call; nothing is cached on the Java side.
         */
        public float getMeanMoment() {
            return getMeanMomentImpl(getNativeResourceHandle());
        }


        public SbMeanInertiaMomentDetail(SoImageAnalysisResult result, int adapterType) {
            // A null result is not rejected here but passed to native construction as
            // Inventor.ZeroHandle.
            this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, adapterType));
        }
    }


    private native static long ctorImpl ();
    /**
     * value is declared outside the try so it can be returned after the finally block has released
     * the lock.
     */
    private static long ctorImplSync () {
        Lock lock = ObjectManager.globalLock;
        lock.lock();
        long value;
        try {
            value = ctorImpl();

        } finally {
            lock.unlock();
        }
        return value;
    }


    /**
     * outResult is found through this dedicated native lookup rather than by name through
     * getFieldHandle.
     */
    private native static long getOutResultFieldHandle (long nativeHandle);


        /**
         * initializeFields runs before any lookup; each name string must match the native field
         * name, and each managed object is stored in one of the final fields below.
         */
        protected SoInertiaMomentProcessing2d(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();

        //Get all Fields
                        inBinaryImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inBinaryImage"));
                        rotationCenterX = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "rotationCenterX"));
                        rotationCenterY = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFInt32.class, getFieldHandle(this.getNativeResourceHandle(), "rotationCenterY"));
                        rotationAngle = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFFloat.class, getFieldHandle(this.getNativeResourceHandle(), "rotationAngle"));
                        // Passing the detail class types the output, so its values come back as
                        // SbMeanInertiaMomentDetail.
                        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(this.getNativeResourceHandle()), SoInertiaMomentProcessing2d.SbMeanInertiaMomentDetail.class);
            
    }


        public final SoSFImageDataAdapter inBinaryImage;
                public final SoSFInt32 rotationCenterX;
                public final SoSFInt32 rotationCenterY;
                public final SoSFFloat rotationAngle;
                public final SoImageVizEngineAnalysisOutput<SbMeanInertiaMomentDetail> outResult;
        

    /**
     * Takes the CreateInstance path with a native engine made under the global lock.
     */
    public SoInertiaMomentProcessing2d() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
