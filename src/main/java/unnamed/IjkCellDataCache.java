package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;
import java.util.TreeSet;

public abstract class IjkCellDataCache<
		InputTopology extends MiTopologyIjk,
		InputGeometry extends MiGeometry> extends CellRangeList<InputTopology> {
	
	// Topology and geometry from the last update
	public InputTopology topology;
	public InputGeometry geometry;
	
	// Output mesh
	public UnstructuredSurfaceMesh2 meshWrapper;
	
	public final CellStateTracker<IjkIndex> entries;
	public SortedSet <IjkIndex> cellSet;
	
	/**
	 * Updates the output mesh from the current cell set.
	 */
	public abstract void updateCells(double isoValue, MiCellFilterIjk filter);
	
	/**
	 * Computes the output mesh from scratch.
	 */
	public abstract void computeCells(double isoValue, MiCellFilterIjk filter);
	
	/**
	 * Adds a single cell to the output mesh.
	 */
	public abstract void addCell(int iIndex, int jIndex, int kIndex, long metaIndex);
	
	/**
	 * Adds a single cell to the output mesh using the given value.
	 */
	public abstract void addCell(int iIndex, int jIndex, int kIndex, long metaIndex, double isoValue);
	
	/**
	 * Sets a cell value in the result.
	 */
	public abstract void setCellValue(int iIndex, int jIndex, int kIndex, long metaIndex, double value);
		
	/**
	 * Sets a cell value in the result, given an index within the 
	 * cell values array.
	 * The filter should already have been applied before this is called.
	 */
	public abstract void addCellValue(int iIndex, int jIndex, int kIndex, int listIndex, double value);
	
	/**
	 * Sets a cell value in the result.
	 */
	public abstract void setCellValue(int iIndex, int jIndex, int kIndex, long metaIndex);
	
	/**
	 * Supplies the geometry of the input mesh
	 */
	public abstract InputGeometry createGeometry();

	/**
	 * Storage layout used to visit the cells of a range
	 */
	public abstract StorageLayoutIJK getStorageLayout();
	
	/**
	 * Fills data for the current cell set using a specific value
	 * @param value
	 * @param filter 
	 */
	public void fillValues(double value, MiCellFilterIjk filter) {

		// Without a cell set, visit every accepted cell of the range
		if(cellSet == null) {
			// Use the full area as a range if none is set
			IjkBounds range = ranges.isEmpty () 
					? new IjkBounds(
							topology.getNumCellsI(),
							topology.getNumCellsJ(),
							topology.getNumCellsK())
					: ranges.get(0);
			
			if(filter != null || topology.hasDeadCells()) {
				final boolean filterSet = filter != null;
				final boolean deadCellsPresent = topology.hasDeadCells();
				final MiCellFilterIjk filterRef = filter;
				class FilteredVisitor implements IjkVisitor {
					protected final double value;
					public FilteredVisitor(double value) {
						this.value = value;
						index = 0;
					}
					int index;
					@Override
					public void accept(int[] point) {
						if(deadCellsPresent && topology.isDead(point[0], point[1], point[2])) return;
						if(filterSet && !filterRef.acceptCell(point[0], point[1], point[2])) return;
						addCellValue(point[0], point[1], point[2], index, value);
						index++;
					}
				}
				
				range.forEachIndex(new FilteredVisitor(value), getStorageLayout ());
			}
			else {
				class FillVisitor implements IjkVisitor {
					protected final double value;
					public FillVisitor(double value) {
						this.value = value;
						index = 0;
					}
					int index;
					@Override
					public void accept(int[] point) {
						addCellValue(point[0], point[1], point[2], index, value);
						index++;
					}
				}
				range.forEachIndex(new FillVisitor(value), getStorageLayout ());
			}
		}
		else {
			int index = 0;
			for(IjkIndex cell : cellSet) {
				addCellValue(cell.iIndex, cell.jIndex, cell.kIndex, index, value);
				index++;
			}
		}
		// Invalidate the output geometry
		((GeometryRefresher) meshWrapper.getGeometry()).refresh();
	}
	
	private void buildCellSet(int[] pointList, MiCellFilterIjk filter) {

		// Forget the cell set if there is no point list
		if(pointList == null)
			cellSet = null;
		// Store the points in the order given and filter as needed
		else {
			int pointCount = pointList.length/3;
			// Create or reuse the cell set
			if(cellSet == null)
				cellSet = new TreeSet<IjkIndex>();
			else
				cellSet.clear();
			
			// Copy the points, filtering as needed
			boolean deadCellsPresent = topology.hasDeadCells();
			boolean filterSet = filter != null;
			// Use the full area as a range if none is set
			IjkBounds range = ranges.isEmpty () 
					? new IjkBounds(
							topology.getNumCellsI(),
							topology.getNumCellsJ(),
							topology.getNumCellsK())
					: ranges.get(0);
			for(int i = 0, ii = 0; i < pointCount; i++) {
				int iIndex = pointList[ii++];
				int jIndex = pointList[ii++];
				int kIndex = pointList[ii++];
				if(deadCellsPresent && topology.isDead(iIndex, jIndex, kIndex)) continue;
				if(filterSet && !filter.acceptCell(iIndex, jIndex, kIndex)) continue;
				if(!range.contains(iIndex, jIndex, kIndex)) continue;
				cellSet.add(new IjkIndex(iIndex, jIndex, kIndex));
			}
		}
	}
	

	private <DataT, DataSet extends MiDataSetI> void refreshIfStale(
			DataSetAdapter<DataT, DataSet> adapter,
			SizedDataSet<DataT> output) {
		// Only refresh the result if it is stale
		if(!output.matchesRange(meshWrapper.getTopology ().getTimeStamp(), adapter.getTimeStamp() )) {
			// The mesh data has changed so we need to reapply the data 
			beginUpdate (false, false, true);
			meshWrapper.applyDataSet(adapter, output);
			((CachedDataSet)output).setRange(meshWrapper.getTopology ().getTimeStamp(), adapter.getTimeStamp());
			endUpdate (false, false, true);
		}
	}
	
	/**
	 * Gets a data set for the given wrapper 
	 */
	public MeXScalardSetI getScalarSet(MiScalardSetI original) {
		if(meshWrapper == null)
			throw new UnsupportedOperationException (DataUtils.unscramble(
					""));
		
		BoxedScalarSetAdapter adapter = new BoxedScalarSetAdapter (original);
		DoubleScalarSet output = meshWrapper.scalarSetFor (original, original.getBinding ());
		refreshIfStale (adapter, output);
		return output;
	}
	
	/**
	 * Gets a vector data set for the output mesh
	 */
    public MeXVec3dSetI getVec3Set(MiVec3dSetI original) {
		if(meshWrapper == null)
			throw new UnsupportedOperationException (CellRegistry.decodeText(
					""));
		
		Vec3dSetCoordinates adapter = new Vec3dSetCoordinates (original);
		DoubleVec3Set output = meshWrapper.vectorSetFor (original, original.getBinding ());
		refreshIfStale (adapter, output);
		return output;
    }
    
	/**
	 * Wraps a per cell IJK scalar set as a scalar set of the output mesh
	 */
	public  MeXScalardSetI getScalarSetIjk(MiScalardSetIjk original) {
		if(original.getBinding() == DataBinding.PER_CELL) {
			int iRes = mesh.getTopology ().getNumCellsI();
			int jRes = mesh.getTopology ().getNumCellsJ();
			int kRes = mesh.getTopology ().getNumCellsK();
			CellScalarWrapper ijkSet = new CellScalarWrapper (original, iRes, jRes, kRes);
			return getScalarSet (ijkSet);
		}
		else
			throw new UnsupportedOperationException (DataUtils.unscramble(
					""));
	}

	/**
	 * Wraps a per cell IJK vector set as a vector set of the output mesh
	 */
    public MeXVec3dSetI getVec3SetIjk(MiVec3dSetIjk original) {
		if(original.getBinding() == DataBinding.PER_CELL) {
			int iRes = mesh.getTopology ().getNumCellsI();
			int jRes = mesh.getTopology ().getNumCellsJ();
			int kRes = mesh.getTopology ().getNumCellsK();
			CellVec3dWrapper ijkSet = new CellVec3dWrapper (original, iRes, jRes, kRes);
			return getVec3Set (ijkSet);
		}
		else
			throw new UnsupportedOperationException (CellRegistry.decodeText(
					""));
	}
	
	@Override
	public void onChanged() {
		entries.reset ();
	}

	/**
	 * Computes the mesh again if the topology, geometry, value or filter
	 * has changed since the last update.
	 * @param value
	 * @param filter
	 */
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
			MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
			MeXGeometryI> computeMeshIfChanged(double value, MiCellFilterIjk filter) {
		// Update input information
		MiTopologyIjk inputTopology = mesh.getTopology();
		MiGeometry inputGeometry = createGeometry();
		topology = (InputTopology) inputTopology;
		geometry = (InputGeometry) inputGeometry;

		// Tracking information to determine what needs to be updated
		boolean topologyChanged = entries.isTopologyOrFilterChanged (inputTopology, filter);
		boolean geometryChanged = entries.isGeometryChanged (inputGeometry);

		// Update the cell data shared between filters or with new meshes
		cellSet = null;
		if(topologyChanged ||
				entries.hasCachedIndices () ||
				(entries.isValueChanged (value) && entries.isZeroOrOne (value))) {

			// Compute cell set from scratch, creating a new mesh
			beginUpdate (true, true, false);
			computeCells (value, filter);
			entries.updateWithValue (inputTopology, inputGeometry, value, filter);
			endUpdate (true, true, false);
		}
		else if( geometryChanged || 
				entries.isValueChanged (value)) {
			
			// Fill data of existing cells in the mesh
			beginUpdate (true, topologyChanged, false);
			fillValues (value, filter);
			// Update the tracker
			entries.updateWithValue (inputTopology, inputGeometry, value, filter);
			endUpdate (true, topologyChanged, false);
		}
		// Otherwise leave the mesh as it is
		
		return meshWrapper;
	}
	
	/**
	 * Computes the mesh for the given list of cells
	 * @param pointList a list of cells as flat IJK indices, or null for all cells
	 */
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
			MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
			MeXGeometryI> computeFromCells(int[] pointList, double value, MiCellFilterIjk filter) {
		// Update input information
		MiTopologyIjk inputTopology = mesh.getTopology();
		MiGeometry inputGeometry = createGeometry();
		topology = (InputTopology) inputTopology;
		geometry = (InputGeometry) inputGeometry;

		buildCellSet (pointList, filter);
		// Without a cell list fall back to the whole mesh
		if(cellSet == null)
			return computeMeshIfChanged (value, filter);
		updateCells (value, filter);
		return meshWrapper;
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,
			MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,
			MeXGeometryI> getResult() {
		return meshWrapper;
	}
	
	/**
	 * @param mesh the input mesh
	 */
	public IjkCellDataCache(MiMeshIjk<InputTopology>  mesh) {
		super (mesh);
		topology = null;
		geometry = null;
		
		meshWrapper = null;
		entries = new CellStateTracker <IjkIndex> ();
		cellSet = null;
	}
}
