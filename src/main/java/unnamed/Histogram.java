package unnamed;

import java.util.Arrays;

/**
 * Histogram with uniform bins and percentile queries.
 */
public class Histogram {
        public double binWidth;
        public double min;
        public double max;
        public int[] counts;
        
        public void addSample(double value) {
                int index = value < min ? 0 : value < max ? (int)((value - min)/binWidth) : counts.length-1;
                counts[index]++;
        }
        
        public Histogram(int nBins, double minimum, double maximum) {
                min = minimum;
                max = maximum;
                binWidth = (max - min) / nBins;
                counts = new int[nBins];
                Arrays.fill(counts, 0);
        }
        
        /**
         * Compute the value below which about the given fraction (between 0
         * and 1) of the samples lie, rounded up to a bin boundary.
         */
        public double percentile(double threshold) {
                int ponderedSum = 0;
                int total = getTotal();
                int b = 0;
                int targetSum = (int) (threshold * total);
                while (b < counts.length && ponderedSum < targetSum) {
                        ponderedSum += counts[b++];
                }
                return min + b * binWidth;
        }
        
        public int getTotal() {
                int total = 0;
                for (int i=0;i<counts.length;i++) {
                        total +=counts[i];
                }
                return total;
        }
}
