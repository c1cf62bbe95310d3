/*
 * Holds up to three extractors, one per mesh family (unstructured, IJK volume, IJ surface), and
 * passes settings on to them. setExtractorCallback reaches only the first non-null extractor in
 * that order. updateCellRanges instead picks the extractor from the mesh type of the given mesh
 * and replaces its cell range.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;

public class MxExtractorManager {

    public MiExtractorUnstructured unstructuredExtractor;
    public MiExtractorIjk ijkExtractor;
    public MiExtractorIj ijExtractor;

    public void setExtractorCallback(MiExtractorCallback callback) {
        if (unstructuredExtractor != null) {
            unstructuredExtractor.setExtractorCallback(callback);
        } else if (ijkExtractor != null) {
            ijkExtractor.setExtractorCallback(callback);
        } else if (ijExtractor != null) {
            ijExtractor.setExtractorCallback(callback);
        }
    }

    /**
     * Set to true after the first updateCellRanges call, so that later calls run only when the
     * mesh reports a new cell range.
     */
    private boolean cellRangesApplied = false;
    public void updateCellRanges(MxAttributesManager.Mesh m) {
        if (!m.newCellRange && cellRangesApplied)
            return;
        // Each branch clears the ranges before adding one, so exactly one range stays on the
        // extractor. IJK volumes take three begin/end indices, curvilinear surfaces take two, and
        // any other type takes only the first.
        switch (m.meshType) {
            case VOLUME_MESH_HEXAHEDRON_IJK :
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK :
                if (ijkExtractor != null) {
                    ijkExtractor.clearCellRanges();
                    ijkExtractor.addCellRange((int) m.begin[0], (int) m.begin[1], (int) m.begin[2],
                            (int) m.end[0], (int) m.end[1], (int) m.end[2]);
                }
                break;
            case SURFACE_MESH_CURVILINEAR :
                if (ijExtractor != null) {
                    ijExtractor.clearCellRanges();
                    ijExtractor.addCellRange(m.begin[0], m.begin[1], m.end[0], m.end[1]);
                }
                break;
            default:
                if (unstructuredExtractor != null) {
                    unstructuredExtractor.clearCellRanges();
                    unstructuredExtractor.addCellRange(m.begin[0], m.end[0]);
                }
        }
        cellRangesApplied = true;
    }
}
