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
		return coords.get((int) (index - offset));
	}

	@Override
	public void computeBounds() {
		if (boundsComputed)
			return;
		long size = getSize();
		for (int i = 0; i < minBounds.length; ++i)
			minBounds[i] = Double.POSITIVE_INFINITY;
		for (int i = 0; i < maxBounds.length; ++i)
			maxBounds[i] = Double.NEGATIVE_INFINITY;
		for (long i = 0; i < size; ++i) {
			double[] coord = getCoord(i);
			if (coord[0] < minBounds[0])
				minBounds[0] = coord[0];
			if (coord[1] < minBounds[1])
				minBounds[1] = coord[1];
			if (coord[2] < minBounds[2])
				minBounds[2] = coord[2];
			if (coord[0] > maxBounds[0])
				maxBounds[0] = coord[0];
			if (coord[1] > maxBounds[1])
				maxBounds[1] = coord[1];
			if (coord[2] > maxBounds[2])
				maxBounds[2] = coord[2];
		}
		boundsComputed = true;
	}

	public int findFacet(MiVolumeCell cell, long nodeIndex) {
		int numFacets = cell.getNumFacets();
		int facetNr = 0;
		double[] coord = getCoord(nodeIndex);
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
		return offset + coords.size();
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
		coords.clear();
		cellCenters.clear();
		facetCenters.clear();
		if (facetIndices != null)
			facetIndices.clear();
	}
}
