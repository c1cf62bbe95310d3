/*
 * Reads and writes a dimension count as a single int in the buffer inherited from ByteBufferArray.
 * getExtents returns null, and both accessors throw IndexOutOfBoundsException when no buffer
 * exists.
 */
package unnamed;

public class IntBufferAdapter extends ByteBufferArray implements ExtentProvider {
    @Override
    public int[] getExtents() {
        return null;
    }

    @Override
    public int getDimensionCount() {
        if (buffer != null)
            return buffer.getInt();
        else
            throw new IndexOutOfBoundsException();
    }

    @Override
    public void setDimensionCount(int extentCount) {
        if (buffer != null)
            buffer.putInt(extentCount);
        else
            throw new IndexOutOfBoundsException();
    }

    public IntBufferAdapter(int count) {
        super(count, 4);
    }
}
