/*
 * Specializes the cell permutation for six nodes and nine edges: edges 0-2 join nodes 0,1,2 in a
 * loop, edges 3-5 join 3,4,5, and edges 6-8 link node i to node i+3. flip and rotate each clone
 * the case, then remap it with fixed node and edge tables, applied as many times as the argument
 * says.
 */
package unnamed;

public class HexahedronPermutation extends CellPermutation {
  /**
   * Node i moves to flipNodes[i], so one application cycles 0→1→2→0 and 3→4→5→3.
   */
  public static final int[] flipNodes = new int[] {
    1, 2, 0, 4, 5, 3
  };
  public static final int[] rotateEdges = new int[] {
    5, 4, 3, 2, 1, 0, 6, 8, 7
  };
  public static final int[] rotateNodes;

  static {
    // Pairs up nodes 0↔3, 1↔5 and 2↔4, as rotateEdges pairs its edges, so applying either table
    // twice restores the case.
    rotateNodes = new int[] {
      3, 5, 4, 0, 2, 1
    };
  }

  public static final int[] flipEdges  = new int[] { 1, 2, 0, 4, 5, 3, 7, 8, 6 };
  public static final int[] edgeStartNodes = { 0, 1, 2, 3, 4, 5, 0, 1, 2 };
  public static final int[] edgeEndNodes = { 1, 2, 0, 4, 5, 3, 3, 4, 5 };

  @Override
  public int getNodeCount() {
    return 6;
  }

  @Override
  public HexahedronPermutation clone() {
    return (HexahedronPermutation)super.clone();
  }

  @Override
  public int getComplementMask() {
    // Inverts only the low six bits, so 0b000101 becomes 0b111010.
    return ~mask & 0x3f;
  }

  public void applyFlip(int axis) {
    remap(axis, flipNodes, flipEdges);
  }

  @Override
  public CellPermutation rotate(int amount) {
    HexahedronPermutation result = clone();
    result.applyRotate(amount);
    return result;
  }

  public void applyRotate(int amount) {
    remap(amount, rotateNodes, rotateEdges);
  }

  public HexahedronPermutation(int caseId, int mask) {
    super(caseId, mask);
  }

  @Override
  public CellPermutation flip(int i) {
    HexahedronPermutation result = clone();
    result.applyFlip(i);
    return result;
  }

  @Override
  public int edgeEndNode(int i) {
    return edgeEndNodes[i];
  }

  @Override
  public CellPermutation normalized() {
    HexahedronPermutation result = clone();
    result.normalize();
    return result;
  }

  @Override
  public CellPermutation reflect(int index) {
    return null;
  }

  @Override
  public int edgeStartNode(int i) {
    return edgeStartNodes[i];
  }
}
