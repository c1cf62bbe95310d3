/*
 * Updates the mean and the sum of squared deviations with each added value (Welford's method), so
 * the variance needs no stored values; the prev fields hold the previous step's mean and sum.
 */
package unnamed;

/**
 * Computes the mean and variance of a sequence of double values
 * in a single pass.
 */
public class RunningStatistics {

    private double sumSqDev;
    
    private double mean;
    
    private double prevSumSqDev;
    
    private double prevMean;
    
    private long count;
    
    public void reset() {
        count = 0;
        prevMean = 0;
        mean = 0;
        prevSumSqDev = 0;
        sumSqDev = 0;
    }
    
    public double getMean() {
        return mean;
    }

    public void add(double value) {
        count++;
        if(count == 1) {
            mean = value;
            prevMean = mean;
            prevSumSqDev = 0;
        }
        else {
            // Adding 2 and then 4: count 2, mean = 2 + (4 - 2) / 2 = 3, sumSqDev = 0 + 2 * 1 = 2,
            // giving population variance 1 and sample variance 2.
            mean = prevMean + (value - prevMean) / count;
            sumSqDev = prevSumSqDev
                + (value - prevMean) * (value - mean);
            prevMean = mean;
            prevSumSqDev = sumSqDev;
        }
    }

    public double getVariance(boolean sample) {
        // With fewer than two values, both variance kinds, and so both standard deviations, are 0.
        if(count > 1) {
            if(sample) {
                return sumSqDev / (count - 1.);
            }
            else {
                return sumSqDev / count;
            }
        }
        return 0;
    }
    
    public RunningStatistics() {
        reset();
    }

    public double getStdDev(boolean sample) {
        return Math.sqrt(getVariance(sample));
    }

}
