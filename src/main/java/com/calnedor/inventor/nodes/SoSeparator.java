package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFInt32;

/**
 * Group node with fields controlling caching, culling, fast editing and render units
 * for its children.
 */
public class SoSeparator extends SoGroup
{
	/** Constant for the renderUnitId field. */
	public enum RenderUnitIds implements IntegerValuedEnum {
		/** disable renderUnit */
		SO_RENDERUNITID_NONE(-1),
		/** inherit the render unit id from the parent separator */
		SO_RENDERUNITID_INHERIT(-2),
		/** render all the render units at once */
        SO_RENDERUNITID_ALL(-3);

        /**
         * Each constant holds a fixed negative value, so it cannot collide with an ordinary
         * non-negative render unit id stored in renderUnitId.
         */
        private int value;
        private RenderUnitIds(final int value) {
        	this.value = value;
        }

        @Override
        public int getValue() {
        	return value;
        }
	}

    /**
     * Sets the number of render caches.
     *
     * @param numCaches the number of rendering caches.
     */
    @Deprecated
    public static void setNumRenderCaches(final int numCaches)
    {
        // Every call into the native library is made while holding the global lock, so these
        // static settings are never changed while another thread is inside native code.
        ObjectManager.globalLock.lock();
        try {
            setNumRenderCachesImpl(numCaches);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native void setNumRenderCachesImpl(final int numCaches);

    /**
     * Returns the number of render caches, as set using {@link #setNumRenderCaches(int)}.
     *
     * @return the number of caches.
     */
    @Deprecated
    public static int getNumRenderCaches()
    {
        // The read goes through the same global lock as the setter, so it never sees a value that
        // is only partly written by another thread.
        ObjectManager.globalLock.lock();
        try {
            return getNumRenderCachesImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native int getNumRenderCachesImpl();

    /**
     * Creates a separator.
     */
    public SoSeparator()
    {
        // The native instance is created under the lock first, and only then is its handle handed
        // to the wrapping constructor, which binds it to its field wrappers.
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Creates a separator with the given number of caches.
     *
     * @param numCaches
     *          The number of caches to associate with the instance.
     */
    public SoSeparator(int numCaches)
    {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numCaches));
    }
    private static native long ctorImpl1(int numCaches);
    /**
     * The global lock is held only around the native allocation and is released before any Java
     * field wrapper is built.
     */
    private static long ctorImpl1Sync(int numCaches)
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl1(numCaches);
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }
    private static native long ctorImpl();
    private static long ctorImplSync()
    {
        ObjectManager.globalLock.lock();
        try {
            return ctorImpl();
        }
        finally {
            ObjectManager.globalLock.unlock();
        }
    }

    /** Constant for the caching and culling fields. */
    public enum Cachings implements IntegerValuedEnum {
	    /** Caching is off. */
	    OFF(getOFF()),
	    /** Caching is on. */
	    ON(getON()),
	    /** Caching is decided automatically. */
	    AUTO(getAUTO());

        /**
         * The values are read from the native library when the enum class is initialised, so they
         * always match the native constants rather than the declaration order.
         */
        private int value;
        private Cachings(final int value) {
        	this.value = value;
        }

        private static native int getOFF();
        private static native int getON();
        private static native int getAUTO();

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         *
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static Cachings fromValue(final int intValue)
        {
        	return valueOf(intValue);
        }

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         */
        public static Cachings valueOf(final int intValue)
        {
        	// The lookup compares each constant's native value, never its ordinal, so an integer
        	// read back from a field maps to the right constant.
        	return IntegerValuedEnumHelper.fromIntValue(Cachings.class, intValue);
        }

        @Override
        public int getValue() {
        	return value;
        }
	}

    /** Constant for the fastEditing field. */
    public enum FastEditings implements IntegerValuedEnum {
	    /** Fast editing is disabled. */
	    DISABLE(getDISABLE()),
	    /** Fast editing keeps the Z buffer. */
	    KEEP_ZBUFFER(getKEEPZBUFFER()),
	    /** Fast editing clears the Z buffer. */
	    CLEAR_ZBUFFER(getCLEARZBUFFER());

        /**
         * As with Cachings, each value comes from a native getter and not from the declaration
         * order.
         */
        private int value;
        private FastEditings(final int value) {
        	this.value = value;
        }
        private static native int getDISABLE();
	    private static native int getKEEPZBUFFER();
	    private static native int getCLEARZBUFFER();

	    /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         *
         * @deprecated Use {@link #valueOf(int)} instead.
         */
        @Deprecated
        public static FastEditings fromValue(final int intValue)
        {
        	return valueOf(intValue);
        }

        /**
         * Returns the equivalent enum value.
         *
         * @param intValue the integer value
         *
         * @return the enum value
         */
        public static FastEditings valueOf(final int intValue)
        {
        	return IntegerValuedEnumHelper.fromIntValue(FastEditings.class, intValue);
        }

        @Override
        public int getValue() {
        	return value;
        }
	}

	/** Constant for the renderCaching and boundingBoxCaching fields. */
	@Deprecated public static final int OFF      = Cachings.getOFF();
	/** Constant for the renderCaching and boundingBoxCaching fields. */
	@Deprecated public static final int ON       = Cachings.getON();
	/** Constant for the renderCaching and boundingBoxCaching fields. */
	@Deprecated public static final int AUTO     = Cachings.getAUTO();

	/** Constant for the fastEditing field. */
	@Deprecated public static final int DISABLE        = FastEditings.getDISABLE();
	/** Constant for the fastEditing field. */
	@Deprecated public static final int KEEP_ZBUFFER   = FastEditings.getKEEPZBUFFER();
	/** Constant for the fastEditing field. */
	@Deprecated public static final int CLEAR_ZBUFFER  = FastEditings.getCLEARZBUFFER();

	/**
	 * Chooses whether to cache the rendering of this separator's children.
	 */
	public final SoSFEnum<Cachings> renderCaching;

	/**
	 * Chooses whether to cache the bounding box of this separator's children.
	 */
	public final SoSFEnum<Cachings> boundingBoxCaching;

	/**
	 * Chooses whether this separator culls its children against the view during rendering, using
	 * the Cachings values.
	 */
	public final SoSFEnum<Cachings> renderCulling;

	/**
	 * Chooses whether this separator performs bounding box checking during picking.
	 */
	public final SoSFEnum<Cachings> pickCulling;
	/**
	 * Uses the Cachings values like the other caching fields.
	 */
	public final SoSFEnum<Cachings> directVizCaching;

	/**
	 * Takes its values from FastEditings, not from Cachings.
	 */
	public final SoSFEnum<FastEditings> fastEditing;

	/**
	 * Holds a plain int, so it may contain either a render unit id or one of the negative
	 * RenderUnitIds constants.
	 */
	public final SoSFInt32 renderUnitId;

	/**
	 * The field wrappers depend on the native handle, so super() has to run before them; each
	 * field is then found by name on that native node.
	 */
	protected SoSeparator(Inventor.ConstructorCommand command, long nativeResourceHandle)
	{
		super(command, nativeResourceHandle);
		// Runs before the field lookups below, so the native fields exist when each lookup is
		// made.
		initializeFields();
		renderCaching = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCaching"), Cachings.class);
		boundingBoxCaching = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "boundingBoxCaching"), Cachings.class);
		renderCulling = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "renderCulling"), Cachings.class);
		pickCulling = ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "pickCulling"), Cachings.class);
		directVizCaching= ObjectManager.<SoSFEnum<Cachings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "directVizCaching"), Cachings.class);
		fastEditing= ObjectManager.<SoSFEnum<FastEditings>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "fastEditing"), FastEditings.class);
		// Unlike the enum fields, this one is bound without an enum class, so it holds raw
		// integers.
		renderUnitId= ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "renderUnitId"));
	}

	static native String getClassTypeId();
}
