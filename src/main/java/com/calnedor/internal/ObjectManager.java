/*
 * Maps native handles to Java wrapper objects and builds those wrappers. getManagedObjectFor
 * returns null for a zero handle, then prefers a custom Java object attached on the native side,
 * then resolves the native type name to a Java class through NativeTypeMap, reuses a wrapper
 * already recorded in NativeHandleMap if its type fits, and otherwise builds a new one.
 * Construction goes through reflection and the ClassHelper registered for the target class's
 * package, which helperFor loads on demand. The class also holds the global lock and the disposal
 * preference used by reference-queue processing.
 */
package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbBasic;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.devices.SoBufferObject;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.errors.SoError;
import com.calnedor.inventor.errors.SoInternalError;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.misc.SoBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Hashtable;
import java.util.concurrent.locks.Lock;

public class ObjectManager {
	/**
	 * The private constructor means only the static members are used.
	 */
	private ObjectManager(){		
	}
	
	/**
	 * Keyed by package name, so each package has at most one helper and a later registration for
	 * the same package replaces the earlier one; Hashtable's methods are synchronized.
	 */
	private static Hashtable<String, ClassHelper> registeredHelpers = new Hashtable<String, ClassHelper>();
	
	/**
	 * Public and reentrant, so code that already holds it can lock it again; reference-queue
	 * processing and native unref calls take it.
	 */
	public final static Lock globalLock = new Win32GlobalLock();

	/**
	 * Read once when the class is initialized, with a default of true;
	 * ProcessReferenceQueueBounded reads it to choose between a timer sensor and disposing on the
	 * calling thread.
	 */
	final static boolean DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD = 
		SoPreferences.getBoolean("DISPOSE_RESOURCE_ON_EVENT_DISPATCHING_THREAD", true);

	/**
	 * Read once from preferences with a default of 0; any value above 0 prints each helper
	 * registration.
	 */
	private static final int VERBOSE_LEVEL = SoPreferences.getInteger("OIV_JAVA_VERBOSE_LEVEL", 0); 
	
	/**
	 * register the given helper as a handler of some type of Inventor
	 * The package name of the helper is used to identify it uniquely.
	 */
	public static void registerHelper( ClassHelper helper ){
		if(VERBOSE_LEVEL > 0)
			System.out.println("Register helper for " + helper.getClass().getPackage().getName());
		registeredHelpers.put(helper.getClass().getPackage().getName(), helper);
	}

	/**
	 * Returns the registered helper for the package of the given class.
	 * If none is registered yet, the package's PackageAccess class is loaded first.
	 */
	public static ClassHelper helperFor(Class<?> classInfo) {
		// The lookup uses the same key as registerHelper, the package name of the class, so any
		// class in a package shares that package's helper.
		ClassHelper helper = registeredHelpers.get(classInfo.getPackage().getName());

		if (helper == null) {
			try {
				// loading PackageAccess runs its static initializer, which registers the helper
				Class.forName(classInfo.getPackage().getName() + ".PackageAccess");				
				helper = registeredHelpers.get(classInfo.getPackage().getName());
			}
			catch( ClassNotFoundException ex ){
				ex.printStackTrace();
			} finally {
				// Re-reads the map whatever happened, so a missing PackageAccess class just leaves
				// helper null after the stack trace.
				helper = registeredHelpers.get(classInfo.getPackage().getName());
			}
		}

		return helper;
	}

	/**
	 * Delegates directly to the public overload, which unboxes the handle into a Long argument.
	 */
	private static<T extends Inventor> T getManagedObjectForInternal( Class<T> classInfo, long handle ){
		return getManagedObjectFor(classInfo, handle);
	}

	@SuppressWarnings("unchecked")
	private static<T extends Inventor> T getManagedObjectForInternal( String className, long handle ){
		try {
			// The cast to Class<T> is unchecked, so a class of the wrong type is not rejected
			// here; a missing class prints a stack trace and yields null.
			return getManagedObjectFor((Class<T>)Class.forName(className), handle);
		}
		catch( ClassNotFoundException ex ){
			ex.printStackTrace();
		}
		catch( ClassCastException ex ){
			ex.printStackTrace();
		}

		return null;
	}

