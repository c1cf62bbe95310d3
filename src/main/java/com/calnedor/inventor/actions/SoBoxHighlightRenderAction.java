package com.calnedor.inventor.actions;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbViewportRegion;

/**
 * Render action that highlights the nodes found in a selection path with a bounding box.
 */
public class SoBoxHighlightRenderAction
	extends com.calnedor.inventor.actions.SoGLRenderAction
{
	// *****************************************************
	// Protected API class code
	// *****************************************************

	protected SoBoxHighlightRenderAction(ConstructorCommand ctorCmd, long nativeHandle)
	{
		// Fields are initialized only after the superclass constructor has bound the native
		// handle, so initialization can read native state.
		super(ctorCmd, nativeHandle);
		initializeFields();
	}

	/**
	 * Returns the native type name of this class, used when mapping native objects back to Java
	 * wrappers.
	 */
	static native String getClassTypeId();

	private static native long ctorImpl1(long viewportRegion);

	private static long ctorImpl1Sync(SbViewportRegion viewportRegion)
	{
		// The static constructors cannot use acquireLock because no instance exists yet, so they
		// take the global lock directly.
		ObjectManager.globalLock.lock();

		try
		{
			// A null region is passed to native code as Inventor.ZeroHandle instead of a Java
			// null.
			long hm_viewportRegion = (viewportRegion!=null) ? viewportRegion.getNativeResourceHandle() : Inventor.ZeroHandle;
			return ctorImpl1(hm_viewportRegion);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}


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


	private static native void setVisibleImpl(long m_nativeResourceHandle, boolean visible);

	private static native void setLinePatternImpl(long m_nativeResourceHandle, short pattern);

	private static native void setColorImpl(long m_nativeResourceHandle, float[] color);

	private static native void setLineWidthImpl(long m_nativeResourceHandle, float width);

	private static native void getColorImpl(long m_nativeResourceHandle, float[] color);

	private static native short getLinePatternImpl(long m_nativeResourceHandle);

	private static native void enableElementImpl(String typeName, int index);

	private static native float getLineWidthImpl(long m_nativeResourceHandle);

	private static native boolean isVisibleImpl(long m_nativeResourceHandle);

	// *****************************************************
	// Public API code
	// *****************************************************

	/**
	 * Creates an SoBoxHighlightRenderAction associated with the given viewport region. 
	 */
	public SoBoxHighlightRenderAction(SbViewportRegion viewportRegion)
	{
		// The native object is created first under the global lock, and its handle is then handed
		// to the protected constructor.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(viewportRegion));
	}

	/**
	 * Creates an SoBoxHighlightRenderAction without associating it with a viewport yet. 
	 */
	public SoBoxHighlightRenderAction()
	{
		// This creates the action with no viewport region; the region has to be supplied before it
		// is applied.
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * Turns selection highlighting of paths on or off. 
	 */
	public void setVisible(boolean visible)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setVisibleImpl(getNativeResourceHandle(), visible);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Sets the color of the selection highlight. 
	 */
	public void setColor(SbColor color)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// A null color is forwarded as a null array, and the native side decides how to treat
			// it.
			setColorImpl(getNativeResourceHandle(), color != null ? color.array : null);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Sets the pattern used for the lines drawn in highlighted paths. 
	 */
	public void setLinePattern(short pattern)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setLinePatternImpl(getNativeResourceHandle(), pattern);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Sets the line width for the lines drawn in highlighted paths. 
	 */
	public void setLineWidth(float width)
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			setLineWidthImpl(getNativeResourceHandle(), width);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Returns the color of the selection highlight. 
	 */
	public SbColor getColor()
	{
		// The result object is allocated before the lock is taken, and native code fills its array
		// in place.
		SbColor _returnValue = new SbColor();
		acquireLock(ObjectManager.globalLock);
		try
		{
			getColorImpl(getNativeResourceHandle(), _returnValue.array);
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
		return _returnValue;
	}

	/** 
	 * Returns the line width for the lines drawn in highlighted paths. 
	 */
	public float getLineWidth()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			// The return happens inside try, so the lock is still released by finally after the
			// native value is read.
			return getLineWidthImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Returns the pattern used for the lines drawn in highlighted paths. 
	 */
	public short getLinePattern()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return getLinePatternImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/** 
	 * Returns true when, if this action is applied to a scene graph, paths will be highlighted with bounding boxes. 
	 */
	public boolean isVisible()
	{
		acquireLock(ObjectManager.globalLock);
		try
		{
			return isVisibleImpl(getNativeResourceHandle());
		}
		finally
		{
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Causes elements of the specified class to be enabled at the given stack index. 
	 */
	public static void enableElement(java.lang.Class<? extends Inventor> klass, int stackIndex)
	{
		// A class with no registered native type name is rejected before any lock is taken.
		String typeName = NativeTypeMap.getNativeTypeName(klass);
		if (typeName == null)
			throw new IllegalArgumentException();

		ObjectManager.globalLock.lock();
		try
		{
			// This setting is static and affects the action class as a whole, not a single
			// instance.
			enableElementImpl(typeName, stackIndex);
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

}
