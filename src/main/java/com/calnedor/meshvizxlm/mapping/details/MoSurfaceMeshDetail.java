package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Pick detail of a surface representation, holding the extracted surface mesh.
 */
public class MoSurfaceMeshDetail extends MoMeshRepresentationDetail {

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractedMesh;

    public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtractedMesh() {
        return extractedMesh;
    }

    /**
     * Returns the value of the scalar set at the given point of the given face of the extracted
     * surface: the face's value for a per cell binding, else the node values weighted by the
     * point's place in the face. Double.MAX_VALUE when there is no scalar set.
     */
    public double getValue(SbVec3f point, long faceIndex) {
        if (scalarSet == null || extractedMesh == null) {
            // A missing extracted mesh also returns this value, so callers cannot tell the two
            // cases apart.
            return Double.MAX_VALUE;
        }
        if (scalarSet.getBinding() == DataBinding.PER_CELL) {
            // faceIndex is used as the data index with no dead-cell mapping.
            return scalarSet.get(faceIndex);
        }

        MeXSurfaceCell cell = extractedMesh.getTopology().getCell(faceIndex);
        // One weight per node of the face, in node order.
        double[] weights = new double[cell.getNumNodes()];
        MxPolygonCellExtract.getPointWeights(extractedMesh.getGeometry(), cell,
                new double[] { point.getX(), point.getY(), point.getZ() }, weights);

        double value = 0;
        for (int n = 0; n < weights.length; n++) {
            // For example, weights 0.5, 0.25, 0.25 on values 2, 4, 8 give 1 + 1 + 2 = 4.
            value += weights[n] * scalarSet.get(cell.getNodeIndex(n));
        }
        return value;
    }

    @Override
    public MoSurfaceMeshDetail clone() {
        // This is a shallow copy, so the extracted mesh and the scalar set are shared.
        return (MoSurfaceMeshDetail) super.clone();
    }
}
