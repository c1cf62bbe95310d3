/*
 * Wraps a native accumulated element for vertex shader parameters. It adds parameters to a
 * traversal state and reads back the vertex attribute nodes gathered there. add and
 * getVertexAttribs are static and work through the state. init, push and pop use this element's
 * own handle and override the inherited versions, so the native element acts in the state's push
 * and pop steps. Every native call runs under ObjectManager.globalLock, with null arguments sent
 * as Inventor.ZeroHandle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoVertexShaderParameter;

import java.util.Vector;

public class SoVertexShaderParameterElement
extends SoAccumulatedElement
{

    private static final native long[] getVertexAttribsImpl( long state );

    private static final native long ctorImpl(  );

    private static final native int initCustomClass( long _nativeHandle, Inventor inventor, boolean processThisCustomClass, String fullNativeClassName, int classStackIndex );

    private static final native void nativeDerivedClassInit();

    /**
     * Locks directly because it runs inside this(...) in the no-argument constructor, before an
     * instance exists.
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

    private static final native void pushImpl( long _nativeHandle, long state );

    private static final native void popImpl( long _nativeHandle, long state, long childElt );

    private static final native void initImpl( long _nativeHandle, long state );

    private static final native void addImpl( long state, long parameter );

    private static final native int getClassStackIndexImpl( );

    /**
     * Runs once at class initialization, before any constructor or static method here.
     */
    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoVertexShaderParameterElement( ConstructorCommand command, String dummy, Object... args )
    {
        super( command, dummy, args );
        initializeFields();
    }

    protected SoVertexShaderParameterElement( ConstructorCommand command, long internalHandle )
    {
        super( command, internalHandle );
        initializeFields();
    }

    // Creates the native element and registers this (possibly derived) Java class with it
    protected SoVertexShaderParameterElement(  )
    {
        this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
        java.lang.Class thisClass = getClass();
        // Saves the class stack index under the runtime class, so each derived class keeps the
        // value initCustomClass returns for it.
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

    /**
     * Native code returns an array of node handles. toVector turns them into SoNode objects while
     * the lock is still held, so the conversion cannot overlap other calls that take globalLock.
     */
    public static Vector<SoNode> getVertexAttribs( SoState state )
    {
        Vector<SoNode> retval = null;
        long[] result = null;
        ObjectManager.globalLock.lock();
        try
        {
            result = getVertexAttribsImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle );
            retval = toVector( SoNode.class, result );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
        return ( retval );
    }

    @Override
    public void push( SoState state )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            pushImpl( getNativeResourceHandle(), ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Static; it sends only the state and parameter handles, never this element's own handle.
     */
    public static void add( SoState state, SoVertexShaderParameter parameter )
    {
        ObjectManager.globalLock.lock();
        try
        {
            addImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( parameter != null ) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Passes this element's handle, the state and the child element's handle, with a null childElt
     * mapped to Inventor.ZeroHandle; push takes only the state.
     */
    @Override
    public void pop( SoState state, SoElement childElt )
    {
        acquireLock( ObjectManager.globalLock );
        try
        {
            popImpl( getNativeResourceHandle(), ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( childElt != null ) ? childElt.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
        }
    }

    /**
     * Asks native code directly rather than reading the value ElementManager saved in the
     * constructor.
     */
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

}
