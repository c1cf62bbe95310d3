package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;

/**
 * 
 * Provides a topology based on an input topology and a geometry object.
 * 
 * Also provides easy extraction of node-centered and cell-centered data, based on cells mapping from the input topology.
 * The caller is supposed to perform a topological extraction and build the geometry object before calling the data extraction methods.
 *
 * @param <InputCellT> input mesh's cell type
 * @param <CellT> resulting mesh's cell type
 * @param <TopologyT> resulting mesh's topology type
 * 
 */
public abstract class AbstractExtractedMesh<InputCellT extends MiCell, CellT extends MiCell, TopologyT  extends MiTopologyExplicitI<CellT>> extends MeshDataStore<MeXGeometryI> implements MiMeshUnstructuredI<CellT, TopologyT, MeXGeometryI> {
	public ExplicitGeometry geometry;
	public MiTopologyExplicitI<InputCellT> inputTopology;	
	public ArrayList<Long> inputCellIds;
		
	public AbstractExtractedMesh(MiTopologyExplicitI<InputCellT> inputTopology) {
		geometry= new ExplicitGeometry();
		this.inputTopology= inputTopology;
		inputCellIds= new ArrayList<Long>();
	}
		
	/**
	 * Returns the node count in the extracted mesh.
	 */
	public long getNodeCount() {
		return geometry.getSize();
	}
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(getGeometry());
		buffer.append('\n');
		buffer.append(getTopology());
		buffer.append('\n');
		buffer.append(super.toString());
		return buffer.toString();
	}
	
	@Override
	public MeXGeometryI getGeometry() {
		return geometry;
	}
	
	/**
	 * 
	 * Checks the source data time stamp, and tranfers the data into the target data set if it has changed.
	 */
	private <DataT, DataSet extends MiDataSetI> void updateData(DataSetAdapter<DataT, DataSet> src, SizedDataSet<DataT> dst) {
		if(dst.matchesRange(getTopology().getTimeStamp(), src.getTimeStamp()) == false) {
			transferData(src, dst);
			((CachedDataSet) dst).setRange(getTopology().getTimeStamp(), src.getTimeStamp());
		}
	}
	
	/**
	 * 
	 * Inspects source data set binding, to select between node-centered and cell-centered extraction.
	 * Calls setSize on the target data set, then iterates through the data set and extracted elements
	 * in order to sort elements values in the target data set depending on their position in the input data set.
	 */
	@SuppressWarnings("unchecked")
	public <DataT, DataSet extends MiDataSetI> void transferData(DataSetAdapter<DataT, DataSet> src, SizedDataSet<DataT> dst) {
		
		if (src.getBinding() == DataBinding.PER_NODE) {
			
			int n= (int) geometry.getSize();
			dst.setSize(n);
			
			for(int i= 0; i < n; i++) {
				long inputNode= geometry.getNodeId(i);
				if (inputNode == -1) {
					throw new UnsupportedOperationException(TimeStampCache.decryptString(""));
				}
				dst.set(i, src.getValue(inputNode));
			}
		}
		else {
			int n= (int) getTopology().getNumCells();
					
			dst.setSize(n);
			for(int i= 0; i < n; i++) {
				dst.set(i, src.getValue(((MeXTopologyI) getTopology()).getInputCellIdI(i)));
			}					
		}
	}
	
	/**
	 * Calls clearAll on the inherited data store, and clears the geometry and cell mapping.
	 */
	@Override
	public void clearAll() {
		super.clearAll();
		geometry.clear();
		inputCellIds.clear();
	}
	
	// ---------------------------------------------------------------------------------------
	// Public API
	// ---------------------------------------------------------------------------------------

	/**
	 * 
	 * Updates geometry coordinates from the input geometry.
	 * Should be called after each input geometry time stamp change.
	 */
	public void updateCoords(MiGeometryI inputGeometry) {
		MiTopologyExplicitI<CellT> topology= getTopology();
		
		for(int i= (int) topology.getBeginNodeId(); i != topology.getEndNodeId(); i++) {
			long inputNode= geometry.getNodeId(i);
			if (inputNode != -1) {
				geometry.setCoord(i, inputGeometry.getCoord(inputNode));
			}
		}
		geometry.touch();
	}
	
	/**
	 * @return node or cell centered set for vectors
	 */
	@SuppressWarnings("unchecked")
	public MeXVec3dSetI extractVec3Set(MiVec3dSetI inputData) {
		Vec3dSetCoordinates vec3Data= new Vec3dSetCoordinates(inputData);		
		DoubleVec3Set extractedData= vectorSetFor(inputData, inputData.getBinding());
		updateData(vec3Data, extractedData);
		return extractedData;
	}
	
	/**
	 * @return node or cell centered set for scalars
	 */
	@SuppressWarnings("unchecked")
	public MeXScalardSetI extractScalarSet(MiScalardSetI inputData) {
		BoxedScalarSetAdapter boxedInputData= new BoxedScalarSetAdapter(inputData);		
		DoubleScalarSet extractedData= scalarSetFor(inputData, inputData.getBinding());
		updateData(boxedInputData, extractedData);
		return extractedData;
	}
}
