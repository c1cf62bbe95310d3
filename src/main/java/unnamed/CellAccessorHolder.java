/*
 * Gives callers one per-cell bounding-box accessor for an unstructured mesh, built in the
 * constructor and chosen by useCellArray. The array variant fills a box for every cell when its
 * source is set, then answers lookups from that array. The other variant keeps one reusable box
 * and refills it from the source on every lookup. refreshSource hands the held MeshSource to
 * whichever accessor exists, so it must run before any lookup: the array variant has no array
 * until then, and the other variant returns null from getCell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class CellAccessorHolder<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> {
    private SliceCellSource<Cell, Topology, Geometry> accessor;
    private MeshSource<Cell, Topology, Geometry> meshSource;

    public CellAccessorHolder(MiMeshUnstructuredI<Cell, Topology, Geometry> mesh, boolean useCellArray) {
        meshSource = new MeshSource<>(mesh);

        if (useCellArray) {
            accessor = new SliceCellSource() {
                // One box per cell, indexed by the cell id narrowed to int; it stays null until
                // setSource runs.
                private BoundingBox2[] cells = null;
                private MiTopologyExplicitI topology;

                {
                    // Captured at construction, so setSource takes the cell count and dead flags
                    // from this mesh's topology, not from the source it is given.
                    topology = mesh.getTopology();
                }

                @Override
                public BoundingBox2 getCell(long cellId) {
                    return cells[((int) cellId)];
                }

                @Override
                public boolean isInside(double[] coords, long cellId) {
                    return cells[((int) cellId)].containsPoint(coords[0], coords[1], coords[2]);
                }

                @Override
                public void setSource(MeshSource source) {
                    int count = (int) topology.getNumCells();
                    cells = new BoundingBox2[count];
                    int i;
                    // Dead cells still get a box so every index is filled, but fillBounds never
                    // writes to it, so it stays as constructed.
                    if (topology.hasDeadCells()) {
                        for (i = 0; i < count; ++i) {
                            cells[i] = new BoundingBox2();

                            if (!topology.isDead(i)) {
                                source.fillBounds(i, cells[i]);
                            }
                        }
                    } else {
                        for (i = 0; i < count; ++i) {
                            cells[i] = new BoundingBox2();
                            source.fillBounds(i, cells[i]);
                        }
                    }

                }
            };
        } else {
            accessor = new SliceCellSource<Cell, Topology, Geometry>() {
                // Shared by every getCell call, so a returned box is overwritten by the next
                // lookup on this accessor.
                private BoundingBox2 bounds;
                private MeshSource<Cell, Topology, Geometry> source;

                {
                    bounds = new BoundingBox2();
                    source = null;
                }

                @Override
                public BoundingBox2 getCell(long cellId) {
                    if (source == null) {
                        return null;
                    } else {
                        source.fillBounds(cellId, bounds);
                        return bounds;
                    }
                }

                @Override
                public boolean isInside(double[] coords, long cellId) {
                    // Needs setSource to have run first, since getCell yields null before that.
                    return getCell(cellId).containsPoint(coords[0], coords[1], coords[2]);
                }

                @Override
                public void setSource(MeshSource<Cell, Topology, Geometry> newSource) {
                    source = newSource;
                }
            };
        }

    }

    public SliceCellSource<Cell, Topology, Geometry> getAccessor() {
        return accessor;
    }

    public void refreshSource() {
        accessor.setSource(meshSource);
    }
}
