package com.calnedor.meshvizxlm.mapping.details;

import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

/**
 * Pick detail of the input mesh: the mesh, its type and the data set used to color it.
 */
public class MoMeshDetail implements Cloneable {

    /**
     * The fields are public and may be changed after construction; clones share what they point
     * to.
     */
    public MiMesh mesh;
    public MoMeshVizDataMapping.MeshType meshType;
    public MiDataSet dataSet;

    public MoMeshDetail(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType, MiDataSet dataSet) {
        this.mesh = mesh;
        this.meshType = meshType;
        this.dataSet = dataSet;
    }

    public MoMeshVizDataMapping.MeshType getMeshType() {
        return meshType;
    }

    /**
     * Cloning: a shallow copy of the same class, which shares the mesh and the data set.
     */
    @Override
    public MoMeshDetail clone() {
        try {
            return (MoMeshDetail) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen while the class implements Cloneable; removing that interface
            // would make every clone fail here.
            throw new AssertionError(e);
        }
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String decode(String text) {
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
