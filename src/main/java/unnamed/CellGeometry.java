package unnamed;

import java.util.ArrayList;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Nodes taken one by one from the cell corners of a vertex hexahedron geometry.
 */
public class CellGeometry implements MiGeometryI {
	private MiGeometryHexahedronIjk geometry;
	private ArrayList<double[]> points = new ArrayList<>();
	/**
	 * Holds the 8 corners × 3 coordinates of one cell.
	 */
	private double[] cellCoords = new double[24];
	private long timeStamp = MxTimeStamp.getTimeStamp();

	public CellGeometry(MiGeometryHexahedronIjk geometry) {
		this.geometry = geometry;
	}

	/**
	 * Replaces the list, dropping any points already added.
	 */
	public void reserve(int count) {
		points = new ArrayList<>(count);
	}

	/**
	 * Adds corner localNode of cell (i,j,k) as a node and returns its index.
	 */
	public long getPointIndex(int i, int j, int k, int localNode) {
		// Reloads all 24 coordinates on every call. A corner requested twice is stored twice and
		// gets two indices.
		geometry.getCellCoords(i, j, k, cellCoords);
		points.add(new double[] {cellCoords[localNode * 3], cellCoords[localNode * 3 + 1], cellCoords[localNode * 3 + 2]});
		return points.size() - 1;
	}

	public void finish() {
		points.trimToSize();
		// A fresh time stamp tells readers that the points changed.
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	public int getNumPoints() {
		return points.size();
	}

	@Override
	public double[] getCoord(long index) {
		// The index is narrowed to int, so the point count stays within int range.
		return points.get((int) index);
	}

	@Override
	public String getNodeName(long index) {
		return String.valueOf(index);
	}

	@Override
	public long getTimeStamp() {
		return timeStamp;
	}
}
