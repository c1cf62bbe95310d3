/*
 * Describes a rectangular block of IJ cells, with an inclusive lower bound and an exclusive upper
 * bound on each axis. It can visit its cells in either storage order, test whether a cell is
 * inside, and clip itself to tighter bounds. A single cursor array is reused for every visit, so a
 * visitor sees the same array changed between calls and must copy it to keep a cell.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJ;

public class IjRange {
    /**
     * Position handed to visitors. It is shared by all forEachCell calls on this instance, so
     * nested or concurrent traversals of one range interfere with each other.
     */
    private final long[] cursor = new long[2];
    private final long[] max;
    private final long[] min;

    public IjRange() {
        this(0L, 0L);
    }

    /**
     * Covers the whole grid: i in [0, numI) and j in [0, numJ).
     */
    public IjRange(long numI, long numJ) {
        this.min = new long[2];
        this.max = new long[2];
        this.min[1] = this.min[0] = 0L;
        this.max[0] = numI;
        this.max[1] = numJ;
    }

    public IjRange(long minI, long minJ, long maxI, long maxJ) {
        this.min = new long[2];
        this.max = new long[2];
        this.min[0] = minI;
        this.min[1] = minJ;
        this.max[0] = maxI;
        this.max[1] = maxJ;
    }

    /**
     * Copies only the first two entries of each array, so later changes to the caller's arrays do
     * not affect the range; arrays shorter than two throw.
     */
    public IjRange(long[] minBounds, long[] maxBounds) {
        this.min = new long[2];
        this.max = new long[2];
        this.min[0] = minBounds[0];
        this.min[1] = minBounds[1];
        this.max[0] = maxBounds[0];
        this.max[1] = maxBounds[1];
    }

    /**
     * Returns the internal array itself, so writing to it moves the bound; the same holds for
     * getMin.
     */
    public long[] getMax() { return this.max; }

    public long[] getMin() { return this.min; }

    /**
     * Visits every cell of the range; with the IJ layout j varies fastest, otherwise i varies fastest.
     */
    public void forEachCell(CellIndexCallback visitor, StorageLayoutIJ layout) {
        switch(layout) {
            case IJ:
                this.cursor[0] = this.min[0];

                while(this.cursor[0] < this.max[0]) {
                    this.cursor[1] =  this.min[1];

                    while(this.cursor[1] < this.max[1]) {
                        visitor.accept(this.cursor);
                        ++this.cursor[1];
                    }

                    ++this.cursor[0];
                }
                break;
            default:
                this.cursor[1] = this.min[1];

                while(this.cursor[1] < this.max[1]) {
                    this.cursor[0] = this.min[0];

                    while(this.cursor[0] < this.max[0]) {
                        visitor.accept(this.cursor);
                        ++this.cursor[0];
                    }

                    ++this.cursor[1];
                }
        }

    }

    /**
     * Multiplies the two extents; for min (2, 1) and max (5, 3) the result is 3 times 2, which is
     * 6.
     */
    public long getSize() { return (this.max[0] - this.min[0]) * (this.max[1] - this.min[1]); }

    /**
     * True when either axis has zero width, as after expand collapses an inverted range.
     */
    public boolean isEmpty() { return this.getSize() == 0L; }

    /**
     * Lower bounds are inclusive and upper bounds exclusive, matching the traversal loops.
     */
    public boolean contains(long i, long j) {
        return i >= this.min[0] && i < this.max[0] && j >= this.min[1] && j < this.max[1];
    }

    /**
     * Clips the range to the given bounds; -1 leaves a bound as it is. An inverted result collapses to an empty range.
     */
    public void expand(int[] lower, int[] upper) {
        boolean inverted = false;

        for(int axis = 0; axis < 2; ++axis) {
            // A bound moves only when it is set and tighter. With max 10, an upper of 20 keeps 10,
            // while an upper of 5 changes it to 5.
            if (upper[axis] != -1 && upper[axis] < this.max[axis]) {
                this.max[axis] = upper[axis];
            }

            if (lower[axis] != -1 && lower[axis] > this.min[axis]) {
                this.min[axis] = lower[axis];
            }

            inverted |= this.max[axis] < this.min[axis];
        }

        // Example: on axis 0, a lower of 8 and an upper of 5 give min 8 and max 5, so the range is
        // marked inverted. Both axes then get max equal to min, and getSize returns 0 even if axis
        // 1 was valid.
        if (inverted) {
            for(int axis = 0; axis < 2; ++axis) {
                this.max[axis] = this.min[axis];
            }
        }

    }
}
