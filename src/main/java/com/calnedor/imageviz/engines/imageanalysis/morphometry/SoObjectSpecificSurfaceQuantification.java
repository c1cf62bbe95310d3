/*
 * Java binding for a native engine with one binary image input and a compute-mode enum.
 * Construction creates the native engine under ObjectManager.globalLock, then binds each named
 * native field to a final Java field. outResult yields SbObjectSpecificSurface wrappers, whose
 * getSpecificSurface reads a float from a native result built from an SoImageAnalysisResult.
 * Creation and deletion of both native objects share the same global lock.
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

public class SoObjectSpecificSurfaceQuantification extends SoImageVizEngine {

    /**
     * Wrapper for the native detail object returned through outResult.
     */
    public static class SbObjectSpecificSurface extends Inventor {

        private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

            private native static void deleteNativeHandleImpl (long handle);

            /**
             * Native delete is serialised with the global lock; finally ensures the lock is
             * released on failure.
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
         * CreateInstance objects get the deleting handle; any other command gets the generic
         * handle, which this class does not use to free memory.
         */
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
            switch (command) {
                case CreateInstance: return new NativeResourceHandle(this, handle, command);
                default: return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
            }
        }

        protected SbObjectSpecificSurface(ConstructorCommand command, long handle) {
            super(command, handle);
            this.initializeFields();
        }

        private native static long ctorImpl(long result, int adapterType);
        public SbObjectSpecificSurface(SoImageAnalysisResult result) {
            // Falls back to adapter type 0.
            this(result, 0);
        }

        private native static void setValueImpl(long nativeHandle, long otherHandle);
        /**
         * Copies natively from other; null other throws NullPointerException first.
         */
        public void setValue(SbObjectSpecificSurface other) {
            setValueImpl(getNativeResourceHandle(), other.getNativeResourceHandle());

        }

        private native static float getSpecificSurfaceImpl (long nativeHandle);
        /**
         * Value is fetched from native code on every call.
         */
        public float getSpecificSurface() {
            return getSpecificSurfaceImpl(getNativeResourceHandle());
        }


        public SbObjectSpecificSurface(SoImageAnalysisResult result, int adapterType) {
            // Null result is passed on as Inventor.ZeroHandle.
            this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl(result != null ? result.getNativeResourceHandle() : Inventor.ZeroHandle, adapterType));
        }
    }


    private native static long ctorImpl ();
    /**
     * Creates the native engine under the global lock and returns its handle after unlocking.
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
     * Output field handle has its own native getter.
     */
    private native static long getOutResultFieldHandle (long nativeHandle);


        /**
         * Field lookups depend on initializeFields having run and on exact native field names.
         */
        protected SoObjectSpecificSurfaceQuantification(ConstructorCommand command, long handle) {
        super(command, handle);
        this.initializeFields();

        //Get all Fields
                        computeMode = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoSFEnum.class, getFieldHandle(this.getNativeResourceHandle(), "computeMode"), SoImageVizEngine.ComputeModes.class);
                        inBinaryImage = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.fields.SoSFImageDataAdapter.class, getFieldHandle(this.getNativeResourceHandle(), "inBinaryImage"));
                        // Typed so outResult returns SbObjectSpecificSurface instances.
                        outResult = ObjectManager.getManagedObjectFor(com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(this.getNativeResourceHandle()), SoObjectSpecificSurfaceQuantification.SbObjectSpecificSurface.class);
            
    }


        public final SoSFEnum<ComputeModes> computeMode;
                public final SoSFImageDataAdapter inBinaryImage;
                public final SoImageVizEngineAnalysisOutput<SbObjectSpecificSurface> outResult;
        

    /**
     * Builds a new native engine under the lock and follows the CreateInstance path.
     */
    public SoObjectSpecificSurfaceQuantification() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
