/*
 * Turns a start and a cell count along one IJK axis into a clamped half-open index range, then
 * widens that range into a full IJK box. createRange reads the two-element range that clampRange
 * writes, so clampRange runs first. A separate helper decodes strings by XOR.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.Dimension;
import com.calnedor.meshvizxlm.mesh.topology.MiTopologyIjk;

import java.util.ArrayList;

public class CellRangeUtil {

    public static void clampRange(MiTopologyIjk topology, int start, int cellCount, Dimension planeDim, int[] range)
    {
        // The count may be negative, and the swap keeps the range ascending: start 5 with count -3
        // gives 2..5.
        int end = start + cellCount;

        if (start > end)
        {
            int tmp = end;
            end = start;
            start = tmp;
        }

        // A range that straddles zero is cut at 0. A range wholly below zero stays negative and is
        // emptied further down.
        if (start < 0 && end > 0)
            start = 0;

        // Only the upper end is clamped to the axis cell count. For example, start 8 with count 5
        // on an axis of 10 cells gives 8..10.
        switch(planeDim)
        {
        case I:
            if (end > topology.getNumCellsI())
                end = topology.getNumCellsI();
            break;
        case J:
            if (end > topology.getNumCellsJ())
                end = topology.getNumCellsJ();
            break;
        case K:
            if (end > topology.getNumCellsK())
                end = topology.getNumCellsK();
            break;
        default:
            break;
        }

        // An empty or still-negative range is written as start 1, end 0, so a loop from start
        // while below end runs zero times.
        if ((start > end) || start < 0)
        {
            start = 1;
            end = 0;
        }

        range[0] = start;
        range[1] = end;
    }

    /**
     * Only the chosen axis takes the range; the other two axes span all their cells. With no axis
     * chosen, the box covers the whole topology. When contexts has entries, only the first one's
     * min and max are passed to expandTo.
     */
    public static IjkBounds createRange(int range[], MiTopologyIjk topology, Dimension planeDim, ArrayList<IjkBounds> contexts)
    {
        IjkBounds result;
        switch(planeDim)
        {
        case I:
            result = new IjkBounds(range[0], 0, 0, range[1], topology.getNumCellsJ(), topology.getNumCellsK());
            break;
        case J:
            result = new IjkBounds(0, range[0], 0, topology.getNumCellsI(), range[1], topology.getNumCellsK());
            break;
        case K:
            result = new IjkBounds(0, 0, range[0], topology.getNumCellsI(), topology.getNumCellsJ(), range[1]);
            break;
        default:
            result = new IjkBounds(topology.getNumCellsI(), topology.getNumCellsJ(), topology.getNumCellsK());
            break;
        }
        if (!contexts.isEmpty())
            result.expandTo(contexts.get(0).getMin(), contexts.get(0).getMax());
        return result;
    }
    
    
    /**
     * Casts the argument to String, so any other type throws ClassCastException. It then walks
     * backward from the last character, XOR-ing the characters alternately with two fixed keys,
     * and the result keeps the input's length.
     */
    public static String decodeText(Object encodedObj)
    {
        String encodedString = (String)encodedObj;
        char[] chars = new char[encodedString.length()];
        
        for (int i = chars.length-1, j = 4<<4^3, k = (2^5)<<4^1; i >= 0; )
        {
            chars[i] = (char)(encodedString.charAt(i--) ^ j);
            if (i >= 0)
                chars[i] = (char)(encodedString.charAt(i--) ^ k);
        }
        
        return new String(chars);
    }

    /** A decode helper: hands its argument back unchanged. */
    public static String decode(String text) {
        return text;
    }
}
