package com.calnedor.meshvizxlm.mesh.geometry;

/**
 * Interface for geometry nodes defined in a 2D IJ order
 *
 */

public interface MiGeometryIj extends MiGeometry{
    /**
     * retrieve a node geometry.
     * @param iNodeNumberI global number of this node in the I order in this model
     * @param iNodeNumberJ global number of this node in the J order in this model
     * @return the X,Y,Z coordinate of this node
     */
    public double getCoord(long iNodeNumberI, long iNodeNumberJ)[];

    
    /**
     * Retrieve the node name.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iNodeNumberI global number of this node in the I order in this model
     * @param iNodeNumberJ global number of this node in the J order in this model
     * @return NodeName
     */
    @Deprecated
    public String getNodeName(long iNodeNumberI,long iNodeNumberJ);
}
