/*
 * Face pick detail for a mesh whose cells are addressed by an (I, J) pair. It adds those two
 * indices to the MoFaceDetail state.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailIj extends MoFaceDetail implements Cloneable {

    public long cellIndexI;
    public long cellIndexJ;

    public MoFaceDetailIj(MoFaceDetailIj d) {
        super(d);

        cellIndexI = d.cellIndexI;
        cellIndexJ = d.cellIndexJ;
    }

    public MoFaceDetailIj(SoFaceDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoSurfaceMeshDetail meshRepresentationDetail) {
        super(sfd, meshDetail, cellIndices, meshRepresentationDetail);

        // Both indices start at -1 on picking, since they are not derived from the face detail.
        // They keep that value until the public fields are assigned.
        cellIndexI = -1;
        cellIndexJ = -1;
    }

    public long getCellIndexI() {
        return cellIndexI;
    }

    public long getCellIndexJ() {
        return cellIndexJ;
    }

    @Override
    public MoFaceDetailIj clone() {
        return new MoFaceDetailIj(this);
    }

    @Override
    public SoDetail copy() {
        // Copying goes through the copy constructor, so the copy keeps this class and both
        // indices.
        return clone();
    }
}
