/*
 * Geometry that serves a base geometry for indices below an offset and its own appended points
 * from the offset on, e.g. with offset 100 index 103 reads point 3. The time stamp is the base's,
 * so a change to the appended points alone does not change it. updateBounds scans all indices
 * through getCoord. findFacet and matchesCenter compare a stored coordinate with a cell's facet
 * centers or center, computed on this geometry, by exact equality.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

import java.util.Arrays;

public class FacetTable extends CellCenterGeometry2 implements MeXGeometryI {
	private long offset;
	private MiGeometryI base;

	@Override
	public double[] getCoord(long index) {
		if (index < offset)
			return base.getCoord(index);
		return points.get((int) (index - offset));
	}

	@Override
	public void updateBounds() {
		// The flag is set true after a scan and makes later calls return at once, so bounds are
		// computed once until the flag is cleared elsewhere.
		if (dirty)
			return;
		long size = getSize();
		// Infinite starting values let the first coordinate replace both limits; with size zero
		// they stay infinite.
		for (int i = 0; i < min.length; ++i)
			min[i] = Double.POSITIVE_INFINITY;
		for (int i = 0; i < max.length; ++i)
			max[i] = Double.NEGATIVE_INFINITY;
		for (long i = 0; i < size; ++i) {
			double[] coord = getCoord(i);
			if (coord[0] < min[0])
				min[0] = coord[0];
			if (coord[1] < min[1])
				min[1] = coord[1];
			if (coord[2] < min[2])
				min[2] = coord[2];
			if (coord[0] > max[0])
				max[0] = coord[0];
			if (coord[1] > max[1])
				max[1] = coord[1];
			if (coord[2] > max[2])
				max[2] = coord[2];
		}
		dirty = true;
	}

	public int findFacet(MiVolumeCell cell, long nodeIndex) {
		int numFacets = cell.getNumFacets();
		int facetNr = 0;
		double[] coord = getCoord(nodeIndex);
		// Returns numFacets when no facet center matches exactly.
		while (facetNr < numFacets && !Arrays.equals(coord, cell.getFacetCenter(facetNr, this)))
			++facetNr;
		return facetNr;
	}

	public boolean matchesCenter(long index, MiVolumeCell cell) {
		double[] a = getCoord(index);
		double[] b = cell.getCenter(this);
		return Arrays.equals(a, b);
	}

	public long getOffset() {
		return offset;
	}

	@Override
	public long getSize() {
		return offset + points.size();
	}

	public MiGeometryI getBase() {
		return base;
	}

	@Override
	public long getTimeStamp() {
		return base.getTimeStamp();
	}

	public FacetTable(MiGeometryI base, long offset) {
		this.base = base;
		this.offset = offset;
	}

	public void clearAll() {
		points.clear();
		nodeIds.clear();
		vectors.clear();
		if (facetIndices != null)
			facetIndices.clear();
	}
}
