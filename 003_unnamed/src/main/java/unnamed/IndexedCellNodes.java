package unnamed;

public abstract class IndexedCellNodes extends CellBase {
    public ExtentProvider indexSource;
    public int offset;

    public IndexedCellNodes(final ExtentProvider nodes, final int offset) {
        this.indexSource = nodes;
        this.offset = offset;
    }

    @Override
    public long getNodeIndex(int i) {
        this.indexSource.setIndex(this.offset + i);
        return this.indexSource.getDimensionCount();
    }
}
