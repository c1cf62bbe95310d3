package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

import java.util.Arrays;

/**
 * Contains a voxel flag grid.
 *
 *
 */
public class VoxelFlagGrid{


    /** Flags of voxels. */
    public byte[][][] flags = null;

    /** Number of nodes in i direction. */
    public int sizeI;

    /** Number of nodes in j direction. */
    public int sizeJ;

    /** Number of nodes in k direction. */
    public int sizeK;

    /** Storage layout. */
    private StorageLayoutIJK layout;

    /** Order of the axis related to the storage layout. */
    private int[] axisOrder;

    /** Time stamp of the voxel grid. */
    public long timeStamp;

    /** Flag bit for marking voxels. */
    public static final byte MARKED_BIT = 0x40;

    /** High bit for flag storage. */
    public static final byte HIGH_BIT = (byte)0x80;

    /** All bits. */
    public static final byte ALL_BITS = (byte)0x7F;

    /** Gets time stamp */
    public long getTimeStamp()
    {
        return timeStamp;
    }

    /**
     * Creates and initialize a voxel flag grid.
     */
    public VoxelFlagGrid ()
    {
        timeStamp = MxTimeStamp.getTimeStamp();
        sizeI = 0;
        sizeJ = 0;
        sizeK = 0;
        layout = StorageLayoutIJK.UNKNOWN;
        axisOrder = AxisOrder.of(layout);

    }

    static public boolean testBit (byte flagByte, byte bitIndex)
    {
        return ((flagByte & (1 << bitIndex)) != 0) ;
    }

    /**
     * Sets the high bit of a voxel.
     * @param indexes I, J and K indices of the voxel.
     */
    public void setBits (int[] indexes)
    {
        flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]] |= HIGH_BIT;
    }

    /**
     * @return if all the bits of a voxel are set.
     */
    public boolean isAllBitsSetAt(int[] indexes)
    {
        return isAllBitsSet(flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]]);
    }

    /**
     * @return if all the bits are set for this flag.
     */
    public static boolean isAllBitsSet(byte flag)
    {
        return (flag == -1) ;
    }

    /**
     * Marks a voxel.
     * @param indexes I, J and K indices of the voxel.
     */
    public void mark (int[] indexes)
    {
        flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]] |= MARKED_BIT;
    }


    /**
     * @return if voxel is marked.
     * @param indexes I, J and K indices of the voxel.
     */
    public boolean isMarkedAt(int[] indexes)
    {
        return isMarked(flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]]);
    }

    /**
     * @return if the voxel \p flag is marked.
     */
    public static boolean isMarked(byte flag)
    {
        return  (flag &  MARKED_BIT) != 0;
    }

    /**
     * Returns flags of the voxel.
     * @param indexes I, J and K indices of the voxel.
     */
    public byte getFlags(int[] indexes)
    {
        return flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]];
    }

    /**
     * @return the number of voxels in the grid.
     */
    public int volume()
    {
        return sizeI * sizeJ * sizeK;
    }

    /** Gets the number of voxels in i. */
    public int getSizeI()
    {
        return sizeI;
    }

    /** Gets the number of voxels in j. */
    public int getSizeJ()
    {
        return sizeJ;
    }

    /** Gets the number of voxels in k. */
    public int getSizeK()
    {
        return sizeK;
    }

    /**
     * Reallocates the table of flags ( \p i, \p j, \p k) with the flags set to ALL_BITS.
     * @param i       Number of voxels in i.
     * @param j       Number of voxels in j.
     * @param k       Number of voxels in k.
     * @param layout  Storage layout.
     */
    public void reallocate (int i, int j, int k, StorageLayoutIJK layout)
    {
        reallocate (i, j, k, ALL_BITS, layout);
    }


    /**
     * Reallocates the table of flags ( \p i, \p j, \p k) and gives a default value to the flag voxel grid.
     * @param i       Number of voxels in i.
     * @param j       Number of voxels in j.
     * @param k       Number of voxels in k.
     * @param cleared  Default value of the flags.
     * @param layout  Storage layout.
     */
    public void reallocate (int i, int j, int k, byte cleared, StorageLayoutIJK layout)
    {
        int prevSizeI = sizeI;
        int prevSizeJ = sizeJ;
        int prevSizeK = sizeK;
        StorageLayoutIJK prevLayout = this.layout;

        if (i != prevSizeI || j != prevSizeJ || k != prevSizeK || layout != prevLayout)
        {
            sizeI = i;
            sizeJ = j;
            sizeK = k;
            this.layout = layout;
            axisOrder = AxisOrder.of(this.layout);
            switch(layout)
            {
                case IJK:
                    flags = new byte [i][j][k];
                    break;
                case IKJ:
                    flags = new byte [i][k][j];
                    break;
                case JKI:
                    flags = new byte [j][k][i];
                    break;
                case JIK:
                    flags = new byte [j][i][k];
                    break;
                case KIJ:
                    flags = new byte [k][i][j];
                    break;
                default:
                    flags = new byte [k][j][i];
                    break;
            }

        }
        fill (cleared);
    }

    /** Resets all flags of the grid with the given value.
     * @param flag the new value for all flags.
     * */
    private void fill(byte flag)
    {
        if (flags == null)
            return;
        for (int ixI = 0; ixI < flags.length; ixI++)
        {
            for (int ixJ = 0; ixJ < flags[ixI].length; ixJ++)
            {
                Arrays.fill (flags[ixI][ixJ], flag);
            }
        }
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    /**
     * Unmarks a voxel.
     * @param indexes I, J and K indices of the voxel.
     */
    public void unmark (int[] indexes)
    {
        flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]] &= (byte)(~MARKED_BIT);
    }


    /**
     * @return if a given voxel has high bits set.
     * @param indexes I, J and K indices of the voxel.
     */
    public boolean hasHighBits (int[] indexes)
    {
        return (flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]] & (byte)(~ALL_BITS))  != 0;
    }


    /**
     * Indicates if a bit is set at a position.
     */
    public boolean testBitAt(int[] indexes, byte bitIndex) {
        return testBit(flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]], bitIndex);
    }

    /**
     * Clears a bit at a position.
     */
    public void clearBit (int[] indexes, byte bitIndex)
    {
        flags[indexes[axisOrder[0]]][indexes[axisOrder[1]]][indexes[axisOrder[2]]] &= (byte)(~(1 << bitIndex));
    }

    /**
     * @return The storage layout of the internal grid.
     */
    public StorageLayoutIJK getLayout() {
        return layout;
    }
}
