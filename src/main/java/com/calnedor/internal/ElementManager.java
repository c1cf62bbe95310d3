/*
 * Caches a stack index for each element class in a shared table. On a miss, getClassStackIndex
 * builds a throwaway instance through the class's default constructor, even a non-public one. It
 * then reads the table again and deletes that instance's native element under the global lock.
 */
package com.calnedor.internal;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.errors.SoInternalError;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;

public class ElementManager {
	
	private static Hashtable<Class<? extends SoElement>, Integer> s_classStackIndex = new Hashtable<Class<? extends SoElement>, Integer>();
	
	/**
	 * Returns -1 when no index has been stored for the class.
	 */
	public static int getSavedClassStackIndex(Class<?> cls) {
		Integer index = s_classStackIndex.get(cls);
		return index==null ? -1 : index.intValue(); 
	}
	
	/**
	 * Storing the same value again is accepted and a different value throws. asSubclass throws
	 * ClassCastException for a class that is not an SoElement.
	 */
	public static void saveClassStackIndex(Class<?> cls, int index) {
		Integer storedIndex = s_classStackIndex.get(cls);
		if (storedIndex!=null && storedIndex.intValue()!=index)
			throw new IllegalArgumentException("ClassStackIndex map already contains a different value for this key.");
		s_classStackIndex.put(cls.asSubclass(SoElement.class), index);
	}
	
	public static <E extends SoElement> int getClassStackIndex(final Class<E> elementClass) {
		// Abstract classes are rejected up front because they cannot be constructed.
		if (Modifier.isAbstract(elementClass.getModifiers()))
			throw new IllegalArgumentException("Element class is abstract");
		
		Integer index = s_classStackIndex.get(elementClass);
		if (index == null) {
			 index =  AccessController.doPrivileged(new PrivilegedAction<Integer>() {
			      public Integer run() {
			        try {
			        	// Creating an instance registers the class stack index; the native element is then deleted.
						Constructor<E> constructor = elementClass.getDeclaredConstructor();
						constructor.setAccessible(true);
						
						E element = constructor.newInstance();
						Integer index = s_classStackIndex.get(elementClass);		
						// The native element is deleted only after the index has been read from
						// the table.
						deleteNativeElement(element);		
						return index;
					} catch (SecurityException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (NoSuchMethodException e) {
						e.printStackTrace();
				        throw new SoInternalError("ElementManager.getClassStackIndex: " + elementClass + " class does not define a default constructor.");
					} catch (InstantiationException e) {
						e.printStackTrace();
				        throw new SoInternalError("ElementManager.getClassStackIndex: " + elementClass + " class does not define a default constructor.");
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
			        return -1;
			      }
			    });
		}
		return index;
	}
	
	private static <E extends SoElement> void deleteNativeElement(E element) {
        ObjectManager.globalLock.lock();
        try {
        	deleteNativeHandleImpl(element.getNativeResourceHandle());
        } finally {
            ObjectManager.globalLock.unlock();
        }
	}

	private static native void deleteNativeHandleImpl(final long handle);
}
