/*
 * Wraps a native node kit detail that records a node kit, a part node and a part name. The public
 * constructor passes "ctorImplSync" down the inherited construction path to createNativeObject.
 * That method adds "Custom" for subclasses, invokes the static factory of that name, and for
 * subclasses binds the handle with initCustomClass. Each accessor holds ObjectManager.globalLock
 * around a single native call on this object's handle. Node results are mapped back to managed
 * objects by ObjectManager.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoBaseKit;
import com.calnedor.inventor.nodes.SoNode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoNodeKitDetail extends com.calnedor.inventor.details.SoDetail {
		/**
		 * Runs once, from the static block at class load, so the native class setup happens before
		 * any instance is made.
		 */
		static private native void nativeDerivedClassInit();
	
	static {
		nativeDerivedClassInit();
	}

	
	static private native long getPartImpl(long instanceHandle);
	static private native void setPartNameImpl(long instanceHandle, String field0);
	static private native long getNodeKitImpl(long instanceHandle);
	static private native void setPartImpl(long instanceHandle, long field0);
	static private native long copyImpl(long instanceHandle);
	static private native void setNodeKitImpl(long instanceHandle, long field0);
	static private native String getPartNameImpl(long instanceHandle);
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try 	{
			long res = ctorImpl();
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	static private native long ctorImplCustom();
	/**
	 * Used when a subclass is constructed; createNativeObject reaches it by adding "Custom" to
	 * "ctorImplSync".
	 */
	static private long ctorImplSyncCustom() {
		ObjectManager.globalLock.lock();
		try 	{
			long res = ctorImplCustom();
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	static private native void initCustomClass(long nativeHandle, Inventor managedClass);
	static private native long ctorImpl();
	protected SoNodeKitDetail(ConstructorCommand command, String creationMethod, Object... args) {
		super(command, creationMethod, args);
		initializeFields();
	}

	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// False for SoNodeKitDetail itself and true for any subclass, since a subclass is not
		// assignable from its parent.
		boolean isCustom = !this.getClass().isAssignableFrom(SoNodeKitDetail.class);
		if(isCustom) {
			methodName += "Custom";
		}
		try {
			long nativeHandle = 0;
			// The lookup goes by name alone, and the first match is invoked as a static method.
			// Both factories here take no arguments, so passing arguments would make invoke throw
			// IllegalArgumentException.
			Method[] methods = SoNodeKitDetail.class.getDeclaredMethods();
			for(Method method : methods) {
				if(methodName.equals(method.getName())) {
					nativeHandle = (Long) method.invoke(null, args);
					break;
				}
			}
			// A zero handle or a printed reflection failure falls through to the exception below.
			if(nativeHandle != 0) {
				if(isCustom) {
					initCustomClass(nativeHandle, this);
				}
				return nativeHandle;
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("Cannot create native object! Specified method not found: " + methodName);
	}
	
	protected SoNodeKitDetail(ConstructorCommand cmd, long instanceHandle) {
		super(cmd, instanceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Constructor.
	 * 
	 * 
	 */
	public SoNodeKitDetail() {
		this(ConstructorCommand.CreateInstance, "ctorImplSync");
    }
	
	public void setPart( SoNode node ) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// A null node is sent as Inventor.ZeroHandle. Unlike SoLineDetail's points, no Java
			// reference to the node is kept.
			setPartImpl(getNativeResourceHandle(), (node != null) ? node.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public String getPartName( ) {
		acquireLock(ObjectManager.globalLock);
		try	{
			String res = getPartNameImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void setNodeKit(SoBaseKit kit ) {
		acquireLock(ObjectManager.globalLock);
		try	{
			setNodeKitImpl(getNativeResourceHandle(), (kit != null) ? kit.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	public com.calnedor.inventor.details.SoDetail copy( ) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// Wraps the handle from the native copy as a managed SoDetail.
			com.calnedor.inventor.details.SoDetail res = ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public SoBaseKit getNodeKit( ) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// Maps the native kit handle to a managed object through ObjectManager, typed as
			// SoBaseKit.
			SoBaseKit res = ObjectManager.getManagedObjectFor(SoBaseKit.class, getNodeKitImpl(getNativeResourceHandle()));
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public SoNode getPart() {
	    acquireLock(ObjectManager.globalLock);
		try	{
			SoNode res = ObjectManager.getManagedObjectFor(SoNode.class, getPartImpl(getNativeResourceHandle()));
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void setPartName(String partName) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// The name is handed to the native side as given, with no Java-side check for null or
			// empty.
			setPartNameImpl(getNativeResourceHandle(), partName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
