/*
 * Serves four-node volume cells. getLocalCoords solves for barycentric coordinates by inverting
 * the matrix of edge vectors from node 0, computeShapeFunctions turns them into four weights, and
 * isPointInsideCell checks every weight against [0, 1] within a tolerance. initialize() fills a
 * 16-entry CellRegistry that getIsosurfTopology reads by case number. Order matters: the
 * initialized field runs initialize() before the static block creates INSTANCE, and reset() clears
 * the table until initialize() runs again.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.internal.MbMatrix3d;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellPermutation;
import unnamed.CellRegistry;
import unnamed.StorageFactory;
import unnamed.TetrahedronCell;

public class MxTetrahedronCellExtract extends MxCellExtract
{
    public static MxTetrahedronCellExtract INSTANCE;
    static public boolean initialized = initialize();
    /**
     * Declared without an initializer, so the registry assigned by initialize() during the
     * previous field's initialization is kept; an explicit "= null" here would wipe it.
     */
    static public CellRegistry table;

    static {
        INSTANCE = new MxTetrahedronCellExtract();
    }

    /**
     * Copies the registered line indices for caseNum and appends two -1 end markers. The caller's
     * buffer is reused only if it holds length + 2 values, otherwise a new array is returned, so
     * callers must use the return value. For indices a, b, c the result starts a, b, c, -1, -1,
     * and later slots of a reused buffer keep old contents.
     */
    static public int[] getIsosurfTopology(int caseNum, int[] buffer)
    {
        if (caseNum > 15) {
            throw new IllegalArgumentException(StorageFactory.decode(""));
        }
        
        List<Integer> indices = table.getCell(caseNum).getLineIndices();
        int length = indices.size();

        if (buffer == null || buffer.length < length+2) {
            buffer = new int[length+2];
        }

        int i = 0;
        for (; i < length; i++) {
            buffer[i] = indices.get(i);
        }
        // end the marker
        buffer[i] = -1;
        buffer[i+1] = -1;

        return buffer;
    }

    /**
     * Node 0 takes the remainder so the weights sum to 1; param (0.2, 0.3, 0.1) gives 0.4, 0.2,
     * 0.3, 0.1.
     */
    static public void computeShapeFunctions(double[] param, double[] pcts) 
    {
        pcts[1] = param[0]; 
        pcts[2] = param[1]; 
        pcts[3] = param[2]; 

        pcts[0] = 1.0 - pcts[1] - pcts[2] - pcts[3];
    }

    static public void buildEmptyTopology()
    {
        table.registerPair(new TetrahedronCell(0, 0));
    }

    @Override
    public void evaluateShapeFunctions(double[] param, double[] pcts) {
        computeShapeFunctions(param, pcts);
    }

    static public void buildTopologies()
    {
        CellPermutation cell, twin;

        List<Integer> list = new ArrayList<Integer>();

        {
            java.util.Collections.addAll(list, 0, 1, 4);
            cell = new TetrahedronCell(1, 2);
            cell.setNodeIndices(list);
            twin = table.registerPair(cell);

            // cell keeps this first reflected registration; the next call's return is discarded,
            // so the rotation below starts from this cell, not from the second reflection.
            cell = table.registerPair(twin.reflect(1));
            table.registerPair(cell.reflect(1));
            // rotate
            table.registerPair(cell.rotate(1));
        }
    }

    @Override
    public int getDimension() {
        return 3;
    }

    @Override
    public int getNumNodes() {
        return 4;
    }

    @Override
    public void computeDerivatives(double[] param, double[] derivatives) {
        return;
    }
    
    static public double[] getLocalCoords(MiGeometryI geometry, MiVolumeCell cell, double [] pos)
    {
        double[][] nodes = new double[4][];
        for (int i = 0; i < 4; i++) {
            long idx = cell.getNodeIndex(i);
            double[] pt = geometry.getCoord(idx);
            nodes[i] = pt;
        }

        double x0 = nodes[0][0]; double x1 = nodes[1][0]; double x2 = nodes[2][0]; double x3 = nodes[3][0];
        double y0 = nodes[0][1]; double y1 = nodes[1][1]; double y2 = nodes[2][1]; double y3 = nodes[3][1];
        double z0 = nodes[0][2]; double z1 = nodes[1][2]; double z2 = nodes[2][2]; double z3 = nodes[3][2];
       
        double e1x = x1 - x0; double e1y = y1 - y0; double e1z = z1 - z0;
        double e2x = x2 - x0; double e2y = y2 - y0; double e2z = z2 - z0;
        double e3x = x3 - x0; double e3y = y3 - y0; double e3z = z3 - z0;

        // Holds the edge vectors from node 0 to nodes 1, 2 and 3; the local coordinates express
        // pos minus node 0 as a combination of them.
        MbMatrix3d mat = new MbMatrix3d(e1x, e1y, e1z,
                                        e2x, e2y, e2z,
                                        e3x, e3y, e3z);

        // Only an exactly flat cell lands here; (-1, -1, -1) yields weights 4, -1, -1, -1, so
        // isPointInsideCell reports false. A tiny nonzero determinant still goes on to the
        // inverse.
        if (mat.det() == 0.0) {
            return new double[]{-1.0, -1.0, -1.0};
        }

        mat.inverse();

        // Because the map is linear, this offset added to the transformed pos equals transforming
        // pos minus node 0.
        double[] center = mat.multVecMatrix(-x0, -y0, -z0);

        double [] coeffs = mat.multVecMatrix(pos);
        
        // translate coords
        coeffs[0] += center[0];
        coeffs[1] += center[1];
        coeffs[2] += center[2];
        
        return coeffs;
    }

    static public double getLongestEdgeLength(MiGeometryI geometry, MiVolumeCell cell)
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

        ds = Math.sqrt((nodes[0][0]-nodes[2][0])*(nodes[0][0]-nodes[2][0])+
                       (nodes[0][1]-nodes[2][1])*(nodes[0][1]-nodes[2][1])+
                       (nodes[0][2]-nodes[2][2])*(nodes[0][2]-nodes[2][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[0][0]-nodes[3][0])*(nodes[0][0]-nodes[3][0])+
                       (nodes[0][1]-nodes[3][1])*(nodes[0][1]-nodes[3][1])+
                       (nodes[0][2]-nodes[3][2])*(nodes[0][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[1][0]-nodes[2][0])*(nodes[1][0]-nodes[2][0])+
                       (nodes[1][1]-nodes[2][1])*(nodes[1][1]-nodes[2][1])+
                       (nodes[1][2]-nodes[2][2])*(nodes[1][2]-nodes[2][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[1][0]-nodes[3][0])*(nodes[1][0]-nodes[3][0])+
                       (nodes[1][1]-nodes[3][1])*(nodes[1][1]-nodes[3][1])+
                       (nodes[1][2]-nodes[3][2])*(nodes[1][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[2][0]-nodes[3][0])*(nodes[2][0]-nodes[3][0])+
                       (nodes[2][1]-nodes[3][1])*(nodes[2][1]-nodes[3][1])+
                       (nodes[2][2]-nodes[3][2])*(nodes[2][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        return max_edge_length;
    }

    static public boolean isPointInsideCell(MiGeometryI geometry, MiVolumeCell cell, double[] pos, double[] pcts)
    {
        // Unlike the other two cell types, pcts is filled even for outside points, so callers must
        // check the result before using it.
        double[] bary = getLocalCoords(geometry, cell, pos);
        computeShapeFunctions(bary, pcts);

        double tolerance = 0.00001;

        boolean result = false;

        if ((-tolerance < pcts[0] && pcts[0] < 1.0 + tolerance) &&
            (-tolerance < pcts[1] && pcts[1] < 1.0 + tolerance) &&
            (-tolerance < pcts[2] && pcts[2] < 1.0 + tolerance) &&
            (-tolerance < pcts[3] && pcts[3] < 1.0 + tolerance)) {
            result = true;
        }

        return result;
    }

    private MxTetrahedronCellExtract() {}

    /**
     * Returns at once when already built; otherwise creates a fresh registry and registers the
     * zero case, the topologies and the empty topologies in that order before setting the flag.
     */
    static public boolean initialize()
    {
        if (initialized) {
            return initialized;
        }

        table = new CellRegistry(16);

        buildEmptyTopology();
        buildTopologies();
        buildEmptyTopologies();

        initialized = true;

        return true;
    }

    /**
     * Until initialize() runs again, getIsosurfTopology and the build methods would read a null
     * table; that call rebuilds the registry from scratch.
     */
    public static void reset()
    {
        initialized = false;
        table = null;
    }

    /**
     * Each reflection is taken from the previous registerPair return, giving three registrations
     * from the node list 1, 4, 2, 3.
     */
    public static void buildEmptyTopologies() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation cell, twin;

        {
            java.util.Collections.addAll(list, new Integer[] {1, 4, 2, 3});
            cell = new TetrahedronCell(2, 3);
            cell.setNodeIndices(list);
            twin = table.registerPair(cell);
            cell = table.registerPair(twin.reflect(1));
            table.registerPair(cell.reflect(1));
        }
    }
}
