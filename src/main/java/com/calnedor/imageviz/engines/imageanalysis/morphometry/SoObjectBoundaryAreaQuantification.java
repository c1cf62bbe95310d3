/*
 * Java binding for a native quantification engine that takes a binary image and a mask image and
 * is steered by a compute-mode enum. Construction makes the native engine under
 * ObjectManager.globalLock, then the protected constructor binds each native field by name to a
 * final managed Java field. Results arrive through outResult as SbObjectBoundaryAreaDetail
 * objects, thin wrappers whose getObjectSurface reads a float from native memory. Both wrappers
 * create and delete their native counterparts under the same shared lock.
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

public class SoObjectBoundaryAreaQuantification extends SoImageVizEngine {

    /**
     * Holds a native detail object; getObjectSurface is its only reader.
     */
    public static class SbObjectBoundaryAreaDetail extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private native static void deleteNativeHandleImpl (long handle);

            /**
             * Native deletion is serialised with other native work through the global lock, and
             * try/finally guarantees the unlock.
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
         * Only CreateInstance objects are owned and later deleted by this wrapper; handles from
         * any other command use the generic non-deleting class.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            switch (command) {
                case CreateInstance: return new NativeResourceHandle(this, handle, command);
                default: return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        protected SbObjectBoundaryAreaDetail(ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();
        }

        private native static long ctorImpl(long result, int adapterType);
        public SbObjectBoundaryAreaDetail(SoImageAnalysisResult result) {
            // Adapter type defaults to 0.
            this(result, 0);
        }

        private native static void setValueImpl(long nativeHandle, long otherHandle);
        /**
         * Native copy of other's state into this object; other must not be null or the handle call
         * throws first.
         */
        public void setValue(SbObjectBoundaryAreaDetail other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());

        }

        private native static float getObjectSurfaceImpl (long nativeHandle);
        /**
         * Each call goes back to native code for the current value.
         */
        public float getObjectSurface() {
            return getObjectSurfaceImpl(getNativeResourceHandle());
        }


        public SbObjectBoundaryAreaDetail(SoImageAnalysisResult result, int adapterType) {
            // Null result maps to Inventor.ZeroHandle; what native code does with it is decided
            // there.
            this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, adapterType));
        }
    }


    private native static long ctorImpl ();
    /**
     * Native construction must happen under the global lock; the result is kept in value so the
     * return comes after the unlock in finally.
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
     * Dedicated native lookup for the output field handle.
     */
    private native static long getOutResultFieldHandle (long nativeHandle);


        /**
         * Order matters: super, then initializeFields, then the name-based lookups; a misspelled
         * name string would fail only at run time.
         */
        protected SoObjectBoundaryAreaQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();

        //Get all Fields
                        computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
                        inBinaryImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inBinaryImage"));
                        inMaskImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inMaskImage"));
                        // The detail class argument makes outResult yield
                        // SbObjectBoundaryAreaDetail values.
                        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(this.getNativeResourceHandle()), SoObjectBoundaryAreaQuantification.SbObjectBoundaryAreaDetail.class);
            
    }


        public final SoSFEnum<ComputeModes> computeMode;
                public final SoSFImageDataAdapter inBinaryImage;
                public final SoSFImageDataAdapter inMaskImage;
                public final SoImageVizEngineAnalysisOutput<SbObjectBoundaryAreaDetail> outResult;
        

    /**
     * Public entry point: locked native creation, then the CreateInstance constructor path.
     */
    public SoObjectBoundaryAreaQuantification() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
