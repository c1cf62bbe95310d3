/*
 * Supplies the mesh-specific parts of streamline integration for a vertex hexahedron Ijk mesh. The
 * storage layout and the geometry come from the mesh, the velocity from the cell cursor's vector
 * lookup, and the step size from the longest edge of the current cell scaled by stepLengthFactor.
 * The cursor is a VolumeCellCache over the same mesh, so velocity and step size both refer to the
 * cell it last loaded.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

/**
 * Streamlines through a vertex hexahedron Ijk mesh and its per-cell vectors, the counterpart of
 * IjkDataExtractor.
 */
public class StreamlineCore<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends IjkMeshExtractor2<T> {
	private MiVolumeMeshVertexHexahedronIjk<T, G> vertexMesh;
	private CellIterator cell = new CellIterator();

	public StreamlineCore(MiVolumeMeshVertexHexahedronIjk<T, G> mesh) {
		super(mesh);
		vertexMesh = mesh;
		cellCursor = new VolumeCellCache<>(mesh);
		// Eight values, one per hexahedron node, for the cursor's interpolation.
		cellCursor.values = new double[8];
	}

	@Override
	public StorageLayoutIJK getStorageLayout() {
		return vertexMesh.getGeometry().getStorageLayout();
	}

	@Override
	public MiGeometry getMeshGeometry() {
		return vertexMesh.getGeometry();
	}

	@Override
	public double[] interpolateVelocity(MiDataSet vectorSet, double[] result) {
		// Reads the vector at the cursor's current cell and position, and the result argument is
		// not used here.
		return cellCursor.getVectorValue((MiVec3dSetIjk) vectorSet);
	}

	@Override
	public double currentStepSize() {
		// Reloads the cursor's current cell so that the edge lengths belong to it. With a factor
		// of 0.3 and a longest edge of 2.0, the step is 0.6.
		cell.loadCell(vertexMesh.getGeometry(), cellCursor.getCellIndex());
		return stepLengthFactor * cell.maxEdgeLength();
	}
}
