package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of vector fields by particle shape.
 *
 * A PoStreamTadpoleMotion kit displays the pathlines of particles transported
 * within a vector field.
 *
 * Particles are drawn as tadpole shapes with a width, a length and
 * separate back and tail colors.
 */
public class PoStreamTadpoleMotion extends PoStreamParticleMotion {

    /** Width of the display of a particle. */
    public final SoSFFloat width;
    /** Ratio between the particle length and its width. */
    public final SoSFFloat lengthFactor;
    /** Color of the back of the primitive representing a particle. */
    public final SoSFColor backColor;
    /** Color of the tail of the primitive representing a particle. */
    public final SoSFColor particleColor;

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
    
    protected PoStreamTadpoleMotion(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        initializeFields();
        width = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "width"));
        // lengthFactor is a ratio to width; for example, a width of 2 with a factor of 3 gives a
        // particle length of 6.
        lengthFactor = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lengthFactor"));
        backColor = ObjectManager.<SoSFColor>getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "backColor"));
        // particleColor is the tail color here, while backColor colors the back.
        particleColor = ObjectManager.<SoSFColor>getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "particleColor"));
    }
    
    static native String getClassTypeId();

    public PoStreamTadpoleMotion() {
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
