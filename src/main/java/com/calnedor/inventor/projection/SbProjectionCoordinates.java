/*
 * Wraps a native projection-coordinates object, building it empty, from an SoProjection node, or
 * as a copy of another instance. Its handle is passed to native calls that tie it to a projection
 * and node, fill and cache coordinates, and expose them either as SbVec3f arrays or as a direct
 * FloatBuffer. Unlike SbProjection, none of these calls takes ObjectManager.globalLock. Handles
 * made with CreateInstance get the nested handle class, which frees the native object under the
 * global lock.
 */
package com.calnedor.inventor.projection;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

public class SbProjectionCoordinates extends Inventor
{
private static final class NativeResourceHandle extends DeletableNativeResourceHandle {

public NativeResourceHandle(Inventor owner, long handle, ConstructorCommand command) {
super(owner, handle, command);
}

@Override
protected void deleteNativeHandle(long handle) {
com.calnedor.internal.ObjectManager.globalLock.lock();
try {
deleteNativeHandleImpl(handle);
} finally {
com.calnedor.internal.ObjectManager.globalLock.unlock();
}
}

static private native void deleteNativeHandleImpl(long handle);
}

	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		if( command != ConstructorCommand.CreateInstance ) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			return new NativeResourceHandle(this, handle, command);
		}
	}


	protected SbProjectionCoordinates(ConstructorCommand command, long handleInput)
	{
		super(command, handleInput);
		initializeFields();
	}



/**
 * Builds a fresh native object with the no-argument constructor, then copies the source's state
 * into it natively. A null source throws NullPointerException inside setValue.
 */
public SbProjectionCoordinates (SbProjectionCoordinates that)
{
    this();
    this.setValue(that);
}


public void setValue(SbProjectionCoordinates coords){
	setValueImpl(this.getNativeResourceHandle(), coords.getNativeResourceHandle());
}

static private native void setValueImpl(long handle, long coords);





static private native long ctorImpl(long projectionNode);



	public SbProjectionCoordinates(com.calnedor.inventor.nodes.SoProjection projectionNode)
	{
	// A null node goes to native code as ZeroHandle.
	this(ConstructorCommand.CreateInstance,ctorImpl((null!=(projectionNode)?projectionNode.getNativeResourceHandle():ZeroHandle)));

	}





public void resetCache(com.calnedor.inventor.nodes.SoNode node)
{
	resetCacheImpl(this.getNativeResourceHandle(), (null!=(node)?node.getNativeResourceHandle():ZeroHandle));
}

static private native void resetCacheImpl(long handle, long node);





/**
 * Creates n new Java-owned instances first, then passes their handles so native code fills each
 * one from the memory at baseHandle. For example, n = 3 builds three objects and hands a
 * three-element handle array to toArrayImpl. Because n is narrowed to int, a negative value makes
 * the allocation throw NegativeArraySizeException.
 */
public static SbProjectionCoordinates[] toArray(long baseHandle, long n)
{
	SbProjectionCoordinates[] arr = new SbProjectionCoordinates[(int)n];
	long[] handles = new long[(int)n];
	for(int i=0;i < n; i++) {
	  arr[i] = new SbProjectionCoordinates();
	  handles[i] = arr[i].getNativeResourceHandle();
	}
	toArrayImpl(baseHandle, handles);
	return arr;
}

static private native void toArrayImpl(long baseHandle, long[] handles);





public SbProjectionCoordinates()
	{
	this(ConstructorCommand.CreateInstance,ctorImpl1());

	}

static private native long ctorImpl1();



/**
 * Native code returns a pointer to its coordinate storage, which SbVec3f.toArray turns into Java
 * vectors.
 */
public SbVec3f[] getCoordinates()
{

	return SbVec3f.toArray(getCoordinatesImpl(this.getNativeResourceHandle()), 0);
}

static private native long getCoordinatesImpl(long handle);





public void initCoordinates(com.calnedor.inventor.nodes.SoNode node,int count)
{
	initCoordinatesImpl(this.getNativeResourceHandle(), (null!=(node)?node.getNativeResourceHandle():ZeroHandle),count);
}

static private native void initCoordinatesImpl(long handle, long node,int count);





public boolean cacheIsValid(com.calnedor.inventor.nodes.SoNode node)
{
	return cacheIsValidImpl(this.getNativeResourceHandle(), (null!=(node)?node.getNativeResourceHandle():ZeroHandle));
}

static private native boolean cacheIsValidImpl(long handle, long node);





public void setProjection(com.calnedor.inventor.nodes.SoProjection projection)
{
	setProjectionImpl(this.getNativeResourceHandle(), (null!=(projection)?projection.getNativeResourceHandle():ZeroHandle));
}

static private native void setProjectionImpl(long handle, long projection);


/**
 * The buffer comes from native code as a plain Object and is cast to ByteBuffer. asFloatBuffer
 * gives a view over the same bytes at four per float, so a 12-byte buffer reads as three floats,
 * and changes made on either side are seen by both.
 */
public java.nio.FloatBuffer getDirectCoordinates() {
  java.nio.ByteBuffer bbuf = null;
  bbuf = (java.nio.ByteBuffer) getDirectCoordinatesImpl(this.getNativeResourceHandle());
  // the native buffer must be read in the platform byte order
  if( bbuf.order() != java.nio.ByteOrder.nativeOrder() ) {
    bbuf = bbuf.order(java.nio.ByteOrder.nativeOrder());
  }
  return bbuf.asFloatBuffer();
}

static private native Object getDirectCoordinatesImpl(long handle);



}
