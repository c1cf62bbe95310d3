/*
 * Outline extractor for unstructured surface meshes that forwards every call to one
 * SurfaceLineExtractor. Cell ranges and the callback are set on that extractor before
 * extractOutline runs. The line mesh that comes back is then the base for extractScalarSet and
 * extractVec3Set, and getExtract returns it again without re-extracting.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

@SuppressWarnings("deprecation")
public class OutlineExtractorWrapper<C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI> extends MiOutlineExtractUnstructured {

	/**
	 * Built from the mesh in the constructor and never replaced, so ranges, callback and the last
	 * extracted line mesh persist across calls.
	 */
	private SurfaceLineExtractor<C, T, G> extractor;

	public OutlineExtractorWrapper(MiSurfaceMeshUnstructured<C, T, G> mesh) {
		this.extractor= new SurfaceLineExtractor<C, T, G>(mesh);
	}
	
	/**
	 * Gives back the extractor's current line mesh; call extractOutline first so there is a result
	 * to return.
	 */
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
		return extractor.getLineMesh();
	}

	public void setExtractorCallback(MiExtractorCallback callback) {
		extractor.setExtractorCallback(callback);
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterI filter) {
		return extractor.extractLines(filter);
	}

	/**
	 * Data extraction maps values onto the lines from the most recent extractOutline call.
	 */
	public MeXScalardSetI extractScalarSet(MiScalardSetI inputScalars) {
		return extractor.extractScalars(inputScalars);
	}
	
	public MeXVec3dSetI extractVec3Set(MiVec3dSetI vectorSet) {
		return extractor.extractVectors(vectorSet);
	}

	public void clearCellRanges() {
		extractor.clearRanges();
	}

	/**
	 * Each call adds one more min–max range of cell ids to those the extractor keeps until
	 * clearCellRanges.
	 */
	public void addCellRange(long min, long max) {
		extractor.addRange(min, max);
	}
}
