/*
 * Abstract base of the mesh nodes that forwards each scene-graph action to native code. Every
 * action method takes the global lock, passes the node's native handle plus the action's native
 * handle, and releases the lock in a finally block. A null action is passed as
 * Inventor.ZeroHandle. The static block runs nativeDerivedClassInit once when the class is
 * initialized. Only the no-argument constructor registers the runtime Java class with the native
 * side through initCustomClass.
 */
package com.calnedor.meshviz.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.nodes.SoNode;

public abstract class PoNode extends SoNode {
	static {
		nativeDerivedClassInit();
	}
	
	private static native void callbackImpl(long handle, long action);
	private static native void pickImpl(long handle, long action);
	private static native void doActionImpl(long handle, long action);
	private static native void GLRenderImpl(long handle, long action);
	private static native void getMatrixImpl(long handle, long action);
	private static native void getBoundingBoxImpl(long handle, long action);
	private static native void handleEventImpl(long handle, long action);
	private static native void searchImpl(long handle, long action);
	private static native void initCustomClass(long handle, Inventor javaObj, boolean isCustom, String javaClassName);
	private static native void nativeDerivedClassInit();
	private static native void getPrimitiveCountImpl(long handle, long action);
	private static native void writeImpl(long handle, long action);
	private static native long ctorImpl();
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * For nodes built from a type name and arguments; like the handle constructor, it does not
	 * call initCustomClass.
	 */
	protected PoNode(Inventor.ConstructorCommand command, String typeName, Object ... args) {
		super(command, typeName, args);
		initializeFields();
	}
	protected PoNode(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native java.lang.String getClassTypeId();
	/**
	 * Path for Java subclasses: the native node is created first under the lock, and only then is
	 * initCustomClass given the new handle, this object and the runtime class.
	 */
	protected PoNode() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// getClass() yields the runtime subclass, not PoNode, so a Java subclass is registered
		// under its own class. processCustomClass supplies the isCustom flag and getNativeTypeName
		// the name passed to native code.
		Class c = this.getClass();
		initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c));
	}
	
	public void pick(SoPickAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null action becomes Inventor.ZeroHandle instead of being dereferenced; every
			// action method below does the same conversion.
			pickImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			// Released in finally so an exception from the native call does not leave the global
			// lock held.
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void GLRender(SoGLRenderAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			GLRenderImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void callback(SoCallbackAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			callbackImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void handleEvent(SoHandleEventAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			handleEventImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void getBoundingBox(SoGetBoundingBoxAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			getBoundingBoxImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void search(SoSearchAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			searchImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void getPrimitiveCount(SoGetPrimitiveCountAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			getPrimitiveCountImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void getMatrix(SoGetMatrixAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			getMatrixImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Takes the generic SoAction type, so any action subclass can be forwarded by its native
	 * handle.
	 */
	public void doAction(SoAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			doActionImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void write(SoWriteAction action) {
		acquireLock(ObjectManager.globalLock);
		try {
			writeImpl(getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
