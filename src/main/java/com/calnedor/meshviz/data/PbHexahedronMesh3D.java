package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

//====================================================================================================
//! The PbHexahedronMesh3D class manages three-dimensional meshes described as set of node positions and hexahedral tesselation info between them. 

/** 
<P>This class is used to describe general hexahedral meshes.
<br>The meshes are defined by a set of nodes and a connectivity which describes
	hexahedral elements.

The nodes coordinates are passed as the <TT>x_node</TT>, <TT>y_node</TT> and <TT>z_node</TT> parameters,
	either to the constructor or to
	<TT>setGeometry(type, x_node, y_node, z_node, nb_elem, elem)</TT>.

<P>In addition to coordinates, the following element parameters must be given
<UL>
<LI><TT>nb_elem</TT> number of elements.
<LI><TT>elem</TT> node indices of the elements. 
</UL>

 */
public class PbHexahedronMesh3D extends PbIndexedMesh3D implements java.lang.Cloneable
{

    private static native void 	setGeometryImpl(long this_jni_handle, int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem);
    private static native long 	ctorImpl2(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, boolean cacheData);
    /**
     * Each ctor*Sync helper creates the native object under the global lock and returns its handle
     * to the protected constructor.
     */
    private static long ctorImplSync(final boolean cacheData) {
    	ObjectManager.globalLock.lock();
        try {
        	return PbHexahedronMesh3D.ctorImpl(cacheData);
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static native long 	ctorImpl(boolean cacheData);
    private static long ctorImpl2Sync(final int type, final float[] x_node, final float[] y_node, final float[] z_node, final int nb_elem, final int[] elem, final boolean cacheData) {
    	ObjectManager.globalLock.lock();
        try {
        	return PbHexahedronMesh3D.ctorImpl2(type, x_node, y_node, z_node, nb_elem, elem, cacheData);
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static native long 	ctorImpl1(long other_jni_handle);
    private static long ctorImpl1Sync(final PbHexahedronMesh3D other) {
    	ObjectManager.globalLock.lock();
        try {
        	// A null source is passed to native code as ZeroHandle.
        	return PbHexahedronMesh3D.ctorImpl1((other != null) ? other.getNativeResourceHandle() : Inventor.ZeroHandle);	
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
	/**
     * protected constructor.
     *
     * @param cmd for internal use only.
     * @param nativeHandle for internal use only.
     */
    protected PbHexahedronMesh3D(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
        super(cmd, nativeHandle);
        this.initializeFields();
    }
    //-----------------------------------------------------------------------------------------------------------------
    //! Returns a copy of this hexahedral mesh.
    
    public Object clone() { 
    	// The copy goes through the copy constructor; the lock pair that follows guards nothing.
    	PbHexahedronMesh3D result = new PbHexahedronMesh3D(this);
    	this.acquireLock(ObjectManager.globalLock);
    	this.releaseLock(ObjectManager.globalLock);
    	return result;
    }
    //-------------------------------------------------------------------------------------------------------------------
    /** 
     * This constructor builds a set of nodes and element's connectivity.
     *
     * The nodes coordinates are given by the <TT>x_node</TT>, <TT>y_node</TT> and <TT>z_node</TT> parameters.
     *
     * In addition to coordinates, the following parameters must be given:
     * <UL>
     * <LI><TT>nb_elem</TT> Number of elements. 
     * <LI><TT>elem</TT> node indices of the elements. 
     * </UL>
     */
    
    public PbHexahedronMesh3D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem) {
    	// The six-argument form defaults cacheData to true.
    	this(type, x_node, y_node, z_node, nb_elem, elem, true);
    }
    
    //-------------------------------------------------------------------------------------------------
    //! Constructor 
    
	public PbHexahedronMesh3D() {
		// The no-argument constructor also defaults cacheData to true.
		this(true);
	}

	//----------------------------------------------------------------------------------------------------
	
	public PbHexahedronMesh3D(boolean cacheData) {
		this(Inventor.ConstructorCommand.CreateInstance, PbHexahedronMesh3D.ctorImplSync(cacheData));
	}
	
	//--------------------------------------------------------------------------------------------------------
	//! Sets nodes positions and hexahedral tesselation parameters. 
	
	public void setGeometry(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem) {
		this.acquireLock(ObjectManager.globalLock);
		try {
			// The node arrays and elem are passed to native code unchecked, so nb_elem must agree
			// with the length of elem.
			PbHexahedronMesh3D.setGeometryImpl(this.getNativeResourceHandle(), type, x_node, y_node, z_node, nb_elem, elem);
		}
		finally {
			this.releaseLock(ObjectManager.globalLock);
		}
		
	}
	//---------------------------------------------------------------------------------------------------------
	
	public PbHexahedronMesh3D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, boolean cacheData) {
		this(Inventor.ConstructorCommand.CreateInstance,
				PbHexahedronMesh3D.ctorImpl2Sync(type, x_node, y_node, z_node, nb_elem, elem, cacheData));
	}
	//---------------------------------------------------------------------------------------------------------
	//! Deep copy constructor.
	
	public PbHexahedronMesh3D(PbHexahedronMesh3D other) {
		this(Inventor.ConstructorCommand.CreateInstance, PbHexahedronMesh3D.ctorImpl1Sync(other));
	}

}
