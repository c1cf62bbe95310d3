package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.CellPermutation;
import unnamed.CellRegistry;
import unnamed.DataSetRegistry;
import unnamed.FaceCursor;

public class MxPyramidCellExtract extends MxCellExtract {
    public static boolean initialized = initTopologyTables();
    public static MxPyramidCellExtract instance = new MxPyramidCellExtract();
    public static CellRegistry topologyTable;
    public static MxHalfPyramidCell halfPyramidCell = new MxHalfPyramidCell();

    private MxPyramidCellExtract() {
    }

    /**
     * Register base topology to topology table
     */
    public static void registerBaseTopology() {
        topologyTable.registerPair(new FaceCursor(0, 0));
    }

    /**
     * Register topology 1 to topology table
     */
    public static void registerTopologyOne() {
        List indices = new ArrayList();
        Integer[] intTab = new Integer[]{0, 4, 3};
        Collections.addAll(indices, intTab);
        CellPermutation cell0 = new FaceCursor(1, 1);
        cell0.setNodeIndices(indices);
        cell0 = topologyTable.registerPair(cell0);
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        topologyTable.registerPair(cell0.reflect(1));
    }

    /**
     * Register topology 2 to topology table
     */
    public static void registerTopologyTwo() {
        List indices = new ArrayList();
        Integer[] intTab = new Integer[]{4, 5, 7, 6};
        Collections.addAll(indices, intTab);
        CellPermutation cell0 = new FaceCursor(2, 16);
        cell0.setNodeIndices(indices);
        topologyTable.registerPair(cell0);
    }

    /**
     * Register topology 3 to topology table
     */
    public static void registerTopologyThree() {
        List indices = new ArrayList();
        Integer[] intTab = new Integer[]{1, 5, 3, 4};
        Collections.addAll(indices, intTab);
        CellPermutation cell0 = new FaceCursor(3, 3);
        cell0.setNodeIndices(indices);
        cell0 = topologyTable.registerPair(cell0);
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        topologyTable.registerPair(cell0.reflect(1));
    }

    /**
     * Register topology 4 to topology table
     */
    public static void registerTopologyFour() {
        List indices = new ArrayList();
        Integer[] intTab = new Integer[]{0, 4, 3, -1, 2, 6, 1};
        Collections.addAll(indices, intTab);
        CellPermutation cell0 = new FaceCursor(4, 5);
        cell0.setNodeIndices(indices);
        indices.clear();
        intTab = new Integer[]{0, 2, 3, 5};
        Collections.addAll(indices, intTab);
        cell0.setOrder(indices);
        cell0 = topologyTable.registerPair(cell0);
        topologyTable.registerPair(cell0.reflect(1));
    }

    /**
     * Register topology 5 to topology table
     */
    public static void registerTopologyFive() {
        List indices = new ArrayList();
        Integer[] intTab = new Integer[]{0, 3, 5, 7, 6};
        Collections.addAll(indices, intTab);
        CellPermutation cell0 = new FaceCursor(5, 14);
        cell0.setNodeIndices(indices);
        cell0 = topologyTable.registerPair(cell0);
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        cell0 = topologyTable.registerPair(cell0.reflect(1));
        topologyTable.registerPair(cell0.reflect(1));
    }

    public static boolean initTopologyTables() {
        if (initialized) {
            return initialized;
        }
        topologyTable = new CellRegistry(32);
        registerBaseTopology();
        registerTopologyOne();
        registerTopologyTwo();
        registerTopologyThree();
        registerTopologyFour();
        registerTopologyFive();
        initialized = true;
        return true;
    }

    public static double[] getLocalCoords(MiGeometryI dg, MiVolumeCell cell, double[] p) {
        long index = cell.getNodeIndex(4);
        double[] p0 = dg.getCoord(index);
        // the apex has fixed natural coordinates
        if (Arrays.equals(p, p0)) {
            return new double[]{0, 0, 1};
        }

        return getLocalCoords(instance, dg, cell, p);
    }

    /**
     * Compute basis function
     *
     * @param natCoords (natCoords array)
     * @param h         (h array)
     */
    public static void computeBasisValues(final double[] natCoords, final double[] h) {
        double ok = 1. - natCoords[0];
        double ov = 1. - natCoords[1];
        double oj = 1. - natCoords[2];

        h[0] = ok * ov * oj;
        h[1] = natCoords[0] * ov * oj;
        h[2] = natCoords[0] * natCoords[1] * oj;
        h[3] = natCoords[1] * ok * oj;
        h[4] = natCoords[2];
    }

    /**
     * Get NumNodes
     *
     * @return Returns the number of nodes in this cell type.
     */
    @Override
    public int getNumNodes() {
        return 5;
    }

    /**
     * Get Geometry Dimension
     *
     * @return Returns the dimension of this cell type, 3.
     */
    @Override
    public int getDimension() {
        return 3;
    }

    /**
     * Computes the values of the 5 shape functions evaluated at natCoords.
     *
     * @param natCoords (double) The natural coordinates.
     * @param shapeFun  (double) The resulting shape function values.
     */
    @Override
    public void evaluateShapeFunctions(double[] natCoords, double[] shapeFun) {
        computeBasisValues(natCoords, shapeFun);
    }

