package unnamed;

public class FaceMaskSet extends CellPermutation {
	
	public static final int[] edgeEndNodes = {1, 2, 3, 0, 5, 6, 7, 4, 4, 5, 6, 7};
	public static final int[] edgeStartNodes = { 0, 1, 2, 3, 4, 5, 6, 7, 
												0, 1, 2, 3 };
	public static final int[] zeroMask = {4, 5, 1, 0, 7, 6, 2, 3};
	public static final int[] iLowMask = {1, 2, 3, 0, 5, 6, 7, 4}, jLowMask = {1, 2, 3, 0, 5, 6, 7, 4, 9, 10, 11, 8}, kLowMask = {4, 9, 0, 8, 6, 10, 2, 11, 7, 5, 1, 3};
	public static final int[] iHighMask = {4, 0, 3, 7, 5, 1, 2, 6}, kHighMask = {8, 3, 11, 7, 9, 1, 10, 5, 4, 0, 2, 6};
	
	@Override
	public CellPermutation flip(int dim) {
		FaceMaskSet ff = this.clone();
		ff.clearILow(dim);
		return ff;
	}
	@Override
	public int edgeEndNode(int edge) {
		return edgeEndNodes[edge];
	}
	@Override
	public CellPermutation rotate(int s) {
		FaceMaskSet tt = this.clone();
		tt.clearJLow(s);
		return tt;
	}
	@Override
	public CellPermutation reflect(int dim) {
		FaceMaskSet fs = this.clone();
		fs.clearIHigh(dim);
		return fs;
	}
	@Override
	public int getNodeCount() {
		return 8;
	}
	@Override
	public int getComplementMask() {
		return ~mask & 0xFF;
	}
	public void clearILow(int index) {
		this.remap(index, iLowMask, jLowMask);
	}
	@Override
	public int edgeStartNode(int edge) {
		return edgeStartNodes[edge];
	}
	public void clearJLow(int index) {
		this.remap(index, zeroMask, kLowMask);
		
	}
	public void clearIHigh(int index) {
		this.remap(index, iHighMask, kHighMask);
	}
	@Override
	public CellPermutation normalized() {
		FaceMaskSet n = this.clone();
		n.normalize();
		return n;
	}
	@Override
	public FaceMaskSet clone() {
		return (FaceMaskSet)super.clone();
	}
	
	
	public FaceMaskSet(int caseId, int mask) {
		super(caseId, mask);
	}

}
