/*
 * Wraps a native profile node that exposes a multi-valued 2D vector point field. The native node
 * is created under the global lock, then point is bound by its native name.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFVec2f;

/**
 * Profile Coordinate 2
 *
 */
public class PoProfileCoordinate2 extends PoProfile {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final SoMFVec2f point;
	
    protected PoProfileCoordinate2(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	// Looks up the native field named "point" on this node's handle and returns its managed
    	// SoMFVec2f wrapper.
    	point = ObjectManager.getManagedObjectFor(SoMFVec2f.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "point")));
    }

	public PoProfileCoordinate2() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
