/*
 * Describes a tetrahedron case for a cell permutation: four nodes, six edges given by the start
 * and end node tables, and node and edge index maps for three symmetry moves (rotate, flip,
 * reflect). Each move has two forms. applyRotate, applyFlip and applyReflect change this cell in
 * place through remap. rotate, flip and reflect instead return a changed clone and leave the
 * receiver untouched, and normalized works the same way using normalize. getComplementMask treats
 * the mask as four node bits.
 */
package unnamed;

public class TetrahedronCell
        extends CellPermutation
{
    /**
     * Node maps have four entries and edge maps six, one entry per node or edge index.
     */
    public static final int[] reflectNodes = new int[]{1, 2, 0, 3};
    public static final int[] rotateNodes = new int[]{0, 2, 3, 1};
    public static final int[] rotateEdges = new int[]{2, 5, 3, 0, 1, 4};
    public static final int[] flipNodes = new int[]{1, 0, 3, 2};
    public static final int[] flipEdges = new int[]{0, 3, 4, 1, 2, 5};
    public static final int[] reflectEdges = new int[]{1, 2, 0, 4, 5, 3};
    /**
     * Edge e joins edgeStartNodes[e] and edgeEndNodes[e], so edges 0 to 5 are (0,1), (1,2), (0,2),
     * (0,3), (1,3) and (2,3).
     */
    public static final int[] edgeStartNodes = new int[]{0, 1, 0, 0, 1, 2};
    public static final int[] edgeEndNodes = new int[]{1, 2, 2, 3, 3, 3};

    public TetrahedronCell(int caseId, int mask) {
        super(caseId, mask);
    }

    @Override
    public int getNodeCount() { return 4; }

    /**
     * Inverts only the four low bits: mask 5 (0101) gives 10 (1010), and mask 0 gives 15.
     */
    @Override
    public int getComplementMask() { return ~this.mask & 15; }

    @Override
    public int edgeStartNode(int edge) { return edgeStartNodes[edge]; }

    @Override
    public int edgeEndNode(int edge) { return edgeEndNodes[edge]; }

    @Override
    public CellPermutation normalized() {
        TetrahedronCell copy = this.clone();
        copy.normalize();
        return copy;
    }

    @Override
    public TetrahedronCell clone() {
        return (TetrahedronCell)super.clone();
    }

    public void applyRotate(int index) { this.remap(index, rotateNodes, rotateEdges); }

    public void applyFlip(int index) { this.remap(index, flipNodes, flipEdges); }

    public void applyReflect(int index) { this.remap(index, reflectNodes, reflectEdges); }

    @Override
    public CellPermutation reflect(int index) {
        TetrahedronCell copy = this.clone();
        copy.applyReflect(index);
        return copy;
    }

    @Override
    public CellPermutation rotate(int index) {
        TetrahedronCell copy = this.clone();
        copy.applyRotate(index);
        return copy;
    }

    @Override
    public CellPermutation flip(int index) {
        TetrahedronCell copy = this.clone();
        copy.applyFlip(index);
        return copy;
    }
}
