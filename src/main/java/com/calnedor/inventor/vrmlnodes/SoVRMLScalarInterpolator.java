/*
 * Wraps a native scalar interpolator node and exposes its key and keyValue multi-valued float
 * fields. The native node is created under the global lock, and both fields are bound by name
 * afterwards.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFFloat;

public class SoVRMLScalarInterpolator extends SoVRMLInterpolator {

	private static native long ctorImpl();
	static native String getClassTypeId();
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public final  SoMFFloat key;
	public final  SoMFFloat keyValue;

	/**
	 * Both lookups use the multi-valued SoMFFloat type, so each field is looked up by its name
	 * string on the same native handle.
	 */
	protected SoVRMLScalarInterpolator(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		key = ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"key")));
		keyValue = ObjectManager.getManagedObjectFor(SoMFFloat.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"keyValue")));
	}
	
	/**
	 * The native allocation happens inside ctorImplSync, before the protected constructor starts
	 * binding fields.
	 */
	public SoVRMLScalarInterpolator()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
