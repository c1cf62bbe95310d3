/*
 * Extends the ijk skin extractor for explicit hexahedron ijk meshes. Extra overloads carry scalar
 * and vector sets of the MiScalardSetI and MiVec3dSetI kind over to the extracted skin as MeX data
 * sets, and the factory always returns a HexSkinExtractor.
 */
package com.calnedor.meshvizxlm.extractors.skin;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.HexSkinExtractor;

public abstract class MiSkinExtractHexahedronIjk extends MiSkinExtractIjk {



	public abstract MeXScalardSetI extractScalarSet(MiScalardSetI dataIn);
	
	public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI dataIn);

	public static <T extends MiHexahedronTopologyExplicitIjk , G extends MiGeometryI> MiSkinExtractHexahedronIjk getNewInstance(MiVolumeMeshHexahedronIjk<T, G> mesh)
	{
		return new HexSkinExtractor<T, G>(mesh);
	}


}
