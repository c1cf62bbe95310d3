package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

public class HexVolumeDataSets<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI> extends SurfaceIjkExtractor<Topology> {

    public HexVolumeDataSets(final MiVolumeMeshHexahedronIjk<Topology, Geometry> volumeMesh) {
        super(volumeMesh, volumeMesh.getGeometry());

        this.extractor = new IjkSurfaceExtractor<Topology, Geometry>(volumeMesh);
    }

    /**
     * Cet accesseur encapsule l'instance fournie dans un wrapper.
     *
     * @param sca
     *            l'instance de MiScalardSetI à wrapper.
     * @return le wrapper créé à partir de l'instance fournie en entrée.
     */
    public MeXScalardSetI getScalarSet(MiScalardSetI sca) {
        return ((IjkSurfaceExtractor) extractor).extractPerNodeScalars(sca);
    }

    /**
     * Cet accesseur encapsule l'instance fournie dans un wrapper.
     *
     * @param vec
     *            l'instance de MiVec3dSetI à wrapper.
     * @return le wrapper créé à partir de l'instance fournie en entrée.
     */
    public MeXVec3dSetI getVec3Set(MiVec3dSetI vec) {
        return ((IjkSurfaceExtractor) extractor).extractPerNodeVectors(vec);
    }

}
