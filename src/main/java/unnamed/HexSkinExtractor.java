/*
 * Gives a hexahedron IJK mesh an MiSkinExtractHexahedronIjk interface by sending each call to one
 * IjkSurfaceExtractor, which is created over the source mesh when this object is built.
 * extractSkin builds the surface through buildSurface, and getExtract returns the delegate's
 * current mesh. IJK-indexed data sets are wrapped through wrapCellScalarSet and wrapCellVec3dSet.
 * Flat sets go to the per-node methods, and no binding is checked here before they are sent on.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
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
 * Extracts just the boundary of a hexahedron mesh.
 */
public class HexSkinExtractor<
	Topology extends MiHexahedronTopologyExplicitIjk,
	Geometry extends MiGeometryI>
	extends MiSkinExtractHexahedronIjk
{
	/**
	 * Created in the constructor and never replaced, so the surface built by extractSkin is the
	 * same one getExtract returns later.
	 */
	private IjkSurfaceExtractor<Topology,Geometry> delegate;
	
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	getExtract ()
	{
		return delegate.getMesh ();
	}
	
	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetI vec3d)
	{
		// Unlike the cell extractor, the binding is not tested here; every flat vector set is
		// given to extractPerNodeVectors.
		return delegate.extractPerNodeVectors (vec3d);
	}

	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetIjk vec3d)
	{
		// IJK vectors are handed to wrapCellVec3dSet, apart from the flat per-node path above.
		return delegate.wrapCellVec3dSet (vec3d);
	}

	public MeXScalardSetI
	extractScalarSet (MiScalardSetI scalars)
	{
		// Flat scalars always take the per-node path, whatever binding they report.
		return delegate.extractPerNodeScalars (scalars);
	}
	
	public MeXScalardSetI
	extractScalarSet (MiScalardSetIjk scalars)
	{
		return delegate.wrapCellScalarSet (scalars);
	}
	
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	extractSkin (MiCellFilterIjk filter)
	{
		// The filter is passed through as given; the range calls below act on the same delegate.
		return delegate.buildSurface (filter);
	}
	
	public void addCellRange (
		int iFirst,int jFirst,
		int kFirst,int iLast,
		int jLast,int kLast)
	{
		// The parameters are grouped oddly across the lines, but the i, j, k order of first and
		// then last is kept when forwarding.
		delegate.addRange (iFirst,jFirst,kFirst,iLast,jLast,kLast);
	}

	public void clearCellRanges ()
	{
		delegate.clearRanges ();
	}
	
	public void
	setExtractorCallback (MiExtractorCallback callback)
	{
		delegate.setExtractorCallback (callback);
	}

	public
	HexSkinExtractor (MiVolumeMeshHexahedronIjk<Topology,Geometry> source)
	{
		delegate = new IjkSurfaceExtractor<Topology,Geometry> (source);
	}
}
