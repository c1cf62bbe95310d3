/*
 * Holds a 3x3 matrix, computes its determinant, inverts it in place and multiplies row vectors by
 * it. inverse depends on det, and multVecMatrix reads whatever array inverse last put in place.
 */
package com.calnedor.meshvizxlm.internal;

/**
 * 3x3 matrix of doubles, rows first. Vectors are multiplied as rows, on the left.
 */
public class MbMatrix3d {
	private double[][] m = new double[3][3];

	public MbMatrix3d(double a00, double a01, double a02, double a10, double a11, double a12, double a20, double a21, double a22) {
		m[0][0] = a00; m[0][1] = a01; m[0][2] = a02;
		m[1][0] = a10; m[1][1] = a11; m[1][2] = a12;
		m[2][0] = a20; m[2][1] = a21; m[2][2] = a22;
	}

	public static double getDeterminant(double a00, double a01, double a02, double a10, double a11, double a12, double a20, double a21, double a22) {
		// The determinant is expanded along the first row: each entry of row 0 is multiplied by
		// the 2x2 minor left when its row and column are struck out, with alternating signs.
		return a00 * (a11 * a22 - a12 * a21) - a01 * (a10 * a22 - a12 * a20) + a02 * (a10 * a21 - a11 * a20);
	}

	public double det() {
		return getDeterminant(m[0][0], m[0][1], m[0][2], m[1][0], m[1][1], m[1][2], m[2][0], m[2][1], m[2][2]);
	}

	/**
	 * Replaces the matrix by its inverse; the matrix must not be singular.
	 */
	public void inverse() {
		double d = det();
		double[][] r = new double[3][3];
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++) {
				// Taking rows from j and columns from i turns the cofactor of m[j][i], divided by
				// the determinant, into r[i][j]. For i = j = 0 this is (m11*m22 - m12*m21)/d. The
				// cyclic order supplies each cofactor's sign. If d is 0, the division gives
				// infinite or NaN entries, not an exception.
				int i1 = (j + 1) % 3, i2 = (j + 2) % 3, j1 = (i + 1) % 3, j2 = (i + 2) % 3;
				r[i][j] = (m[i1][j1] * m[i2][j2] - m[i1][j2] * m[i2][j1]) / d;
			}
		m = r;
	}

	public double[] multVecMatrix(double x, double y, double z) {
		// Entry j of the result is x*m[0][j] + y*m[1][j] + z*m[2][j]. For example, (1, 0, 0) gives
		// back row 0.
		return new double[] {x * m[0][0] + y * m[1][0] + z * m[2][0], x * m[0][1] + y * m[1][1] + z * m[2][1], x * m[0][2] + y * m[1][2] + z * m[2][2]};
	}

	public double[] multVecMatrix(double[] v) {
		return multVecMatrix(v[0], v[1], v[2]);
	}
}
