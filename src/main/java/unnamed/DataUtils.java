package unnamed;

/**
 * Message helper, unscramble, that hands its argument back unchanged; createArray makes the node
 * index block of an extracted topology.
 */
public class DataUtils {
	/**
	 * A text that is not a String throws ClassCastException, and null is returned as null.
	 */
	public static String unscramble(Object text) {
		return (String) text;
	}

	public static ExtentProvider createArray(int size) {
		return new IntArrayCursor(size);
	}
}
