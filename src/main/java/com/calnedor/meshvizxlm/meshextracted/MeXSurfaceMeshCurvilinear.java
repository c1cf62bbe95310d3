/*
 * Declares an extracted curvilinear surface mesh: its IJ topology and geometry are extracted
 * types, and it is also an extracted IJ mesh.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

public interface MeXSurfaceMeshCurvilinear<
T extends MeXTopologyIj,
G extends MeXGeometryIj>
extends MiSurfaceMeshCurvilinear<T, G>, MeXMeshIj<T>{
}
