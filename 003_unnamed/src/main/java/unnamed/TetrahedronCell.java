package unnamed;

public class TetrahedronCell
        extends CellPermutation
{
    public static final int[] emptyMask = new int[]{1, 2, 0, 3};
    public static final int[] vertexBoundaryA = new int[]{0, 2, 3, 1};
    public static final int[] vertexBoundaryB = new int[]{2, 5, 3, 0, 1, 4};
    public static final int[] edgeBoundaryA = new int[]{1, 0, 3, 2};
    public static final int[] edgeBoundaryB = new int[]{0, 3, 4, 1, 2, 5};
    public static final int[] faceBoundaryA = new int[]{1, 2, 0, 4, 5, 3};
    public static final int[] edgeStartNodes = new int[]{0, 1, 0, 0, 1, 2};
    public static final int[] edgeEndNodes = new int[]{1, 2, 2, 3, 3, 3};

    public TetrahedronCell(int caseId, int mask) {
        super(caseId, mask);
    }

    @Override
    public int getNodeCount() { return 4; }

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

    public void maskVertex(int index) { this.remap(index, vertexBoundaryA, vertexBoundaryB); }

    public void maskEdge(int index) { this.remap(index, edgeBoundaryA, edgeBoundaryB); }

    public void maskFace(int index) { this.remap(index, emptyMask, faceBoundaryA); }

    @Override
    public CellPermutation reflect(int index) {
        TetrahedronCell copy = this.clone();
        copy.maskFace(index);
        return copy;
    }

    @Override
    public CellPermutation rotate(int index) {
        TetrahedronCell copy = this.clone();
        copy.maskVertex(index);
        return copy;
    }

    @Override
    public CellPermutation flip(int index) {
        TetrahedronCell copy = this.clone();
        copy.maskEdge(index);
        return copy;
    }
}
