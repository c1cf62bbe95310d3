/*
 * A cell whose node indices come from an ExtentProvider starting at a fixed offset: node i seeks
 * the provider to offset + i and returns its getDimensionCount.
 */
package unnamed;

public abstract class IndexedCellNodes extends AbstractCell {
    public ExtentProvider indexSource;
    public int offset;

    public IndexedCellNodes(final ExtentProvider nodes, final int offset) {
        this.indexSource = nodes;
        this.offset = offset;
    }

    @Override
    public long getNodeIndex(int i) {
        this.indexSource.seek(this.offset + i);
        return this.indexSource.getDimensionCount();
    }
}
