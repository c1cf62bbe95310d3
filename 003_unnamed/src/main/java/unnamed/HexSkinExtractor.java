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
	private ExplicitDataSets<Topology,Geometry> delegate;
	
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	getExtract ()
	{
		return delegate.getExtract ();
	}
	
	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetI vec3d)
	{
		return delegate.extractVec3SetPerNode (vec3d);
	}

	public MeXVec3dSetI
	extractVec3Set (MiVec3dSetIjk vec3d)
	{
		return delegate.extractVec3Set (vec3d);
	}

	public MeXScalardSetI
	extractScalarSet (MiScalardSetI scalars)
	{
		return delegate.extractScalarSetPerNode (scalars);
	}
	
	public MeXScalardSetI
	extractScalarSet (MiScalardSetIjk scalars)
	{
		return delegate.extractScalarSet (scalars);
	}
	
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>
	extractSkin (MiCellFilterIjk filter)
	{
		return delegate.extractSkin (filter);
	}
	
	public void addCellRange (
		int iFirst,int iLast,
		int jFirst,int jLast,
		int kFirst,int kLast)
	{
		delegate.addCellRange (iFirst,iLast,jFirst,jLast,kFirst,kLast);
	}

	public void clearCellRanges ()
	{
		delegate.clearCellRanges ();
	}
	
	public void
	setExtractorCallback (MiExtractorCallback callback)
	{
		delegate.setExtractorCallback (callback);
	}

	public
	HexSkinExtractor (MiVolumeMeshHexahedronIjk<Topology,Geometry> source)
	{
		delegate = new ExplicitDataSets<Topology,Geometry> (source);
	}
}
