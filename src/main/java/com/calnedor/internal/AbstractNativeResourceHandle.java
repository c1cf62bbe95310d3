/*
 * Weak reference from a native resource handle to its Java Inventor wrapper, carrying a reference
 * count and two state bits, closed and new instance, packed in one int. Construction registers the
 * reference with a shared queue and records non-zero handles in NativeHandleMap. Adding and
 * releasing references drives the closed state, and the last release drops the map entry.
 * Subclasses answer deleteNativeResourceWhenReleased, which NativeHandleMap uses when checking for
 * duplicate wrappers.
 */
package com.calnedor.internal;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.errors.SoInternalError;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Hashtable;

public abstract class AbstractNativeResourceHandle extends WeakReference<Inventor> {

	private enum NativeHandleStateBitMask implements IntegerValuedEnum {
		CLOSED(1), NEW_INSTANCE(2);

		private int value;

		NativeHandleStateBitMask(final int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}


		/**
		 * Sets or clears one bit and returns the new state; for example, set(0, NEW_INSTANCE,
		 * true) gives 2, then set(2, CLOSED, true) gives 3.
		 */
		public static int set(final int handleState, final NativeHandleStateBitMask bit, boolean value) {
			return value ? handleState | bit.getValue() : handleState & ~bit.getValue();
		}

		public static boolean get(final int handleState, final NativeHandleStateBitMask bit) {
			return (handleState & bit.getValue()) == bit.getValue();
		}
	}

	static private ReferenceQueue<Inventor> refQueue = new ReferenceQueue<Inventor>();
	static ReferenceQueue<Inventor> referenceQueue() {
		return refQueue;
	}
	static private Hashtable<Long, AbstractNativeResourceHandle> handleMap = new Hashtable<Long, AbstractNativeResourceHandle>();

	Long handle;
	private int handleState;

	protected int refCounter;
	protected Class<? extends Inventor> wrapperClass;

	protected AbstractNativeResourceHandle(Inventor referent, long nativeHandle, Inventor.ConstructorCommand cmd) {
		// Registering with the shared queue lets NativeHandleMap tell, through isEnqueued, when a
		// mapping's wrapper has been collected.
		super(referent, refQueue);
		handle = nativeHandle;
		wrapperClass = referent.getClass();
		refCounter = 0;
		// NEW_INSTANCE is set only for CreateInstance, and NativeHandleMap never raises its
		// duplicate-wrapper error for such handles.
		handleState = NativeHandleStateBitMask.set(0, NativeHandleStateBitMask.NEW_INSTANCE,  (cmd == Inventor.ConstructorCommand.CreateInstance));

		if (isInvalid()) {
			System.err.println("setting handle to a non valid value");
		} else {
			NativeHandleMap.instance.addObjectMapping(nativeHandle,  this);
		}
	}

	public Long getHandle() { return handle; }

	public Inventor referent() { return get(); }

	abstract boolean deleteNativeResourceWhenReleased();

	/**
	 * Only a zero (invalid) handle may be replaced, so a second call throws.
	 */
	public void setHandle(long handle) {
		if (!isInvalid()) {
			throw new RuntimeException("Handle already set");
		}
		this.handle = handle;
	}

	/// An invalid handle
	public boolean isInvalid() { return (handle.longValue() == 0L); }
	void invalidate() { handle = 0L; }

	/// A native handle is closed when the reference count is zero and actual deletion can be performed
	public boolean isClosed() { 
		return NativeHandleStateBitMask.get(handleState, NativeHandleStateBitMask.CLOSED);
	}
	private void setClosed(boolean closed) {
		handleState = NativeHandleStateBitMask.set(handleState, NativeHandleStateBitMask.CLOSED, closed);
	}

	public boolean isNewInstance() {
		return NativeHandleStateBitMask.get(handleState, NativeHandleStateBitMask.NEW_INSTANCE);
	}

	/**
	 * A closed handle cannot be reopened, so adding a reference after the count has reached zero
	 * throws.
	 */
	public void DangerousAddRef() {
		if (isClosed())
			 throw new SoInternalError("trying to resurrect a potentially released native resource.");
		++refCounter;
	}
	public void DangerousRelease() {
		if (refCounter <= 0)
			throw new SoInternalError("trying to release twice the same native resource.");
		--refCounter;

		// With a count of 1, this release makes it 0, marks the handle closed and removes its map
		// entry, and a later DangerousAddRef then throws.
		setClosed(refCounter == 0); // no references left => safe to release.
		if (isClosed()) {
			NativeHandleMap.instance.removeObjectMapping(handle);
		}
	}

	public int DangerousRefCounter() { return refCounter; }

	public int hashCode() { return handle.hashCode(); }
	public boolean equals(final Object o) {
		if (o == null) { return false; }
		if (o == this) { return true; }
		if (o.getClass() == AbstractNativeResourceHandle.class) {
			AbstractNativeResourceHandle other = (AbstractNativeResourceHandle) o;
			return (other.getHandle() == getHandle());
		} else {
			return false;
		}
	}
}
