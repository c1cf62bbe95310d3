/*
 * Exposes a native projection object to Java, with every operation forwarded through its handle to
 * a static native method. Public constructors create the native object under
 * ObjectManager.globalLock and pass its handle with CreateInstance, and
 * createHandleForNativeResource uses that command to decide whether this class's own deleting
 * handle wraps it. Instance methods hold the same global lock around each native call. Results
 * come back through small Java arrays or vector buffers that native code fills in place, and a
 * boolean return tells whether the result is valid.
 */
package com.calnedor.inventor.projection;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbVec3f;

public class SbProjection extends Inventor
{
/**
 * Handle for objects this class creates itself: deleting it frees the native object through
 * deleteNativeHandleImpl while the global lock is held, so the release cannot interleave with any
 * other locked native call.
 */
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

	/**
	 * Only CreateInstance gets the nested deleting handle, so this class's native delete is
	 * reached only for objects built by its own constructors. Any other command wraps the handle
	 * in the plain internal NativeResourceHandle instead.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(ConstructorCommand command, long handle) {
		if( command != ConstructorCommand.CreateInstance ) {
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		} else {
			return new NativeResourceHandle(this, handle, command);
		}
	}


	protected SbProjection(ConstructorCommand command, long handleInput)
	{
		super(command, handleInput);
		initializeFields();
	}





public void exit()
{
	// Every native call in this class runs between acquireLock and releaseLock on the global lock,
	// and the finally block releases the lock even when the native call throws.
	acquireLock(ObjectManager.globalLock);
	try {
		 exitImpl(this.getNativeResourceHandle());
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void exitImpl(long handle);





/**
 * Returns a new vector on each call, written by native code directly into its backing float array
 * while the lock is held, so callers never share the result.
 */
public SbVec3f inverse()
{
	SbVec3f localVal = new SbVec3f();
	acquireLock(ObjectManager.globalLock);
	try {
		 inverseImpl(this.getNativeResourceHandle(), localVal == null ? null : localVal.array);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	return localVal;
}

static private native void inverseImpl(long handle, float[] val);





public void init()
{
	acquireLock(ObjectManager.globalLock);
	try {
		 initImpl(this.getNativeResourceHandle());
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void initImpl(long handle);

/**
 * A null node is passed as ZeroHandle, and only the node's native handle crosses into native code.
 */
private static long ctorImpl1Sync(com.calnedor.inventor.nodes.SoProjection projection) {
ObjectManager.globalLock.lock();
try {
return ctorImpl1((null!=(projection)?projection.getNativeResourceHandle():ZeroHandle));
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl1(long projection);




public SbProjection(com.calnedor.inventor.nodes.SoProjection projection)
	{
		this(ConstructorCommand.CreateInstance,ctorImpl1Sync(projection));

	}

/**
 * Builds from another SbProjection in the same way: only its native handle is passed, again
 * ZeroHandle when it is null.
 */
private static long ctorImpl2Sync(com.calnedor.inventor.projection.SbProjection projection) {
ObjectManager.globalLock.lock();
try {
return ctorImpl2((null!=(projection)?projection.getNativeResourceHandle():ZeroHandle));
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl2(long projection);



public SbProjection(com.calnedor.inventor.projection.SbProjection projection)
	{
		this(ConstructorCommand.CreateInstance,ctorImpl2Sync(projection));

	}

private static long ctorImplSync() {
ObjectManager.globalLock.lock();
try {
return ctorImpl();
} finally {
ObjectManager.globalLock.unlock();
}
}


static private native long ctorImpl();



public SbProjection()
	{
		this(ConstructorCommand.CreateInstance,ctorImplSync());

	}





/**
 * The native call reports success as a boolean. On false the partly filled box is discarded and
 * null is returned, so callers must check for null.
 */
public SbBox3f getProjectedBoundingBox()
{
	SbBox3f localVal = new SbBox3f();
	boolean localRet = false;
	acquireLock(ObjectManager.globalLock);
	try {
		localRet = getProjectedBoundingBoxImpl(this.getNativeResourceHandle(), localVal == null ? null : localVal.array);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	if( localRet ) {
		return localVal;
	}
	return null;
}

static private native boolean getProjectedBoundingBoxImpl(long handle, float[] val);





/**
 * The float overload goes to setParameterImpl1 and the String overload below goes to
 * setParameterImpl. The index is passed on without any check in Java.
 */
public void setParameter(int index, float value)
{
	acquireLock(ObjectManager.globalLock);
	try {
		 setParameterImpl1(this.getNativeResourceHandle(), index, value);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void setParameterImpl1(long handle, int index, float value);





public int getNumFloatParameters()
{
	int localVal = 0;
	acquireLock(ObjectManager.globalLock);
	try {
		localVal = getNumFloatParametersImpl(this.getNativeResourceHandle());
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	return localVal;
}

static private native int getNumFloatParametersImpl(long handle);





public int getNumStringParameters()
{
	int localVal = 0;
	acquireLock(ObjectManager.globalLock);
	try {
		localVal = getNumStringParametersImpl(this.getNativeResourceHandle());
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	return localVal;
}

static private native int getNumStringParametersImpl(long handle);





public void setNumStringParameters(int num)
{
	acquireLock(ObjectManager.globalLock);
	try {
		 setNumStringParametersImpl(this.getNativeResourceHandle(), num);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void setNumStringParametersImpl(long handle, int num);





public void setNumFloatParameters(int num)
{
	acquireLock(ObjectManager.globalLock);
	try {
		 setNumFloatParametersImpl(this.getNativeResourceHandle(), num);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void setNumFloatParametersImpl(long handle, int num);





public void setParameter(int index, String value)
{
	acquireLock(ObjectManager.globalLock);
	try {
		 setParameterImpl(this.getNativeResourceHandle(), index, value);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native void setParameterImpl(long handle, int index, String value);





public SbVec3f project()
{
	SbVec3f localVal = new SbVec3f();
	acquireLock(ObjectManager.globalLock);
	try {
		 projectImpl(this.getNativeResourceHandle(), localVal == null ? null : localVal.array);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	return localVal;
}

static private native void projectImpl(long handle, float[] val);





/**
 * Reads through a one-element array used as an out parameter. When native code reports failure the
 * method throws IllegalArgumentException, unlike getStringParameter, which returns null in the
 * same case.
 */
public float getFloatParameter(int index)
{
	float[] value = new float[1];
	boolean localRet = false;
	acquireLock(ObjectManager.globalLock);
	try {
		localRet = getFloatParameterImpl(this.getNativeResourceHandle(), index, value);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	if( localRet ) {
		return value[0];
	} else {
		throw new IllegalArgumentException();
	}
}

static private native boolean getFloatParameterImpl(long handle, int index, float[] value);





/**
 * Uses the same out-parameter scheme with a one-element String array, but a false result yields
 * null instead of an exception.
 */
public String getStringParameter(int index)
{
	String[] value = new String[1];
	boolean localRet = false;
	acquireLock(ObjectManager.globalLock);
	try {
		localRet = getStringParameterImpl(this.getNativeResourceHandle(), index, value);
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
	if( localRet ) {
		return value[0];
	}
	return null;
}

static private native boolean getStringParameterImpl(long handle, int index, String[] value);





/**
 * Native code returns a raw node handle, which ObjectManager.getManagedObjectFor maps to the Java
 * SoProjection object. The lookup runs inside the same locked section as the native call.
 */
public com.calnedor.inventor.nodes.SoProjection getProjectionNode()
{
	acquireLock(ObjectManager.globalLock);
	try {
		return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoProjection.class, Long.valueOf(getProjectionNodeImpl(this.getNativeResourceHandle())));
	} finally {
		releaseLock(ObjectManager.globalLock);
	}
}

static private native long getProjectionNodeImpl(long handle);



}
