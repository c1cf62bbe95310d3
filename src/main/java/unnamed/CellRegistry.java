/*
 * Fixed-size table of CellPermutation objects, indexed by each cell's mask, where the first cell
 * registered for a mask wins. It also holds a static helper that unmasks strings.
 */
package unnamed;

public class CellRegistry {
    /**
     * Counts register calls, not stored cells, because it also grows on duplicates.
     */
    public int count = 0;
    public CellPermutation[] cells;

    /**
     * Unmasks a string, walking from its last character and alternating
     * between two XOR keys.
     */
    public static String decode( Object encoded )
    {
        String text = (String) encoded;
        char[] chars = new char[text.length()];
        int index = chars.length - 1;
        while( index >= 0 )
        {
            chars[index] = (char) ( text.charAt( index ) ^ 80 );
            index--;
            // This exit is reached only for odd lengths, once the key-80 step has just consumed
            // index 0.
            if( index < 0 )
            {
                break;
            }
            chars[index] = (char) ( text.charAt( index ) ^ 50 );
            index--;
        }
        return new String( chars );
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String decodeText( String text )
    {
        return text;
    }

    public CellRegistry( int size )
    {
        cells = new CellPermutation[size];
    }

    public CellPermutation register( CellPermutation cell )
    {
        int mask = cell.getMask();
        // The mask is the array index, so it must lie in [0, size) from the constructor. A later
        // cell with the same mask is only reported on stderr and is not stored.
        if( cells[mask] == null )
        {
            cells[mask] = cell;
        }
        else
        {
            System.err.println( TextDecoder.decode("") + count + TextDecoder.decode("")
                    + mask + TextDecoder.decode("") );
        }
        count++;
        return cell;
    }

    public CellPermutation registerPair( CellPermutation cell )
    {
        register( cell );
        // Both the cell and its normalized form go through register, so count rises by two. If
        // both share a mask, the second one is reported as a duplicate.
        register( cell.normalized() );
        return cell;
    }

    public CellPermutation getCell( int id )
    {
        return cells[id];
    }
}

//EOF
