/*
 * Builds an isosurface of an unstructured volume mesh and moves node data onto it. cutSurface
 * wraps the cell filter for dead cells and hands off to cutSurfaceCore, which asks extractionCache
 * whether to recut (cutNodes marks nodes below the cut value and lets cellNodes fill surfaceMesh),
 * only rebuild geometry, or do nothing; every path returns the same surfaceMesh. toNodeScalars and
 * toNodeVectors extend per-node data to the nodes numbered from the topology's end node id up to
 * nodeSet's size, then copy it onto the surface through transferData, which skips work when
 * timestamps match. cutLineMesh derives a line mesh from the surface topology and caches it by
 * timestamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopology;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class VolumeMeshView2<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
        extends SurfaceTopologyExtractor<Cell, Topology, Geometry> {

    public MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh;
    /**
     * Surface topology timestamp at the last line mesh build; together with lineMesh being null it
     * tells cutLineMesh to rebuild.
     */
    private long lineTimeStamp;
    public MeXLineMeshFromPolyhedralMesh lineMesh;

    public SurfaceBuilder surfaceMesh;
    public MarchingCellExtractor<Cell> cellNodes;
    public DataStampedCache extractionCache;

    /**
     * Built only by a full rebuild in cutSurfaceCore; toNodeScalars and toNodeVectors read its
     * size only when cellNodes reports a change and the data is per node, so a cut must have run
     * before then.
     */
    public ExtendedScalarSet nodeSet;
    /**
     * One FacetTable is shared by surfaceMesh and cellNodes, so both work over the same geometry,
     * which starts at the topology's end node id.
     */
    private FacetTable geometryCache;

    private MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> cutSurfaceCore(
            double isoValue, MiScalardSetI scalarSet, MiCellFilterI cellFilter) {

        // A full rebuild runs when the iso value or scalar set differs from what extractionCache recorded,
        // or when the cell filter is stale. Otherwise a refresh reuses the nodeSet from the last
        // full rebuild.
        if (extractionCache.needsUpdate(isoValue, scalarSet)
                || extractionCache.isTopologyOrFilterChanged(cellFilter)) {

            // Opens the rebuild; the same three flags go to the matching endUpdate below.
            beginUpdate(true, true, false);

            // The end node id given here is also where toNodeScalars starts appending averaged
            // values.
            nodeSet = new ExtendedScalarSet(scalarSet, mesh.getTopology().getEndNodeId());

            cutNodes(isoValue, nodeSet, cellFilter);

            // Clears the builder's geometry and calls finish after the cut, so the surface is
            // completed from what cutNodes produced.
            resetCaches();

            // extractionCache is updated only after the surface is rebuilt. If an exception is thrown
            // earlier, the cache still reports that it needs an update.
            extractionCache.update(isoValue, nodeSet, cellFilter);

            endUpdate(true, true, false);

        } else if (extractionCache.isGeometryChanged()) {

            // Geometry-only change: no recut, and the nodeSet from the last full rebuild is handed
            // to extractionCache again.
            beginUpdate(true, false, false);

            resetCaches();

            extractionCache.update(isoValue, nodeSet, cellFilter);

            endUpdate(true, false, false);
        }

        // The same SurfaceBuilder is returned on every path and changed in place; if neither
        // condition holds, it is returned as it was.
        return surfaceMesh;

    }

    private <DataT, DataSet extends MiDataSetI> void transferData(
            DataSetAdapter<DataT, DataSet> source,
            SizedDataSet<DataT> sink) {

        final MiTopology surfaceTopology = surfaceMesh.getTopology();

        /*
         * If our data is up to date, skip the data transfer.
         */

        if (sink.matchesRange(surfaceTopology.getTimeStamp(), source
                .getTimeStamp())) {
            return;
        }

        beginUpdate(false, false, true);

        surfaceMesh.addData(source, sink);

        ((CachedDataSet) sink).setRange(surfaceTopology.getTimeStamp(),
                source.getTimeStamp());

        endUpdate(false, false, true);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> cutSurface(
            double isoValue, MiScalardSetI scalarSet, MiCellFilterI cellFilter) {

        final MiVolumeTopologyExplicitI topology = mesh.getTopology();

        // With dead cells, the cut always gets a filter built from the topology: a new one when
        // the caller passed none, otherwise the caller's filter wrapped together with the
        // topology.
        if (topology.hasDeadCells()) {

            if (cellFilter == null) {

                cellFilter = new TopologyCellFilter(topology);

            } else {

                cellFilter = new AliveCellFilter(cellFilter, topology);
            }

        }

        return cutSurfaceCore(isoValue, scalarSet, cellFilter);
    }

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getSurfaceMesh() {
        return surfaceMesh;
    }

    public MeXVec3dSetI toNodeVectors(MiVec3dSetI dataV) {

        final MiVolumeTopologyExplicitI topology = mesh.getTopology();

        Vec3dSetCoordinates geometry = null;

        // Averaged values are made only when cellNodes reports a change and the data is per node;
        // otherwise dataV is passed through unchanged.
        if (cellNodes.isChanged()
                && (dataV.getBinding() == DataBinding.PER_NODE)) {

            final long origSize = nodeSet.getSize();

            final OffsetVec3Data newData = new OffsetVec3Data(dataV,
                    topology.getEndNodeId(), origSize);

            final double[] value = new double[3];

            // Each node id from the end node id up to nodeSet's size gets the mean of its facet
            // nodes' vectors; for example, x values 1, 2 and 6 give 3, and an empty node array
            // gives NaN.
            for (int i = (int) topology.getEndNodeId(); i < origSize; i++) {

                // value is reused for every node, so it must be zeroed before summing.
                value[0] = 0;
                value[1] = 0;
                value[2] = 0;
                // This local shadows the field, which is why the field is reached through
                // this.cellNodes.
                final long[] cellNodes = this.cellNodes.getFacetNodes(i);

                for (final long nodeId : cellNodes) {

                    final double[] v = dataV.get(nodeId);

                    value[0] += v[0];
                    value[1] += v[1];
                    value[2] += v[2];

                }

                value[0] /= cellNodes.length;
                value[1] /= cellNodes.length;
                value[2] /= cellNodes.length;
                newData.set(i, value);

            }

            geometry = new Vec3dSetCoordinates(newData);

        } else {

            geometry = new Vec3dSetCoordinates(dataV);

        }

        // transferData may return early, so this set keeps its earlier contents when nothing
        // changed.
        final DoubleVec3Set toolDataV = surfaceMesh.vectorSetFor(dataV,
                dataV.getBinding());

        transferData(geometry, toolDataV);

        return toolDataV;
    }

    public VolumeMeshView2(
            MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {

        super(mesh);
        this.mesh = mesh;

        final MiVolumeTopologyExplicitI<Cell> topology = (MiVolumeTopologyExplicitI<Cell>) mesh
                .getTopology();

        geometryCache = new FacetTable(mesh.getGeometry(), topology
                .getEndNodeId());

        surfaceMesh = new SurfaceBuilder(geometryCache);

        cellNodes = new MarchingCellExtractor<>(topology, geometryCache);

        extractionCache = new DataStampedCache(mesh.getTopology(), mesh.getGeometry());

        lineMesh = null;
        lineTimeStamp = 0;

    }

    public MeXScalardSetI toNodeScalars(MiScalardSetI dataS) {

        final MiVolumeTopologyExplicitI topology = mesh.getTopology();

        BoxedScalarSetAdapter nodeScalars = null;

        if (cellNodes.isChanged()
                && (dataS.getBinding() == DataBinding.PER_NODE)) {

            final ExtendedScalarSet newData = new ExtendedScalarSet(dataS,
                    topology.getEndNodeId());

            final long finishSize = nodeSet.getSize();

            // append adds each value at the next id, so the ascending order matters: with end node
            // id 100 and size 103, ids 100, 101 and 102 are appended in turn.
            for (int i = (int) topology.getEndNodeId(); i < finishSize; i++) {

                double value = 0;
                final long[] cellNodes = this.cellNodes.getFacetNodes(i);

                for (final long nodeId : cellNodes) {

                    value += dataS.get(nodeId);

                }

                value = value / cellNodes.length;
                newData.append(value);

            }

            nodeScalars = new BoxedScalarSetAdapter(newData);

        } else {
            nodeScalars = new BoxedScalarSetAdapter(dataS);
        }

        final DoubleScalarSet toolDataS = surfaceMesh.scalarSetFor(
                dataS, dataS.getBinding());

        transferData(nodeScalars, toolDataS);

        return toolDataS;
    }

    private void resetCaches() {
        surfaceMesh.clearGeometry();
        // Used by both rebuild paths in cutSurfaceCore after the cell data is in place.
        surfaceMesh.finish();
    }

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> cutLineMesh(
            double isoValue, MiScalardSetI scalarSet, MiCellFilterI cellFilter) {

        // cutSurface returns surfaceMesh, so this cast always holds; the call may rebuild the
        // surface first.
        SurfaceBuilder t = (SurfaceBuilder) cutSurface(isoValue, scalarSet,
                cellFilter);

        if ((lineMesh == null)
                || (lineTimeStamp != t.getTopology().getTimeStamp())) {

            // When cellNodes reports no change, the result is null; lineMesh stays null, so the
            // next call checks again.
            if (cellNodes.isChanged()) {

                LineTopologyFromCells lf = new LineTopologyFromCells(
                        (SurfaceTopology2) t.getTopology());
                lineMesh = new MeXLineMeshFromPolyhedralMesh(lf, t.getGeometry());

                lineTimeStamp = t.getTopology().getTimeStamp();

            } else {
                lineMesh = null;
            }
        }
        return lineMesh;
    }

    private void cutNodes(double isoValue, ExtendedScalarSet newDataS,
            MiCellFilterI cellFilter) {

        // Cells are prepared even when the data is not per node, and in that case the surface
        // stays empty.
        surfaceMesh.prepareCells(mesh.getTopology().getNumCells());

        if (newDataS.getBinding() == DataBinding.PER_NODE) {

            long first = mesh.getTopology().getBeginNodeId();
            long last = mesh.getTopology().getEndNodeId();
            // From here on cutV replaces isoValue; it is what the marks, the extraction and
            // setScalar all use.
            double cutV = ValueNudger.uniqueValueNear(isoValue, newDataS, first, last);

            /* Mark every node whose value lies below the cut value */
            boolean[] cutFacet = new boolean[(int) (last - first)];

            // The loop stops on equality, so it relies on last being at least first.
            for (long i = first; i != last; i++) {
                cutFacet[(int) (i - first)] = (newDataS.get(i) < cutV);
            }

            cellNodes.extractIsosurface(surfaceMesh, cutFacet, newDataS,
                    cellFilter, cutV);

            surfaceMesh.setScalar(cutV, newDataS);
        }
    }

}
