/*
 * Java peer of a native traversal-state element that holds the current data set, optionally with a
 * matrix. Static set overloads store a data set, with or without a matrix, into a state. The
 * static getters read back the data set or the tile manager attached to that state. Native handles
 * from the getters are mapped to Java objects through ObjectManager after the lock is released.
 * Instance methods setElt, init, push, matches and copyMatchInfo delegate the element contract to
 * the native element.
 */
package com.calnedor.ldm.elements;

import static com.calnedor.internal.ObjectManager.globalLock;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.ldm.SoLDMTileManager;
import com.calnedor.ldm.nodes.SoDataSet;

public class SoDataSetElement extends SoReplacedElement
{
  /**
   * Runs once at class load so the native derived class is set up before any instance or static
   * call.
   */
  static
  {
    nativeDerivedClassInit();
  }

  private SoState m_state_setElt;
  private static native void nativeDerivedClassInit();
  private static native int initCustomClass( long nativeHandle, Inventor instance, boolean isCustomClass, String parentTypeId, int priorClassIndex );
  /**
   * Static so it can run as the argument to this(...) while holding the global lock around native
   * allocation.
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
  protected SoDataSetElement( ConstructorCommand ctor, long nativeHandle )
  {
    super( ctor, nativeHandle );
    initializeFields();
  }

  protected SoDataSetElement( ConstructorCommand ctorCmd, String nativeTypeName, Object... constructorArgs )
  {
    super( ctorCmd, nativeTypeName, constructorArgs );
    initializeFields();
  }

  static native String getClassTypeId();

  /**
   * For subclasses: it allocates the native element and binds this instance via initCustomClass.
   * The stack index it returns is saved per class and passed back as priorClassIndex when the same
   * class is constructed again.
   */
  protected SoDataSetElement()
  {
    this( ConstructorCommand.CreateFromInstance, ctorImplSync() );
    Class<?> clazz = this.getClass();
    ElementManager.saveClassStackIndex( clazz, initCustomClass( this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass( clazz ), NativeTypeMap.getNativeTypeName( clazz ), ElementManager.getSavedClassStackIndex( clazz ) ) );
  }

  /**
   * The state is recorded in m_state_setElt before the lock is taken; null state or data set are
   * sent as ZeroHandle.
   */
  protected void setElt( SoState state, SoDataSet dataSet )
  {
    m_state_setElt = state;
    acquireLock( globalLock );
    try
    {
      setEltImpl( this.getNativeResourceHandle(), ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( dataSet != null )? dataSet.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * Same as the two-argument form, but the matrix goes to the native side as its backing array, or
   * null when no matrix is given.
   */
  protected void setElt( SoState state, SoDataSet dataSet, SbMatrix matrix )
  {
    m_state_setElt = state;
    acquireLock( globalLock );
    try
    {
      setEltImpl1( this.getNativeResourceHandle(), ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( dataSet != null )? dataSet.getNativeResourceHandle() : ZeroHandle, ( matrix != null )? matrix.array : null );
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
  /**
   * Compares this element with another one natively; a null element becomes ZeroHandle.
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
      // The native copy is wrapped while the lock is still held.
      return ObjectManager.getManagedObjectFor( SoElement.class, copyMatchInfoImpl( this.getNativeResourceHandle() ) );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  private static native long ctorImpl();
  private static native void getTileManagerImpl( long state, long[] outTileManager );
  private static native void setEltImpl1( long nativeHandle, long state, long dataSet, float[] matrix );
  private static native void setImpl( long state, long node, long dataSet );
  private static native void setEltImpl( long nativeHandle, long state, long dataSet );
  private static native void getDataSetImpl( long state, long[] outDataSet );
  private static native void setImpl1( long state, long node, long dataSet, float[] matrix );
  private static native void initImpl( long nativeHandle, long state );
  private static native int getClassStackIndexImpl();
  private static native boolean matchesImpl( long nativeHandle, long element );
  private static native long copyMatchInfoImpl( long nativeHandle );
  private static native void pushImpl( long nativeHandle, long state );
  /**
   * The native call writes the data set handle into a one-element array, which is resolved to a
   * Java object after unlocking.
   */
  public static SoDataSet getDataSet( SoState state )
  {
    long[] outReturnValues = new long[1];
    globalLock.lock();
    try
    {
      getDataSetImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, outReturnValues );
    }
    finally
    {
      globalLock.unlock();
    }
    return ObjectManager.getManagedObjectFor( SoDataSet.class, outReturnValues[ 0 ] );

  }

  /**
   * Reads the tile manager attached to the state with the same out-array pattern as getDataSet.
   */
  public static SoLDMTileManager getTileManager( SoState state )
  {
    long[] outReturnValues = new long[1];
    globalLock.lock();
    try
    {
      getTileManagerImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, outReturnValues );
    }
    finally
    {
      globalLock.unlock();
    }
    return ObjectManager.getManagedObjectFor( SoLDMTileManager.class, outReturnValues[ 0 ] );

  }

  /**
   * Deprecated; it reads the native stack index for this element class under the global lock.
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
   * Null state, node or data set are each sent as ZeroHandle.
   */
  public static void set( SoState state, SoNode node, SoDataSet dataSet )
  {
    globalLock.lock();
    try
    {
      setImpl( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( node != null )? node.getNativeResourceHandle() : ZeroHandle, ( dataSet != null )? dataSet.getNativeResourceHandle() : ZeroHandle );
    }
    finally
    {
      globalLock.unlock();
    }


  }
  /**
   * Like the three-argument set, but the matrix goes to the native side as its array, or null when
   * absent.
   */
  public static void set( SoState state, SoNode node, SoDataSet dataSet, SbMatrix matrix )
  {
    globalLock.lock();
    try
    {
      setImpl1( ( state != null )? state.getNativeResourceHandle() : ZeroHandle, ( node != null )? node.getNativeResourceHandle() : ZeroHandle, ( dataSet != null )? dataSet.getNativeResourceHandle() : ZeroHandle, ( matrix != null )? matrix.array : null );
    }
    finally
    {
      globalLock.unlock();
    }


  }

}
