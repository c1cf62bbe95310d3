/*
 * Exposes a native mesh simplifier to Java through a set of forwarding methods. Each method passes
 * the object's native handle to a static native function: beginShape, the vertex, normal, color
 * and data setters, endShape, simplify, clear and the verbosity calls. Every forward holds the
 * global lock through acquireLock and releases it in a finally block, so an exception inside the
 * call still unlocks. simplify turns the returned native handle into a managed SoNode through
 * ObjectManager. The nested handle class frees the native object, under the same global lock, for
 * instances created with CreateInstance.
 */
package com.calnedor.inventor.simplifier;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;

public class SoSimplifier extends com.calnedor.inventor.Inventor
{
	/**
	 * These deprecated int constants hold the same values as the ShapeTypes constants, because
	 * they are read from the same native getters when the class initializes.
	 */
	@Deprecated
	public static final int TRIANGLES = ShapeTypes.getTRIANGLES();
	@Deprecated
	public static final int TRIANGLE_STRIP = ShapeTypes.getTRIANGLESTRIP();
	@Deprecated
	public static final int TRIANGLE_FAN = ShapeTypes.getTRIANGLEFAN();
	
	private static native void setVertexImpl(long nativeHandle, float[] vertex);
	private static native long simplifyImpl(long nativeHandle, float param1);
	private static native void setColorImpl(long nativeHandle, long color);
	private static native void setDataImpl(long nativeHandle, int param1, float[] param2);
	private static native void setNormalImpl(long nativeHandle, float[] normal);
	private static native void endShapeImpl(long nativeHandle);
	private static native void setVerbosityImpl(long nativeHandle, boolean verbose);
	private static native boolean getVerbosityImpl(long nativeHandle);
	
	
	private static native int getNumTrianglesImpl(long nativeHandle);
	
	private static native void clearImpl(long nativeHandle);
	
	private static native void beginShapeImpl(long nativeHandle, int shapeType);
	
	/**
	 * Each constant's integer comes from a native getter when the enum initializes. beginShape
	 * sends that integer to native code, and valueOf(int) maps an integer back to its constant.
	 */
	public static enum ShapeTypes implements IntegerValuedEnum
	{
		TRIANGLES(getTRIANGLES()),
		
		TRIANGLE_STRIP(getTRIANGLESTRIP()),
		
		TRIANGLE_FAN(getTRIANGLEFAN());
		
		private static native int getTRIANGLES();
		private static native int getTRIANGLESTRIP();
		private static native int getTRIANGLEFAN();
		private int value;
		private ShapeTypes(int val) {this.value = val;}
		@Deprecated
		public static ShapeTypes fromValue(int val) {return valueOf(val);}
		/**
		 * The reverse lookup is delegated to IntegerValuedEnumHelper, so what an unknown integer
		 * yields depends on that helper. fromValue is only a deprecated alias for this method.
		 */
		public static ShapeTypes valueOf(int val) {return IntegerValuedEnumHelper.fromIntValue(ShapeTypes.class, val);}
		public int getValue() { return value; }
	}
	
	
	/**
	 * Only CreateInstance gets the nested handle whose deleteNativeHandle frees the native object.
	 * Any other command gets the generic internal NativeResourceHandle instead.
	 */
	protected com.calnedor.internal.AbstractNativeResourceHandle createHandleForNativeResource(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
	{
		if ((command != com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance))
		{
			return new com.calnedor.internal.NativeResourceHandle(this, handle, command);
		}	
		else {
			return new NativeResourceHandle(this, handle, command);
		}
	}
	
	
	/**
	 * Wraps an existing native handle under the given command. initializeFields runs only after
	 * super has stored the handle.
	 */
	protected SoSimplifier(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
	
	
	public void beginShape(ShapeTypes shapeType)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// A null shapeType throws NullPointerException here, inside the try, so the finally
			// block still releases the lock.
			beginShapeImpl(getNativeResourceHandle(), shapeType.getValue());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void setVerbosity(boolean verbose)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			setVerbosityImpl(getNativeResourceHandle(), verbose);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void setColor(long color)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			setColorImpl(getNativeResourceHandle(), color);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public boolean getVerbosity()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getVerbosityImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public int getNumTriangles()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumTrianglesImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public com.calnedor.inventor.nodes.SoNode simplify(float param0)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// The float is passed to native unchanged. The returned native handle is wrapped, or
			// looked up, as an SoNode by ObjectManager.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.nodes.SoNode.class, simplifyImpl(getNativeResourceHandle(), param0));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void setNormal(com.calnedor.inventor.SbVec3f normal)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// A null vector sends null to native code; otherwise the vector's own array field is
			// passed, not a new array.
			setNormalImpl(getNativeResourceHandle(), normal != null ? normal.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void setData(int param0, float[] param1)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// Both arguments go to native code as given, including a null array, with no length
			// check in Java.
			setDataImpl(getNativeResourceHandle(), param0, param1);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void endShape()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			endShapeImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void clear()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			clearImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public void setVertex(com.calnedor.inventor.SbVec3f vertex)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			setVertexImpl(getNativeResourceHandle(), vertex != null ? vertex.array : null);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	
	
	
	/**
	 * Used only for CreateInstance objects. It locks the global lock directly because it is not an
	 * Inventor and has no acquireLock helper.
	 */
	private static final class NativeResourceHandle extends com.calnedor.internal.DeletableNativeResourceHandle
	{
		private static native void deleteNativeHandleImpl(long nativeHandle);
		
		public NativeResourceHandle(com.calnedor.inventor.Inventor managed, long nativeHandle, com.calnedor.inventor.Inventor.ConstructorCommand command)
		{
			super(managed, nativeHandle, command);
		}
		
		protected void deleteNativeHandle(long nativeHandle)
		{
			//Acquire the global lock
			ObjectManager.globalLock.lock();
			//delete the native handle
			try {
				deleteNativeHandleImpl(nativeHandle);
			}
			finally {
				//Release the global lock
				ObjectManager.globalLock.unlock();
			}
		}
	}
	
}
