package unnamed;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

public class ValueNudger 
{
    /**
     * Moves <code>val</code> slightly away from the values in the range when some, but not
     * all, of them equal it.
     * @param val The initial value
     * @param vals The values to compare against.
     * @param start The start index in <code>vals</code>, inclusive.
     * @param end The end index in <code>vals</code>, exclusive.
     * @return The moved value, or <code>val</code> when no move is needed
     */
    public static double uniqueValueNear(double val, MiScalardSetI vals, 
            long start, long end) 
    {
        long len = end - start;
        if (len <= 0) return val;
        int outOfBundFilter = 0;
        double unchosenVal = val, chosenVal = val;
        double max = Double.NEGATIVE_INFINITY;
        for (long i = start; i != end; i++) {
            double val_i = vals.get(i);
            if (val_i == val) outOfBundFilter++;
            if (val_i > max) max = val_i;
        }
        if (0 < outOfBundFilter && outOfBundFilter < len) {
            double minDist = 0.0d;
            // move upwards unless the value is already the maximum
            int dim = chosenVal != max ? 1 : -1;
            do {
                double prevDist = minDist;
                chosenVal += prevDist;
                unchosenVal = chosenVal;
                minDist = Double.MAX_VALUE;
                // smallest distance to a value that is farther than the previous one
                for (long i = start; i != end; i++) {
                    double dist = Math.abs(vals.get(i) - unchosenVal);
                    if (prevDist < dist && dist < minDist) minDist = dist;
                }
                double forcedMove = 0.01, dFm = 0.01;
                chosenVal += dFm * minDist * dim;
                while (chosenVal == unchosenVal && forcedMove < 0.1d) {
                    forcedMove += dFm;
                    chosenVal += forcedMove * minDist * dim;
                }                
            } while (chosenVal == unchosenVal);
        }
        return chosenVal;
    }    
}
