/*
 * Abstract entry point for extracting cells of an unstructured mesh; create always builds a
 * SelectionResolver over the given mesh, and extract applies a vector data set and a cell filter
 * to yield a GeometryStamp.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public abstract class CellExtractor {
  public static <C extends MiCell, T extends MiTopologyExplicitI<C>, G extends MiGeometryI> CellExtractor create(MiMeshUnstructuredI<C, T, G> mesh) {
    return new SelectionResolver<>(mesh);
  }

  public abstract GeometryStamp extract(MiVec3dSetI dataSet, MiCellFilterI cellFilter);
}
