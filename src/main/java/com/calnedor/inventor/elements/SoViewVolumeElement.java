/*
 * Wraps a native replaced element that keeps an SbViewVolume on a traversal state. set hands a
 * node and a view volume to native code for the state. get fills a freshly made SbViewVolume
 * through its handle, and isSet returns the native flag for the state. Every native call runs
 * under ObjectManager.globalLock, and null arguments become Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoViewVolumeElement
extends SoReplacedElement
{

    private static final native long ctorImpl(  );

    private static final native boolean isSetImpl( long state );

    private static final native void getImpl( long state, long OutResult_v );

    private static final native void initImpl( long _nativeHandle, long state );

    private static final native void nativeDerivedClassInit();

    /**
     * Takes the lock itself because it runs as the argument to this(...), where acquireLock cannot
     * yet be called.
     */
    private static long ctorImplSync(  )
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

    private static final native int getClassStackIndexImpl(  );

    private static final native int initCustomClass( long _nativeHandle, Inventor inventor, boolean processThisCustomClass, String fullNativeClassName, int classStackIndex );

    private static final native void setImpl( long state, long node, long v );

    /**
     * Runs once at class initialization, before any constructor or static method of this class.
     */
    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoViewVolumeElement( ConstructorCommand command, String dummy, Object... args )
    {
        super( command, dummy, args );
        initializeFields();
    }

    protected SoViewVolumeElement( ConstructorCommand command, long internalHandle )
    {
        super( command, internalHandle );
        initializeFields();
    }

    @Override
    protected void init( SoState state )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            initImpl( getNativeResourceHandle(), ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    // Creates the native element and registers this (possibly derived) Java class with it
    protected SoViewVolumeElement(  )
    {
        this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
        java.lang.Class thisClass = getClass();
        // Saves the class stack index under the runtime class, so a subclass keeps its own value
        // from initCustomClass.
        ElementManager.saveClassStackIndex( thisClass, initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( thisClass ), NativeTypeMap.getNativeTypeName( thisClass ), ElementManager.getSavedClassStackIndex( thisClass ) ) );
    }

    /**
     * Allocates a new SbViewVolume before taking the lock and passes its handle to getImpl as the
     * output, so each call returns a separate Java object.
     */
    public static SbViewVolume get( SoState state )
    {
        SbViewVolume OutResult_v = new SbViewVolume();
        ObjectManager.globalLock.lock();
        try
        {
            getImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, OutResult_v.getNativeResourceHandle() );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return ( OutResult_v );
    }

    @Deprecated
    public static int getClassStackIndex(  )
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
     * A null node or v is sent as Inventor.ZeroHandle rather than rejected in Java.
     */
    public static void set( SoState state, SoNode node, SbViewVolume v )
    {
        ObjectManager.globalLock.lock();
        try
        {
            setImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( node != null ) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, ( v != null ) ? v.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the native result for the state without building an SbViewVolume, unlike get.
     */
    public static boolean isSet( SoState state )
    {
        ObjectManager.globalLock.lock();
        try
        {
            return isSetImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

}
