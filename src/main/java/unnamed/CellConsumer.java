/*
 * Receives one cell's i, j, k indices along with its bounding box.
 */
package unnamed;

public interface CellConsumer {
    void accept(int i, int j, int k, BoundingBox2 bounds);
}
