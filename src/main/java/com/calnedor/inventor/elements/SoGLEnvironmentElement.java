/*
 * Binds a Java element to a native environment element through JNI, with each overridden method
 * handing its arguments to a private static native counterpart. Object arguments are turned into
 * native resource handles, and a null one is sent as ZeroHandle. Instance methods bracket their
 * native call with acquireLock and releaseLock on ObjectManager.globalLock, while static ones lock
 * it directly, so every native call shown runs under the global lock. The no-argument constructor
 * first creates the native object and then registers the concrete Java class with native code.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;

// SoGLEnvironmentElement

/**
 * Contains all the environment information (fog, attenuation).
 */
public class SoGLEnvironmentElement extends SoEnvironmentElement {
	
	static {
		// Runs once when the class is initialized, before any of its constructors or static
		// methods can run.
		nativeDerivedClassInit();
	}

	//
	// Native interface
	//

	private static native void initImpl(long handle,
			long stateHandle);

	private static native void pushImpl(long handle,
			long stateHandle);

	private static native long ctorImpl();	

	private static native void setEltImpl1(long handle,
			long parametersHandle);	

	private static native void setEltImpl(long handle,
			float ambientType,
			float[] ambientColor_array,
			float[] atten_array,
			int fogType,
			float[] fogColor_array,
			float eyeOffset);	

	private static native int initCustomClass(long handle,
			Inventor instance,
			boolean first,
			String className,
			int expectedStackIndex);

	private static native void nativeDerivedClassInit();

	/**
	 * Static because the no-argument constructor evaluates it as an argument of this(...), where
	 * no instance exists yet and the inherited acquireLock cannot be called.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	private static native void popImpl(long handle,
			long stateHandle,
			long childHandle);

	private static native int getClassStackIndexImpl();

	//
	// Constructors
	//

	protected SoGLEnvironmentElement(ConstructorCommand cmd, String fromSubclassType, Object... args) {
		super(cmd, fromSubclassType, args);
		initializeFields();
	}

	protected SoGLEnvironmentElement(ConstructorCommand cmd, long handle) {
		super(cmd, handle);
		initializeFields();
	}

	//
	// Native member function stub implementations
	//

	static native String getClassTypeId();
	
	@Override
	protected void setElt(EnvironmentParameters parameters)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// A null parameters object reaches native code as ZeroHandle rather than failing here.
			setEltImpl1(getNativeResourceHandle(),
					parameters != null ? parameters.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	protected void setElt(float ambientIntensity,
			SbColor ambientColor,
			SbVec3f atten,
			FogTypes fogType,
			SbColor fogColor,
			float eyeOffset)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// fogType is dereferenced without a null check, so it must not be null, whereas a null
			// color or vector is sent as a null array.
			setEltImpl(getNativeResourceHandle(),
					ambientIntensity,
					ambientColor != null ? ambientColor.array : null,
					atten != null ? atten.array : null,
					fogType.getValue(),
					fogColor != null ? fogColor.array : null,
					eyeOffset);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	//
	// Constructor factory
	//

	protected SoGLEnvironmentElement() {
		// The native object must exist before the next line, which passes getNativeResourceHandle
		// to initCustomClass.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		// Registers the runtime class, possibly a subclass, passing the stack index saved earlier
		// for that class as the expected one and saving the index native code returns, so the next
		// instance of the same class passes that value back.
		ElementManager.saveClassStackIndex(cls, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(cls), NativeTypeMap.getNativeTypeName(cls), ElementManager.getSavedClassStackIndex(cls)));
	}

	//
	// Native member function implementations
	//

	@Override
	protected void init(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			initImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	@Override
	public void push(SoState state)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			pushImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

	//
	// Native static interface, guarded by the global lock
	//

	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	@Override
	public void pop(SoState state,
			SoElement childElt)
	{
		acquireLock(ObjectManager.globalLock);
		try {
			// A null child element becomes ZeroHandle, like a null state.
			popImpl(getNativeResourceHandle(),
			state != null ? state.getNativeResourceHandle() : ZeroHandle,
			childElt != null ? childElt.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}	

}
