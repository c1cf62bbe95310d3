package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of vector fields by particle shape.
 *
 * A PoStreamPointMotion kit displays the pathlines of particles transported
 * within a vector field.
 *
 * Particles are drawn as points with a size.
 */
public class PoStreamPointMotion extends PoStreamParticleMotion {
    /** Size of the rendered points in pixels. */
    public final SoSFFloat pointSize;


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

    protected PoStreamPointMotion(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        // pointSize is bound after the inherited fields are ready.
        initializeFields();
        pointSize = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "pointSize"));
    }

    static native String getClassTypeId();

    public PoStreamPointMotion() {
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
