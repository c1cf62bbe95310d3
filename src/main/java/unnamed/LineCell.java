/*
 * A two-node line cell whose node indices sit in a public array and can be replaced in place with
 * setNodes.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;

public class LineCell
        extends AbstractCell
        implements MiLineCell
{

    public long[] nodes = new long[2];

    public LineCell() { this(0L, 0L); }
    public LineCell(long first, long second) { this.setNodes(first, second); }

    public void setNodes(long first, long second) {
        this.nodes[0] = first;
        this.nodes[1] = second;
    }

    @Override
    public int getNumNodes() { return 2; }

    /**
     * Valid nodes are 0 and 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public long getNodeIndex(int node) { return this.nodes[node]; }
}
