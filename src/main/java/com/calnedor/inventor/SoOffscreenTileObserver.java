package com.calnedor.inventor;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;

/**
 * SoOffscreenTileObserver is a base class used for rendering on huge areas. For example, for rendering on resolution of 8k
 * x 8k, just set the resolution using SoOffscreenAreaRenderer::setResolution method, SoOffscreenAreaRenderer will handle rendering
 * in several passes. This SoOffscreenAreaRenderer is used when the resolution in a single dimension is greater than the value
 * returned by the SoGLCacheContextElement::getMaxDimension() element. You can override member
 * SoOffscreenTileObserver::handleOffscreenTile() so that the whole offscreen image is never kept completely in memory to get access to
 * individual tiles. SoFileOffscreenTileObserver can be used as base class for such implementations.
 */
public class SoOffscreenTileObserver extends Inventor {
    
    /**
     * Handle used only for instances this wrapper created itself, so dropping it deletes the
     * native object.
     */
    private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
        public NativeResourceHandle(Inventor owner, long nativeHandle, ConstructorCommand ctorCommand) {
            super(owner, nativeHandle, ctorCommand);
        }
        
        @Override
        protected void deleteNativeHandle(long nativeHandle) {
            // Native deletion runs under the global lock so it never overlaps another native call
            // that holds the lock.
            ObjectManager.globalLock.lock();
            try {
                deleteNativeHandleImpl(nativeHandle);
            }
            finally {
                ObjectManager.globalLock.unlock();
            }
        }
        private static native void deleteNativeHandleImpl(long nativeHandle);
    }

    @Override
    protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand ctorCmd, long nativeHandle) {
        // if the command is unknown (generally because it was created in the native code), do it the safe way
        if (ctorCmd != ConstructorCommand.CreateInstance) {
            return new com.calnedor.internal.NativeResourceHandle(this, nativeHandle,
                                                                                   ctorCmd);
        }
        else {
            return new NativeResourceHandle(this, nativeHandle, ctorCmd);
        }
    }
    
    /**
     * Used by subclasses and for native objects handed to Java; the handle passed in is taken as
     * is.
     */
    protected SoOffscreenTileObserver(ConstructorCommand ctorCommand, long nativeHandle) {
        super(ctorCommand, nativeHandle);
        initializeFields();
    }
    
}
