package com.calnedor.internal;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.errors.SoInternalError;

import java.util.Hashtable;

import javax.management.RuntimeErrorException;

// Class that maps native resource handles to their handle references.
class NativeHandleMap extends Hashtable<Long, AbstractNativeResourceHandle> {
	private NativeHandleMap() {
		// prevent instantiation
	}

	public static final NativeHandleMap instance = new NativeHandleMap();

	/**
	 * Returns the live wrapper, or null. The entry is dropped if the referent is gone or queued,
	 * if the wrapper now holds another handle, or if the wrapper class no longer matches.
	 */
	synchronized Object lookupHandle(final Long handle) {
		final AbstractNativeResourceHandle oldHandleRef = get(handle);
		if (oldHandleRef != null) {
			// the referent may have been set to null.
			Inventor object = oldHandleRef.get();
			if (object == null) { // the referent was freed.
				removeObjectMapping(handle);
			} else if ( oldHandleRef.isEnqueued()
			|| (object.getNativeResourceHandle().longValue() != handle.longValue())
			|| (!oldHandleRef.wrapperClass.isAssignableFrom(object.getClass()))
			) {
				// stale mapping: drop it.
				removeObjectMapping(handle);
				object = null;
			}
			return object;
		}
		return null;
	}

	/**
	 * Handle zero is never removed, matching the constructor, which never adds it.
	 */
	synchronized void removeObjectMapping(final Long nativeHandle) {
		if (nativeHandle.longValue() != 0L) {
			remove(nativeHandle);
		}
	}

	// BEWARE: in the .get(handle), this is simply a weak reference that could have been set to null.
	synchronized void addObjectMapping(final Long nativeHandle, final AbstractNativeResourceHandle handleRef) {
		AbstractNativeResourceHandle oldRef = this.get(nativeHandle);
		// a native handle could be re-used as the java access could have been destroyed and recreated.
		// But both the create object must have the same referent.
		if (oldRef != null && !handleRef.isNewInstance() && oldRef.deleteNativeResourceWhenReleased() && (oldRef.referent() != null && oldRef.referent() != handleRef.referent()))  {
			throw new RuntimeErrorException(new SoInternalError("Trying to duplicate a wrapper object"));
		}

		// An existing entry is always replaced by the new one.
		if (oldRef != null) { // an entry already exists for nativeHandle
			removeObjectMapping(nativeHandle);
			// it is possible that the entry is actually non null, 
			// but trying to getting the oldReference.get() actually returns null =>
			// in this case the inventor object has been "pre-collected" [it is queued in the AbstractNativeResourceHandle reference queue].
			if (oldRef.isEnqueued()) { // indicate that the native resource is no longer associated with any Java-side object.
				// A zeroed handle makes any later release of the old reference skip map removal,
				// so the new mapping survives.
				oldRef.invalidate();
				// so no object is mapped to this handle.
			}
		}
		assert(!this.containsKey(nativeHandle));
		this.put(nativeHandle, handleRef);
	}
}
