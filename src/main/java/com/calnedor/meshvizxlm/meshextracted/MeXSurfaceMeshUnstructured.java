/*
 * Declares an extracted unstructured surface mesh whose cells, explicit topology and geometry are
 * extracted types, narrowing the input surface mesh contract.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public interface MeXSurfaceMeshUnstructured<
C extends MeXSurfaceCell,
T extends MeXSurfaceTopologyExplicitI<C>,
G extends MeXGeometryI>
extends MiSurfaceMeshUnstructured<C, T, G>{
}
