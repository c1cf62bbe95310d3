/*
 * Helpers around SoImageDataAdapter: getAppropriateAdapter asks native code to choose and build an
 * adapter for a target string, optionally over a memory buffer address, and saveToFile writes an
 * adapter to a named file. Instances wrap a native helper whose handle is freed under
 * ObjectManager.globalLock when it was created with CreateInstance.
 */
package com.calnedor.imageviz;

import com.calnedor.imageviz.nodes.images.SoImageDataAdapter;
import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

//
//    Helpers for SoImageDataAdapter objects
///

public class SbImageDataAdapterHelper
extends Inventor {

    private static final class NativeResourceHandle
    extends DeletableNativeResourceHandle {

        private static native void deleteNativeHandleImpl(long handle);

        public NativeResourceHandle(
                Inventor inventorInstance,
                long handle,
                ConstructorCommand cmd) {
            super(inventorInstance, handle, cmd);
        }

        @Override
        protected void deleteNativeHandle(long handle) {
            ObjectManager.globalLock.lock();
            try {
                NativeResourceHandle.deleteNativeHandleImpl(handle);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    private static native long getAppropriateAdapterImpl(
            String target,
            long memBuf);

    private static native void setValueImpl(
            long resourceHandle,
            long adapterHandle);

    private static native void saveToFileImpl(
            long resourceHandle,
            String filename);

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(
            ConstructorCommand cmd,
            long nativeHandle) {
        // CreateInstance selects the deletable handle above; other commands use the generic
        // internal handle type.
        if(cmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, cmd);
        }
        return new NativeResourceHandle(
                this,
                nativeHandle,
                cmd);
    }

    protected SbImageDataAdapterHelper(ConstructorCommand cmd, long nativeHandle) {
        super(cmd, nativeHandle);
        initializeFields();
    }

    /**
     * Copies another helper's native state into this one; a null argument throws
     * NullPointerException when its handle is read.
     */
    public void setValue(SbImageDataAdapterHelper m_adapter) {
        setValueImpl(
                getNativeResourceHandle(),
                m_adapter.getNativeResourceHandle());
    }

    /**
     * A null adapter reaches native code as ZeroHandle; the filename is passed unchanged.
     */
    public static void saveToFile(SoImageDataAdapter adapter, String filename) {
        saveToFileImpl(
                ( adapter != null )
                ? (adapter.getNativeResourceHandle())
                : ZeroHandle,
                filename);
    }

    /**
     * Passes 0L as memBuf, so only the target string reaches native code.
     */
    public static SoImageDataAdapter getAppropriateAdapter(String target) {
        return getAppropriateAdapter(target, 0L);
    }

    /**
     * The native call returns an adapter pointer, which is wrapped as a SoImageDataAdapter by
     * ObjectManager.
     */
    public static SoImageDataAdapter getAppropriateAdapter(String target, long memBuf) {
        return
            com.calnedor.internal.ObjectManager.getManagedObjectFor(
                    SoImageDataAdapter.class,
                    getAppropriateAdapterImpl(target, memBuf));
    }
}
