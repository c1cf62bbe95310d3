/*
 * Outline extractor for IJK hexahedron meshes that forwards every operation to one line-extraction
 * delegate, which is created around the mesh when this object is constructed. Cell ranges, the
 * callback and the cell filter given to extractOutline all go to that delegate, and getExtract
 * asks the delegate for its extract. Data sets are accepted only when they are bound per cell. Any
 * other binding throws UnsupportedOperationException before the delegate is called.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

public class HexOutlineExtractor<
Topology extends MiTopologyIjk,  
Geometry extends MiGeometryHexahedronIjk 
> extends MiOutlineExtractIjk {

	/**
	 * The delegate holds all extraction state; this class keeps none of its own.
	 */
	private AbstractMeshExtractor2<Topology> outlineDelegate;

	public HexOutlineExtractor(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
		// The delegate is typed by topology only, so the geometry type parameter serves just to
		// accept the mesh.
		outlineDelegate = new HexahedronLineExtractor<>(mesh);
	};

	@Override
	public void addCellRange(int i0, int j0, int k0, int i1, int j1, int k1)	{
		// The bounds are passed on unchanged; how they combine with earlier ranges is decided by
		// the delegate.
		outlineDelegate.addRange(i0, j0, k0, i1, j1, k1);
	}

	@Override
	public void clearCellRanges()	{
		outlineDelegate.clearRanges();
	}

	@Override
	public MeXVec3dSetI extractVec3Set(MiVec3dSetIjk array) {
		// Only per-cell data maps directly onto extracted line cells here, so any other binding is
		// rejected.
		if ( array.getBinding() == DataBinding.PER_CELL ) {
			return outlineDelegate.extractVec3Set(array);
		} else {
			throw new UnsupportedOperationException(StringDecoder.decode(""));
		}
	}

	@Override
	public MeXScalardSetI extractScalarSet(MiScalardSetIjk array) {
		if ( array.getBinding() == DataBinding.PER_CELL ) {
			return outlineDelegate.extractScalarSet(array);
		} else {
			throw new UnsupportedOperationException(TextDecoder.decode(""));
		}
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> getExtract() {
		return outlineDelegate.getExtract();
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractOutline(MiCellFilterIjk cellFilter)	{
		// The returned line mesh is built by the delegate from the given filter and the ranges it
		// currently holds.
		return outlineDelegate.buildLineMesh(cellFilter);
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback cb)	{
		outlineDelegate.setExtractorCallback(cb);
	}	
}
