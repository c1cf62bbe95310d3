/*
 * Binding for a native node whose fields hold an integer id, a min and max pair of doubles, and a
 * flag named mapOnFullColorRange. The public constructor creates the native node under
 * ObjectManager.globalLock. The protected one wraps a native handle and binds each public field to
 * its native counterpart by name.
 */
package com.calnedor.ldm.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFDouble;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoNode;

public class SoDataRange extends SoNode {

	static native String getClassTypeId();
	
	native private static long ctorImpl();
	
    private static long ctorImplSync() {
        // Locking here serializes native creation with other code that takes globalLock, before
        // any instance exists.
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        } finally {
            ObjectManager.globalLock.unlock();
        }
    }
    
    protected SoDataRange(Inventor.ConstructorCommand ctor, long nativeHandle) {
		super(ctor, nativeHandle);
        initializeFields();

		{
			// Each lookup string must match the native field name, or the handle passed to
			// ObjectManager will not refer to that field.
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "dataRangeId");
			dataRangeId = ObjectManager.getManagedObjectFor(SoSFInt32.class, fieldHandle);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "min");
			min = ObjectManager.getManagedObjectFor(SoSFDouble.class, fieldHandle);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "max");
			max = ObjectManager.getManagedObjectFor(SoSFDouble.class, fieldHandle);
		}
		{
			final long fieldHandle = getFieldHandle(getNativeResourceHandle(), "mapOnFullColorRange");
			mapOnFullColorRange = ObjectManager.getManagedObjectFor(SoSFBool.class, fieldHandle);
		}
	}
	
    /**
     * Assigned once in the constructor, so these references stay fixed for the node's lifetime
     * while their values change through the field objects.
     */
    public final SoSFInt32 dataRangeId;
    public final SoSFDouble min;
    public final SoSFDouble max;
    public final SoSFBool mapOnFullColorRange;

	public SoDataRange() {
		this (Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

}
