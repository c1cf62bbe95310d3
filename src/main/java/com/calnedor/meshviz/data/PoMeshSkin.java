/*
 * Java wrapper for a native mesh-skin node kit that adds no fields of its own to PoMesh3D. The
 * public constructor creates the native object under ObjectManager.globalLock and passes its
 * handle to the protected constructor, which hands it up the PoMesh3D chain and then initializes
 * fields; the nodekit catalog is fetched under the same lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * Visualization of the skin of a 3D mesh.
 */
public class PoMeshSkin extends PoMesh3D {

    static native String getClassTypeId();

    protected PoMeshSkin(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        initializeFields();
    }

    private native static long getClassNodekitCatalogImpl();

    public static SoNodekitCatalog getClassNodekitCatalog() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    private native static long ctorImpl();
    /**
     * Holds the global lock only around the native creation call, and the finally block releases
     * it even if ctorImpl throws.
     */
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    public PoMeshSkin() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
