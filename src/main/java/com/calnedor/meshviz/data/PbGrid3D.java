package com.calnedor.meshviz.data;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;

//====================================================================================================
/**
 Represents a three-dimensional grid.

 <P> The data is defined by the dimensions of the grid and the positions of the grid nodes.

 <P> The PbGrid3D data is accessed via methods specific to the grid structure. Additionally, the generic methods defined in the
 PbMesh3D class can be used.

 */
public class PbGrid3D extends PbMesh3D
{
    /**
     * Each native getter writes its results into caller-supplied one-element arrays, because JNI
     * cannot return several scalars at once.
     */
    private static native void 	getDimImpl(long this_jni_handle, int[] nb_x, int[] nb_y, int[] nb_z);
    private static native void 	getNodeCoordImpl(long this_jni_handle, int x, int y, int z, float[] coord);
    private static native void 	getCellIndicesImpl(long this_jni_handle, int node, int[] x, int[] y, int[] z);
    private static native void 	setGeometryImpl(long this_jni_handle, int nb_x, int nb_y, int nb_z, float[] x_node, float[] y_node, float[] z_node);
    private static native void 	getNodeIndicesImpl(long this_jni_handle, int cell, int[] x, int[] y, int[] z);

    protected PbGrid3D(final Inventor.ConstructorCommand cmd, final long nativeHandle) {
    	super(cmd, nativeHandle);
    	this.initializeFields();
    }

    //----------------------------------------------------------------------------------------------------
    //! Returns coordinate of a node.
    /*!
     @param x X index of node
     @param y Y index of node
     @param z Z index of node
     @return Cartesian coordinate where node index has to be smaller than (nb_x, nb_y, nb_z) since the index starts from zero
     */
    public SbVec3f getNodeCoord(int x, int y, int z) {
    	// The SbVec3f is created before the lock so that the native call can fill its backing
    	// array in place, which avoids a second copy.
    	SbVec3f result = new SbVec3f();
    	// Every native call runs under the global lock, and the release sits in finally so that an
    	// exception thrown from native code cannot leave the lock held.
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		getNodeCoordImpl(this.getNativeResourceHandle(), x, y, z, result.array);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
        return result;
    }

    //----------------------------------------------------------------------------------------------------
    //! Returns node indices of a cell.
    /*!
     @param cell Cell index
     @return Node indices where node index has to be smaller than (nb_x, nb_y, nb_z) since the index starts from zero
     */
    public int[] getNodeIndices(int cell) {
    	// These one-element arrays act as out-parameters for the three indices; they are repacked
    	// below into a single array of length 3 in x, y, z order.
    	int[] x = new int[1];
    	int[] y = new int[1];
    	int[] z = new int[1];
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		getNodeIndicesImpl(this.getNativeResourceHandle(), cell, x, y, z);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    	// The copy into the result happens after the lock is released, because it touches only
    	// local Java arrays.
    	int[] result = new int[3];
    	result[0] = x[0];
    	result[1] = y[0];
    	result[2] = z[0];
        return result;
    }

    //----------------------------------------------------------------------------------------------------
    //! Returns the dimensions of the data (number of nodes in each direction).
    public int[] getDim() {
    	// res holds the node counts in the order [nb_x, nb_y, nb_z].
    	int[] nb_x = new int[1];
    	int[] nb_y = new int[1];
    	int[] nb_z = new int[1];
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		getDimImpl(this.getNativeResourceHandle(), nb_x, nb_y, nb_z);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    	int[] res = new int[3];
    	res[0] = nb_x[0];
    	res[1] = nb_y[0];
    	res[2] = nb_z[0];

        return res;
    }

    //----------------------------------------------------------------------------------------------------
    //! Returns cell indices for a node.

    public int[] getCellIndices(int node) {
    	int[] x = new int[1];
    	int[] y = new int[1];
    	int[] z = new int[1];
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		// The result holds the cell's (x, y, z) indices in that order.
    		getCellIndicesImpl(this.getNativeResourceHandle(), node, x, y, z);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    	int[] result = new int[3];
    	result[0] = x[0];
    	result[1] = y[0];
    	result[2] = z[0];
        return result;
    }

    //----------------------------------------------------------------------------------------------------
    //! Sets the dimensions and coordinates of the data.

    public void setGeometry(int nb_x, int nb_y, int nb_z, float[] x_node, float[] y_node, float[] z_node) {
    	// The coordinate arrays are handed straight to native code, and no length check against
    	// nb_x, nb_y and nb_z is done on the Java side.
    	this.acquireLock(ObjectManager.globalLock);
    	try {
    		setGeometryImpl(this.getNativeResourceHandle(), nb_x, nb_y, nb_z, x_node, y_node, z_node);
    	}
    	finally {
    		this.releaseLock(ObjectManager.globalLock);
    	}
    }
}
