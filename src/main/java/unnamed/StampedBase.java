package unnamed;

/**
 * Message helper: hands its argument back unchanged.
 */
public class StampedBase {
	/**
	 * A plain cast: a non-String argument throws ClassCastException, and null gives null.
	 */
	public static String decryptString(Object text) {
		return (String) text;
	}
}
