/*
 * Tracks the axis-aligned bounds of a public list of 3D points and serves them as a mesh geometry.
 * getMin and getMax recompute the bounds lazily through updateBounds, which keeps them until touch
 * clears the flag. Code that edits points directly must call touch so that the next read rescans
 * and the time stamp advances.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometry;

import java.util.ArrayList;
import java.util.Arrays;

public class BoundingBox implements MeXGeometry {
	public double[] min;
	public double[] max;
	// true while min and max are up to date with the points
	public boolean dirty;
	private long timeStamp;
	public ArrayList<double[]> points;

	public BoundingBox() {
		points = new ArrayList<>();
		min = new double[3];
		max = new double[3];
		dirty = false;
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	@Override
	public long getTimeStamp() {
		return timeStamp;
	}

	public void touch() {
		timeStamp = MxTimeStamp.getTimeStamp();
		dirty = false;
	}

	/**
	 * Rescans every point, reading only its first three values; with no points, min stays at
	 * positive infinity and max at negative infinity.
	 */
	public void updateBounds() {
		if (dirty) {
			return;
		}
		int size = points.size();

		Arrays.fill(min, Double.POSITIVE_INFINITY);
		Arrays.fill(max, Double.NEGATIVE_INFINITY);
		for (int i = 0; i < size; i++) {
			double[] coords = points.get(i);
			if (coords[0] < min[0]) {
				min[0] = coords[0];
			}
			if (coords[1] < min[1]) {
				min[1] = coords[1];
			}
			if (coords[2] < min[2]) {
				min[2] = coords[2];
			}
			if (coords[0] > max[0]) {
				max[0] = coords[0];
			}
			if (coords[1] > max[1]) {
				max[1] = coords[1];
			}
			if (coords[2] > max[2]) {
				max[2] = coords[2];
			}
		}
		dirty = true;
	}

	@Override
	public double[] getMin() {
		updateBounds();
		return min;
	}

	@Override
	public double[] getMax() {
		updateBounds();
		return max;
	}

	public void compact() {
		points.trimToSize();
	}

	public void clear() {
		points.clear();

		touch();
	}
}
