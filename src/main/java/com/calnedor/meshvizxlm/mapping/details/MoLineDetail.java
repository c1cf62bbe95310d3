/*
 * Line pick detail that keeps the mesh detail and the line representation detail beside a line
 * index. Building from a picked SoLineDetail can turn the index into a cell index. This happens
 * only when the extracted line mesh skips dead cells.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoLineDetail;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.ArrayList;

/**
 * Pick detail for a line of an extracted line mesh. It keeps the mesh detail and the line
 * representation detail next to the line index.
 */
public class MoLineDetail extends SoLineDetail implements Cloneable {

    public MoMeshDetail meshDetail;
    public MoLineMeshDetail meshRepresentationDetail;
    public long lineIndex;

    public MoLineDetail(MoLineDetail d) {
        super(d);

        lineIndex = d.lineIndex;
        // The copy gets its own detail objects, but their clone methods are shallow. The meshes
        // and data sets inside them stay shared with the original.
        meshDetail = d.meshDetail == null ? null : d.meshDetail.clone();
        meshRepresentationDetail = d.meshRepresentationDetail == null ? null : d.meshRepresentationDetail.clone();
    }

    public MoLineDetail(SoLineDetail sld, MoMeshDetail meshDetail, ArrayList<Long> cellIndices, MoLineMeshDetail meshRepresentationDetail) {
        super(sld);

        // The line index starts as the one reported by the SoLineDetail just copied.
        lineIndex = getLineIndex();

        final MeXLineMeshUnstructured lineMesh = ( meshRepresentationDetail == null ? null : meshRepresentationDetail.getExtractedMesh() );

        // Without a representation detail or an extracted mesh, that detail is dropped and the
        // line index stays as picked. cellIndices is read only in the branch below, so it goes
        // unused otherwise.
        if (lineMesh == null) {
            this.meshRepresentationDetail = null;
        }
        else {
            this.meshRepresentationDetail = meshRepresentationDetail;

            // Map the line index to the cell index when dead cells are skipped
            if (((MeXLineTopologyExplicitI) lineMesh.getTopology()).hasDeadCells()) {
                lineIndex = cellIndices.get((int) lineIndex);
            }
        }

        // Unlike the copy constructor, this path has no null check, so meshDetail must not be
        // null.
        this.meshDetail = meshDetail.clone();
    }

    public MoLineMeshDetail getMeshRepresentationDetail() {
        return meshRepresentationDetail;
    }

    public MoMeshDetail getMeshDetail() {
        return meshDetail;
    }

    @Override
    public MoLineDetail clone() {
        return new MoLineDetail(this);
    }

    @Override
    public SoDetail copy() {
        return clone();
    }
}
