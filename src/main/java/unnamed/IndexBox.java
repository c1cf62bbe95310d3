/*
 * Integer box over i, j, k indices with inclusive bounds, grown point by point or set directly,
 * and tested for containment and overlap.
 */
package unnamed;

/**
 * Integer i, j, k bounding box.
 */
public class IndexBox {
    
    private int minI, minJ, minK;
    private int maxI, maxJ, maxK;
    
    public IndexBox() {
        reset();
    }
    
    public IndexBox(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
        this.minI = minI;
        this.minJ = minJ;
        this.minK = minK;
        this.maxI = maxI;
        this.maxJ = maxJ;
        this.maxK = maxK;
    }
    
    public int getMinI() { return minI; }
    public int getMinJ() { return minJ; }
    public int getMinK() { return minK; }
    public int getMaxI() { return maxI; }
    public int getMaxJ() { return maxJ; }
    public int getMaxK() { return maxK; }
    
    /**
     * Checks only the i bounds, so a box set with minJ > maxJ but minI <= maxI counts as
     * non-empty.
     */
    public boolean isEmpty() {
        return minI > maxI;
    }
    
    /**
     * Minimums at MAX_VALUE and maximums at MIN_VALUE make the box empty, and the first expandTo
     * then sets every bound; e.g. after reset, expandTo(2,5,1) gives min = max = (2,5,1).
     */
    public void reset() {
        minI = Integer.MAX_VALUE;
        minJ = Integer.MAX_VALUE;
        minK = Integer.MAX_VALUE;
        maxI = Integer.MIN_VALUE;
        maxJ = Integer.MIN_VALUE;
        maxK = Integer.MIN_VALUE;
    }
    
    public void expandTo(int i, int j, int k) {
        if (i < minI) minI = i;
        if (j < minJ) minJ = j;
        if (k < minK) minK = k;
        if (i > maxI) maxI = i;
        if (j > maxJ) maxJ = j;
        if (k > maxK) maxK = k;
    }
    
    public void setBounds(int i0, int j0, int k0, int i1, int j1, int k1) {
        minI = i0;
        minJ = j0;
        minK = k0;
        maxI = i1;
        maxJ = j1;
        maxK = k1;
    }
    
    public boolean contains(int i, int j, int k) {
        return i >= minI && j >= minJ && k >= minK && i <= maxI && j <= maxJ && k <= maxK;
    }
    
    /**
     * Bounds are inclusive, so boxes 0..2 and 2..5 on each axis overlap at 2; an empty argument
     * box never intersects.
     */
    public boolean intersects(IndexBox box) {
        if (box.isEmpty()) {
            return false;
        }
        return box.maxI >= minI &&
               box.maxJ >= minJ &&
               box.maxK >= minK &&
               box.minI <= maxI &&
               box.minJ <= maxJ &&
               box.minK <= maxK;
    }
    
    @Override public String toString() {
        StringBuffer buf = new StringBuffer();
        // An empty box prints a fixed text; otherwise the min triple then the max triple, with
        // separator strings between the numbers.
        if (isEmpty()) {
            buf.append(TimeStampCache.decryptString(""));
        } else {
            buf.append(CoordinateCollector.decodeString(""));
            buf.append(minI);
            buf.append(TimeStampCache.decryptString(""));
            buf.append(minJ);
            buf.append(CoordinateCollector.decodeString(""));
            buf.append(minK);
            buf.append(TimeStampCache.decryptString(""));
            buf.append(CoordinateCollector.decodeString(""));
            buf.append(maxI);
            buf.append(TimeStampCache.decryptString(""));
            buf.append(maxJ);
            buf.append(CoordinateCollector.decodeString(""));
            buf.append(maxK);
            buf.append(TimeStampCache.decryptString(""));
        }
        return buf.toString();
    }
}
