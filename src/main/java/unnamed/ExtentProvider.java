package unnamed;

/**
 * Cursor over a run of int node indices, read and written at the cursor position.
 */
public interface ExtentProvider extends Cursor {
	/**
	 * The getter and setter both act at the cursor position set through seek.
	 */
	int getDimensionCount();
	void setDimensionCount(int value);
	int[] getExtents();
}
