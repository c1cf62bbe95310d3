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

import unnamed.IjCellIndexer;
import unnamed.IjkCellCorners;
import unnamed.MeshIndexDetail;

/**
 * Manager for extracting cells on an IJK hexahedron volume mesh.
 * @param <T> A volume mesh topology (MiHexahedronTopologyExplicitIjk) specialization.
 * @param <G> A volume mesh geometry I (MiGeometryI) specialization.
 *
 */
public class MxCellExtractorHexaIjkManager<T extends MiHexahedronTopologyExplicitIjk, G extends MiGeometryI> extends MxCellExtractorIjkManager {

	public MxCellExtractorHexaIjkManager(MiVolumeMeshHexahedronIjk<T, G> mesh) {
		volumeMesh = mesh;
		cellExtractor = MiCellExtractHexahedronIjk.getNewInstance(volumeMesh);
	}

	@Override
	public MeXScalardSetI extractRepresentationScalarSet(SoState state, SoNode node, int timeIndex, MeshIndexDetail dataDetail) throws Exception {
		MeXScalardSetI extractedScalarSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedScalarSet = super.extractRepresentationScalarSet(state, node, timeIndex, dataDetail);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			MiScalardSetI scalarSetI = MoMeshRepresentation.getScalarSet(state, node, timeIndex, dataDetail);
			if(scalarSetI != null) {
				extractedScalarSet = ((MiCellExtractHexahedronIjk)cellExtractor).extractScalarSet(scalarSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedScalarSet;
	}

	@Override
	public MeXVec3dSetI extractVec3Set(SoState state, int timeIndex) throws Exception {
		MeXVec3dSetI extractedVec3dSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedVec3dSet = super.extractVec3Set(state, timeIndex);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			MiVec3dSetI vec3dSetI = MoVec3SetElementI.get(state, timeIndex);
			if(vec3dSetI != null) {
				extractedVec3dSet = ((MiCellExtractHexahedronIjk)cellExtractor).extractVec3Set(vec3dSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedVec3dSet;
	}

	@Override
	public MeXScalardSetI extractScalarSet(SoState state, int timeIndex) throws Exception {
		MeXScalardSetI extractedScalarSet = null;
		MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
		if(dataBinding == MoDataBinding.DataBinding.PER_CELL) {
			extractedScalarSet = super.extractScalarSet(state, timeIndex);
		}
		else if(dataBinding == MoDataBinding.DataBinding.PER_NODE) {
			MiScalardSetI scalarSetI = MoScalarSetElementI.get(state, timeIndex);
			if(scalarSetI != null) {
				extractedScalarSet = ((MiCellExtractHexahedronIjk)cellExtractor).extractScalarSet(scalarSetI);
			}
		}
		else throw new Exception(MoMeshRepresentationDetail.formatMessage(""));
		return extractedScalarSet;
	}

	@Override
	public List<DisplayName> getNodeDisplayNames(SoState state, boolean showCellNames, float scale, boolean scaleByGeometry, double offset) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		MeXSurfaceMeshUnstructured extractedMesh = getExtractedMesh();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiHexahedronTopologyExplicitIjk topology = (MiHexahedronTopologyExplicitIjk)volumeMesh.getTopology();
			final MiGeometryI geometry = volumeMesh.getGeometry();
			IjCellIndexer cellIndexer = new IjCellIndexer(topology.getNumCellsI(), topology.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numExtractedHexa = extractedTopo.getNumCells();
			IjkCellCorners quadNodes = new IjkCellCorners();
			int[] elementPos = new int[3];
			long previousCell = -1;
			for(int i = 0; i < numExtractedHexa; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					cellIndexer.getIjk(extractedId, elementPos);
					quadNodes.set(topology, elementPos);
					double displayFactor = scale;
					if(scaleByGeometry)
						displayFactor *= quadNodes.computeSize(geometry);
					addDisplayNames(quadNodes, displayFactor, offset, quadsNameList);
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	private void addDisplayNames(IjkCellCorners quadNodes, double displayFactor, double offset, List<DisplayName> quadsNameList) {
		final MiGeometryI geometry = volumeMesh.getGeometry();
		double[] quadCenter = quadNodes.computeCenter(geometry); // compute center of hexa
		// position node names
		for(int i = 0; i < 8; i++) {
			long node = quadNodes.getNode(i);
			double[] coord = geometry.getCoord(node);
			double dx = coord[0] - quadCenter[0];
			double dy = coord[1] - quadCenter[1];
			double dz = coord[2] - quadCenter[2];
			double normalizer = offset + displayFactor / Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx *= normalizer;
			dy *= normalizer;
			dz *= normalizer;
			double[] nodeLabelPosition = { dx + quadCenter[0], dy + quadCenter[1], dz + quadCenter[2]};
			quadsNameList.add(new DisplayName(geometry.getNodeName(node), nodeLabelPosition));
		}
	}

	@Override
	public List<DisplayName> getCellDisplayNames(SoState state, boolean showCellNames) { // Build the list of labels (position, name) from extracted MeXCells cached data.
		MeXSurfaceMeshUnstructured extractedMesh = getExtractedMesh();
		List<DisplayName> quadsNameList = new ArrayList<DisplayName>();
		if (extractedMesh != null) {
			final MiHexahedronTopologyExplicitIjk topology = (MiHexahedronTopologyExplicitIjk)volumeMesh.getTopology();
			final MiGeometryI geometry = volumeMesh.getGeometry();
			IjCellIndexer cellIndexer = new IjCellIndexer(topology.getNumCellsI(), topology.getNumCellsJ());
			MeXTopologyI extractedTopo = (MeXTopologyI)extractedMesh.getTopology();
			long numberOfQuadsExtracted = extractedTopo.getNumCells();
			IjkCellCorners cellCorners = new IjkCellCorners();
			int[] elementPos = new int[3];
			long previousCell = -1;
			for(int i = 0; i < numberOfQuadsExtracted; ++i) {
				long extractedId = extractedTopo.getInputCellIdI(i);
				if(previousCell != extractedId) {
					cellIndexer.getIjk(extractedId, elementPos);
					cellCorners.set(topology, elementPos);
					quadsNameList.add(new DisplayName(topology.getCellName(elementPos[0], elementPos[1], elementPos[2]), cellCorners.computeCenter(geometry)));
					previousCell = extractedId;
				}
			}
		}
		return quadsNameList;
	}

	private MiVolumeMeshHexahedronIjk<T, G> volumeMesh;
}
