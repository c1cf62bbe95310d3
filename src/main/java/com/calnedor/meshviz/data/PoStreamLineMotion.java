/*
 * Java wrapper for a native streamline-motion node kit that adds line width, line color and
 * particle color to the particle-motion settings it inherits. The public constructor creates the
 * native object under ObjectManager.globalLock. The protected constructor then passes that handle
 * up through PoStreamParticleMotion, initializes fields, and binds each public field to the native
 * field with the same name.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of 2D or 3D vector datasets using motion streamlines.
 *
 * A PoStreamLineMotion kit displays a vector field
 * by creating a group of streamlines with moving particles.
 */
public class PoStreamLineMotion extends PoStreamParticleMotion {
   
    public final SoSFFloat lineWidth;            /*!< Width of the  streamlines in pixels. */
    public final SoSFColor lineColor;            /*!< Line color. */
    public final SoSFColor particleColor;        /*!< Particle color. */

    private native static long ctorImpl();
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    private native static long getClassNodekitCatalogImpl();
    
    protected PoStreamLineMotion(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        initializeFields();
        // Each wrapper is looked up by its string name on the native handle after initializeFields
        // has run, so the three names here are tied to the native field names.
        lineWidth = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lineWidth"));
        lineColor = ObjectManager.<SoSFColor>getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "lineColor"));
        particleColor = ObjectManager.<SoSFColor>getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "particleColor"));
    }
    
    static native String getClassTypeId();
    
    public PoStreamLineMotion() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Uses the same pattern as ctorImplSync: the lock is held while the native catalog handle is
     * fetched and wrapped, and released in finally.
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
