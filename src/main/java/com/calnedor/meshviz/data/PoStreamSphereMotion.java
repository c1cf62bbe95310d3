package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of 2D or 3D vector datasets using moving spheres.
 *
 * A PoStreamSphereMotion kit displays the pathlines of particles transported
 * within a vector field.
 *
 * Particles are drawn as spheres with a radius.
 */
public class PoStreamSphereMotion extends PoStreamParticleMotion {

    /** Radius of the spheres representing the particles. */
    public final SoSFFloat sphereRadius;

    private native static long ctorImpl();
    /**
     * Native construction runs under the global lock.
     */
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    private native static long getClassNodekitCatalogImpl();
    
    protected PoStreamSphereMotion(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        // sphereRadius is the only field this subclass adds.
        initializeFields();
        sphereRadius = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "sphereRadius"));
    }

    static native String getClassTypeId();
    
    public PoStreamSphereMotion() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }
    
    /**
     * Locked lookup of this class's own catalog.
     */
    public static SoNodekitCatalog getClassNodekitCatalog() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, getClassNodekitCatalogImpl());
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }
}
