/*
 * Computes an axis-aligned bounding box for each hexahedron of a vertex IJK mesh and passes it to
 * the inherited locator through a cell visitor. The storage layout is taken from the mesh
 * geometry.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexVertexMeshWrapper<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends CellLocator<T>
{
    public HexVertexMeshWrapper(MiVolumeMeshVertexHexahedronIjk<T,G> voxelMesh, boolean cache)
    {
        super(voxelMesh, cache);
            // The field is set after super, so the visitor reads it only once the base class calls
            // accept.
            this.mesh = voxelMesh;
            this.visitor = new CellConsumer() {
                // 24 doubles hold eight vertices of x, y, z. The one buffer is reused for every
                // cell, which means one visitor instance must not serve two cells at once.
                private double[] coords = new double[24];

                @Override
                public void accept(int i, int j, int k, BoundingBox2 bounds) {
                    mesh.getGeometry().getCellCoords(i,j,k, coords);
                    // Vertex 0 seeds the min and max, so the loop starts at vertex 1.
                    double minX = coords[0];
                    double minY = coords[1];
                    double minZ = coords[2];
                    double maxX = coords[0];
                    double maxY = coords[1];
                    double maxZ = coords[2];

                    for(int v = 1; v < 8; v++) {
                        // Offset of vertex v's x coordinate; y and z follow at +1 and +2.
                        final int j3 = v * 3;
                        if (minX > coords[j3])
                            minX = coords[j3];
                        if (maxX < coords[j3])
                            maxX = coords[j3];
                        if (minY > coords[j3 + 1])
                            minY = coords[j3 + 1];
                        if (maxY < coords[j3 + 1])
                            maxY = coords[j3 + 1];
                        if (minZ > coords[j3 + 2])
                            minZ = coords[j3 + 2];
                        if (maxZ < coords[j3 + 2])
                            maxZ = coords[j3 + 2];
                    }
                    bounds.set(minX, minY, minZ, maxX, maxY, maxZ);
                }
            };
    }

    @Override
    public StorageLayoutIJK getStorageLayout() {
        return mesh.getGeometry().getStorageLayout();
    }

    private MiVolumeMeshVertexHexahedronIjk<T,G> mesh;
}
