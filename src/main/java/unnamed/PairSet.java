package unnamed;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Set that hands back the element already held when an equal one is added.
 */
public class PairSet<T> implements Iterable<T> {
	private HashMap<T, T> elements;

	public PairSet(long capacity) {
		elements = new HashMap<>((int) capacity);
	}

	public T getOrAdd(T element) {
		// putIfAbsent returns the element already held, or null when the key is new. In that case
		// the argument itself becomes the held element.
		T held = elements.putIfAbsent(element, element);
		return held == null ? element : held;
	}

	public void remove(T element) {
		elements.remove(element);
	}

	public int size() {
		return elements.size();
	}

	@Override
	public Iterator<T> iterator() {
		return elements.keySet().iterator();
	}
}
