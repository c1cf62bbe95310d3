/*
 * Keeps extracted node coordinates as floats, three per node, in the inherited pointSource.
 * initialize sizes the block and rewinds the append counter. addPoint writes at that counter while
 * setPoint writes at any index, and refresh and finish only call markModified.
 */
package unnamed;

import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/**
 * Extracted geometry kept as a block of float coordinates: allocated with initialize, filled with
 * setPoint or addPoint, and made current with refresh.
 */
public class GeometryRefresher extends BoundingBoxGeometry implements MeXGeometryI {
	private int pointCount;

	public void initialize(int count) {
		setPointCount(count);
		pointCount = 0;
	}

	public void setPoint(int index, double x, double y, double z) {
		// Node n takes float slots 3n to 3n+2, so node 2 starts at slot 6. The doubles are
		// narrowed to float here and lose precision.
		pointSource.seek(index * 3);
		pointSource.setValue((float) x);
		pointSource.setValue((float) y);
		pointSource.setValue((float) z);
	}

	public void addPoint(double x, double y, double z) {
		setPoint(pointCount++, x, y, z);
	}

	public void refresh() {
		markModified();
	}

	public void finish() {
		refresh();
	}

	public void reset() {
		clearPointSource();
		pointCount = 0;
	}

	@Override
	public long getSize() {
		// Size comes from the float count, so nine floats give three nodes. With no block yet it
		// is zero.
		return pointSource == null ? 0 : pointSource.size() / 3;
	}

	@Override
	public double[] getCoord(long index) {
		pointSource.seek((int) index * 3);
		return new double[] {pointSource.getValue(), pointSource.getValue(), pointSource.getValue()};
	}

	@Override
	public String getNodeName(long index) {
		return String.valueOf(index);
	}
}
