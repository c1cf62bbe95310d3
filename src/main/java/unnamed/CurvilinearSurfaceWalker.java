/*
 * Walks the cells of a curvilinear IJ surface and feeds each selected cell into outputMesh, either
 * as source node ids or as four copied and shrunk corners. updateSelection enumerates a range, the
 * first of ranges or else the whole grid, while refresh replays the stored selectedCells. Both
 * reset outputMesh first, size it for the chosen mode, route each cell to one per-cell writer and
 * finish with outputMesh.clear(). The per-cell writers share the scratch arrays cornerIndices,
 * corners and offset and overwrite them on every call.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;

/**
 * Builds outputMesh from the selected cells of a curvilinear surface. A factor of exactly 1 reuses the
 * source geometry and records node ids only. Any other factor stores per-cell corner copies scaled
 * about each cell's centre.
 */
public class CurvilinearSurfaceWalker<T extends MiTopologyIj, G extends MiGeometryIj> extends SurfaceExtractor<T, G> {
   private final MiSurfaceMeshCurvilinear<T, G> surface;
   private long[] cornerIndices;
   private double[] offset;
   private double[] corners;

   @Override
   public void applyCellIndex(long x, long y, long index) {
      // Node-id writer for the filtered walk in updateSelection: no coordinates are copied, only
      // ids stored at index through addCellNodes.
      HexCellGeometryUtils.hexCornerIds(x, y, cornerIndices);
      outputMesh.addCellNodes(cornerIndices, index);
   }

   @Override
   public void storeCell(long x, long y, long index, double scale) {
      // Coordinate writer for the filtered walk: same gather and shrink as setCell, stored with
      // setCellCoordsAt.
      HexCellGeometryUtils.hexCornerIds(x, y, cornerIndices);
      HexCellGeometryUtils.gatherCoords(cornerIndices, (MiGeometryIj) geometry, corners);
      blendCorners(corners, scale);
      outputMesh.setCellCoordsAt(corners, cornerIndices, index);
   }

   // Scales the four corners about their centroid by the factor r.
   private void blendCorners(double[] src, double r) {
      HexCellGeometryUtils.centroid(src, offset);
      // With start = 1 - r each coordinate becomes r·p + (1 - r)·c, e.g. r = 0.8, p = 10, c = 0
      // gives 8; r = 0 would collapse every corner onto c.
      double start = 1.0 - r;
      offset[0] *= start;
      offset[1] *= start;
      offset[2] *= start;

      // i advances three times per pass, so passes begin at 0, 3, 6 and 9, one per corner.
      for (int i = 0; i < 12; ++i) {
         src[i] = r * src[i] + offset[0];
         ++i;
         src[i] = r * src[i] + offset[1];
         ++i;
         src[i] = r * src[i] + offset[2];
      }

   }

   /**
    * A factor of exactly 0 or an empty selection leaves outputMesh reset and skips clear(). Each cell
    * index is i + j·numCellsI, with i varying fastest.
    */
   @Override
   public void refresh(double result) {
      int cell = selectedCells.size();
      outputMesh.clearAll();
      if (cell > 0 && result != 0.0D) {
         long cells2 = topology.getNumCellsI();
         if (result == 1.0D) {
            // Factor 1 shares the source geometry, so only the cell count is given.
            outputMesh.setCellGeometry(cell, (MiGeometryIj) geometry);
            for (LongPair cellCoords : selectedCells) {
               addCell(cellCoords.first, cellCoords.second, cellCoords.first + cellCoords.second * cells2);
            }
         } else {
            // Scaled cells own their corners, four each, e.g. 5 selected cells reserve 20.
            outputMesh.setCellRange(cell, cell * 4, (MiGeometryIj) geometry);

            for (LongPair cellCoords : selectedCells) {
               setCell(cellCoords.first, cellCoords.second, cellCoords.first + cellCoords.second * cells2, result);
            }
         }
         outputMesh.clear();
      }
   }

   public CurvilinearSurfaceWalker(MiSurfaceMeshCurvilinear<T, G> surface) {
      super(surface);
      this.surface = surface;
      this.outputMesh = new SurfaceMeshUnstructured();
      this.cornerIndices = new long[8];
      this.corners = new double[12];
      this.offset = new double[3];
   }

