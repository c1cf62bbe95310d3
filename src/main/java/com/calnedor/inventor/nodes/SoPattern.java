package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoSFString;

/**
 * Node with category and name string fields, plus static helpers that manage a process-wide
 * pattern list in native code.
 */
public class SoPattern extends SoNode {

    private static native long ctorImpl();

    private static long ctorImplSync() {
        ObjectManager.globalLock.lock();
        {
            try {
                return ctorImpl();
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    protected SoPattern(Inventor.ConstructorCommand command, long handle) {
        super(command, handle);
        initializeFields();

        this.category = ObjectManager.getManagedObjectFor(SoSFString.class,
                getFieldHandle(getNativeResourceHandle(), "category"));

        this.name = ObjectManager.getManagedObjectFor(SoSFString.class,
                getFieldHandle(getNativeResourceHandle(), "name"));
    }

    static native String getClassTypeId();

    /**
     * Filter values come from native getters, so only integers returned by getValue are meaningful
     * to loadPatternsImpl.
     */
    public enum FilterTypes implements IntegerValuedEnum {
        INCLUSIVE_FILTER(getINCLUSIVEFILTER()),
        EXCLUSIVE_FILTER(getEXCLUSIVEFILTER());

        private int value;

        FilterTypes(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        private static native int getINCLUSIVEFILTER();

        private static native int getEXCLUSIVEFILTER();

        @Deprecated
        public static FilterTypes fromValue(int intValue) {
            return valueOf(intValue);
        }

        public static FilterTypes valueOf(int intValue) {
            return IntegerValuedEnumHelper.fromIntValue(FilterTypes.class, intValue);
        }
    }

    @Deprecated
    public static final int INCLUSIVE_FILTER = SoPattern.FilterTypes.getINCLUSIVEFILTER();

    @Deprecated
    public static final int EXCLUSIVE_FILTER = SoPattern.FilterTypes.getEXCLUSIVEFILTER();

    public SoPattern() {
        this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
    }

    /**
     * Get a list of all currently loaded pattern names.
     *
     * @see #getPatternNames(String)
     * @return A list of all currently loaded pattern names.
     */
    public static String[] getPatternNames() {
        // Passes null to mean no category filter, which getPatternNames(String) allows.
        return getPatternNames(null);
    }

    public final com.calnedor.inventor.fields.SoSFString
        category;

    public final com.calnedor.inventor.fields.SoSFString
        name;

    /**
     * Get a list of all currently loaded pattern names.
     *
     * @param category If specified, pattern names will be filtered based on category.  Can be null.
     * @return A list of all currently loaded pattern names.
     */
    public static native String[] getPatternNames(String category);

    /**
     * The count is passed separately from names, so a caller can supply a count that differs from
     * names.length; any reconciliation is left to native code.
     */
    private static native boolean loadPatternsImpl(String fileName, int count, String[] names, int filterType);

    /**
     * Load all the patterns from a given file.
     * @param fileName name of pattern file
     * @param count number of patterns to load
     * @param names names of the patterns to add to the list
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName, int count, String[] names, FilterTypes filterType) {
        // Static methods have no instance, so they lock ObjectManager.globalLock directly instead
        // of using acquireLock.
        ObjectManager.globalLock.lock();
        {
            try {
                // A null filterType throws NullPointerException here, inside try, so the finally
                // block still unlocks.
                return loadPatternsImpl(fileName, count, names, filterType.getValue());
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Convenience method to load patterns.  Calls
     * @see #loadPatterns(String, String[], FilterTypes)
     * @param fileName the name of the file from which the patterns will be loaded.
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName) {
        // The cast selects the String[] overload over the int one, since a bare null would be
        // ambiguous; the count then becomes 0.
        return loadPatterns(fileName, (String[]) null, FilterTypes.INCLUSIVE_FILTER);
    }

    private static native boolean loadPatternsImpl1(String fileName, int count, String[] names, int filterType);

    /**
     * Load all the patterns from a given file.
     * @param fileName name of pattern file
     * @param names names of the patterns to add to the list
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName, String[] names, FilterTypes filterType) {
        ObjectManager.globalLock.lock();
        {
            try {
                // a null names array counts as an empty selection
                return loadPatternsImpl1(fileName, names == null ? 0 : names.length, names, filterType.getValue());
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Pattern bytes are forwarded as given, with no length or content check on the Java side.
     */
    private static native void addPatternImpl1(String patternCategory, String patternName, byte[] patternData);

    /**
     * Add a pattern.
     */
    public static void addPattern(String patternCategory, String patternName, byte[] patternData) {
        // Mutates the shared native pattern list, so it runs under the global lock.
        ObjectManager.globalLock.lock();
        {
            try {
                addPatternImpl1(patternCategory, patternName, patternData);
            } finally {
                ObjectManager.globalLock.unlock();
            }
        }
    }

    /**
     * Convenience method to load patterns.  Calls
     * @see #loadPatterns(String, String[], FilterTypes)
     * @param fileName the name of the file from which the patterns will be loaded.
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName, String[] names) {
        // Defaults to INCLUSIVE_FILTER, as every convenience overload here does.
        return loadPatterns(fileName, names, FilterTypes.INCLUSIVE_FILTER);
    }

    /**
     * Convenience method to load patterns.  Calls
     * @see #loadPatterns(String, int, String[], FilterTypes)
     * @param fileName the name of the file from which the patterns will be loaded.
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName, int count) {
        // Passes names as null with an explicit count, using the count-based native entry point.
        return loadPatterns(fileName, count, null, FilterTypes.INCLUSIVE_FILTER);
    }


    /**
     * Convenience method to load patterns.  Calls
     * @see #loadPatterns(String, int, String[], FilterTypes)
     * @param fileName the name of the file from which the patterns will be loaded.
     * @return true if successful
     */
    public static boolean loadPatterns(String fileName, int count, String[] names) {
        return loadPatterns(fileName, count, names, FilterTypes.INCLUSIVE_FILTER);
    }
}
