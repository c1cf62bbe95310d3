/*
 * Wraps a native pattern element over JNI, overriding init, push and pop so each forwards the
 * state handle, and for pop the previous top element's handle, to native code. Every such call
 * holds ObjectManager.globalLock and releases it in finally even when the native side throws.
 * Construction allocates the native object first, links the wrapper, then registers the runtime
 * class and stores the returned stack index for it.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLPatternElement extends
	SoPatternElement
{

	
	/**
	 * Executed once at class initialization, which the JVM completes before any constructor or
	 * static method here runs.
	 */
	static
	{
		nativeDerivedClassInit();
	}
	private static native long ctorImpl(
		);

	private static native void pushImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native void initImpl(
		final long nativePtr,
		final long statePtr
		);

	private static native void popImpl(
		final long nativePtr,
		final long statePtr,
		final long fromPtr
		);

	private static native void nativeDerivedClassInit();
		
	/**
	 * Static because the no-argument constructor calls it as the argument to this(...), where
	 * instance members are not yet available.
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

	private static native int getClassStackIndexImpl();


	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);
	protected SoGLPatternElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}

	protected SoGLPatternElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}
	static native String getClassTypeId();
	@Override
	protected void init(
		final SoState statePtr
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null state is forwarded as Inventor.ZeroHandle rather than causing an exception in
			// Java.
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

	protected SoGLPatternElement()
	{
		// The native object must exist before initCustomClass receives its handle; the previously
		// saved index for the runtime class is passed in and replaced by the returned one.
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
	public void pop(
		final SoState state,
		final SoElement prevTopElement
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// prevTopElement is reduced to its native handle; a null state or element becomes
			// Inventor.ZeroHandle.
			popImpl(
				getNativeResourceHandle(),
				( state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle ),
				( prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	@Override
	public void push(
		final SoState state
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Same null mapping as pop: a missing state becomes Inventor.ZeroHandle.
			pushImpl(
				getNativeResourceHandle(),
				( state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	/**
	 * Static, so it locks ObjectManager.globalLock directly instead of through the instance
	 * helpers.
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
