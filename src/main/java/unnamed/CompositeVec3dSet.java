package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * Makes a set of arbitrarily derived vec3 data sets behave like one.
 */
public class CompositeVec3dSet<V extends MiVec3dSetI>
    extends CompositeDataSetBase<V>
    implements MiVec3dSetI
{

    /**
     * @param index a value in the total range
     * @return the value from the subset covering the index
     * @throws IndexOutOfBoundsException when the index exceeds the combined size of all subsets
     */
    @Override
    public double[] get(long index) {
        // Each segment holds the indexes from the previous endOffset up to its own endOffset, end
        // excluded. For ends 4 and 10, index 6 reads element 2 of the second segment.
        long minInclusive = 0L;
        for(CompositeSegment<V> seg: parts) {
            if (index < seg.endOffset)
                return ((MiVec3dSetI)seg.data).get(index - minInclusive);
            minInclusive = seg.endOffset;
        }
        // Thrown for index >= the last endOffset; negative indexes are not rejected and go to the
        // first segment.
        throw new IndexOutOfBoundsException();
    }
}
