/*
 * Checks the point probes on a 2x2x2 grid with f = x. Each test first calls setLocation (or
 * moveLocation) and then reads the cell id or the value of the cell found. It covers interpolated
 * per-node values, per-cell values, points outside the mesh, filtered-out and dead cells, and the
 * vertex-hexahedron probe's refusal of per-node data.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.meshvizxlm.extractors.isosurf.MiIsosurfExtractIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import org.junit.jupiter.api.Test;

/** Probes of the field f = x at (1.25, 0.5, 0.5), in cell (1, 0, 0), cell 1 when unstructured. */
class PointProbeTest {
    /**
     * x in [1, 2] and y, z in [0, 1] put this point in cell (1, 0, 0), whose unstructured id is 1
     * + 2 * 0 = 1.
     */
    private static final double[] AT = {1.25, 0.5, 0.5};
    private final Grid g = new Grid(2);

    @Test
    void probeReturnsTheValueInterpolatedAtThePoint() {
        MiPointProbeHexahedronIjk hex = MiPointProbeHexahedronIjk.getNewInstance(hexIjk(g));
        assertTrue(hex.setLocation(AT, null));
        assertArrayEquals(new int[] {1, 0, 0}, hex.getCellId());
        // For the field f = x, interpolating the node values at x = 1.25 gives back 1.25.
        assertEquals(1.25, hex.getValue(scalarI(g, DataBinding.PER_NODE, x -> x[0])), 1e-9);

        MiPointProbeUnstructured unstructured = MiPointProbeUnstructured.getNewInstance(unstructured(g));
        assertTrue(unstructured.setLocation(AT, null));
        assertEquals(1, unstructured.getCellId());
        assertEquals(1.25, unstructured.getValue(scalarI(g, DataBinding.PER_NODE, x -> x[0])), 1e-9);
        // per-cell data is not interpolated: the cell's own value
        assertEquals(1.5, unstructured.getValue(scalarI(g, DataBinding.PER_CELL, x -> x[0])));

        MiPointProbeIjk ijk = MiPointProbeIjk.getNewInstance(vertexHexIjk(g));
        assertTrue(ijk.setLocation(AT, null));
        // Per-cell f = x is cell (1, 0, 0)'s centre x, 1.5.
        assertEquals(1.5, ijk.getValue(scalarIjk(g, DataBinding.PER_CELL, x -> x[0])));
    }

    @Test
    void probeOutsideTheMeshOrInAFilteredOutCellFindsNothing() {
        MiPointProbeHexahedronIjk hex = MiPointProbeHexahedronIjk.getNewInstance(hexIjk(g));
        // x = 3 lies beyond the grid's extent of 2, so no cell contains the point and the cell id
        // reads (-1, -1, -1).
        assertFalse(hex.setLocation(new double[] {3, 0.5, 0.5}, null));
        assertArrayEquals(new int[] {-1, -1, -1}, hex.getCellId());
        // The filter keeps only cells with i = 0, which rejects the one cell that holds AT.
        assertFalse(hex.setLocation(AT, filterIjk((i, j, k) -> i == 0)));
        MiPointProbeUnstructured unstructured = MiPointProbeUnstructured.getNewInstance(unstructured(g));
        assertFalse(unstructured.setLocation(new double[] {3, 0.5, 0.5}, null));
        // After a failed location, the probe's value reads 0.0.
        assertEquals(0.0, unstructured.getValue(scalarI(g, DataBinding.PER_NODE, x -> x[0])));
    }

    /** The grid's cells as the cells of an unstructured surface mesh, whose probe tries its current cell first. */
    private static MiSurfaceMeshUnstructured<MiSurfaceCell, MiSurfaceTopologyExplicitI<MiSurfaceCell>, MiGeometryI> surface(Grid g) {
        // The cast to Cell works because the unstructured topology builds Cell objects, and Cell
        // is both a volume and a surface cell.
        MiVolumeTopologyExplicitI<?> v = unstructured(g).getTopology();
        MiSurfaceTopologyExplicitI<MiSurfaceCell> t = new MiSurfaceTopologyExplicitI<>() {
            public MiSurfaceCell getCell(long c) { return (Cell) v.getCell(c); }
            public long getBeginNodeId() { return 0; }
            public long getEndNodeId() { return v.getEndNodeId(); }
            public boolean isDead(long c) { return v.isDead(c); }
            public String getCellName(long c) { return null; }
            public long getNumCells() { return v.getNumCells(); }
            public long getTimeStamp() { return 1; }
            public boolean hasDeadCells() { return v.hasDeadCells(); }
        };
        MiGeometryI geo = geometryI(g);
        return new MiSurfaceMeshUnstructured<>() {
            public MiSurfaceTopologyExplicitI<MiSurfaceCell> getTopology() { return t; }
            public MiGeometryI getGeometry() { return geo; }
        };
    }

    @Test
    void surfaceProbeSkipsADeadStartCellAndACurrentCellTheFilterRejects() {
        // AT lies in cell 1 only
        assertFalse(MiPointProbeUnstructured.getNewInstance(surface(new Grid(2, 1L))).moveLocation(AT, 1, null));
        MiPointProbeUnstructured probe = MiPointProbeUnstructured.getNewInstance(surface(g));
        assertTrue(probe.setLocation(AT, null));
        // The probe's current cell is 1 from the first call, and the filter now rejects it, so the
        // location fails.
        assertFalse(probe.setLocation(AT, filterI(c -> c != 1)));
    }

    @Test
    void vertexHexahedronMeshTakesPerCellDataOnly() {
        MiPointProbeIjk probe = MiPointProbeIjk.getNewInstance(vertexHexIjk(g));
        probe.setLocation(AT, null);
        // Per-node data on the vertex-hexahedron kind throws, both when probing and when
        // extracting an isosurface.
        assertThrows(UnsupportedOperationException.class, () -> probe.getValue(scalarIjk(g, DataBinding.PER_NODE, x -> x[0])));
        assertThrows(UnsupportedOperationException.class, () -> MiIsosurfExtractIjk.getNewInstance(vertexHexIjk(g))
                .extractIsovalue(0.5, scalarIjk(g, DataBinding.PER_NODE, x -> x[0]), null));
    }
}
