/*
 * Java counterpart of a native detail object, held by a long handle, that carries a single integer
 * part value. Creation runs through createNativeObject, which invokes a static factory chosen by
 * name via reflection. For subclasses it appends "Custom" to that name and afterwards registers
 * the instance natively with initCustomClass. copy, setPart and getPart reach native code only
 * between acquireLock and releaseLock on ObjectManager.globalLock.
 */
package com.calnedor.inventor.details;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SoCylinderDetail extends SoDetail {
	
	static {
		// Native class setup runs at class load, ahead of any instance.
		nativeDerivedClassInit();
	}
	
	/** Native methods. */
	
	// native methods -- new path - static and return handle
	private static native void    initCustomClass( long handle, Inventor javaOo );
	private static native long    ctorImpl();
	private static native long    ctorImplCustom();
	// C wrapper methods - non-virtual methods - static and pass handle as first arg
	static native String          getClassTypeId();
	private static native void    setPartImpl( long handle, int part );
	private static native int     getPartImpl( long handle);
	private static native long    copyImpl( long handle );
	private static native void    nativeDerivedClassInit();
	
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

	/**
	 * Subclass counterpart of ctorImplSync, selected only through the "Custom" suffix added in
	 * createNativeObject.
	 */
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
	protected long createNativeObject( String methodName, Object... parameters )
	{
		// Example: building SoCylinderDetail itself gives isCustom false and keeps "ctorImplSync";
		// building a subclass gives true and "ctorImplSyncCustom".
		boolean isCustom = getClass().isAssignableFrom( SoCylinderDetail.class ) == false;
		if( isCustom == true )
		{
			methodName = methodName + "Custom";
		}
		
		try
		{
			long handle = 0;
			
			//Enumerate the methods of this class to find the appropriate create method
			for( Method method : SoCylinderDetail.class.getDeclaredMethods() )
			{
				
			    if( methodName.equals( method.getName() ) )
				{
					// The parameters array is passed unchanged to a static method, so its length
					// and types must fit the factory; a mismatch throws IllegalArgumentException,
					// which is caught below.
					handle = (Long)method.invoke( null, parameters );
					break;
				}
			}
			
			// Both a zero handle and any caught reflection error end in the
			// IllegalArgumentException below, whose message names the possibly suffixed method.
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
	public SoCylinderDetail()
	{
		// The string must equal a private factory name above; CreateInstance is the command for
		// which SoDetail.createHandleForNativeResource returns a handle that deletes the native
		// object.
		this( ConstructorCommand.CreateInstance, "ctorImplSync" );
	}
	
	// Ctor
	protected SoCylinderDetail( ConstructorCommand command, String methodName, Object... parameters )
	{
		super( command, methodName, parameters );
		initializeFields();
	}
	
	// Instance Ctor
	protected SoCylinderDetail( ConstructorCommand command, long handle )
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
			return ObjectManager.getManagedObjectFor( SoDetail.class, 
			       copyImpl( this.getNativeResourceHandle() ) );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public void setPart( int part ) 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			setPartImpl( this.getNativeResourceHandle(), part );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
	public int getPart() 
	{
		acquireLock( ObjectManager.globalLock );
		try
		{
			return getPartImpl( this.getNativeResourceHandle() );
		}
		finally
		{
			releaseLock( ObjectManager.globalLock );
		}
	}
	
}
