/*
 * Point probe over a hexahedron IJK volume mesh that hands all its work to one
 * HexCellInterpolator. Callers set cell ranges and a callback, then place the probe with
 * setLocation or move it with moveLocation. After that, isFound, getCellId and the getValue
 * overloads read the cell the interpolator last loaded.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;

@SuppressWarnings("deprecation")
public class HexahedronPointProbe<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends MiPointProbeHexahedronIjk {
	/**
	 * Built once per mesh in the constructor; it holds the range list and the located cell that
	 * every method below reads or changes.
	 */
	private HexCellInterpolator<T, G> probe;
	
	public HexahedronPointProbe(MiVolumeMeshHexahedronIjk<T, G> volumeMesh) {
		probe= new HexCellInterpolator<T, G>(volumeMesh);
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
	public void addCellRange(int iMin, int jMin, int kMin, int iMax, int jMax, int kMax) {
		probe.addRange(iMin, jMin, kMin, iMax, jMax, kMax);
	}

	@Override
	public boolean setLocation(double[] point, MiCellFilterIjk filter) {
		// Locates the point afresh. The filter, if given, decides which cells may be accepted, and
		// the result says whether a cell was found.
		return probe.loadCells(point, filter);
	}

	@Override
	public boolean moveLocation(double[] point, int stepStart, int delta, int stepEnd, MiCellFilterIjk filter) {
		// Moves from the current location rather than searching anew; the step start, delta and
		// end are passed through unchanged to the interpolator's single-cell load.
		return probe.loadCell(point, stepStart, delta, stepEnd, filter);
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
	public String toString() {
		return probe.toString();
	}

	public double getValue(MiScalardSetIjk scalardSet) {
		return probe.getScalarValue(scalardSet);
	}

	public double[] getValue(MiVec3dSetIjk vec3dSet) {
		return probe.getVectorValue(vec3dSet);
	}
	
	public double getValue(MiScalardSetI scalardSet) {
		return probe.interpolateScalar(scalardSet);
	}

	public double[] getValue(MiVec3dSetI vec3dSet) {
		return probe.interpolateVector(vec3dSet);
	}	
}
