package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/**
 * @brief Visualization of 2D or 3D vector datasets using streamlines.
 *
 * A PoStreamLine kit displays a vector field
 * by creating a group of streamlines.
 *
 * The streamline width can be modified.
 */
public class PoStreamLine extends PoBaseStreamLine {

    /** Width of the streamlines in pixels. */
    public final SoSFFloat lineWidth;

    private native static long getClassNodekitCatalogImpl();

    /**
     * Catalog access is locked because ObjectManager keeps a shared map from native handles to
     * wrappers.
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
     * The peer handle returned here is passed straight into the protected constructor.
     */
    private static long ctorImplSync() {
    	ObjectManager.globalLock.lock();
    	try {
    		return ctorImpl();
    	} finally {
    		ObjectManager.globalLock.unlock();
    	}
    }

    protected PoStreamLine(Inventor.ConstructorCommand command, long peer) {
        super(command, peer);
        initializeFields();
        // lineWidth is looked up by name after initializeFields so the handle refers to an
        // initialized field.
        lineWidth = ObjectManager.<SoSFFloat>getManagedObjectFor(SoSFFloat.class, getFieldHandle(getNativeResourceHandle(), "lineWidth"));
    }

    static native String getClassTypeId();

    public PoStreamLine() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

}
