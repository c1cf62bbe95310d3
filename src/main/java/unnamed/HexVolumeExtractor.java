/*
 * Fits a vertex hexahedron IJK volume mesh into IjkExtractorBase. Geometry and storage layout are
 * read from the mesh's geometry on each request, and each createCellSet call wraps the same mesh
 * in a new HexVertexCoords.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexVolumeExtractor<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends IjkExtractorBase<T> {
    private final MiVolumeMeshVertexHexahedronIjk<T, G> mesh;

    @Override
    public MiGeometry provideGeometry() {
        return mesh.getGeometry();
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return mesh.getGeometry().getStorageLayout();
    }

    @Override
    public CoordinateProvider<T> createCellSet() {
        return new HexVertexCoords<>(mesh);
    }

    public HexVolumeExtractor(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
        super(mesh);
        this.mesh = mesh;
    }
}
