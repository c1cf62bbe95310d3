/*
 * Declares, as abstract methods only, an Ijk extractor that pulls out the cells carrying vectors
 * and returns their scalar and vector data re-indexed by a single index. The callback and
 * cell-range setters sit beside the extraction methods, and the class adds no state or behaviour
 * of its own.
 */
package unnamed;

import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.MiExtractorIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

/**
 * Extraction of the cells of an Ijk mesh that carry vectors, with their data as single-index sets.
 */
public abstract class IjkMeshExtractor implements MiExtractorIjk {
	public abstract void setExtractorCallback(MiExtractorCallback callback);

	public abstract void addCellRange(int minI, int minJ, int minK, int maxI, int maxJ, int maxK);

	public abstract void clearCellRanges();

	/**
	 * Returns a GeometryStamp rather than a mesh, while the two data methods below take Ijk sets
	 * and hand back single-index sets.
	 */
	public abstract GeometryStamp extractVec3Cells(MiVec3dSetIjk vectors, MiCellFilterIjk filter);

	public abstract MiScalardSetI extractScalarData(MiScalardSetIjk scalars);

	public abstract MiVec3dSetI extractVec3Data(MiVec3dSetIjk vectors);
}
