/*
 * Wraps a native volume writer that is driven entirely through its handle. Each public method
 * takes the global lock and turns its arguments into native form: objects become their native
 * handles, with ZeroHandle for null, and vectors and boxes become their backing arrays, with null
 * for null. It then forwards the call to one native entry point and returns that int result
 * unchanged. The Java side keeps no state beyond the handle, so it does not check the order in
 * which initialize, writeTile, writeSubVolume and finish are called.
 */
package com.calnedor.ldm.converters;

import static com.calnedor.internal.ObjectManager.globalLock;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbBox3i32;
import com.calnedor.inventor.SbVec3i32;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.ldm.SoLDMTileID;
import com.calnedor.ldm.nodes.SoDataSet;

/**
 * Every operation returns the native status code as an int; nothing here turns it into an
 * exception.
 */
public class SoLDMWriter extends Inventor
{





  /**
   * Allocates the native writer and returns its handle; it is reached only through ctorImplSync,
   * so it always runs under the global lock.
   */
  private static native long ctorImpl();


  /**
   * The six initialize overloads narrow to these four natives: the parameter-object forms use
   * initializeImpl and initializeImpl1, and the thread-count forms use initializeImpl2 and
   * initializeImpl3.
   */
  private static native int initializeImpl1( long handle, String path, float[] bounds, int[] size, int dataType, long parameters );
  private static native int initializeImpl2( long handle, String path, long dataSet, int maxThreadCount, String[] image_path_array );
  private static native int initializeImpl3( long handle, String path, float[] bounds, int[] size, int dataType, int maxThreadCount, String[] image_path_array );
  private static native int initializeImpl( long handle, String path, long dataSet, long parameters );
  private static native int writeTileImpl1( long handle, long tileID, long buffer );
  private static native int writeTileImpl( long handle, int[] origin, long buffer, int threadNumber );
  private static native int finishImpl( long handle, boolean create );
  private static native int writeSubVolumeImpl( long handle, int[] textureVolumeOffset, long subVolume, boolean setResamplingRange, boolean setPoiTex );

  /**
   * Handle used only for writers this class allocated itself; releasing it deletes the native
   * object.
   */
  private static final class NativeResourceHandle extends DeletableNativeResourceHandle
  {
    private static native void deleteNativeHandleImpl( final long nativeHandle );

    public NativeResourceHandle( final Inventor owner, final long nativeHandle, final ConstructorCommand ctorCommand )
    {
      super( owner, nativeHandle, ctorCommand );
    }

    @Override
    protected void deleteNativeHandle( final long nativeHandle )
    {
      // Deletion takes the same global lock as every other native call here, so it cannot run
      // while another call uses the object.
      globalLock.lock();
      try
      {
        deleteNativeHandleImpl( nativeHandle );
      }
      finally
      {
        globalLock.unlock();
      }
    }
  }

  /**
   * Only CreateInstance, the command the public constructor passes after ctorImpl allocates a
   * fresh native object, gets the deleting handle above; any other command gets the generic handle
   * from the internal package instead.
   */
  protected AbstractNativeResourceHandle createHandleForNativeResource( final ConstructorCommand ctorCommand, final long nativeHandle )
  {
    if ( ctorCommand != ConstructorCommand.CreateInstance )
    {
      return new com.calnedor.internal.NativeResourceHandle( this, nativeHandle, ctorCommand );
    }
    else
    {
      return new NativeResourceHandle( this, nativeHandle, ctorCommand );
    }
  }

  /**
   * Static so it can run as an argument to this(...), which must be the first statement of a
   * constructor; this is how the lock is held while the native object is built.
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
  protected SoLDMWriter( ConstructorCommand ctor, long nativeHandle )
  {
    super( ctor, nativeHandle );
    initializeFields();
  }
  /**
   * Create an instance of SoLDMWriter. Calls SoLDMWriter constructor in native code.
   *
   */
  public SoLDMWriter()
  {
    this( ConstructorCommand.CreateInstance, ctorImplSync() );
  }


