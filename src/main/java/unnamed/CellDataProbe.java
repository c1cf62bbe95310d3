/*
 * Extracts a surface mesh from an unstructured volume mesh, cell by cell, and maps scalar or
 * vector data sets onto it, reusing earlier results when nothing relevant changed. The two
 * getFilteredMesh methods either do a partial update through applyScaling, when only geometry or
 * scale differ, or a scratch build. A scratch build resets filterCache, picks a filter that also
 * drops dead cells, calls the subclass's applyToCell for each accepted cell, registers the
 * surface, rescales it if needed and records the inputs in extractionCache. Each rebuild and data
 * transfer on the shared surfaceBuilder sits between a beginUpdate and an endUpdate given the same
 * three flags.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;

public abstract class CellDataProbe<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends SurfaceTopologyExtractor<Cell, Topology, Geometry>
{

   /*--------------------------------------------------------------------------
    |  Data                                                   
    +-------------------------------------------------------------------------*/

   public MeXVec3dSetI getVectorData(MiVec3dSetI vectorData)
   {
      // The adapter gives applyDataSetIfChanged both the input's values and its timestamp.
      Vec3dSetCoordinates adapter = new Vec3dSetCoordinates(vectorData);

      // The target set comes from surfaceBuilder for this data set and binding, and it is returned
      // to the caller whether or not it was refilled.
      DoubleVec3Set polyDataVectors = surfaceBuilder.vectorSetFor(vectorData, vectorData.getBinding());

      applyDataSetIfChanged(adapter, polyDataVectors);
      
      return polyDataVectors;
   }
   
   /**
    * Called once for each accepted cell location during a scratch build, with the caller's scale
    * passed through unchanged.
    */
   public abstract void applyToCell(long cell, double scale);

   public MeXScalardSetI getScalarData(MiScalardSetI scalarData)
   {
      BoxedScalarSetAdapter adapter = new BoxedScalarSetAdapter(scalarData);

      DoubleScalarSet polyDataScalars = surfaceBuilder.scalarSetFor(scalarData, scalarData.getBinding());

      applyDataSetIfChanged(adapter, polyDataScalars);
      
      return polyDataScalars;
   }


   /*--------------------------------------------------------------------------
    |  Methods                                                         
    +-------------------------------------------------------------------------*/

   public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh()
   {
      return surfaceBuilder;
   }
   
   public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
      getFilteredMesh(double scale, MiCellFilterI filter)
   {
      // Partial update case
      if (!extractionCache.isTopologyOrFilterChanged(filter) && !extractionCache.hasCachedIndices())
      {
         // Topology and filter are unchanged, and the last build covered all cells rather than an
         // index set. Only geometry or scale can differ, so the cache is updated only when
         // applyScaling actually changed the surface.
         if (applyScaling(scale))
         {
            extractionCache.updateWithValue(scale, filter);
         }
      }
      // Scratch build
      else
      {
         // The matching endUpdate below must get the same three flags.
         beginUpdate(true, true, false);
         
         // Emptied before the cells are reapplied, because registerSurface reads it once the loop
         // has finished.
         filterCache.reset();
         
         MiTopologyExplicitI<Cell> topology = mesh.getTopology();
         MiCellFilterI cellFilter;
         // When the topology has dead cells, they must be excluded. With no caller filter, the
         // topology filter is used alone; otherwise the caller's filter is wrapped together with
         // the topology.
         if (topology.hasDeadCells())
         {
            if (filter == null)
               cellFilter = new TopologyCellFilter(topology);
            else
               cellFilter = new AliveCellFilter(filter, topology);
         }
         else
         {
            cellFilter = filter;
         }
   
         // A null cellFilter here means every cell from 0 to getNumCells()-1 is applied.
         applyToCells(scale, cellFilter);
         
         registerSurface(filterCache);
         
         // A scale of exactly 1 needs no extra pass; any other factor rebuilds the surface
         // geometry with that factor.
         if (scale != 1.)
            surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
         
         // This stores the caller's filter, not the wrapped one, so the next
         // isTopologyOrFilterChanged compares against what the caller passes.
         extractionCache.updateWithValue(scale, filter);
   
         endUpdate(true, true, false);
      }
      return surfaceBuilder;
   }
   
   public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
      getFilteredMeshForCells(SortedSet<Long> cellLocs, double scale, MiCellFilterI filter)
   {
      // Partial update case
      if (!extractionCache.isTopologyOrFilterChanged(filter) && !extractionCache.isIndexSetChanged(cellLocs))
      {
         // Unlike getFilteredMesh, a partial update here also requires the same cell index set as
         // the previous call.
         if (applyScaling(scale))
         {
            extractionCache.updateWithIndices(cellLocs, scale, filter);
         }
      }
      // Scratch build
      else
      {
         beginUpdate(true, true, false);
         
         filterCache.reset();
         
         MiTopologyExplicitI<Cell> topology = mesh.getTopology();
         MiCellFilterI cellFilter;
         if (topology.hasDeadCells())
         {
            if (filter == null)
               cellFilter = new TopologyCellFilter(topology);
            else
               cellFilter = new AliveCellFilter(filter, topology);
         }
         else
         {
            cellFilter = filter;
         }
   
         // cellLocs is sorted, so cells are applied in increasing order. An id at or above the
         // cell count is skipped rather than failing: with 100 cells, id 100 is ignored.
         for(long id : cellLocs)
            if (id < topology.getNumCells() && (cellFilter == null || cellFilter.acceptCell(id)))
               applyToCell(id, scale);
         
         registerSurface(filterCache);
         
         if (scale != 1.)
            surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
         
         // The index set is recorded so that the next call's isIndexSetChanged can compare against
         // it.
         extractionCache.updateWithIndices(cellLocs, scale, filter);
   
         endUpdate(true, true, false);
      }
      return surfaceBuilder;
   }

   /*--------------------------------------------------------------------------
    |  Helper Methods                                                         
    +-------------------------------------------------------------------------*/

   private <DataT, DataSet extends MiDataSetI> void applyDataSetIfChanged(DataSetAdapter<DataT, DataSet> data, SizedDataSet<DataT> target)
   {
      // Apply data if mesh topology changed or datasets were updated
      if (!target.matchesRange(surfaceBuilder.getTopology().getTimeStamp(), data.getTimeStamp()))
      {
         // Runs when the target's recorded pair of surface-topology and input-data timestamps
         // differs from the current pair. Either a rebuilt surface or newer input data therefore
         // triggers a transfer.
         beginUpdate(false, false, true);
         // After the transfer, setRange stores the current pair, so a repeat call with nothing
         // changed skips this block.
         surfaceBuilder.transferData(data, target);
         ((CachedDataSet)target).setRange(surfaceBuilder.getTopology().getTimeStamp(), data.getTimeStamp());
         endUpdate(false, false, true);
      }
   }
   
   /**
    * Returns true only when it changed the surface. A geometry change re-registers the cells of
    * the last scratch build and rescales them when scale is not 1. A scale-only change moves the
    * existing nodes in place through updateGeometry, inside an update that sets only the first
    * flag.
    */
   private boolean applyScaling(double scale)
   {
      if (extractionCache.isGeometryChanged())
      {
         beginUpdate(true, true, false);
         registerSurface(filterCache);
         
         if (scale != 1.)
            surfaceBuilder.buildScaled(mesh.getGeometry(), scale);
         endUpdate(true, true, false);
         return true;
      }
      else if (extractionCache.isValueChanged(scale))
      {
         beginUpdate(true, false, false);
         surfaceBuilder.updateGeometry(mesh.getGeometry(), scale);
         endUpdate(true, false, false);
         return true;
      }
      return false;
   }
   

   /*--------------------------------------------------------------------------
    |  Members                                                         
    +-------------------------------------------------------------------------*/

   public MiMeshUnstructuredI<Cell, Topology, Geometry>  mesh;
   /**
    * Holds the cells of the latest scratch build: it is reset there and re-registered on geometry
    * changes.
    */
   public CellList    filterCache;

   /**
    * Remembers the topology, geometry, filter, scale and index set of the last build. The
    * partial-update checks compare against it.
    */
   public ValueSetCache<Long> extractionCache;

   /*--------------------------------------------------------------------------
    |  Constructors                                                         
    +-------------------------------------------------------------------------*/
   
   public CellDataProbe(MiMeshUnstructuredI<Cell, Topology, Geometry> mesh)
   {
      super(mesh);
      this.mesh = mesh;
      // The cache is tied to the mesh's topology and geometry objects passed at construction.
      extractionCache = new ValueSetCache<Long>(mesh.getTopology(), mesh.getGeometry());
      filterCache = new CellList();
   }
   
   /**
    * Visits cell locations from 0 to getNumCells()-1 in order and calls applyToCell for each one
    * the filter accepts. A null filter accepts every cell.
    */
   public void applyToCells(double scale, MiCellFilterI filter)
   {
      long numCells = mesh.getTopology().getNumCells();
      for (long cellLoc = 0; cellLoc < numCells; ++cellLoc)
      {
         if (filter == null || filter.acceptCell(cellLoc))
         {
            applyToCell(cellLoc, scale);
         }
      }
   }
}
