/*
 * Cell wrapper made for reuse: node count, node index, center, relative size and the point-inside
 * test are all answered by the current delegate. Calling setCell between queries lets one instance
 * stand for many cells.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Cell that hands every query to the cell it currently wraps; setCell lets one instance be reused.
 */
public abstract class DelegatingCell extends AbstractCell {
	public MiCell delegate;

	public DelegatingCell(MiCell delegate) {
		this.delegate = delegate;
	}

	/**
	 * No null check; with a null cell the next query throws NullPointerException.
	 */
	public void setCell(MiCell cell) {
		delegate = cell;
	}

	@Override
	public int getNumNodes() {
		return delegate.getNumNodes();
	}

	@Override
	public long getNodeIndex(int node) {
		return delegate.getNodeIndex(node);
	}

	@Override
	public double[] getCenter(MiGeometryI geometry) {
		return delegate.getCenter(geometry);
	}

	@Override
	public double getRelativeSize(MiGeometryI geometry) {
		return delegate.getRelativeSize(geometry);
	}

	@Override
	public boolean isPointInsideCell(MiGeometryI geometry, double[] point, double[] parametricCoords) {
		return delegate.isPointInsideCell(geometry, point, parametricCoords);
	}
}
