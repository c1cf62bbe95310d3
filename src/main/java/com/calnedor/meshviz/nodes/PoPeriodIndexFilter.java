/*
 * Wraps a native 1D mesh filter node whose only exposed field is an integer period. It is created
 * under the global lock and then binds the field by name.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFInt32;

public class PoPeriodIndexFilter extends PoMesh1DFilter {
	static private native long ctorImpl();
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally { ObjectManager.globalLock.unlock(); }
	}

    @SuppressWarnings({"JniMissingFunction", "unused"})
    static native String getClassTypeId();

	
	public final SoSFInt32 period;
	
    protected PoPeriodIndexFilter(Inventor.ConstructorCommand cmd, long hdl) {
        super(cmd, hdl);
        initializeFields();
    	// Resolves the native field "period" on this node's handle to its managed SoSFInt32
    	// wrapper.
    	period = ObjectManager.getManagedObjectFor(SoSFInt32.class,
    			Long.valueOf(getFieldHandle(getNativeResourceHandle(), "period")));
    }

    public PoPeriodIndexFilter() {
    	this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }


}
