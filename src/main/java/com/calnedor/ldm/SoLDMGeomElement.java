/*
 * Wraps a native element object in a Java peer, and the way the peer was created decides which
 * handle owns the native pointer. When the peer is marked CreateInstance,
 * createHandleForNativeResource returns this class's private handle, which deletes the native
 * object while holding the global lock. Any other creation command gets the generic handle from
 * the internal package, which cannot reach this class's private delete routine.
 */
package com.calnedor.ldm;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoLDMGeomElement extends Inventor {
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        @Override
        protected void deleteNativeHandle(long nativePtr) {
            // The delete runs under the same global lock that the other native calls in these
            // wrappers take, so freeing the object cannot overlap one of those calls.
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
        // Only CreateInstance gets the deleting handle, so only native objects allocated for this
        // peer are freed through deleteNativeHandleImpl.
        if (creationCommand == ConstructorCommand.CreateInstance) {
            return new NativeResourceHandle(this, nativePtr, creationCommand);
        } else {
            return new com.calnedor.internal.NativeResourceHandle(this, nativePtr, creationCommand);
        }
    }
    protected SoLDMGeomElement(ConstructorCommand disambiguator, long nativePtr) {
        super(disambiguator, nativePtr);
        this.initializeFields();
    }

}
