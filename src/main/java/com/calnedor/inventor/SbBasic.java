package com.calnedor.inventor;

public abstract class SbBasic
{

	static
	{
		// Loading any Sb class triggers Inventor's static initializer, so the native library is
		// set up first.
		Inventor.doStaticInit();

	}

	/**
	 * Hash of the values for the value types' hashCode, consistent with their equals: adding 0.0f
	 * folds -0.0 into 0.0, which equals treats alike.
	 */
	static int hashOf(float[] values)
	{
		int h = 1;
		for (float v : values)
			h = 31 * h + Float.floatToIntBits(v + 0.0f);
		return h;
	}

	/**
	 * The same for double values: adding 0.0 folds -0.0 into 0.0.
	 */
	static int hashOf(double[] values)
	{
		int h = 1;
		for (double v : values)
			h = 31 * h + Double.hashCode(v + 0.0);
		return h;
	}
}
