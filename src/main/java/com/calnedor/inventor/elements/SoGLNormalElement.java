/*
 * Exposes a native normal element over JNI, adding a public send that forwards an index to native
 * code alongside the overridden init. Every instance call holds ObjectManager.globalLock around
 * its native invocation and releases it in finally. Construction allocates the native object,
 * links the wrapper to it, then registers the runtime class and saves the stack index
 * initCustomClass returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLNormalElement extends
	SoNormalElement
{

	
	static
	{
		nativeDerivedClassInit();
	}
	private static native void sendImpl(
		final long nativePtr,
		final int index
		);

	private static native void initImpl(
		final long nativePtr,
		final long stateHandle
		);

	private static native long ctorImpl(
		);

	private static native int getClassStackIndexImpl();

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

	private static native void nativeDerivedClassInit();

	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);

	protected SoGLNormalElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}

	protected SoGLNormalElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}
	static native String getClassTypeId();
	protected SoGLNormalElement()
	{
		// Registration needs the handle linked by this(...), so it must come after that call; the
		// saved index for the runtime class is passed in and overwritten with the result.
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
	@Override
	protected void init(
		final SoState statePtr
			)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null state is passed as Inventor.ZeroHandle.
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

	/**
	 * Public and not an override; the index is passed to native code as given, with no range check
	 * in Java.
	 */
	public void send(
			final int index
			)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			sendImpl(
				getNativeResourceHandle(),
				index
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

}
