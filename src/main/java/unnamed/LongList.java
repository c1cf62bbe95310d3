/*
 * Maps a long index to a stored value by its list position; nextValue is the current size, which
 * is the index the next add will take.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LongList implements LongMapper {
	private List<Long> values;

	public void add(Long value) {
		values.add(value);
	}

	@Override
	public long mapValue(long input) {
		return values.get((int) input);
	}

	public void clear() {
		values.clear();
	}

	@Override
	public long nextValue() {
		return values.size();
	}

	public LongList(long capacity) {
		values = new ArrayList<>((int) capacity);
	}
}
