package unnamed;

import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Extracts a surface mesh from the cells of an IJK mesh, cell by cell.
 */
public abstract class IjkSurfaceBuilder <InputTopology extends MiTopologyIjk> extends CellRangeList<InputTopology> {
	public CellFilterState          cellMask;
	public CellTraversal            traversal;
	public UnstructuredSurfaceMesh2        meshBuilder;
	public MiCellFilterIjk           filter;
	public TimeStampCache             cache;
	// Grid sizes computed by extractFaces:
	public long cellsPerSlice;
	public int cellsI;
	/**
	 * Create a converter that operates on the supplied IJK mesh instance.
	 *
	 * @param inputMesh          source structured mesh providing topology and
	 *                           attached field data
	 */
	public IjkSurfaceBuilder(MiMeshIjk<InputTopology> inputMesh) {
		super(inputMesh);
		mesh = inputMesh;
		cache = null;
		filter = null;
		traversal = null;
		cellMask = null;
	}


 

	/**
	 * Evaluate a cell against the current filter using IJK indices.
	 *
	 * @param iIndex cell i coordinate
	 * @param jIndex cell j coordinate
	 * @param kIndex cell k coordinate
	 * @return {@code true} when the cell passes filtering
	 */
	public boolean acceptsCell(int iIndex, int jIndex, int kIndex) {
			return filter.acceptCell(iIndex, jIndex, kIndex);
	}

	@Override
	public void onChanged() {
		cache.invalidate();
	}


	/**
	 * Called before a slice traversal.
	 */
	public abstract void resetState();


	public MeXScalardSetI wrapScalarSet(MiScalardSetI rawSet) {
			DoubleScalarSet adaptor = meshBuilder.scalarSetFor(rawSet, rawSet.getBinding());
			refreshDataSet (new BoxedScalarSetAdapter(rawSet), adaptor);
		return adaptor;
	}


	public MeXVec3dSetI wrapVec3dSet(MiVec3dSetI rawSet) {
			DoubleVec3Set adaptor = meshBuilder.vectorSetFor(rawSet, rawSet.getBinding());
			refreshDataSet(new Vec3dSetCoordinates(rawSet), adaptor);
		return adaptor;
	}


	public MeXVec3dSetI wrapCellVec3dSet(MiVec3dSetIjk rawSet) {
		if (rawSet.getBinding() == DataBinding.PER_CELL) {
			CellVec3dWrapper mSet = new CellVec3dWrapper(rawSet,
					mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ(), mesh.getTopology().getNumCellsK());
			return wrapVec3dSet(mSet);
		} else {
			throw new UnsupportedOperationException(CellRegistry.decodeText(""));
		}

	}


	/**
	 * Copies the source data into the target set unless the target already
	 * holds the data for the current topology and source time stamps.
	 */
	public <DataT, DataSet extends MiDataSetI> void refreshDataSet(DataSetAdapter<DataT, DataSet> source, SizedDataSet<DataT> target) {
		if (!target.matchesRange(meshBuilder.getTopology().getTimeStamp(), source.getTimeStamp())) {
			beginUpdate(false, false, true);
			meshBuilder.applyDataSet(source, target);
			((CachedDataSet) target).setRange(meshBuilder.getTopology().getTimeStamp(), source.getTimeStamp());
			endUpdate(false, false, true);
		}
	}


	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getMesh() {
		return meshBuilder;
	}

	/**
	 * Called for each accepted cell of a slice traversal.
	 *
	 * @param cell indices of the cell
	 * @param polyVertex code of the slice axis (0 for I, 2 for J, 4 for K)
	 */
	 public abstract void onCellAccepted (int[] cell, byte polyVertex);

	 /**
	  * Cell processing with a tri-state filter.
	  * This variant is invoked for cells with a filter mask, 
	  * that may be clipped or not.
	  * @param clip
	  * @param ijk
	  */
	 public abstract void onCellFiltered(byte clip, int[] ijk);
	 