   @Override
   public void updateSelection(double changed, MiCellFilterIj filterRange) {
      outputMesh.clearAll();
      // A factor of exactly 0 leaves outputMesh empty and skips clear(), as refresh does.
      if (changed != 0.0D) {
         IjRange range;
         if (ranges.isEmpty()) {
            range = new IjRange(topology.getNumCellsI(), topology.getNumCellsJ());
         } else {
            range = ranges.get(0);
         }

         // With no filter and no dead cells every cell of the range is kept, so the exact count
         // sizes the mesh up front.
         if (filterRange == null && !topology.hasDeadCells()) {
            int count = (int) range.getSize();
            if (changed == 1.0D) {
               outputMesh.setCellGeometry(count, (MiGeometryIj) geometry);
            } else {
               outputMesh.setCellRange(count, count * 4, (MiGeometryIj) geometry);
            }

            CellIndexCallback cb = new CellIndexCallback() {
               final public long numCellsI;
               final public boolean scaled;
               final public double factor;

               {
                  factor = changed;
                  // Mode, factor and stride are fixed when the callback is built, so the per-cell
                  // work is a single branch.
                  scaled = changed != 1.0D;
                  numCellsI = CurvilinearSurfaceWalker.this.topology.getNumCellsI();
               }

               @Override
               public void accept(long[] cell) {
                  if (scaled) {
                     CurvilinearSurfaceWalker.this.setCell(cell[0], cell[1], cell[0] + cell[1] * numCellsI, factor);
                  } else {
                     CurvilinearSurfaceWalker.this.addCell(cell[0], cell[1], cell[0] + cell[1] * numCellsI);
                  }

               }
            };
            range.forEachCell(cb, StorageLayoutIJ.UNKNOWN);
         } else {
            // How many cells pass is unknown here, so storage is sized for the whole range as an
            // upper bound.
            if (changed == 1.0D) {
               outputMesh.addCell((int) range.getSize(), (MiGeometryIj) geometry);
            } else {
               outputMesh.setCell((int) range.getSize(), (MiGeometryIj) geometry);
            }

            FilteredCellCallback cb = new FilteredCellCallback(changed) {
               final private boolean hasDead;
               final private MiCellFilterIj cellFilter;
               final private boolean hasFilter;

               {
                  cellFilter = filterRange;
                  hasFilter = filterRange != null;
                  hasDead = CurvilinearSurfaceWalker.this.topology.hasDeadCells();
                  numCellsI = CurvilinearSurfaceWalker.this.topology.getNumCellsI();
               }

               @Override
               public void accept(long[] cell) {
                  // The dead test runs before the filter, so the filter is never asked about dead
                  // cells; the cached flags skip either call when it does not apply.
                  if (!this.hasDead || !CurvilinearSurfaceWalker.this.topology.isDead(cell[0], cell[1])) {
                     if (!this.hasFilter || this.cellFilter.acceptCell(cell[0], cell[1])) {
                        if (this.scaled) {
                           CurvilinearSurfaceWalker.this.storeCell(cell[0], cell[1], cell[0] + cell[1] * this.numCellsI, this.factor);
                        } else {
                           CurvilinearSurfaceWalker.this.applyCellIndex(cell[0], cell[1], cell[0] + cell[1] * this.numCellsI);
                        }

                     }
                  }
               }
            };
            range.forEachCell(cb, StorageLayoutIJ.UNKNOWN);
         }

         outputMesh.clear();
      }
   }

   @Override
   public void setCell(long x, long y, long index, double scale) {
      // Coordinate writer for refresh and the unfiltered walk: copies and shrinks the corners,
      // then stores them with their node ids through addCellCoords.
      HexCellGeometryUtils.hexCornerIds(x, y, this.cornerIndices);
      HexCellGeometryUtils.gatherCoords(this.cornerIndices, (MiGeometryIj) this.geometry, this.corners);
      this.blendCorners(this.corners, scale);
      this.outputMesh.addCellCoords(this.corners, this.cornerIndices, index);
   }

   /**
    * The geometry of the input surface, already of type G.
    */
   public G surfaceGeometry() {
      return this.surface.getGeometry();
   }

   @Override
   public void setCellAt(long x, long y, int index, double scale) {
      // Same gather and shrink as setCell, but stored by int index without passing node ids.
      HexCellGeometryUtils.hexCornerIds(x, y, this.cornerIndices);
      HexCellGeometryUtils.gatherCoords(this.cornerIndices, (MiGeometryIj) this.geometry, this.corners);
      this.blendCorners(this.corners, scale);
      this.outputMesh.setCellCoords(this.corners, index);
   }

   @Override
   public G getSourceGeometry() {
      // Returns the same object as surfaceGeometry().
      return this.surfaceGeometry();
   }

   @Override
   public void addCell(long x, long y, long index) {
      // Node-id writer for refresh and the unfiltered walk, through setCellNodes.
      HexCellGeometryUtils.hexCornerIds(x, y, cornerIndices);
      outputMesh.setCellNodes(cornerIndices, index);
   }

   @Override
   public void resetState() {
      // Hands the walker's geometry to outputMesh through addGeometry; no cells are written here.
      outputMesh.addGeometry((MiGeometryIj) geometry);
   }
}
