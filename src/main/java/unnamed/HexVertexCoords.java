/*
 * Supplies per-cell coordinates for a vertex hexahedron IJK mesh. The inherited indexer splits a
 * flat index into (i, j, k), and a CellIterator then computes that cell's coordinates from the
 * mesh geometry. getTimeStamp adds the geometry and topology stamps, so callers get one value
 * covering both sources.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexVertexCoords<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk>
        extends CoordinateProvider<T>
{
    private final CellIterator coordCalculator;
    private final MiVolumeMeshVertexHexahedronIjk<T, G> mesh;

    public HexVertexCoords(MiVolumeMeshVertexHexahedronIjk<T, G> sourceMesh) {
        super(sourceMesh);
        this.mesh = sourceMesh;
        this.coordCalculator = new CellIterator();
    }

    @Override
    public long getTimeStamp() {
        return this.mesh.getGeometry().getTimeStamp() + this.mesh.getTopology().getTimeStamp();
    }

    @Override
    public double[] getCoord(long index) {
        // Fills the inherited ijk buffer, which is shared by every call and is then read by
        // loadCell.
        super.indexer.toIndices(index, this.ijk);
        this.coordCalculator.loadCell(this.mesh.getGeometry(), this.ijk);
        return this.coordCalculator.getCoords();
    }
}
