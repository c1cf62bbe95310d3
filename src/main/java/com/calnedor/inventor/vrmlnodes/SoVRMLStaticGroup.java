package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.nodes.SoGroup;

/**
<p>Class SoVRMLStaticGroup is a node class that is a group node containing some caching optimizations.</p>

<p>The caching variables, all of these act the same, will AUTO set to OFF unless all children of this node request it to be AUTO.
 *  &#160; &#160; OFF = no caching. &#160; This is used for nodes that are dynamic in any way. 
 *  &#160; &#160; ON &#160; = cache always. &#160; Works on node that have chacheable state (appearance) and non-dynamic internal geometry. 
 *  &#160; &#160; AUTO&#160; = cache always, but if any child returns OFF, then auto OFF.
 */
public class SoVRMLStaticGroup extends SoGroup {
	/**
	 * Deprecated; the count is process-wide static native state, so it is changed under the global
	 * lock that serializes all calls into the native library.
	 */
	@Deprecated
	public static void setNumRenderCaches(int number) {
		ObjectManager.globalLock.lock();
		try {
			setNumRenderCachesImpl(number);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Raw native setter; callers must hold ObjectManager.globalLock, which only the public wrapper
	 * takes.
	 */
	private static native void setNumRenderCachesImpl(int number);

	/**
	 * Deprecated; reads the same static count under the global lock so it cannot overlap a
	 * concurrent set.
	 */
	@Deprecated
	public static int getNumRenderCaches() {
		ObjectManager.globalLock.lock();
		try {
			return getNumRenderCachesImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native int getNumRenderCachesImpl();


	/**
	 * Caching modes whose integer values come from the native library at class load, so the Java
	 * side never hard-codes them and they stay in step with the native enum.
	 */
	public static enum Cachings implements IntegerValuedEnum {



		OFF(Cachings.getOFF()),



		ON(Cachings.getON()),



		/**
		 * Each constant asks the native side for its value while the enum initializes, so the
		 * native library must already be loaded before this enum is first touched.
		 */
		AUTO(Cachings.getAUTO());

		private int value;



		private Cachings(int value) {
			this.value = value;
		}



		private static native int getAUTO();



		private static native int getOFF();



		private static native int getON();



		/**
		 * Deprecated alias that forwards to valueOf(int).
		 */
		@Deprecated
		public static Cachings fromValue(int value) {
			return valueOf(value);
		}



		/**
		 * Maps a native integer back to its constant through IntegerValuedEnumHelper; this
		 * overload takes an int, unlike the generated valueOf(String).
		 */
		public static Cachings valueOf(int id) {
			return IntegerValuedEnumHelper.<Cachings>fromIntValue(Cachings.class, id);
		}



		@Override
		public int getValue() {
			return value;
		}

	}

	/**
	 * Deprecated raw integers, read from the same native getters as the Cachings constants and so
	 * equal to their getValue() results.
	 */
	@Deprecated
	public final static int                          OFF = Cachings.getOFF();

	@Deprecated
	public final static int                          ON = Cachings.getON();

	@Deprecated
	public final static int                          AUTO = Cachings.getAUTO();

/**
<p>Contains all children of the node.</p>
*/
	public final SoMFNode                 children;

/**
<p>Center of the bounding box to use for culling.</p>
*/
	public final SoSFVec3f                 bboxCenter;

/**
<p>Dimensions of the bounding box to use for picking and culling.</p>
*/
	public final SoSFVec3f                 bboxSize;

/**
<p>Caching flags for render traversals. If ON, state from within this node is cached in the traversal state, and used for future render traversals.</p>
*/
	public final SoSFEnum<Cachings>       renderCaching;

/**
<p>Caching flags for boundingBox traversals. If ON, state from within this node is cached in the traversal state, and used for future boundingBox traversals.</p>
*/
	public final SoSFEnum<Cachings>       boundingBoxCaching;

/**
<p>Culling flags for render traversals.</p>
*/
	public final SoSFEnum<Cachings>       renderCulling;

/**
<p>Culling flags for picking traversals.</p>
*/
	public final SoSFEnum<Cachings>       pickCulling;

/**
<p>This field is provided as a mechanism for grouping nodes to be processed together by a particular rendering unit in the system software. It does not effect the way the geometry is rendered. 0 (zero) is the default rendering unit, and normal rendering operations can be performed using this default parameter.</p>
*/
	public final SoSFInt32                 renderUnitId;

	static native String getClassTypeId();

	/**
	 * Wraps an existing native node; initializeFields runs before any field lookup so that every
	 * field handle below resolves against a fully set up native object.
	 */
	protected SoVRMLStaticGroup(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		// Each public field is a managed Java wrapper for the native field of that exact name;
		// renaming the string breaks the lookup.
		children = ObjectManager.<SoMFNode>getManagedObjectFor(SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "children"));
		bboxCenter = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "bboxCenter"));
		bboxSize = ObjectManager.<SoSFVec3f>getManagedObjectFor(SoSFVec3f.class, getFieldHandle(getNativeResourceHandle(), "bboxSize"));
		// Enum fields also pass Cachings.class so the wrapper can turn native integers into
		// Cachings constants.
		renderCaching = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCaching"), Cachings.class);
		boundingBoxCaching = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxCaching"), Cachings.class);
		renderCulling = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCulling"), Cachings.class);
		pickCulling = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "pickCulling"), Cachings.class);
		renderUnitId = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "renderUnitId"));
	}

	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Native constructor variant that takes an initial render cache count.
	 */
	private static native long ctorImpl1(int numRenderCaches);

	/**
	 * Creates the native node under the global lock; the handle is then passed to the wrapping
	 * constructor.
	 */
	private static long ctorImpl1Sync(int numRenderCaches) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(numRenderCaches);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * Creates a node with the given number of render caches instead of the default.
	 */
	public SoVRMLStaticGroup(int numRenderCaches) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numRenderCaches));
	}

	public SoVRMLStaticGroup() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

   }
