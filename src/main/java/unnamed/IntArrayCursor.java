/*
 * Wraps an int array with a position. getDimensionCount reads, and setDimensionCount writes, the
 * element at the position and then advances it. seek and reset move the position directly.
 */
package unnamed;

public class IntArrayCursor implements ExtentProvider {
    public int[] data;
    public int position;

    @Override
    public int size() {
        if (data == null) return 0;
        return data.length;
    }

    public IntArrayCursor(int capacity) {
        // data is still null here, so a new array is always allocated. Capacity 0 gives an empty
        // array.
        if (capacity == 0) {
            this.data = null;
        }

        if (data == null
                || data.length != capacity) {
            this.data = new int[capacity];
        }

        this.position = 0;
    }

    @Override
    public int getDimensionCount() {
        if (this.data == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return this.data[this.position++];
        }
    }

    @Override
    public int[] getExtents() {
        return this.data;
    }

    @Override
    public void seek(int offset) {
        this.position = offset;
    }

    @Override
    public void setDimensionCount(int value) {
        if (this.data == null) {
            throw new IndexOutOfBoundsException();
        } else {
            this.data[this.position++] = value;
        }
    }

    @Override
    public void reset() {
        this.position = 0;
    }

    @Override
    public boolean hasMore() {
        if (data == null) return false;
        // True while at least three elements remain from the position. With length 6, positions 0
        // to 3 qualify.
        return this.position < this.data.length - 2;
    }

    @Override
    public boolean isFull() {
        return false;
    }
}
