package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * Vector data set that reads indices below a starting index from a source data set,
 * and stores the vectors at indices greater than or equal to the starting index itself.
 */
public class OffsetVec3Data extends DoubleVec3Set
{
    private MiVec3dSetI     source;         // The source data set, which we use for small indices.
    private long            startIndex;    // The first index stored in offsetValues.
    private double[] offsetValues;      // The values at large indices.

    public OffsetVec3Data (MiVec3dSetI sourceValue,long start,long entries)
    {
        super ();

        offsetValues = new double[(int) entries * 3];
        source  = sourceValue;
        startIndex = start;
    }

    /**
     * Replaces the source data set and the starting index.
     */
    public void
    setSource (DoubleVec3Set sourceValue,long start)
    {
        source  = sourceValue;
        startIndex = start;
    }

    @Override
    public long
    getTimeStamp ()
    {
        return source.getTimeStamp ();
    }

    @Override
    public double[]
    get (long index)
    {
        if (index < startIndex) {
            return source.get (index);
        }
        // Read from the second set of data, not the source.
        int ix = (int) (index - startIndex) * 3;
        double[] vec = {offsetValues[ix],offsetValues[ix+1],offsetValues[ix+2]};
        return vec;
    }

    @Override
    public void
    set (long index,double[] vec)
    {
        if (index < startIndex) {
            ((DoubleVec3Set) source).set (index,vec);
            return;
        }
        // Write on the second set of data, not on the source.
        int ix = (int) (index - startIndex) * 3;
        offsetValues[ix]   = vec[0];
        offsetValues[ix+1] = vec[1];
        offsetValues[ix+2] = vec[2];
    }

    @Override
    public void
    setWeighted (long index,double[] vec,double factor)
    {
        if (index < startIndex) {
            ((DoubleVec3Set) source).setWeighted (index,vec,factor);
            return;
        }
        // Modify the second set of data, not the source.
        int ix = (int) (index - startIndex) * 3;
        offsetValues[ix]   += vec[0] * factor;
        offsetValues[ix+1] += vec[1] * factor;
        offsetValues[ix+2] += vec[2] * factor;
    }

    @Override
    public long
    getSize ()
    {
        if (source == null)     return 0;
        return super.getSize () + offsetValues.length/3;
    }
}
