/*
 * Face pick detail for a mesh whose cells are addressed by (I, J, K). It adds three cell indices
 * to the MoFaceDetail state.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailIjk extends MoFaceDetail implements Cloneable {

    public long cellIndexI;
    public long cellIndexJ;
    public long cellIndexK;

    public MoFaceDetailIjk(MoFaceDetailIjk d) {
        super(d);

        cellIndexI = d.cellIndexI;
        cellIndexJ = d.cellIndexJ;
        cellIndexK = d.cellIndexK;
    }

    public MoFaceDetailIjk(SoFaceDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoSurfaceMeshDetail meshRepresentationDetail) {
        super(sfd, meshDetail, cellIndices, meshRepresentationDetail);

        // Picking sets all three indices to -1, since none is derived from the face detail. Each
        // stays -1 until its public field is assigned.
        cellIndexI = -1;
        cellIndexJ = -1;
        cellIndexK = -1;
    }

    public long getCellIndexI() {
        return cellIndexI;
    }

    public long getCellIndexJ() {
        return cellIndexJ;
    }

    public long getCellIndexK() {
        return cellIndexK;
    }

    @Override
    public MoFaceDetailIjk clone() {
        return new MoFaceDetailIjk(this);
    }

    @Override
    public SoDetail copy() {
        // copy delegates to clone, which goes through the copy constructor, so a copy keeps the
        // subclass type and all three indices.
        return clone();
    }
}
