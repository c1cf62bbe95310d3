package unnamed;

/**
 * Describes a closed open range of cells.
 */
public class IndexRange {
    private long start, end;

    public boolean contains(int cellIndex) {
        return cellIndex >= start && cellIndex < end;
    }

    public void setBounds(long newStart, long newEnd) {
        if (newEnd != -1) if (newEnd < end) end = newEnd;
        if (newStart != -1) if (newStart > start) start = newStart;
        if (end < start) end = start;
    }

    public long end() {
        return end;
    }

    public void forEachIndex(CellVisitor visitor) {
        for (long cellIndex = start; cellIndex < end; ++cellIndex)
            visitor.visitCell(cellIndex);
    }

    /**
     * @param start The index of the first cell in the sequence
     * @param end   The index of the after last cell in the sequence
     */
    public IndexRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    public IndexRange(long cellNum) {
        this.start = 0;
        this.end = cellNum;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public IndexRange() {
        start = 0;
        end = 0;
    }

    public long start() {
        return start;
    }

    public long size() {
        return end - start;
    }
}
