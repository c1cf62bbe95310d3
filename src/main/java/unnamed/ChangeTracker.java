/*
 * Holds a dirty flag that markDirty sets, ignoring the coordinates.
 */
package unnamed;

public abstract class ChangeTracker {
	public boolean dirty=false;

	public void markDirty(int[] coords) {
		dirty = true;
	}
}
