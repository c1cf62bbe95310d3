package unnamed;

import com.calnedor.meshvizxlm.mesh.StorageLayoutIJK;

/**
 * Order in which a storage layout nests the i, j and k axes, outermost first.
 */
public class AxisOrder {
	/**
	 * The numbers are axis indices, with 0 for i, 1 for j and 2 for k. The default gives {2, 1, 0}
	 * for KJI and for any value not listed.
	 */
	public static int[] of(StorageLayoutIJK layout) {
		switch (layout) {
		case IJK: return new int[] {0, 1, 2};
		case IKJ: return new int[] {0, 2, 1};
		case JKI: return new int[] {1, 2, 0};
		case JIK: return new int[] {1, 0, 2};
		case KIJ: return new int[] {2, 0, 1};
		default: return new int[] {2, 1, 0};
		}
	}
}
