/*
 * Extends the U3D export action with PDF settings: file open and close, landscape, text, title and
 * passwords, each forwarded to native code under the global lock. Instance methods lock through
 * acquireLock and pass the peer from getNativeResourceHandle, while the static enableElement maps
 * a Java class to its native type name before locking. Construction passes through SoToU3DAction's
 * constructor, including its once-only check, before initializeFields runs here.
 */
package com.calnedor.hardcopy;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoToPDFAction extends SoToU3DAction
{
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

	private static native void setLandscapeImpl(long peer, boolean v);

	private static native void setTextImpl(long peer, java.lang.String txt);

	private static native void setTitleImpl1(long peer, java.lang.String title);

	private static native void setPasswordImpl(long peer, java.lang.String password, java.lang.String owner_password);

	private static native void enableElementImpl(java.lang.String classTypeName, int elementIndex);

	protected SoToPDFAction(ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}

	/**
	 * Static with the same signature as the parent's, so it hides that method rather than
	 * overriding it.
	 */
	static native java.lang.String getClassTypeId();

	/** Open the specified file.
    @return Returns true if file is opened successfully, and false otherwise. */
	@Override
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
	
	@Override
	public boolean closeFile()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// Uses this class's closeFileImpl and returns its success flag rather than throwing on
			// failure.
			return closeFileImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setLandscape(boolean yes)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setLandscapeImpl(getNativeResourceHandle(), yes);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoToPDFAction()
	{
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public void setText(java.lang.String txt)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setTextImpl(getNativeResourceHandle(), txt);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setTitle(java.lang.String txt)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setTitleImpl1(getNativeResourceHandle(), txt);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	public void setPassword(java.lang.String password)
	{
		// Delegates with an empty string as owner_password so both overloads share one native
		// call.
		setPassword(password, "");
	}
	
	public void setPassword(java.lang.String password, java.lang.String owner_password)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setPasswordImpl(getNativeResourceHandle(), password, owner_password);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	public static void enableElement(java.lang.Class<? extends Inventor> classTypeName, int elementIndex)
	{
		// Resolving the name first means an unmapped class fails with IllegalArgumentException
		// without the global lock ever being taken.
		java.lang.String nativeTypeName = NativeTypeMap.getNativeTypeName(classTypeName);
		if (null == nativeTypeName)
		{
			throw new IllegalArgumentException();
		}
		
		// The static form locks the global lock directly, since there is no instance to call
		// acquireLock on.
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

}
