/*
 * IJ mesh that is its own topology and also keeps registries of scalar and vector data sets. Each
 * set is found or created by name and binding. The sets are listed by index for callers and in
 * toString. When cells are reset, every registered set is told to update.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.meshextracted.MeXMeshIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

public abstract class MeshWithDataSets extends AbstractTopology implements MeXMeshIj<MeXTopologyIj>, MeXTopologyIj {
	public DataSetRegistry<Vec3Set, double[]> vec3Sets;
	/**
	 * Set indices handed to getScalarSet and getVec3Set are positions in these registries, and the
	 * counts come from their sizes.
	 */
	public DataSetRegistry<ScalarSet, Double> scalarSets= new DataSetRegistry<ScalarSet, Double>();
	
	public MeshWithDataSets() {
		vec3Sets= new DataSetRegistry<Vec3Set, double[]>();
	}
	
	public int getVec3SetCount() {
		return vec3Sets.size();
	}
	
	public MiVec3dSetIj getVec3Set(int id) {
		return vec3Sets.getDataSetAt(id);
	}

	public int getScalarSetCount() {
		return scalarSets.size();
	}

	public MiScalardSetIj getScalarSet(int id) {
		return scalarSets.getDataSetAt(id);
	}
	
	@Override
	public String toString() {
		StringBuffer buffer= new StringBuffer();
		buffer.append(super.toString());

		int scalarSetCount = getScalarSetCount();
		// Each block starts with a header from StorageFactory.unscramble and the set count. Each
		// set that follows carries a label from CellRangeUtil.decodeText, its index and its own
		// text.
		buffer.append(StorageFactory.unscramble(""));
		buffer.append('\n');
		buffer.append(scalarSetCount);
		buffer.append('\n');
		for (int i = 0; i < scalarSetCount; i++) {
			MiScalardSetIj set = getScalarSet(i);
			buffer.append(CellRangeUtil.decodeText(""));
			buffer.append(i);
			buffer.append('\n');
			buffer.append(set.toString());
		}

		int vec3SetCount = getVec3SetCount();
		buffer.append(StorageFactory.unscramble(""));
		buffer.append('\n');
		buffer.append(vec3SetCount);
		buffer.append('\n');
		for (int i = 0; i < vec3SetCount; i++) {
			MiVec3dSetIj set = getVec3Set(i);
			buffer.append(CellRangeUtil.decodeText(""));
			buffer.append(i);
			buffer.append('\n');
			buffer.append(set.toString());
		}
		
		return buffer.toString();
	}
	
	/**
	 * A scalar set counts as the same set when both name and binding match. Asking twice for the
	 * same pair returns the registered instance, while the same name with another binding makes a
	 * second set.
	 */
	public ScalarSet getOrCreateScalarSet(MiScalardSetI scalars, DataBinding binding) {
		ScalarSet dataSet= scalarSets.findDataSet(scalars.getName(), binding);
		if(dataSet == null) {
			dataSet= new ScalarSet(scalars.getName(), binding);
			scalarSets.addDataSet(dataSet);
		}
		return dataSet;
	}
	
	public Vec3Set getOrCreateVec3Set(MiVec3dSetI vec3Data, DataBinding binding) {
		Vec3Set dataSet= vec3Sets.findDataSet(vec3Data.getName(), binding);
		if(dataSet == null) {
			dataSet= new Vec3Set(vec3Data.getName(), binding);
			vec3Sets.addDataSet(dataSet);
		}
		return dataSet;
	}
	
	/**
	 * Returns this object, so topology and mesh calls act on the same state.
	 */
	public MeXTopologyIj getTopology() {
		return this;
	}
	
	/**
	 * Resetting cells rebuilds no topology here; it only asks every scalar set, then every vector
	 * set, to update.
	 */
	public void resetCells() {
		scalarSets.updateAll();
		vec3Sets.updateAll();
	}
}
