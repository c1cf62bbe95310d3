package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;

import java.util.Arrays;
import java.util.BitSet;

public class IjkTopology2 extends MeshWithDataSets {
    private boolean hasInputMapping;
    /**
     * Indexed [j][i][component], where components 0, 1 and 2 hold the input I, J and K ids.
     */
    private long[][][] inputIds;
    public int numJ = 0;

    public IjkTopology2()
    {
        hasDead = false;
        deadFlags = new BitSet( 0 );
        timeStamp = MxTimeStamp.getTimeStamp();
        hasInputMapping = false;
    }

    public long timeStamp;
    public boolean hasDead;
    public BitSet deadFlags;
    public CellIndexMap cellIndex = new CellIndexMap( 0L );

    public void setSize( int numCellsI, int numCellsJ )
    {
        cellIndex.setStride( numCellsI );
        numJ = numCellsJ;
        if( hasInputMapping )
        {
            allocateInputIds( numCellsI, numCellsJ );
        }
        // A fresh BitSet drops every earlier dead flag, and its size is only an initial capacity.
        deadFlags = new BitSet( numCellsI * numCellsJ );
        this.updateTimeStamp();
    }

    @Override
    public long getTimeStamp()
    {
        return timeStamp;
    }

    @Override
    public long getNumCellsI()
    {
        return cellIndex.getStride();
    }

    public void setDead( long cellIndexI, long cellIndexJ, boolean value )
    {
        // The flat index is cast to int, so I*J must fit in an int.
        int index = (int) cellIndex.toIndex( cellIndexI, cellIndexJ );

        // hasDead only ever turns on here. Clearing a flag with false leaves it true until
        // resetCells.
        hasDead |= value;
        deadFlags.set( index, value );
    }

    @Override
    public boolean isDead( long indexI, long indexJ )
    {
        return deadFlags.get( (int) cellIndex.toIndex( indexI, indexJ ) );
    }
    public void updateTimeStamp()
    {
        timeStamp = MxTimeStamp.getTimeStamp();
    }

    public void setInputMapping( boolean enable )
    {
        hasInputMapping = enable;
        if( enable )
        {
            // Enabling reallocates the table at the current size, discarding any ids already set.
            allocateInputIds( (int) cellIndex.getStride(), numJ );
        }
        updateTimeStamp();
    }

    public void setInputIds( int cellIndexI, int cellIndexJ, long[] value )
    {
        // Stores the given array itself in [j][i] order, and the getters read its positions 0 to
        // 2.
        inputIds[cellIndexJ][cellIndexI] = value;
    }

    private void allocateInputIds( int numCellsI, int numCellsJ )
    {
        inputIds = new long[numCellsJ][numCellsI][3];

        for( int cellJ = 0; cellJ < numCellsJ; cellJ++ )
        {
            for( int cellI = 0; cellI < numCellsI; cellI++ )
            {
                long[] nodeIds = inputIds[cellJ][cellI];
                // -1 marks a cell whose input ids are not set yet.
                Arrays.fill( nodeIds, -1 );
            }
        }
    }

    @Override
    public boolean hasDeadCells()
    {
        return hasDead;
    }

    @Override
    public long getInputCellIdI( long indexI, long indexJ )
    {
        // This is checked only when the JVM runs with assertions enabled.
        assert ( hasInputCellMapping() );

        return inputIds[(int) indexJ][(int) indexI][0];
    }
    @Override
    public long getInputCellIdJ( long indexI, long indexJ )
    {
        assert ( hasInputCellMapping() );
        return inputIds[(int) indexJ][(int) indexI][1];
    }

    @Override
    public long getInputCellIdK( long indexI, long indexJ )
    {
        assert ( hasInputCellMapping() );
        return inputIds[(int) indexJ][(int) indexI][2];
    }

    @Override
    public boolean hasInputCellMapping()
    {
        return hasInputMapping;
    }

    @Override
    public void resetCells()
    {
        super.resetCells();
        // clear keeps the bit set's capacity, so the size from setSize stays usable.
        deadFlags.clear();
        hasDead = false;
        updateTimeStamp();
    }

    @Override
    public long getNumCellsJ()
    {
        return numJ;
    }

}

//EOF
