/*
 * Computes per-component statistics over a flat x, y, z array, using the index mod 3 as the
 * component, and writes vectors as text, one per line.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;

/**
 * Statistics of an array of vectors stored as x, y, z triples, component by component.
 */
public class VectorStatistics {
	public double[][] computeMinMax(double[] values) {
		// Both rows start from the first vector, so the array needs at least three values; an
		// empty array throws ArrayIndexOutOfBoundsException.
		double[][] result = {{values[0], values[1], values[2]}, {values[0], values[1], values[2]}};
		for (int i = 0; i < values.length; i++) {
			result[0][i % 3] = Math.min(result[0][i % 3], values[i]);
			result[1][i % 3] = Math.max(result[1][i % 3], values[i]);
		}
		return result;
	}

	public double[][] computeMeanStd(double[] values) {
		double[][] result = new double[2][3];
		// These are population statistics: each term is divided by the vector count, not by the
		// count minus one. For x values 1 and 3 the mean is 2 and the deviation is sqrt((1 + 1) /
		// 2) = 1.
		int count = values.length / 3;
		for (int i = 0; i < values.length; i++)
			result[0][i % 3] += values[i] / count;
		for (int i = 0; i < values.length; i++) {
			double d = values[i] - result[0][i % 3];
			result[1][i % 3] += d * d / count;
		}
		for (int c = 0; c < 3; c++)
			result[1][c] = Math.sqrt(result[1][c]);
		return result;
	}

	public void appendRange(StringBuffer buffer, double[] min, double[] max) {
		appendValues(buffer, min);
		appendValues(buffer, max);
	}

	public void appendValues(StringBuffer buffer, double[] values) {
		// One line is written per triple, so the length must be a multiple of three.
		for (int i = 0; i < values.length; i += 3) {
			buffer.append(StringUtils.format(values[i])).append(' ');
			buffer.append(StringUtils.format(values[i + 1])).append(' ');
			buffer.append(StringUtils.format(values[i + 2])).append('\n');
		}
	}
}
