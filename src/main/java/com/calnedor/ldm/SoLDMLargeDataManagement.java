/*
 * Base Java peer for a native large-data-management object, extended here by SoLDMGeometry. The
 * public constructor allocates the native object under the global lock and marks the peer
 * CreateInstance. That command gets a handle which later frees the object under the same lock. The
 * protected constructor instead adopts an existing pointer with whatever command its caller
 * supplies. reset forwards to native code with the lock held and released in finally.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLDMLargeDataManagement extends Inventor {
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        @Override
        protected void deleteNativeHandle(long nativePtr) {
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativePtr);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }

        private static native void deleteNativeHandleImpl(long nativePtr);

        public NativeResourceHandle(Inventor teammateWrapperInstance, long nativePtr, ConstructorCommand creationCommand) {
            super(teammateWrapperInstance, nativePtr, creationCommand);
        }
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand creationCommand,
            long nativePtr) {
        // Only peers that allocated their own native object get the deleting handle; any other
        // command gets the generic internal handle.
        if (creationCommand == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativePtr, creationCommand);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativePtr, creationCommand);
        }
    }
    protected SoLDMLargeDataManagement(ConstructorCommand disambiguator, long nativePtr) {
        super(disambiguator, nativePtr);
        this.initializeFields();
    }

    private static native long ctorImpl();public SoLDMLargeDataManagement() {
        // The native allocation has to finish before this(...) runs, which is why it goes through
        // a static helper. A Java exception from that call propagates before any peer is built.
        this(ConstructorCommand.CreateInstance, ctorImplSync());
    }
    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }

    private static native void resetImpl(long nativePtr);
    public void reset() {
        acquireLock(ObjectManager.globalLock);
        try {
            resetImpl(this.getNativeResourceHandle());
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }


}
