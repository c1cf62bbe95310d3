package com.calnedor.meshvizxlm.mesh.geometry;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Interface for geometry nodes defined in a 3D IJK order
 *
 */

public interface MiGeometryIjk extends MiGeometry{
    /**
     * retrieve a node geometry.
     * @param iNodeNumberI global number of this node in the I order in this model
     * @param iNodeNumberJ global number of this node in the J order in this model
     * @param iNodeNumberK global number of this node in the K order in this model
     * @return the X,Y,Z coordinate of this node
     */
    public double getCoord(int iNodeNumberI,int iNodeNumberJ,int iNodeNumberK)[];

    /**
     * Retrieve the node name.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iNodeNumberI global number of this node in the I order in this model
     * @param iNodeNumberJ global number of this node in the J order in this model
     * @param iNodeNumberK global number of this node in the K order in this model
     * @return NodeName
     */
    @Deprecated
    public String getNodeName(int iNodeNumberI,int iNodeNumberJ,int iNodeNumberK);

    /**
     * The underlying storage layout of the model
     * @return StorageLayoutIJK
     */
    public StorageLayoutIJK getStorageLayout();
}
