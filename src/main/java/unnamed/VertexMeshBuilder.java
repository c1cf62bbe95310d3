/*
 * Builds mesh points identified by (i,j) pairs of a structured surface geometry and later samples
 * per-node data at those pairs. There are three ways in. initialize then mapKeys deduplicates
 * pairs, with coordinates looked up in finish. prepare then addVertex records pairs with explicit
 * coordinates, which finish copies. allocate then addPoint or addIndexedPoint fills a fixed array
 * directly. finish turns whichever path was used into vertexKeys, whose order matches point order,
 * and copyData relies on that match.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSetIj;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryIj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VertexMeshBuilder extends AbstractMeshBase {
	private MiGeometryIj geometry=null;
	private LongPair[] vertexKeys;
	private HashMap<LongPair,Integer> indexMap;
	/**
	 * Counts points or new keys during a build; finish resets it to 0, so getPointCount is
	 * meaningful only before finish.
	 */
	private int pointCount;
	private LongPair currentKey;
	private ArrayList<LongPair> keyList;
	private ArrayList<Double> coords;

	public void loadCoords(MiGeometryIj geometry) {
		int count = vertexKeys.length;
		super.initialize(count);
		if (count > 0) {
			for (LongPair key : vertexKeys) {
				// Each stored pair is looked up in the geometry and appended as one point.
				double[] coord = geometry.getCoord(key.first, key.second);
				addPoint(coord[0], coord[1], coord[2]);
			}
		}
	}

	public VertexMeshBuilder() {
		this.indexMap = null;
		this.keyList = null;
		this.coords = null;
		this.vertexKeys = null;
		this.pointCount = 0;
		this.currentKey = null;
	}

	public void addVertex(long i,long j,double x,double y,double z) {
		coords.add(x);
		coords.add(y);
		coords.add(z);
		keyList.add(new LongPair(i,j));
		++pointCount;
	}

	public <T,DataSet extends MiDataSetIj> void copyData(
			DelegatingDataSet<T,DataSet> source,SizedDataSet<T> target) {
		assert source.getBinding() == DataBinding.PER_NODE;
		if (this.vertexKeys == null) {
			// With no finished build, the target is reset rather than sized.
			target.reset();
		} else {
			target.setSize(this.vertexKeys.length);
			for (int i=0;i < this.vertexKeys.length;++i) {
				target.set(i, source.computeValue(this.vertexKeys[i].first,
						this.vertexKeys[i].second));
			}
		}
		return;
	}

	@Override
	public void initialize(int expectedSize) {
		this.indexMap = new HashMap<>(expectedSize);
		this.keyList = null;
		this.coords = null;
		this.vertexKeys = null;
		this.currentKey = new LongPair();
		this.pointCount = 0;
	}

	public void addPoint(long i,long j) {
		double[] location = geometry.getCoord(i, j);
		addPoint(location[0], location[1], location[2]);
		vertexKeys[pointCount] = new LongPair(i, j);
		++pointCount;
	}

	public void setGeometry(MiGeometryIj geometry) {
		this.geometry = geometry;
	}

	public void mapKeys(long[] keyData,int[] result) {
		int count = keyData.length / 2;
		for (int i=0;i < count;++i) {
			int j = i * 2;
			currentKey.first = keyData[j];
			currentKey.second = keyData[j + 1];
			Integer found = indexMap.get(currentKey);
			boolean isNew = (found == null);
			if (isNew) {
				// New pairs take the next counter value, e.g. pairs (0,0), (1,0), (0,0) give 0, 1,
				// 0.
				result[i] = pointCount;
				indexMap.put(currentKey, pointCount);
				++pointCount;
				// The stored key now belongs to the map and must not be reused as the scratch key,
				// so a new one is made.
				currentKey = new LongPair();
			} else {
				result[i] = found;
			}
		}
	}

	@Override
	public void reset() {
		super.reset();
		this.geometry = null;
		this.vertexKeys = null;
		this.keyList = null;
		this.coords = null;
		this.indexMap = null;
		this.currentKey = null;
		this.pointCount = 0;
	}

	@Override
	public void finish() {
		if (indexMap != null) {
			vertexKeys = new LongPair[indexMap.size()];
			for (Map.Entry<LongPair,Integer> entry : indexMap.entrySet()) {
				// Each pair goes into the slot equal to its assigned index, inverting the map.
				vertexKeys[entry.getValue()] = entry.getKey();
			}
			indexMap = null;
			// Without a geometry, vertexKeys is filled but no coordinates are loaded.
			if (geometry != null) {
				loadCoords(geometry);
			}
		}
		else if (coords != null) {
			int count = keyList.size();
			vertexKeys = new LongPair[count];
			for (int i=0;i < count;++i) {
				vertexKeys[i] = keyList.get(i);
			}
			keyList = null;
			super.initialize(count);
			count = coords.size();
			// coords holds flat x, y, z triples, so each step reads three values.
			for (int i = 0; i < count; i += 3) {
				addPoint(coords.get(i), coords.get(i + 1), coords.get(i + 2));
			}
			coords = null;
		}
		this.currentKey = null;
		this.pointCount = 0;
		return;
	}

	public void addIndexedPoint(long i,long j,double x,double y,double z) {
		addPoint(x, y, z);
		vertexKeys[pointCount] = new LongPair(i,j);
		++pointCount;
	}

	public void allocate(int pointCount) {
		indexMap = null;
		keyList = null;
		coords = null;
		// At most pointCount calls to addPoint or addIndexedPoint may follow, since each writes
		// the next slot of this fixed array.
		vertexKeys = new LongPair[pointCount];
		this.pointCount = 0;
		currentKey = null;
		super.initialize(pointCount);
	}

	public void prepare(int size) {
		this.indexMap = null;
		this.keyList = new ArrayList<>(size);
		this.coords = new ArrayList<>(size);
		this.vertexKeys = null;
		this.currentKey = new LongPair();
		this.pointCount = 0;
	}

	public int getPointCount() {
		return pointCount;
	}
}