	@SuppressWarnings("unchecked")
	private static<T extends Enum<?>> T getEnumValueOf( String enumName, int ordinal){

		try {
			// Calls the enum class's static valueOf(int) by reflection, passing null as the
			// receiver because the method is static; any reflection failure prints a stack trace
			// and the method returns null.
			return (T) Class.forName(enumName).getMethod("valueOf", int.class).invoke(null, ordinal);
		}
		catch( ClassNotFoundException ex ){
			ex.printStackTrace();
		}
		catch( ClassCastException ex ){
			ex.printStackTrace();
		} 
		catch (NoSuchMethodException | SecurityException e) {
			e.printStackTrace();
		}
		catch( IllegalAccessException | IllegalArgumentException | InvocationTargetException  ex ){
			ex.printStackTrace();
		}

		return null;
	}
	
	@SuppressWarnings("unchecked")
	private static<T> T newInstance( String className ){

		try {
			// Resolves the name with Class.forName and delegates to the Class overload; an unknown
			// name prints a stack trace and yields null.
			return (T) newInstance(Class.forName(className));
		}

		catch( ClassNotFoundException  ex ){
			ex.printStackTrace();
		}

		return null;
	}	
	
   static<T> T newInstance( final Class<T> classInfo ){
		// The reflective work runs inside doPrivileged, so the permission checks for setAccessible
		// and instantiation are made against this code's own permissions.
		return AccessController.doPrivileged(new PrivilegedAction<T>() {
			public T run() {
				T t = null;

				try {
					Class<?> enclosingClass = classInfo.getEnclosingClass();

					try {
						// Top-level and static nested classes are created through their no-arg
						// constructor.
						if( enclosingClass == null || Modifier.isStatic(classInfo.getModifiers()))
							t =  classInfo.newInstance();
						else {
							// A non-static class with an enclosing class is built through a constructor
							// taking an enclosing instance, which this method creates first,
							// recursively.
							Object o = newInstance(enclosingClass);
							t =  classInfo.getConstructor(enclosingClass).newInstance(o);
						}

					}

					catch( IllegalAccessException ex ){

						// secondly try to instantiate from a default constructor
						Constructor<T> ctor2 = classInfo.getDeclaredConstructor();
						// The fallback after an IllegalAccessException makes the declared no-arg
						// constructor accessible, so a non-public no-arg constructor can still be
						// used.
						ctor2.setAccessible(true);

						t =  ctor2.newInstance();
					}
				}
				catch( IllegalAccessException ex ){
					ex.printStackTrace();
					// A missing or inaccessible no-arg constructor, or an abstract class, becomes
					// an SoInternalError; argument and constructor-thrown exceptions are only
					// printed and leave t null.
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");
				}
				catch( NoSuchMethodException ex ){
					ex.printStackTrace();
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");		
				}
				catch( InstantiationException ex ){
					ex.printStackTrace();
					throw new SoInternalError("ObjectManager.createInstance: " + classInfo + " class does not define a default constructor.");					
				}
				catch( IllegalArgumentException ex ){
					ex.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}

				return t;
			}
		});   	
	}
	
	@SuppressWarnings("unchecked")
	public static<T extends SbBasic> T getBasicObjectFor( Class<T> classInfo, Long nativeObject ){
		Constructor<T> ctor = null;

		try {
			// Basic objects must declare a constructor taking a single long, the native handle;
			// without it the lookup fails with SoInternalError.
			ctor =  classInfo.getDeclaredConstructor(long.class);
		}
		catch( SecurityException ex ){
			ex.printStackTrace();
			throw new SoInternalError();
		}
		catch( NoSuchMethodException ex ){
			ex.printStackTrace();
			throw new SoInternalError();
		}

		Object[] initArgs = {nativeObject};
		ClassHelper helper = helperFor(classInfo);
		// The assert only runs when assertions are enabled; otherwise a missing helper fails at
		// the next call.
		assert helper != null;
		
		return (T) helper.newInstance(ctor, initArgs);
	}

