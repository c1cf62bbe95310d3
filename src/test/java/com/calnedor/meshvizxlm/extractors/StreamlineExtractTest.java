/*
 * Checks streamline extraction in a uniform field along x for the hexahedron IJK, IJK and
 * unstructured extractors, each built from a Grid. A line must start at its seed and reach the
 * mesh boundary. It must stop before dead or filtered-out cells, and it must be empty for a seed
 * outside the mesh. A shared helper also checks the begin and end callbacks when data is extracted
 * again after only the first of two seeds has moved.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractBase;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;
import java.util.List;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

/** Streamlines of the uniform field (1, 0, 0) from (0.5, 0.5, 0.5). */
class StreamlineExtractTest {
    private static final double[] SEED = {0.5, 0.5, 0.5};

    private static List<double[]> only(List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> lines) {
        // Each call here passes one seed, so exactly one line is expected; its points are then
        // read, as many as the geometry's size.
        assertEquals(1, lines.size());
        return line(lines.get(0), lines.get(0).getGeometry().getSize());
    }

    @Test
    void streamlineFollowsTheFieldToTheMeshBoundary() {
        Grid g = new Grid(2);
        for (List<double[]> line : List.of(
                only(MiStreamlineExtractHexahedronIjk.getNewInstance(hexIjk(g)).extractStreamlines(vec3I(1, 0, 0), null, SEED)),
                only(MiStreamlineExtractIjk.getNewInstance(vertexHexIjk(g)).extractStreamlines(vec3IjkCell(1, 0, 0), null, SEED)),
                only(MiStreamlineExtractUnstructured.getNewInstance(unstructured(g)).extractStreamlines(vec3I(1, 0, 0), null, SEED)))) {
            assertArrayEquals(SEED, line.get(0));
            // The line flows in +x from x 0.5 and ends at 2, and the tolerance allows for
            // integration error. y and z stay exactly 0.5 because the field has no component along
            // them.
            assertArrayEquals(new double[] {2, 0.5, 0.5}, line.get(line.size() - 1), 1e-9);
            for (double[] q : line) assertTrue(q[1] == 0.5 && q[2] == 0.5);
        }
    }

    @Test
    void streamlineStopsAtDeadOrFilteredOutCellsAndIsEmptyFromOutside() {
        Grid g = new Grid(2);
        for (List<double[]> line : List.of(
                only(MiStreamlineExtractHexahedronIjk.getNewInstance(hexIjk(new Grid(2, 1L))).extractStreamlines(vec3I(1, 0, 0), null, SEED)),
                only(MiStreamlineExtractUnstructured.getNewInstance(unstructured(g)).extractStreamlines(vec3I(1, 0, 0), filterI(c -> c != 1), SEED)))) {
            // The line must leave the seed yet end by x = 1. The first mesh is built with Grid's
            // second argument, and the second extraction uses a filter that rejects cell 1.
            assertTrue(line.size() > 1);
            assertTrue(line.get(line.size() - 1)[0] <= 1);
        }
        // A seed at x = 5 lies outside the mesh; it still yields one line, but that line has no
        // points.
        assertEquals(0, only(MiStreamlineExtractHexahedronIjk.getNewInstance(hexIjk(g))
                .extractStreamlines(vec3I(1, 0, 0), null, new double[] {5, 0.5, 0.5})).size());
    }

    /**
     * Extracts two lines and their data, moves only the first line, then extracts the data
     * again: the one update this begins must be ended.
     */
    private static void assertUpdateForAStaleFirstLineIsEnded(MiStreamlineExtractBase extractor,
            Consumer<double[][]> extractLines, Runnable extractData) {
        double[] second = {0.5, 1.5, 0.5};
        // Both seeds are extracted together and their data once, so the extractor holds results
        // for two lines before the first seed moves.
        extractLines.accept(new double[][] {SEED, second});
        extractData.run();
        extractLines.accept(new double[][] {{0.5, 0.5, 1.5}, second});
        int[] calls = new int[2];
        // The counting callback is installed only after the lines are extracted again, so it
        // counts only the second data extraction.
        extractor.setExtractorCallback(new MiExtractorCallback() {
            public void beginCallback(boolean geometry, boolean topology, boolean data) { calls[0]++; }
            public void endCallback(boolean geometry, boolean topology, boolean data) { calls[1]++; }
        });
        extractData.run();
        assertArrayEquals(new int[] {1, 1}, calls);
    }

    @Test
    void dataOfUnstructuredStreamlinesWhereOnlyTheFirstMovedEndsTheUpdateItBegins() {
        Grid g = new Grid(2);
        MiStreamlineExtractUnstructured extractor = MiStreamlineExtractUnstructured.getNewInstance(unstructured(g));
        // A per-node scalar equal to each node's x coordinate gives data that varies along the
        // lines.
        MiScalardSetI s = scalarI(g, DataBinding.PER_NODE, x -> x[0]);
        assertUpdateForAStaleFirstLineIsEnded(extractor,
                seeds -> extractor.extractStreamlines(vec3I(1, 0, 0), null, seeds), () -> extractor.extractScalarSet(s));
    }

    @Test
    void dataOfHexahedronIjkStreamlinesWhereOnlyTheFirstMovedEndsTheUpdateItBegins() {
        Grid g = new Grid(2);
        MiStreamlineExtractHexahedronIjk extractor = MiStreamlineExtractHexahedronIjk.getNewInstance(hexIjk(g));
        MiScalardSetI s = scalarI(g, DataBinding.PER_NODE, x -> x[0]);
        assertUpdateForAStaleFirstLineIsEnded(extractor,
                seeds -> extractor.extractStreamlines(vec3I(1, 0, 0), null, seeds), () -> extractor.extractScalarSet(s));
    }
}
