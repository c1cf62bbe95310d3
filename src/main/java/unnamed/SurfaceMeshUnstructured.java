/*
 * Holds an extracted unstructured surface mesh of four-node cells. A vertex builder holds the
 * points and an explicit topology holds the cells, and the per-cell data storage comes from the
 * base class. A setup call (setCell, addCell, setCellGeometry or setCellRange) sizes the builders
 * and allocates the four-slot cellIndices buffer. The add and set methods fill that buffer with
 * point indices, either mapped from node ids or for newly appended points, and register a cell
 * from it. clear completes the geometry and builds the topology against it, and extractCellData
 * copies per-cell input values in output cell order.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class SurfaceMeshUnstructured extends MeshDataStore<MeXGeometryI> 
                               implements MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> {

	private VertexMeshBuilder geometry = new VertexMeshBuilder();
	private ExplicitTopology topology;

	private int [] cellIndices; // node indices of the cell being added

	public SurfaceMeshUnstructured() {
		topology = new ExplicitTopology();
		cellIndices = null;
	}

	@Override 
	public void clearAll() {
		super.clearAll();
		topology.reset();
		geometry.reset();
		cellIndices = null;
	}

	@Override
	public MeXGeometryI getGeometry() {return geometry;}

	public void addGeometry(MiGeometryIj g) {geometry.loadCoords (g);}

	@Override
	public MeXSurfaceTopologyExplicitI<MeXSurfaceCell> getTopology() {return topology;}

	public <DataT, DataSet extends MiDataSetI> void extractCellData(DataSetAdapter<DataT,DataSet> source, SizedDataSet<DataT> sink) { 
		// The assert runs only when assertions are enabled; otherwise a binding that is not per
		// cell is not checked.
		assert source.getBinding()== DataBinding.PER_CELL;
		long nc = topology.getNumCells();
		sink.setSize (nc);
		// Each output cell reads the value of the input cell it came from, so the sink follows
		// output cell order and has exactly getNumCells entries.
		for (long cell = 0; cell < nc; cell++) sink.set (cell, source.getValue(topology.getInputCellIdI(cell)));
	}

	public <DataT, DataSet extends MiDataSetIj> void copyCellData(DelegatingDataSet<DataT, DataSet> source, SizedDataSet<DataT> sink) {
		geometry.copyData (source, sink);
	}

	public void setCell (int i, MiGeometryIj cellGeometry) { 
		// Four points are reserved per cell, so i cells need i*4 points.
		geometry.prepare  (i*4); 
		topology.allocate(i);
		cellIndices = new int[4];
	}

	public void addCell (int i, MiGeometryIj cellGeometry) { 
		geometry.setGeometry (cellGeometry);
		geometry.initialize (i*4); 
		topology.allocate(i);
		cellIndices = new int[4];
	}


	public void addCellNodes(long[] nodeIds, long cell) {
		assert nodeIds.length == 8;

		// Eight ids come in and four indices come out; cellIndices must already exist from a setup
		// call, or this call fails.
		geometry.mapKeys (nodeIds, cellIndices);

		topology.addCell (cell, cellIndices[0], cellIndices[1], cellIndices[2], cellIndices[3]);
	}

	public void addCellCoords  (double[] coords, long[] nodeIds, long cell) {
		assert coords.length == 12;
		assert nodeIds.length == 8;

		int firstPoint = geometry.getPointCount();

		// Each point takes two consecutive node ids and three consecutive coordinates: point 1
		// uses ids 2 and 3 and coordinates 3 to 5.
		for (int i = 0, idx = 0, ci = 0; i < 4; i++) {
			geometry.addIndexedPoint (nodeIds[idx++], nodeIds[idx++], coords[ci++], coords[ci++], coords[ci++]);
			// Appended points are numbered from the builder's count before the call, so the cell's
			// four corners are consecutive indices.
			cellIndices[i] =  firstPoint + i;
		}

		topology.addPendingCell (cell, cellIndices[0], cellIndices[1], cellIndices[2], cellIndices[3]);
	}

	public void setCellCoords  (double[] coords, int cell) {
		assert coords.length == 12;

		int ci=0; 
		// Each cell owns the fixed point slots cell*4 to cell*4+3, so cell 2 overwrites points 8
		// to 11.
		for (int ci0=cell*4; ci0<(cell*4 + 4); ci0++) geometry.setPoint (ci0, coords[ci++], coords[ci++], coords[ci++]);
	}

	public void setCellGeometry(int i, MiGeometryIj cellGeometry) {
		geometry.setGeometry (cellGeometry);
		geometry.initialize  (i*4);
		topology.prepare (i);
		cellIndices = new int[4];
	}

	public void setCellRange(int i0, int i1, MiGeometryIj cellGeometry) {
		geometry.allocate    (i1);
		topology.prepare (i0);
		cellIndices = new int[4];
	}

	public void setCellNodes(long[] nodeIds, long cell) {
		assert nodeIds.length == 8;

		geometry.mapKeys (nodeIds, cellIndices);

		topology.addPendingCell (cell, cellIndices[0], cellIndices[1], cellIndices[2], cellIndices[3]);
	}

	public void setCellCoordsAt(double[] coords, long[] nodeIds, long cell) {
		assert coords.length == 12;
		assert nodeIds.length == 8;

		int firstPoint = geometry.getPointCount();

		for (int i = 0, idx = 0, ci = 0; i < 4; i++) {
			geometry.addVertex (nodeIds[idx++], nodeIds[idx++], coords[ci++], coords[ci++], coords[ci++]);
			cellIndices[i] =  firstPoint + i;
		}

		topology.addCell (cell, cellIndices[0], cellIndices[1], cellIndices[2], cellIndices[3]);
	}

	// completes the geometry and sizes the topology to it
	public void clear() {
		// The topology is built against the final point count, so geometry must be finished first;
		// the buffer is dropped, and a new setup call is needed before adding more cells.
		geometry.finish();
		topology.build(geometry.getSize());
		cellIndices = null;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append(getGeometry());
		sb.append(getTopology());
		sb.append(super.toString());

		return sb.toString();
	}

}
