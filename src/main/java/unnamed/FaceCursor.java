/*
 * Permutation tables for a five-node cell with eight edges. Edges 0 to 3 join consecutive nodes 0
 * to 3 in a loop, and edges 4 to 7 join nodes 0 to 3 to node 4. Reflecting and normalizing work on
 * clones, so the receiver is left unchanged.
 */
package unnamed;

//topology mapper for cell faces
public class FaceCursor extends CellPermutation
{
    /**
     * Node n maps to reflectNodes[n]: nodes 0 to 3 shift by one and node 4 stays fixed. The edge
     * table shifts the two groups of four in the same way.
     */
    public static final int[] reflectNodes = new int[] { 1, 2, 3, 0, 4 };
    public static final int[] reflectEdges = new int[] { 1, 2, 3, 0, 5, 6, 7, 4 };
    /**
     * Paired with edgeStartNodes by edge index, e.g. edge 5 runs from node 1 to node 4.
     */
    public static final int[] edgeEndNodes = new int[] { 1, 2, 3, 0, 4, 4, 4, 4 };
    public static final int[] edgeStartNodes = new int[] { 0, 1, 2, 3, 0, 1, 2, 3 };

    @Override
    public int edgeEndNode(int i)
    {
        return edgeEndNodes[i];
    }

    @Override
    public int edgeStartNode(int index)
    {
        return edgeStartNodes[index];
    }

    @Override
    public FaceCursor clone()
    {
        return (FaceCursor)super.clone();
    }

    @Override
    public CellPermutation reflect(int i)
    {
        FaceCursor reflected = this.clone();
        reflected.applyReflect(i);
        return reflected;
    }

    @Override
    public int getNodeCount() { return 5; }

    @Override
    public int getComplementMask()
    {
        // Only the five node bits are kept, e.g. mask 0b00101 gives 0b11010.
        return (~mask) & 0x1F; //return 5-bit complement
    }

    @Override
    public CellPermutation normalized()
    {
        FaceCursor copy = this.clone();
        copy.normalize();
        return copy;
    }

    @Override
    public CellPermutation rotate(int step) { return null; }

    @Override
    public CellPermutation flip(int face) { return null; }

    public FaceCursor(int caseId, int mask)
    {
        super (caseId, mask);
    }

    public void applyReflect(int face)
    {
        remap(face, reflectNodes, reflectEdges);
    }
}
