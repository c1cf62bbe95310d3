package com.calnedor.inventor.devices;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.helpers.SbGPUCapabilities;

/**
 * Class used to manage OpenGL context and provide basic OpenGL querries.
 * 
 * @see SbGPUCapabilities
 *
 */
public class SoGLContext extends SoDeviceContext
{
	/**
	 * Each constant takes its int from a native getter when the enum class is initialised, so the
	 * numbers always match the native library and are never fixed in Java.
	 */
	public enum SharedGroupPolicies implements IntegerValuedEnum
	{
		DISABLED(getDISABLED()),
		CONSERVATIVE(getCONSERVATIVE()),
		AGGRESSIVE(getAGGRESSIVE());
		private static native int getAGGRESSIVE();
		private static native int getDISABLED();
		private static native int getCONSERVATIVE();

		private int value;
		private SharedGroupPolicies(int value) {this.value = value;}
		
		
		@Deprecated
		public static SharedGroupPolicies fromValue(int id)
		{
			// Kept only for older callers and does exactly what valueOf(int) does.
			return valueOf(id);
		}
		
		public static SharedGroupPolicies valueOf(int id)
		{
			// The int is looked up among the constants' native values, not their ordinals, so it
			// must be a value that getValue() returns.
			return IntegerValuedEnumHelper.fromIntValue(SharedGroupPolicies.class, id);
		}
		
		@Override
		public int getValue()
		{
			return this.value;
		}
	}
	
	/**
	 * These int constants call the same native getters as the enum, so each equals getValue() of
	 * the matching SharedGroupPolicies constant.
	 */
	@Deprecated
	public static final int DISABLED = SharedGroupPolicies.getDISABLED();
	@Deprecated
	public static final int CONSERVATIVE = SharedGroupPolicies.getCONSERVATIVE();
	@Deprecated
	public static final int AGGRESSIVE = SharedGroupPolicies.getAGGRESSIVE();
	
	private static native long getFormatImpl(long objId);


	private static native void invalidateImpl(long objId);


	private static native int getIdImpl(long objId);


	private static native boolean isValidForCurrentImpl(long objId);


	private static native long getCurrentImpl(boolean mightNotExist);


	private static native long getContextFromIdImpl(int id);


	private static native void applySharedGroupPolicyImpl(long objId);


	private static native void setNoGLContextDeleteImpl(long objId);


	private static native long getContextGraphicsCapabilitiesImpl(long objId);


	private static native void assertContextImpl(long objId);


	private static native long getGraphicsCapabilitiesImpl();


	private static native boolean swapBuffersImpl(long objId, int interval);


	private static native boolean swapBuffersImpl1(long objId);


	private static native long getContextFromSharedIdImpl(int id);


	private static native int getSharedGroupPolicyImpl();


	private static native long ctorImpl3(long shared, boolean soft);


