/*
 * Java peer of a native traversal-state element that holds the current data compositor. The static
 * get, getDefault and set methods read and write that compositor in a given state under the global
 * lock. Any native compositor handle they receive is mapped back to a Java object through
 * ObjectManager.getManagedObjectFor. The instance methods setElt and init serve the element
 * machinery on the native side.
 */
package com.calnedor.ldm.elements;

import static com.calnedor.internal.ObjectManager.globalLock;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoDataCompositor;

public class SoDataCompositorElement extends SoReplacedElement
{
  /**
   * Runs once when the class is loaded, so native class setup is in place before any constructor
   * or static method here can run.
   */
  static
  {
    nativeDerivedClassInit();
  }

  private static native void setEltImpl( long nativeHandle, long compositor );
  private static native long ctorImpl();
  private static native int getClassStackIndexImpl();
  private static native void getImpl( long state, long[] outCompositor );
  private static native void getDefaultImpl( long[] outCompositor );
  private static native void setImpl( long state, long node, long compositor );


  private static native void nativeDerivedClassInit();
  private static native int initCustomClass( long nativeHandle, Inventor instance, boolean isCustomClass, String parentTypeId, int priorClassIndex );
  private static long ctorImplSync()
  {
    globalLock.lock();
    try
    {
      return ctorImpl();
    }
    finally
    {
      globalLock.unlock();
    }
  }
  // Constructor used when an instance is getting allocated and the command to initialize
  // the Inventor resource is to be based on the same command for the parent allocated
  // instance.
  protected SoDataCompositorElement( ConstructorCommand ctor, long nativeHandle )
  {
    super( ctor, nativeHandle );
    initializeFields();
  }

  protected SoDataCompositorElement( ConstructorCommand ctorCmd, String nativeTypeName, Object... constructorArgs )
  {
    super( ctorCmd, nativeTypeName, constructorArgs );
    initializeFields();
  }

  static native String getClassTypeId();

  /**
   * For subclasses: it allocates the native element, then initCustomClass binds this Java instance
   * to it. The call passes whether the class is custom, its native type name and the stack index
   * saved earlier for this class. The index returned is saved per class, so the next instance of
   * the same subclass passes that value back.
   */
  protected SoDataCompositorElement()
  {
    this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
    Class<?> clazz = this.getClass();
    ElementManager.saveClassStackIndex( clazz, initCustomClass( this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( clazz ), NativeTypeMap.getNativeTypeName( clazz ), ElementManager.getSavedClassStackIndex( clazz ) ) );
  }

  protected void setElt( SoDataCompositor compositor )
  {
    acquireLock( globalLock );
    try
    {
      // A null compositor is sent as ZeroHandle.
      setEltImpl( this.getNativeResourceHandle(), ( compositor != null )? compositor.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  @Override
  protected void init( SoState state )
  {
    acquireLock( globalLock );
    try
    {
      initImpl( this.getNativeResourceHandle(), ( state != null )? state.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  private static native void initImpl( long nativeHandle, long state );

  /**
   * The native call writes the compositor handle into a one-element array; that handle is turned
   * into a Java object after the lock is released.
   */
  public static SoDataCompositor get( SoState state )
  {
    long[] outReturnValues = new long[1];
    globalLock.lock();
    try
    {
      getImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, outReturnValues );
    }
    finally
    {
      globalLock.unlock();
    }
    return ObjectManager.getManagedObjectFor( SoDataCompositor.class, outReturnValues[ 0 ] );

  }

  /**
   * Same out-array pattern as get, but it reads the default compositor instead of one from a
   * state.
   */
  public static SoDataCompositor getDefault()
  {
    long[] outReturnValues = new long[1];
    globalLock.lock();
    try
    {
      getDefaultImpl( outReturnValues );
    }
    finally
    {
      globalLock.unlock();
    }
    return ObjectManager.getManagedObjectFor( SoDataCompositor.class, outReturnValues[ 0 ] );

  }


  /**
   * Deprecated; it returns the native stack index for this element class, read under the global
   * lock.
   */
  @Deprecated
  public static int getClassStackIndex()
  {
    globalLock.lock();
    try
    {
      return getClassStackIndexImpl();
    }
    finally
    {
      globalLock.unlock();
    }


  }
  /**
   * Each null argument is sent as ZeroHandle, so passing no node or no compositor still reaches
   * the native setter.
   */
  public static void set( SoState state, SoNode node, SoDataCompositor compositor )
  {
    globalLock.lock();
    try
    {
      setImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( node != null )? node.getNativeResourceHandle() : ZeroHandle, ( compositor != null )? compositor.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      globalLock.unlock();
    }


  }

}
