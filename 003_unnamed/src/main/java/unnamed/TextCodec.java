package unnamed;

/**
 * Message helper that no file of the first commit holds: it hands its argument back unchanged.
 */
public class TextCodec {
	public static String decode(Object text) {
		return (String) text;
	}
}
