/*
 * Wraps a native profile node with two float fields, width and height. The node is created under
 * the global lock, and each field is then bound by its native name.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFFloat;

/**
 * Square Profile
 *
 */
public class PoSquareProfile extends PoProfile {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final SoSFFloat width;
	public final SoSFFloat height;
	
    protected PoSquareProfile(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
    	initializeFields();
    	// The strings "width" and "height" pick the native fields, and both lookups need
    	// initializeFields to have run first.
    	width = ObjectManager.getManagedObjectFor(SoSFFloat.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "width")));
    	height = ObjectManager.getManagedObjectFor(SoSFFloat.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "height")));
    }

	public PoSquareProfile() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}


}
