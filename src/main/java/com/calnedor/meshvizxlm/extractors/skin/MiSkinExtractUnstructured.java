/*
 * Declares skin extraction for unstructured volume meshes with explicit topology. extractSkin
 * turns the mesh, with a cell filter, into an unstructured surface mesh that getExtract returns.
 * extractLineSkin produces an unstructured line mesh in the same MeX form. extractScalarSet and
 * extractVec3Set convert input data sets into MeX data sets. The factory returns an
 * UnstructuredSkinExtractor parameterised by the mesh's cell, topology and geometry types.
 */
package com.calnedor.meshvizxlm.extractors.skin;

import com.calnedor.meshvizxlm.extractors.MiExtractorUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.UnstructuredSkinExtractor;

public abstract class MiSkinExtractUnstructured implements MiExtractorUnstructured  {



	/**
	 * @return the extracted skin.
	 */
	abstract public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();

	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterI filter);
	
	abstract public MeXScalardSetI extractScalarSet(MiScalardSetI dataIn);
	abstract public MeXVec3dSetI extractVec3Set(MiVec3dSetI dataIn);
	

	/**
	 * Unlike the ijk extractors, this one also offers a line result, typed as an unstructured line
	 * mesh of MeXLineCell over MeXGeometryI and taking the same kind of cell filter as
	 * extractSkin.
	 */
	abstract public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSkin(MiCellFilterI filter);

	/**
	 * Factory method
	 * @param mesh the mesh to extract the skin from
	 * @return an instance of  MiSkinExtractUnstructured.
	 */
	public static <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C> , G extends MiGeometryI> MiSkinExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C, T, G> mesh)
	{
		// C must be a volume cell and the topology must be explicit over C, so only explicit
		// unstructured volume meshes can be passed here.
		return new UnstructuredSkinExtractor<C, T, G>(mesh);
	}

	
}
