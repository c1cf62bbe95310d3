package unnamed;

/**
 * Message helper: hands its argument back unchanged.
 */
public class StringDecoder {
	public static String decode(Object text) {
		// A plain cast: a non-String argument throws ClassCastException, and null gives null.
		return (String) text;
	}
}
