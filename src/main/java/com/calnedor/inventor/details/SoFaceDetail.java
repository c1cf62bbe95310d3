/*
 * Java side of a native detail object holding face data: a point count, individual point details,
 * a face index and a part index. It is built through createNativeObject, which resolves a default
 * or copy factory by name via reflection. For subclasses it switches to the Custom variant and
 * then passes the instance to initCustomClass. Point details cross the boundary as native handles:
 * getPoint and getPoints wrap returned handles as SoPointDetail through ObjectManager, while
 * setPoint passes a point's handle down and keeps the last point referenced from Java. Accessors
 * and copy call native code between acquireLock and releaseLock on ObjectManager.globalLock.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoFaceDetail extends SoDetail {
	
	static {
		// Native class setup at class load, before any factory below runs.
		nativeDerivedClassInit();
	}
	
	/** Native methods. */
	
	// native methods -- new path - static and return handle
	private static native void    initCustomClass( long handle, Inventor javaOo );
	private static native long    ctorImpl(); 
	private static native long    ctorImplCustom();
	
	/**
	 * Copy factories take the source object's handle, which may be ZeroHandle.
	 */
	private static native long    copyCtorImpl( long srcHandle );
	private static native long    copyCtorImplCustom( long srcHandle );
	
	// C wrapper methods - non-virtual methods - static and pass handle as first arg
	static native String          getClassTypeId();
	private static native int     getNumPointsImpl( long handle );
	private static native void    setPointImpl( long handle, int index, long myPointHandle );
	private static native int     getPartIndexImpl( long handle );
	private static native void    setPartIndexImpl( long handle, int partIndex );
	private static native void    setFaceIndexImpl( long handle, int index );
	private static native long    copyImpl( long handle );
	private static native void    nativeDerivedClassInit();
	private static native long    getPointsImpl( long handle );
	private static native long    getPointImpl( long handle, int index );
	private static native void    setNumPointsImpl( long handle, int numPoints );
	private static native int     getFaceIndexImpl( long handle );
	
	
	/** Managed methods. */
	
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
	
	//Sync Copy Ctor
	private static long   copyCtorImplSync( SoFaceDetail original )
	{
		ObjectManager.globalLock.lock();
		try
		{
			// A null original is passed down as ZeroHandle instead of failing here, leaving the
			// outcome to native code.
			long originalHandle = original != null ? original.getNativeResourceHandle() : ZeroHandle;
			long handle = copyCtorImpl( originalHandle );
			return handle;
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static long   copyCtorImplSyncCustom( SoFaceDetail original )
	{
		ObjectManager.globalLock.lock();
		try
		{
			long originalHandle = original != null ? original.getNativeResourceHandle() : ZeroHandle;
			long handle = copyCtorImplCustom( originalHandle );
			return handle;
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static long    ctorImplSyncCustom()
	{
		ObjectManager.globalLock.lock();
		try
		{
			long handle = ctorImplCustom();
			return handle;
		}
		finally
		{
			ObjectManager.globalLock.unlock();
		}
	}
	
	// Ctor Impl
	@Override
	protected long createNativeObject( String methodName, Object... args )
	{
		// False for SoFaceDetail itself; for a subclass "copyCtorImplSync" becomes
		// "copyCtorImplSyncCustom" and "ctorImplSync" becomes "ctorImplSyncCustom".
		boolean isCustom = getClass().isAssignableFrom( SoFaceDetail.class ) == false;
		if( isCustom == true )
		{
			methodName = methodName + "Custom";
		}
		
		try
		{
			long handle = 0;
			
			//Enumerate the methods of this class to find the appropriate create method
			for( Method method : SoFaceDetail.class.getDeclaredMethods() )
			{
				
			    // Matching is by name only over this class's declared methods, and the first hit
			    // wins; args is forwarded as the argument list, so for the copy factories it must
			    // hold exactly one SoFaceDetail or null.
			    if( methodName.equals( method.getName() ) )
				{
					handle = (Long)method.invoke( null, args );
					break;
				}
			}
			
			// Zero from the factory, like a caught reflection error, leads to the
			// IllegalArgumentException below.
			if( handle != 0 )
			{
				if( isCustom == true )
				{
					initCustomClass( handle, this );
				}
				
				return handle;
			}
		}
		catch( IllegalArgumentException e )
		{
			e.printStackTrace();
		}
		catch( SecurityException e )
		{
			e.printStackTrace();
		}
		catch( IllegalAccessException e )
		{
			e.printStackTrace();
		}
		catch( InvocationTargetException e )
		{
			e.printStackTrace();
		}
		
		throw new IllegalArgumentException( "Cannot create native object!" +
		                                    " Specified method not found: " + methodName );
	}
	
	/** Constructors and Destructors. */
	
	// Sync Ctor
	public SoFaceDetail()
	{
		// CreateInstance is the command for which SoDetail.createHandleForNativeResource returns a
		// handle that deletes the native object.
		this( ConstructorCommand.CreateInstance, "ctorImplSync" );
		
	}
	
	// Sync Copy Ctor.
	public SoFaceDetail( SoFaceDetail original )
	{
		// original becomes the single varargs element, so even a null original yields the
		// one-element array {null}, which copyCtorImplSync accepts and maps to ZeroHandle.
		this( ConstructorCommand.CreateInstance, "copyCtorImplSync", original );
	}
	
	// Ctor
	protected SoFaceDetail( ConstructorCommand command, String methodName, Object... parameters )
	{
		super( command, methodName, parameters );
		initializeFields();
	}
	
	// Instance Ctor
	protected SoFaceDetail( ConstructorCommand command, long handle )
	{
		super( command, handle );
		initializeFields();
	}
	
	/** Public methods. */
	
	// C wrapper methods -- instance methods - pass as first parameter.
	@Override
	public SoDetail copy() 
	{		
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The new handle from copyImpl is returned as an SoDetail managed by ObjectManager,
			// with the lock released in finally.
			return ObjectManager.getManagedObjectFor( SoDetail.class, 
			       copyImpl( this.getNativeResourceHandle() ) );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
		
	}
	
	public int getNumPoints()
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			return getNumPointsImpl( this.getNativeResourceHandle() );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public SoPointDetail getPoint( int pointNumber ) {
		acquireLock( ObjectManager.globalLock );
		try
		{
			// pointNumber goes to native code unchecked; ObjectManager makes the returned handle
			// into an SoPointDetail.
			return ObjectManager.getManagedObjectFor( SoPointDetail.class, 
					getPointImpl( this.getNativeResourceHandle(),
								  pointNumber));
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	// keepalive for the point we set.
	@SuppressWarnings( "unused" )
	private SoPointDetail m_pd_setPoint;
	
	public void setPoint( int pointIndex, SoPointDetail point )
	{
		// Only the most recent point stays referenced from this object; each call replaces it, and
		// a null argument clears it.
		m_pd_setPoint = point;
		
		acquireLock( ObjectManager.globalLock );
		try
		{
			// A null point is sent as ZeroHandle.
			long pointHandle = point != null ? point.getNativeResourceHandle() : ZeroHandle;
			setPointImpl( this.getNativeResourceHandle(),
						  pointIndex,
						  pointHandle); 
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public int getPartIndex() 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			return getPartIndexImpl( this.getNativeResourceHandle() );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public void setPartIndex( int partIndex )
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			setPartIndexImpl( this.getNativeResourceHandle(), partIndex );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public void setFaceIndex( int index ) 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			setFaceIndexImpl( this.getNativeResourceHandle(), index );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public int getFaceIndex() 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			return getFaceIndexImpl( this.getNativeResourceHandle() );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public SoPointDetail getPoints() {
		acquireLock( ObjectManager.globalLock );
		try
		{
			// One SoPointDetail is returned, built from the single handle that getPointsImpl
			// yields.
			return ObjectManager.getManagedObjectFor( SoPointDetail.class, 
					    getPointsImpl( this.getNativeResourceHandle() ) );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public void setNumPoints( int num ) 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			// The count is passed to native code as is; no range check is made here.
			setNumPointsImpl( this.getNativeResourceHandle(), num );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
}
