/*
 * Supplies a bounding box per cell of an IJK mesh through one of two CellSource strategies chosen
 * at construction. In the precomputed mode, visitCells hands the public visitor to the strategy,
 * which allocates one box per cell and lets the visitor fill each live cell. getCell and
 * isPointInside then look boxes up by linear IJK index. In the lazy mode, visitCells only stores
 * the visitor, and each getCell call refills one shared box, so a returned box is overwritten by
 * the next call. The visitor must be assigned before visitCells, and precomputed lookups need
 * visitCells to have run.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public abstract class CellLocator<T extends MiTopologyIjk> {
    public CellSource cellStrategy;
    private IjkIndexer indexer;
    public CellConsumer visitor;
    private MiMeshIjk<T> mesh;

    /**
     * Static accessor that lets the anonymous strategies reach the private indexer of their
     * enclosing locator.
     */
    public static IjkIndexer getIndexer(CellLocator locator) {
        return locator.indexer;
    }

    public abstract StorageLayoutIJK getStorageLayout();

    public BoundingBox2 getCell(int cellI, int cellJ, int cellK) {
        return this.cellStrategy.getCell(cellI, cellJ, cellK);
    }

    public CellLocator(MiMeshIjk<T> mesh, boolean preProcess) {
        this.mesh = mesh;
        // The indexer turns (i, j, k) into one array slot, sized from the cell counts read at
        // construction.
        this.indexer = new IjkIndexer(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ(), mesh.getTopology().getNumCellsK());
        // Starts null, so a caller assigns visitor before calling visitCells.
        this.visitor = null;

        // Either computes every cell box up front, or fills a single shared box on each request.
        if (preProcess) {
            this.cellStrategy = new CellSource() {
                private BoundingBox2[] boxes = null;

                @Override
                public BoundingBox2 getCell(int cellI, int cellJ, int cellK) {
                    // The linear index is narrowed to int, so the cell count must fit in an int
                    // array.
                    int index = (int) CellLocator.getIndexer(CellLocator.this).linearIndex(cellI, cellJ, cellK);
                    return this.boxes[index];
                }

                @Override
                public boolean containsPoint(double[] pointCoord, int cellI, int cellJ, int cellK) {
                    int index = (int) CellLocator.getIndexer(CellLocator.this).linearIndex(cellI, cellJ, cellK);
                    // Tests only the first three coordinates of pointCoord against the stored box.
                    return this.boxes[index].containsPoint(pointCoord[0], pointCoord[1], pointCoord[2]);
                }

                @Override
                public void setConsumer(CellConsumer visitor) {
                    MiTopologyIjk topology = CellLocator.getMesh(CellLocator.this).getTopology();
                    IjkBounds range = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
                    // One slot per cell. For example, 4 x 3 x 2 cells give 24 boxes.
                    this.boxes = new BoundingBox2[range.getVolume()];
                    // Read once, outside the per-cell loop.
                    final boolean hasDeadCells = topology.hasDeadCells();
                    // The visit order comes from the subclass's getStorageLayout, which is called
                    // here at visit time and not during construction.
                    range.forEachIndex(new IjkVisitor() {
                        @Override
                        public void accept(int[] idx) {
                            int index = (int) CellLocator.getIndexer(CellLocator.this).linearIndex(idx[0], idx[1], idx[2]);
                            // Every cell, dead or alive, gets its own box, so no slot stays null
                            // after a build.
                            boxes[index] = new BoundingBox2();

                            // Dead cells keep an empty box.
                            if (hasDeadCells) {
                                if (!topology.isDead(idx[0], idx[1], idx[2])) {
                                    visitor.accept(idx[0], idx[1], idx[2], boxes[index]);
                                }
                            } else {
                                visitor.accept(idx[0], idx[1], idx[2], boxes[index]);
                            }
                        }
                    }, CellLocator.this.getStorageLayout());
                }
            };
        } else {
            this.cellStrategy = new CellSource() {
                // Shadows the outer visitor field and holds whatever the last setConsumer call
                // passed in.
                private CellConsumer visitor = null;

                // One box is shared by all getCell calls in this mode.
                private BoundingBox2 box = new BoundingBox2();

                @Override
                public void setConsumer(CellConsumer consumer) {
                    this.visitor = consumer;
                }

                @Override
                public boolean containsPoint(double[] pointCoord, int cellI, int cellJ, int cellK) {
                    // In lazy mode no box is kept, so every point passes this test.
                    return true;
                }

                @Override
                public BoundingBox2 getCell(int cellI, int cellJ, int cellK) {
                    // Returns null until visitCells has supplied a consumer.
                    if (visitor == null) return null;
                    visitor.accept(cellI, cellJ, cellK, box);
                    return box;
                }
            };
        }
    }

    public boolean isPointInside(double[] pointCoord, int cellI, int cellJ, int cellK) {
        return this.cellStrategy.containsPoint(pointCoord, cellI, cellJ, cellK);
    }

    public void resetIndexer() {
        // Updates only the strides. The precomputed boxes are rebuilt only by another visitCells
        // call.
        indexer.computeStrides(mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ(), mesh.getTopology().getNumCellsK());
    }

    public void visitCells() {
        // Runs the full per-cell build in precomputed mode. In lazy mode it only records the
        // visitor.
        this.cellStrategy.setConsumer(this.visitor);
    }

    public static MiMeshIjk getMesh(CellLocator locator) {
        return locator.mesh;
    }
}
