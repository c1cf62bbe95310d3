/*
 * Exposes a mesh's cell centers as a geometry, so a cell index is read as a point index: the
 * coordinate for index i is the center of cell i, computed against the mesh's own node geometry.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

public class CellCenterGeometry<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI>
   implements MiGeometryI {
   private MiGeometryI geometry;
   private TopologyT topology;

   @Override
   public long getTimeStamp() {
      // Summing both stamps makes a change to either the node coordinates or the cell list show up
      // as a new stamp.
      return this.geometry.getTimeStamp() + this.topology.getTimeStamp();
   }

   @Override
   public double[] getCoord(long index) {
      MiCell cell = this.topology.getCell(index);
      return cell.getCenter(this.geometry);
   }

   public CellCenterGeometry(MiMeshUnstructuredI<CellT, TopologyT, GeometryT> mesh) {
      this.topology = mesh.getTopology();
      this.geometry = mesh.getGeometry();
   }

   @Override
   public String getNodeName(long index) {
      // The index is passed unchanged to the node geometry.
      return this.geometry.getNodeName(index);
   }
}