	 /**
	  * Cell processing in case there is no cell rejection to be tested at all.
	  * This variant is invoked for cells without a filter mask 
	  * or passing entirely a filter mask.
	  * @param clip
	  * @param ijk
	  */
	 public abstract void onCellRaw(byte clip, int[] ijk);

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> buildSurface(MiCellFilterIjk filter) {
		return this.buildSurface(filter, false);
	}

	public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> buildSurface(MiCellFilterIjk filter, boolean detectAxis);
	
	/**
	 * Extract the faces of the first cell range, or of the whole grid when
	 * there is none.
	 *
	 * @param filter optional filter describing which cells are active
	 * @param layout order in which the cells are visited
	 * @param detectAxis when set, a range one cell thick along an axis is
	 *                   traversed as a slice
	 */
	public void extractFaces(MiCellFilterIjk filter, StorageLayoutIJK layout, boolean detectAxis) {
		
		MiTopologyIjk topology = mesh.getTopology();
		cellsI = topology.getNumCellsI();
		cellsPerSlice = cellsI * topology.getNumCellsJ();
		
		final long cellCount = cellsPerSlice * topology.getNumCellsK();
		IjkBounds slice = !ranges.isEmpty() ? ranges.get(0)
				: new IjkBounds(cellsI, topology.getNumCellsJ(), topology.getNumCellsK());
		final int axisToSlice = detectAxis ? slice.findCollapsedAxis() : -1;
		if (axisToSlice != -1) {
			traverseSlice(slice, Dimension.values()[axisToSlice], filter);
		} else {
			cellMask = new CellFilterState(filter);	
			
			cellMask.initialize(cellsI, topology.getNumCellsJ(), topology.getNumCellsK(),
					layout);
			IjkBounds bounds = slice;
			traversal.prepare(bounds, cellCount, cellMask.getClipMask());
			final boolean filtered = ! cellMask.isFull() && cellMask.getClipMask().hasClipped() 
					|| bounds.getVolume() != cellCount;
			if (!filtered) {
				IjkVisitor fullSurfaceCellOp =
						new IjkVisitor() {

							public final CellDataGrid grid;


							{
								grid = traversal.getGrid();
								
								meshBuilder.setEndNode(grid.getCellCapacity());
							}


							@Override
							public void accept (int[] index) {
								byte bVoxel = grid.getFlags(index);		
								if (! VoxelFlagGrid.isMarked(bVoxel) ) return;
								if (! VoxelFlagGrid.isAllBitsSet(bVoxel)) {
									onCellRaw (bVoxel, index);
								}
							}
						};
				bounds.forEachIndex(
						fullSurfaceCellOp,
						layout);
			} else  {
				IjkVisitor cellAndEdgeOp =
						new IjkVisitor() {

							public final CellDataGrid grid;

							private final ClipMask clip;
							private final boolean hasClip;
							private final int[] minBounds;
							private final int[] maxBounds;
							/*
							 * Face masks applied at the low and high bounds of i, j and k.
							 */
							public final byte[] emptyFlags = {(byte) ~0x01, (byte) ~0x02, (byte) ~0x04, (byte) ~0x08, (byte) ~0x10, (byte) ~0x20};


							{
								grid = traversal.getGrid();
								clip = cellMask.getClipMask();
								hasClip = clip != null && clip.hasClipped();
								if (bounds.getVolume() < grid.getCellCount()) {

									minBounds = bounds.getMin();
									maxBounds = new int[3];
									maxBounds[0] = bounds.getMax()[0] - 1;
									maxBounds[1] = bounds.getMax()[1] - 1;
									maxBounds[2] = bounds.getMax()[2] - 1;
								} else {
									maxBounds = null;
									minBounds = null;
								}
								meshBuilder.reserveCells(grid.getCellCapacity());
							}


							@Override
							public void accept (int[] index) {
								byte bVoxel = grid.getFlags(index);	
								if (hasClip) 
									bVoxel &= clip.getFlags(index);
								if (! VoxelFlagGrid.isMarked(bVoxel)) return;

								if (minBounds != null) {
									if (index[0] == minBounds[0]) bVoxel &= emptyFlags[0];
									if (index[0] == maxBounds[0]) bVoxel &= emptyFlags[1];
									if (index[1] == minBounds[1]) bVoxel &= emptyFlags[2];
									if (index[1] == maxBounds[1]) bVoxel &= emptyFlags[3];
									if (index[2] == minBounds[2]) bVoxel &= emptyFlags[4];
									if (index[2] == maxBounds[2]) bVoxel &= emptyFlags[5];
								} 

								if (! VoxelFlagGrid.isAllBitsSet(bVoxel)) {
									onCellFiltered (bVoxel, index);
								}

							}
						};
				bounds.forEachIndex(
						cellAndEdgeOp,
						layout);
			}
			meshBuilder.trimCells();
		}
	}
	
