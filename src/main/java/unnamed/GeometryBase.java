/*
 * Extracted geometry whose bounding box comes from scanning nodes 0 to getSize()-1 on every getMin
 * or getMax call. Nothing is cached, so each call makes a full pass over the coordinates.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

/**
 * Extracted geometry over another geometry: the bounds are those of its first getSize() nodes.
 */
public abstract class GeometryBase extends GeometryAdapter implements MeXGeometryI {
	public GeometryBase(MiGeometry geometry) {
		super(geometry);
	}

	/**
	 * Starts from the infinity opposite the wanted bound, so any real coordinate replaces it. An
	 * empty geometry returns all +infinity for min and all -infinity for max.
	 */
	private double[] bound(boolean max) {
		double[] result = new double[3];
		java.util.Arrays.fill(result, max ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
		for (long i = 0; i < getSize(); i++) {
			double[] coord = getCoord(i);
			for (int c = 0; c < 3; c++)
				result[c] = max ? Math.max(result[c], coord[c]) : Math.min(result[c], coord[c]);
		}
		return result;
	}

	@Override
	public double[] getMin() {
		return bound(false);
	}

	@Override
	public double[] getMax() {
		return bound(true);
	}
}
