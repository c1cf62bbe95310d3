/*
 * Abstract shape base that binds a single-node field named vertexProperty when constructed. It
 * also returns the native node's normal cache wrapped as a managed Java object. It has no public
 * constructor, so instances come only through subclasses that supply a command and handle.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.caches.SoNormalCache;
import com.calnedor.inventor.fields.SoSFNode;

public abstract class SoVertexShape extends SoShape {

    public final SoSFNode vertexProperty;

    private static native long getNormalCacheImpl(long thisHandle);

    /**
     * Binds vertexProperty after super and initializeFields, using the handle stored by super.
     */
    protected SoVertexShape(Inventor.ConstructorCommand command, long nativeResourceHandle) {
        super(command, nativeResourceHandle);
        initializeFields();
        vertexProperty = ObjectManager.getManagedObjectFor(
                SoSFNode.class, getFieldHandle(getNativeResourceHandle(), "vertexProperty"));
    }

    static native String getClassTypeId();

    /**
     * Reads the cache handle and wraps it while the global lock is held through the inherited
     * acquireLock. The finally block runs releaseLock even if the native call or the wrapping
     * throws.
     */
    public SoNormalCache getNormalCache() {
        acquireLock(ObjectManager.globalLock);
        try {
            final long cacheHandle = getNormalCacheImpl(this.getNativeResourceHandle());
            return ObjectManager.getManagedObjectFor(SoNormalCache.class, cacheHandle);
        } finally {
            releaseLock(ObjectManager.globalLock);
        }
    }

}
