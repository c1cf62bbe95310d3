/*
 * Java binding for a native engine that takes a binary image and a mask image and exposes a
 * compute-mode enum. Its public constructor creates the native engine under
 * ObjectManager.globalLock. The protected constructor then wraps each native field, found by name,
 * as a final Java field. Output values are SbObjectImageRatioDetail objects, which wrap a native
 * result built from an SoImageAnalysisResult. getVolumePercent reads a float from that native
 * result each time it is called.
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
import com.calnedor.inventor.fields.SoSFEnum;

public class SoObjectImageRatioQuantification extends SoImageVizEngine {

    /**
     * Result wrapper handed back through the engine's outResult field.
     */
    public static class SbObjectImageRatioDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private native static void deleteNativeHandleImpl (long handle);

            /**
             * Deletion runs under the global lock, released in finally even if the native call
             * fails.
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
         * Chooses ownership by command: CreateInstance gets the handle that deletes the native
         * object, anything else the generic handle.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            switch (command) {
                case CreateInstance: return new NativeResourceHandle(this, handle, command);
                default: return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        protected SbObjectImageRatioDetail(ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();
        }

        private native static long ctorImpl(long result, int adapterType);
        public SbObjectImageRatioDetail(SoImageAnalysisResult result) {
            // Uses adapter type 0.
            this(result, 0);
        }

        private native static void setValueImpl(long nativeHandle, long otherHandle);
        /**
         * Copies natively from other; passing null throws NullPointerException on
         * other.getNativeResourceHandle().
         */
        public void setValue(SbObjectImageRatioDetail other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());

        }

        private native static float getVolumePercentImpl (long nativeHandle);
        /**
         * No Java-side caching; the native object is read on each call.
         */
        public float getVolumePercent() {
            return getVolumePercentImpl(getNativeResourceHandle());
        }


        public SbObjectImageRatioDetail(SoImageAnalysisResult result, int adapterType) {
            // Null result becomes Inventor.ZeroHandle rather than an exception here.
            this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, adapterType));
        }
    }


    private native static long ctorImpl ();
    /**
     * Holds the global lock only around the native constructor call and returns the handle after
     * unlocking.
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
     * The output field has its own native accessor instead of a name lookup.
     */
    private native static long getOutResultFieldHandle (long nativeHandle);


        /**
         * Field names passed to getFieldHandle must match the native engine's fields exactly;
         * initializeFields runs first.
         */
        protected SoObjectImageRatioQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();

        //Get all Fields
                        computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
                        inBinaryImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inBinaryImage"));
                        inMaskImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inMaskImage"));
                        // Typed with SbObjectImageRatioDetail so results come back as that
                        // wrapper.
                        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(this.getNativeResourceHandle()), SoObjectImageRatioQuantification.SbObjectImageRatioDetail.class);
            
    }


        public final SoSFEnum<ComputeModes> computeMode;
                public final SoSFImageDataAdapter inBinaryImage;
                public final SoSFImageDataAdapter inMaskImage;
                public final SoImageVizEngineAnalysisOutput<SbObjectImageRatioDetail> outResult;
        

    /**
     * Creates a fresh native engine under the lock and follows the CreateInstance path.
     */
    public SoObjectImageRatioQuantification() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
