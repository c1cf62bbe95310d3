package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

/**
 * Pick detail of a mesh representation: the extracted mesh it draws and the scalar set it is
 * colored with.
 */
public class MoMeshRepresentationDetail implements Cloneable {

    /**
     * Separate from the extractedMesh field of the subclasses; both may be set.
     */
    public MiMeshUnstructuredI mesh;
    /**
     * A null scalar set makes MoSurfaceMeshDetail.getValue return Double.MAX_VALUE.
     */
    public MeXScalardSetI scalarSet;

    /**
     * Cloning: a shallow copy of the same class, which shares the meshes and the scalar set.
     */
    @Override
    public MoMeshRepresentationDetail clone() {
        try {
            return (MoMeshRepresentationDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable, and subclasses rely on it
            // through super.clone().
            throw new AssertionError(e);
        }
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String decode(String text) {
        return text;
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
    public static String formatMessage(String text) {
        return text;
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String getDetailMessage(String text) {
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
