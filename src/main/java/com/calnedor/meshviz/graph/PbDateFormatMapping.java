/*
 * Wraps a native mapping between date strings and float coordinates. Callers can map a date range
 * onto a coordinate range, change the date format, and convert a date to its coordinate. Each
 * public constructor gets a native handle from a static helper that holds the global lock only
 * around native construction, then passes it with CreateInstance to the protected constructor.
 * Instance methods follow the PbBase pattern of one native call per method under the global lock.
 */
package com.calnedor.meshviz.graph;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbDateFormatMapping extends PbBase implements Cloneable {
	@Override
	public Object clone() {
		PbDateFormatMapping result;
		// Cloning goes through the copy constructor, which asks native code for a new handle built
		// from this object's handle.
		PbDateFormatMapping cloned = new PbDateFormatMapping(this);
		acquireLock(ObjectManager.globalLock);
		result = cloned;
		releaseLock(ObjectManager.globalLock);
		return result;
	}

	protected PbDateFormatMapping(ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}

	public PbDateFormatMapping(String minDate,String maxDate,float minCoordinate, float maxCoordinate) {
		// Leaving out the format forwards a null format string to the five-argument constructor.
		this(minDate,maxDate,minCoordinate,maxCoordinate,(String)null);
	}

	private static native long ctorImpl();
	/**
	 * Static because it must run before this(...) can delegate; it locks directly because
	 * acquireLock is an instance method and no instance exists yet.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public PbDateFormatMapping() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native long ctorImpl1(long nativeHandle);
	private static long ctorImpl1Sync(PbDateFormatMapping dfm) {
		ObjectManager.globalLock.lock();
		try {
			// A null source is sent as Inventor.ZeroHandle instead of failing in Java.
			return ctorImpl1( dfm != null ? dfm.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public PbDateFormatMapping(PbDateFormatMapping dfm) {
		this(ConstructorCommand.CreateInstance, ctorImpl1Sync(dfm));
	}

	private static native long ctorImpl3(String minDate,String maxDate,float minCoordinate, float maxCoordinate, String format);
	private static long ctorImpl3Sync(String minDate,String maxDate,float minCoordinate, float maxCoordinate, String format) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl3(minDate, maxDate, minCoordinate, maxCoordinate, format);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	public PbDateFormatMapping(String minDate, String maxDate, float minCoordinate, float maxCoordinate, String format) {
		this(ConstructorCommand.CreateInstance, ctorImpl3Sync(minDate, maxDate, minCoordinate, maxCoordinate, format));
	}

	private static native int setDateMappingImpl1(long nativeHandle,String minDate,String maxDate,float minCoordinate, float maxCoordinate);
	/**
	 * The int result from native code is returned unchanged; setFormat below passes its result
	 * back the same way.
	 */
	public int setDateMapping(String minDate,String maxDate,float minCoordinate, float maxCoordinate) {
		acquireLock(ObjectManager.globalLock);
		try {
			return setDateMappingImpl1(getNativeResourceHandle(), minDate, maxDate, minCoordinate, maxCoordinate);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native boolean getCoordinateImpl1(long nativeHandle,String date,float [] coordinate);
	public float getCoordinate(String date) {
		// Native code writes the coordinate into coordinate[0] and returns whether the conversion
		// succeeded.
		float [] coordinate = new float [1];
		boolean r;
		acquireLock(ObjectManager.globalLock);
		try {
			r = getCoordinateImpl1(getNativeResourceHandle(), date, coordinate );
		}finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The exception is raised only after the lock is released, so a date the native side
		// rejects throws an IllegalArgumentException with no message and leaves no lock held.
		if (!r)
			throw new IllegalArgumentException() ;
		return coordinate[0];
	}

	private static native int setFormatImpl(long nativeHandle,String format);
	public int setFormat(String format) {
		acquireLock(ObjectManager.globalLock);
		try {
			return setFormatImpl(getNativeResourceHandle(), format);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native String getFormatImpl(long nativeHandle);
	public String getFormat() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getFormatImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
