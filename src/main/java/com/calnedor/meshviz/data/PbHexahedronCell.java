package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

//====================================================================================================
//! The PbHexahedronCell class manages element types associated with three-dimensional hexahedral grids. 

/** 
<P>This class is used to describe elements of hexahedral type. Hexahedra are three-dimensional elements
describing volume shapes with six quadrilateral faces.
In substance, the PbHexahedronCell class extends the methods of PbCell class for hexahedral cells.
Note: Same as for all cells, you can use the deep copy constructor. 

*/

public class PbHexahedronCell extends PbCell implements java.lang.Cloneable
{
    /**
     * derivs is an output array that the caller allocates; getDerivs sizes it to 24 floats.
     */
    private static native void getDerivsImpl(long this_jni_handle, float[] pos, float[] derivs);
    private static native long ctorImpl1(long other_jni_handle);
    /**
     * Static helper that allocates the native cell under the global lock before any Java object
     * exists, so it takes the lock directly instead of through acquireLock.
     */
    private static long ctorImplSync(final PbMesh meshref) {
    	ObjectManager.globalLock.lock();
        try {
        	// A null mesh is passed to native code as ZeroHandle, not rejected.
        	return PbHexahedronCell.ctorImpl((meshref != null) ? meshref.getNativeResourceHandle() : Inventor.ZeroHandle);
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static long ctorImpl1Sync(final PbHexahedronCell other) {
    	ObjectManager.globalLock.lock();
        try {
        	// A null source is likewise passed through as ZeroHandle.
        	return PbHexahedronCell.ctorImpl1((other != null) ? other.getNativeResourceHandle() : Inventor.ZeroHandle);	
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl(long meshref_jni_handle);
    
	protected PbHexahedronCell(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
		super(cmd, nativeHandle);
        this.initializeFields();
    }
	
	//-----------------------------------------------------------------------------------------------------------
    //! Returns a copy of this hexahedral cell.
    
    public Object clone() { 
    	// The copy is made through the deep copy constructor, which takes the lock itself, so the
    	// acquire and release that follow enclose no work.
    	PbHexahedronCell result = new PbHexahedronCell(this);
    	this.acquireLock(ObjectManager.globalLock);
    	this.releaseLock(ObjectManager.globalLock);
    	return result;
    }
    //-----------------------------------------------------------------------------------------------------------
    //! Return the derivatives of the shape functions (iso-parametric derivative)

    public float[] getDerivs(SbVec3f points) {
    	// 6*4 = 24 floats: 6 entries for each of the 4 values written by native code.
    	float[] result = new float[6*4];
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// A null point is forwarded as a null array, and the native side decides how to handle
    		// it.
    		getDerivsImpl(this.getNativeResourceHandle(), ((points != null)? points.array : null), result);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
        return result;
    }
    //----------------------------------------------------------------------------------------------------
    //! Creates a cell attached to a mesh

	public PbHexahedronCell(PbMesh meshref) {
		this(Inventor.ConstructorCommand.CreateInstance, PbHexahedronCell.ctorImplSync(meshref));
	}

	//----------------------------------------------------------------------------------------------------
    //! Deep copy constructor 

	public PbHexahedronCell(PbHexahedronCell other) {
		this(Inventor.ConstructorCommand.CreateInstance, PbHexahedronCell.ctorImpl1Sync(other));
	}
}
