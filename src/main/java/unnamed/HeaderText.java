package unnamed;

/**
 * Message helper: hands its argument back unchanged.
 */
public class HeaderText {
	public static String decode(Object text) {
		return (String) text;
	}
}
