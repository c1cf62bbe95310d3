/*
 * A surface mesh that passes cell and node sizing on to its ExplicitTopology and exposes a
 * GeometryRefresher as its geometry. Subclasses supply applyDataSet, which moves input data into a
 * target set.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public abstract class UnstructuredSurfaceMesh2 extends MeshDataStore<MeXGeometryI> implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
{
   
   /*--------------------------------------------------------------------------
    |  Overriden                                              
    +-------------------------------------------------------------------------*/

   @Override
   public void clearAll()
   {
      // After the base clears its own state, the topology and geometry are also reset.
      super.clearAll();
      topology.reset();
      geometry.reset();
   }
   
   public void setEndNode(int endNode)
   {
      // The end node is passed to topology.allocate.
      topology.allocate(endNode);
   }
   
   
   @Override
   public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology()
   {
      return topology;
   }
   
   public void reserveCells(int nuCells)
   {
      // The cell reservation is passed to topology.prepare.
      topology.prepare(nuCells);
   }
   
   public void trimCells()
   {
      // Trimming is done through topology.rebuild.
      topology.rebuild();
   }
   
   public abstract <DataT, DataSet extends MiDataSetI> void applyDataSet(DataSetAdapter<DataT, DataSet> newData, SizedDataSet<DataT> targetSet);

   
   @Override
   public String toString()
   {
      // Output is the geometry, then the topology, then the base class's text.
      StringBuffer sb = new StringBuffer();
      sb.append(getGeometry());
      sb.append(getTopology());
      sb.append(super.toString());
      return sb.toString();
   }
   
   
   /*--------------------------------------------------------------------------
    |  Members                                                   
    +-------------------------------------------------------------------------*/
   
   public ExplicitTopology                topology;
   public GeometryRefresher               geometry;

   public int[] sizes;

   @Override
   public MeXGeometryI getGeometry()
   {
      return geometry;
   }

   public UnstructuredSurfaceMesh2()
   {
      // The geometry and topology are created here and owned by this mesh, which getGeometry and
      // getTopology hand out.
      geometry = new GeometryRefresher();
      topology = new ExplicitTopology();
      sizes = new int[4];
   }

}
