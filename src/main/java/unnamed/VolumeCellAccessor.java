/*
 * Sets up AbstractMeshExtractor for a volume unstructured mesh. After the base constructor has
 * run, it assigns the inherited extractor field a VolumeCellLocator built on the same mesh.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;

public class VolumeCellAccessor<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
        extends AbstractMeshExtractor<Cell, Topology, Geometry> {
    public VolumeCellAccessor(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
        super(mesh);
        extractor = new VolumeCellLocator<>(mesh);
    }
}
