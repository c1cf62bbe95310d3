/*
 * Wraps a native line-width element over JNI; of the element's behaviour, only init is overridden
 * here, forwarding the state handle to native code while ObjectManager.globalLock is held.
 * Construction allocates the native object first, then registers the runtime class through
 * initCustomClass and saves the stack index that call returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLLineWidthElement extends
	SoLineWidthElement
{

	
	static
	{
		nativeDerivedClassInit();
	}
	/**
	 * Must be static because the no-argument constructor evaluates it as the argument to
	 * this(...), before any instance member can be used.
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

	private static native long ctorImpl(
		);

	private static native void nativeDerivedClassInit();

	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);
	private static native int getClassStackIndexImpl();

	private static native void initImpl(
		final long nativePtr,
		final long statePtr
		);

	protected SoGLLineWidthElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}

	protected SoGLLineWidthElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}
	static native String getClassTypeId();
	/**
	 * The wrapper is linked to the freshly allocated handle before getNativeResourceHandle is read
	 * for registration, so initCustomClass sees this instance's native object.
	 */
	protected SoGLLineWidthElement()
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
	@Override
	protected void init(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null state is passed as Inventor.ZeroHandle; the finally block releases the lock
			// even if the native call throws.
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
	 * Static method, so it takes the global lock directly instead of via acquireLock.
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

}
