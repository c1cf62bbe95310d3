/*
 * Holds the hexahedral cell logic (8 nodes, dimension 3) as static helpers plus a shared INSTANCE.
 * At class load, initTables fills a 256-case registry: each buildCase method registers one base
 * case and then a series of flipped, rotated or reflected variants. getIsosurfTopology later reads
 * line indices from that registry into a -1-terminated array. The geometry helpers find the
 * longest edge and test whether a point is inside the cell. That test maps the point to reference
 * coordinates and then evaluates trilinear shape functions, which the instance overrides also
 * call. topologyTable and initialized are shared: after reset, initTables must run again before
 * any case lookup.
 */
package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CellPermutation;
import unnamed.CellRegistry;
import unnamed.FaceMaskSet;
import unnamed.TimeStampCache;

/**
 * The instance methods report 8 nodes and dimension 3, and they send shape evaluation to the
 * static trilinear formulas below.
 */
public class MxHexahedronCellExtract
        extends MxCellExtract {

    /**
     * Shared instance that toReferenceCoords passes to getLocalCoords; the second static block
     * creates it after the table has been built.
     */
    public static MxHexahedronCellExtract INSTANCE;

    /**
     * Registry filled by the buildCase methods. It is null after reset until initTables runs
     * again, and getIsosurfTopology would then throw NullPointerException.
     */
    public static CellRegistry topologyTable;
    /**
     * initTables checks this flag so that a repeated call does not rebuild the table; only
     * initTables sets it and only reset clears it.
     */
    public static boolean initialized;

    static {
        // Static blocks run in source order, so the table is complete before INSTANCE exists;
        // initialized is still false here, so initTables does the full build.
        initialized = initTables();
    }

    static {
        INSTANCE = new MxHexahedronCellExtract();
    }

    @Override
    public int getNumNodes() {
        return 8;
    }

    @Override
    public int getDimension() {
        return 3;
    }

    /**
     * Copies the line indices of the given case into indices, followed by two -1 terminators.
     * A new array is allocated when indices is null or too short.
     *
     * @param caseId  case index, at most 255
     * @param indices output array, may be null
     * @return the filled array
     */
    public static int[] getIsosurfTopology(int caseId, int[] indices) {
        // Only the upper bound is checked here; a negative caseId is passed to getCell unchanged.
        if (caseId > 255)
            throw new IllegalArgumentException(TimeStampCache.decode(""));
        CellPermutation data = topologyTable.getCell(caseId);
        List<Integer> cellIndices = data.getLineIndices();
        int cellIndicesSize = cellIndices.size();
        // Reuses the caller's array when it has room for the indices plus two terminators; e.g. 6
        // line indices need length 8, so a length-7 array is replaced by a new length-8 one.
        if (indices == null || indices.length < cellIndicesSize + 2) {
            indices = new int[cellIndicesSize + 2];
        }
        int index = 0;
        // index is declared outside the loop, so when the loop ends it points at the first free
        // slot for the terminators.
        for (; index < cellIndicesSize; index++) {
            indices[index] = cellIndices.get(index);
        }
        // Entries after the two -1 values in a larger reused array keep their old contents, so
        // readers should stop at the terminators rather than at the array length.
        indices[index] = indices[index + 1] = -1;
        return indices;
    }

    /**
     * Registers case 0 (empty case, mask 0).
     */
    public static void buildCase0() {
        // The empty case is registered alone, with no node indices and no transforms.
        topologyTable.registerPair(new FaceMaskSet(0, 0x00));
    }

    /**
     * Builds case 1 and registers its transformed variants.
     */
    public static void buildCase1() {
        List<Integer> nodes = new ArrayList<Integer>();
        Collections.addAll(nodes, new Integer[]{0, 8, 3});
        CellPermutation base = new FaceMaskSet(0x01, 0x01);
        base.setNodeIndices(nodes);
        // registerPair's return value, not base, seeds the next transform, so each flip builds on
        // the result registered just before; this case makes 8 registerPair calls.
        CellPermutation rotatedBase = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));

        // Restarts from the first registered result, so the reflected chain derives from the base
        // case and not from the last flip.
        base = rotatedBase;
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
    }

    /**
     * Builds case 2 and registers its transformed variants.
     */
    public static void buildCase2() {
        List<Integer> list = new ArrayList<Integer>();
        Collections.addAll(list, new Integer[]{0, 8, 2, 11});
        CellPermutation base = new FaceMaskSet(2, 0x09);
        base.setNodeIndices(list);
        // Three chains restart from this result: plain rotations, a flip followed by rotations,
        // and reflect(2) followed by rotations, for 12 registerPair calls.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(2));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
    }

    /**
     * Builds case 3 and registers its transformed variants.
     */
    public static void buildCase3() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(3, 0x05);
        // -1 separates the two groups of node indices in this case.
        Collections.addAll(list, new Integer[]{0, 8, 3, -1, 1, 2, 10});
        base.setNodeIndices(list);
        // The same list object is cleared and refilled to carry the order passed to setOrder.
        list.clear();
        Collections.addAll(list, new Integer[]{0, 2, 3, 4});
        base.setOrder(list);
        // Four chains start from this result: three reflections, a flip followed by three
        // reflections, and two rotate-then-reflect pairs that use rotate(1) and rotate(3).
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1 * 3));
        base = topologyTable.registerPair(base.reflect(1));
    }

    /**
     * Builds case 4 and registers its rotated variants.
     */
    public static void buildCase4() {

        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(4, 65);
        Collections.addAll(list, new Integer[]{0, 8, 3, -1, 5, 10, 6});
        base.setNodeIndices(list);
        // The registered result is not kept, so the first rotate acts on the constructed object;
        // each later iteration rotates the value the previous registerPair returned, for 4 calls
        // in all.
        topologyTable.registerPair(base);
        for (int i = 0; i < 3; i++) {
            base = topologyTable.registerPair(base.rotate(1));
        }
    }

    /**
     * Builds case 5 and registers its transformed variants.
     */
    public static void buildCase5() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(5, 152);
        Collections.addAll(list, new Integer[]{2, 3, 6, 8, 4});
        base.setNodeIndices(list);
        // Six chains restart from this result. The first is three rotations; each of the other
        // five is a single flip or reflect of 1, 2 or 3 followed by three steps of another
        // transform, for 24 registerPair calls.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(2));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1 * 3));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(1 * 3));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
    }

    /**
     * Builds case 6 and registers its transformed variants.
     */
    public static void buildCase6() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(6, 73);
        // Both the node indices and the order list below are split into two groups by -1.
        Collections.addAll(list, new Integer[]{0, 8, 2, 11, -1, 5, 10, 6});
        base.setNodeIndices(list);
        list.clear();
        Collections.addAll(list, new Integer[]{2, 3, 5, 6});
        base.setOrder(list);
        // As in case 5, six chains restart from this result, each pairing a leading transform with
        // three repeated steps, for 24 registerPair calls.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(2));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1 * 3));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1 * 3));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
    }

    /**
     * Builds case 7 and registers its transformed variants.
     */
    public static void buildCase7() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(7, 74);
        Collections.addAll(list, new Integer[]{0, 1, 9, -1, 2, 3, 11, -1, 5, 10, 6});
        base.setNodeIndices(list);
        list.clear();
        // Like the node indices, the order list is split into three groups by -1.
        Collections.addAll(list, new Integer[]{1, 2, 6, 7, -1, 3, 5, 7, 8, -1, 0, 1, 3, 4});
        base.setOrder(list);
        // Two chains from this result: three rotations, then a reflection followed by three
        // rotations.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
    }

    /**
     * Builds case 8 and registers its transformed variants.
     */
    public static void buildCase8() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(8, 153);
        Collections.addAll(list, new Integer[]{0, 4, 2, 6});
        base.setNodeIndices(list);
        // A single chain that is never restarted: the base, its reflection, then a rotation of
        // that reflection.
        topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.rotate(1));

    }

    /**
     * Builds case 9 and registers its transformed variants.
     */
    public static void buildCase9() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(9, 177);
        Collections.addAll(list, new Integer[]{0, 9, 3, 5, 11, 6});
        base.setNodeIndices(list);
        // The chain is not restarted, so the rotation and then the flip act on the reflected
        // result, for 4 registerPair calls.
        topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));

        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.flip(1));
    }

    /**
     * Builds case 10 and registers its transformed variants.
     */
    public static void buildCase10() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(10, 195);
        Collections.addAll(list, new Integer[]{1, 9, 3, 8, -1, 5, 10, 7, 11});
        base.setNodeIndices(list);
        list.clear();
        Collections.addAll(list, new Integer[]{2, 3, 6, 7, -1, 0, 1, 4, 5});
        base.setOrder(list);
        // Two branches of one step each, a flip and a reflection, both taken from the first
        // registered result.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.flip(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(1));

    }

    /**
     * Builds case 11 and registers its transformed variants.
     */
    public static void buildCase11() {
        List<Integer> list = new ArrayList<Integer>();
        Collections.addAll(list, new Integer[]{0, 4, 3, 5, 11, 10});
        CellPermutation base = new FaceMaskSet(11, 209);
        base.setNodeIndices(list);
        // Three branches from this result: one reflection, rotate then flip, and flip then rotate,
        // for 6 registerPair calls.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.flip(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.rotate(1));
    }

    /**
     * Builds case 12 and registers its transformed variants.
     */
    public static void buildCase12() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(12, 154);
        Collections.addAll(list, new Integer[]{0, 1, 9, -1, 2, 3, 6, 8, 4});
        base.setNodeIndices(list);
        list.clear();
        Collections.addAll(list, new Integer[]{0, 2, 6, 7, -1, 0, 1, 3, 4});
        base.setOrder(list);
        // Three chains of rotations, reflections and flips restart here, for 12 registerPair
        // calls.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.rotate(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.reflect(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.flip(1));
    }

    /**
     * Builds and registers case 13, which has no transformed variants.
     */
    public static void buildCase13() {
        List<Integer> list = new ArrayList<Integer>();
        CellPermutation base = new FaceMaskSet(13, 165);
        // Four node-index groups here and six order groups below, each separated by -1.
        Collections.addAll(list, new Integer[]{0, 8, 3, -1, 1, 2, 10, -1, 4, 9, 5, -1, 6, 11, 7});
        base.setNodeIndices(list);
        list.clear();
        Collections.addAll(list, new Integer[]{1, 2, 10, 11, -1, 3, 5, 7, 8, -1, 0, 1, 6, 7, -1, 4, 5, 9, 10, -1, 0, 2, 3, 4, -1, 6, 8, 9, 11});
        base.setOrder(list);
        // Registered once; no transformed variants are added for this case.
        topologyTable.registerPair(base);
    }

    /**
     * Builds case 14 and registers its transformed variants.
     */
    public static void buildCase14() {
        List<Integer> list = new ArrayList<Integer>();
        Collections.addAll(list, new Integer[]{2, 3, 6, 8, 5, 9});
        CellPermutation base = new FaceMaskSet(14, 184);
        base.setNodeIndices(list);
        // Same branching as case 11: a reflection, rotate then flip, and flip then rotate.
        CellPermutation baseRotated = topologyTable.registerPair(base);
        base = topologyTable.registerPair(base.reflect(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.rotate(1));
        base = topologyTable.registerPair(base.flip(1));

        base = baseRotated;
        base = topologyTable.registerPair(base.flip(1));
        base = topologyTable.registerPair(base.rotate(1));
    }

    /**
     * Fills the 256-entry topology table once.
     *
     * @return always true once the table is built
     */
    public static boolean initTables() {
        // Returns at once when the table is already built, so the existing registry is kept.
        if (initialized) {
            return initialized;
        }
        // Each builder registers into topologyTable, so this allocation must come before the
        // builders; it replaces any earlier registry.
        topologyTable = new CellRegistry(256);
        buildCase0();
        buildCase1();
        buildCase2();
        buildCase3();
        buildCase4();
        buildCase5();
        buildCase6();
        buildCase7();
        buildCase8();
        buildCase9();
        buildCase10();
        buildCase11();
        buildCase12();
        buildCase13();
        buildCase14();
        // The flag is set only after all fifteen builders finish, so an exception partway through
        // leaves initialized false.
        return initialized = true;
    }

    /**
     * Drops the topology table so that it is rebuilt on the next initialization.
     */
    public static void reset() {
        // The next initTables call rebuilds the table from scratch because the flag is false
        // again.
        initialized = false;
        topologyTable = null;
    }

    /**
     * Tells whether a point lies inside the cell, optionally computing the shape function weights.
     *
     * @param geometry  MiGeometryI
     * @param cell      MiVolumeCell
     * @param point     double[]
     * @param coeffsOut double[], may be null
     * @return boolean
     */
    public static boolean isPointInsideCell(MiGeometryI geometry, MiVolumeCell cell, double[] point, double[] coeffsOut) {
        // The point is first mapped into the cell's reference space, and the inside test is then
        // made against the unit cube there.
        double[] coeffs = toReferenceCoords(geometry, cell, point);
        return isInsideReference(coeffs, coeffsOut);
    }

    /**
     * Returns the length of the longest of the twelve cell edges.
     *
     * @param geometry MiGeometryI
     * @param mxCell   MiVolumeCell
     * @return double
     */
    public static double getLongestEdgeLength(MiGeometryI geometry, MiVolumeCell mxCell) {
        int count = 8;
        // Starting at 0 makes the result 0 for a cell whose corners all coincide.
        double length = 0;
        double[][] nodes = new double[count][];
        // Reads all eight corner coordinates once; each edge below uses two of them.
        for (int j = 0; j < count; ++j) {
            long nodeIndex = mxCell.getNodeIndex(j);
            nodes[j] = geometry.getCoord(nodeIndex);
        }
        // The first four edges walk the ring 0-1-2-3-0 and the next four the ring 4-5-6-7-4; e.g.
        // a unit cube gives 1.0 for every edge and returns 1.0.
        double dx = nodes[0][0] - nodes[0 + 1][0];
        double dy = nodes[0][1] - nodes[0 + 1][1];
        double dz = nodes[0][2] - nodes[0 + 1][2];
        double side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 1][0] - nodes[0 + 2][0];
        dy = nodes[0 + 1][1] - nodes[0 + 2][1];
        dz = nodes[0 + 1][2] - nodes[0 + 2][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 2][0] - nodes[0 + 3][0];
        dy = nodes[0 + 2][1] - nodes[0 + 3][1];
        dz = nodes[0 + 2][2] - nodes[0 + 3][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 3][0] - nodes[0][0];
        dy = nodes[0 + 3][1] - nodes[0][1];
        dz = nodes[0 + 3][2] - nodes[0][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 4][0] - nodes[0 + 5][0];
        dy = nodes[0 + 4][1] - nodes[0 + 5][1];
        dz = nodes[0 + 4][2] - nodes[0 + 5][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 5][0] - nodes[0 + 6][0];
        dy = nodes[0 + 5][1] - nodes[0 + 6][1];
        dz = nodes[0 + 5][2] - nodes[0 + 6][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 6][0] - nodes[0 + 7][0];
        dy = nodes[0 + 6][1] - nodes[0 + 7][1];
        dz = nodes[0 + 6][2] - nodes[0 + 7][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 7][0] - nodes[0 + 4][0];
        dy = nodes[0 + 7][1] - nodes[0 + 4][1];
        dz = nodes[0 + 7][2] - nodes[0 + 4][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        // The last four edges join corner i to corner i+4 for i from 0 to 3.
        dx = nodes[0][0] - nodes[0 + 4][0];
        dy = nodes[0][1] - nodes[0 + 4][1];
        dz = nodes[0][2] - nodes[0 + 4][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 1][0] - nodes[0 + 5][0];
        dy = nodes[0 + 1][1] - nodes[0 + 5][1];
        dz = nodes[0 + 1][2] - nodes[0 + 5][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 2][0] - nodes[0 + 6][0];
        dy = nodes[0 + 2][1] - nodes[0 + 6][1];
        dz = nodes[0 + 2][2] - nodes[0 + 6][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);

        dx = nodes[0 + 3][0] - nodes[0 + 7][0];
        dy = nodes[0 + 3][1] - nodes[0 + 7][1];
        dz = nodes[0 + 3][2] - nodes[0 + 7][2];
        side = Math.sqrt(dx * dx + dy * dy + dz * dz);
        length = Math.max(length, side);
        return length;
    }

    /**
     * Converts a point into the reference coordinates of the cell.
     *
     * @param geometry MiGeometryI
     * @param cell     MiVolumeCell
     * @param coords   double[]
     * @return double[]
     */
    public static double[] toReferenceCoords(MiGeometryI geometry, MiVolumeCell cell, double[] coords) {
        // Passes INSTANCE to the inherited getLocalCoords, so INSTANCE must already exist when
        // this is called.
        return getLocalCoords(INSTANCE, geometry, cell, coords);
    }

    /**
     * Tells whether reference coordinates lie in the unit cube, with a small tolerance.
     *
     * @param coeffs    double[]
     * @param coeffsOut double[], receives the shape function weights when not null
     * @return boolean
     */
    public static boolean isInsideReference(double[] coeffs, double[] coeffsOut) {
        // The tolerance keeps points on a face inside despite rounding: e.g. r = 1.000009 is
        // inside, but r = 1.00002 or r = -0.00002 is not. Bounds are strict, so exactly 1 + 1e-5
        // is outside.
        double epsilon = 1.0e-5;
        boolean insideReference = -epsilon < coeffs[0] && coeffs[0] < (1 + epsilon)
                && -epsilon < coeffs[1] && coeffs[1] < (1 + epsilon)
                && -epsilon < coeffs[2] && coeffs[2] < (1 + epsilon);
        // Weights are written only for inside points; otherwise coeffsOut is left untouched.
        if (insideReference && coeffsOut != null) {
            computeShapeFunctions(coeffs, coeffsOut);
        }
        return insideReference;
    }

    /**
     * Trilinear weights with corner 0 at (0,0,0), 1 at (1,0,0), 2 at (1,1,0), 3 at (0,1,0), and 4
     * to 7 the same at t = 1; coeffsOut needs 8 slots. The weights sum to 1: at r = s = t = 0.5
     * each is 0.125, and at (1,0,0) only coeffsOut[1] is 1.
     */
    public static void computeShapeFunctions(double[] coeffs, double[] coeffsOut) {
        double r = coeffs[0];
        double s = coeffs[1];
        double t = coeffs[2];

        double rclip = 1 - r;
        double sclip = 1 - s;
        double tclip = 1 - t;

        coeffsOut[0] = rclip * sclip * tclip;
        coeffsOut[1] = r * sclip * tclip;
        coeffsOut[2] = r * s * tclip;
        coeffsOut[3] = rclip * s * tclip;
        coeffsOut[4] = rclip * sclip * t;
        coeffsOut[5] = r * sclip * t;
        coeffsOut[6] = r * s * t;
        coeffsOut[7] = rclip * s * t;
    }

    /**
     * Writes 24 values: indices 0-7 are the r-derivatives of corners 0-7, 8-15 the s-derivatives
     * and 16-23 the t-derivatives, so coeffsOut needs 24 slots. Each block sums to zero; e.g. at r
     * = s = t = 0 the r block is -1, 1, then six zeros.
     */
    private static void computeShapeDerivatives(double[] coeffs, double[] coeffsOut) {
        double r = coeffs[0];
        double s = coeffs[1];
        double t = coeffs[2];

        double rclip = 1 - r;
        double sclip = 1 - s;
        double tclip = 1 - t;

        int j = 0;

        // Derivatives with respect to r: the first four are corners 0-3 on the t = 0 face, the
        // next four are corners 4-7.
        coeffsOut[j++] = -sclip * tclip;
        coeffsOut[j++] = sclip * tclip;
        coeffsOut[j++] = s * tclip;
        coeffsOut[j++] = -s * tclip;

        coeffsOut[j++] = -sclip * t;
        coeffsOut[j++] = sclip * t;
        coeffsOut[j++] = s * t;
        coeffsOut[j++] = -s * t;

        // Derivatives with respect to s, in the same corner order.
        coeffsOut[j++] = -rclip * tclip;
        coeffsOut[j++] = -r * tclip;
        coeffsOut[j++] = r * tclip;
        coeffsOut[j++] = rclip * tclip;

        coeffsOut[j++] = -rclip * t;
        coeffsOut[j++] = -r * t;
        coeffsOut[j++] = r * t;
        coeffsOut[j++] = rclip * t;

        // Derivatives with respect to t: for r and s within [0,1], corners 0-3 get values of zero
        // or below and corners 4-7 values of zero or above.
        coeffsOut[j++] = -rclip * sclip;
        coeffsOut[j++] = -r * sclip;
        coeffsOut[j++] = -r * s;
        coeffsOut[j++] = -rclip * s;

        coeffsOut[j++] = rclip * sclip;
        coeffsOut[j++] = r * sclip;
        coeffsOut[j++] = r * s;
        coeffsOut[j++] = rclip * s;
    }

    /**
     * @see MxCellExtract#computeDerivatives(double[], double[])
     */
    @Override
    public void computeDerivatives(double[] rst, double[] outDerivatives) {
        // outDerivatives gets the same 24-entry layout, grouped r, s, then t.
        computeShapeDerivatives(rst, outDerivatives);
    }

    /**
     * @see MxCellExtract#evaluateShape(double[], double[])
     */
    @Override
    public void evaluateShapeFunctions(double[] rst, double[] outShape) {
        // Writes the eight trilinear corner weights into outShape.
        computeShapeFunctions(rst, outShape);
    }
}
