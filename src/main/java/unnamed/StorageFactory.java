package unnamed;

/**
 * Message helpers, unscramble and decode, that hand their argument back unchanged; createStorage
 * makes the float block of an extracted geometry.
 */
public class StorageFactory {
	/**
	 * A plain cast: a non-String argument throws ClassCastException.
	 */
	public static String unscramble(Object text) {
		return (String) text;
	}

	/**
	 * Same cast as unscramble.
	 */
	public static String decode(Object text) {
		return (String) text;
	}

	/**
	 * Each call makes a new buffer of the given size.
	 */
	public static FloatValueHolder createStorage(int size) {
		return new FloatArrayBuffer(size);
	}
}
