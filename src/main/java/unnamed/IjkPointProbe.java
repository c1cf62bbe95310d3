/*
 * Adapts a point probe over a vertex hexahedron Ijk mesh to the library's MiPointProbeIjk by
 * forwarding every call to one VolumeCellCache. setLocation passes only a coordinate and the
 * filter, while moveLocation also gives a starting cell index. isFound, getCellId and both
 * getValue overloads then read whatever state the last of these two calls left in the cache, so a
 * location call must come first.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Point probe of a vertex hexahedron Ijk mesh, the counterpart of HexahedronPointProbe.
 */
public class IjkPointProbe<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends MiPointProbeIjk {
	private VolumeCellCache<T, G> probe;

	public IjkPointProbe(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		probe = new VolumeCellCache<T, G>(mesh);
		// Gives the cache a buffer of eight values, one per node of a hexahedron cell, before any
		// value lookup can use it.
		probe.values = new double[8];
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		probe.setExtractorCallback(callback);
	}

	@Override
	public void clearCellRanges() {
		probe.clearRanges();
	}

	@Override
	public void addCellRange(int i0, int j0, int k0, int i1, int j1, int k1) {
		probe.addRange(i0, j0, k0, i1, j1, k1);
	}

	@Override
	public boolean setLocation(double[] coord, MiCellFilterIjk cellFilter) {
		return probe.loadCells(coord, cellFilter);
	}

	@Override
	public boolean moveLocation(double[] coord, int i, int j, int k, MiCellFilterIjk cellFilter) {
		// Unlike setLocation, this passes the caller's i, j and k to the cache as the cell to try
		// first for the coordinate.
		return probe.loadCell(coord, i, j, k, cellFilter);
	}

	@Override
	public boolean isFound() {
		return probe.hasCell();
	}

	@Override
	public int[] getCellId() {
		return probe.getCellIndex();
	}

	@Override
	public double[] getValue(MiVec3dSetIjk data) {
		return probe.getVectorValue(data);
	}

	@Override
	public double getValue(MiScalardSetIjk data) {
		return probe.getScalarValue(data);
	}
}
