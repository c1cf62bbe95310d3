package unnamed;

import java.util.ArrayList;

/**
 * One streamline: its points, and for each point the step length and the cell it lies in.
 */
public class MeshPartition extends CurvilinearLineMesh {
	private ArrayList<Double> stepLengths = new ArrayList<>();
	private ArrayList<Long> pointIndices = new ArrayList<>();
	private double[] lastLocation;

	public void start(double[] seed) {
		clearAll();
		stepLengths.clear();
		pointIndices.clear();
		// The seed is cloned, so later changes by the caller do not move the last location.
		lastLocation = seed.clone();
	}

	public void addPoint(double[] coord, long cellId, double stepLength) {
		// The first point adds no cell. Each later point adds one segment to the previous point,
		// so n points give n-1 cells.
		if (geometry.getSize() > 0)
			topology.addCell();
		geometry.addCoord(coord.clone());
		pointIndices.add(cellId);
		stepLengths.add(stepLength);
	}

	public double[] getLastLocation() {
		return lastLocation;
	}

	public double getStepLength(int point) {
		return stepLengths.get(point);
	}

	public long getPointIndex(int point) {
		return pointIndices.get(point);
	}
}
