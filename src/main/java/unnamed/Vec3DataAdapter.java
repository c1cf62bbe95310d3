/*
 * Adapts a two-index vector set to DelegatingDataSet; computeValue reads each vector directly from
 * the set, and valueBuffer starts as a zero vector.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

public class Vec3DataAdapter extends DelegatingDataSet<double[], MiVec3dSetIj> {
    public Vec3DataAdapter(MiVec3dSetIj set) {
        dataSet = set;
        valueBuffer = new Vector3d2(0.0, 0.0, 0.0);
    }

    @Override
    public double[] computeValue(long row, long col) {
        return getVector(row, col);
    }

    public double[] getVector(long row, long col) {
        return dataSet.get(row, col);
    }
}
