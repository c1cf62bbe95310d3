/*
 * Wraps a native element, derived from SoAccumulatedElement, to which shader parameters are added
 * on a traversal state. Each Java method forwards to one native function while holding
 * ObjectManager.globalLock. Static methods lock it directly, and instance methods use the
 * inherited acquireLock and releaseLock on the same lock. Before each call, Java objects become
 * native handles, and a null state, parameter or node is sent as Inventor.ZeroHandle. The
 * no-argument constructor creates the native object first and only then registers the runtime Java
 * class with it.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShaderParameter;

public class SoUniformShaderParameterElement
extends SoAccumulatedElement
{

    private static final native void pushImpl( long _nativeHandle, long state );

    private static final native void addImpl( long state, long parameter, long node );

    private static final native void initImpl( long _nativeHandle, long state );

    private static final native long ctorImpl(  );

    private static final native long getInstanceImpl( long _nativeHandle, long state );

    private static final native void nativeDerivedClassInit();

    /**
     * Locks globalLock itself because it runs as the argument of this(...) in the no-argument
     * constructor, where no instance method such as acquireLock may yet be called. The finally
     * block releases the lock even if ctorImpl throws.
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

    private static final native int getClassStackIndexImpl( );

    private static final native int initCustomClass( long _nativeHandle, Inventor inventor, boolean processThisCustomClass, String fullNativeClassName, int classStackIndex );

    /**
     * Runs once when the class is initialized, which Java guarantees happens before any
     * constructor or static method of this class runs.
     */
    static
    {
        nativeDerivedClassInit();
    }

    static native String getClassTypeId();

    protected SoUniformShaderParameterElement( ConstructorCommand command, String dummy, Object... args )
    {
        super( command, dummy, args );
        initializeFields();
    }

    /**
     * Wraps a given native handle; the no-argument constructor reaches this with
     * CreateFromInstance and the handle from ctorImplSync, and initializeFields runs only after
     * the superclass part exists.
     */
    protected SoUniformShaderParameterElement( ConstructorCommand command, long internalHandle )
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
    protected SoUniformShaderParameterElement(  )
    {
        this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
        java.lang.Class thisClass = getClass();
        // getClass yields the subclass when a derived class is built. The index saved for that
        // class is passed in, and the value initCustomClass returns is saved back, so the index is
        // kept per Java class rather than per instance.
        ElementManager.saveClassStackIndex( thisClass, initCustomClass( getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( thisClass ), NativeTypeMap.getNativeTypeName( thisClass ), ElementManager.getSavedClassStackIndex( thisClass ) ) );
    }

    /**
     * Uses only the handles passed in, never this element's own handle, which is why it can be
     * static.
     */
    public static void add( SoState state, SoShaderParameter parameter, SoMFNode node )
    {
        ObjectManager.globalLock.lock();
        try
        {
            addImpl( ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle, ( parameter != null ) ? parameter.getNativeResourceHandle() : Inventor.ZeroHandle, ( node != null ) ? node.getNativeResourceHandle() : Inventor.ZeroHandle );
        }
        finally
        {
            ObjectManager.globalLock.unlock();
        }
    }

    /**
     * Needs an instance because its own handle goes to native code along with the state. The
     * returned handle becomes a Java object through ObjectManager.getManagedObjectFor.
     */
    public SoUniformShaderParameterElement getInstance( SoState state )
    {
        SoUniformShaderParameterElement retval = null;
        acquireLock( ObjectManager.globalLock );
        try
        {
            retval = ObjectManager.getManagedObjectFor( SoUniformShaderParameterElement.class, getInstanceImpl( getNativeResourceHandle(), ( state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle ) );
        }
        finally
        {
            releaseLock( ObjectManager.globalLock );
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
     * Reads the index straight from native code, not from the per-class value that ElementManager
     * saves in the constructor.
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
