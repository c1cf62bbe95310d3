/*
 * Adds a cell index to a line detail; the index starts at -1 after picking, and copy and clone go
 * through the copy constructor, which carries the index over.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;

import java.util.ArrayList;

public class MoLineDetailI extends MoLineDetail implements Cloneable {

    public long cellIndex;

    public MoLineDetailI(MoLineDetailI d) {
        super(d);

        cellIndex = d.cellIndex;
    }

    public MoLineDetailI(SoLineDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoLineMeshDetail meshRepresentationDetail) {
        super(sfd, meshDetail, cellIndices, meshRepresentationDetail);

        // -1 means no cell index has been assigned.
        cellIndex = -1;
    }

    public long getCellIndex() {
        return cellIndex;
    }

    /**
     * Cloning
     */
    @Override
    public MoLineDetailI clone() {
        return new MoLineDetailI(this);
    }

    @Override
    public SoDetail copy() {
        return clone();
    }
}
