/*
 * Cell extractor for unstructured volume meshes that works through a VolumeCellAccumulator built
 * over the given mesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

/**
 * Cell extractor over an unstructured volume mesh.
 */
public class VolumeMeshView<Cell extends MiVolumeCell,
                            Topology extends MiVolumeTopologyExplicitI<Cell>,
                            Geometry extends MiGeometryI> 
    extends AbstractCellExtractor<Cell, Topology, Geometry>
{
    public VolumeMeshView(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
        // Stores the accumulator in the inherited delegate field.
        delegate = new VolumeCellAccumulator<Cell, Topology, Geometry>(mesh);
    }
}
