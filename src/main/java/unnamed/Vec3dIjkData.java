/*
 * Adapts an IJK vector data set so the generic valueAt returns that set's double[] for the given
 * indices directly; the constructor also puts a zero Vector3d2 into the inherited buffer.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

public class Vec3dIjkData
    extends IjkDataSetWrapper<double[], MiVec3dSetIjk> {

    @Override
    public double[] valueAt(int sectionIndex, int rowIndex, int colIndex) {
        return vectorAt(sectionIndex, rowIndex, colIndex);
    }

    public double[] vectorAt(int sectionIndex, int jrowIndex, int kcolIndex) {
        return dataSet.get(sectionIndex, jrowIndex, kcolIndex);
    }

    public Vec3dIjkData(MiVec3dSetIjk dataSet) {
        this.dataSet = dataSet;
        buffer = new Vector3d2(0, 0, 0);
    }

}
