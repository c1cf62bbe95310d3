/*
 * Computes min/max and population mean/standard deviation of double arrays, and formats ranges or
 * values into a StringBuffer one per line. Both results are fixed two-element arrays owned by the
 * instance, so each call overwrites and returns the same array as the previous call.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;

public class Statistics {

    /**
     * The array must hold at least one element. The else-if is enough because a value above the
     * running max cannot also be below the running min, since both start at the first element.
     */
    public double[] minMax(double array[]) {
        minmax[0] = array[0];
        minmax[1] = array[0];
        for (int i = 1; i < array.length; ++i) {
            if (array[i] > minmax[1]) {
                minmax[1] = array[i];
            } else if (array[i] < minmax[0]) {
                minmax[0] = array[i];
            }
        }
        return minmax;
    }

    /**
     * Writes a header line, the formatted min, a separator line and the formatted max, each ending
     * in a newline.
     */
    public void appendRange(StringBuffer strbuf, double min, double max) {
        strbuf.append(CoordinateCollector.decodeString(""));
        strbuf.append('\n');
        strbuf.append(StringUtils.format(min));
        strbuf.append('\n');
        strbuf.append(CellRangeUtil.decodeText(""));
        strbuf.append('\n');
        strbuf.append(StringUtils.format(max));
        strbuf.append('\n');
    }

    public void appendAll(StringBuffer strbuf, double []doubles) {
        for(double val : doubles) {
            strbuf.append(StringUtils.format(val));
            strbuf.append('\n');
        }
    }

    /**
     * Uses the population form sqrt(E[x²] − mean²). For {1,2,3}, sum is 6, sum2 is 14, mean is 2
     * and (14−12)/3 gives about 0.816. An empty array yields NaN.
     */
    public double[] meanAndStdDev(double array[]) {
        double sum = 0, sum2 = 0;
        for (double e : array) {
            sum += e;
            sum2 += e * e;
        }
        int size_ = array.length;
        meanstd[0] = sum / size_;
        meanstd[1] = Math.sqrt((sum2 - sum * meanstd[0]) / size_);
        return meanstd;
    }

    private double[] meanstd;
    private double[] minmax;

    {
        meanstd = new double[2];
        minmax = new double[2];
    }
}
