/*
 * Wraps a native 3D mesh node whose data comes from a PbMesh3D. setMesh passes the mesh's native
 * handle, or Inventor.ZeroHandle for null. getMesh asks the native node and wraps what it returns.
 * Both hold the global lock.
 */
package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodekits.SoNodekitCatalog;

/** Node representing a 3D mesh, set with a {@link PbMesh3D}.
 */
public class PoMesh3D extends PoMesh
{
	/**
	 * Holds the last mesh given to setMesh. getMesh does not read it.
	 */
	private PbMesh3D mesh;
	private native static long getMeshImpl(long handle);
	private native static void setMeshImpl(long selfHandle, long meshHandle);
	private native static long getClassNodekitCatalogImpl();
	protected PoMesh3D(Inventor.ConstructorCommand cc, long ptr) 
	{	super(cc, ptr);
		this.initializeFields();
	}
	native static java.lang.String getClassTypeId();
	@Override
	public PbMesh3D getMesh() 
	{ this.acquireLock(ObjectManager.globalLock);  
	  try { return ObjectManager.getManagedObjectFor(PbMesh3D.class, Long.valueOf(getMeshImpl(this.getNativeResourceHandle().longValue())));  }  
	  finally { this.releaseLock(ObjectManager.globalLock);  }  }
	public static SoNodekitCatalog getClassNodekitCatalog()  { ObjectManager.globalLock.lock(); 
	  try { return ObjectManager.getManagedObjectFor(SoNodekitCatalog.class, java.lang.Long.valueOf(getClassNodekitCatalogImpl()));  }
	  finally { ObjectManager.globalLock.unlock();}  }
	public void setMesh(PbMesh3D mesh) 
	{ this.mesh = mesh; this.acquireLock(ObjectManager.globalLock);  
	  try { setMeshImpl(this.getNativeResourceHandle(), (mesh != null) ? mesh.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);  }  
	  finally { this.releaseLock(ObjectManager.globalLock);  }  }
};
