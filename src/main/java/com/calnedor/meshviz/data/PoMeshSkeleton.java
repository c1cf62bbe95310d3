package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of a 3D volumetric dataset.
 *
 * A PoMeshSkeleton kit displays a 3D volumetric dataset by creating a
 * 3D skeleton representation of the data.
 */
public class PoMeshSkeleton extends PoMesh3D {

    /** Number of lines of the 3D grid in the X direction. Contours are parallel
     to the X axis. */
    public final SoSFInt32 numXContour;
    /** Number of lines of the 3D grid in the Y direction. Contours are parallel
     to the Y axis. */
    public final SoSFInt32 numYContour;
    /** Number of lines of the 3D grid in the Z direction. Contours are parallel
     to the Z axis. */
    public final SoSFInt32 numZContour;


    private native static long getClassNodekitCatalogImpl();

    /**
     * Returns the shared catalog wrapper for this kit class, looked up under the global lock.
     */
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
     * Creates the native peer while holding the global lock.
     */
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    protected PoMeshSkeleton(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        // Each SoSFInt32 wrapper below is resolved by its exact native field name; a renamed field
        // breaks this lookup.
        initializeFields();
        // The three contour counts are bound separately, one field per axis.
        numXContour = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numXContour"));
        numYContour = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numYContour"));
        numZContour = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "numZContour"));
    }
    
    static native String getClassTypeId();
    
    public PoMeshSkeleton() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
