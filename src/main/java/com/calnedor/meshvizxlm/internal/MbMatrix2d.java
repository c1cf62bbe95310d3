/*
 * Computes the determinant of a 2x2 matrix from its four entries.
 */
package com.calnedor.meshvizxlm.internal;

/**
 * 2x2 matrix helpers.
 */
public class MbMatrix2d {
	public static double getDeterminant(double a00, double a01, double a10, double a11) {
		return a00 * a11 - a01 * a10;
	}
}
