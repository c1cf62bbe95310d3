package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

public class IjkVolumeCellView implements IjkTopology {

    private MiTopologyIjk topology;

    /**
     * Reused by every cellAt call, so callers must copy any node ids they need to keep.
     */
    private HexahedronCell cellResult;

    /**
     * Temp data to optimize topology translation.
     */
    private long node0Id,node1Id,node2Id,node3Id,node4Id,node5Id,node6Id,node7Id;

    public IjkVolumeCellView( MiTopologyIjk topology )
    {
        this.topology = topology;
        cellResult = new HexahedronCell();
    }

    @Override
    public long getTimeStamp()
    {
        return topology.getTimeStamp();
    }

    @Override
    public boolean hasDeadCells()
    {
        return topology.hasDeadCells();
    }

    @Override
    public boolean isDead( int indexI, int indexJ, int indexK )
    {
        return topology.isDead( indexI, indexJ, indexK );
    }

    /**
     * Builds the hexahedron of the given cell from a linear I,J,K node numbering.
     */
    @Override
    public MiVolumeCell cellAt( int indexI, int indexJ, int indexK )
    {
        int numCellsI = topology.getNumCellsI();
        int numCellsJ = topology.getNumCellsJ();
        // Example with 2×3 cells per layer: a row has 3 nodes and a layer 3*4 = 12. Cell (1,2,1)
        // gets node0 = 1*12 + 2*3 + 1 = 19, then node1 = 20, node2 = 23, node3 = 22, and node4 to
        // node7 = 31, 32, 35, 34.
        node0Id = indexK * ( numCellsI + 1 ) * ( numCellsJ + 1 ) + indexJ * ( numCellsI + 1 ) + indexI;
        node1Id = node0Id + 1;
        // node2 is one node row above node1, so the first face runs (i,j), (i+1,j), (i+1,j+1),
        // (i,j+1). Nodes 4 to 7 repeat this one layer up in K.
        node2Id = node1Id + numCellsI + 1;
        node3Id = node2Id - 1;

        node4Id = node0Id + ( numCellsI + 1 ) * ( numCellsJ + 1 );
        node5Id = node4Id + 1;
        node6Id = node5Id + numCellsI + 1;
        node7Id = node6Id - 1;

        cellResult.setNodeIds( node0Id, node1Id, node2Id, node3Id, node4Id, node5Id, node6Id, node7Id );

        return cellResult;
    }

    @Override
    public long getBeginNodeId()
    {
        return 0;
    }

    @Override
    public long getEndNodeId()
    {
        // This is the grid's total node count; for example, 2×3×1 cells give 3*4*2 = 24.
        return ( getNumCellsI() + 1 ) * ( getNumCellsJ() + 1 ) * ( getNumCellsK() + 1 );
    }

    @Override
    public int getNumCellsI()
    {
        return topology.getNumCellsI();
    }

    public String getCellName( int cellIndexI, int cellIndexJ, int cellIndexK )
    {
        return CoordinateCollector.decodeString("") + cellIndexI + MeshCellBuilder.decode("") + cellIndexJ + CoordinateCollector.decodeString("") + cellIndexK + MeshCellBuilder.decode("");
    }

    @Override
    public int getNumCellsJ()
    {
        return topology.getNumCellsJ();
    }

    @Override
    public int getNumCellsK()
    {
        return topology.getNumCellsK();
    }

}// class

//EOF
