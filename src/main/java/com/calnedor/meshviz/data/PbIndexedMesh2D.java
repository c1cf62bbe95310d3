package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;

/**
 * A 2D indexed mesh in which elements are described by a flat array of node indices (elem) plus
 * the start offset of each element within it (elem_offset).
 */
public class PbIndexedMesh2D extends PbMesh2D implements java.lang.Cloneable {     
    ///////////////
    // Constants
	
    public enum ElemOrientations implements IntegerValuedEnum {
        /** Element is as defined by user */
        ORIENTATION_AS_IS(getORIENTATIONASIS()),
        /** Element is as defined by user except that it will be rotated, if needed, to get a positive z coordinate in its normal vector */
        ORIENTATION_ZPOS(getORIENTATIONZPOS()),
        /** Element is as defined by user except that it will be rotated, if needed, to get a negative z coordinate in its normal vector */
        ORIENTATION_ZNEG(getORIENTATIONZNEG());

        /**
         * The numeric value is read from native code when the enum class initializes, so it always
         * matches the native constant.
         */
        private int value;

        private native static int getORIENTATIONASIS();
        private native static int getORIENTATIONZPOS();
        private native static int getORIENTATIONZNEG();

        ElemOrientations(int value) {
            this.value = value;
        }

        /**
         * Returns the ElemOrientations object whose value is <code>i</code>.
         *
         * @deprecated use ElemOrientations#valueOf(int) instead
         */
        @Deprecated
        public static ElemOrientations fromValue(int i) {
            // Kept for compatibility; it simply delegates to valueOf(int).
            return valueOf(i);
        }
        
        /**
         * Returns the ElemOrientations object whose value is <code>i</code>.
         */
        public static ElemOrientations valueOf(int i) {
            // The helper maps a native integer back to its constant; how it handles an unknown
            // value is decided there.
            return IntegerValuedEnumHelper.fromIntValue(ElemOrientations.class, i);
        }

        public int getValue() {
            return value;
        }
    }

    
    /**
     * These int constants come from the same native getters as the enum, so each holds the same
     * value as the matching enum's getValue().
     */
    @Deprecated
    /** Element is as defined by user */
    public final static int ORIENTATION_AS_IS = ElemOrientations.getORIENTATIONASIS();

    @Deprecated
    /** Element is as defined by user except that it will be rotated, if needed, to get a positive z coordinate in its normal vector */
    public final static int ORIENTATION_ZPOS = ElemOrientations.getORIENTATIONZPOS();

    @Deprecated
    /** Element is as defined by user except that it will be rotated, if needed, to get a negative z coordinate in its normal vector */
    public final static int ORIENTATION_ZNEG = ElemOrientations.getORIENTATIONZNEG();

