package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

import java.nio.ByteOrder;

//====================================================================================================
//! The PbIndexedMesh3D class handles three-dimensional meshes described by nodes and indexed elements. 

/** 
The PbIndexedMesh3D class holds a connectivity table which describes
the elements composing a volume using an array of node indices (starting from index zero)
and an array of start offsets of each element in that index array.

 */
public class PbIndexedMesh3D extends PbMesh3D implements java.lang.Cloneable{      
	   ///////////////
    // Static native methods
    
	private static native void 	setGeometryImpl(long this_jni_handle, int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset);
    /**
     * The ctor*Sync helpers create the native object under the global lock and return its handle
     * to the protected constructor.
     */
    private static native long 	ctorImpl1(long other_jni_handle);
    private static long ctorImpl1Sync(final PbIndexedMesh3D other) {
    	ObjectManager.globalLock.lock();
        try {
        	// A null source is passed to native code as ZeroHandle.
        	return PbIndexedMesh3D.ctorImpl1((other != null) ? other.getNativeResourceHandle() : Inventor.ZeroHandle);	
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static native void 	getNodesImpl(long this_jni_handle, Object[] x_node, Object[] y_node, Object[] z_node);
    private static native long 	ctorImpl2(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData);
    private static long ctorImpl2Sync(final int type, final float[] x_node, final float[] y_node, final float[] z_node,
    		final int nb_elem, final int[] elem, final int[] elem_offset, final boolean cacheData) {
    	ObjectManager.globalLock.lock();
        try {
        	return PbIndexedMesh3D.ctorImpl2(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, cacheData);
        }
        finally {
        	ObjectManager.globalLock.unlock();
        }
    }
    private static native long 	ctorImpl(boolean cacheData);
    private static long ctorImplSync(final boolean cacheData) {
		ObjectManager.globalLock.lock();
		try {
			return PbIndexedMesh3D.ctorImpl(cacheData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    
    /**
     * This NodesInfo is separate from the 2D one and has the same shape; each buffer is null when
     * native code supplies none.
     */
    public static class NodesInfo {
    	public java.nio.FloatBuffer x_nod;
    	public java.nio.FloatBuffer y_nod;
    	public java.nio.FloatBuffer z_nod;
    }
  
    
    /**
     * protected constructor.
     *
     * @param cmd for internal use only.
     * @param nativeHandle for internal use only.
     */
    protected PbIndexedMesh3D(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
        super(cmd, nativeHandle);
        this.initializeFields();
    }
    
    /**
     * public constructor. Creates an empty mesh.
     *
     */
    
    public PbIndexedMesh3D() {
    	// An empty mesh defaults cacheData to true.
    	this(true);
    }
    
    //--------------------------------------------------------------------------------------------------
    /**
     * public constructor. Creates an empty mesh.
     */
    
    public PbIndexedMesh3D(boolean cacheData) {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIndexedMesh3D.ctorImplSync(cacheData));
    }
    //---------------------------------------------------------------------------------------------
    /** 
    <P>This constructor builds a set of nodes and element's connectivity.
    <P>The elements are described by the concatenation of the index arrays of all
    elements in <TT>elem</TT>; <TT>elem_offset</TT> gives the start of each element
    in <TT>elem</TT>.

	<P>In addition to coordinates (<TT>x_node</TT>, <TT>y_node</TT>, <TT>z_node</TT>), the following element parameters must be given
	<UL>
	<LI><TT>nb_elem</TT> Number of elements.
	<LI><TT>elem</TT> all defined elements as a 1D array. It consists of a sequence of node indices.
	<LI><TT>elem_offset</TT> start offset for each element in elem.
	</UL>
     */
    
    public PbIndexedMesh3D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData) {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIndexedMesh3D.ctorImpl2Sync(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, cacheData));
    }
    
    public PbIndexedMesh3D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset) {    
    	// cacheData defaults to true.
    	this(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, true);
    }
        
    
    /** 
     * Deep copy constructor.
     */
    public PbIndexedMesh3D(PbIndexedMesh3D other) {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIndexedMesh3D.ctorImpl1Sync(other));
    }
    
    //-------------------------------------------------------------------------------------------
    /**
     * Creates a deep copy of this 3D mesh
     */
    
    public Object clone() {
    	// The copy is made before the lock is taken; the try/finally only brackets the return and
    	// protects no work.
    	PbIndexedMesh3D result = new PbIndexedMesh3D(this);
    	this.acquireLock(ObjectManager.globalLock);
        try {
            return result;
        }
        finally {
        	this.releaseLock(ObjectManager.globalLock);
        }
    }
    //----------------------------------------------------------------------------------
    //! This method returns the nodes coordinates as a structure
    
    
    public NodesInfo getNodes() {
        NodesInfo result = new NodesInfo();
        // These one-element arrays receive the native ByteBuffers.
        java.nio.ByteBuffer[] x_node = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer[] y_node = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer[] z_node = new java.nio.ByteBuffer[1];
        this.acquireLock(ObjectManager.globalLock);
		try {
			PbIndexedMesh3D.getNodesImpl(this.getNativeResourceHandle(), x_node, y_node, z_node);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	    // order() must run before asFloatBuffer(), since the view keeps the byte order in effect
	    // when it is created; the big-endian default would corrupt native floats.
	    if (x_node[0] != null)
	    	x_node[0].order(ByteOrder.nativeOrder());
	    if (y_node[0] != null)
	    	y_node[0].order(ByteOrder.nativeOrder());
	    if (z_node[0] != null)
	    	z_node[0].order(ByteOrder.nativeOrder());
	    result.x_nod = (x_node[0] != null) ? x_node[0].asFloatBuffer() : null;
	    result.y_nod = (y_node[0] != null) ? y_node[0].asFloatBuffer() : null;
	    result.z_nod = (z_node[0] != null) ? z_node[0].asFloatBuffer() : null;
        return result;       
    } 
    
    //-----------------------------------------------------------------------------------------------
    /** 
    <P>This method takes the nodes's coordinates and an indexed element
    tesselation (geometric description). 
    <P> Use setGeometry on an existing PbIndexedMesh3D instance to create another data set.
    */
    
    public void setGeometry(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset) {
        this.acquireLock(ObjectManager.globalLock);
		try {
			// elem_offset gives the start of each element in elem, so it is expected to hold
			// nb_elem entries.
			PbIndexedMesh3D.setGeometryImpl(this.getNativeResourceHandle(), type, x_node, y_node, z_node, nb_elem, elem, elem_offset);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
    }


}
