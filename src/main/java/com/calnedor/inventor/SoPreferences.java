package com.calnedor.inventor;

/**
 * Reads the toolkit's preferences: a Java system property of the given name first, else the
 * environment variable of that name. Values set here are Java system properties.
 */
public class SoPreferences {

    /**
     * Private because the class has only static members and is never instantiated.
     */
    private SoPreferences() {
    }

    /**
     * Returns the value of the preference, or null when neither a system property nor an
     * environment variable of that name is set.
     */
    public static String getValue(String name) {
        // A null name throws NullPointerException here, before either source is read.
        String value = name.isEmpty() ? null : System.getProperty(name);
        return value != null ? value : System.getenv(name);
    }

    public static String getValue(String name, String defaultValue) {
        String value = getValue(name);
        return value != null ? value : defaultValue;
    }

    /**
     * Returns defaultValue when the preference is unset or is not an integer.
     */
    public static int getInteger(String name, int defaultValue) {
        String value = getValue(name);
        if (value == null)
            return defaultValue;
        try {
            // Surrounding whitespace is ignored, so " 42 " gives 42. A value outside the int
            // range, such as "3000000000", fails to parse and gives defaultValue.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * "true", "yes", "on" or a non-zero integer, in any case, read as true; any other set value
     * reads as false, and an unset preference gives defaultValue.
     */
    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = getValue(name);
        if (value == null)
            return defaultValue;
        value = value.trim();
        if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on"))
            return true;
        try {
            // " 2 " and "-1" read as true and "0" as false. A number too large for int, such as
            // "3000000000", reads as false, not as defaultValue.
            return Integer.parseInt(value) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void setValue(String name, String value) {
        // Per System.setProperty, a null name or value throws NullPointerException and an empty
        // name throws IllegalArgumentException. getValue checks properties first, so this hides an
        // environment variable of the same name.
        System.setProperty(name, value);
    }

    /**
     * Sets up the environment of the native library; SoDB calls it once the native library is
     * loaded, before initDatabase.
     */
    static native void initNativeEnvironment();
}
