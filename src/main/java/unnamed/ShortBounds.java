/*
 * Axis-aligned box over short coordinates that is grown point by point with expand and tested with
 * contains and intersects. reset sets each minimum to the largest short and each maximum to the
 * smallest. An empty box therefore fails every contains test, and the first expand sets both
 * limits to that point. Emptiness is judged on x alone, so a box set by hand with only y or z
 * inverted still counts as non-empty.
 */
package unnamed;

public class ShortBounds {
	private short minX, minY, minZ, maxX, maxY, maxZ;

	public void set(short minX, short minY, short minZ, short maxX, short maxY, short maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();
		// An empty box gets a single text piece; otherwise the six values are joined by text
		// pieces from unscramble.
		if (isEmpty()) {
			result.append(DataUtils.unscramble(""));
		} else {
			result.append(DataUtils.unscramble(""));
			result.append(minX);
			result.append(DataUtils.unscramble(""));
			result.append(minY);
			result.append(DataUtils.unscramble(""));
			result.append(minZ);
			result.append(DataUtils.unscramble(""));
			result.append(DataUtils.unscramble(""));
			result.append(maxX);
			result.append(DataUtils.unscramble(""));
			result.append(maxY);
			result.append(DataUtils.unscramble(""));
			result.append(maxZ);
			result.append(DataUtils.unscramble(""));
		}
		return result.toString();
	}

	public short getMinX() {
		return minX;
	}

	public ShortBounds(short minX, short minY, short minZ, short maxX, short maxY, short maxZ) {
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public void reset() {
		// 0x7fff is Short.MAX_VALUE and (short) 0x8000 is Short.MIN_VALUE, e.g. expand(5, -2, 7)
		// after reset leaves min and max both at (5, -2, 7).
		minX = minY = minZ = 0x7fff;
		maxX = maxY = maxZ = (short) 0x8000;
	}

	public boolean contains(short x, short y, short z) {
		return x >= minX && y >= minY && z >= minZ && x <= maxX && y <= maxY && z <= maxZ;
	}

	public short getMaxY() {
		return maxY;
	}

	public short getMaxX() {
		return maxX;
	}

	public short getMinZ() {
		return minZ;
	}

	public void expand(short x, short y, short z) {
		if (x < minX)
			minX = x;
		if (y < minY)
			minY = y;
		if (z < minZ)
			minZ = z;
		if (x > maxX)
			maxX = x;
		if (y > maxY)
			maxY = y;
		if (z > maxZ)
			maxZ = z;
	}

	public short getMinY() {
		return minY;
	}

	public boolean isEmpty() {
		return minX > maxX;
	}

	public short getMaxZ() {
		return maxZ;
	}

	public boolean intersects(ShortBounds bounds) {
		if (bounds.isEmpty())
			return false;
		// The tests use >= and <=, so boxes that only touch at a face or a corner count as
		// intersecting.
		return bounds.maxX >= minX && bounds.maxY >= minY && bounds.maxZ >= minZ && bounds.minX <= maxX && bounds.minY <= maxY && bounds.minZ <= maxZ;
	}

	public ShortBounds() {
		reset();
	}
}