    private static native void 	setGeometryImpl(long this_jni_handle, int type, float[] x_node, float[] y_node, int nb_elem, int[] elem, int[] elem_offset);
    /**
     * Object[] is used so that native code can store a ByteBuffer in element 0; these act as
     * out-parameters.
     */
    private static native void 	getNodesImpl(long this_jni_handle, Object[] x_node, Object[] y_node, Object[] z_node);
    private static native void 	get2DNodesImpl(long this_jni_handle, Object[] x_node, Object[] y_node);
    private static native void 	setGeometryImpl1(long this_jni_handle, int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset);
    private static native void 	setElemOrientationImpl(long this_jni_handle, int elem_orientation);
    private static native long 	ctorImpl(boolean cacheData);
    private static long ctorImplSync(final boolean cacheData) {
		ObjectManager.globalLock.lock();
		try {
			return PbIndexedMesh2D.ctorImpl(cacheData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    private static native long 	ctorImpl2(int type, float[] x_node, float[] y_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData);
    /**
     * Two-coordinate variant of the native constructor; the 3D variant below also takes z_node.
     */
    private static long ctorImpl2Sync(final int type, final float[] x_node, final float[] y_node, final int nb_elem, final int[] elem, final int[] elem_offset, final boolean cacheData) {
		ObjectManager.globalLock.lock();
		try {
			return PbIndexedMesh2D.ctorImpl2(type, x_node, y_node, nb_elem, elem, elem_offset, cacheData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    private static native long 	ctorImpl3(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData);
    private static long ctorImpl3Sync(final int type, final float[] x_node, final float[] y_node, final float[] z_node,
    		final int nb_elem, final int[] elem, final int[] elem_offset, final boolean cacheData) {
		ObjectManager.globalLock.lock();
		try {
			return PbIndexedMesh2D.ctorImpl3(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, cacheData);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
    private static native long 	ctorImpl1(long other_jni_handle);
    private static long ctorImpl1Sync(final PbIndexedMesh2D source) {
    	ObjectManager.globalLock.lock();
        try {
        	// A null source is passed to native code as ZeroHandle.
        	return PbIndexedMesh2D.ctorImpl1((source != null) ? source.getNativeResourceHandle() : Inventor.ZeroHandle);	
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
    protected PbIndexedMesh2D(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
        super(cmd, nativeHandle);
        this.initializeFields();
    }
    //--------------------------------------------------------------------------------------------------------------
    //! Returns a copy of this mesh.
    
    public Object clone() { 
    	// The copy is made through the copy constructor; the acquire/release pair that follows
    	// encloses no work.
    	PbIndexedMesh2D result = new PbIndexedMesh2D(this);
    	this.acquireLock(ObjectManager.globalLock);
    	this.releaseLock(ObjectManager.globalLock);
    	return result;
    }
    //--------------------------------------------------------------------------------------------------------------
    /** 
    This constructor builds a set of nodes and element's connectivity.
    The meshes are defined by a set of nodes and a connectivity which describes
	tesselation into 2D elements.

	The nodes's coordinates are given by <TT>x_node</TT> and <TT>y_node</TT>.

	<P>In addition to coordinates, the following element parameters must be given
	<UL>
	<LI><TT>nb_elem</TT> Number of elements.
	<LI><TT>elem</TT> all defined elements as a 1D array of node indices.
	<LI><TT>elem_offset</TT> start offset for each element in elem.
	</UL>
	*/
	
    public PbIndexedMesh2D(int type, float[] x_node, float[] y_node, int nb_elem, int[] elem, int[] elem_offset) {
    	// cacheData defaults to true.
    	this(type, x_node, y_node, nb_elem, elem, elem_offset, true);
    }

    /**
    This constructor builds a set of nodes and element's connectivity.
    */
    
    public PbIndexedMesh2D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset) {
    	this(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, true);
    }
     
    
    //////////////////////////
    // Constructors
    
    public PbIndexedMesh2D() {
    	this(true);
    }
    
    public PbIndexedMesh2D(boolean cacheData) {
        this(Inventor.ConstructorCommand.CreateInstance,
    		PbIndexedMesh2D.ctorImplSync(cacheData));
    }
    //-----------------------------------------------------------------------------
    
    public void setElemOrientation(ElemOrientations elem_orientation) {
    	// A null elem_orientation throws NullPointerException at getValue() after the lock is
    	// taken; the finally block still releases the lock.
    	this.acquireLock(ObjectManager.globalLock);
		try {
			PbIndexedMesh2D.setElemOrientationImpl(this.getNativeResourceHandle(), elem_orientation.getValue());
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
    }
    
    public PbIndexedMesh2D(int type, float[] x_node, float[] y_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData) {
    	this(Inventor.ConstructorCommand.CreateInstance,
    			PbIndexedMesh2D.ctorImpl2Sync(type, x_node, y_node, nb_elem, elem, elem_offset, cacheData));
    }

    /** Deep copy constructor. */
    
    public PbIndexedMesh2D(PbIndexedMesh2D other) {
    	this(Inventor.ConstructorCommand.CreateInstance,
    			PbIndexedMesh2D.ctorImpl1Sync(other));
    }
    //------------------------------------------------------------------------
    
    public void setGeometry(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset) {
    	this.acquireLock(ObjectManager.globalLock);
		try {
			PbIndexedMesh2D.setGeometryImpl1(this.getNativeResourceHandle(), type, x_node, y_node, z_node, nb_elem, elem, elem_offset);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
    }

    //----------------------------------------------------------------------------------------------
    //! Node coordinate buffers returned by getNodes and get2DNodes.
    
    public static class NodesInfo {
    	/**
    	 * Each field is a view onto a buffer filled by native code, and it is null when native
    	 * code provided no buffer for that axis.
    	 */
    	public java.nio.FloatBuffer x_nod;
    	public java.nio.FloatBuffer y_nod;
    	public java.nio.FloatBuffer z_nod;
    }
    
    //-----------------------------------------------------------------------------------------------
    //! Returns the nodes coordinates
    
    public NodesInfo getNodes() {
        NodesInfo result = new NodesInfo();
        // One-element arrays receive the ByteBuffers that native code fills in.
        java.nio.ByteBuffer[] x_node = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer[] y_node = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer[] z_node = new java.nio.ByteBuffer[1];
        this.acquireLock(ObjectManager.globalLock);
		try {
			PbIndexedMesh2D.getNodesImpl(this.getNativeResourceHandle(), x_node, y_node, z_node);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
	    // The byte order must be set before asFloatBuffer(), because the view takes the order in
	    // effect when it is created; a new ByteBuffer defaults to big-endian, which would misread
	    // native floats on little-endian hosts.
	    if (x_node[0] != null)
	    	x_node[0].order(java.nio.ByteOrder.nativeOrder());
	    if (y_node[0] != null)
	    	y_node[0].order(java.nio.ByteOrder.nativeOrder());
	    if (z_node[0] != null)
	    	z_node[0].order(java.nio.ByteOrder.nativeOrder());
	    // asFloatBuffer() is called only after order() has been set, and a missing buffer yields a
	    // null field instead of an exception.
	    result.x_nod = (x_node[0] != null) ? x_node[0].asFloatBuffer() : null;
	    result.y_nod = (y_node[0] != null) ? y_node[0].asFloatBuffer() : null;
	    result.z_nod = (z_node[0] != null) ? z_node[0].asFloatBuffer() : null;
        return result;       
    }
    
    //--------------------------------------------------------------------------------
    //! Initializes (or re-initializes) a 2D mesh when a PbIndexedMesh2D instance exists. The mesh elements are defined by polygons nodes.
    
    public void setGeometry(int type, float[] x_node, float[] y_node, int nb_elem, int[] elem, int[] elem_offset) {
    	this.acquireLock(ObjectManager.globalLock);
		try {
			// This two-coordinate overload routes to a different native entry point than the
			// overload that takes z_node.
			PbIndexedMesh2D.setGeometryImpl(this.getNativeResourceHandle(), type, x_node, y_node, nb_elem, elem, elem_offset);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
    }
  //-------------------------------------------------------------------------------------
    
    public PbIndexedMesh2D(int type, float[] x_node, float[] y_node, float[] z_node, int nb_elem, int[] elem, int[] elem_offset, boolean cacheData) {
    	this(Inventor.ConstructorCommand.CreateInstance,
				PbIndexedMesh2D.ctorImpl3Sync(type, x_node, y_node, z_node, nb_elem, elem, elem_offset, cacheData));
    }
    //-------------------------------------------------------------------------------------
    
    public NodesInfo get2DNodes() {
        // Same pattern as getNodes, but only x and y are filled, so z_nod always stays null.
        NodesInfo result = new NodesInfo();
        java.nio.ByteBuffer[] x_node = new java.nio.ByteBuffer[1];
        java.nio.ByteBuffer[] y_node = new java.nio.ByteBuffer[1];
        this.acquireLock(ObjectManager.globalLock);
		try {
			PbIndexedMesh2D.get2DNodesImpl(this.getNativeResourceHandle(), x_node, y_node);
		} finally {
			this.releaseLock(ObjectManager.globalLock);
		}
        // The native byte order must be set before creating the float view, for the same reason as
        // in getNodes.
        if (x_node[0] != null)
        	x_node[0].order(java.nio.ByteOrder.nativeOrder());
        if (y_node[0] != null)
        	y_node[0].order(java.nio.ByteOrder.nativeOrder());
        result.x_nod = (x_node[0] != null) ? x_node[0].asFloatBuffer() : null;
        result.y_nod = (y_node[0] != null) ? y_node[0].asFloatBuffer() : null;
        return result;       
    }  
}
