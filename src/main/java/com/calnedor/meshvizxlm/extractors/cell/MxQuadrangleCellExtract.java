/*
 * Evaluates bilinear interpolation on a four-node surface cell. computeShapeFunctions turns local
 * coordinates (u, v) into four node weights and computeDerivatives gives their partial
 * derivatives, and the overrides expose them with dimension 2 and four nodes. isPointInsideCell
 * maps a position to local coordinates through the shared INSTANCE and fills the weights only when
 * the point lands in the unit square.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public class MxQuadrangleCellExtract extends MxCellExtract
{
    
    /**
     * Runs during class loading while initialized still holds its default false, so initialize()
     * goes ahead and sets it to true; INSTANCE is created right after.
     */
    static public boolean initialized = initialize();
    static public MxQuadrangleCellExtract INSTANCE = new MxQuadrangleCellExtract();

    /**
     * Node 0 sits at (0,0), node 1 at (1,0), node 2 at (1,1) and node 3 at (0,1), and the weights
     * sum to 1. For param (0.25, 0.5): paramUp 0.75 and paramDw 0.5 give 0.375, 0.125, 0.125,
     * 0.375.
     */
    static public void computeShapeFunctions(double[] param, double[] pcts) 
    {
        double paramUp = (1.0-param[0]);
        double paramDw = (1.0-param[1]);
        pcts[0] = paramUp * paramDw ;
        pcts[1] = param[0] * paramDw ;
        pcts[2] = param[0] * param[1] ; 
        pcts[3] = paramUp * param[1] ; 
    }

    @Override
    public void evaluateShapeFunctions(double[] param, double[] pcts) {
        computeShapeFunctions(param, pcts);
    }

    @Override
    public void computeDerivatives(double[] param, double[] derivatives) {
        // The local named u holds 1 - param[0] and v holds 1 - param[1]; derivatives must hold
        // eight values laid out as direction * 4 + node.
        double u = (1.0-param[0]);
        double v = (1.0-param[1]);

        // all derivatives along u first, then all along v
        derivatives[0*4+0] = -v; // dN0/du
        derivatives[0*4+1] =  v;
        derivatives[0*4+2] =  param[1];
        derivatives[0*4+3] = -param[1];

        derivatives[1*4+0] = -u; // dN0/dv
        derivatives[1*4+1] = -param[0];
        derivatives[1*4+2] =  param[0];
        derivatives[1*4+3] =  u;
    }

    @Override
    public int getDimension() {
        return 2;
    }

    @Override
    public int getNumNodes() {
        return 4;
    }

    static public double[] getLocalCoords(MiGeometryI geometry, MiSurfaceCell cell, double[] pos)
    {
        return getSurfaceLocalCoords(INSTANCE, geometry, cell, pos);
    }

    /**
     * Measures only the four perimeter edges 0-1, 1-2, 2-3 and 3-0 in three dimensions, so each
     * coordinate array needs three values. A unit square gives 1.0, and coinciding nodes give 0.0.
     */
    static public double getLongestEdgeLength(MiGeometryI geometry, MiSurfaceCell cell)
    {
        double max_edge_length = 0.0;
        double[][] nodes = new double[4][];
        for (int i = 0; i < 4; i++) {
            long idx = cell.getNodeIndex(i);
            double[] pt = geometry.getCoord(idx);
            nodes[i] = pt;
        }

        double ds = Math.sqrt((nodes[0][0]-nodes[1][0])*(nodes[0][0]-nodes[1][0])+
                              (nodes[0][1]-nodes[1][1])*(nodes[0][1]-nodes[1][1])+
                              (nodes[0][2]-nodes[1][2])*(nodes[0][2]-nodes[1][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[1][0]-nodes[2][0])*(nodes[1][0]-nodes[2][0])+
                       (nodes[1][1]-nodes[2][1])*(nodes[1][1]-nodes[2][1])+
                       (nodes[1][2]-nodes[2][2])*(nodes[1][2]-nodes[2][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[2][0]-nodes[3][0])*(nodes[2][0]-nodes[3][0])+
                       (nodes[2][1]-nodes[3][1])*(nodes[2][1]-nodes[3][1])+
                       (nodes[2][2]-nodes[3][2])*(nodes[2][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[3][0]-nodes[0][0])*(nodes[3][0]-nodes[0][0])+
                       (nodes[3][1]-nodes[0][1])*(nodes[3][1]-nodes[0][1])+
                       (nodes[3][2]-nodes[0][2])*(nodes[3][2]-nodes[0][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        return max_edge_length;
    }

    static public boolean isPointInsideCell(MiGeometryI geometry, MiSurfaceCell cell, double[] pos, double[] pcts)
    {
        double[] param = getLocalCoords(geometry, cell, pos);

        // Points that rounding puts slightly outside an edge, such as u = 1.000003, still count as
        // inside.
        double tol = 0.00001;

        if (param[0] > -tol && param[0] < 1.0+tol &&
            param[1] > -tol && param[1] < 1.0+tol) {
            computeShapeFunctions(param, pcts);
            return true;
        }

        // pcts is left untouched on this path, so callers read it only after a true result.
        return false;
    }
    
    /**
     * Builds nothing for this cell type; it only records readiness, and later calls return true at
     * once.
     */
    static public boolean initialize()
    {
        if (initialized) {
            return initialized;
        }
        
        initialized = true;
        
        return true;
    }
    
    private MxQuadrangleCellExtract() {
    }
}
