package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.util.SortedSet;

import unnamed.SurfaceExtractor5;
import unnamed.VolumeMeshView;

/**
 * A class for extracting cells from an unstructured surface or volume mesh.
 */
public abstract class MiCellExtractUnstructured implements MiBaseExtractor
{
	/**
	 * Create a MiCellExtractUnstructured
	 * @param <C> a cell type
	 * @param <T> a topology type
	 * @param <G> a geometry type 
	 * @param surface an unstructured surface mesh
	 * @return an extractor for the surface mesh
	 */
	static public <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>,
		G extends MiGeometryI> MiCellExtractUnstructured  getNewInstance(MiSurfaceMeshUnstructured<C,T,G> surface)
	{
		// Overload resolution uses the static argument type. A surface mesh comes here, and a
		// volume mesh goes to the method below.
		return new SurfaceExtractor5<C,T,G>(surface); 
	} 
	
	/**
	 * Create a MiCellExtractUnstructured
	 * @param <C> a cell type
	 * @param <T> a topology type
	 * @param <G> a geometry type 
	 * @param volume the volume mesh
	 * @return an extractor for the volume mesh
	 */
	static public <C extends MiVolumeCell, T extends MiVolumeTopologyExplicitI<C>,
		G extends MiGeometryI> MiCellExtractUnstructured getNewInstance(MiVolumeMeshUnstructured<C,T,G> volume)
	{
		// Called for volume meshes. Both factories return the same abstract type, so callers
		// cannot tell the two apart.
		return new VolumeMeshView<C,T,G>(volume); 
	}
	
	/**
	 * Data sets here are addressed by a single flat index, unlike the I-J and I-J-K extractors.
	 */
	abstract public MeXScalardSetI extractScalarSet(MiScalardSetI data);
	
	/**
	 * Flat-indexed, like extractScalarSet. Cell lists passed to extractCell are a SortedSet, so
	 * duplicate cell ids collapse to one.
	 */
	abstract public MeXVec3dSetI extractVec3Set(MiVec3dSetI data);
	
	/**
	 * Returns a surface mesh of the same type that extractCell produces, for both surface and
	 * volume inputs.
	 */
	abstract public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract();
	
	/**
	 * Extract the cells of the given list.
	 * @param cellList  the indices of the cells to extract
	 * @param value the cell value
	 * @param filter a filter for all the cells
	 * @return an extracted surface mesh
	 */
	abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractCell(SortedSet<Long> cellList, double value, MiCellFilterI filter);
		
		/**
		 * Extract the cells of the mesh.
		 * @param range the cell value
		 * @param filter a filter for all the cells
		 * @return an extracted surface mesh
		 */
			abstract public  MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> extractCell(double range, MiCellFilterI filter);
}
