package unnamed;

import com.calnedor.meshvizxlm.extractors.cell.MxQuadrangleCellExtract;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

/**
 * Four-node surface cell that keeps its node ids in four fields. The ids can be set at
 * construction or later through setNodes, so one instance can be reused for many cells. Point
 * containment is computed by the library's MxQuadrangleCellExtract. Center and relative size keep
 * the AbstractCell defaults, so relative size is always 1.
 */
public class QuadrangleCell extends AbstractCell implements MiSurfaceCell {

    /**
     * Default constructor: all node indices are 0 until setNodes is called.
     */
    public QuadrangleCell()
    {
        this(0L, 0L, 0L, 0L);
    }

    private long node0;

    private long node1;

    private long node2;

    private long node3;

    @Override
    public boolean isPointInsideCell( MiGeometryI geometry, double[] point, double[] parametricCoordinate )
    {
        return MxQuadrangleCellExtract.isPointInsideCell( geometry, this, point, parametricCoordinate );
    }

    @Override
    public long getNodeIndex( int index )
    {
        // Indices 0 to 3 map to node0 to node3. Any other value, including a negative one, throws
        // IndexOutOfBoundsException.
        switch( index )
        {
        case 0:
            return node0;
        case 1:
            return node1;
        case 2:
            return node2;
        case 3:
            return node3;
        default:
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public int getNumNodes()
    {
        // This is fixed at 4, matching the indices getNodeIndex accepts.
        return 4;
    }

    /**
     * Constructor from the four node indices.
     * 
     * @param n0 first node index.
     * @param n1 second node index.
     * @param n2 third node index.
     * @param n3 fourth node index.
     */
    public QuadrangleCell( long n0, long n1, long n2, long n3 )
    {
        node0 = n0;
        node1 = n1;
        node2 = n2;
        node3 = n3;
    }

    @Override
    public String toString()
    {
        StringBuffer result = new StringBuffer();
        // Prints the four node ids in order 0 to 3, with separator strings between them.
        result.append( TextDecoder.decode("") );
        result.append( node0 );
        result.append( StringDecoder.decode("") );
        result.append( node1 );
        result.append( TextDecoder.decode("") );
        result.append( node2 );
        result.append( StringDecoder.decode("") );
        result.append( node3 );
        result.append( TextDecoder.decode("") );

        return result.toString();
    }

    /**
     * Changes this cell in place, so every holder of the instance sees the new nodes.
     */
    public void setNodes( long anode0, long anode1, long anode2, long anode3 ) {
        node0 = anode0;
        node1 = anode1;
        node2 = anode2;
        node3 = anode3;
    }
}// class

//EOF
