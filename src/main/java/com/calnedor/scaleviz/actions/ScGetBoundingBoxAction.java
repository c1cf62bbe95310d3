/*
 * Extends the bounding-box action with a static way to enable an element id for a scene class.
 * enableElement resolves the Java class to its native type name through NativeTypeMap. It throws
 * IllegalArgumentException when no mapping exists, and only then calls native code under
 * ObjectManager.globalLock.
 */
package com.calnedor.scaleviz.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;

public class ScGetBoundingBoxAction extends SoGetBoundingBoxAction {
	static native String getClassTypeId();
	private static native void enableElementImpl(String typeId, int elementId);

    protected ScGetBoundingBoxAction(Inventor.ConstructorCommand command, long resourceHandle) {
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
