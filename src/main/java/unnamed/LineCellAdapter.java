package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * This Adapter class makes MI lines look like XLM cells.
 */

public class LineCellAdapter
extends DelegatingCell
implements MeXLineCell {

	public LineCellAdapter() {
		// Wraps no line; any call that reaches the wrapped cell must not expect one.
		super(null);
	}

	/**
	 * Wraps a line.
	 * @param wrap the line cell to wrap
	 */
	public LineCellAdapter(MiLineCell wrap) {
		super(wrap);
	}

	@Override
	public double getLength(MiGeometryI geometryI) {
		// Length is not available through this adapter.
		throw new UnsupportedOperationException();
	}

}
