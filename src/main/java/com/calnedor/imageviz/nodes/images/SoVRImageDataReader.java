/*
 * Wraps a native reader object and exposes one of its native fields as a Java object. Each public
 * constructor first creates the native object while holding ObjectManager.globalLock, then passes
 * the new handle to the protected constructor, which binds the imageData wrapper by field name.
 * The adapter constructor sends the adapter's native handle, or Inventor.ZeroHandle when given
 * null.
 */
package com.calnedor.imageviz.nodes.images;

import com.calnedor.imageviz.fields.SoSFImageDataAdapter;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.readers.SoVolumeReader;

public class SoVRImageDataReader extends SoVolumeReader {
    /**
     * Java view of the native field named "imageData"; being final, it is assigned exactly once,
     * and only after the native handle exists.
     */
    public final SoSFImageDataAdapter imageData;

    private static native long ctorImpl();
    private static native long ctorImpl1(long adapterHandle);
    private static long ctorImpl1Sync(SoImageDataAdapter adapter) {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(adapter != null ? adapter.getNativeResourceHandle() : Inventor.ZeroHandle);
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoVRImageDataReader(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();

        // The lookup reads the handle stored by super(...), so it must come after the super call.
        imageData = ObjectManager.getManagedObjectFor(SoSFImageDataAdapter.class,
                getFieldHandle(getNativeResourceHandle(), "imageData"));
    }

    native static String getClassTypeId();

    public SoVRImageDataReader() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    public SoVRImageDataReader(SoImageDataAdapter adapter) {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(adapter));
    }
}
