/*
 * Wraps a native single boolean field. The Java object holds only a native handle, and every read,
 * write, comparison and size query passes that handle to a static native method. Each of these
 * calls runs between acquireLock and releaseLock on ObjectManager.globalLock, with the release in
 * a finally block so that an exception from native code does not leave the lock held. An instance
 * either takes over an existing handle or gets a new one from ctorImplSync, and the container
 * constructor also registers the new field under a name.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;

public class SoSFBool extends  SoSField {
	 /**
	  * Takes over an existing or freshly created native handle; initializeFields runs after the
	  * superclass constructor has received it.
	  */
	 protected SoSFBool(Inventor.ConstructorCommand cmd,long resourceHandle){
	        super(cmd,resourceHandle);
	        initializeFields();
	    }
	    native static String getClassTypeId();
	    /**
	     * Marked deprecated; builds a standalone native field that is not registered with any
	     * container.
	     */
	    @Deprecated
	    public SoSFBool(){this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());}
	    private static native long ctorImpl();
	    // Creates the native instance while holding the global lock.
	    private static long ctorImplSync() {
	        ObjectManager.globalLock.lock();
	        try {
	            return ctorImpl();
	        } finally {
	            ObjectManager.globalLock.unlock();
	        }
	    }
	    private static native boolean equalsImpl(long resourceHandle, long otherResourceHandle);
	    private static native boolean getValueImpl(long resourceHandle);
	    private static native void setValueImpl(long resourceHandle, boolean value);
	    private static native long getValueSizeImpl(long resourceHandle);
	    private static native void addFieldToContainerNative(long fieldHandle, long containerHandle, String name, int fieldType, boolean defVal);


		public void setValue(boolean value) {
			acquireLock(ObjectManager.globalLock);
			try  {
				setValueImpl(getNativeResourceHandle(),value);
			} finally {
			releaseLock(ObjectManager.globalLock);
			}
		}

		@Override
		public boolean equals(Object o) {
			// An object equals itself without any locking or native call.
			if (o == this) {
				return true;
			}
			if (o instanceof SoSFBool) {
				SoSFBool tcast = (SoSFBool) o;
				acquireLock(ObjectManager.globalLock);
				try  {
				// Native code decides equality from the two handles, not Java identity; an
				// argument that is not an SoSFBool, including null, falls through to false without
				// locking.
				return equalsImpl(getNativeResourceHandle(), tcast.getNativeResourceHandle());
				} finally {
				releaseLock(ObjectManager.globalLock);
				}
			}
			return false;
		}


		public  boolean getValue() {
			acquireLock(ObjectManager.globalLock);
			try  {
			return getValueImpl(getNativeResourceHandle());
			} finally {
			releaseLock(ObjectManager.globalLock);
			}
		}




		public  SoSFBool(SoFieldContainer container, String fieldName, FieldTypes type, boolean defaultValue) {
			this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());

			// A null container is sent as Inventor.ZeroHandle; the boolean default goes across by
			// value.
			addFieldToContainerNative(getNativeResourceHandle(),

				container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle(),
				fieldName,
				type.getValue(),
				defaultValue);
		}
		public long getValueSize(){
			acquireLock(ObjectManager.globalLock);
			try  {
			return getValueSizeImpl(getNativeResourceHandle());
			} finally {
			releaseLock(ObjectManager.globalLock);
			}
		}

}
