package unnamed;

public class FaceMaskSet extends CellPermutation {
	
	public static final int[] fullMask = {};
	public static final int[] patternBits = { 0, 1, 2, 3, 4, 5, 6, 7, 
												0, 1, 2, 3 };
	public static final int[] zeroMask = {};
	public static final int[] iLowMask = {}, jLowMask = {}, kLowMask = {};
	public static final int[] iHighMask = {}, kHighMask = {};
	
	@Override
	public CellPermutation flip(int dim) {
		FaceMaskSet ff = this.clone();
		ff.clearILow(dim);
		return ff;
	}
	@Override
	public int mapEdge(int edge) {
		return fullMask[edge];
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
		int result = ~mask & 0xFF;
		return result;
	}
	public void clearILow(int index) {
		this.remap(index, iLowMask, jLowMask);
	}
	@Override
	public int mapNode(int face) {
		return patternBits[face];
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
		FaceMaskSet copy = (FaceMaskSet)super.clone();
		return copy;
	}
	
	
	public FaceMaskSet(int mask, int referenceFace) {
		super(mask, referenceFace);
	}

}
