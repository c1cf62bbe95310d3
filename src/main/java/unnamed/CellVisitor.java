/*
 * Callback receiving one cell index at a time while IndexRange walks its indices.
 */
package unnamed;

public interface CellVisitor {
    void visitCell(final long cellIndex);
}
