/*
 * Supplies a CellLocator for explicit IJK hexahedron meshes, with a visitor that computes each
 * cell's axis-aligned box from its eight node coordinates. The storage layout comes from the mesh
 * topology.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class HexVolumeBounds<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends CellLocator<T> {
    private MiVolumeMeshHexahedronIjk<T, G> mesh;

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return mesh.getTopology().getStorageLayout();
    }

    public HexVolumeBounds(MiVolumeMeshHexahedronIjk<T, G> mesh, boolean preProcess) {
        super(mesh, preProcess);
        this.mesh = mesh;
        // One eight-entry index array is reused for every cell this visitor receives.
        visitor = new CellConsumer() {
            private long[] nodeIndices = new long[8];

            @Override
            public void accept(int i, int j, int k, BoundingBox2 bounds) {
                // The mesh is reached through the static accessor on the enclosing instance.
                MiGeometryI geometry = getMesh(HexVolumeBounds.this).getGeometry();
                ((MiHexahedronTopologyExplicitIjk) getMesh(HexVolumeBounds.this).getTopology())
                        .getCellNodeIndices(i, j, k, nodeIndices);
                double minX, minY, minZ, maxX, maxY, maxZ;
                // Seeding both corners with node 0 needs no infinity sentinels, so the loop starts
                // at node 1.
                long nodeIndex = nodeIndices[0];
                double[] coord = geometry.getCoord(nodeIndex);
                minX = coord[0]; minY = coord[1]; minZ = coord[2];
                maxX = coord[0]; maxY = coord[1]; maxZ = coord[2];
                for (int n = 1; n < 8; n++) {
                    nodeIndex = nodeIndices[n];
                    coord = geometry.getCoord(nodeIndex);
                    if (minX > coord[0]) minX = coord[0];
                    if (minY > coord[1]) minY = coord[1];
                    if (minZ > coord[2]) minZ = coord[2];
                    if (maxX < coord[0]) maxX = coord[0];
                    if (maxY < coord[1]) maxY = coord[1];
                    if (maxZ < coord[2]) maxZ = coord[2];
                }
                // Example: node x values spanning 2.0 to 5.0 give minX 2.0 and maxX 5.0, and
                // likewise for y and z.
                bounds.set(minX, minY, minZ, maxX, maxY, maxZ);
            }
        };
    }

    /**
     * Raw-typed static accessor used by the visitor to read the private mesh field.
     */
    public static MiVolumeMeshHexahedronIjk getMesh(HexVolumeBounds bounds) {
        return bounds.mesh;
    }
}
