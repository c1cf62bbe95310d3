package com.calnedor.meshvizxlm.mapping;

/**
 * The kinds of mesh and of cell filter that the mapping nodes hand through the state.
 */
public class MoMeshVizDataMapping {

    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
     */
    public enum MeshType {
        UNDEFINED_MESH,
        VOLUME_MESH_UNSTRUCTURED,
        VOLUME_MESH_HEXAHEDRON_IJK,
        VOLUME_MESH_VERTEX_HEXAHEDRON_IJK,
        SURFACE_MESH_UNSTRUCTURED,
        SURFACE_MESH_CURVILINEAR,
        LINE_MESH_UNSTRUCTURED,
        LINE_MESH_CURVILINEAR
    }

    /**
     * UNDEFINED_CELL_FILTER comes first, as UNDEFINED_MESH does above.
     */
    public enum CellFilterType {
        UNDEFINED_CELL_FILTER,
        CELL_FILTER_I,
        CELL_FILTER_IJ,
        CELL_FILTER_IJK
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String decodeString(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String errorMessage(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String getDetailMessage(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String getString(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String k(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String unscrambleString(String text) {
        return text;
    }
}
