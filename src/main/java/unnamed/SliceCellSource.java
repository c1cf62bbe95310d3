/*
 * Contract for a source of slice cells: once bound to a MeshSource through setSource, it gives a
 * BoundingBox2 for a cell id and tests whether a point lies inside a cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public interface SliceCellSource<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> {
    void setSource(MeshSource<Cell, Topology, Geometry> sourceMesh);

    BoundingBox2 getCell(long cellId);

    public boolean isInside(double[] point, long cellId);
}