    public static<T extends Inventor> T getManagedObjectFor( Class<T> classInfo, Long nativeObject ){
		// The explicit array cast passes a null varargs array rather than an array holding one
		// null, so createManagedObject adds no extra constructor parameters.
		return getManagedObjectFor(classInfo, nativeObject, (Class<?>[])null);
   }
    
	@SuppressWarnings("unchecked")
	public static<T extends Inventor> T getManagedObjectFor( Class<? super T> classType, Long nativeObject, Class<?>... initArgs ){
		// A raw class such as SoSFEnum.class stands for the parameterized type that the caller
		// names as T.
		Class<T> classInfo = (Class<T>) classType;
		// null native object results in null Java object
		if( nativeObject == 0L )
			return null;

		T t = getCustomClassObject(classInfo, nativeObject);

		// a custom Java object attached to the native object takes precedence
		if( t != null )
			return t;

		Class<? extends Inventor> runtimeClassInfo = null;

		// The first family in this chain that the requested class belongs to picks the native
		// type-name query; a class in none of them leaves runtimeClassInfo null.
		if(SoAction.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoActionNativeObject(nativeObject);
		}
		else if(SoBase.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoBaseNativeObject(nativeObject);
		}
		else if(SoDetail.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoDetailNativeObject(nativeObject);
		}
		else if(SoError.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoErrorNativeObject(nativeObject);
		}
		else if(SoEvent.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoEventNativeObject(nativeObject);
		}
		else if(SoField.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoFieldNativeObject(nativeObject);
		}
		else if(SoElement.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoElementNativeObject(nativeObject);
		}
		else if(SoBufferObject.class.isAssignableFrom(classInfo)){
			runtimeClassInfo = getManagedClassForSoBufferObjectNativeObject(nativeObject);
		}
		
		// A wrapper already mapped to this handle is reused only if it fits the resolved runtime
		// class, or the requested class when none was resolved; otherwise the mapping is dropped
		// and a new wrapper is built. For example, a cached wrapper whose class is not a subclass
		// of the runtime class is unmapped and replaced.
		Object inventor  = NativeHandleMap.instance.lookupHandle(nativeObject);

		if (inventor != null) {
			if (runtimeClassInfo != null){

				/*
				 * Is the type of the mapped object compatible 
				 * with the runtime Java class ?
				 */
				if (runtimeClassInfo.isAssignableFrom(inventor.getClass())) {
					return (T) inventor;
				} else {
					/*
					 * unlinks the object mapped to the native handle
					 * and generate a new object
					 */
					NativeHandleMap.instance.removeObjectMapping(nativeObject);
				}		
			}	
			else {
				/*
				 * Is the type of the mapped object compatible 
				 * with the given Java class ?
				 */
				if (classInfo.isAssignableFrom(inventor.getClass())) {
					return (T) inventor;
				} else {
					/*
					 * unlinks the object mapped to the native handle
					 * and generate a new object
					 */
					NativeHandleMap.instance.removeObjectMapping(nativeObject);
				}
			}
		} 

		// The resolved runtime class wins over the requested class, so a handle requested as a
		// base type gets a wrapper of its more specific native type.
		if( runtimeClassInfo != null ){			
			return (T) createManagedObject(runtimeClassInfo, nativeObject, initArgs);	
		}
		return createManagedObject(classInfo, nativeObject, initArgs);
	}

	private static <T extends Inventor> T createManagedObject( Class<T> classInfo, Long nativeObject, Class<?>[] initArgs) {
		return createManagedObject(classInfo, nativeObject, initArgs, Inventor.ConstructorCommand.CreateFromInstance);
    }
	
	public static <T extends Inventor> T createManagedObject( Class<T> classInfo, Long nativeObject, Inventor.ConstructorCommand command) {
		return createManagedObject(classInfo, nativeObject, null, command);
    }
	
