/*
 * Produces the surface skin and the line skin of an unstructured volume mesh by pairing one
 * surface extractor and one line extractor built over the same mesh. Cell ranges and the callback
 * are passed to both, so the two stay in step. Skin, scalar, vector and last-extract requests go
 * to the surface extractor, and line skin requests go to the line extractor.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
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

public class UnstructuredSkinExtractor<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI> extends MiSkinExtractUnstructured
{
	private SurfaceExtractor4<Cell, Topology, Geometry> surfaceExtractor;
	private VolumeLineMesh<Cell, Topology, Geometry> lineExtractor;

	@Override
	public void clearCellRanges()
	{
		// Both extractors are told to invalidate, so the surface and line results are handled
		// alike.
		surfaceExtractor.invalidate();
		lineExtractor.invalidate();
	}


	public UnstructuredSkinExtractor(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh)
	{
		surfaceExtractor = new SurfaceExtractor4<>(mesh);
		lineExtractor = new VolumeLineMesh<>(mesh);
	}

	@Override
	public void addCellRange(long left, long right)
	{
		// Each range goes to both extractors; skipping one would make the line skin cover
		// different cells than the surface skin.
		surfaceExtractor.addRange(left, right);
		lineExtractor.addRange(left, right);
	}

	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetI base)
	{
		// Scalar and vector sets are taken from the surface extractor only, so they belong to the
		// surface skin, not the line skin.
		return surfaceExtractor.extractScalar(base);
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSkin(MiCellFilterI filter)
	{
		return lineExtractor.getFilteredLines(filter);
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback cb)
	{
		// The callback goes to both extractors, since either one may run on an extraction call.
		surfaceExtractor.setExtractorCallback(cb);
		lineExtractor.setExtractorCallback(cb);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(MiCellFilterI filter)
	{
		return surfaceExtractor.extract(filter);
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> getExtract()
	{
		return surfaceExtractor.getExtract();
	}

	@Override
	public MeXVec3dSetI extractVec3Set(MiVec3dSetI base)
	{
		return surfaceExtractor.extractVec3Set(base);
	}
}
