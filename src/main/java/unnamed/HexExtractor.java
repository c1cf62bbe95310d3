/*
 * Wraps a HexahedronIjkCellSet built over a hexahedron IJK source mesh, so the mesh can be used
 * through MiCellExtractHexahedronIjk. Each call is passed to that one delegate. IJK-indexed scalar
 * and vector sets are always forwarded. Flat MiScalardSetI and MiVec3dSetI sets are forwarded only
 * when they are bound per node. Mesh extraction goes one of two ways: with an explicit index array
 * it calls computeFromCells; without one it calls computeMeshIfChanged.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

/**
 * Cell extractor for a hexahedron IJK mesh, delegating to a HexahedronIjkCellSet.
 */
public class HexExtractor<T extends MiHexahedronTopologyExplicitIjk,G extends MiGeometryI>
	extends MiCellExtractHexahedronIjk
{
	/**
	 * Assigned once in the constructor; ranges, callback and extraction results all live in this
	 * one object.
	 */
	private HexahedronIjkCellSet<T,G>	delegate;

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	getExtract ()
	{
		// Hands back whatever the delegate holds as its result, without running any extraction
		// here.
		return delegate.getResult ();
	}
	
	public MeXScalardSetI
	extractScalarSet (MiScalardSetIjk scalars)
	{
		return delegate.getScalarSetIjk (scalars);
	}
	
	public MeXScalardSetI
	extractScalarSet (MiScalardSetI scalars)
	{
		// Flat sets carry no IJK layout, so only per-node binding is passed on; any other binding
		// reaches the exception below instead of the delegate.
		if (scalars.getBinding() == DataBinding.PER_NODE) {
			return delegate.getScalarSet (scalars);
		}
		throw new UnsupportedOperationException (CellRegistry.decodeText(""));
	}
	
	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetI vectors)
	{
		// Same rule as the flat scalar overload: per-node vectors are forwarded, and every other
		// binding throws UnsupportedOperationException.
		if (vectors.getBinding() == DataBinding.PER_NODE) {
			return delegate.getVec3Set (vectors);
		}
		throw new UnsupportedOperationException (DataUtils.unscramble(""));
	}
	
	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetIjk vectors)
	{
		return delegate.getVec3SetIjk (vectors);
	}

	/**
	 * Overload that takes an explicit index array along with the isovalue and filter; it goes to
	 * computeFromCells rather than computeMeshIfChanged.
	 */
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	extractCell (
		int[] indices,
		double isoValue,
		MiCellFilterIjk cellFilter)
	{
		return delegate.computeFromCells (indices,isoValue,cellFilter);
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	extractCell (
		double isoValue,
		MiCellFilterIjk cellFilter)
	{
		// Without an index array the request goes to computeMeshIfChanged, and the result it
		// returns is passed on unchanged.
		return delegate.computeMeshIfChanged (isoValue,cellFilter);
	}

	public void addCellRange (
		int firstI,
		int firstJ,
		int firstK,
		int lastI,
		int lastJ,
		int lastK)
	{
		delegate.addRange (firstI,firstJ,firstK,lastI,lastJ,lastK);
	}

	public void clearCellRanges ()
	{
		delegate.clearRanges();
	}

	public void setExtractorCallback (MiExtractorCallback callback)
	{
		delegate.setExtractorCallback (callback);
	}

	public
	HexExtractor (MiVolumeMeshHexahedronIjk<T,G> source)
	{
		delegate = new HexahedronIjkCellSet<T,G> (source);
	}
}
