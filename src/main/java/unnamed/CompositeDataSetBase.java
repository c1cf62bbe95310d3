package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;

/**
 * Data set made of several data sets one after the other; name and binding are the first one's.
 */
public abstract class CompositeDataSetBase<S extends MiDataSet> {
	public List<CompositeSegment<S>> parts = new ArrayList<>();

	public void addPart(S data, long count) {
		// endOffset is cumulative. Parts of 3 and 5 values give end offsets 3 and 8. A count of 0
		// adds an empty part.
		long start = parts.isEmpty() ? 0 : parts.get(parts.size() - 1).endOffset;
		parts.add(new CompositeSegment<>(data, start + count));
	}

	public String getName() {
		// An empty composite throws here, as does getBinding.
		return parts.get(0).data.getName();
	}

	public DataBinding getBinding() {
		return parts.get(0).data.getBinding();
	}

	public long getTimeStamp() {
		// The sum changes whenever any single part's stamp changes.
		long stamp = 0;
		for (CompositeSegment<S> part : parts)
			stamp += part.data.getTimeStamp();
		return stamp;
	}
}
