/*
 * Wraps a native resource manager bound to a data set: the public constructor allocates it under
 * the global lock, then the protected constructor adopts the returned handle and initializes
 * fields.
 */
package com.calnedor.ldm;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.ldm.nodes.SoDataSet;

/**
 * Resource manager of a data set.
 *
 */
public class SoLDMResourceManager extends SoLDMLargeDataManagement {
    private static final int MIN_RES_THRESHOLD = 10000;

    private native static long ctorImpl(long dataSet);

    private static long ctorImplSync(SoDataSet dataSet) {
        ObjectManager.globalLock.lock();
        try {
            // A null data set is passed as Inventor.ZeroHandle instead of being dereferenced, so
            // null raises no Java exception here.
            return ctorImpl(dataSet == null ? Inventor.ZeroHandle : dataSet.getNativeResourceHandle());
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    protected SoLDMResourceManager(ConstructorCommand cmd, long nativeResourceHandle) {
        super(cmd, nativeResourceHandle);
        initializeFields();
    }

    public SoLDMResourceManager(SoDataSet dataSet) {
        this(ConstructorCommand.CreateInstance, ctorImplSync(dataSet));
    }

}
