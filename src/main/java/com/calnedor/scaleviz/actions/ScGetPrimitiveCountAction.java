/*
 * Extends the primitive-count action with a static way to enable an element id for a scene class.
 * enableElement looks up the class's native type name in NativeTypeMap and throws
 * IllegalArgumentException if there is none. Only after that does it call native code while
 * holding ObjectManager.globalLock.
 */
package com.calnedor.scaleviz.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;

public class ScGetPrimitiveCountAction extends SoGetPrimitiveCountAction {
	static native String getClassTypeId();
	private static native void enableElementImpl(String typeId, int elementId);
    protected ScGetPrimitiveCountAction(Inventor.ConstructorCommand command, long resourceHandle) {
        super(command, resourceHandle);
                initializeFields();
    }


	public static void enableElement(Class<? extends Inventor> container, int elementEnum) {
		String typeId = NativeTypeMap.getNativeTypeName(container);
		if(typeId == null) { throw new IllegalArgumentException(); }
		ObjectManager.globalLock.lock();
		try { enableElementImpl(typeId, elementEnum); }
		finally { ObjectManager.globalLock.unlock(); }
	}

}
