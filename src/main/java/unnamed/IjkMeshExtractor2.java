/*
 * Traces lines through an IJK mesh from seed points and samples per-cell vector or scalar data
 * onto each line's nodes. extractLines integrates again each seed whose inputs are stale, whose
 * seed moved, or that follows an invalidation, wrapping all that work in one update. getVectorData
 * and getScalarData go through each line partition. Only when timestamps differ, they place
 * cellCursor on each node's cell and read that cell's value. cellCursor is shared state: loading a
 * cell moves its current index, which nextTimeStamp turns into a linear index through indexer.
 * indexer stays null until resetIndexer runs before the first integration.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class IjkMeshExtractor2<InputTopology extends MiTopologyIjk>
   extends StreamlineExtractorBase
{
   
   /*--------------------------------------------------------------------------
    |  Members                                                   
    +-------------------------------------------------------------------------*/

   public IjkCellCursor<InputTopology>  cellCursor;

   private IjkIndexer                   indexer;
   
   public MiMeshIjk<InputTopology>      mesh;
   /**
    * Set by invalidateRange and markAllDirty. It forces every seed to be integrated again on the
    * next extractLines, which then clears it.
    */
   private boolean                      dirty;
   
   
   /*--------------------------------------------------------------------------
    |  Method                                                    
    +-------------------------------------------------------------------------*/

   public void resetIndexer()
   {
      // Rebuilt from the current cell counts and the subclass's layout, so a resized topology is
      // picked up.
      MiTopologyIjk t = mesh.getTopology(); 
      indexer = new IjkIndexer(t.getNumCellsI(), t.getNumCellsJ(), t.getNumCellsK(), getStorageLayout());
   }
   
   public void invalidateRange(int startI, int startJ, int startK, int endI, int endJ, int endK)
   {
      // Besides recording the range, this sets dirty, so the next extraction integrates every line
      // again, not only the lines crossing the range.
      cellCursor.addRange(startI, startJ, startK, endI, endJ, endK);
      dirty = true;
   }
   
   public abstract StorageLayoutIJK getStorageLayout();


   /*--------------------------------------------------------------------------
    |  Helper Methods                                            
    +-------------------------------------------------------------------------*/

   private <DataT, DataSet extends MiDataSetIjk> boolean updateDataSet(IjkDataSetWrapper<DataT, DataSet> cachedDataSet, 
                                      SizedDataSet<DataT> vectorDataSet, MeshPartition partition, 
                                      GridIndexMapper boundsMapper, int[] boundsIndex, boolean beganUpdate)
   {
      // The work is skipped when the partition's topology timestamp and the source data timestamp
      // both match what the target recorded last time.
      long topoTimeStamp = partition.getTopology().getTimeStamp();
      long dataTimeStamp = cachedDataSet.getTimeStamp();
      if (!vectorDataSet.matchesRange(topoTimeStamp, dataTimeStamp))
      {
         // beginUpdate runs at most once across all partitions. The returned flag tells the caller
         // whether to call the single matching endUpdate.
         if (!beganUpdate)
         {
            beginUpdate(false, false, true);
         }
         MiGeometryI geometry = partition.getGeometry();
         int nuNodes = (int) partition.getPointCount();
         // A partition with no cells keeps its previous size and values, but its timestamps are
         // still recorded below.
         if (partition.getTopology().getNumCells() > 0)
         {
            vectorDataSet.setSize(nuNodes);
            for (int i = 0; i < nuNodes; ++i)
            {
               double[] location = geometry.getCoord(i);
               
               long nodeId = partition.getPointIndex(i);
               // The node id becomes (i, j, k) through boundsMapper. The reassigned array stays
               // local, so each call starts from the array the caller passed.
               boundsIndex = boundsMapper.toIndices(nodeId, boundsIndex);
               // The cursor is placed at that cell with the node's coordinate, and readCell then
               // takes the value from the cursor's current cell.
               cellCursor.loadCell(location, boundsIndex[0], boundsIndex[1], boundsIndex[2], null);
               DataT vector = cellCursor.readCell(cachedDataSet);
               vectorDataSet.set(i, vector);
            }
         }
         ((CachedDataSet) vectorDataSet).setRange(partition.getTopology().getTimeStamp(), cachedDataSet.getTimeStamp());
         // Returns true whether or not this call began the update, so the caller ends it.
         return true;
      }
      return beganUpdate;
   }
   
   @Override
   public long nextTimeStamp()
   {
      // Returns -1 when the cursor has no current cell. Otherwise it returns the indexer's linear
      // index for that cell, which depends on resetIndexer having run.
      int[] iCurrent = cellCursor.getCellIndex();
      if (iCurrent[0] == -1) 
         return -1L;
      return indexer.linearIndex(iCurrent[0], iCurrent[1], iCurrent[2]);
   }

   

   /*--------------------------------------------------------------------------
    |  Derived                                                   
    +-------------------------------------------------------------------------*/

   public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractVectorLines(MiVec3dSetIjk vectors, MiCellFilterIjk cellFilter, double[] ... seeds)
   {
      return extractLines(vectors, cellFilter, seeds);
   }
   
      
   /*--------------------------------------------------------------------------
    |  Constructors                                               
    +-------------------------------------------------------------------------*/
   
   public IjkMeshExtractor2(MiMeshIjk<InputTopology> mesh)
   {
      this.mesh   = mesh;
      indexer     = null;
      dirty       = false;
   }
   

   /*--------------------------------------------------------------------------
    |  Overriden                                               
    +-------------------------------------------------------------------------*/
   
   public List<MeXVec3dSetI> getVectorData(MiVec3dSetIjk vectors) 
   {
      // Node-bound data is rejected; only other bindings are sampled by cell.
      if (vectors.getBinding() == DataBinding.PER_NODE)
      {
         throw new UnsupportedOperationException(TextDecoder.decode(""));
      }
      
      List<MeXVec3dSetI> vectorSets = vec3dSetsFor(vectors.getName());
      int nuSeeds = lines.size();
      
      DoubleVec3Set vectorDataSet;
      Vec3dIjkData cachedDataSet = new Vec3dIjkData(vectors);
      
      boolean beganUpdate = false;
      
      // One mapper and one per-cell adapter are shared across all partitions in this call.
      GridIndexMapper boundsMapper = new GridIndexMapper(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());
      int boundsIndex[] = null;
      for (int i = 0; i < nuSeeds; ++i)
      {
         MeshPartition partition = lines.get(i);
         vectorDataSet = partition.vectorSetFor(vectors, DataBinding.PER_NODE);
         beganUpdate = updateDataSet(cachedDataSet, vectorDataSet, partition, boundsMapper, boundsIndex, beganUpdate);
         // Entry i is replaced or appended, so list positions follow the order of lines.
         if (i < vectorSets.size())
            vectorSets.set(i, vectorDataSet);
         else
            vectorSets.add(vectorDataSet);
      }
   
      // One endUpdate covers every partition that was refilled.
      if (beganUpdate)
         endUpdate(false, false, true);
   
      // Callers get a read-only view of the list.
      return Collections.unmodifiableList(vectorSets);
   }

   public List<MeXScalardSetI> getScalarData(MiScalardSetIjk scalars) 
   {
      if (scalars.getBinding() == DataBinding.PER_NODE)
      {
         throw new UnsupportedOperationException(MessageDecoder.decode(""));
      }
      
      List<MeXScalardSetI> scalarSets = scalarSetsFor(scalars.getName());

      ScalarSetAdapter cachedDataSet = new ScalarSetAdapter(scalars); 
      
      int nuSeeds = lines.size();
      boolean beganUpdate = false;

      GridIndexMapper boundsMapper = new GridIndexMapper(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ());
      int boundsIndex[] = null;

      for (int i = 0; i < nuSeeds; ++i)
      {
         MeshPartition partition = lines.get(i);

         // Create or reuse the partition's scalar data set
         DoubleScalarSet partitionScalars = partition.scalarSetFor(scalars, DataBinding.PER_NODE);
         beganUpdate = updateDataSet(cachedDataSet, partitionScalars, partition, boundsMapper, boundsIndex, beganUpdate);
         // Same replace-or-append rule as the vector sets, keeping positions aligned with lines.
         if (i < scalarSets.size())
            scalarSets.set(i, partitionScalars);
         else
            scalarSets.add(partitionScalars);
      }
      
      if (beganUpdate)
         endUpdate(false, false, true);

      return Collections.unmodifiableList(scalarSets);
   }

   @Override
   public boolean isInside(double[] location, MiCellFilter cellFilter)
   {
      // The filter is cast to MiCellFilterIjk, so it must be of that type or null. The call also
      // moves cellCursor as a side effect.
      return cellCursor.loadCells(location, (MiCellFilterIjk) cellFilter);
   }
   
   public abstract MiGeometry getMeshGeometry();
   
   /*--------------------------------------------------------------------------
    |  Methods                                                        
    +-------------------------------------------------------------------------*/
   public void markAllDirty()
   {
      // Clears the recorded ranges and forces a full integration on the next extractLines.
      cellCursor.clearRanges();
      dirty = true;
   }
   
   
   public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractLines(
         MiDataSet vectors, MiCellFilterIjk cellFilter, double[] ... seeds)
   {
      boolean beganUpdate = false;
      // Sizes lines to the seed count, so lines.get below has an entry for each seed.
      setLineCount(seeds.length);
      int lineIndex = 0;
      for (double[] seed : seeds)
      {
         MeshPartition partition = lines.get(lineIndex);
         // For example, with three seeds where only the second moved and nothing else changed,
         // only the second is integrated, inside one update. stepCache is updated only after the
         // loop, so a stale stepCache makes every seed integrate again.
         if (stepCache.isStale(mesh.getTopology(), getMeshGeometry(), vectors, cellFilter) || !Arrays.equals(seed, partition.getLastLocation()) || dirty)
         {  
            if (!beganUpdate)
            {
               beganUpdate = true;
               beginUpdate(true, true, false);
            }
            // The indexer is rebuilt before each integration so nextTimeStamp uses the current
            // cell counts.
            resetIndexer();
            integrate(partition, vectors, cellFilter, seed);
         }
         ++lineIndex;
      }
      if (beganUpdate)
      {
         // Caches and dirty change only when at least one seed was integrated.
         stepCache.update(mesh.getTopology(), getMeshGeometry(), vectors, cellFilter);
         dirty = false;
         endUpdate(true, true, false);
      }
      // All lines are returned, including those left as they were.
      return getLines();
   }
}
