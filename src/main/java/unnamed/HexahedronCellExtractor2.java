package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

// Implemented for data structures using explicit hexahedron cells
// Subclasses implement alternative strategies for access when getting
// data values
public abstract class HexahedronCellExtractor2 extends IjkMeshExtractor {
    public abstract GeometryStamp extractCells(
            MiVec3dSetI fileField,
            MiCellFilterIjk cellFilter);

    /**
     * The only implementation returned is HexDataExtractor.
     */
    public static <T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI>
    HexahedronCellExtractor2 create(MiVolumeMeshHexahedronIjk<T, G> explicitIjk) {
        return new HexDataExtractor<T, G>(explicitIjk);
    }

}
