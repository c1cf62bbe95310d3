/*
 * Wraps a native segment-chain container. It exposes two of its multi-value fields, sizes as
 * 32-bit integers and vertices as double-precision 3D vectors. Both are bound once, when the
 * wrapper is constructed, whether it creates a new native object or adopts a given handle.
 */
package com.calnedor.imageviz.nodes.geometries;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoSegmentChain extends SoFieldContainer {

	protected SoSegmentChain(
		com.calnedor.inventor.Inventor.ConstructorCommand __javaInit__,
		long nativeHandle) {
		super(__javaInit__, nativeHandle);
		initializeFields();
		// Each field is looked up by its string name on the native object after the superclass has
		// taken the handle; because the fields are final, they must be assigned here.
		sizes = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFInt32.class, getFieldHandle(getNativeResourceHandle(), "sizes"));
		vertices = ObjectManager.getManagedObjectFor(com.calnedor.inventor.fields.SoMFVec3d.class, getFieldHandle(getNativeResourceHandle(), "vertices"));
	}
	public SoSegmentChain() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public final com.calnedor.inventor.fields.SoMFInt32 sizes;
	public final com.calnedor.inventor.fields.SoMFVec3d vertices;
	//native methods
	static native String getClassTypeId();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();

}
