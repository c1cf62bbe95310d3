/*
 * Pick detail of a line representation, holding the extracted unstructured line mesh that
 * MoLineDetail reads when it builds a picked detail.
 */
package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

/**
 * Pick detail of a line representation, holding the extracted line mesh.
 */
public class MoLineMeshDetail extends MoMeshRepresentationDetail {

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractedMesh;

    public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtractedMesh() {
        return extractedMesh;
    }

    @Override
    public MoLineMeshDetail clone() {
        // The cast holds because the superclass clone copies with Object.clone, which keeps the
        // runtime class. The extracted mesh is shared, not copied.
        return (MoLineMeshDetail) super.clone();
    }
}
