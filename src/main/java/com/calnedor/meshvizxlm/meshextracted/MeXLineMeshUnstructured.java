/*
 * Declares an extracted unstructured line mesh whose cell, topology and geometry types are all
 * extracted types, narrowing the input line mesh contract.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public interface MeXLineMeshUnstructured <
C extends MeXLineCell,
T extends MeXLineTopologyExplicitI<C>,
G extends MeXGeometryI>
extends MiLineMeshUnstructured<C, T, G>{
}
