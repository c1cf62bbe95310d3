/*
 * Presents a two-index vector set as a one-index set: each flat index is passed on as
 * modulo(index) first and divide(index) second, both taken from SizedDataSet2.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

public class PerCellVec3Set extends SizedDataSet2 implements MiVec3dSetI {
    private MiVec3dSetIj vectorSource;

    @Override
    public double[] get(long index) {
        return vectorSource.get(modulo(index), divide(index));
    }

    public PerCellVec3Set(MiVec3dSetIj source, long firstSize, long secondSize) {
        super(source, firstSize, secondSize);
        vectorSource = source;
    }
}
