/*
 * Callback that receives a value for the cell at the given grid coordinates.
 */
package unnamed;

public interface CellValueWriter {
   void write(int[] cellCoords, double[] value);
}
