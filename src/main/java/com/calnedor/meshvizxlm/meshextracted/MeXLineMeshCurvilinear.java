/*
 * Marks a curvilinear line mesh as an extracted mesh by joining the input line mesh contract with
 * the extracted unstructured mesh contract.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

public interface MeXLineMeshCurvilinear <
T extends MeXTopologyI,
G extends MeXGeometryI>
extends MiLineMeshCurvilinear<T, G>, MeXMeshUnstructured <G> {
}
