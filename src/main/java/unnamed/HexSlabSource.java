/*
 * Presents an IJK hexahedron mesh as an unstructured volume mesh. Its topology is wrapped in
 * IjkVolumeCells, and getGeometry returns the input geometry directly while the inherited geometry
 * field stays null.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

public class HexSlabSource<TopologyT extends MiHexahedronTopologyExplicitIjk, GeometryT extends MiGeometryI> extends UnstructuredVolumeMesh {

    private MiGeometryI inputGeometry;

    @Override
    public MiGeometryI getGeometry() {
        return inputGeometry;
    }

    @Override
    public void clearRanges() {
        // Clearing the ranges rebuilds the topology's indexer.
        this.topology.refreshIndexer();
    }

    public HexSlabSource(MiVolumeMeshHexahedronIjk<TopologyT, GeometryT> hexMesh) {
        this.inputGeometry = hexMesh.getGeometry();
        this.geometry = null;
        this.topology = new IjkVolumeCells(hexMesh.getTopology());
    }


}
