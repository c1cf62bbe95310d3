package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps a ByteBuffer as a Cursor adapter
 */
public abstract class ByteBufferArray  implements Cursor {

    public ByteBuffer buffer;
    public int elementSize;

    /**
     * Specify a buffer with the given size as zeros
     * @param elementCount number of elements buffered
     * @param elementBytes size of elements in bytes
     */
    public ByteBufferArray(int elementCount, int elementBytes) {
        this.elementSize = elementBytes;
        // With zero elements the buffer stays null, so every method must check for null.
        if ( elementCount == 0)
            buffer = null;
        else {
            // This is an int product, so more than 2^31-1 bytes overflows.
            int byteCount = elementCount * elementBytes;
            // buffer is always null in a constructor, so this test never skips the allocation.
            if ( buffer != null && buffer.capacity() == byteCount);
            else {
                buffer = ByteBuffer.allocateDirect(byteCount);
                // Uses native byte order so values can go straight to native code.
                buffer.order(ByteOrder.nativeOrder());
            }
        }
    }

    @Override
    public void reset() {
        if ( buffer != null)
            buffer.rewind();
    }

    /// number of elements the buffer holds
    @Override
    public int size() {
        if ( buffer == null)
            return 0;
        else
            return buffer.capacity() / elementSize;
    }

    @Override
    public boolean hasMore() {
        if ( buffer == null)
            return false;
        else
            return buffer.hasRemaining();
    }

    @Override
    public boolean isFull() { return true; }

    @Override
    public void seek(int pos) {
        // pos counts elements, not bytes, so it is multiplied by elementSize.
        if ( buffer != null)
            buffer.position(pos * elementSize);
    }

    /**
     * @return the buffer from which values can be retrieved.
     */
    public ByteBuffer getBuffer() { return buffer; }
}
