/*
 * Adds to the ijk point probe a factory for explicit hexahedron ijk meshes and getValue overloads
 * that take scalar and vector sets of the MiScalardSetI and MiVec3dSetI kind rather than the
 * ijk-indexed ones. The factory always returns a HexahedronPointProbe.
 */
package com.calnedor.meshvizxlm.extractors.pointprobe;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

import unnamed.HexahedronPointProbe;

public abstract class MiPointProbeHexahedronIjk extends MiPointProbeIjk{

	
	public static <T extends MiHexahedronTopologyExplicitIjk , G extends MiGeometryI> MiPointProbeHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T, G> mesh)
	{
		return new HexahedronPointProbe<T, G>(mesh);
	}


	public abstract double getValue(MiScalardSetI scalarSet);


	public abstract double[] getValue( MiVec3dSetI vec3dSet);

}
