/*
 * Narrows an IJ mesh so that its topology is an extracted one.
 */
package com.calnedor.meshvizxlm.meshextracted;

import com.calnedor.meshvizxlm.mesh.MiMeshIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

public interface MeXMeshIj<T extends MeXTopologyIj> extends MiMeshIj<T> {
}
