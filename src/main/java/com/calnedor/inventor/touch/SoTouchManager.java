/*
 * Wraps a native touch manager. It creates the native object, optionally from a scene manager, and
 * forwards settings such as threshold, maximum finger count and touch screen availability. It
 * turns finger ids, positions and times into native touch events, and it adds and removes gesture
 * recognizers. Each call passes this object's handle to a static native function while the global
 * lock is held. The calls that return handle arrays release the lock before wrapping each handle
 * through ObjectManager. Recognizers passed to addRecognizer are also kept in a Java list until
 * removeRecognizer is called with them.
 */
package com.calnedor.inventor.touch;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.util.Vector;

public class SoTouchManager extends com.calnedor.inventor.Inventor
{
	private static native void addRecognizerImpl(long nativeHandle, long recognizerHandle);
	/**
	 * Vector.add appends on every call, so adding the same recognizer twice stores it twice.
	 * Vector.remove(Object) then drops only the first entry that is equal to it.
	 */
	private Vector<com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer> m_recognizerReferences = new Vector<com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer>();
	
	private static native void removeRecognizerImpl(long nativeHandle, long recognizerHandle);
	
	public void addRecognizer(com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer recognizer)
	{
		//Keep a Java reference so the recognizer is not collected while registered
		if (recognizer != null)
		{
			m_recognizerReferences.add(recognizer);
		}
		// Unlike most methods here, this locks globalLock directly rather than through
		// acquireLock. A null recognizer is still forwarded to native code, as ZeroHandle.
		ObjectManager.globalLock.lock();
		try {
			addRecognizerImpl(getNativeResourceHandle(), recognizer != null ? recognizer.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	public void removeRecognizer(com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer recognizer)
	{
		// This runs even for null or never-added recognizers, where Vector.remove simply returns
		// false; the native call still follows, with ZeroHandle for null.
		m_recognizerReferences.remove(recognizer);
		ObjectManager.globalLock.lock();
		try {
			removeRecognizerImpl(getNativeResourceHandle(), recognizer != null ? recognizer.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static native long[] getTouchMoveEventImpl(long nativeHandle, long fingerId, float[] position, long timeHandle);
	private static native void setThresholdImpl(long nativeHandle, float threshold);
	private static native long[] getTouchUpEventImpl(long nativeHandle, long fingerId, float[] position, long timeHandle);
	private static native int getMaxSimultaneousFingersImpl(long nativeHandle);
	private static native long ctorImpl1(long sceneManagerHandle);
	private static native void setMaxSimultaneousFingersImpl(long nativeHandle, int maxFingers);
	private static native long[] getRecognizerListImpl(long nativeHandle);
	private static native void removeDefaultRecognizersImpl(long nativeHandle);
	private static native void addDefaultRecognizersImpl(long nativeHandle);
	private static native float getThresholdImpl(long nativeHandle);
	private static native long[] getTouchDownEventImpl(long nativeHandle, long fingerId, float[] position, long timeHandle);
	private static native boolean isTouchScreenAvailableImpl(long nativeHandle);
	private static native long getEventByIdImpl(long nativeHandle, long id);
	
	private static native long updateAndProcessTouchEventImpl(long nativeHandle, long fingerId, int state, float[] position, long timeHandle);
	private static native void setTouchScreenAvailabilityImpl(long nativeHandle, boolean available);
	
	
	private static native long ctorImpl();
	/**
	 * Static, and it locks the global lock directly, because it runs as an argument to this(...)
	 * before the object exists.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * A null scene manager is sent to the native constructor as ZeroHandle rather than rejected.
	 */
	private static long ctorImpl1Sync(com.calnedor.inventor.SoSceneManager sceneManager) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(sceneManager != null ? sceneManager.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	
	private static native int getFingerNumberImpl(long nativeHandle);
	private static native long[] getAllFingerIdsImpl(long nativeHandle);
	private static native long getEventbyIndexImpl(long nativeHandle, int index);
	
	
	
	
	
	/**
	 * Only CreateInstance gets the nested handle that deletes the native object; other commands
	 * get the generic internal handle.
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
	 * Wraps an existing native handle under the given command. initializeFields runs after super
	 * has stored it.
	 */
	protected SoTouchManager(com.calnedor.inventor.Inventor.ConstructorCommand command, long handle)
	{
		super(command, handle);
		initializeFields();
	}
	
	
	@Deprecated
	public com.calnedor.inventor.touch.events.SoTouchEvent updateAndProcessTouchEvent(long fingerId, com.calnedor.inventor.touch.events.SoTouchEvent.States state, com.calnedor.inventor.SbVec2f position, com.calnedor.inventor.SbTime time)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// A null state throws NullPointerException inside the try, and the finally block still
			// unlocks. A null position becomes a null array, and a null time becomes ZeroHandle.
			// The returned native handle is wrapped as an SoTouchEvent by ObjectManager.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.touch.events.SoTouchEvent.class, updateAndProcessTouchEventImpl(getNativeResourceHandle(), fingerId, state.getValue(), position != null ? position.array : null, time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public int getMaxSimultaneousFingers()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			return getMaxSimultaneousFingersImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	@Deprecated
	public SoTouchManager(com.calnedor.inventor.SoSceneManager sceneManager)
	{
		// The native object is created from the scene manager's handle, or ZeroHandle, before
		// this(...) wraps it with CreateInstance.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(sceneManager));
	}
	
	
	/**
	 * Sets the maximum number of simultaneous fingers
	 */
	public void setMaxSimultaneousFingers(int maxFingers)
	{
		
		// Java does no range check, so zero or negative counts reach native code as given.
		acquireLock(ObjectManager.globalLock);
		try {
			setMaxSimultaneousFingersImpl(getNativeResourceHandle(), maxFingers);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	
	
	
	
	public int getFingerNumber()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return getFingerNumberImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * The id goes to native code unchanged. How a missing event is represented depends on the
	 * native return value and ObjectManager.
	 */
	public com.calnedor.inventor.touch.events.SoTouchEvent getEventById(long id)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.touch.events.SoTouchEvent.class, getEventByIdImpl(getNativeResourceHandle(), id));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}		
	}

	
	
	public SoTouchManager()
	{
		
		// Creates a native instance with no scene manager and wraps it with CreateInstance, so the
		// deleting handle owns it.
		this(com.calnedor.inventor.Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}
	public long[] getAllFingerIds()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// The array from native code is returned as is, with no Java wrapping or copying.
			return getAllFingerIdsImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public com.calnedor.inventor.touch.events.SoTouchEvent getEventbyIndex(int index)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// The index is not checked against getFingerNumber in Java; it goes straight to native
			// code.
			return ObjectManager.getManagedObjectFor(com.calnedor.inventor.touch.events.SoTouchEvent.class, getEventbyIndexImpl(getNativeResourceHandle(), index));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Set flag to use that SoTouchManager as an input device
	 */
	public void setTouchScreenAvailability(boolean available)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			setTouchScreenAvailabilityImpl(getNativeResourceHandle(), available);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	/**
	 * Position and time follow the same null rules as updateAndProcessTouchEvent. The lock is held
	 * only for the native call, and the wrapping loop runs after it is released.
	 */
	public java.util.ArrayList<com.calnedor.inventor.events.SoEvent> getTouchDownEvent(long fingerId, com.calnedor.inventor.SbVec2f position, com.calnedor.inventor.SbTime time)
	{
		java.util.ArrayList<com.calnedor.inventor.events.SoEvent> vec = null;
		
		acquireLock(ObjectManager.globalLock);
		long[] handles;
		try {
			handles = getTouchDownEventImpl(getNativeResourceHandle(), fingerId, position != null ? position.array : null, time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// Callers must handle null, because both a null and a zero-length native array return
		// null, never an empty list.
		if (handles == null || handles.length == 0)
		{
			return null;
		}
		// The list is sized to the handle count and filled in native order. For example, handles
		// {h1, h2} give a two-element list whose first entry wraps h1.
		vec = new java.util.ArrayList<com.calnedor.inventor.events.SoEvent>(handles.length);
		for (long item : handles)
		{
			vec.add(ObjectManager.getManagedObjectFor(com.calnedor.inventor.events.SoEvent.class, item));
		}
		
		return vec;
		
	}
	
	
	/**
	 * The list is built from handles reported by native code, not from m_recognizerReferences. It
	 * can therefore include recognizers that addRecognizer never saw.
	 */
	public java.util.ArrayList<com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer> getRecognizerList()
	{
		java.util.ArrayList<com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer> vec = null;
		
		acquireLock(ObjectManager.globalLock);
		long[] handles;
		try {
			handles = getRecognizerListImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		if (handles == null || handles.length == 0)
		{
			return null;
		}
		vec = new java.util.ArrayList<com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer>(handles.length);
		for (long item : handles)
		{
			// Each handle is wrapped as the base SoGestureRecognizer type through ObjectManager.
			vec.add(ObjectManager.getManagedObjectFor(com.calnedor.inventor.gestures.recognizers.SoGestureRecognizer.class, item));
		}
		
		return vec;
		
	}
	
	
	/**
	 * Convenience method to add the default recognizers
	 */
	public void addDefaultRecognizers()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// m_recognizerReferences is not touched here, so default recognizers are held only on
			// the native side.
			addDefaultRecognizersImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	/**
	 * Convenience method to remove the default recognizers
	 */
	public void removeDefaultRecognizers()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// m_recognizerReferences is not touched either, so Java references added with
			// addRecognizer stay in the list.
			removeDefaultRecognizersImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public java.util.ArrayList<com.calnedor.inventor.events.SoEvent> getTouchMoveEvent(long fingerId, com.calnedor.inventor.SbVec2f position, com.calnedor.inventor.SbTime time)
	{
		java.util.ArrayList<com.calnedor.inventor.events.SoEvent> vec = null;
		
		acquireLock(ObjectManager.globalLock);
		long[] handles;
		try {
			// This is the same conversion as getTouchDownEvent, only for move events: a null
			// position becomes a null array and a null time becomes ZeroHandle.
			handles = getTouchMoveEventImpl(getNativeResourceHandle(), fingerId, position != null ? position.array : null, time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// A null or empty native result returns null rather than an empty list.
		if (handles == null || handles.length == 0)
		{
			return null;
		}
		vec = new java.util.ArrayList<com.calnedor.inventor.events.SoEvent>(handles.length);
		for (long item : handles)
		{
			vec.add(ObjectManager.getManagedObjectFor(com.calnedor.inventor.events.SoEvent.class, item));
		}
		
		return vec;
		
	}
	
	
	public void setThreshold(float threshold)
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			// Java does no range check, so the value reaches native code unchanged, including
			// negatives and NaN.
			setThresholdImpl(getNativeResourceHandle(), threshold);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public float getThreshold()
	{
		
		acquireLock(ObjectManager.globalLock);
		try {
			return getThresholdImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	/**
	 * Return value of the touch screen Use flag
	 */
	public boolean isTouchScreenAvailable()
	{
		acquireLock(ObjectManager.globalLock);
		try {
			return isTouchScreenAvailableImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	
	public java.util.ArrayList<com.calnedor.inventor.events.SoEvent> getTouchUpEvent(long fingerId, com.calnedor.inventor.SbVec2f position, com.calnedor.inventor.SbTime time)
	{
		java.util.ArrayList<com.calnedor.inventor.events.SoEvent> vec = null;
		
		acquireLock(ObjectManager.globalLock);
		long[] handles;
		try {
			// This is the same flow as getTouchDownEvent, applied to finger-up events.
			handles = getTouchUpEventImpl(getNativeResourceHandle(), fingerId, position != null ? position.array : null, time != null ? time.getNativeResourceHandle() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// A null or empty native result returns null; otherwise each handle is wrapped as an
		// SoEvent in order.
		if (handles == null || handles.length == 0)
		{
			return null;
		}
		vec = new java.util.ArrayList<com.calnedor.inventor.events.SoEvent>(handles.length);
		for (long item : handles)
		{
			vec.add(ObjectManager.getManagedObjectFor(com.calnedor.inventor.events.SoEvent.class, item));
		}
		
		return vec;
		
	}
	
	
	
	
	
	/**
	 * Used only for CreateInstance objects. It locks globalLock directly because it is not an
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
