/*
 * Wraps a native action derived from SoCallbackAction, with file open and close and flags for
 * dragger export and forced polygonal Text3. Instance methods share one pattern: take the global
 * lock via acquireLock, pass the peer from getNativeResourceHandle to a static native method, and
 * release the lock in finally. The protected constructor runs Inventor.checkHcpyLP while
 * s_checklic is true, then initializeFields; the static enableElement maps a Java class to a
 * native type name before locking.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoCallbackAction;

public class SoToU3DAction extends SoCallbackAction
{
    // Licence check runs once, on the first instance created.
    private static boolean s_checklic = true;
    
	private static native long ctorImpl();

	private static long ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return ctorImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	private static native boolean openFileImpl(long peer, java.lang.String fileName);

	private static native boolean closeFileImpl(long peer);


	private static native void setExportDraggersImpl(long peer, boolean v);
	private static native boolean areDraggersExportedImpl(long peer);
	private static native boolean isPolygonalText3ForcedImpl(long peer);
	private static native void forcePolygonalText3Impl(long peer, boolean forced);

	private static native void enableElementImpl(java.lang.String classTypeName, int elementIndex);

	protected SoToU3DAction(ConstructorCommand command, long handle)
	{
		super(command, handle);
        // The flag is static and shared with subclasses, so constructing an SoToPDFAction first
        // also clears it for this class.
        if (s_checklic)
        {
            // If checkHcpyLP throws, the flag stays true and the next construction repeats the
            // check; the native object passed to super already exists at that point.
            Inventor.checkHcpyLP();
            s_checklic = false;
        }
		initializeFields();
	}

	static native java.lang.String getClassTypeId();
	
	public void forcePolygonalText3(boolean forced) 
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			forcePolygonalText3Impl(getNativeResourceHandle(), forced);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean isPolygonalText3Forced() 
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isPolygonalText3ForcedImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
		
	public void setExportDraggers(boolean yes) 
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setExportDraggersImpl(getNativeResourceHandle(), yes);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	 
	
	public boolean areDraggersExported() 
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return areDraggersExportedImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Returns the native success flag; closeFile below likewise reports failure through its return
	 * value.
	 */
	public boolean openFile(java.lang.String fileName)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return openFileImpl(getNativeResourceHandle(), fileName);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public boolean closeFile()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return closeFileImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public static void enableElement(java.lang.Class<? extends Inventor> classTypeName, int elementIndex)
	{
		// A class with no native mapping gives null, which is rejected with
		// IllegalArgumentException before locking.
		java.lang.String nativeTypeName = NativeTypeMap.getNativeTypeName(classTypeName);
		if (null == nativeTypeName)
		{
			throw new IllegalArgumentException();
		}
		
		ObjectManager.globalLock.lock();
		try
		{
			enableElementImpl(nativeTypeName, elementIndex);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	public SoToU3DAction()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}
}