    private static void computeShapeDerivatives(double[] natCoords, double[] shapeFun) {
        double ok = 1. - natCoords[0];
        double ov = 1. - natCoords[1];
        double oj = 1. - natCoords[2];

        shapeFun[0] = -ov * oj;
        shapeFun[5] = -ok * oj;
        shapeFun[10] = -ok * ov;

        shapeFun[1] = ov * oj;
        shapeFun[6] = -natCoords[0] * oj;
        shapeFun[11] = -natCoords[0] * ov;

        shapeFun[2] = natCoords[1] * oj;
        shapeFun[7] = natCoords[0] * oj;
        shapeFun[12] = -natCoords[0] * natCoords[1];

        shapeFun[3] = -natCoords[1] * oj;
        shapeFun[8] = ok * oj;
        shapeFun[13] = -natCoords[1] * ok;

        shapeFun[4] = 0;
        shapeFun[9] = 0;
        shapeFun[14] = 1;
    }

    /**
     * Sets the derivatives of the shape functions, with respect to each parametric dimension, evaluated at natCoords.
     *
     * @param natCoords (double) The natural coordinates.
     * @param shapeFun  (double) The resulting derivatives, of size getNumNodes() * getDimension().
     */
    @Override
    public void computeDerivatives(double[] natCoords, double[] shapeFun) {
        computeShapeDerivatives(natCoords, shapeFun);
    }

    /**
     * Test if a point is inside the pyramid by testing its two half pyramids
     *
     * @param dg           geometry
     * @param cell         cell used to test
     * @param coord        point to test to find if inside volume cell
     * @param shapeWeights used to get Shape weights if coord is inside volume cell
     * @return true if coord is inside cell and set shapeweights
     */
    public static boolean isPointInsideCell(MiGeometryI dg, MiVolumeCell cell, double[] coord, double[] shapeWeights) {
        long index0 = cell.getNodeIndex(0);
        long index1 = cell.getNodeIndex(1);
        long index2 = cell.getNodeIndex(2);
        long index3 = cell.getNodeIndex(3);
        long index4 = cell.getNodeIndex(4);

        halfPyramidCell.setNodeIds(index0, index1, index2, index4);
        boolean isInside = halfPyramidCell.isPointInsideCell(dg, coord, shapeWeights);
        if (!isInside) {
            halfPyramidCell.setNodeIds(index0, index2, index3, index4);
            isInside = halfPyramidCell.isPointInsideCell(dg, coord, shapeWeights);
        }
        if (isInside) {
            computeShapeValues(dg, cell, coord, shapeWeights);
        }
        return isInside;
    }


    /**
     * Compute Shape  function evaluate in a coord.
     *
     * @param dg           geometry
     * @param cell         cell used to get shape function
     * @param coord        point where the shape functions are evaluated
     * @param shapeWeights filled with the shape function values
     */
    public static void computeShapeValues(MiGeometryI dg, MiVolumeCell cell, double[] coord, double[] shapeWeights) {
        double[] natCoord = getLocalCoords(dg, cell, coord);
        computeBasisValues(natCoord, shapeWeights);
    }

    public static void reset() {
        initialized = false;
        topologyTable = null;
    }

    /**
     * Returns the length of the longest edge of the pyramid.
     *
     * @param dg   geometry
     * @param cell pyramid cell
     * @return length of the longest edge of cell.
     */
    public static double getLongestEdgeLength(MiGeometryI dg, MiVolumeCell cell) {
        double maxValue = 0.0;
        double[][] p = new double[5][];
        for (int i = 0; i < 5; i++) {
            long id = cell.getNodeIndex(i);
            p[i] = dg.getCoord(id);
        }
        double dx = p[0][0] - p[1][0];
        double dy = p[0][1] - p[1][1];
        double dz = p[0][2] - p[1][2];
        double magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[1][0] - p[2][0];
        dy = p[1][1] - p[2][1];
        dz = p[1][2] - p[2][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[2][0] - p[3][0];
        dy = p[2][1] - p[3][1];
        dz = p[2][2] - p[3][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[3][0] - p[0][0];
        dy = p[3][1] - p[0][1];
        dz = p[3][2] - p[0][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[0][0] - p[4][0];
        dy = p[0][1] - p[4][1];
        dz = p[0][2] - p[4][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[1][0] - p[4][0];
        dy = p[1][1] - p[4][1];
        dz = p[1][2] - p[4][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[2][0] - p[4][0];
        dy = p[2][1] - p[4][1];
        dz = p[2][2] - p[4][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        dx = p[3][0] - p[4][0];
        dy = p[3][1] - p[4][1];
        dz = p[3][2] - p[4][2];
        magnitude = Math.sqrt(dx * dx + dy * dy + dz * dz);
        maxValue = Math.max(maxValue, magnitude);
        return maxValue;
    }

    /**
     * Returns the line indices of the isosurface topology of the given case, followed by two -1 values.
     *
     * @param cellType          topology case index
     * @param isoSurfaceLines2d array to fill, reallocated when null or too small
     * @return the filled array
     */
    public static int[] getIsosurfTopology(int cellType, int[] isoSurfaceLines2d) {
        if (cellType > 31)
            throw new IllegalArgumentException(DataSetRegistry.resolve(""));

        List lines = topologyTable.getCell(cellType).getLineIndices();
        int nb = lines.size();

        if (isoSurfaceLines2d == null || isoSurfaceLines2d.length < nb + 2) {
            isoSurfaceLines2d = new int[nb + 2];
        }
        int i = 0;
        while (i < nb) {
            isoSurfaceLines2d[i] = (Integer) lines.get(i);
            i++;
        }

        isoSurfaceLines2d[i++] = -1;
        isoSurfaceLines2d[i++] = -1;
        return isoSurfaceLines2d;
    }
}
