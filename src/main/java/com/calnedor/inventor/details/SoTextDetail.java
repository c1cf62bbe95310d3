/*
 * Wraps a native text detail that holds a string index, a character index and a part, which is
 * exposed as a SoText3.PartType enum. The part is converted between enum and integer at the Java
 * boundary. Construction goes through createNativeObject, which invokes the static factory named
 * by the constructor, adding "Custom" and calling initCustomClass for subclasses. Every accessor
 * holds ObjectManager.globalLock for the duration of a single native call on this object's handle.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoText3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoTextDetail extends com.calnedor.inventor.details.SoDetail {
		/**
		 * Runs once, from the static initializer, when the class is loaded.
		 */
		static private native void nativeDerivedClassInit();
	
	static {
		nativeDerivedClassInit();
	}

	
	static private native int getCharacterIndexImpl(long instanceHandle);
	static private native void setCharacterIndexImpl(long instanceHandle, int field0);
	static private native int getStringIndexImpl(long instanceHandle);
	static private native void setStringIndexImpl(long instanceHandle, int field0);
	static private native long copyImpl(long instanceHandle);
	static private native void setPartImpl(long instanceHandle, int field0);
	static private native int getPartImpl(long instanceHandle);
	static private long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try 	{
			long res = ctorImpl();
            return res;
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * The subclass form of ctorImplSync; its handle is bound to the Java instance by
	 * initCustomClass.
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
	static private native long ctorImplCustom();
	protected SoTextDetail(ConstructorCommand command, String creationMethod, Object... args) {
		super(command, creationMethod, args);
		initializeFields();
	}

	@Override
	protected long createNativeObject(String methodName, Object... args) {
		// Only a subclass instance makes this true, because a class is always assignable from
		// itself.
		boolean isCustom = !this.getClass().isAssignableFrom(SoTextDetail.class);
		if(isCustom) {
			methodName += "Custom";
		}
		try {
			long nativeHandle = 0;
			// Finds the factory by name among this class's declared methods and invokes the first
			// match statically.
			Method[] methods = SoTextDetail.class.getDeclaredMethods();
			for(Method method : methods) {
				if(methodName.equals(method.getName())) {
					nativeHandle = (Long) method.invoke(null, args);
					break;
				}
			}
			// A zero handle, or a reflection failure that has already been printed, leads to the
			// exception below.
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
	
	protected SoTextDetail(ConstructorCommand cmd, long instanceHandle) {
		super(cmd, instanceHandle);
		initializeFields();
	}

	static native String getClassTypeId();
	
	public void setCharacterIndex(int index)
	{
		acquireLock(ObjectManager.globalLock);
		try	{
			// The index is passed through unchanged, with no range check on the Java side.
			setCharacterIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Constructor
	 * 
	 * 
	 */
	public SoTextDetail() {
		this(ConstructorCommand.CreateInstance, "ctorImplSync");
    }
	
	public SoText3.PartType getPart() {
	    acquireLock(ObjectManager.globalLock);
		try	{
			// Converts the native integer to a SoText3.PartType through IntegerValuedEnumHelper.
			return IntegerValuedEnumHelper.fromIntValue(SoText3.PartType.class, getPartImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setPart(SoText3.PartType part) {
		acquireLock(ObjectManager.globalLock);
		try	{
			// A null part throws NullPointerException here, before the native call. Because this
			// line is inside the try block, the lock is still released.
			setPartImpl(getNativeResourceHandle(), part.getValue());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	@Override
	public com.calnedor.inventor.details.SoDetail copy() {
		acquireLock(ObjectManager.globalLock);
		try	{
			// Maps the handle from the native copy to a managed object through ObjectManager.
			com.calnedor.inventor.details.SoDetail res = ObjectManager.getManagedObjectFor(SoDetail.class, copyImpl(getNativeResourceHandle()));
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public int getStringIndex() {
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getStringIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public int getCharacterIndex()
	{
		acquireLock(ObjectManager.globalLock);
		try	{
			int res = getCharacterIndexImpl(getNativeResourceHandle());
			return res;
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setStringIndex(int index) {
		acquireLock(ObjectManager.globalLock);
		try	{
			setStringIndexImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
