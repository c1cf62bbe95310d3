/*
 * Exposes a native engine that takes a binary image, a compute mode and an integer intercept
 * distance, and whose result reports an anisotropy degree. The public constructor allocates the
 * native engine while holding ObjectManager.globalLock, and the protected constructor then
 * resolves each input field by its native name and the output through getOutResultFieldHandle.
 * Results come as SbAnisotropyDegreeDetail objects, which delete their native object under the
 * same lock only when they were made with CreateInstance.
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
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

public class SoDegreeOfAnisotropyQuantification extends SoImageVizEngine {
    
    /**
     * Native allocation, called only through ctorImplSync.
     */
    private static native long ctorImpl();
    /**
     * Creates a new native engine and wraps it with CreateInstance.
     */
    public SoDegreeOfAnisotropyQuantification() {
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    /**
     * The handle must already name a native engine because all fields are resolved on it after
     * super returns.
     */
    protected SoDegreeOfAnisotropyQuantification(ConstructorCommand command, long resultHandle) {
        super(command, resultHandle);
        // Runs before the field lookups, while the final fields are still null.
        initializeFields();
        // computeMode is typed to ComputeModes by passing its class with the handle.
        computeMode = ObjectManager.<SoSFEnum<ComputeModes>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "computeMode"), ComputeModes.class);
        inBinaryImage = ObjectManager.<SoSFImageDataAdapter>getManagedObjectFor(SoSFImageDataAdapter.class, getFieldHandle(getNativeResourceHandle(), "inBinaryImage"));
        // interceptDistance is a plain 32-bit integer field, and no range is checked on the Java
        // side.
        interceptDistance = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "interceptDistance"));
        // The output uses its own native accessor instead of a name lookup.
        outResult = ObjectManager.<SoImageVizEngineAnalysisOutput<SbAnisotropyDegreeDetail>>getManagedObjectFor(SoImageVizEngineAnalysisOutput.class, getOutResultFieldHandle(getNativeResourceHandle()), SbAnisotropyDegreeDetail.class);
    }

    /**
     * finally releases the global lock even if ctorImpl throws, so a failed allocation cannot
     * leave it held.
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
     * Java view of one anisotropy result held in native memory.
     */
    public static class SbAnisotropyDegreeDetail extends Inventor {

        private static native float getAnisotropyDegreeImpl(long nativeHandle);
        private static native void setValueImpl(long nativeHandle, long value);
        private static native long ctorImpl(long nativeHandle, int nullptr);

        /**
         * Deletion takes ObjectManager.globalLock, matching how creation is guarded.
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
        public SbAnisotropyDegreeDetail(SoImageAnalysisResult soImageAnalysisResult){
            this(soImageAnalysisResult, 0);
        }

        /**
         * A null analysis result becomes Inventor.ZeroHandle for native code, and nullptr is
         * passed unchanged.
         */
        public SbAnisotropyDegreeDetail(SoImageAnalysisResult soImageAnalysisResult, int nullptr){
            this(ConstructorCommand.CreateInstance,
                    ctorImpl(soImageAnalysisResult != null ? soImageAnalysisResult.getNativeResourceHandle().longValue() : Inventor.ZeroHandle, nullptr));
        }

        /**
         * Wraps a handle that already exists, and createHandleForNativeResource decides from
         * command whether this object deletes it.
         */
        protected SbAnisotropyDegreeDetail(ConstructorCommand command, long resultHandle) {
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
         * Reads the value from the native object on each call.
         */
        public float getAnisotropyDegree(){
            return getAnisotropyDegreeImpl(getNativeResourceHandle());
        }

        /**
         * Passes this handle and value's handle to setValueImpl, and a null value throws
         * NullPointerException first.
         */
        public void setValue(SbAnisotropyDegreeDetail value){
            setValueImpl(getNativeResourceHandle(), value.getNativeResourceHandle());
        }
    }
    /**
     * Called only from the protected constructor to bind outResult.
     */
    private static native long getOutResultFieldHandle(long nativeHandle);
    /**
     * Each public field is assigned once, in the protected constructor, and wraps a native engine
     * field.
     */
    public final SoSFEnum<ComputeModes> computeMode;
    public final SoSFImageDataAdapter inBinaryImage;
    public final SoSFInt32 interceptDistance;
    public final SoImageVizEngineAnalysisOutput<SbAnisotropyDegreeDetail> outResult;
}
