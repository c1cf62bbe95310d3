/*
 * Serves six-node wedge cells. computeShapeFunctions blends a triangle weighting in param[0] and
 * param[1] with a linear weighting in param[2], fillDerivatives gives the 18 partial derivatives,
 * and the overrides report dimension 3 and six nodes. getLocalCoords hands positions to the
 * inherited solver with the shared INSTANCE, and isPointInsideCell fills the weights only for
 * points inside the prism within a tolerance. initialize() fills a 64-entry CellRegistry through
 * the add...Topology methods, and getIsosurfTopology reads it by case number. Field order matters:
 * table stays unassigned, initialized runs initialize() to build it, then INSTANCE is created.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.List;

import unnamed.CellPermutation;
import unnamed.CellRangeUtil;
import unnamed.CellRegistry;
import unnamed.HexahedronPermutation;

public class MxWedgeCellExtract extends MxCellExtract {
    
    /**
     * Copies the line indices for caseNum and appends two -1 markers, reusing buffer only when it
     * holds length + 2 values, so callers must use the returned array. Only case numbers above 63
     * are rejected. table must be built and not cleared by reset().
     */
    static public int[] getIsosurfTopology(int caseNum, int buffer[]) {
        if (caseNum > 63) {
            throw new IllegalArgumentException(CellRangeUtil.decode(""));
        }
        
        List<Integer> indices = table.getCell(caseNum).getLineIndices();
        int length = indices.size();
        
        if (buffer == null || buffer.length < length + 2) {
            buffer = new int[length + 2];
        }
        
        int i = 0;
        for (; i < length; i++) {
            buffer[i] = indices.get(i);
        }

        // end the marker
        buffer[i] = -1;
        buffer[i + 1] = -1;
        
        return buffer;
    }

    /**
     * No initializer, so the registry that initialize() assigns from the next field is kept.
     */
    static public CellRegistry table;
    static public boolean initialized = initialize();
    static public MxWedgeCellExtract INSTANCE = new MxWedgeCellExtract();

    /**
     * Nodes 0, 1, 2 lie at param[2] = 0 and nodes 3, 4, 5 at param[2] = 1, with node i + 3 above
     * node i. For param (0.2, 0.3, 0.5), t = 0.5 gives 0.25, 0.1, 0.15, 0.25, 0.1, 0.15, which sum
     * to 1. pcts needs six slots.
     */
    static public void computeShapeFunctions(double[] param, double[] pcts) {
        double t = 1.0 - param[0] - param[1];
        pcts[0] = t * (1.0 - param[2]);
        pcts[1] = param[0] * (1.0 - param[2]);
        pcts[2] = param[1] * (1.0 - param[2]);
        pcts[3] = t * param[2];
        pcts[4] = param[0] * param[2];
        pcts[5] = param[1] * param[2];
    }
    
    @Override
    public void evaluateShapeFunctions(double[] param, double[] pcts) {
        computeShapeFunctions(param, pcts);
    }

    /**
     * Laid out as direction * 6 + node, so derivatives must hold 18 values; each direction's six
     * entries sum to zero because the weights always sum to 1.
     */
    private static void fillDerivatives(double[] param, double[] derivatives) 
    {
        // dN0/du
        derivatives[0 * 6 + 0] = -(1.0 - param[2]);  
        // dN1/du
        derivatives[0 * 6 + 1] =  (1.0 - param[2]);  
        // dN2/du
        derivatives[0 * 6 + 2] =  0.0;  
        // dN3/du
        derivatives[0 * 6 + 3] = -param[2];  
        // dN4/du
        derivatives[0 * 6 + 4] =  param[2];  
        // dN5/du
        derivatives[0 * 6 + 5] =  0.0;  

        // dN0/dv
        derivatives[1 * 6 + 0] = -(1.0 - param[2]);  
        // dN1/dv
        derivatives[1 * 6 + 1] =  0.0;  
        // dN2/dv
        derivatives[1 * 6 + 2] =  (1.0 - param[2]);  
        // dN3/dv
        derivatives[1 * 6 + 3] = -param[2];  
        // dN4/dv
        derivatives[1 * 6 + 4] =  0.0;  
        // dN5/dv
        derivatives[1 * 6 + 5] =  param[2];  

        // dN0/dw
        derivatives[2 * 6 + 0] = -(1.0 - param[0] - param[1]);  
        // dN1/dw
        derivatives[2 * 6 + 1] = -param[0];  
        // dN2/dw
        derivatives[2 * 6 + 2] = -param[1];  
        // dN3/dw
        derivatives[2 * 6 + 3] =  (1.0 - param[0] - param[1]);  
        // dN4/dw
        derivatives[2 * 6 + 4] =  param[0];  
        // dN5/dw
        derivatives[2 * 6 + 5] = param[1];  
    }

    @Override
    public void computeDerivatives(double[] param, double[] buffer) {
        fillDerivatives(param, buffer);
    }

    @Override
    public int getDimension() {
        return 3;
    }

    @Override
    public int getNumNodes() {
        return 6;
    }

    /**
     * Returns at once when already built. Otherwise it creates a fresh registry, registers the
     * single-node entry first and then nine case groups, and sets the flag last. Within each group
     * every transform is applied to the previous registerPair return.
     */
    static public boolean initialize()  {
        if (initialized) {
            return initialized;
        }
        
        table = new CellRegistry(64);
        
        addSingleNodeTopology();

        addCase1Topology();
        addCase3Topology();
        addCase9Topology();

        addCase33Topology();
        addCase12Topology();
        addCase7Topology();

        addCase35Topology();
        addCase11Topology();
        addCase19Topology();
        
        initialized = true;
        
        return true;
    }

    /**
     * Until initialize() runs again, getIsosurfTopology and the add methods would read a null
     * table.
     */
    public static void reset()
    {
        initialized = false;
        table = null;
    }

    /**
     * Both constructor arguments are 0, and this entry is registered before any case group.
     */
    static public void addSingleNodeTopology() {
        table.registerPair(new HexahedronPermutation(0, 0));
    }

    /**
     * Registers three entries: the origin, a flip of its return, and a flip of that.
     */
    public static void addCase35Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(7, 35);
        CellPermutation c;
        // The -1 entry splits the list into the runs 1, 7, 2, 6 and 4, 8, 5; the order list set
        // below is split the same way.
        java.util.Collections.addAll(indices, new Integer[]{1, 7, 2, 6, -1, 4, 8, 5});
        origin.setNodeIndices(indices);
        indices.clear();
        java.util.Collections.addAll(indices, new Integer[]{0, 1, 4, 5, -1, 2, 3, 5, 6});
        origin.setOrder(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Registers a single entry, with no flips or rotation.
     */
    public static void addCase7Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        java.util.Collections.addAll(indices, new Integer[]{6, 8, 7});
        CellPermutation c = new HexahedronPermutation(6,7);
        c.setNodeIndices(indices);
        table.registerPair(c);
    }

    /**
     * Node list only, no order list, followed by two chained flips for three registrations.
     */
    public static void addCase11Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(8, 11);
        CellPermutation c;
        java.util.Collections.addAll(indices, new Integer[]{1, 7, 2, 3, 5});
        origin.setNodeIndices(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Same pattern as case 11, with node list 1, 4, 2, 3, 6.
     */
    public static void addCase19Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        java.util.Collections.addAll(indices, new Integer[]{1, 4, 2, 3, 6});
        CellPermutation origin = new HexahedronPermutation(9, 19);
        CellPermutation c;
        origin.setNodeIndices(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Two runs of three nodes split by -1, with an order list of four entries, then two chained
     * flips.
     */
    public static void addCase33Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(4, 33);
        CellPermutation c;
        java.util.Collections.addAll(indices, new Integer[]{0, 6, 2, -1, 4, 8, 5});
        origin.setNodeIndices(indices);
        indices.clear();
        java.util.Collections.addAll(indices, new Integer[]{1, 2, 4, 5});
        origin.setOrder(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Same shape as case 33, with runs 1, 2, 8 and 3, 5, 6.
     */
    public static void addCase12Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(5, 12);
        CellPermutation c;
        java.util.Collections.addAll(indices, new Integer[]{1, 2, 8, -1, 3, 5, 6});
        origin.setNodeIndices(indices);
        indices.clear();
        java.util.Collections.addAll(indices, new Integer[]{1, 2, 4, 5});
        origin.setOrder(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Registers six entries: origin, two chained flips, a rotation of the second flip's return,
     * then two more chained flips.
     */
    public static void addCase3Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(2, 3);
        CellPermutation c;
        java.util.Collections.addAll(indices, new Integer[]{1, 7, 2, 6});
        origin.setNodeIndices(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        c = table.registerPair(c.flip(1));
        c = table.registerPair(c.rotate(1));
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Three registrations: origin plus two chained flips of the node list 0, 3, 2, 5.
     */
    public static void addCase9Topology() {
        List<Integer> indices = new ArrayList<Integer>();
        CellPermutation origin = new HexahedronPermutation(3, 9);
        CellPermutation c;
        java.util.Collections.addAll(indices, new Integer[] {0, 3, 2, 5});
        origin.setNodeIndices(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Same six-step chain as case 3, starting from the node list 0, 6, 2.
     */
    public static void addCase1Topology() {
        List<Integer> indices = new ArrayList<>();
        java.util.Collections.addAll(indices, new Integer[]{0, 6, 2});
        CellPermutation origin = new HexahedronPermutation(1, 1);
        CellPermutation c;
        origin.setNodeIndices(indices);
        c = table.registerPair(origin);
        c = table.registerPair(c.flip(1));
        c = table.registerPair(c.flip(1));

        c = table.registerPair(c.rotate(1));
        c = table.registerPair(c.flip(1));
        table.registerPair(c.flip(1));
    }

    /**
     * Checks nine edges: triangle 0-1-2, triangle 3-4-5 and the verticals 0-3, 1-4 and 2-5,
     * matching the node pairing in computeShapeFunctions. Each coordinate array needs three
     * values, and a collapsed cell gives 0.0.
     */
    static public double getLongestEdgeLength(MiGeometryI geometry, MiVolumeCell cell)
    {
        double max_edge_length = 0.0;
        double[][] nodes = new double[6][];
        for (int i = 0; i < 6; i++) {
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

        ds = Math.sqrt((nodes[2][0]-nodes[0][0])*(nodes[2][0]-nodes[0][0])+
                       (nodes[2][1]-nodes[0][1])*(nodes[2][1]-nodes[0][1])+
                       (nodes[2][2]-nodes[0][2])*(nodes[2][2]-nodes[0][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[3][0]-nodes[4][0])*(nodes[3][0]-nodes[4][0])+
                       (nodes[3][1]-nodes[4][1])*(nodes[3][1]-nodes[4][1])+
                       (nodes[3][2]-nodes[4][2])*(nodes[3][2]-nodes[4][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[4][0]-nodes[5][0])*(nodes[4][0]-nodes[5][0])+
                       (nodes[4][1]-nodes[5][1])*(nodes[4][1]-nodes[5][1])+
                       (nodes[4][2]-nodes[5][2])*(nodes[4][2]-nodes[5][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[5][0]-nodes[3][0])*(nodes[5][0]-nodes[3][0])+
                       (nodes[5][1]-nodes[3][1])*(nodes[5][1]-nodes[3][1])+
                       (nodes[5][2]-nodes[3][2])*(nodes[5][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[0][0]-nodes[3][0])*(nodes[0][0]-nodes[3][0])+
                       (nodes[0][1]-nodes[3][1])*(nodes[0][1]-nodes[3][1])+
                       (nodes[0][2]-nodes[3][2])*(nodes[0][2]-nodes[3][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[1][0]-nodes[4][0])*(nodes[1][0]-nodes[4][0])+
                       (nodes[1][1]-nodes[4][1])*(nodes[1][1]-nodes[4][1])+
                       (nodes[1][2]-nodes[4][2])*(nodes[1][2]-nodes[4][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        ds = Math.sqrt((nodes[2][0]-nodes[5][0])*(nodes[2][0]-nodes[5][0])+
                       (nodes[2][1]-nodes[5][1])*(nodes[2][1]-nodes[5][1])+
                       (nodes[2][2]-nodes[5][2])*(nodes[2][2]-nodes[5][2]));
        max_edge_length = Math.max(max_edge_length, ds);

        return max_edge_length;
    }

    /**
     * Resolves to the inherited four-argument overload, not to itself; INSTANCE must already
     * exist, which class loading ensures right after initialize().
     */
    public static double[] getLocalCoords(MiGeometryI geometry, MiVolumeCell cell, double[] pos)
    {
        return getLocalCoords(INSTANCE, geometry, cell, pos);
    }

    static public boolean isPointInsideCell(MiGeometryI geometry, MiVolumeCell cell, double[] pos, double[] pcts)
    {
        double[] param = getLocalCoords(geometry, cell, pos);
        // Lets points that rounding puts up to 0.00001 outside a face still count as inside.
        double tol = 0.00001;

        // The sum test rejects points beyond the slanted face. For example, (0.6, 0.6, 0.5) passes
        // every single-coordinate test, but its sum of 1.2 fails.
        if (param[0] > -tol && param[0] < 1.0+tol &&
            param[1] > -tol && param[1] < 1.0+tol &&
            param[2] > -tol && param[2] < 1.0+tol &&
            param[0]+param[1] > -tol && param[0]+param[1] < 1.0 + tol) {
            computeShapeFunctions(param, pcts);
            return true;
        }
        // pcts is left untouched here, so callers read it only after a true result.
        return false;
    }

    /**
     * Private, so the shared INSTANCE is the only object the class creates.
     */
    private MxWedgeCellExtract() {
    }
}
