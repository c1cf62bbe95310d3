/*
 * Holds two Vector3d values as an unordered pair, plus a long position id that starts at -1 until
 * setPosition is called. Equality and hashing both ignore the order of the two vectors and ignore
 * the id.
 */
package unnamed;

public class VectorPair implements Position {
	@Override
	public String toString () {
		return DataUtils.unscramble("")
				+ first.toString () + DataSetRegistry.decodeText("")
				+
				second.toString () + DataUtils.unscramble("");
	}

	private Vector3d first, second;
	private long id;

	public VectorPair() {
		first = new Vector3d();
		second = new Vector3d();

		id = -1;
	}

	@Override
	public void setPosition(long id) {
		this.id = id;
	}

	@Override
	public long getPosition() {
		return id;
	}

	public Vector3d getFirst() {
		return first;
	}

	public Vector3d getSecond() {
		return second;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;

		if (o instanceof VectorPair) {
			VectorPair impl = (VectorPair) o;

			final boolean m1 = first.equals(impl.first) && second.equals(impl.second);
			// Swapped order also counts as equal, so (a, b) equals (b, a).
			final boolean m2 = first.equals(impl.second) && second.equals(impl.first);

			return m1 || m2;
		} else
			return false;
	}

	public void setSecond(Vector3d second) {
		this.second = second;
	}

	@Override
	public int hashCode() {
		// Addition is order-independent, so pairs that equal each other in swapped order get the
		// same hash.
		return first.hashCode() + second.hashCode();
	}

	public void setFirst(Vector3d first) {
		this.first = first;
	}
}
