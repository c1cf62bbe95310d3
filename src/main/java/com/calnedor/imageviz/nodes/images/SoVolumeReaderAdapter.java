/*
 * Wraps a native adapter object with one bound field. The public constructor creates the native
 * object under ObjectManager.globalLock, and the protected constructor takes that handle, looks up
 * the native field named "volumeReader" and keeps its managed wrapper.
 */
package com.calnedor.imageviz.nodes.images;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFieldContainer;

public class SoVolumeReaderAdapter extends SoImageDataAdapter {
    public final SoSFFieldContainer volumeReader;

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoVolumeReaderAdapter(Inventor.ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();

        // The lookup depends on the handle set by super(...), so it has to follow the super call.
        volumeReader = ObjectManager.getManagedObjectFor(SoSFFieldContainer.class,
                getFieldHandle(getNativeResourceHandle(), "volumeReader"));
    }

    native static String getClassTypeId();

    public SoVolumeReaderAdapter() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
}
