/*
 * Fills per-vertex values for one hexahedral cell by evaluating a position function at each of the
 * cell's corners.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;

public class HexahedronValueProvider
		implements CellValueWriter {
	private CellIterator cellCursor;
	private TimestampedFunction valueFunction;
	private Vector3d cellInfo;
	public MiGeometryHexahedronIjk geometry;

	public HexahedronValueProvider(MiGeometryHexahedronIjk geometry,
								   TimestampedFunction function) {
		this.valueFunction = function;
		this.geometry = geometry;
		this.cellCursor = new CellIterator();
		this.cellInfo = new Vector3d();
	}

	@Override
	public void write(int[] coords,double[] result) {
		cellCursor.loadCell(geometry, coords);
		// result.length decides how many vertices are read, e.g. 8 for a full hexahedron, and the
		// shared cellInfo buffer is overwritten per vertex.
		for (int i=0;i < result.length;++i) {
			cellCursor.getVertex(i, cellInfo);
			result[i] = valueFunction.evaluate(cellInfo.getX(), cellInfo.getY(),
					cellInfo.getZ());
		}
	}
}
