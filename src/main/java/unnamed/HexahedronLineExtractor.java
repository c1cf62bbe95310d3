/*
 * Builds a line mesh from a hexahedral IJK volume by counting how many traversed cells share each
 * edge. buildLineMesh reruns the traversal only when the topology, filter or geometry stamps
 * differ from the recorded ones. During the traversal, processCellIndices fills indexMap cell by
 * cell, and finishCells then passes the edges counted once to the line mesh writer. traverseCells
 * refreshes the geometry field before the base traversal calls back into processCellIndices.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import java.util.Map;

public class HexahedronLineExtractor<T extends MiTopologyIjk, G extends MiGeometryHexahedronIjk> extends AbstractMeshExtractor2<T>
{
	private final CellDataExtractor lineMesh;
	private final MiVolumeMeshVertexHexahedronIjk<T, G> volumeMesh;
	private final CellIterator edgeCounter;
	private G geometry;
	private VectorPair cellKey;

	public HexahedronLineExtractor(MiVolumeMeshVertexHexahedronIjk<T, G> mesh)
	{
		super(mesh);
		dataWriter = lineMesh = new CellDataExtractor();
		volumeMesh = mesh;
		cellBuffer = CellTraversal.create(mesh);
		edgeCounter = new CellIterator();
		cellKey = new VectorPair();
	}

	@Override
	public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> buildLineMesh(MiCellFilterIjk filter)
	{
		MiTopologyIjk currentTopology = volumeMesh.getTopology();
		MiGeometryHexahedronIjk currentGeometry = volumeMesh.getGeometry();
		boolean topo = stampTracker.isTopologyOrFilterChanged(currentTopology, filter);
		boolean geom = stampTracker.isGeometryChanged(currentGeometry);

		if (topo || geom)
		{
			beginUpdate(geom, topo, false);

			traverseCells(filter);

			// Stamps are recorded before endUpdate, so a repeated call with unchanged inputs
			// returns the cached line mesh without traversing again.
			stampTracker.recordStamps(currentTopology, currentGeometry, filter);

			endUpdate(geom, topo, false);
		}

		return lineMesh;
	}

	@Override
	public StorageLayoutIJK storageLayout()
	{
		return volumeMesh.getGeometry().getStorageLayout();
	}

	@Override
	public void traverseCells(MiCellFilterIjk filter)
	{
		geometry = volumeMesh.getGeometry();
		CellIterator.setStorageLayout(geometry.getCellStorageLayout());
		super.traverseCells(filter);
	}

	@Override
	public void processCellIndices(int[] indices)
	{
		edgeCounter.loadCell(geometry, indices);

		// Linear cell index; for example, with numCellsI 4 and cellsPerPlane 12, cell (1, 2, 3)
		// gives 1 + 8 + 36 = 45.
		long cellArrayIndex = indices[0] + indices[1] * numCellsI + indices[2] * cellsPerPlane;

		cellKey.setPosition(cellArrayIndex);

		// walk the 12 edges of the hexahedron, counting how often each edge is met
		for (int i = 0; i < EDGE_COUNT; i++)
		{
			// Edges whose bit is set in edgeMask are skipped and never counted.
			if ((edgeMask & (1 << i)) != 0)
				continue;

			edgeCounter.getEdgeVertices(i, cellKey.getFirst(), cellKey.getSecond());

			Integer count = indexMap.get(cellKey);

			boolean found = count != null;

			if (found)
				indexMap.put(cellKey, ++count);
			else
			{
				// The key object now belongs to the map, so a fresh VectorPair is used for later
				// edges; mutating the stored one would change a key the map has already hashed.
				indexMap.put(cellKey, 1);

				cellKey = new VectorPair();

				cellKey.setPosition(cellArrayIndex);
			}
		}
	}

	@Override
	public void finishCells()
	{
		// keep only the edges that were met exactly once
		for (Map.Entry<Position, Integer> entry : indexMap.entrySet())
		{
			if (entry.getValue() == 1)
			{
				VectorPair pair = (VectorPair) entry.getKey();

				lineMesh.setBoundsPair(pair.getFirst(), pair.getSecond(), pair.getPosition());
			}
		}
	}
}
