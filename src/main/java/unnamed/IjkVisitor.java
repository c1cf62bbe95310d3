package unnamed;

/**
 * Receives the Ijk index of each cell that an IjkBounds walks over.
 */
public interface IjkVisitor {
	/**
	 * index holds I, J and K at positions 0, 1 and 2.
	 */
	void accept(int[] index);
}