  /**
   * Deprecated shorthand that passes a thread count of 0 and no image path array.
   */
  @Deprecated
  public int initialize( String path, SoDataSet dataSet )
  {
    return initialize( path, dataSet, 0, (String[])null );
  }
  @Deprecated
  public int initialize( String path, SoDataSet dataSet, int threadCount )
  {
    return initialize( path, dataSet, threadCount, (String[])null );
  }
  @Deprecated
  public int initialize( String path, SoDataSet dataSet, int threadCount, String[] image_path_array )
  {
    acquireLock( globalLock );
    try
    {
      // A null dataSet is sent as ZeroHandle, and image_path_array is passed through as is,
      // possibly null.
      return initializeImpl2( this.getNativeResourceHandle(), path, (dataSet!=null)?dataSet.getNativeResourceHandle():ZeroHandle, threadCount, image_path_array );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  public int initialize( String path, SoDataSet dataSet, SoConverterParameters parameters )
  {
    acquireLock( globalLock );
    try
    {
      return initializeImpl( this.getNativeResourceHandle(), path, (dataSet!=null)?dataSet.getNativeResourceHandle():ZeroHandle, (parameters!=null)?parameters.getNativeResourceHandle():ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * Deprecated shorthand with thread count 0 and no image paths, forwarding to the six-argument
   * overload.
   */
  @Deprecated
  public int initialize( String path, SbBox3f bounds, SbVec3i32 size, SoDataSet.DataTypes dataType )
  {
    return initialize( path, bounds, size, dataType, 0, (String[])null );
  }
  @Deprecated
  public int initialize( String path, SbBox3f bounds, SbVec3i32 size, SoDataSet.DataTypes dataType, int threadCount )
  {
    return initialize( path, bounds, size, dataType, threadCount, (String[])null );
  }
  @Deprecated
  public int initialize( String path, SbBox3f bounds, SbVec3i32 size, SoDataSet.DataTypes dataType, int threadCount, String[] image_path_array )
  {
    acquireLock( globalLock );
    try
    {
      // dataType is dereferenced without a null check, so a null dataType throws
      // NullPointerException here; the finally block still releases the lock.
      return initializeImpl3( this.getNativeResourceHandle(), path, (bounds!=null)?bounds.array:null, (size!=null)?size.array:null, dataType.getValue(), threadCount, image_path_array );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  public int initialize( String path, SbBox3f bounds, SbVec3i32 size, SoDataSet.DataTypes dataType, SoConverterParameters parameters )
  {
    acquireLock( globalLock );
    try
    {
      // Same rule as above: dataType must not be null, while null bounds, size or parameters are
      // passed as null or ZeroHandle.
      return initializeImpl1( this.getNativeResourceHandle(), path, (bounds!=null)?bounds.array:null, (size!=null)?size.array:null, dataType.getValue(), (parameters!=null)?parameters.getNativeResourceHandle():ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * Writes one tile identified by a tile ID object; either argument may be null and is then sent
   * as ZeroHandle.
   */
  public int writeTile( SoLDMTileID tileID, SoBufferObject image_buffer_object )
  {
    acquireLock( globalLock );
    try
    {
      return writeTileImpl1( this.getNativeResourceHandle(), (tileID!=null)?tileID.getNativeResourceHandle():ZeroHandle, (image_buffer_object!=null)?image_buffer_object.getNativeResourceHandle():ZeroHandle );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * Same as the three-argument form with threadNumber 0.
   */
  public int writeTile( SbVec3i32 origin, SoBufferObject image_buffer_object )
  {
    return writeTile( origin, image_buffer_object, 0 );
  }
  public int writeTile( SbVec3i32 origin, SoBufferObject image_buffer_object, int threadNumber )
  {
    acquireLock( globalLock );
    try
    {
      // A null origin is sent as a null array rather than a zero vector.
      return writeTileImpl( this.getNativeResourceHandle(), (origin!=null)?origin.array:null, (image_buffer_object!=null)?image_buffer_object.getNativeResourceHandle():ZeroHandle, threadNumber );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  public int finish( boolean create )
  {
    acquireLock( globalLock );
    try
    {
      return finishImpl( this.getNativeResourceHandle(), create );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }
  /**
   * Shorthand for finish(true).
   */
  public int finish()
  {
    return finish( true );
  }
  /**
   * Both flags default to true; the three-argument overload defaults only setPoiTex to true.
   */
  public int writeSubVolume( SbBox3i32 textureVolumeOffset, SoBufferObject subVolume )
  {
    return writeSubVolume( textureVolumeOffset, subVolume, true, true );
  }
  public int writeSubVolume( SbBox3i32 textureVolumeOffset, SoBufferObject subVolume, boolean setResamplingRange )
  {
    return writeSubVolume( textureVolumeOffset, subVolume, setResamplingRange, true );
  }
  public int writeSubVolume( SbBox3i32 textureVolumeOffset, SoBufferObject subVolume, boolean setResamplingRange, boolean setPoiTex )
  {
    acquireLock( globalLock );
    try
    {
      return writeSubVolumeImpl( this.getNativeResourceHandle(), (textureVolumeOffset!=null)?textureVolumeOffset.array:null, (subVolume!=null)?subVolume.getNativeResourceHandle():ZeroHandle, setResamplingRange, setPoiTex );
    }
    finally
    {
      releaseLock( globalLock );
    }
  }

}
