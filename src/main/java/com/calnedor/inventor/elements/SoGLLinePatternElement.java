/*
 * Binds a line-pattern state element to a native counterpart over JNI. Each instance method takes
 * ObjectManager.globalLock, passes its own native handle plus its arguments to a static native
 * method, and releases the lock in a finally block. Construction allocates the native object
 * first, links the Java wrapper to it, then registers the runtime class with the native side and
 * saves the stack index that call returns. Null state and element arguments are sent as
 * Inventor.ZeroHandle instead of being rejected in Java.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLLinePatternElement extends
	SoLinePatternElement
{

	
	/**
	 * Runs once when the class is initialized, which the JVM completes before any constructor or
	 * static method here can run, so nativeDerivedClassInit always precedes the first ctorImpl.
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
		final short pattern,
		final int factor
		);

	private static native void initImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native void nativeDerivedClassInit();
	/**
	 * Static because its result is the argument to this(...) in the no-argument constructor, where
	 * instance members are not yet usable; the global lock covers only the native allocation.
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

	protected SoGLLinePatternElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}

	protected SoGLLinePatternElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}
	static native String getClassTypeId();
	@Override
	protected void setElt(
		final short pattern,
		final int factor
		)
	{
		// The lock is taken before the try, so the finally block only ever releases a lock that
		// was acquired; pattern and factor reach native code without any range check.
		acquireLock( ObjectManager.globalLock );
		try
		{
			setEltImpl(
				getNativeResourceHandle(),
				pattern,
				factor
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

	/**
	 * Order matters here: the native object must exist before initCustomClass receives its handle,
	 * and the index saved earlier for the runtime class (possibly a subclass) is passed in and
	 * then replaced by the returned one.
	 */
	protected SoGLLinePatternElement()
	{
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
	 * Static, so it locks ObjectManager.globalLock directly rather than through the instance
	 * helpers acquireLock and releaseLock.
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
				( statePtr != null ?  statePtr.getNativeResourceHandle() : Inventor.ZeroHandle )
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
			// A null state or fromPtr becomes Inventor.ZeroHandle, so the native side receives a
			// zero handle rather than the call failing in Java.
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
