/*
 * Creates 2D cartesian grids from one of four native constructors: empty, copied from another
 * grid, or from nx by ny dimensions with x and y coordinate arrays and an optional z array. Each
 * public constructor calls a static Sync helper that runs the native constructor under
 * ObjectManager.globalLock. The helper passes the returned handle, with CreateInstance, to the
 * protected constructor, which hands it to PbGrid2D and then calls initializeFields. Constructors
 * without a generateId argument pass true.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class PbCartesianGrid2D extends PbGrid2D implements Cloneable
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
	 * A null source grid is sent to native code as Inventor.ZeroHandle, so getNativeResourceHandle
	 * is never called on null.
	 */
	private static long ctorImpl1Sync(PbCartesianGrid2D o) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1((o != null) ? o.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl1(long nativeResourceHandle);

	private static long ctorImpl2Sync(int nx,int ny,float[] xc,float[] yc,boolean generateId) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl2(nx,ny,xc,yc,generateId);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl2(int nx,int ny,float[] xc,float[] yc,boolean generateId);

	private static long ctorImpl3Sync(int nx,int ny,float[] xc,float[] yc,float[] zc,boolean generateId) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl3(nx,ny,xc,yc,zc,generateId);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native long ctorImpl3(int nx,int ny,float[] xc,float[] yc,float[] zc,boolean generateId);


	protected PbCartesianGrid2D(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
	}


	/**
	 * The copy is made through the copy constructor, so the clone's handle comes from ctorImpl1
	 * and is wrapped with CreateInstance like any other new grid.
	 */
	public Object clone() {
		PbCartesianGrid2D result = new PbCartesianGrid2D(this);
		this.acquireLock(ObjectManager.globalLock);
		try {
			return result;
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Same as passing true for generateId.
	 */
	public PbCartesianGrid2D() {
		this(true);
	}

	public PbCartesianGrid2D(boolean generateId) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync(generateId));
	}

	public PbCartesianGrid2D(final PbCartesianGrid2D grid2d) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(grid2d));
	}

	public PbCartesianGrid2D(int nx,int ny,float[] xc,float[] yc) {
		this(nx,ny,xc,yc,true);
	}

	public PbCartesianGrid2D(int nx,int ny,float[] xc,float[] yc,boolean generateId) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl2Sync(nx, ny, xc, yc, generateId));
	}

	public PbCartesianGrid2D(int nx,int ny,float[] xc,float[] yc,float[] zc) {
		this(nx,ny,xc,yc,zc,true);
	}

	public PbCartesianGrid2D(int nx,int ny,float[] xc,float[] yc,float[] zc,boolean generateId) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl3Sync(nx,ny,xc,yc,zc,generateId));
	}
}
