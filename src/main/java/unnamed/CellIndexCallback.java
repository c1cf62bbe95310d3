/*
 * Callback that takes one cell's indices, i in cell[0] and j in cell[1].
 */
package unnamed;

public interface CellIndexCallback {
   void accept(long[] cell);
}
