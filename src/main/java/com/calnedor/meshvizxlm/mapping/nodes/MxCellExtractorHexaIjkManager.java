/*
 * Adapts the IJK cell extraction manager to hexahedron IJK volume meshes whose topology lists each
 * cell's node indices. The scalar and vector getters branch on the data binding in the state.
 * PER_CELL data goes to the superclass; PER_NODE data is fetched as an I-indexed set and run
 * through the hexahedron extractor; any other binding throws. The label methods mirror the
 * curvilinear surface manager, but read each cell's eight node indices from the topology into a
 * HexahedronCell and use single-index geometry lookups.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.cell.MiCellExtractHexahedronIjk;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiHexahedronTopologyExplicitIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.ArrayList;
import java.util.List;

import unnamed.GridIndexMapper;
import unnamed.HexahedronCell;
import unnamed.MeshIndexDetail;

/**
 * Manager for extracting cells on an IJK hexahedron volume mesh.
 * @param <T> A volume mesh topology (MiHexahedronTopologyExplicitIjk) specialization.
 * @param <G> A volume mesh geometry I (MiGeometryI) specialization.
 *
 */
public class MxCellExtractorHexaIjkManager<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends MxCellExtractorIjkManager {

	/**
	 * The extractor stored in the inherited ijkExtractor is a MiCellExtractHexahedronIjk; the
	 * PER_NODE branches below cast it back to that type.
	 */
	public MxCellExtractorHexaIjkManager(MiVolumeMeshHexahedronIjk<T, G> mesh) {
		volumeMesh = mesh;
		ijkExtractor = MiCellExtractHexahedronIjk.getNewInstance(volumeMesh);
	}

	@Override
	public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int timeIndex, MeshIndexDetail dataDetail) throws Exception {
		MeXScalardSetI extractedScalarSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedScalarSet = super.getScalarSetFromNode(state, node, timeIndex, dataDetail);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			MiScalardSetI scalarSetI = MoMeshRepresentation.getScalarSetI(state, node, timeIndex, dataDetail);
			// A missing node set yields null rather than an exception; the exception is reserved
			// for bindings that are neither PER_CELL nor PER_NODE.
			if(scalarSetI != null) {
				extractedScalarSet = ((MiCellExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedScalarSet;
	}

	@Override
	public MeXVec3dSetI getVec3Set(SoState state, int timeIndex) throws Exception {
		MeXVec3dSetI extractedVec3dSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedVec3dSet = super.getVec3Set(state, timeIndex);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			// Node-bound vectors are read directly from the I-indexed vector element in the state
			// and extracted to match the extracted surface.
			MiVec3dSetI vec3dSetI = MoVec3SetElementI.get(state, timeIndex);
			if(vec3dSetI != null) {
				extractedVec3dSet = ((MiCellExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3dSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedVec3dSet;
	}

	@Override
	public MeXScalardSetI getScalarSet(SoState state, int timeIndex) throws Exception {
		MeXScalardSetI extractedScalarSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedScalarSet = super.getScalarSet(state, timeIndex);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			// Same as the node path of getScalarSetFromNode, except the set comes from the state
			// element rather than from a given node.
			MiScalardSetI scalarSetI = MoScalarSetElementI.get(state, timeIndex);
			if(scalarSetI != null) {
				extractedScalarSet = ((MiCellExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedScalarSet;
	}

	@Override
	public List<DisplayName> getDisplayNamesFiltered(SoState state, boolean showCellNames, float scale, boolean scaleByGeometry, double offset) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		MeXSurfaceMeshUnstructured extractedMesh = getMeshExtract();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiHexahedronTopologyExplicitIjk topology = (MiHexahedronTopologyExplicitIjk)volumeMesh.getTopology();
			final MiGeometryI geometry = volumeMesh.getGeometry();
			GridIndexMapper cellIndexer = new GridIndexMapper(topology.getNumCellsI(), topology.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numExtractedHexa = extractedTopo.getNumCells();
			// The HexahedronCell and position array are reused for every cell; nodeIds is
			// overwritten before each use.
			HexahedronCell quadNodes = new HexahedronCell();
			int[] elementPos = new int[3];
			// A value of -1 matches no valid id, and only consecutive repeats of the same input
			// cell are skipped.
			long previousCell = -1;
			for(int i = 0; i < numExtractedHexa; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					cellIndexer.toIndices(extractedId, elementPos);
					topology.getCellNodeIndices(elementPos[0], elementPos[1], elementPos[2], quadNodes.nodeIds);
					double displayFactor = scale;
					if(scaleByGeometry)
						displayFactor *= quadNodes.getRelativeSize(geometry);
					addDisplayNames(quadNodes, displayFactor, offset, quadsNameList);
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	/**
	 * Labels all eight nodes of one hexahedron, each pushed outward from the cell center along the
	 * center-to-node direction.
	 */
	private void addDisplayNames(HexahedronCell quadNodes, double displayFactor, double offset, List<DisplayName> quadsNameList) {
		final MiGeometryI geometry = volumeMesh.getGeometry();
		double[] quadCenter = quadNodes.getCenter(geometry); // compute center of hexa
		// position node names
		for(int i = 0; i < 8; i++) {
			long node = quadNodes.getNodeIndex(i);
			double[] coord = geometry.getCoord(node);
			double dx = coord[0] - quadCenter[0];
			double dy = coord[1] - quadCenter[1];
			double dz = coord[2] - quadCenter[2];
			// Same placement rule as the surface manager: the label lands offset times |d| plus
			// displayFactor from the center. Example: a node 4 units away with offset 0 and
			// displayFactor 1 gives a normalizer of 0.25, so the label sits 1 unit from the
			// center, inside the cell.
			double normalizer = offset + displayFactor / Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx *= normalizer;
			dy *= normalizer;
			dz *= normalizer;
			double[] nodeLabelPosition = { dx + quadCenter[0], dy + quadCenter[1], dz + quadCenter[2]};
			quadsNameList.add(new DisplayName(geometry.getNodeName(node), nodeLabelPosition));
		}
	}

	@Override
	public List<DisplayName> getDisplayNames(SoState state, boolean showCellNames) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		MeXSurfaceMeshUnstructured extractedMesh = getMeshExtract();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiHexahedronTopologyExplicitIjk topology = (MiHexahedronTopologyExplicitIjk)volumeMesh.getTopology();
			final MiGeometryI geometry = volumeMesh.getGeometry();
			GridIndexMapper cellIndexer = new GridIndexMapper(topology.getNumCellsI(), topology.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numberOfQuadsExtracted = extractedTopo.getNumCells();
			HexahedronCell cellCorners = new HexahedronCell();
			int[] elementPos = new int[3];
			long previousCell = -1;
			for(int i = 0; i < numberOfQuadsExtracted; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					cellIndexer.toIndices(extractedId, elementPos);
					topology.getCellNodeIndices(elementPos[0], elementPos[1], elementPos[2], cellCorners.nodeIds);
					quadsNameList.add(new DisplayName(topology.getCellName(elementPos[0], elementPos[1], elementPos[2]), cellCorners.getCenter(geometry)));
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	/**
	 * The mesh the extractor was built from; both label methods read its topology and geometry on
	 * every call.
	 */
	private MiVolumeMeshHexahedronIjk<T, G> volumeMesh;
}
