package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPreferences;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;

/*----------------------------------------------------------------------------------------
This file contains static methods that deal with managed types unknown at native side.
When a native type name has no known managed class, this manager tries to load the
corresponding Java class, either from the class path or from the OIV_USER_LIBS locations.
----------------------------------------------------------------------------------------
*/
class DynamicTypeManager {
	private static final String PACKAGE_SEPARATOR = "."; // \u002E
	private static final String PACKAGE_SEPARATOR_REPLACEMENT = "__";
	
	private static final String INNER_CLASS_SEPARATOR = "$"; // \u0024
	private static final String INNER_CLASS_SEPARATOR_REPLACEMENT = "___";

	private DynamicTypeManager() { // prevent instantiation
	}

	/**
	 * Example: "a.B$C" becomes "a__B___C".
	 */
	static String getCompliantTypeName(final String originalName) {	
		// BEWARE, the order is important.
		return originalName
				.replace(PACKAGE_SEPARATOR,		PACKAGE_SEPARATOR_REPLACEMENT)
				.replace(INNER_CLASS_SEPARATOR, INNER_CLASS_SEPARATOR_REPLACEMENT);		
	}

	/**
	 * "___" must be restored first because it contains "__". In the other order, "a__B___C" would
	 * become "a.B._C".
	 */
	static String getClassName(final String compliantTypeName) {	
		// BEWARE, the order is important.
		return compliantTypeName
				.replace(INNER_CLASS_SEPARATOR_REPLACEMENT, INNER_CLASS_SEPARATOR)
				.replace(PACKAGE_SEPARATOR_REPLACEMENT,		PACKAGE_SEPARATOR);
	}
	
	/**
	 * Looks up the Java class matching the given compliant type name, first with the
	 * default class loader, then with a class loader over the OIV_USER_LIBS locations
	 * (separated by ';'). If the class is an Inventor class and can be instantiated,
	 * returns its native type name, otherwise null.
	 */
	private static String handleUnknownType(String typeName) {
		if (Inventor.VERBOSE_LEVEL > 0) {
			System.out.println("DEBUG JAVA, DynamicTypeManager.handleUnknownType: search for a managed type corresponding to name = "+ typeName);
		}
		Class<?> resourceClass = null; 

		final String className = getClassName(typeName);

		try {
			// The default class loader is tried first. Only a ClassNotFoundException falls through
			// to OIV_USER_LIBS.
			resourceClass = Class.forName(className);
		} catch (ClassNotFoundException e1) {
			try {
				String path = SoPreferences.getValue("OIV_USER_LIBS");					
				if (path != null) {
					// Entries are split on ';'. Missing entries are reported and skipped, so the
					// loader may receive no URLs at all.
					String [] pathes = path.split(";");
					ArrayList<URL> urlPaths = new ArrayList<URL> (pathes.length);
					for (int i=0; i<pathes.length; ++i) {
						File file = new File(pathes[i]);
						if (file.exists()) {
							try {
								urlPaths.add(file.toURI().toURL());
							} catch (MalformedURLException e2) {
								e2.printStackTrace();
							}
						} else {
							 System.err.println("The file or directory \"" + pathes[i] + "\" specified by OIV_USER_LIBS doesn't exist!"); 
						}
					}
					URLClassLoader urlClassLoader = new URLClassLoader(urlPaths.toArray(new URL[urlPaths.size()]));
					resourceClass = Class.forName(className, true, urlClassLoader);
				} else {
					// This is thrown into the catch below, so an unset variable and a failed
					// lookup both print a trace and leave resourceClass null.
					throw new ClassNotFoundException(className + " class could not be found.");
				}
			} catch (ClassNotFoundException e2) {
				e2.printStackTrace();
			}
		}
			
		if ((resourceClass!=null) && (Inventor.class.isAssignableFrom(resourceClass))) {
			@SuppressWarnings("unchecked")
			Class<? extends Inventor> typeClass = (Class<? extends Inventor>) resourceClass.asSubclass(Inventor.class);
			// A trial instance checks that the class can be instantiated. Only then is its native
			// type name returned.
			if (ObjectManager.newInstance(typeClass) != null)
				return NativeTypeMap.getNativeTypeName(typeClass);			
		} 
		return null;
	}

	/**
	 * Returns ZeroHandle when no instance can be created for the type.
	 */
	private static long newInstance(String typeName) {
		final Inventor o = ObjectManager.newInstance(NativeTypeMap.getJavaClass(typeName));
		return ((o == null) ? Inventor.ZeroHandle : o.getNativeResourceHandle());
	} 
}
