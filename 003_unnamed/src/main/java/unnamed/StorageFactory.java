package unnamed;

/**
 * Message helper that no file of the first commit holds: it hands its argument back unchanged.
 */
public class StorageFactory {
	public static String unscramble(Object text) {
		return (String) text;
	}

	public static String decode(Object text) {
		return (String) text;
	}
}
