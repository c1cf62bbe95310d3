package com.calnedor.meshvizxlm.mesh;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Interface for a mesh whose geometry is given in a 1D I order
 *
 */

public interface MiMeshUnstructured<GeometryT extends MiGeometryI> extends MiMesh {
    /**
     * The geometry of this mesh
     */
    public GeometryT getGeometry();
}
