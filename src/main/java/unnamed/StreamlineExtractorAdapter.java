/*
 * Implements the unstructured streamline extraction interface by forwarding every setter and
 * extraction call to the public extractor field, so all integration settings and results live in
 * that one AbstractMeshExtractor. The class declares no constructor and never assigns extractor,
 * so a caller must set the field before the first call; otherwise each method throws a
 * NullPointerException.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.streamline.IntegrationDirection;
import com.calnedor.meshvizxlm.extractors.streamline.MiStreamlineExtractUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCell;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyI;

import java.util.List;

public class StreamlineExtractorAdapter<Cell extends MiCell, Topology extends MiTopologyExplicitI<Cell>, Geometry extends MiGeometryI>
extends MiStreamlineExtractUnstructured {

	/**
	 * Holds all state for this adapter; if it is replaced, later getExtract calls read the new
	 * extractor's lines, not the lines from earlier extractStreamlines calls.
	 */
	public AbstractMeshExtractor<Cell, Topology, Geometry> extractor;

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		extractor.setExtractorCallback(callback);
	}

	@Override
	public void setMinSpeed(double minSpeed) {
		extractor.setMinSpeed(minSpeed);
	}

	@Override
	public void setMaxLength(double maxLength) {
		extractor.setMaxLength(maxLength);
	}

	@Override
	public void setIntegrationStepLengthFactor(double factor) {
		extractor.setIntegrationStepLengthFactor(factor);
	}

	@Override
	public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> extractStreamlines(
			MiVec3dSetI input, MiCellFilterI cellFilter, double[]... startPoints) {

		// Maps onto updateVectorData with the same arguments; the start points pass through as the
		// varargs array, and a null filter is passed along unchanged.
		return extractor.updateVectorData(input, cellFilter, startPoints);
	}

	@Override
	public void setIntegrationMaxStepNumber(int numSteps) {
		extractor.setIntegrationMaxStepNumber(numSteps);
	}

	@Override
	public List<MeXVec3dSetI> extractVec3Set(MiVec3dSetI input) {
		// The vector and scalar requests go to vectorSetsFor and scalarSetsFor, which return
		// whatever lists the extractor builds for that input.
		return extractor.vectorSetsFor(input);
	}

	@Override
	public List<MeXLineMeshCurvilinear<MeXTopologyI, MeXGeometryI>> getExtract() {
		return extractor.getLines();
	}

	@Override
	public List<MeXScalardSetI> extractScalarSet(MiScalardSetI input) {
		return extractor.scalarSetsFor(input);
	}

	@Override
	public void setIntegrationDirection(IntegrationDirection integrationDirection) {
		extractor.setIntegrationDirection(integrationDirection);
	}

	@Override
	public void setMaxLifeTime(double maxLifeTime) {
		extractor.setMaxLifeTime(maxLifeTime);
	}

}
