/*
 * Implements CellPermutation for an eight-node cell with twelve edges, backed by static node and
 * edge tables. flip, rotate, reflect and normalized each clone this object and change only the
 * copy, whereas the apply methods remap this instance in place. Edge e runs from edgeStartNodes[e]
 * to edgeEndNodes[e]; for example, edge 8 joins node 0 to node 4.
 */
package unnamed;

public class FaceMaskSet extends CellPermutation {
	
	/**
	 * Edges 0 to 3 form a ring over nodes 0 to 3, edges 4 to 7 form a ring over nodes 4 to 7, and
	 * edges 8 to 11 join node i to node i+4.
	 */
	public static final int[] edgeEndNodes = {1, 2, 3, 0, 5, 6, 7, 4, 4, 5, 6, 7};
	public static final int[] edgeStartNodes = { 0, 1, 2, 3, 4, 5, 6, 7, 
												0, 1, 2, 3 };
	public static final int[] rotateNodes = {4, 5, 1, 0, 7, 6, 2, 3};
	public static final int[] flipNodes = {1, 2, 3, 0, 5, 6, 7, 4}, flipEdges = {1, 2, 3, 0, 5, 6, 7, 4, 9, 10, 11, 8}, rotateEdges = {4, 9, 0, 8, 6, 10, 2, 11, 7, 5, 1, 3};
	public static final int[] reflectNodes = {4, 0, 3, 7, 5, 1, 2, 6}, reflectEdges = {8, 3, 11, 7, 9, 1, 10, 5, 4, 0, 2, 6};
	
	@Override
	public CellPermutation flip(int dim) {
		FaceMaskSet result = this.clone();
		result.applyFlip(dim);
		return result;
	}
	@Override
	public int edgeEndNode(int edge) {
		return edgeEndNodes[edge];
	}
	@Override
	public CellPermutation rotate(int s) {
		FaceMaskSet result = this.clone();
		result.applyRotate(s);
		return result;
	}
	@Override
	public CellPermutation reflect(int dim) {
		FaceMaskSet result = this.clone();
		result.applyReflect(dim);
		return result;
	}
	@Override
	public int getNodeCount() {
		return 8;
	}
	@Override
	public int getComplementMask() {
		// Masking with 0xFF keeps one bit per node; for example, mask 0x0F gives 0xF0.
		return ~mask & 0xFF;
	}
	public void applyFlip(int index) {
		this.remap(index, flipNodes, flipEdges);
	}
	@Override
	public int edgeStartNode(int edge) {
		return edgeStartNodes[edge];
	}
	public void applyRotate(int index) {
		this.remap(index, rotateNodes, rotateEdges);
		
	}
	public void applyReflect(int index) {
		this.remap(index, reflectNodes, reflectEdges);
	}
	@Override
	public CellPermutation normalized() {
		FaceMaskSet result = this.clone();
		result.normalize();
		return result;
	}
	@Override
	public FaceMaskSet clone() {
		return (FaceMaskSet)super.clone();
	}
	
	
	public FaceMaskSet(int caseId, int mask) {
		super(caseId, mask);
	}

}