	@SuppressWarnings("unchecked")
	public static <T extends Inventor> T createManagedObject( Class<T> classInfo, Long nativeObject, Class<?>[] initArgs, Inventor.ConstructorCommand command) {
		// The constructor looked up is (ConstructorCommand, long, Class, …) with one Class
		// parameter per init arg; for example, one init arg gives a three-parameter constructor
		// called with command, the handle and that Class.
		Class<?>[] ctorArgsClass = new Class<?>[2 + (initArgs != null ? initArgs.length : 0)];
		ctorArgsClass[0] = Inventor.ConstructorCommand.class;
		ctorArgsClass[1] = long.class;
		
		for(int i = 2; i < ctorArgsClass.length; i++)
			ctorArgsClass[i] = Class.class;
		
		Constructor<T> ctor = null;

		try {
			ctor =  classInfo.getDeclaredConstructor(ctorArgsClass);
		}
		catch( SecurityException ex ){
			ex.printStackTrace();
			throw new SoInternalError();
		}
		catch( NoSuchMethodException ex ){
			ex.printStackTrace();
			throw new SoInternalError();
		}

		Object[] ctorArgs = new Object[ctorArgsClass.length];
		ctorArgs[0] = command;
		ctorArgs[1] = nativeObject;
		
		// initArgs is only read when the array is longer than two, which happens only when
		// initArgs is non-null.
		for(int i = 2; i < ctorArgs.length; i++)
			ctorArgs[i] = initArgs[i - 2];
		
		// The instance is created by the helper of the class's package rather than by calling the
		// constructor here.
		ClassHelper helper = helperFor(classInfo);
		assert helper != null;
		
		return (T) helper.newInstance(ctor, ctorArgs);
	}

	private static native String getSoEventNativeTypeName(long nativeObject);
	
	private static native String getSoElementNativeTypeName(long nativeObject);
	
	private static native String getSoFieldNativeTypeName(long nativeObject);
	
	private static native String getSoActionNativeTypeName(long nativeObject);

	private static native String getSoBaseNativeTypeName(long nativeObject);

	private static native String getSoDetailNativeTypeName(long nativeObject);

	private static native String getSoErrorNativeTypeName(long nativeObject);
	
	private static native String getSoBufferObjectNativeTypeName(long nativeObject);
	
	private static Class<? extends Inventor> getManagedClassForSoErrorNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoErrorNativeTypeName(nativeObject));
	}
	

	private static Class<? extends Inventor> getManagedClassForSoDetailNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoDetailNativeTypeName(nativeObject));
	}


	private static Class<? extends Inventor> getManagedClassForSoBaseNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoBaseNativeTypeName(nativeObject));
	}


	private static Class<? extends Inventor> getManagedClassForSoActionNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoActionNativeTypeName(nativeObject));
	}


	private static Class<? extends Inventor> getManagedClassForSoFieldNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoFieldNativeTypeName(nativeObject));
	}

	private static Class<? extends Inventor> getManagedClassForSoEventNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoEventNativeTypeName(nativeObject));
	}
	private static Class<? extends Inventor> getManagedClassForSoElementNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoElementNativeTypeName(nativeObject));
	}
	
	private static Class<? extends Inventor> getManagedClassForSoBufferObjectNativeObject(Long nativeObject) {
		return NativeTypeMap.getJavaClass(getSoBufferObjectNativeTypeName(nativeObject));
	}
	
	@SuppressWarnings("unchecked")
	private static<T extends Inventor> T getCustomClassObject(Class<T> classInfo, Long nativeObject) {
		// Only the SoBase, SoDetail and SoElement families are asked for a custom Java object;
		// other families always return null and go on to the type lookup.
		if( SoBase.class.isAssignableFrom(classInfo))
			return (T) getCustomSoBaseClass(nativeObject);

		if( SoDetail.class.isAssignableFrom(classInfo))
			return (T) getCustomSoDetailClass(nativeObject);
		
		if( SoElement.class.isAssignableFrom(classInfo))
			return (T) getCustomSoElementClass(nativeObject);
		
		return null;
	}
	
	private static native Object getCustomSoBaseClass(long nativeObject);
	private static native Object getCustomSoDetailClass(long nativeObject);
	private static native Object getCustomSoElementClass(long nativeObject);
}
