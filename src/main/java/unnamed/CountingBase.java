/*
 * Abstract base holding a public mutable count that reset sets back to zero.
 */
package unnamed;

public abstract class CountingBase {
        public int count = 0;

    public abstract int getLength();

    public void reset() {
        this.count = 0;
    }
}
