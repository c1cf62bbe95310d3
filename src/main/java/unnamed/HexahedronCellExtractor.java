/*
 * Extracts the boundary faces of a hexahedral IJK volume mesh into a surface mesh. For each
 * visited cell, the traversal calls onCellFiltered, onCellAccepted or onCellRaw; each one loads
 * the cell's corners, sets its linear id and passes face corners to the storage, which is also the
 * mesh builder returned. buildSurface reruns the whole extraction only when the time-stamp cache
 * reports a changed topology, filter or geometry.
 */
package unnamed;

import com.calnedor.inventor.SoPreferences;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

public class HexahedronCellExtractor<Topology extends MiTopologyIjk, Geometry extends MiGeometryHexahedronIjk>
		extends IjkSurfaceBuilder<Topology> {

	public final Geometry geometry;
	public final Topology topology;
	private final AbstractCellProbe storage;
	private final double[] cellCorners;
	private final CellIterator cellCursor;

	public HexahedronCellExtractor(MiVolumeMeshVertexHexahedronIjk<Topology, Geometry> mesh) {
		super(mesh);
		// A boolean preference, false by default, chooses between the volume builder and the
		// simple probe as storage.
		boolean useVolume = SoPreferences.getBoolean(MeshCellBuilder.decode(""), false);

		if (useVolume) {
			storage = new HexVolumeBuilder();
		} else {
			storage = new SimpleCellProbe();
		}
		meshBuilder = storage;
		topology = mesh.getTopology();
		geometry = mesh.getGeometry();
		cache = new TimeStampCache(topology, geometry);
		traversal = CellTraversal.create(mesh);
		cellCorners = new double[12];
		cellCursor = new CellIterator();
	}

	@Override
	public void onCellFiltered(byte mask, int[] coord) {
		// With cellsI 10 and cellsPerSlice 100, cell (2, 1, 3) gets linear index 2 + 10 + 300 =
		// 312.
		cellCursor.loadCell(geometry, coord);
		// linear cell index from the i, j, k coordinates
		cellCursor.setCellIndex(coord[0] + coord[1] * cellsI + coord[2] * cellsPerSlice);
		// Each of the six faces is emitted unless its bit in mask is set; cellCorners is
		// overwritten for every face.
		for (byte j = 0; j < 6; j = (byte) (j + 1)) {
			if (!VoxelFlagGrid.testBit(mask, j)) {
				cellCursor.copyFace(j, cellCorners);

				storage.addFace(cellCorners, cellCursor.getCellId());
			}
		}
	}

	@Override
	public void onCellAccepted(int[] coord, byte face) {
		cellCursor.loadCell(geometry, coord);
		cellCursor.setCellIndex(coord[0] + coord[1] * cellsI + coord[2] * cellsPerSlice);

		cellCursor.copyFace(face, cellCorners);

		storage.addFace(cellCorners, cellCursor.getCellId());
	}

	@Override
	public void onCellRaw(byte mask, int[] coord) {
		cellCursor.loadCell(geometry, coord);
		cellCursor.setCellIndex(coord[0] + coord[1] * cellsI + coord[2] * cellsPerSlice);
		for (byte j = 0; j < 6; j = (byte) (j + 1)) {
			if (!VoxelFlagGrid.testBit(mask, j)) {
				cellCursor.copyFace(j, cellCorners);

				storage.addRawFace(cellCorners, cellCursor.getCellId());
			}
		}
	}

	@Override
	public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> buildSurface(
			MiCellFilterIjk filter, boolean flag) {
		boolean topologyChanged = cache.isTopologyOrFilterChanged(filter);
		boolean geometryChanged = cache.isGeometryChanged();
		// Clearing, layout reset and extraction run between beginUpdate and endUpdate. The
		// snapshot is taken after extraction, so the next call compares against this filter; if
		// nothing has changed, the previous builder is returned untouched.
		if ((topologyChanged) || (geometryChanged)) {
			beginUpdate(geometryChanged, topologyChanged, false);
			meshBuilder.clearAll();
			resetState();
			extractFaces(filter, geometry.getStorageLayout(), flag);
			cache.snapshot(filter);
			endUpdate(geometryChanged, topologyChanged, false);
		}
		return meshBuilder;
	}

	@Override
	public void resetState() {
		// This is a static call, so the layout is class-wide and is set before faces are
		// extracted.
		CellIterator.setStorageLayout(geometry.getCellStorageLayout());
	}
}
