package unnamed;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

import java.util.Arrays;

/**
 * Collects the nodes or cells of an unstructured mesh that pass the dead cell check and the cell filter, and keeps the
 * result until the binding, the topology, the filter or the geometry changes. It's a special case of CellExtractor.
 */
public class SelectionResolver<CellT extends MiCell, TopologyT extends MiTopologyExplicitI<CellT>, GeometryT extends MiGeometryI>
	extends CellExtractor
{
	private MiMeshUnstructuredI<CellT,TopologyT,GeometryT> mesh;
	private GeometryStamp					output;
	private StampTracker					cache;
	private DataBinding						binding;
	
	@Override
	public GeometryStamp
	extract (MiVec3dSetI data,MiCellFilterI filter)
	{
		if (data.getBinding () != binding  ||  cache.isTopologyOrFilterChanged (mesh.getTopology(),filter)) {
			// The binding, the topology or the filter changed: collect the indices again.
			binding = data.getBinding ();
			
			// Make sure our geometry is coherent.
			LongMapper indices = collectIndices (filter);
			output.setOwner (indices);
			output.touch ();
			cache.recordStamps (mesh.getTopology(),mesh.getGeometry(),filter);
		} else if (cache.isGeometryChanged (mesh.getGeometry())) {
			output.touch ();
			cache.updateStamps (mesh.getTopology(),mesh.getGeometry());
		}
		return output;
	}

	public
	SelectionResolver (MiMeshUnstructuredI<CellT,TopologyT,GeometryT> mesh)
	{
		this.mesh = mesh;
		output    = new GeometryStamp ();
		cache     = new StampTracker ();
	}

	private LongMapper
	collectIndices (MiCellFilterI filter)
	{
		MiTopologyExplicitI topology = mesh.getTopology ();
		if (binding == DataBinding.PER_NODE) {
			output.setGeometry (mesh.getGeometry ());			// Nodes use the mesh geometry as it is.
			// Collect the indices of used nodes.
			boolean hasFilter = filter != null;
			boolean hasDeadCells = topology.hasDeadCells ();
			long cellCount = topology.getNumCells ();
			LongList keptNodes = new LongList (topology.getEndNodeId());
			boolean[] omitted =  new boolean[(int) topology.getEndNodeId()];
			Arrays.fill (omitted,false);
			THE_CELL_LOOP:
			for (long cell=0 ; cell<cellCount ; cell++) {
				if (hasDeadCells  &&  topology.isDead (cell))
					continue THE_CELL_LOOP;
				if (hasFilter  &&  !filter.acceptCell (cell))
					continue THE_CELL_LOOP;
				// Collect the cell's nodes.
				MiCell c = topology.getCell (cell);
				int nNodes = c.getNumNodes ();
				for (int n=0 ; n<nNodes ; n++) {
					long nodeIndex = c.getNodeIndex (n);
					if (!omitted [(int) nodeIndex]) {
						keptNodes.add (nodeIndex);
						omitted [(int) nodeIndex] = true;
					}
				}
			}
			return keptNodes;
		} else {
			// Cell center geometry for per cell data.
			output.setGeometry (new CellCenterGeometry(mesh));
			// Collect the indices of used cells.
			boolean hasFilter = filter != null;
			boolean hasDeadCells = topology.hasDeadCells ();
			if (!hasDeadCells  &&  !hasFilter)				return new IdentityLongSource (mesh.getTopology().getNumCells());
			long cellCount = topology.getNumCells ();
			LongList keptCells = new LongList (cellCount);
			THE_CELL_LOOP:
			for (long cell=0 ; cell<cellCount ; cell++) {
				if (hasDeadCells  &&  topology.isDead (cell))
					continue THE_CELL_LOOP;
				if (hasFilter  &&  !filter.acceptCell (cell))
					continue THE_CELL_LOOP;
				// Enqueue this cell.
				keptCells.add (cell);
			}
			return keptCells;
		}
	}

}
