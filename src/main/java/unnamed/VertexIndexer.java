/*
 * Deduplicates 3D points into consecutive indices during a build, then writes each unique point
 * into the base mesh at its index. Calls must run initialize, then indexCoords or indexKeys, then
 * finish, which drops the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class VertexIndexer
		extends AbstractMeshBase {
	private Vector3d currentKey;
	private HashMap<Vector3d,Integer> keyIndex=null;

	@Override
	public void reset() {
		super.reset();
		keyIndex = null;
		currentKey = null;
	}

	public void indexKeys(int[] result,Vector3d... coords) {
		int count = coords.length;
		for (int i = 0; i < count; ++i) {
			Vector3d key = coords[i];
			Integer found = keyIndex.get(key);
			boolean isNew = (found == null);
			if (isNew) {
				// New keys get the map's current size, so indices follow first-seen order, e.g.
				// points A, B, A map to 0, 1, 0.
				int resultIndex = keyIndex.size();
				result[i] = resultIndex;
				keyIndex.put(key, resultIndex);
			} else {
				result[i] = found;
			}
		}
	}

	@Override
	public void initialize(int expectedSize) {
		this.keyIndex = new HashMap<>(expectedSize);
		this.currentKey = new Vector3d();
	}

	public VertexIndexer() {
		this.currentKey = null;
	}

	@Override
	public void finish() {
		int size = keyIndex.size();
		// Base storage is sized to the unique count before points are placed at their indices.
		super.initialize(size);
		if (size > 0) {
			for (Map.Entry<Vector3d,Integer> entry : keyIndex.entrySet()) {
				currentKey = entry.getKey();
				setPoint(entry.getValue(), currentKey.getX(), currentKey.getY(),
						currentKey.getZ());
			}
		}
		keyIndex = null;
		currentKey = null;
	}

	public void indexCoords(double[] coords,int[] result) {
		int pointCount = coords.length / 3;
		int index = 0;
		for (int i = 0; i < pointCount; ++i) {
			currentKey.set(coords[index++],coords[index++],coords[index++]);
			Integer found = keyIndex.get(currentKey);
			boolean isNew = (found == null);
			if (isNew) {
				int resultIndex = keyIndex.size();
				result[i] = resultIndex;
				keyIndex.put(currentKey, resultIndex);
				// The inserted key now lives in the map, so a fresh scratch key is needed before
				// the next point is written.
				currentKey = new Vector3d();
			} else {
				result[i] = found;
			}
		}
	}
}
