/*
 * Float array with a single cursor shared by reads and writes: setValue and getValue each use
 * position and then advance it, while reset and seek move it directly. isFull always returns
 * false, and size is the array length.
 */
package unnamed;

public class FloatArrayBuffer implements FloatValueHolder {
    public float[] data;
    public int position;

    @Override
    public void reset() {
        position = 0;
    }

    @Override
    public boolean isFull() {
        return false;
    }

    @Override
    public int size() {
        if (data != null)
            return data.length;
        else
            return 0;
    }

    @Override
    public void seek(int pos) {
        position = pos;
    }

    @Override
    public float[] getValues() {
        return data;
    }

    @Override
    public void setValue(float val) {
        // Writing past the end throws ArrayIndexOutOfBoundsException from the array access itself.
        if (data != null)
            data[position++] = val;
        else
            throw new IndexOutOfBoundsException();
    }

    @Override
    public boolean hasMore() {
        // Reports more only while position is below length - 2. For example, a length of 9 gives
        // true for positions 0 through 6.
        if (data != null)
            return position < data.length - 2;
        else
            return false;
    }

    public FloatArrayBuffer(int size) {
        if (size == 0)
            data = null;
        // After this block data always holds an array of exactly the requested length, even for
        // size 0, where it is an empty array.
        if (data == null || (data.length != size)) {
            data = new float[size];
        }
        position = 0;
    }

    @Override
    public float getValue() {
        if (data != null)
            return data[position++];
        else
            throw new IndexOutOfBoundsException();
    }
}
