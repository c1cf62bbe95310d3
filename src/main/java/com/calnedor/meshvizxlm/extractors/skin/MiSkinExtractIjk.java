/*
 * Declares the skin extraction contract for ijk volume meshes. extractSkin builds an unstructured
 * surface mesh from the volume mesh, taking a cell filter, and getExtract returns that result.
 * extractScalarSet and extractVec3Set carry ijk-indexed data sets over to MeX data sets. The
 * factory supplies a SkinExtractor for vertex hexahedron ijk meshes.
 */
package com.calnedor.meshvizxlm.extractors.skin;

import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.SkinExtractor;

public abstract class MiSkinExtractIjk implements MiExtractorIjk   {

	/**
	 * @return the extracted skin.
	 */
	abstract public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

	/**
	 * The result has the same generic type as getExtract's: a MeX unstructured surface mesh of
	 * MeXSurfaceCell over MeXGeometryI.
	 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterIjk filter);
	
	public abstract MeXScalardSetI extractScalarSet(MiScalardSetIjk dataIn);
	public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetIjk dataIn);
	



	/**
	 * Factory method
	 * @param mesh the mesh to extract the skin from
	 * @return an instance of  MiSkinExtractIjk.
	 */
	public static <T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> MiSkinExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T, G> mesh)
	{
		// The mesh's type parameters pass straight through to SkinExtractor. Topology may be any
		// ijk topology, while geometry must be hexahedron ijk.
		return new SkinExtractor<T, G>(mesh);
	}
	


}
