package com.calnedor.meshvizxlm.extractors.cell;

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

import unnamed.IjkCellExtractor;

/**
 * A class for extracting cells from an I-J-K volume mesh.
 */
public abstract class MiCellExtractIjk implements MiExtractorIjk
{
/**
 * Create a MiCellExtractIjk
 * @param <T> a topology type
 * @param <G> a geometry type 
 * @param mesh the volume mesh
 * @return a MiCellExtractIjk for the volume mesh
 */
	static public <T extends MiTopologyIjk,G extends MiGeometryHexahedronIjk> 
		MiCellExtractIjk getNewInstance(MiVolumeMeshVertexHexahedronIjk<T,G> mesh)
	{
		// Each call builds a new IjkCellExtractor on the given mesh. MiCellExtractHexahedronIjk
		// declares its own getNewInstance for hexahedron meshes, so the class named in the call
		// decides which factory runs.
		return new IjkCellExtractor<T,G>(mesh); 
	}
	
	/**
	 * Extract a data set from a I-J-K data set of an hexahedron volume mesh
	 * @param data input data set
	 * @return an extracted data set
	 */
	abstract public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk data);
	
	/**
	 * Extract a data set from a I-J-K data set of an hexahedron volume mesh
	 * @param data input data set
	 * @return an extracted data set
	 */
	abstract public MeXScalardSetI extractScalarSet(MiScalardSetIjk data);
	
	/**
	 * Cell indices are int here, matching the int ranges of MiExtractorIjk.addCellRange. The I-J
	 * extractor takes long indices instead.
	 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(int[] cellIndex, double value, MiCellFilterIjk filter);
	
	/**
	 * Same as the overload above, but without an explicit list of cell indices.
	 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double value, MiCellFilterIjk filter);
	
	/**
	 * Returns a surface mesh of the same type that extractCell produces.
	 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();
}
