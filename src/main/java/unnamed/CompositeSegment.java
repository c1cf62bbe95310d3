package unnamed;

/**
 * One data set of a composite data set, and the index after its last value in the composite.
 */
public class CompositeSegment<S> {
	public S data;
	/**
	 * This is exclusive. The segment starts at the previous segment's endOffset, or at 0 for the
	 * first.
	 */
	public long endOffset;

	public CompositeSegment(S data, long endOffset) {
		this.data = data;
		this.endOffset = endOffset;
	}
}
