/*
 * Keeps extracted scalar and vector data sets in two registries, looked up by name and binding. An
 * empty set is created the first time a pair is asked for. The I, IJ and IJK overloads all reduce
 * to the input's name, so differently shaped inputs with one name share a single output set.
 * toString lists every registered set under its index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;

public abstract class MeshDataStore<GeometryT extends MeXGeometryI>
		implements MeXMeshUnstructured<GeometryT> {
	/**
	 * Scalar outputs, indexed by scalarSet(i) and counted by scalarSetCount.
	 */
	public DataSetRegistry<DoubleScalarSet,Double> scalarSets=new DataSetRegistry<>();
	public DataSetRegistry<DoubleVec3Set,double[]> vectorSets=new DataSetRegistry<>();

	@Override
	public String toString() {
		int scalarCount = scalarSetCount();
		StringBuffer sb = new StringBuffer();
		// Header from decodeText, then the scalar count, each on its own line.
		sb.append(CellIndexMap.decodeText(""));
		sb.append('\n');
		sb.append(scalarCount);
		sb.append('\n');
		// Each entry is written as a decoded label, its index and newline, then the set's own text
		// with no separator added after it.
		for (int i=0;i < scalarCount;++i) {
			MiScalardSetI scalarSet = scalarSet(i);
			sb.append(CellIndexMap
					.decodeText(""));
			sb.append(i);
			sb.append('\n');
			sb.append(scalarSet.toString());
		}
		int vectorCount = vectorSetCount();
		sb.append(CellIndexMap
				.decodeText(""));
		sb.append('\n');
		sb.append(vectorCount);
		sb.append('\n');
		for (int i=0;i < vectorCount;++i) {
			MiVec3dSetI vectorSet = vectorSet(i);
			sb.append(CellIndexMap
					.decodeText(""));
			sb.append(i);
			sb.append('\n');
			sb.append(vectorSet.toString());
		}
		return sb.toString();
	}

	public DoubleScalarSet scalarSetFor(MiScalardSetIjk scalarSet,DataBinding binding) {
		return findOrCreateScalarSet(scalarSet.getName(),binding);
	}

	public DoubleVec3Set vectorSetFor(MiVec3dSetIj vectorSet,DataBinding binding) {
		return findOrCreateVectorSet(vectorSet.getName(),binding);
	}

	public DoubleScalarSet scalarSetFor(MiScalardSetIj scalarSet,DataBinding binding) {
		return findOrCreateScalarSet(scalarSet.getName(),binding);
	}

	public MiScalardSetI scalarSet(int index) {
		return scalarSets.getDataSetAt(index);
	}

	public MiVec3dSetI vectorSet(int index) {
		return vectorSets.getDataSetAt(index);
	}

	private DoubleVec3Set findOrCreateVectorSet(String name,DataBinding binding) {
		DoubleVec3Set result = vectorSets.findDataSet(name,binding);
		// A miss creates and registers the set, so repeated calls with the same name and binding
		// return the same object.
		if (result == null) {
			result = new DoubleVec3Set(name,binding);
			vectorSets.addDataSet(result);
		}
		return result;
	}

	public DoubleVec3Set vectorSetFor(MiVec3dSetIjk vectorSet,DataBinding binding) {
		return findOrCreateVectorSet(vectorSet.getName(),binding);
	}

	public void clearAll() {
		// Applies updateAll to the scalar registry first, then the vector registry.
		scalarSets.updateAll();
		vectorSets.updateAll();
		return;
	}

	private DoubleScalarSet findOrCreateScalarSet(String name,DataBinding binding) {
		DoubleScalarSet result = scalarSets.findDataSet(name,binding);
		// Same find-or-create rule as for vector sets, on the scalar registry.
		if (result == null) {
			result = new DoubleScalarSet(name,binding);
			scalarSets.addDataSet(result);
		}
		return result;
	}

	public int scalarSetCount() {
		return scalarSets.size();
	}

	public int vectorSetCount() {
		return vectorSets.size();
	}

	public DoubleVec3Set vectorSetFor(MiVec3dSetI vectorSet,DataBinding binding) {
		return findOrCreateVectorSet(vectorSet.getName(),binding);
	}

	public DoubleScalarSet scalarSetFor(MiScalardSetI scalarSet,DataBinding binding) {
		return findOrCreateScalarSet(scalarSet.getName(),binding);
	}
}
