/*
 * Exposes a native engine that takes a binary image, a compute mode and a boolean border option,
 * and whose result reports a fractal dimension. Creation runs the native allocation under
 * ObjectManager.globalLock, and the protected constructor then binds the three inputs by their
 * native field names and the output through getOutResultFieldHandle. SbFractalDetail carries each
 * result and deletes its native object, under the same lock, only when it was constructed with
 * CreateInstance.
 */
package com.calnedor.imageviz.engines.imageanalysis.morphometry;

import com.calnedor.imageviz.engines.SoImageVizEngine;
import com.calnedor.imageviz.engines.SoImageVizEngineAnalysisOutput;
import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.imageviz.nodes.analysis.SoImageAnalysisResult;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFEnum;

public class SoFractalDimensionQuantification extends SoImageVizEngine {
    
    /**
     * Native allocation, reached only through ctorImplSync.
     */
    private static native long ctorImpl();
    /**
     * Allocates the native engine and wraps it with CreateInstance.
     */
    public SoFractalDimensionQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * All field lookups below use the handle that super has just stored, so it must name a live
     * native engine.
     */
    protected SoFractalDimensionQuantification(ConstructorCommand command, long resultHandle) {
        super(command, resultHandle);
        // Must finish before the lookups, and the final fields are null until they are assigned
        // below.
        initializeFields();
        // The quoted names must match the native engine's field names.
        computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inBinaryImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        // useOnlyBorders is a boolean field whose effect lies with native code.
        useOnlyBorders = ObjectManager.<SoSFBool>getManagedObjectFor(SoSFBool.class, getFieldHandle(getNativeResourceHandle(), "useOnlyBorders"));
        // The output field comes from a dedicated native accessor, and SbFractalDetail.class sets
        // the result type.
        outResult = ObjectManager.<SoImageVizEngineAnalysisOutput<SbFractalDetail>>getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbFractalDetail.class);
    }
    /**
     * The lock covers only ctorImpl, and finally releases it on an exception too.
     */
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Java view of one fractal result held in native memory.
     */
    public static class SbFractalDetail extends Inventor {

        private static native float getFractalDimensionImpl(long nativeHandle);
        private static native void setValueImpl(long nativeHandle, long value);
        private static native long ctorImpl(long nativeHandle, int nullptr);

        /**
         * Frees the native object while holding the global lock.
         */
        private static final class NativeResourceHandle extends DeletableNativeResourceHandle{
            private static native void deleteNativeHandleImpl(long nativeHandle);

            public NativeResourceHandle(Inventor instance, long nativeHandle, ConstructorCommand command) {
                super(instance, nativeHandle, command);
            }
            @Override
            protected void deleteNativeHandle(long nativeHandle) {
                ObjectManager.globalLock.lock();
                try {
                    deleteNativeHandleImpl(nativeHandle);
                } finally {
                    ObjectManager.globalLock.unlock();
                }
            }
        }

        /**
         * Passes 0 for nullptr.
         */
        public SbFractalDetail(SoImageAnalysisResult soImageAnalysisResult){
            this(soImageAnalysisResult, 0);
        }

        /**
         * A null analysis result is replaced by Inventor.ZeroHandle before the native call, and
         * nullptr goes through as given.
         */
        public SbFractalDetail(SoImageAnalysisResult soImageAnalysisResult, int nullptr){
            this(ConstructorCommand.CreateInstance,
                    ctorImpl(soImageAnalysisResult != null ? soImageAnalysisResult.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nullptr));
        }

        /**
         * Wraps an existing handle, and whether it is deleted depends on command through
         * createHandleForNativeResource.
         */
        protected SbFractalDetail(ConstructorCommand command, long resultHandle) {
            super(command, resultHandle);
            initializeFields();
        }

        // Only instances created here own and delete their native object.
        @Override
        protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long nativeHandle) {
            if (command != ConstructorCommand.CreateInstance) {
                return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command);
            }
            return new NativeResourceHandle(this, nativeHandle, command);
        }
        /**
         * Fetched from the native object on every call, with no Java copy.
         */
        public float getFractalDimension(){
            return getFractalDimensionImpl(getNativeResourceHandle());
        }

        /**
         * Gives setValueImpl this handle first and value's second, and a null value throws
         * NullPointerException before native code runs.
         */
        public void setValue(SbFractalDetail value){
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
    }

    /**
     * Used only in the protected constructor for outResult.
     */
    private static native long getOutResultFieldHandle(long nativeHandle);
    /**
     * Bound once in the protected constructor to the native engine's fields.
     */
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inBinaryImage;
    public final SoSFBool useOnlyBorders;
    public final SoImageVizEngineAnalysisOutput<SbFractalDetail> outResult;
}
