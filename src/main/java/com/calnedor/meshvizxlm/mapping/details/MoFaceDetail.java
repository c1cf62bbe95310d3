/*
 * Extends a picked-face detail with mesh-level information: the mesh detail, the detail of the
 * picked surface representation, and a face index that addresses the representation's cells. The
 * picking constructor takes the face index from the base detail. It remaps that index when the
 * extracted surface skips dead cells, and getValue then uses it to query the representation at a
 * world point. Copies made through copy or clone duplicate both attached details rather than
 * sharing them.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.ArrayList;

public class MoFaceDetail extends SoFaceDetail implements Cloneable {

    public MoMeshDetail meshDetail;
    public MoSurfaceMeshDetail meshRepresentationDetail;
    /**
     * Index into the representation's cells; it equals the base face index unless it was remapped
     * for dead cells.
     */
    public long faceIndex;

    public MoFaceDetail(MoFaceDetail d) {
        super(d);

        faceIndex = d.faceIndex;

        meshDetail = d.meshDetail == null ? null : d.meshDetail.clone();
        meshRepresentationDetail = d.meshRepresentationDetail == null ? null : d.meshRepresentationDetail.clone();
    }

    public SoDetail copy() {
        return clone();
    }

    public MoFaceDetail(SoFaceDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoSurfaceMeshDetail meshRepresentationDetail) {
        super(sfd);

        faceIndex = getFaceIndex();

        final MeXSurfaceMeshUnstructured surfaceMesh = ( meshRepresentationDetail == null ? null : meshRepresentationDetail.getExtractedMesh() );

        // Without an extracted mesh the representation detail is dropped, so getValue later
        // answers Double.MAX_VALUE.
        if (surfaceMesh == null) {
            this.meshRepresentationDetail = null;
        }
        else {
            this.meshRepresentationDetail = meshRepresentationDetail;

            if (((MeXSurfaceTopologyExplicitI) surfaceMesh.getTopology()).hasDeadCells()) {
                // The list must hold the cell index of each kept face; with cellIndices [0, 2, 5],
                // picked face 2 becomes cell 5.
                assert (cellIndices != null) && (cellIndices.size() <= ((MeXSurfaceTopologyExplicitI) surfaceMesh.getTopology()).getNumCells());
                // Map the face index to the cell index when dead cells are skipped
                faceIndex = cellIndices.get((int) faceIndex);
            }
        }

        this.meshDetail = meshDetail.clone();
    }

    /**
     * Returns the detail of the picked mesh representation, or null if none.
     */
    public MoSurfaceMeshDetail getMeshRepresentationDetail(){
        return meshRepresentationDetail;
    }

    public double getValue(SbVec3f worldPoint) {
        if (meshRepresentationDetail == null) {
            return Double.MAX_VALUE;
        }

        return meshRepresentationDetail.getValue(worldPoint, faceIndex);
    }

    public MoMeshDetail getMeshDetail() {
        return meshDetail;
    }

    /**
     * Cloning
     */
    @Override
    public MoFaceDetail clone() {
        return new MoFaceDetail(this);
    }
}
