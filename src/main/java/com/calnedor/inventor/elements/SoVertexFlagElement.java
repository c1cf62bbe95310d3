/*
 * Wraps a native replaced element that holds, per traversal state, marked and unmarked index lists
 * set for a node and an id. The static calls (setMarked, setUnmarked, reInit, getInstance,
 * getDefault) act through a state. The instance calls read this element's own lists, either as int
 * arrays or as read-only IntBuffer views over a ByteBuffer that native code returns. getInstance
 * links the two by fetching the element for a state so its getters can be used. All native work
 * runs under ObjectManager.globalLock, and null arguments become Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public class SoVertexFlagElement
extends SoReplacedElement
{

    private static final native int getNumMarkedImpl( long _nativeHandle );

    private static final native int getNumUnmarkedImpl( long _nativeHandle );

    private static final native long getInstanceImpl( long state );

    private static final native long ctorImpl(  );

    private static final native void initImpl( long _nativeHandle, long state );

    private static final native Object getDirectMarkedImpl( long _nativeHandle );

    private static final native void nativeDerivedClassInit();

    /**
     * Takes globalLock directly because it is called as the argument to this(...), before
     * acquireLock can be used on an instance.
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

    private static final native int[] getMarkedImpl( long _nativeHandle );

    private static final native Object getDirectUnmarkedImpl( long _nativeHandle );

    private static final native int initCustomClass( long _nativeHandle, Inventor inventor, boolean processThisCustomClass, String fullNativeClassName, int classStackIndex );

    private static final native int getDefaultImpl(  );

    private static final native void setMarkedImpl( long state, long node, int id, int[] indices_ );

    private static final native int getClassStackIndexImpl( );

    private static final native int[] getUnmarkedImpl( long _nativeHandle );

    /**
     * Class initialization runs this once, before any constructor or static method here.
     */
    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoVertexFlagElement( ConstructorCommand command, String dummy, Object... args )
    {
        super( command, dummy, args );
        initializeFields();
    }

    protected SoVertexFlagElement( ConstructorCommand command, long internalHandle )
    {
        super( command, internalHandle );
        initializeFields();
    }

    // Creates the native element and registers this (possibly derived) Java class with it
    protected SoVertexFlagElement(  )
    {
        this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
        java.lang.Class thisClass = getClass();
        // Stores the class stack index under the runtime class, so a derived element class keeps
        // the index initCustomClass returned for it.
        ElementManager.saveClassStackIndex( thisClass, initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( thisClass ), NativeTypeMap.getNativeTypeName( thisClass ), ElementManager.getSavedClassStackIndex( thisClass ) ) );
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
     * Static here, taking only the state. The native handle it gets back is wrapped by
     * ObjectManager.getManagedObjectFor, and the lock is released before the wrapper is returned.
     */
    public static SoVertexFlagElement getInstance( SoState state )
    {
        SoVertexFlagElement retval = null;
        ObjectManager.globalLock.lock();
        try
        {
            retval = ObjectManager.getManagedObjectFor( SoVertexFlagElement.class, getInstanceImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle ) );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return ( retval );
    }

    /**
     * Passes the indices array to native code together with the node handle and the id.
     * setUnmarked takes the same parameters for the other list.
     */
    public static void setMarked( SoState state, SoNode node, int id, int[] indices_ )
    {
        ObjectManager.globalLock.lock();
        try
        {
            setMarkedImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( node != null ) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, id, indices_ );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * The lock covers only the native fetch. The byte order and the int view are set up on the
     * Java buffer after the lock is released.
     */
    public IntBuffer getDirectMarked(  )
    {
        IntBuffer retval = null;
        ByteBuffer bb = null;
        acquireLock( ObjectManager.globalLock );
        try
        {
            bb = (java.nio.ByteBuffer)getDirectMarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
        // The native buffer must be read in the platform byte order
        if ( bb.order() != ByteOrder.nativeOrder() )
        {
            bb = bb.order( ByteOrder.nativeOrder() );
        }
        // asReadOnlyBuffer returns a view whose byte order is big-endian whatever bb's order is,
        // so native order is set again before asIntBuffer, which fixes the order of the int view
        // when it is created. The int view holds remaining bytes divided by four; for example, 12
        // bytes give 3 ints. The view shares bb's bytes but cannot write through them.
        retval = bb.asReadOnlyBuffer().order( ByteOrder.nativeOrder() ).asIntBuffer();
        return ( retval );
    }

    /**
     * Gets the count through its own native call rather than from the length of getUnmarked.
     */
    public int getNumUnmarked(  )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            return getNumUnmarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Mirrors setMarked for the unmarked list, with the same handle mapping and lock.
     */
    public static void setUnmarked( SoState state, SoNode node, int id, int[] indices_ )
    {
        ObjectManager.globalLock.lock();
        try
        {
            setUnmarkedImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( node != null ) ? node.getNativeResourceHandle() : Inventor.ZeroHandle, id, indices_ );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    public int getNumMarked(  )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            return getNumMarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Unlike SoUnitsElement.getDefault, returns the raw native int with no enum conversion.
     */
    public static int getDefault(  )
    {
        ObjectManager.globalLock.lock();
        try
        {
            return getDefaultImpl();
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Returns the array produced by native code as is; getDirectUnmarked is the buffer-based
     * alternative.
     */
    public int[] getUnmarked(  )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            return getUnmarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Follows the same steps as getDirectMarked, but reads the unmarked buffer.
     */
    public IntBuffer getDirectUnmarked(  )
    {
        IntBuffer retval = null;
        ByteBuffer bb = null;
        acquireLock( ObjectManager.globalLock );
        try
        {
            bb = (java.nio.ByteBuffer)getDirectUnmarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
        // The native buffer must be read in the platform byte order
        if ( bb.order() != ByteOrder.nativeOrder() )
        {
            bb = bb.order( ByteOrder.nativeOrder() );
        }
        retval = bb.asReadOnlyBuffer().order( ByteOrder.nativeOrder() ).asIntBuffer();
        return ( retval );
    }

    public int[] getMarked(  )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            return getMarkedImpl( getNativeResourceHandle() );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Static; it acts only through the given state and node handles.
     */
    public static void reInit( SoState state, SoNode node )
    {
        ObjectManager.globalLock.lock();
        try
        {
            reInitImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( node != null ) ? node.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    private static final native void setUnmarkedImpl( long state, long node, int id, int[] indices_ );

    private static final native void reInitImpl( long state, long node );

}
