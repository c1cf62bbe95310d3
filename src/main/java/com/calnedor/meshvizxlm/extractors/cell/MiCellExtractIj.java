package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.extractors.MiExtractorIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.SurfaceCellExtractor;

/**
 * A class for extracting cells from a curvilinear surface mesh.
 */
public abstract class MiCellExtractIj implements MiExtractorIj 
{
	/**
	 * Create a MiCellExtract
	 * @param <T> a topology type
	 * @param <G> a geometry type 
	 * @param surface the structured mesh
	 * @return a MiCellExtractIj for the structured mesh
	 */
	static public <T extends MiTopologyIj,G extends MiGeometryIj> 
		MiCellExtractIj getNewInstance(MiSurfaceMeshCurvilinear<T,G> surface)
	{
		// Each call builds a new SurfaceCellExtractor for this surface. The type parameters come
		// from the static type of the surface argument.
		return new SurfaceCellExtractor<T,G>(surface); 
	} 

	/**
	 * Extract a IJ data set of the surface mesh
	 * @param data the data to extract
	 * @return an extracted data set
	 */
	abstract public MeXVec3dSetI extractVec3Set(MiVec3dSetIj data);
	
	/**
	 * Extract a IJ data set of the surface mesh
	 * @param data the scalar set to extract
	 * @return an extracted data set
	 */
	abstract public MeXScalardSetI extractScalarSet(MiScalardSetIj data);
	
	/**
	 * Returns a surface mesh of the same type that extractCell produces. I-J cell indices and
	 * ranges here are long, while the I-J-K extractor uses int.
	 */
	abstract public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();
	
/**
 * Extract the grid cells with the given indices
 * @param cellIndex the cell indices
 * @param value the cell value
 * @param filter the selection filter
 * @return an extracted surface mesh
 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(long[] cellIndex, double value, MiCellFilterIj filter);
	
	/**
	 * Extract the grid cells
	 * @param value the cell value
	 * @param filter the selection filter
	 * @return an extracted surface mesh
	 */
		abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractCell(double value, MiCellFilterIj filter);
}