	private static native long ctorImpl(boolean mightNotExist);

	
	/**
	 * Runs before the object exists, so it cannot use the instance acquireLock and takes the
	 * global lock directly around the native constructor.
	 */
	private static long ctorImpl3Sync(SoGLContext shared, boolean soft)
	{	
		long h;
		ObjectManager.globalLock.lock();		try
		{
			// A null shared context goes to native as ZeroHandle rather than making
			// getNativeResourceHandle() throw.
			h = ctorImpl3(shared != null ? shared.getNativeResourceHandle() : ZeroHandle, soft);	
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		return h;
	}
	
	/**
	 * Same pattern as ctorImpl3Sync: the native constructor runs under the global lock, and the
	 * lock is released in finally even if it throws.
	 */
	private static long ctorImplSync(boolean mightNotExit)
	{
		long h;
		ObjectManager.globalLock.lock();		try
		{
			h = ctorImpl(mightNotExit);	
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		return h;
	}
	
	private static native boolean tryBindImpl(long objId);
	
	private static native boolean isValidImpl(long objId);
	
	private static native boolean isSharedWithImpl(long objId, long context);
	
	/** (INTERNAL ONLY) protected constructor, mandatory for interop */
	protected SoGLContext(ConstructorCommand unused, long handle)
	{
		super(unused, handle);
		initializeFields();
	}

	/**
	 *  Note: Calling this method from a thread with no OpenGL context in scene viewer group, will create a NEW OpenGL context

	  Returns the current OpenGL context <br><br>

	  This method can return the current context without instantiating a new context. <br>
	  The only reason for not allowing the instantiation of a new context is, if there is a needed valid format to use. <br>
	  Otherwise one can probably set the default format as the format to create a new context. <br><br>

	  Context instantiation is always thread safe. The class SoGLContext is internally using TLS (Thread local storage). <br>
	  In D3D, TLS is used to dynamically switch D3D device. <br>
	  In GLX, TLS isn't used. Much more reliable this way. <br><br>

	  This should considerably decrease delta startup between multi threaded and mono threaded but at the same time, improve memory <br>
	  consumption and thread safety. There are tons of issues with OpenGL context instantiation when being multi-threaded, multi-contexts, etc. <br><br>

	  Shared context : Two context are considered to be shared when their identifier are equals. Have the same id when it's the same device. <br><br>

	  Still TBD : <br>
	  Blocking multiple instantiations may still be required. <br>
	  There are critical sections that needed to be access non concurrently when manipulating the current context. Lock must be re-entrant. <br><br> 

	  <b>Possible Results:</b><br>
	  <ul>
		<li> no new context is created if a suited context is found and the mightNotExist argument is set to true<br>
		<li> a new context is immediately created if no suited context is found and the mightNotExist argument is set to true<br>
		<li> a new context is going to be created if no suited context is found and the mightNotExist argument is set to false<br>
	  </ul>

	*/
	public static SoGLContext getCurrent()
	{
		// The no-argument form always passes mightNotExist as false.
		return getCurrent(false);
	}

	/**
	 *  Applies the policy enabling SbGPUCapabilities to always be shared. @note Changing this policy is also resetting the shared capabilities there after. This function
	  should not be used since SoGLContext is now processing the policy, prior to the getCurrent method.
	*/
	@Deprecated
	public void applySharedGroupPolicy()
	{
		// Every native call on this object is made while holding the global lock, and the lock is
		// released in finally so an exception from native code cannot leave it held.
		acquireLock(ObjectManager.globalLock);
		try	{applySharedGroupPolicyImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
	}
	
	/**
	 *  Tell if two GLContext share capabilities.
	  NOTE! the current implementation relies on the fact 
	  that if two GLContext have the same id, they will have shared capabilities
	  and that two with different id will have different contexts. If use of
	  multiple devices is required and not shared between context this is no 
	  longer true and this method should be re-implemented.
	*/
	public boolean isSharedWith(SoGLContext context)
	{
		acquireLock(ObjectManager.globalLock);
		// A null argument is sent as ZeroHandle rather than causing a NullPointerException.
		try	{return isSharedWithImpl(getNativeResourceHandle(), context != null ? context.getNativeResourceHandle() : ZeroHandle);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
	/** Calls the os specific function that will try to bind the gl context we have created to the current thread. 
	On WINDOWS - this function calls wglMakeCurrent
	On LINUX - this function will call glXMakeCurrent (similar to what's done in the base Constructor.)
	*/
	public boolean tryBind()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return tryBindImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
	/**
	  When the SoGLContext is no longer required: we delete it's associated OpenGL resources. Then, unless this function has been called, we also delete the context. Calling this method tells that we don't want the SoGLContext to delete itself. This can be useful when the OpenGL context is associated with something which has its own lifetime. For example, an SoXtGLWidget will delete the context on it's own when it is destroyed. In the meantime, note that the SoGLContext has acknowledged the fact that the context will be deleted. This will happen for example if the SoXtGLWidget is recreated.
	*/
	public void setNoGLContextDelete()
	{
		acquireLock(ObjectManager.globalLock);
		try	{setNoGLContextDeleteImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 *  Contruction. Creating a new OpenGL context in a thread that isn't the scene viewer group will create a "soft" context.<br><br>

      A soft context won't share capabilities at creation time between other soft context. Shared capabilities are always between viewer contexts. <br>
      Use a uniformed disconnected thread naming policy.
	*/
	public SoGLContext(boolean mightNotExit)
	{
		// The native handle is made under the lock before the protected constructor wraps it, so
		// the Java object never sees a half-built context.
		this(ConstructorCommand.CreateInstance, ctorImplSync(mightNotExit));
	}
	
	/**
	 *  Retrieve the capabilities associated with the context.
	*/
	public SbGPUCapabilities getContextGraphicsCapabilities()
	{
		acquireLock(ObjectManager.globalLock);
		// The native capabilities handle is turned into its Java wrapper through the object
		// manager while the lock is still held.
		try	{return ObjectManager.getManagedObjectFor(SbGPUCapabilities.class, getContextGraphicsCapabilitiesImpl(getNativeResourceHandle()));}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 *  Contruction. Creating a new OpenGL context in a thread that isn't the scene viewer group will create a "soft" context.<br><br>

      A soft context won't share capabilities at creation time between other soft context. Shared capabilities are always between viewer contexts. <br>
      Use a uniformed disconnected thread naming policy.
	*/
	public SoGLContext(SoGLContext shared, boolean soft)
	{
		// shared may be null, and then no context is passed to native code to share with.
		this(ConstructorCommand.CreateInstance, ctorImpl3Sync(shared,soft));
	}

	/**
	 *  Note: Calling this method from a thread with no OpenGL context in scene viewer group, will create a NEW OpenGL context

	  Returns the current OpenGL context <br><br>

	  This method can return the current context without instantiating a new context. <br>
	  The only reason for not allowing the instantiation of a new context is, if there is a needed valid format to use. <br>
	  Otherwise one can probably set the default format as the format to create a new context. <br><br>

	  Context instantiation is always thread safe. The class SoGLContext is internally using TLS (Thread local storage). <br>
	  In D3D, TLS is used to dynamically switch D3D device. <br>
	  In GLX, TLS isn't used. Much more reliable this way. <br><br>

	  This should considerably decrease delta startup between multi threaded and mono threaded but at the same time, improve memory <br>
	  consumption and thread safety. There are tons of issues with OpenGL context instantiation when being multi-threaded, multi-contexts, etc. <br><br>

	  Shared context : Two context are considered to be shared when their identifier are equals. Have the same id when it's the same device. <br><br>

	  Still TBD : <br>
	  Blocking multiple instantiations may still be required. <br>
	  There are critical sections that needed to be access non concurrently when manipulating the current context. Lock must be re-entrant. <br><br> 

	  <b>Possible Results:</b><br>
	  <ul>
		<li> no new context is created if a suited context is found and the mightNotExist argument is set to true<br>
		<li> a new context is immediately created if no suited context is found and the mightNotExist argument is set to true<br>
		<li> a new context is going to be created if no suited context is found and the mightNotExist argument is set to false<br>
	  </ul>

	*/
	public static SoGLContext getCurrent(boolean mightNotExist)
	{
		// Static method with no instance, so it locks the global lock directly instead of using
		// acquireLock.
		ObjectManager.globalLock.lock();		try
		{
			// The native result is mapped to its Java wrapper by the object manager before the
			// lock is released.
			return ObjectManager.getManagedObjectFor(SoGLContext.class, getCurrentImpl(mightNotExist));
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	/**
	 *  Gets the current SharedGroupPolicies policy
	*/
	public static SharedGroupPolicies getSharedGroupPolicy()
	{
		ObjectManager.globalLock.lock();		try
		{
			// The native int must match one of the enum's native values to be converted.
			return IntegerValuedEnumHelper.fromIntValue(SharedGroupPolicies.class, getSharedGroupPolicyImpl());
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	/**
	 *  Tell if the current context has the same capabilities as the context associated with the calling SoGLContext object
	*/
	public boolean isValidForCurrent()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return isValidForCurrentImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
	/**
	 *   Returns the current format of the context
	*/
	public SoGLFormat getFormat()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return ObjectManager.getManagedObjectFor(SoGLFormat.class, getFormatImpl(getNativeResourceHandle()));}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 *  Asserts if the current context is the same as the given
	*/
	public void assertContext()
	{
		acquireLock(ObjectManager.globalLock);
		try	{assertContextImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 *  Retrieve the capabilities associated with our current context.
	*/
	public static SbGPUCapabilities getGraphicsCapabilities()
	{
		ObjectManager.globalLock.lock();		try
		{
			return ObjectManager.getManagedObjectFor(SbGPUCapabilities.class, getGraphicsCapabilitiesImpl());
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	/**
	 *  Swap the buffer of the current OpenGL context.
	  Returns False if there is no valid context. <br>
	  <br>
	  Note: There is no more forced flush at the end of SwapBuffers. <br>
	  All function that were called directly on the command queue of SwapBuffers function will need to add this call: <br>
	  " GL_ERRORS_ARB(glFlush()); " <br>
	*/
	@Deprecated
	public boolean swapBuffers(int millisecondsTimeout)
	{
		acquireLock(ObjectManager.globalLock);
		// millisecondsTimeout is passed unchanged to the native swap.
		try	{return swapBuffersImpl(getNativeResourceHandle(), millisecondsTimeout);}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}

	/**
	 *  the OpenGL context ID used for hashing, it's using the render context handle which is unique (cast into int)
	*/
	public int getId()
	{
		acquireLock(ObjectManager.globalLock);
		// Per the existing note, the id is the render context handle cast to int, so it serves for
		// hashing but is not a pointer.
		try	{return getIdImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
	}

	/**
	 *  Explicitly invalidate this context.
	*/
	public void invalidate()
	{
			acquireLock(ObjectManager.globalLock);
			// Held under the same global lock as the other instance methods, so it cannot
			// interleave with another native call on this context.
			try	{invalidateImpl(getNativeResourceHandle());}
			finally {releaseLock(ObjectManager.globalLock);}
			
	}
	
	/**
	 *  Indicate if the OpenGL context of this object is valid
	  (has been created, has not been deleted). This does not test if the
	  current context is compatible with the one referenced in this object.
	  The role of this method is to prevent application crashes
	  when trying to use an invalid context (by means of the other
	  methods of this class. It is important to note that the context
	  that it tests may have been deleted by a different call to this
	  class. This situation has to be handle by the particular application
	*/
	public boolean isValid()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return isValidImpl(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
	/**
	 *  Swap the buffer of the current OpenGL context.
	  Returns False if there is no valid context. <br>
	  <br>
	  Note: There is no more forced flush at the end of SwapBuffers. <br>
	  All function that were called directly on the command queue of SwapBuffers function will need to add this call: <br>
	  " GL_ERRORS_ARB(glFlush()); " <br>
	*/
	public boolean swapBuffers()
	{
		acquireLock(ObjectManager.globalLock);
		try	{return swapBuffersImpl1(getNativeResourceHandle());}
		finally {releaseLock(ObjectManager.globalLock);}
		
	}
	
	/**
	 * Looks up a context by its shared-capabilities id; the native result is mapped to a Java
	 * wrapper while the lock is held.
	 */
	public static SoGLContext getContextFromSharedId(int sharedCapabilitiesId)
	{
		ObjectManager.globalLock.lock();		try
		{
			return ObjectManager.getManagedObjectFor(SoGLContext.class, getContextFromSharedIdImpl(sharedCapabilitiesId));
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}

	/**
	 * Looks up a context by its context id rather than by the shared-capabilities id that
	 * getContextFromSharedId uses.
	 */
	public static SoGLContext getContextFromId(int SharedContextId)
	{
		ObjectManager.globalLock.lock();		try
		{
			return ObjectManager.getManagedObjectFor(SoGLContext.class, getContextFromIdImpl(SharedContextId));
		}
		finally
		{
			ObjectManager.globalLock.unlock();	}
		
	}
	
}
