/*
 * Connects a polygon-offset element to native code over JNI. setElt, init, push and pop each run
 * their native call while ObjectManager.globalLock is held and release it in finally. setElt turns
 * the Styles argument into its int value before crossing into native code, while null state and
 * element arguments become Inventor.ZeroHandle. Construction allocates the native object, links
 * the wrapper to its handle, then registers the runtime class with initCustomClass and saves the
 * stack index that call returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLPolygonOffsetElement extends
	SoPolygonOffsetElement
{

	
	/**
	 * Runs once at class initialization, which precedes every constructor and static call on this
	 * class.
	 */
	static
	{
		nativeDerivedClassInit();
	}
	private static native void pushImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native long ctorImpl(
		);

	private static native void popImpl(
		final long nativePtr,
		final long statePtr,
		final long fromPtr
		);

	private static native void setEltImpl(
		final long nativePtr,
		final float factor,
		final float units,
		final int styles,
		final boolean on
		);

	private static native void initImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native void nativeDerivedClassInit();
	/**
	 * Static because its result is the argument to this(...) in the no-argument constructor,
	 * before instance members are usable.
	 */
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

	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);
	private static native int getClassStackIndexImpl();

	protected SoGLPolygonOffsetElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}

	protected SoGLPolygonOffsetElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}
	static native String getClassTypeId();
	@Override
	protected void setElt(
		final float factor,
		final float units,
		final SoPolygonOffsetElement.Styles styles,
		final boolean on
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// styles crosses as styles.getValue(); a null styles throws NullPointerException
			// inside the try, so no native call is made and the finally block still releases the
			// lock.
			setEltImpl(
				getNativeResourceHandle(),
				factor,
				units,
				styles.getValue(),
				on
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	protected void init(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null state reaches native code as Inventor.ZeroHandle.
			initImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	protected SoGLPolygonOffsetElement()
	{
		// Allocation must precede registration, since initCustomClass is passed the handle linked
		// here; the saved index for the runtime class is passed in and overwritten with the
		// result.
		this( ConstructorCommand.CreateFromInstance,ctorImplSync() );
		final Class self = this.getClass();
		ElementManager.saveClassStackIndex(
			self,
			initCustomClass(
				getNativeResourceHandle(),
				this,
				NativeTypeMap.processCustomClass( self ),
				NativeTypeMap.getNativeTypeName( self ),
				ElementManager.getSavedClassStackIndex( self )
				));

	}
	/**
	 * Static, so it locks ObjectManager.globalLock directly instead of through acquireLock.
	 */
	@Deprecated
	static public int getClassStackIndex()
	{
		ObjectManager.globalLock.lock();
		try
		{
			return getClassStackIndexImpl();
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}

	@Override
	public void push(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			pushImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	@Override
	public void pop(
		final SoState statePtr,
		final SoElement fromPtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Both state and fromPtr are reduced to native handles, each null becoming
			// Inventor.ZeroHandle.
			popImpl(
				getNativeResourceHandle(),
				( statePtr != null ? statePtr.getNativeResourceHandle() : Inventor.ZeroHandle ),
				( fromPtr != null ? fromPtr.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}


}
