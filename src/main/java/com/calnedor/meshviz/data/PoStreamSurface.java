package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec3f;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of 3D vector datasets using stream surfaces.
 *
 * A PoStreamSurface kit displays a vector field
 * by creating a stream surface.
 *
 * Starting points of the streamlines used to create the surface
 * lie on a rake.
 * The rake is defined by an orientation, a length, and
 * a number of lines.
 */
public class PoStreamSurface extends PoBaseStreamLine {

    /** Orientation of the rake along which the starting points are positioned,
     one vector per rake segment. */
    public final SoMFVec3f rakeOrientation;
    /** Number of lines constituting the rake. */
    public final SoSFInt32 numLinesPerRake;
    /** Length of the rake. */
    public final SoSFFloat rakeLength;

    /**
     * Native accessor that returns the catalog handle wrapped by the method below.
     */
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

    protected PoStreamSurface(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        // The multi-value rakeOrientation is bound like the single-value fields, by name through
        // the same handle lookup.
        initializeFields();
        // rakeOrientation holds one vector per rake segment, so its length follows the number of
        // segments.
        rakeOrientation = ObjectManager.<SoMFVec3f>getManagedObjectFor(SoMFVec3f.class, getFieldHandle(getNativeResourceHandle(), "rakeOrientation"));
        numLinesPerRake = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numLinesPerRake"));
        rakeLength = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "rakeLength"));
    }

    static native String getClassTypeId();

    public PoStreamSurface() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
