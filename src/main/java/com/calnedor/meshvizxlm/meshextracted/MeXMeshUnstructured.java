/*
 * Narrows an unstructured mesh so that its geometry is an extracted one.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

public interface MeXMeshUnstructured<G extends MeXGeometryI> extends MiMeshUnstructured<G>{
}
