/*
 * Line pick detail for a mesh whose cells are addressed by (I, J, K). It adds three cell indices
 * to the MoLineDetail state.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;

import java.util.ArrayList;

public class MoLineDetailIjk extends MoLineDetail implements Cloneable {

    public long cellIndexI;
    public long cellIndexJ;
    public long cellIndexK;

    public MoLineDetailIjk(MoLineDetailIjk d) {
        super(d);

        cellIndexI = d.cellIndexI;
        cellIndexJ = d.cellIndexJ;
        cellIndexK = d.cellIndexK;
    }

    public MoLineDetailIjk(SoLineDetail sfd, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoLineMeshDetail meshRepresentationDetail) {
        super(sfd, meshDetail, cellIndices, meshRepresentationDetail);

        // These are set after the superclass has mapped the line index. They stay -1 until their
        // public fields are assigned, since none is derived here.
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
    public MoLineDetailIjk clone() {
        return new MoLineDetailIjk(this);
    }

    @Override
    public SoDetail copy() {
        // copy returns clone, which goes through the copy constructor, so a copy keeps the
        // subclass type and all three indices.
        return clone();
    }
}
