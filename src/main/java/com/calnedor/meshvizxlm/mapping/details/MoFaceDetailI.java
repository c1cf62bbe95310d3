/*
 * Face pick detail for a mesh whose cells are addressed by one index. It adds cellIndex to the
 * MoFaceDetail state.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;

import java.util.ArrayList;

public class MoFaceDetailI extends MoFaceDetail implements Cloneable {

    public long cellIndex;

    public MoFaceDetailI(MoFaceDetailI d) {
        super(d);

        cellIndex = d.cellIndex;
    }

    public MoFaceDetailI(SoFaceDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoSurfaceMeshDetail meshRepresentationDetail) {
        super(sfd, meshDetail, cellIndices, meshRepresentationDetail);

        // The picking constructor does not derive the cell from the face. It leaves -1 until the
        // public field is assigned.
        cellIndex = -1;
    }

    public long getCellIndex() {
        return cellIndex;
    }

    @Override
    public MoFaceDetailI clone() {
        return new MoFaceDetailI(this);
    }

    /**
     * copy returns clone, so a copy keeps this subclass and its cellIndex.
     */
    @Override
    public SoDetail copy() {
        return clone();
    }
}
