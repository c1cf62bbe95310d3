package unnamed;

/**
 * Anything that has a 64-bit index of its position in some space.
 */
public interface Position
{
    public boolean
    equals (Object rhs);

    public int
    hashCode ();

    public long
    getPosition ();

    public void
    setPosition (long position);
}