	/**
	 * Wrap a per-cell IJK scalar set as a scalar set of the surface mesh.
	 *
	 * @param rawSet per-cell scalar data
	 * @return cached scalar adapter aligned with the surface mesh
	 */
	public MeXScalardSetI wrapCellScalarSet(MiScalardSetIjk rawSet) {

		if (rawSet.getBinding() == DataBinding.PER_CELL) {
			CellScalarWrapper mSet = new CellScalarWrapper(rawSet,
					mesh.getTopology().getNumCellsI(), mesh.getTopology().getNumCellsJ(), mesh.getTopology().getNumCellsK());
			return this.wrapScalarSet(mSet);
		} else {
			throw new UnsupportedOperationException(DataUtils.unscramble(""));
		}

	}
	
	
	/**
	 * Emit the accepted cells of the slice of {@code boundingBox} that lies
	 * at its lower bound along {@code axis}.
	 */
	public void traverseSlice (IjkBounds boundingBox, Dimension axis, MiCellFilterIjk filter) {
		MiTopologyIjk topology = mesh.getTopology();
		final int[] minIndex  = boundingBox.getMin();
		final int[] maxIndex = boundingBox.getMax();
		final boolean hasDead = topology.hasDeadCells();
		final boolean hasFilter = filter != null;
		// Slice position and its limit, and the two axes spanning the slice
		int slicePos, maxDiff, nextSlice, currentPos;
		byte polyVertex;
		int[] index = new int[3];
		
			
	    	switch (axis) {
	    	case I:
	    		polyVertex = 0;
	    		slicePos = minIndex[Dimension.I.ordinal()];
				maxDiff = topology.getNumCellsI();
				nextSlice = Dimension.J.ordinal();
				currentPos = Dimension.K.ordinal();
				break;
			case J:
				polyVertex = 2;
	    		slicePos = minIndex[Dimension.J.ordinal()];
				maxDiff = topology.getNumCellsJ();
				nextSlice = Dimension.I.ordinal();
				currentPos = Dimension.K.ordinal();
				break;
			case K:
			default:
	    		polyVertex = 4;
	    		slicePos = minIndex[Dimension.K.ordinal()];
				maxDiff = topology.getNumCellsK();
				nextSlice = Dimension.I.ordinal();
				currentPos = Dimension.J.ordinal();
				break;

	    	}
	    	
	    	this.resetState();
	    	meshBuilder.reserveCells((maxIndex[nextSlice]-minIndex[nextSlice]) * (maxIndex[currentPos] - minIndex[currentPos]));
			
			if (slicePos >= 0 && slicePos < maxDiff) {
				index[axis.ordinal()] = slicePos;
			
		    	for (index[nextSlice] = minIndex[nextSlice]; 
		    			index[nextSlice] < maxIndex[nextSlice]; 
		    			index[nextSlice]++) {
					for (index[currentPos] = minIndex[currentPos]; 
							index[currentPos] < maxIndex[currentPos]; 
							index[currentPos]++) {
						/*
							Check whether the cell has to be added to the mesh
						 */
						final boolean acceptedCell = (!hasDead || !topology.isDead(index[0], index[1], index[2]))
                              && (!hasFilter || filter.acceptCell(index[0], index[1], index[2]));
                        if (acceptedCell) {
                              onCellAccepted(index, polyVertex);
                        }
					}
		    	}
			}
			meshBuilder.trimCells();
	}


	
}
