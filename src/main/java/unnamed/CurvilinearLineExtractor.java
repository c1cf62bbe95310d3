/*
 * Turns the outline of a curvilinear IJ surface's cell range into an unstructured line mesh, and
 * keeps it until its inputs change. extractLines compares the surface's topology, geometry and
 * filter stamps with the last recorded ones. A topology or filter change rebuilds the segments,
 * while a geometry-only change just swaps the coordinates. The returned mesh and the writer that
 * fills it are one CellDataTransfer, so buildBoundaryLines writes straight into what extractLines
 * hands out. Per-node scalar and vector sets are created on that mesh and refilled through
 * refreshData only when their stamps no longer match.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class CurvilinearLineExtractor<T extends MiTopologyIj, G extends MiGeometryIj> extends AbstractLineView<T> {
   final private CellDataTransfer cellTransfer;
   final private MiSurfaceMeshCurvilinear<T, G> surface;

   @Override
   public MeXVec3dSetI wrapCellVectors(MiVec3dSetIj vectors) {
      // Per-node vectors are mapped onto the line mesh's own set and filled from the IJ source;
      // every other binding goes to the superclass.
      if (vectors.getBinding() == DataBinding.PER_NODE) {
         Vec3DataAdapter adapter = new Vec3DataAdapter(vectors);
         DoubleVec3Set result = this.lineMesh.vectorSetFor(vectors, vectors.getBinding());
         refreshData(adapter, result);
         return result;
      } else {
         return super.wrapCellVectors(vectors);
      }
   }

   private void buildBoundaryLines(MiCellFilterIj filter) {
      MiTopologyIj topology = this.mesh.getTopology();
      long countI = topology.getNumCellsI();
      long countJ = topology.getNumCellsJ();
      IjRange range;
      // Only the first entry of ranges is used; with none, the whole countI by countJ grid is the
      // range.
      if (!this.ranges.isEmpty()) {
         range = this.ranges.get(0);
      } else {
         range = new IjRange(countI, countJ);
      }

      // The mesh is cleared before the empty check, so an empty range leaves no segments from an
      // earlier build.
      this.lineMesh.clearAll();
      if (range.isEmpty()) {
         return;
      }

      long[] min = range.getMin();
      long[] max = range.getMax();
      // One segment per cell side on the range border, e.g. a 3 by 2 range gives 3·2 + 2·2 = 10.
      int quadCount = (int) ((max[0] - min[0]) * 2L + (max[1] - min[1]) * 2L);
      this.cellTransfer.applyGeometry(this.surface.getGeometry());
      // Dead cells or a filter can cut holes, so each cell is tested against its neighbours
      // instead of walking the fixed outline.
      if (filter != null || topology.hasDeadCells()) {
         this.lineMesh.resize(quadCount);
         CellIndexCallback cb = new CellIndexCallback() {
            final private long[] min;
            final private long[] max;
            final private boolean hasDead;
            final private MiCellFilterIj cellFilter;
            final private long stride;
            final private boolean hasFilter;
            final private long[] cellCoords;
            final private byte[][] backwardOffsets;
            final private byte[][] forwardOffsets;

            @Override
            public void accept(long[] cell) {
               // A dead or rejected cell emits nothing itself; its live, accepted neighbours emit
               // the shared side instead.
               if (!this.hasDead || !currentMesh(CurvilinearLineExtractor.this).getTopology().isDead(cell[0], cell[1])) {
                  if (!this.hasFilter || this.cellFilter.acceptCell(cell[0], cell[1])) {

                     int i;
                     long ni;
                     long nj;
                     for (i = 0; i < 2; ++i) {
                        ni = cell[0] + (long) this.backwardOffsets[i][0];
                        nj = cell[1] + (long) this.backwardOffsets[i][1];
                        // A side is on the boundary when the neighbour lies below min, is dead, or
                        // is rejected; the min tests come first, so topology and filter are not
                        // asked about cells below the range.
                        if (ni < this.min[0] || nj < this.min[1] || this.hasDead && lowerNeighborMesh(CurvilinearLineExtractor.this).getTopology().isDead(ni, nj) || this.hasFilter && !this.cellFilter.acceptCell(ni, nj)) {
                           // An unchanged i means the j-1 neighbour, so the bottom side
                           // (i,j)-(i+1,j) is emitted; otherwise it is the left side
                           // (i,j)-(i,j+1).
                           if (ni == cell[0]) {
                              this.emitLine(cell[0], cell[1], cell[0], cell[1], cell[0] + 1L, cell[1]);
                           } else {
                              this.emitLine(cell[0], cell[1], cell[0], cell[1], cell[0], cell[1] + 1L);
                           }
                        }
                     }

                     for (i = 0; i < 2; ++i) {
                        ni = cell[0] + (long) this.forwardOffsets[i][0];
                        nj = cell[1] + (long) this.forwardOffsets[i][1];
                        // max is exclusive, so i+1 or j+1 reaching it marks an outer side.
                        if (ni >= this.max[0] || nj >= this.max[1] || this.hasDead && upperNeighborMesh(CurvilinearLineExtractor.this).getTopology().isDead(ni, nj) || this.hasFilter && !this.cellFilter.acceptCell(ni, nj)) {
                           // An unchanged i means the j+1 neighbour, giving the top side
                           // (i,j+1)-(i+1,j+1); otherwise it is the right side (i+1,j)-(i+1,j+1).
                           if (ni == cell[0]) {
                              this.emitLine(cell[0], cell[1], cell[0], cell[1] + 1L, cell[0] + 1L, cell[1] + 1L);
                           } else {
                              this.emitLine(cell[0], cell[1], cell[0] + 1L, cell[1], cell[0] + 1L, cell[1] + 1L);
                           }
                        }
                     }

                  }
               }
            }

            // Writes both corner positions into the reused cellCoords and tags the segment with
            // the flat cell index i + j·stride, e.g. cell (2,1) with 4 cells in i gives 6.
            private void emitLine(long index, long indexJ, long ax, long ay, long bx, long by) {
               this.cellCoords[0] = ax;
               this.cellCoords[1] = ay;
               this.cellCoords[2] = bx;
               this.cellCoords[3] = by;
               CurvilinearLineExtractor.transferOf(CurvilinearLineExtractor.this).setCoords(this.cellCoords, index + indexJ * this.stride);
            }

            {
               // Row 0 steps in i and row 1 in j; the emit branches tell them apart by whether ni
               // equals the cell's own i.
               this.backwardOffsets = new byte[][]{{-1, 0}, {0, -1}};
               this.forwardOffsets = new byte[][]{{1, 0}, {0, 1}};
               this.min = range.getMin();
               this.max = range.getMax();
               this.stride = countI;
               this.cellFilter = filter;
               this.hasFilter = filter != null;
               // The dead-cell flag is read once, so the per-cell code skips isDead entirely on
               // meshes without dead cells.
               this.hasDead = initMesh(CurvilinearLineExtractor.this).getTopology().hasDeadCells();
               this.cellCoords = new long[4];
            }
         };
         range.forEachCell(cb, StorageLayoutIJ.UNKNOWN);
      } else {
         // Walk the border of the range: bottom, right, top, then left edge.
         this.cellTransfer.setIndexPair(quadCount, quadCount);
         // cc counts segments: each setRange position is followed by setDimensions(cc, cc + 1,
         // cell), joining it to the next position and tagging the segment with the flat index of
         // the cell just inside the border.
         int cc = 0;
         long i = min[0];
         long j = min[1];
         this.cellTransfer.setRange(i, j);

         long ni;
         long nj;
         for (ni = i + 1L; ni <= max[0]; ++ni) {
            nj = j;
            this.cellTransfer.setRange(ni, nj);
            // A bottom segment ending at corner ni belongs to cell ni - 1 of row min j.
            this.cellTransfer.setDimensions(cc, cc + 1, ni - 1L + nj * countI);
            ++cc;
         }

         // The right side starts one row up, because corner (max i, min j) was placed by the last
         // bottom step.
         j = min[1] + 1L;

         for (ni = max[0]; j <= max[1]; ++j) {
            nj = j;
            this.cellTransfer.setRange(ni, j);
            // A right-side segment ending at row j belongs to cell (max i - 1, j - 1).
            this.cellTransfer.setDimensions(cc, cc + 1, ni - 1L + (nj - 1L) * countI);
            ++cc;
         }

         ni = max[0] - 1L;

         for (nj = max[1]; ni >= min[0]; --ni) {
            this.cellTransfer.setRange(ni, nj);
            // A top segment running from ni + 1 to ni belongs to cell (ni, max j - 1).
            this.cellTransfer.setDimensions(cc, cc + 1, ni + (nj - 1L) * countI);
            ++cc;
         }

         nj = max[1] - 1L;

         // The left side stops above min j, because the closing segment reaches the start corner.
         for (ni = min[0]; nj > min[1]; --nj) {
            this.cellTransfer.setRange(ni, nj);
            this.cellTransfer.setDimensions(cc, cc + 1, ni + nj * countI);
            ++cc;
         }

         // Closes the loop back to position 0; for min (0,0) and max (3,2) the segment counts are
         // 3 + 2 + 3 + 1 + 1 = 10, matching quadCount.
         this.cellTransfer.setDimensions(cc, 0, min[0] + min[1] * countI);
      }

      this.cellTransfer.rebuild();
   }

   private <DataT, DataSet extends MiDataSetIj> void refreshData(DelegatingDataSet<DataT, DataSet> source, SizedDataSet<DataT> target) {
      // Values are rewritten only when target's recorded stamps differ from the line topology's
      // and the source's; storing both afterwards makes repeat calls do nothing until either stamp
      // moves.
      if (!target.matchesRange(this.lineMesh.getTopology().getTimeStamp(), source.getTimeStamp())) {
         this.beginUpdate(false, false, true);
         this.cellTransfer.writeIjkValues(source, target);
         ((CachedDataSet) target).setRange(this.lineMesh.getTopology().getTimeStamp(), source.getTimeStamp());
         this.endUpdate(false, false, true);
      }

   }

   @Override
   public MeXScalardSetI wrapCellScalars(MiScalardSetIj scalars) {
      // Same routing as wrapCellVectors, for scalar sets.
      if (scalars.getBinding() == DataBinding.PER_NODE) {
         ScalarDataAdapter adapter = new ScalarDataAdapter(scalars);
         DoubleScalarSet result = this.lineMesh.scalarSetFor(scalars, scalars.getBinding());
         refreshData(adapter, result);
         return result;
      } else {
         return super.wrapCellScalars(scalars);
      }
   }

   @Override
   public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLines(MiCellFilterIj filter) {
      MiTopologyIj currentTopology = this.surface.getTopology();
      MiGeometryIj currentGeometry = this.surface.getGeometry();
      // A topology or filter change takes precedence, since the rebuild applies the current
      // geometry as well.
      boolean topologyOrFilterChanged = this.stampTracker.isTopologyOrFilterChanged(currentTopology, filter);
      boolean geometryChanged = this.stampTracker.isGeometryChanged(currentGeometry);
      if (topologyOrFilterChanged) {
         this.beginUpdate(geometryChanged, topologyOrFilterChanged, false);
         this.buildBoundaryLines(filter);
         this.stampTracker.recordStamps(currentTopology, currentGeometry, filter);
         this.endUpdate(geometryChanged, topologyOrFilterChanged, false);
      } else if (geometryChanged) {
         this.beginUpdate(geometryChanged, topologyOrFilterChanged, false);
         // The segments stay as they are; only the geometry the transfer reads from changes.
         this.cellTransfer.setGeometry(this.surface.getGeometry());
         this.stampTracker.recordStamps(currentTopology, currentGeometry, filter);
         this.endUpdate(geometryChanged, topologyOrFilterChanged, false);
      }

      // With nothing changed, the previous mesh is returned as is.
      return this.lineMesh;
   }

   public CurvilinearLineExtractor(MiSurfaceMeshCurvilinear<T, G> surface) {
      super(surface);
      // lineMesh and cellTransfer are one object, so whatever is written through cellTransfer
      // is what extractLines returns.
      this.lineMesh = this.cellTransfer = new CellDataTransfer();
      this.surface = surface;
   }

   /**
    * currentMesh, lowerNeighborMesh, upperNeighborMesh and initMesh all return the same mesh
    * field, so the dead-cell tests for a cell and for its neighbours query one topology.
    */
   public static MiMeshIj currentMesh(CurvilinearLineExtractor extractor) {
      return extractor.mesh;
   }

   public static CellDataTransfer transferOf(CurvilinearLineExtractor extractor) {
      return extractor.cellTransfer;
   }

   public static MiMeshIj lowerNeighborMesh(CurvilinearLineExtractor extractor) {
      return extractor.mesh;
   }

   public static MiMeshIj upperNeighborMesh(CurvilinearLineExtractor extractor) {
      return extractor.mesh;
   }

   public static MiMeshIj initMesh(CurvilinearLineExtractor extractor) {
      return extractor.mesh;
   }
}
