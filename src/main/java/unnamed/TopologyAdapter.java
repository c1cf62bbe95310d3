package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/**
 * 
 * Provides a topology for extracted line meshes.
 * 
 * Adds helper method performing a basic incremental extraction:
 * cells are tested in order, filtering is delegated to various "builder" objects.
 *
 * @param <CellT> input mesh's cell class
 */
public class TopologyAdapter<CellT extends MiCell> extends AbstractExtractedMesh<CellT, MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>> implements MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> {
	public LineCellTopology lineTopology= new LineCellTopology();
	
	public TopologyAdapter(MiTopologyExplicitI<CellT> inputTopology) {
		super(inputTopology);
	}

	/**
	 * Clears the base class's data store, mapping, point list, and the local cell list.
	 */
	public void clearAll() {
		super.clearAll();
		lineTopology.reset();
	}
	
	/**
	 * 
	 * Provides basic incremental extraction: cells are tested in order, filtering is delegated to the builder objects.
	 */
	public void extractLines(MeshCellBuilder builder, LineCellTopology inputLines) {
		long n= inputLines.getNumCells();
		long nodeId;
		
		clearAll();
		builder.beginLines(lineTopology, geometry);
		
		for (long i = 0; i < n; i++) {
			LineCell2 inputLine= (LineCell2) inputLines.getCell(i);
			long inputLineId= inputLine.getCellIndex();
			nodeId= geometry.getSize();
			MiCell inputCell= inputTopology.getCell(inputLineId);
			long newCellCount= builder.visitLine(inputLine, inputCell);
			long newNodeCount= geometry.getSize() - nodeId;
			for (long j= 0; j < newNodeCount; j++) {
				inputCellIds.add(inputLineId);
			}
			// map the cells just added, walking back from the last one
			for (long j = 0, lineId= lineTopology.getNumCells() - 1; j < newCellCount; j++, lineId--) {
				lineTopology.mapInputCell(lineId, inputLineId);
			}
		}
				
		builder.finishLines();
	}
			
	/**
	 * Returns the extracted line topology.
	 */
	@Override
	public MeXLineTopologyExplicitI<MeXLineCell> getTopology() {
		return lineTopology;
	}
}
