/*
 * Java peer of a native accumulated traversal-state element that holds data range nodes. The
 * static set, get and getDefault methods read and write the range in a state under the global
 * lock. Any native handle they get back is mapped to a Java SoDataRange through ObjectManager. The
 * instance methods init, push, matches and copyMatchInfo override the element contract and
 * delegate to the native element. A second get form takes an extra short selector and returns the
 * range for that value.
 */
package com.calnedor.ldm.elements;

import static com.calnedor.internal.ObjectManager.globalLock;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.nodes.SoDataRange;

public class SoDataRangeElement extends SoAccumulatedElement
{
  /**
   * Runs once at class load so native class registration precedes any use of this element.
   */
  static
  {
    nativeDerivedClassInit();
  }

  private static native void setEltImpl( long nativeHandle, long range );
  private static native void getDefaultImpl( long[] outRange );
  private static native long getImpl1( long state, short vp );
  private static native long ctorImpl();
  private static native int getClassStackIndexImpl();
  private static native void getImpl( long state, long[] outReturnValues );
  private static native boolean matchesImpl( long nativeHandle, long element );
  private static native long copyMatchInfoImpl( long nativeHandle );
  private static native void setImpl( long state, long node, long range );


  private static native void nativeDerivedClassInit();
  private static native int initCustomClass( long nativeHandle, Inventor instance, boolean isCustomClass, String parentTypeId, int priorClassIndex );
  /**
   * Static so the native object can be created under the lock while still being an argument to
   * this(...).
   */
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
  protected SoDataRangeElement( ConstructorCommand ctor, long nativeHandle )
  {
    super( ctor, nativeHandle );
    initializeFields();
  }

  protected SoDataRangeElement( ConstructorCommand ctorCmd, String nativeTypeName, Object... constructorArgs )
  {
    super( ctorCmd, nativeTypeName, constructorArgs );
    initializeFields();
  }

  static native String getClassTypeId();

  /**
   * For subclasses: it creates the native element, registers this instance through initCustomClass
   * and stores the returned stack index per class. That stored index is passed back as
   * priorClassIndex for the next instance of the same class.
   */
  protected SoDataRangeElement()
  {
    this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
    Class<?> clazz = this.getClass();
    ElementManager.saveClassStackIndex( clazz, initCustomClass( this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( clazz ), NativeTypeMap.getNativeTypeName( clazz ), ElementManager.getSavedClassStackIndex( clazz ) ) );
  }

  protected void setElt( SoDataRange range )
  {
    acquireLock( globalLock );
    try
    {
      // A null range is sent as ZeroHandle.
      setEltImpl( this.getNativeResourceHandle(), ( range != null )? range.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  public static void set( SoState state, SoNode node, SoDataRange range )
  {
    globalLock.lock();
    try
    {
      // Null state, node or range each become ZeroHandle before the native call.
      setImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( node != null )? node.getNativeResourceHandle() : ZeroHandle, ( range != null )? range.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      globalLock.unlock();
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
   * Delegates the push step of the element stack to the native element for the given state.
   */
  @Override
  public void push( SoState state )
  {
    acquireLock( globalLock );
    try
    {
      pushImpl( this.getNativeResourceHandle(), ( state != null )? state.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  private static native void pushImpl( long nativeHandle, long state );
  /**
   * Compares this element with another on the native side; a null element is sent as ZeroHandle
   * rather than rejected.
   */
  @Override
  protected boolean matches( SoElement element )
  {
    acquireLock( globalLock );
    try
    {
      return matchesImpl( this.getNativeResourceHandle(), ( element != null )? element.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  @Override
  protected SoElement copyMatchInfo()
  {
    acquireLock( globalLock );
    try
    {
      // The native copy's handle is wrapped while the lock is still held, unlike get and
      // getDefault, which wrap after unlocking.
      return ObjectManager.getManagedObjectFor( SoElement.class, copyMatchInfoImpl( this.getNativeResourceHandle() ) );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * The native call fills a one-element array with the range handle; the Java object is looked up
   * after the lock is released.
   */
  public static SoDataRange get( SoState state )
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
    return ObjectManager.getManagedObjectFor( SoDataRange.class, outReturnValues[ 0 ] );

  }

  /**
   * Deprecated; it reads the native stack index of this element class.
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
   * Returns the default range object using the same out-array pattern as get.
   */
  public static SoDataRange getDefault()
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
    return ObjectManager.getManagedObjectFor( SoDataRange.class, outReturnValues[ 0 ] );

  }

  /**
   * Unlike get(state), the native call returns the handle directly, and the wrapper lookup runs
   * inside the locked block.
   */
  public static SoDataRange get( SoState state, short vp )
  {
    globalLock.lock();
    try
    {
      return ObjectManager.getManagedObjectFor( SoDataRange.class, getImpl1( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, vp ) );

    }
    finally
    {
      globalLock.unlock();
    }


  }

}
