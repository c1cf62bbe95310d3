/*
 * Connects a point-size element to its native counterpart over JNI. setElt, init, push and pop
 * each take ObjectManager.globalLock, forward this element's native handle with their arguments to
 * a static native method, and release the lock in finally. Construction allocates the native
 * object under the lock, links the wrapper to that handle, then registers the runtime class and
 * saves the stack index the native side returns.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;

public class SoGLPointSizeElement extends
	SoPointSizeElement
{
	
	/**
	 * Runs once at class initialization, before any instance can be constructed or any static
	 * method called.
	 */
	static
	{
		nativeDerivedClassInit();
	}
	
	/**
	 * Static because its result feeds this(...) in the no-argument constructor, where instance
	 * members cannot yet be used; the lock covers just the native allocation.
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

	private static native void pushImpl(
		final long nativePtr,
		final long storageHandle
		);

	private static native void initImpl(
		final long nativePtr,
		final long storageHandle
		);

	private static native void setEltImpl(
		final long nativePtr,
		final float size
		);

	private static native int initCustomClass(
		final long instancePtr,
		final Inventor instanceObj,
		final boolean isCustom,
		final String className,
		final int parentDepth
		);
	private static native void nativeDerivedClassInit();

	private static native void popImpl(
		final long nativePtr,
		final long storageHandle,
		final long fromElementHandle
		);

	private static native long ctorImpl(
		);

	private static native int getClassStackIndexImpl();

	protected SoGLPointSizeElement(ConstructorCommand cmd, long nativePtr )
	{
		super( cmd,nativePtr );
		initializeFields();
	}

	protected SoGLPointSizeElement(ConstructorCommand cmd, String className, Object... args)
	{
		super( cmd,className,args );
		initializeFields();
	}
	static native String getClassTypeId();
	@Override
	protected void setElt(
		final float size
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The size is forwarded as given; no check on sign or range happens in Java.
			setEltImpl(
				getNativeResourceHandle(),
				size
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}

	protected SoGLPointSizeElement()
	{
		// The wrapper is bound to the new native handle first, so getNativeResourceHandle returns
		// it when the class is registered; the saved index for the runtime class goes in and the
		// returned one replaces it.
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
		SoState state
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null state is sent as Inventor.ZeroHandle.
			initImpl(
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
	 * Static, so it calls lock and unlock on ObjectManager.globalLock directly.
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
	public void pop(
		SoState state,
		SoElement fromElement
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Both the state and fromElement are turned into native handles; null for either
			// becomes Inventor.ZeroHandle.
			popImpl(
				getNativeResourceHandle(),
				( state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle ),
				( fromElement != null ? fromElement.getNativeResourceHandle() : Inventor.ZeroHandle )
				);
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	@Override
	public void push(
		SoState state
		)
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The lock is released in finally, so a native failure here still frees it for the
			// other elements that share it.
			pushImpl( 
				getNativeResourceHandle(), 
				( state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle )
			);
		}
		finally{
			releaseLock( ObjectManager.globalLock );
		}
		
	}

}
