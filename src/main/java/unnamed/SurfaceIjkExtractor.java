/*
 * Extracts a surface from an IJK mesh over a clamped range of cells along one dimension. The
 * builder's cell range is rebuilt only when that range or the dimension changes. extractSurface
 * clamps the request into cellIndices and asks cellLocator whether it differs from the cached
 * state. On a change it resets the builder to the new IJK bounds before building. onChanged
 * invalidates the cache. The extractor field starts null and must be assigned before any
 * delegating method runs.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.MiMeshIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class SurfaceIjkExtractor<Topology extends MiTopologyIjk> extends CellRangeList<Topology> {
	public IjkSurfaceBuilder<Topology> extractor;
	public DimensionCache cellLocator;
	/**
	 * Two clamped range values written by clampRange; both are -1 until the first extraction.
	 */
	private int[] cellIndices=new int[2];

	public SurfaceIjkExtractor(MiMeshIjk<Topology> mesh,MiGeometry geometry) {
		super(mesh);
		extractor = null;
		cellIndices[0] = -1;
		cellIndices[1] = -1;
		// The cache starts from the -1 pair and dimension I.
		this.cellLocator = new DimensionCache(this.mesh.getTopology(),geometry,cellIndices[0],cellIndices[1],Dimension.I);
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>getSurfaceMesh() {
		return extractor.getMesh();
	}

	public MeXVec3dSetI getVectorSet(MiVec3dSetIjk input) {
		return extractor.wrapCellVec3dSet(input);
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		extractor.setExtractorCallback(callback);
	}

	@Override
	public void onChanged() {
		cellLocator.invalidate();
	}

	public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI>extractSurface(
			int firstCell,int cellCount,Dimension activeDims,MiCellFilterIjk cellFilter) {
		MiTopologyIjk topology = mesh.getTopology();
		CellRangeUtil.clampRange(topology,firstCell,cellCount,activeDims,cellIndices);
		if (cellLocator.isChanged(cellIndices[0],cellIndices[1],activeDims)) {
			IjkBounds bounds = CellRangeUtil.createRange(cellIndices,topology,activeDims,ranges);
			extractor.clearRanges();
			int[] min=bounds.getMin();
			int[] max=bounds.getMax();
			extractor.addRange(min[0],min[1],min[2],max[0],max[1],max[2]);
			// The cache is updated only after the builder's range is replaced, so the next
			// identical request skips the rebuild.
			cellLocator.updateCache(cellIndices[0],cellIndices[1],activeDims,cellFilter);
		}
		// firstCell == 0 becomes the builder's boolean flag, so only a request starting at cell 0
		// sets it.
		return extractor.buildSurface(cellFilter,(firstCell == 0));
	}

	public MeXScalardSetI getScalarSet(MiScalardSetIjk input) {
		return extractor.wrapCellScalarSet(input);
	}
}
