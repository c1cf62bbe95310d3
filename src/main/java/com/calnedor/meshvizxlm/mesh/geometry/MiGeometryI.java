package com.calnedor.meshvizxlm.mesh.geometry;

/**
 * Interface for geometry nodes defined in a 1D I order
 *
 */

public interface MiGeometryI extends MiGeometry{
    /**
     * retrieve a node geometry.
     * @param iNodeNumber global number in this model
     * @return the X,Y,Z coordinate of this node
     */
    public double getCoord(long iNodeNumber)[];

    /**
     * Retrieve the node name.
     * @deprecated Applications are encouraged to implement their own mapping.
     * @param iNodeNumber global number in this model
     * @return NodeName
     */
    @Deprecated
    public String getNodeName(long iNodeNumber);

}
