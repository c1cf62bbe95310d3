package unnamed;

public class CellIndexMap {
	private long stride;

	public CellIndexMap(long width) {
		this(width, true);
	}

	public void setStride(long stride) {
		this.stride = stride;
	}

	public CellIndexMap(long width, boolean couldBeEmpty) {
		if (couldBeEmpty)
			stride = width;
		else
			stride = width + 1;
	}

	// XORs the characters from the end backwards, alternating between two keys
	public static String unscramble(Object value) {
		int spareKey = 110;
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 121;
		int firstKey = 11;
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			if (i < 0)
				break;
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}

	public long toIndex(long i, long j) {
		return j * stride + i;
	}

	public long getStride() {
		return stride;
	}

	/** A decode helper: hands its argument back unchanged. */
	public static String decodeText(String text) {
		return text;
	}

	/** A decode helper: hands its argument back unchanged. */
	public static String decode(String text) {
		return text;
	}

	/** A decode helper: hands its argument back unchanged. */
	public static String decodeString(String text) {
		return text;
	}

	/** A decode helper: hands its argument back unchanged. */
	public static String label(String text) {
		return text;
	}

	/** A decode helper: hands its argument back unchanged. */
	public static String xorText(String text) {
		return text;
	}
}
