/*
 * Base for a value gathered over the cells of an explicit topology: it keeps the geometry it was
 * built with, accept takes the topology, and getValue returns the float result.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;

/**
 * Value accumulated over the cells of a topology.
 */
public abstract class AbstractCellValue implements DoubleSetter {
	public MiGeometryI geometry;

	public AbstractCellValue(MiGeometryI geometry) {
		this.geometry = geometry;
	}

	public abstract <C extends MiCell> void accept(MiTopologyExplicitI<C> topology);

	public abstract float getValue();
}
