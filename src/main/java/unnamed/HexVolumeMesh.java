package unnamed;

import com.calnedor.meshvizxlm.mesh.CellStorageLayout;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class HexVolumeMesh implements MiVolumeMeshUnstructured<HexahedronTables, VolumeTopology2, CellGeometry>, UnstructuredRangeMesh<HexahedronTables, VolumeTopology2, CellGeometry>{

    /**
     * Current slot in the cell cache.
     */
    private int cellSlot;

    /**
     * Input mesh topology.
     */
    private MiTopologyIjk inputTopology;

    /**
     * Input mesh geometry.
     */
    private MiGeometryHexahedronIjk inputGeometry;

    /**
     * Cache offsets of the previous neighbor along each axis.
     */
    private final int[] strides;

    /**
     * Output mesh topology.
     */
    private VolumeTopology2 outTopology;

    /**
     * Output current cell: stores last visited cell data.
     */
    private HexahedronTables outCell;

    /**
     * Output geometry: stores the points of the mesh.
     */
    private CellGeometry geometryOut;

    /**
     * Points in the order corresponding to a KMinLayout. Basically: front face,
     * then back face.
     */
    private byte[] layoutOrder;

    /**
     * Current cell being visited.
     */
    private CellEntry currentCell;

    /**
     * Neighbor cell for shared topology lookup.
     */
    private CellEntry neighborCell;

    private static class CellEntry
    {
        public CellEntry()
        {
            cellIndex = -1;
        }

        /**
         * Array of (x,y,z) ordered input coordinates.
         */
        public double[] coords = new double[24];

        /**
         * Corresponding id in the output topology.
         */
        public long cellIndex;
    }

    /**
     * Cached neighbor coordinates for quick reuse during the sweep.
     */
    private CellEntry[] cellCache;

    /**
     * Compare two cell corners.
     * @param e0 first corner coordinates.
     * @param ci0 first corner index.
     * @param e1 second corner coordinates.
     * @param ci1 second corner index.
     * @return true if corner points are equal.
     */
    private static boolean coordsEqual( double[] e0, byte ci0, double[] e1, byte ci1 )
    {
        int i0 = ci0 * 3;
        int i1 = ci1 * 3;
        return e0[i0 + 0] == e1[i1 + 0] &&
               e0[i0 + 1] == e1[i1 + 1] &&
               e0[i0 + 2] == e1[i1 + 2];
    }

    private static byte[] layoutOrderFor( CellStorageLayout eLayout )
    {
        byte[] result = null;
        switch( eLayout )
        {
        case K_MIN_FIRST:
            result = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7 };
            break;
        case K_MAX_FIRST:
            result = new byte[] { 4, 5, 6, 7, 0, 1, 2, 3 };
            break;
        case I_MIN_FIRST:
            result = new byte[] { 0, 4, 5, 1, 3, 7, 6, 2 };
            break;
        case I_MAX_FIRST:
            result = new byte[] { 4, 0, 1, 5, 7, 3, 2, 6 };
            break;
        case J_MIN_FIRST:
            result = new byte[] { 0, 3, 7, 4, 1, 2, 6, 5 };
            break;
        case J_MAX_FIRST:
            result = new byte[] { 4, 7, 3, 0, 5, 6, 2, 1 };
            break;
        }
        return result;
    }

    /**
     * Process a potentially dead cell.
     *
     * @param cellI I-th cell grid coordinate.
     * @param cellJ J-th cell grid coordinate.
     * @param cellK K-th cell grid coordinate.
     */
    private void processDeadCell( int cellI, int cellJ, int cellK )
    {

        if( inputTopology.isDead( cellI, cellJ, cellK ) )
        {
            cellCache[cellSlot] = null;
            outTopology.addCell( null );
            cellSlot++;
        }
        else
        {
            processCell( cellI, cellJ, cellK, true );
        }
    }

    /**
     * Tests whether a corner of the current cell coincides with the matching
     * corner of the previous neighbor along the given axis, and if so reuses
     * the neighbor's node id.
     *
     * @param dim axis index (0 for I, 1 for J, 2 for K).
     * @param index corner index in the current cell.
     * @param boundsCheck true if the neighbor entry may be missing (dead cell).
     * @return true if the node was shared with the neighbor.
     */
    private boolean neighborExists( int dim, byte index, boolean boundsCheck )
    {
        int backIndex = cellSlot + strides[dim];
        if( backIndex < 0 )
        {
            backIndex += cellCache.length;
        }
        neighborCell = cellCache[backIndex];
        if( boundsCheck && neighborCell == null )
        {
            return false;
        }
        else if( HexahedronTables.NEIGHBOR_FACES[index][dim] > -1 &&
            coordsEqual( currentCell.coords, layoutOrder[index], neighborCell.coords, layoutOrder[HexahedronTables.NEIGHBOR_FACES[index][dim]] ) )
        {
            outCell.nodeIds[index] = outTopology.getCell( neighborCell.cellIndex ).nodeIds[HexahedronTables.NEIGHBOR_FACES[index][dim]];
            return true;
        }
        return false;
    }

    private void loadCellCoords( int i, int j, int k )
    {
        currentCell = cellCache[cellSlot];
        if( currentCell == null )
        {
            currentCell = new CellEntry();
            cellCache[cellSlot] = currentCell;
        }
        inputGeometry.getCellCoords( i, j, k, currentCell.coords );
        currentCell.cellIndex = outTopology.getNumCells(); // id of the cell about to be added
    }

    private void processCell( int i, int j, int k, boolean deads )
    {
        loadCellCoords( i, j, k );

        outCell = new HexahedronTables();

        // Allocate known nodes and share neighboring cells on the I, J and K axes
        for( byte cN = 0; cN < 8; cN++ )
        {
            if( i != 0 && neighborExists( 0, cN, deads ) )
            {
                continue;
            }

            if( j != 0 && neighborExists( 1, cN, deads ) )
            {
                continue;
            }

            if( k != 0 && neighborExists( 2, cN, deads ) )
            {
                continue;
            }
            outCell.nodeIds[cN] = geometryOut.getPointIndex( i, j, k, layoutOrder[cN] );
        }

        outTopology.addCell( outCell );
        cellSlot++;

    }

    /**
     * The result mesh geometry.
     * @return the mesh geometry after build.
     */
    @Override
    public CellGeometry getGeometry()
    {

        return geometryOut;
    }

    /**
     * @return the mesh topology after build.
     */
    @Override
    public VolumeTopology2 getTopology()
    {
        return outTopology;
    }

    private void visitCell( int i, int j, int k )
    {
        processCell( i, j, k, false );
    }

    @Override
    public void clearRanges()
    {
        outTopology.initCells();
        layoutOrder = layoutOrderFor( inputGeometry.getCellStorageLayout() );
    }

    public HexVolumeMesh( MiVolumeMeshVertexHexahedronIjk<MiTopologyIjk, MiGeometryHexahedronIjk> mesh )
    {
        inputTopology = mesh.getTopology();
        inputGeometry = mesh.getGeometry();
        outTopology = new VolumeTopology2( inputTopology );
        geometryOut = new CellGeometry( inputGeometry );
        cellCache = null;
        cellSlot = -1;
        strides = new int[3];
        layoutOrder = layoutOrderFor( inputGeometry.getCellStorageLayout() );
        outCell = null;
        currentCell = null;
        neighborCell = null;
    }

    /**
     * Builds the mesh topology/geometry, result is accessible through
     * getTopology and getGeometry.
     */
    public void buildMesh()
    {
        int I = inputTopology.getNumCellsI();
        int J = inputTopology.getNumCellsJ();
        int K = inputTopology.getNumCellsK();

        geometryOut.reserve( ( I + 1 ) * ( J + 1 ) * ( K + 1 ) );
        if( K >= I && K >= J )
        {
            strides[0] = -1;
            strides[1] = -I;
            strides[2] = -I * J;
            cellCache = new CellEntry[2 * -strides[2]];
            if( inputTopology.hasDeadCells() )
            {
                for( int k = 0; k < K; k++ )
                {
                    if( k % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int j = 0; j < J; j++ )
                    {
                        for( int i = 0; i < I; i++ )
                        {
                            processDeadCell( i, j, k );
                        }
                    }
                }
            }
            else
            {
                for( int k = 0; k < K; k++ )
                {
                    if( k % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int j = 0; j < J; j++ )
                    {
                        for( int i = 0; i < I; i++ )
                        {
                            visitCell( i, j, k );
                        }
                    }
                }
            }
        }
        else if( I >= J && I >= K )
        {
            strides[0] = -K * J;
            strides[1] = -K;
            strides[2] = -1;
            cellCache = new CellEntry[2 * -strides[0]];
            if( inputTopology.hasDeadCells() )
            {
                for( int i = 0; i < I; i++ )
                {
                    if( i % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int j = 0; j < J; j++ )
                    {
                        for( int k = 0; k < K; k++ )
                        {
                            processDeadCell( i, j, k );
                        }
                    }
                }
            }
            else
            {
                for( int i = 0; i < I; i++ )
                {
                    if( i % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int j = 0; j < J; j++ )
                    {
                        for( int k = 0; k < K; k++ )
                        {
                            visitCell( i, j, k );
                        }
                    }
                }
            }
        }
        else
        {
            strides[0] = -1;
            strides[1] = -I * K;
            strides[2] = -I;
            cellCache = new CellEntry[2 * -strides[1]];
            if( inputTopology.hasDeadCells() )
            {
                for( int j = 0; j < J; j++ )
                {
                    if( j % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int k = 0; k < K; k++ )
                    {
                        for( int i = 0; i < I; i++ )
                        {
                            processDeadCell( i, j, k );
                        }
                    }
                }
            }
            else
            {
                for( int j = 0; j < J; j++ )
                {
                    if( j % 2 == 0 )
                    {
                        cellSlot = 0;
                    }
                    for( int k = 0; k < K; k++ )
                    {
                        for( int i = 0; i < I; i++ )
                        {
                            visitCell( i, j, k );
                        }
                    }
                }
            }
        }
        geometryOut.finish();
        outTopology.setEndNodeId( geometryOut.getNumPoints() - 1 );
        cellCache = null;
        outCell = null;
        currentCell = null;
        neighborCell = null;
    }

}

//EOF
