/*
 * Value type for an (i, j, k) cell index, usable as a hash or sorted-collection key. Equality,
 * hashing and ordering all read the three public fields. Ordering is lexicographic, with i most
 * significant, then j, then k.
 */
package unnamed;

public class IjkIndex implements Comparable<IjkIndex>{

    @Override
    public boolean equals( Object another )
    {
        if (another == this)
            return true;

        // Any object that is not an IjkIndex fails the cast and compares unequal.
        try
        {
            IjkIndex ijkIndex = (IjkIndex)another;
            return iIndex == ijkIndex.iIndex &&
                    jIndex == ijkIndex.jIndex &&
                    kIndex == ijkIndex.kIndex;
        }
        catch(ClassCastException exception)
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // Example: (1,2,3) gives (1*31+2)*31+3 = 1026.
        return (iIndex * 31 + jIndex) * 31 + kIndex;
    }

    @Override
    public int compareTo( IjkIndex o )
    {
        // Example: (1,5,0) sorts before (2,0,0) because i decides first. Only ties on i and j fall
        // through to k.
        if (iIndex < o.iIndex)
            return -1;
        else if (iIndex > o.iIndex)
            return 1;
        else
        {
            if (jIndex < o.jIndex)
                return -1;
            else if (jIndex > o.jIndex)
                return 1;
            else
            {
                if (kIndex < o.kIndex)
                    return -1;
                else if (kIndex > o.kIndex)
                    return 1;
                else
                    return 0;
            }
        }
    }

    public IjkIndex(int i, int j, int k)
    {
        iIndex = i;
        jIndex = j;
        kIndex = k;
    }

    @Override
    public String toString()
    {
        return MeshCellBuilder.decode("") + iIndex + DataSetRegistry.decodeText("") + jIndex + MeshCellBuilder.decode("") + kIndex + DataSetRegistry.decodeText("");
    }

    /**
     * The fields are public and mutable, so changing one while the object sits in a hash or sorted
     * collection breaks lookups.
     */
    public int iIndex;
    public int jIndex;
    public int kIndex;
}

//EOF
