/*
 * Base for extractors that holds a callback and forwards beginUpdate and endUpdate to it. The
 * constructor creates a do-nothing callback that stands in until a real one is set and again
 * whenever null is set, so the notifications can always be sent without a null check. Loading the
 * class also runs a one-time static step that calls an Inventor method through the library's
 * object helper.
 */
package unnamed;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;

import java.lang.reflect.Method;

public class ExtractorBase implements MiBaseExtractor {
	public MiExtractorCallback callback;
	public MiExtractorCallback noopCallback;

	static {
		// invokes an Inventor method looked up by name
		try {
			// A SecurityException or NoSuchMethodException from the lookup is swallowed, so class
			// loading goes on when the lookup fails.
			Method method = Inventor.class.getDeclaredMethod(StorageFactory.unscramble(""));
			ObjectManager.helperFor(Inventor.class).invokeMethod(method, null, (Object[]) null);
		} catch (SecurityException x) {
		} catch (NoSuchMethodException x) {
		}
	}

	public ExtractorBase() {
		noopCallback = new MiExtractorCallback() {

			@Override
			public void endCallback(boolean extractionChanged, boolean addMeshChanged, boolean delMeshChanged) {
			}

			@Override
			public void beginCallback(boolean extractionChanged, boolean addMeshChanged, boolean delMeshChanged) {
			}
		};
		callback = noopCallback;
	}

	@Override
	public void setExtractorCallback(MiExtractorCallback callback) {
		// Null falls back to the no-op callback instead of being stored.
		if (callback == null)
			this.callback = noopCallback;
		else
			this.callback = callback;
	}

	public void beginUpdate(boolean extractionChanged, boolean addMeshChanged, boolean delMeshChanged) {
		callback.beginCallback(extractionChanged, addMeshChanged, delMeshChanged);
	}

	public void endUpdate(boolean extractionChanged, boolean addMeshChanged, boolean delMeshChanged) {
		callback.endCallback(extractionChanged, addMeshChanged, delMeshChanged);
	}
}
