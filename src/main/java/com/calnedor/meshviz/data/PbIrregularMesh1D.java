package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

//====================================================================================================
//! Represents one-dimensional data.

/**
The PbIrregularMesh1D class manages 1D meshes described as set of node positions.

The meshes are defined by a set of nodes (<TT>nod</TT>) which describes
tesselation using 1D elements.
 
In addition to coordinates, the following element parameters must be given
<UL>
<LI><TT>nb_cells</TT> of type: int. Number of 1D elements in the mesh.
</UL>
 */
public class PbIrregularMesh1D extends PbMesh1D implements java.lang.Cloneable
{

	private static native long 	ctorImpl2(int nb_cells, float[] nod);
	/**
	 * The native mesh is created under the global lock and its handle is passed to the protected
	 * constructor.
	 */
	private static long ctorImpl2Sync(final int nb_cells, final float[] nod) {
		ObjectManager.globalLock.lock();
		try {
			return PbIrregularMesh1D.ctorImpl2(nb_cells, nod);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static long ctorImpl1Sync(final PbIrregularMesh1D other) {
		ObjectManager.globalLock.lock();
		try {
			// A null source is passed to native code as ZeroHandle.
			return PbIrregularMesh1D.ctorImpl1((other != null) ? other.getNativeResourceHandle() : Inventor.ZeroHandle);	
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return PbIrregularMesh1D.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    private static native long 	ctorImpl();
    private static native long 	ctorImpl1(long other_jni_handle);
	private static native void 	setGeometryImpl(long this_jni_handle, int nb_cells, float[] nod);


    /**
     * protected constructor.
     *
     * @param cmd for internal use only.
     * @param nativeHandle for internal use only.
     */
    protected PbIrregularMesh1D(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
        super(cmd, nativeHandle);
        this.initializeFields();
    }
    
    //-------------------------------------------------------------------------------------------
    /**
     * Creates a deep copy of this 1D mesh
     */
    
    public Object clone() {
    	// The copy is made through the copy constructor; the lock around the return guards
    	// nothing.
    	PbIrregularMesh1D result = new PbIrregularMesh1D(this);
    	this.acquireLock(ObjectManager.globalLock);
        try {
            return result;
        }
        finally {
        	this.releaseLock(ObjectManager.globalLock);
        }
    }
    
    //-------------------------------------------------------------------------------------
    /** Creates a mesh from the given node positions.
     */
    
    public PbIrregularMesh1D(int nb_cells, float[] nod) {
    	// nb_cells and nod are forwarded unchecked, so their agreement is not verified on the Java
    	// side.
    	this(Inventor.ConstructorCommand.CreateInstance,
            PbIrregularMesh1D.ctorImpl2Sync(nb_cells, nod));
    }
    
    
    /** 
     * Default constructor
     */
    
    public PbIrregularMesh1D() {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIrregularMesh1D.ctorImplSync());    	
    }
    
    //----------------------------------------------------------------------------------------------------------------
    //! Construction from a 1D mesh. 
     
    public PbIrregularMesh1D(PbIrregularMesh1D other) {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIrregularMesh1D.ctorImpl1Sync(other));
    }
    
    //--------------------------------------------------------------------------------------------------------------
    //! Sets nodes positions. 
    
    public void setGeometry(int nb_cells, float[] nod) {
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// Native code replaces the geometry under the global lock; the arrays are not
    		// validated here.
    		PbIrregularMesh1D.setGeometryImpl(this.getNativeResourceHandle(), nb_cells, nod);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }
    

}
