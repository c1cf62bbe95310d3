/*
 * Implements the hexahedron IJK outline extractor by forwarding every call to one
 * HexVolumeLineExtractor built from the mesh. Cell ranges, the callback, outline building and
 * data-set mapping all go to that delegate. The non-IJK scalar and vector overloads accept only
 * per-node data and throw UnsupportedOperationException for any other binding, while the IJK
 * overloads forward without checking the binding.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class HexahedronOutlineExtractor
		<Topology extends MiHexahedronTopologyExplicitIjk, Geometry extends MiGeometryI>
		extends MiOutlineExtractHexahedronIjk {
	private HexVolumeLineExtractor<Topology, Geometry> delegate;

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
		return delegate.getExtract();
	}

	@Override
	public void clearCellRanges() {
		delegate.clearRanges();
	}

	@Override
	public void addCellRange(int startI, int startJ, int startK, int endI, int endJ, int endK) {
		// Ranges pass through unchanged as start and end indices in i, j and k.
		delegate.addRange(startI, startJ, startK, endI, endJ, endK);
	}

	public HexahedronOutlineExtractor(MiVolumeMeshHexahedronIjk<Topology, Geometry> mesh) {
		delegate = new HexVolumeLineExtractor<>(mesh);
	}

	// Only per-node data can be mapped onto the outline.
	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetI scalarSet) {
		if (scalarSet.getBinding() == DataBinding.PER_NODE) {
			return delegate.extractScalarSet(scalarSet);
		}
		throw new UnsupportedOperationException(CellIndexMap.decodeString(""));
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		delegate.setExtractorCallback(callback);
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(
			MiCellFilterIjk filter) {
		// The filter goes straight to the delegate's line-mesh build.
		return delegate.buildLineMesh(filter);
	}

	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetIjk outlineScalarSet) {
		return delegate.extractScalarSet(outlineScalarSet);
	}

	@Override
	public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk vector3dSet) {
		return delegate.extractVec3Set(vector3dSet);
	}

	@Override
	public MeXVec3dSetI extractVec3Set(MiVec3dSetI vector3dSet) {
		if (vector3dSet.getBinding() == DataBinding.PER_NODE) {
			return delegate.extractVec3Set(vector3dSet);
		}
		throw new UnsupportedOperationException(CellRegistry.decodeText(""));
	}
}
