/*
 * Presents several scalar sets as one, each part owning indices up to its end offset. get walks
 * the parts in order and subtracts the previous part's end offset to get the local index.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

//class that concatenates multiple input datasets into a single scalar set
public class CompositeScalarSet<S extends MiScalardSetI> extends CompositeDataSetBase<S> implements MiScalardSetI
{
    @Override
    public double get(long index)
    {
        // Example: end offsets 5 and 12, index 7 falls in the second part at local index 2; index
        // 12 or more throws.
        int partCount = parts.size();
        long lastIndex  = 0;
        for(int i = 0; i < partCount; ++i)
        {
            CompositeSegment<S> piece = parts.get(i);
            if(index < piece.endOffset)
                return ((MiScalardSetI) piece.data).get(index-lastIndex);
            lastIndex = piece.endOffset;
        }

        throw  new IndexOutOfBoundsException();
    }
}
