/*
 * Declares a positional cursor with seek, rewind, size and capacity queries.
 */
package unnamed;

public interface Cursor {
    void seek(int offset);

    void reset();

    int size();

    boolean hasMore();

    boolean isFull();
}
