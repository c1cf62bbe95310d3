package com.calnedor.inventor.details;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

/**
 * Abstract base of the detail wrappers; it chooses which handle type owns the native object and
 * serializes native access with ObjectManager.globalLock.
 */
public abstract class SoDetail extends Inventor	{
	
	static {
		nativeDerivedClassInit();
	}
	
	/** Native methods. */
	
	// native methods -- new path - static and return handle
	private static native void    initCustomClass( long handle, Inventor javaOo );
	private static native long    ctorImpl();
	// C wrapper methods - non-virtual methods - static and pass handle as first arg
	static native String          getClassTypeId();
	private static native long    copyImpl( long handle );
	private static native void    nativeDerivedClassInit();
	
	/** Managed methods. */
	
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		
		public NativeResourceHandle( Inventor ref, long cppHandle, ConstructorCommand cmd )
		{
			super( ref, cppHandle, cmd );
		}
		
		@Override
		protected void deleteNativeHandle( long cppHandle )
		{
			// Deletion takes the same global lock as every other native call, so it cannot overlap
			// one.
			ObjectManager.globalLock.lock();
			try
			{
				deleteNativeHandleImpl( cppHandle );
			}
			finally
			{
				ObjectManager.globalLock.unlock();
			}
		}
		private static native void deleteNativeHandleImpl( long cppHandle );
	}
	
	/**
	 * The command decides ownership: only CreateInstance gets the handle type that deletes the
	 * native object, and every other command gets the generic handle.
	 */
	@Override
	protected AbstractNativeResourceHandle createHandleForNativeResource( ConstructorCommand cmd, long cppHandle )
	{
		// Only instances created here get a handle that deletes the native object
		if( cmd != ConstructorCommand.CreateInstance )
		{
			return new com.calnedor.internal.NativeResourceHandle( this, cppHandle, cmd );
		
		}
		else
		{
			return new NativeResourceHandle( this, cppHandle, cmd );
		}
	}
	
	// Sync Ctor Impl
	private static long    ctorImplSync()
	{
		ObjectManager.globalLock.lock();
		try
		{
			long handle = ctorImpl();
			return handle;
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	
	/** Constructors and Destructors. */
	
	// Ctor
	protected SoDetail( ConstructorCommand command, String methodName, Object... parameters )
	{
		super( command, methodName, parameters );
		initializeFields();
	}
	
	// Instance Ctor
	protected SoDetail( ConstructorCommand command, long handle )
	{
		super( command, handle );
		initializeFields();
	}
		
	// Sync Ctor
	protected SoDetail()
	{
		// The handle is created under the lock first, and the custom-class link is set once the
		// base constructor has stored it.
		this( ConstructorCommand.CreateInstance, ctorImplSync() );
		initCustomClass( getNativeResourceHandle(), this );
	}
	
	/** Public methods. */
	
	// C wrapper methods -- instance methods - pass as first parameter.
	public SoDetail copy() 
	{		
		acquireLock( ObjectManager.globalLock );
		try
		{
			// Wraps the native copy as SoDetail; the concrete subclasses override this with the
			// same call on their own copyImpl.
			return ObjectManager.getManagedObjectFor( SoDetail.class, 
			       copyImpl( this.getNativeResourceHandle() ) );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
		
	}
}
