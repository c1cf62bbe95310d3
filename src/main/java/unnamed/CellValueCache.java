package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Octree index over IJK cells. insertCells() inserts each live cell into leaves, and findCell searches
 * the leaf that contains a point.
 */
public abstract class CellValueCache<T extends MiTopologyIjk> extends OctreeCellIndex {

	public MiMeshIjk<T> mesh;
	public CellLocator<T> cellStore;

	public abstract StorageLayoutIJK getStorageLayout();

	@Override
	public void insertCells() {

		final MiTopologyIjk topology = mesh.getTopology();

		final IjkBounds endAt = new IjkBounds(
				topology.getNumCellsI(), topology.getNumCellsJ(),
				topology.getNumCellsK());

		endAt.forEachIndex(new IjkVisitor() {

			// Receives the level and node index written by locate.
			private final int[] location;
			private final MiTopologyIjk topology;
			private final boolean hasDead;

			{
				this.topology = mesh.getTopology();
				this.hasDead = topology.hasDeadCells();
				this.location = new int[2];
			}

			private void visitChild(int i, int j, int k, ShortBounds bounds,
					int nextCellTreeId, int level) {
				IntTripleList nextLeaf = (IntTripleList) nodes[nextCellTreeId];

				// isLeaf marks leaf nodes. A leaf list is created on first use with room for
				// maxCells + 1 entries, since one entry past maxCells triggers a split.
				if (isLeaf[nextCellTreeId]) {
					/* leaf node */

					if (nextLeaf == null) {

						nextLeaf = new IntTripleList(maxCells + 1);
						nodes[nextCellTreeId] = nextLeaf;
					}

					nextLeaf.add(i, j, k);

					// At maxLevel a leaf is never split and may hold more than maxCells cells.
					if (nextLeaf.getLength() > maxCells && level != maxLevel) {

						/*
						 * The next level of this tree may not have been built yet.
						 */
						if (level == currentLevel) {
							ensureLevel(level + 1);
						}

						// Each stored cell is re-inserted into the intersecting children, then the
						// node becomes a branch.
						drainCell(nextCellTreeId, level);

					}

				} else {
					/* branch node */

					assert nextLeaf == null;

					expand(i, j, k, bounds, nextCellTreeId, level);

				}

			}

			/**
			 * Locates the tree node for the cell with the given indices and visits it.
			 */
			private void locateAndVisit(int i, int j, int k, int[] scratchBuffer) {

				/*
				 * Find the cell and its node, then move up while that node lies
				 * below the built levels or its parent is still a leaf.
				 */

				final BoundingBox2 cell = cellStore.getCell(i, j, k);

				locate(cell, scratchBuffer);

				int level = scratchBuffer[0];
				int cellIndex = scratchBuffer[1];

				int nextParent = parentIndex(cellIndex);

				// && binds tighter than ||, so the parent-leaf test applies only while cellIndex >
				// 0. The climb stops at the root.
				while (level > currentLevel || cellIndex > 0
						&& isLeaf[nextParent]) {

					cellIndex = nextParent;
					nextParent = parentIndex(nextParent);
					level--;
				}

				ShortBounds cellBounds = cellOf(cell);

				visitChild(i, j, k, cellBounds, cellIndex, level);
			}

			private void visitIndex(int i, int j, int k, int[] scratchBuffer) {
				locateAndVisit(i, j, k, scratchBuffer);
			}

			private void expand(int i, int j, int k, ShortBounds bounds,
					int cellTreeId, int level) {
				final ShortBounds parentCell = cells[cellTreeId];
				int nextCell = childIndex(cellTreeId);
				final int nextLevel = level + 1;
				final int cellsPerSide = cellsPerSide(nextLevel);

				// The eight children sit at consecutive indices starting at childIndex. Their
				// bounds are computed once and stored in cells.
				for (int octant = 0, cellIndex = nextCell; octant < 8; octant++, cellIndex++) {

					ShortBounds childCell = cells[cellIndex];

					/* Child node not created yet? */
					if (childCell == null) {
						/* compute child boundaries */
						childCell = childCell(octant, cellsPerSide, parentCell);
						cells[cellIndex] = childCell;
					}

					// A cell goes only into children its bounds intersect, so one cell may be
					// stored in several leaves.
					if (!bounds.intersects(childCell)) {
						continue;
					}

					visitChild(i, j, k, bounds, cellIndex, nextLevel);
				}
			}

			private void drainCell(int currentCell, int level) {
				IntTripleList nextLeaf = (IntTripleList) nodes[currentCell];

				int size = nextLeaf.getLength();
				for (int idx = 0; idx < size; idx++) {
					nextLeaf.get(idx, cellIndices);

					ShortBounds bounds = cellOf(cellStore.getCell(cellIndices[0],
							cellIndices[1], cellIndices[2]));
					expand(cellIndices[0], cellIndices[1],
							cellIndices[2], bounds, currentCell, level);
				}

				isLeaf[currentCell] = false;
				nodes[currentCell] = null;
			}

			@Override
			public void accept(int[] index) {
				// Dead cells are never inserted, so findCell cannot return them.
				if (hasDead) {
					if (!topology.isDead(index[0], index[1], index[2])) {
						visitIndex(index[0], index[1], index[2], location);
					}
				} else {
					visitIndex(index[0], index[1], index[2], location);
				}
			}

		}, getStorageLayout());
	}

