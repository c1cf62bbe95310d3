/*
 * Creates 3D cartesian grids from one of three native constructors: empty, copied from another
 * grid, or from nx, ny, nz dimensions with x, y and z coordinate arrays. Each public constructor
 * goes through a static Sync helper that calls the native constructor under
 * ObjectManager.globalLock. The helper then passes the handle with CreateInstance to the protected
 * constructor, which hands it to PbGrid3D and calls initializeFields.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbCartesianGrid3D extends PbGrid3D implements Cloneable
{
	private static long ctorImplSync(boolean generateId) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl(generateId);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl(boolean generateId);

	/**
	 * A null source grid becomes Inventor.ZeroHandle, so the copy constructor accepts null without
	 * calling getNativeResourceHandle on it.
	 */
	private static long ctorImpl1Sync(PbCartesianGrid3D o) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1((o != null) ? o.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl1(long nativeResourceHandle);

	private static long ctorImpl2Sync(int nx,int ny,int nz,float[] xc,float[] yc,float[] zc,boolean generateId) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl2(nx,ny,nz,xc,yc,zc,generateId);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl2(int nx,int ny,int nz,float[] xc,float[] yc,float[] zc,boolean generateId);


	protected PbCartesianGrid3D(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * The clone is built by the copy constructor, so its handle comes from ctorImpl1.
	 */
	public Object clone() {
		PbCartesianGrid3D result = new PbCartesianGrid3D(this);
		this.acquireLock(ObjectManager.globalLock);
		try {
			return result;
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}


	/**
	 * This constructor and the six-argument one pass true for generateId.
	 */
	public PbCartesianGrid3D() {
		this(true);
	}

	public PbCartesianGrid3D(boolean generateId) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(generateId));
	}

	public PbCartesianGrid3D(final PbCartesianGrid3D grid3D) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(grid3D));
	}

	public PbCartesianGrid3D(int nx,int ny,int nz,float[] xc,float[] yc,float[] zc) {
		this(nx,ny,nz,xc,yc,zc,true);
	}

	public PbCartesianGrid3D(int nx,int ny,int nz,float[] xc,float[] yc,float[] zc,boolean generateId) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(nx,ny,nz,xc,yc,zc,generateId));
	}
}
