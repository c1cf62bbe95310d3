/*
 * Samples an unstructured volume mesh on a regular grid lying in the horizontal plane through the
 * origin. extractGrid turns the origin and sizes into a flat box and hands it to a
 * CurvilinearSliceBase. Its point test locates each grid node in an accepted mesh cell with a
 * VolumeCellLocator and records that cell's id per node in cellIds. extractScalarSet and
 * extractVec3Set then revisit each node, move the same locator into the recorded cell and
 * interpolate there. The data calls therefore read the cellIds left by the last extractGrid.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiGridPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetIj;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

/**
 * Samples an unstructured volume mesh on a square grid in the plane z = origin z, over the
 * rectangle from origin with the given sizes. A grid cell is dead when one of its nodes lies in
 * no accepted cell.
 */
public class GridPlaneSliceExtractor<Cell extends MiVolumeCell, Topology extends MiVolumeTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
		extends MiGridPlaneSliceExtractUnstructured {
	/**
	 * The grid step is the longer side divided by this value, so sizes 4 by 2 give a step of 0.4.
	 */
	private static final int CELLS_PER_SIDE = 10;
	private VolumeCellLocator<Cell, Topology, Geometry> locator;
	private CurvilinearSliceBase slice;

	public GridPlaneSliceExtractor(MiVolumeMeshUnstructured<Cell, Topology, Geometry> mesh) {
		locator = new VolumeCellLocator<>(mesh);
		// nextCellId returns the cell found by the latest locate, so it only describes a point
		// right after acceptPoint has succeeded for it.
		slice = new CurvilinearSliceBase() {
			@Override
			public boolean acceptPoint(double[] point, MiCellFilter filter) {
				return locator.setLocation(point, (MiCellFilterI) filter);
			}

			@Override
			public long nextCellId() {
				return locator.getCellId();
			}
		};
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		slice.setExtractorCallback(callback);
	}

	@Override
	public MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> getExtract() {
		return slice.getMesh();
	}

	@Override
	public MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> extractGrid(SbVec3d origin, double sizeX, double sizeY, MiCellFilterI cellFilter) {
		BoundingBox2 box = new BoundingBox2(origin.getX(), origin.getY(), origin.getZ(), origin.getX() + sizeX, origin.getY() + sizeY, origin.getZ());
		// The normal (0,0,1) and the origin's z fix the plane. The box has zero height, so it lies
		// in that plane.
		return slice.extractSlice(new SbVec3d(0, 0, 1), origin.getZ(), Math.max(sizeX, sizeY) / CELLS_PER_SIDE, cellFilter, box);
	}

	/**
	 * Moves the probe to node n of the grid; returns false when the node lies in no cell.
	 */
	private boolean probeNode(int n) {
		// n runs with i fastest, n = i + j*sizeI, so n % sizeI is i and n / sizeI is j. With sizeI
		// 11 and n 25, that gives i 3 and j 2.
		long sizeI = slice.grid.getGeometry().getSizeI();
		// An id of -1 marks a node that lay in no accepted cell, and the && keeps moveLocation
		// from running for it. Here the locator is moved with no filter.
		return slice.cellIds[n] != -1 && locator.moveLocation(slice.grid.getGeometry().getCoord(n % sizeI, n / sizeI), slice.cellIds[n], null);
	}

	@Override
	public MeXScalardSetIj extractScalarSet(MiScalardSetI scalars) {
		MeXGeometryIj geometry = slice.grid.getGeometry();
		ScalarSet result = slice.grid.getOrCreateScalarSet(scalars, DataBinding.PER_NODE);
		result.resize(geometry.getSizeI(), geometry.getSizeJ());
		for (int n = 0; n < slice.cellIds.length; n++)
			result.setValue(n % geometry.getSizeI(), n / geometry.getSizeI(), probeNode(n) ? locator.getValue(scalars) : 0.0);
		return result;
	}

	@Override
	public MeXVec3dSetIj extractVec3Set(MiVec3dSetI vectors) {
		MeXGeometryIj geometry = slice.grid.getGeometry();
		Vec3Set result = slice.grid.getOrCreateVec3Set(vectors, DataBinding.PER_NODE);
		result.resize(geometry.getSizeI(), geometry.getSizeJ());
		for (int n = 0; n < slice.cellIds.length; n++)
			result.setValue(n % geometry.getSizeI(), n / geometry.getSizeI(), probeNode(n) ? locator.getValue(vectors) : new double[3]);
		return result;
	}
}
