/*
 * Wraps a native Script node, extending SoNode directly rather than SoVRMLNode, and exposes url,
 * directOutput, mustEvaluate and metadata as managed fields. A handle from the locked native
 * constructor is handed to the protected constructor, which runs initializeFields and then looks
 * up each field by name.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFString;
import com.calnedor.inventor.fields.SoSFBool;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.nodes.SoNode;

public class SoVRMLScript extends SoNode {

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
	
	public final   SoMFString url;
	public final   SoSFBool directOutput;
	public final   SoSFBool mustEvaluate;
	public final   SoSFNode metadata;

	/**
	 * Looks up metadata here along with the other three fields, each by its exact name string on
	 * the native handle, after initializeFields.
	 */
	protected SoVRMLScript(Inventor.ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		
		initializeFields();
		
		url = ObjectManager.getManagedObjectFor(SoMFString.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"url")));
		directOutput = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"directOutput")));
		mustEvaluate = ObjectManager.getManagedObjectFor(SoSFBool.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"mustEvaluate")));
		metadata = ObjectManager.getManagedObjectFor(SoSFNode.class, Long.valueOf(getFieldHandle(getNativeResourceHandle(),"metadata")));
	}
	/**
	 * Builds the native node under the global lock, then releases the lock before the fields are
	 * bound.
	 */
	public SoVRMLScript()
	{
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
