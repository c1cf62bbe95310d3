/*
 * Base for extracted surface cells that keep the index of the input cell they were cut from. The
 * normal and the area are computed by the library's polygon helper over whatever geometry the
 * caller passes.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.cell.MxPolygonCellExtract;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

/**
 * Extracted polygon that remembers the index of the input cell it comes from.
 */
public abstract class IndexedCellBase extends AbstractCell implements MeXSurfaceCell {
	/**
	 * Public and mutable, so a cell can be relabelled after construction, and getCellIndex reads
	 * this same field.
	 */
	public long cellIndex;

	public IndexedCellBase(long cellIndex) {
		this.cellIndex = cellIndex;
	}

	public long getCellIndex() {
		return cellIndex;
	}

	@Override
	public SbVec3d getNormal(MiGeometryI geometry) {
		return MxPolygonCellExtract.getNormal(geometry, this);
	}

	@Override
	public double getArea(MiGeometryI geometry) {
		return MxPolygonCellExtract.getArea(geometry, this);
	}
}