	/**
	 * Scratch array shared by drainCell and findCell, so concurrent calls on one instance
	 * overwrite each other.
	 */
	private final int[] cellIndices;

	/**
	 * Returns the first cell in the point's leaf that passes the filter, contains the point and is
	 * accepted by acceptCell. Its indices go into index. On failure index is set to -1, -1, -1.
	 */
	public boolean findCell(double[] point, MiCellFilterIjk cellFilter, double[] coord, int[] index) {

		final int[] cellIndices = this.cellIndices;

		refresh();

		final IntTripleList page = (IntTripleList) findCell(point);

		if (page == null) {
			index[0] = -1;
			index[1] = -1;
			index[2] = -1;
			return false;
		}

		final int pageSize = page.getLength();

		// A null filter accepts every cell.
		if (cellFilter == null) {
			for (int idx = 0; idx < pageSize; idx++) {

				page.get(idx, cellIndices);

				/* Check intersection between point and the geometry of the cell */
				if (cellStore.isPointInside(point, cellIndices[0],
						cellIndices[1], cellIndices[2])) {

					/*
					 * Try the cell; on failure move on to the next one
					 **/
					if (acceptCell(cellIndices[0], cellIndices[1], cellIndices[2],
							point, coord)) {
						index[0] = cellIndices[0];
						index[1] = cellIndices[1];
						index[2] = cellIndices[2];
						return true;
					}
				}
			}
		} else {
			for (int idx = 0; idx < pageSize; idx++) {

				page.get(idx, cellIndices);

					/* Skip cells rejected by the filter */
					if (cellFilter.acceptCell(cellIndices[0],
							cellIndices[1], cellIndices[2])) {
						/* Check intersection between point and the geometry of the cell */
						if (cellStore.isPointInside(point, cellIndices[0],
								cellIndices[1], cellIndices[2])) {

						/*
						 * Try the cell; on failure move on to the next one
						 **/
						if (acceptCell(cellIndices[0], cellIndices[1],
								cellIndices[2], point, coord)) {
							index[0] = cellIndices[0];
							index[1] = cellIndices[1];
							index[2] = cellIndices[2];
							return true;
						}
					}
				}
			}
		}

		index[0] = -1;
		index[1] = -1;
		index[2] = -1;

		return false;

	}

	public abstract boolean acceptCell(int i, int j, int k, double[] point,
			double[] coord);

	public abstract void refresh();

	public CellValueCache(MiMeshIjk<T> mesh) {

		super();
		this.mesh = mesh;
		this.cellIndices = new int[3];

	}

}
