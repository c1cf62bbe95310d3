package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Closed open box of Ijk cell indices, the Ijk counterpart of IjRange.
 */
public class IjkBounds {
	/**
	 * Shared cursor handed to the visitor for every cell. Copy it to keep a position, and do not
	 * nest forEachIndex on one box.
	 */
	private final int[] cursor = new int[3];
	private final int[] min = new int[3];
	private final int[] max = new int[3];

	public IjkBounds() {
		this(0, 0, 0);
	}

	public IjkBounds(int numI, int numJ, int numK) {
		this(0, 0, 0, numI, numJ, numK);
	}

	public IjkBounds(int minI, int minJ, int minK, int maxI, int maxJ, int maxK) {
		min[0] = minI;
		min[1] = minJ;
		min[2] = minK;
		max[0] = maxI;
		max[1] = maxJ;
		max[2] = maxK;
	}

	public IjkBounds(int[] minBounds, int[] maxBounds) {
		this(minBounds[0], minBounds[1], minBounds[2], maxBounds[0], maxBounds[1], maxBounds[2]);
	}

	public int[] getMin() { return min; }
	public int[] getMax() { return max; }

	public int getVolume() {
		return (max[0] - min[0]) * (max[1] - min[1]) * (max[2] - min[2]);
	}

	public boolean isEmpty() { return getVolume() == 0; }

	public boolean contains(int i, int j, int k) {
		return i >= min[0] && i < max[0] && j >= min[1] && j < max[1] && k >= min[2] && k < max[2];
	}

	/**
	 * Restricts the box to the given bounds, where a bound of -1 leaves the axis as it is.
	 */
	public void expandTo(int[] lower, int[] upper) {
		boolean inverted = false;
		// Same rule as IjRange.expand: bounds only narrow, and -1 skips an axis. [0,8)^3 with
		// lower {-1,2,-1} and upper {4,-1,-1} gives [0,4)x[2,8)x[0,8).
		for (int axis = 0; axis < 3; ++axis) {
			if (upper[axis] != -1 && upper[axis] < max[axis])
				max[axis] = upper[axis];
			if (lower[axis] != -1 && lower[axis] > min[axis])
				min[axis] = lower[axis];
			inverted |= max[axis] < min[axis];
		}
		// All axes collapse so getVolume returns zero.
		if (inverted)
			for (int axis = 0; axis < 3; ++axis)
				max[axis] = min[axis];
	}

	/**
	 * Returns the first axis along which the box is one cell thick, or -1.
	 */
	public int findCollapsedAxis() {
		// A box [0,4)x[2,3)x[0,1) returns 1, the first axis that is one cell thick.
		for (int axis = 0; axis < 3; ++axis)
			if (max[axis] - min[axis] == 1)
				return axis;
		return -1;
	}

	/**
	 * Visits every cell of the box, the last axis of the layout varying fastest.
	 */
	public void forEachIndex(IjkVisitor visitor, StorageLayoutIJK layout) {
		int outer, middle, inner;
		// Layout names read slowest to fastest, so IKJ walks i outer, k middle and j inner. The
		// default case is KJI, with i fastest.
		switch (layout) {
		case IJK: outer = 0; middle = 1; inner = 2; break;
		case IKJ: outer = 0; middle = 2; inner = 1; break;
		case JIK: outer = 1; middle = 0; inner = 2; break;
		case JKI: outer = 1; middle = 2; inner = 0; break;
		case KIJ: outer = 2; middle = 0; inner = 1; break;
		default: outer = 2; middle = 1; inner = 0; break;
		}
		for (cursor[outer] = min[outer]; cursor[outer] < max[outer]; ++cursor[outer])
			for (cursor[middle] = min[middle]; cursor[middle] < max[middle]; ++cursor[middle])
				for (cursor[inner] = min[inner]; cursor[inner] < max[inner]; ++cursor[inner])
					visitor.accept(cursor);
	}
}
