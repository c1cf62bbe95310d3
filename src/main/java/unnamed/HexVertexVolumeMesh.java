/*
 * Surface extractor for a vertex-based hexahedron IJK mesh. The superclass gets the mesh and its
 * geometry, and a HexahedronCellExtractor over the same mesh is then installed as the extractor.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexVertexVolumeMesh<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk> extends SurfaceIjkExtractor<Topology>
{

    public HexVertexVolumeMesh( MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh )
    {

        super( mesh, mesh.getGeometry() );
        extractor = new HexahedronCellExtractor<>( mesh );
    }

}

//EOF
