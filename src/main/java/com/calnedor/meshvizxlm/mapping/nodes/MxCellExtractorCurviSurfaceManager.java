/*
 * Builds text labels for cells extracted from a curvilinear IJ surface mesh. The constructor
 * creates an IJ cell extractor for the mesh and stores it in the inherited ijExtractor. Both label
 * methods walk the unstructured surface returned by getMeshExtract and map each extracted quad's
 * input cell id back to (i, j) with GridIndexMapper, skipping consecutive repeats. They then
 * derive the cell's four corner nodes and its center with HexCellGeometryUtils. getDisplayNames
 * gives one cell-name label per cell at its center, while getDisplayNamesFiltered gives four
 * node-name labels placed relative to that center.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractIj;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIj;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridIndexMapper;
import unnamed.HexCellGeometryUtils;

/**
 * Manager for extracting cells on curvilinear surface.
 * @param <Topology> A surface mesh topology IJ (MiTopologyIj) specialization.
 * @param <Geometry> A surface mesh geometry IJ (MiGeometryIj) specialization.
 *
 */
public class MxCellExtractorCurviSurfaceManager<Topology extends MiTopologyIj, Geometry extends MiGeometryIj> extends MxCellExtractorIjManager {

	/**
	 * The extractor is built once from the mesh passed in, which must not change identity
	 * afterwards because surfaceMesh is kept alongside it.
	 */
	public MxCellExtractorCurviSurfaceManager(MiSurfaceMeshCurvilinear<Topology, Geometry> mesh) {
		surfaceMesh = mesh;
		ijExtractor = MiCellExtractIj.getNewInstance(surfaceMesh);
	}

	@Override
	public List<DisplayName> getDisplayNamesFiltered(SoState state, boolean showCellNames, float scale, boolean scaleByGeometry, double offset) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		// When nothing has been extracted, getMeshExtract gives null and an empty list is
		// returned.
		MeXSurfaceMeshUnstructured extractedMesh = getMeshExtract();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiTopologyIj topology = surfaceMesh.getTopology();
			final MiGeometryIj geometry = surfaceMesh.getGeometry();
			// Extracted input ids are flat cell indices over a grid of numCellsI by numCellsJ
			// cells, and the counts are narrowed to int here.
			GridIndexMapper cellIndexer = new GridIndexMapper((int) topology.getNumCellsI(), (int) topology.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numExtractedQuads = extractedTopo.getNumCells();
			// A value of -1 never equals a valid id, so the first quad is always labelled. Only
			// consecutive duplicates are skipped, which means one input cell split into adjacent
			// extracted quads gets labelled once.
			long previousCell = -1;
			for(int i = 0; i < numExtractedQuads; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					int[] cellIj = cellIndexer.toIndices(extractedId, null);
					long cellI = cellIj[0];
					long cellJ = cellIj[1];
					// The label distance starts at scale and, when scaleByGeometry is set, is
					// multiplied by the cell's size so labels keep proportion with large or small
					// cells.
					double displayFactor = scale;
					if(scaleByGeometry)
						displayFactor *= HexCellGeometryUtils.hexCellSize(cellI, cellJ, geometry);
					addDisplayNames(cellI, cellJ, displayFactor, offset, quadsNameList);
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	/**
	 * Fills four (i, j) node pairs for the cell, gathers their 12 coordinates, and averages them
	 * into the center. Each node label is then appended in corner order.
	 */
	private void addDisplayNames(long cellI, long cellJ, double displayFactor, double offset, List<DisplayName> quadsNameList) {
		final MiGeometryIj geometry = surfaceMesh.getGeometry();
		long[] quadNodes = new long[4 * 2];
		HexCellGeometryUtils.hexCornerIds(cellI, cellJ, quadNodes);
		double[] quadCoords = new double[4 * 3];
		HexCellGeometryUtils.gatherCoords(quadNodes, geometry, quadCoords);
		double[]quadCenter = new double[3];
		HexCellGeometryUtils.centroid(quadCoords, quadCenter); // compute center of quadrangle
		// position node names; quadNodes holds (i, j) pairs
		for(int i = 0; i < 8; i++) {
			long nodeI = quadNodes[i++];
			long nodeJ = quadNodes[i];
			double[] node = geometry.getCoord(nodeI, nodeJ);
			double dx = node[0] - quadCenter[0];
			double dy = node[1] - quadCenter[1];
			double dz = node[2] - quadCenter[2];
			// The label is placed at center plus d times normalizer, which puts it at offset times
			// |d| plus displayFactor from the center. Example: a node 2 units away with offset 1.0
			// and displayFactor 0.5 gives a normalizer of 1.25, so the label sits 2.5 units out,
			// 0.5 beyond the node.
			double normalizer = offset + displayFactor / Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx *= normalizer;
			dy *= normalizer;
			dz *= normalizer;
			double[] nodeLabelPosition = { dx + quadCenter[0], dy + quadCenter[1], dz + quadCenter[2]};
			quadsNameList.add(new DisplayName(geometry.getNodeName(nodeI, nodeJ), nodeLabelPosition));
		}
	}

	/**
	 * Unlike the filtered variant, this ignores scale and offset and emits one label per distinct
	 * consecutive cell, named by the topology and placed at the quad's centroid.
	 */
	@Override
	public List<DisplayName> getDisplayNames(SoState state, boolean showCellNames) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		MeXSurfaceMeshUnstructured extractedMesh = getMeshExtract();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiTopologyIj topologyIj = surfaceMesh.getTopology();
			final MiGeometryIj geometryIj = surfaceMesh.getGeometry();
			GridIndexMapper cellIndexer = new GridIndexMapper((int) topologyIj.getNumCellsI(), (int) topologyIj.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numberOfQuadsExtracted = extractedTopo.getNumCells();
			// buffers reused for every extracted quadrangle
			long[] quadNodes = new long[4 * 2];
			double[] quadCoords = new double[4 * 3];
			long previousCell = -1;
			for(int i = 0; i < numberOfQuadsExtracted; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					int[] cellIj = cellIndexer.toIndices(extractedId, null);
					long cellI = cellIj[0];
					long cellJ = cellIj[1];
					HexCellGeometryUtils.hexCornerIds(cellI, cellJ, quadNodes);
					HexCellGeometryUtils.gatherCoords(quadNodes, geometryIj, quadCoords);
					// Each label gets its own center array, while the corner buffers above are
					// overwritten for the next cell.
					double[]quadCenter = new double[3];
					HexCellGeometryUtils.centroid(quadCoords, quadCenter); // compute center of quadrangle
					quadsNameList.add(new DisplayName(topologyIj.getCellName(cellI, cellJ), quadCenter));
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	private MiSurfaceMeshCurvilinear<Topology, Geometry> surfaceMesh;
}
