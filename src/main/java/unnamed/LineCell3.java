/*
 * Line cell with two node indices, start and end, which can be swapped or reset in place.
 * getLength gives the straight distance between the two node coordinates read from a given
 * geometry.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

public class LineCell3 extends AbstractCell implements MeXLineCell {
	private long start, end;

	@Override
	public double getLength(MiGeometryI geometry) {
		double[] pStart = geometry.getCoord(start);
		double[] pEnd = geometry.getCoord(end);
		double dx = pStart[0] - pEnd[0];
		double dy = pStart[1] - pEnd[1];
		double dz = pStart[2] - pEnd[2];
		// For example, points (0,0,0) and (3,4,0) give a length of 5.
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public LineCell3() {
	}
	
	public LineCell3(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public void swap() {
		long tmp = start;
		start = end;
		end = tmp;
	}

	@Override
	public int getNumNodes() {
		return 2;
	}

	@Override
	public long getNodeIndex(int localNodeNr) {
		switch (localNodeNr) {
		case 0:
			return start;
		case 1:
			return end;
		default:
			throw new IndexOutOfBoundsException();
		}
	}
	
	/**
	 * Counts 0, 1 or 2 for how many of this cell's nodes occur in the other cell; if this cell's
	 * start and end are the same node and it occurs in the other cell, it is counted twice.
	 */
	public int sharedNodeCount(LineCell3 otherCell) {
		int result = 0;
		if (start == otherCell.start || start == otherCell.end)
			++result;
		if (end == otherCell.start || end == otherCell.end)
			++result;
		return result;
	}
	
	public void setNodes(long start, long end) {
		this.start = start;
		this.end = end;
	}
}
