/*
 * Wraps a native switch node whose children are an ordered list of choices; whichChoice selects
 * the index to traverse. Each choice operation passes this node's native handle plus an index or a
 * child's native handle, and a null child becomes Inventor.ZeroHandle before the call. Instance
 * methods guard the native call with acquireLock and releaseLock on the global lock. The static
 * creation helpers lock it directly, because static code has no instance on which to call
 * acquireLock.
 */
package com.calnedor.inventor.vrmlnodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.nodes.SoNode;

public class SoVRMLSwitch extends SoVRMLParent {
/**
<p>Any number of children (usually geometries).</p>
*/
	public final SoMFNode               choice;

/**
<p>Index of the child to traverse (-1 for no traversal).</p>
*/
	public final SoSFInt32               whichChoice;

	static native String getClassTypeId();

	/**
	 * The name strings must match the native field names exactly; the Java field names play no
	 * part in the lookup.
	 */
	protected SoVRMLSwitch(Inventor.ConstructorCommand command, long nativeResourceHandle) {
		super(command, nativeResourceHandle);
		initializeFields();
		choice = ObjectManager.<SoMFNode>getManagedObjectFor(SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "choice"));
		whichChoice = ObjectManager.<SoSFInt32>getManagedObjectFor(SoSFInt32.class, getFieldHandle(getNativeResourceHandle(), "whichChoice"));
	}

	private static native long ctorImpl();

	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLSwitch() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	private static native void addChoiceImpl(long nativeResourceHandle, long child);

	/**
	 * A null child is not rejected here; it is sent to the native side as Inventor.ZeroHandle.
	 */
	public void addChoice(SoNode child) {
		acquireLock(ObjectManager.globalLock);
		try {
			addChoiceImpl(getNativeResourceHandle(), (child != null) ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long ctorImpl1(int numChildren);

	/**
	 * Holds the global lock only for the native creation; the numChoices value from the public
	 * constructor arrives here unchanged as numChildren.
	 */
	private static long ctorImpl1Sync(int numChildren) {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl1(numChildren);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	public SoVRMLSwitch(int numChoices) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImpl1Sync(numChoices));
	}

	private static native void removeAllChoicesImpl(long nativeResourceHandle);

	public void removeAllChoices() {
		acquireLock(ObjectManager.globalLock);
		try {
			removeAllChoicesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void replaceChoiceImpl1(long nativeResourceHandle, long oldChild, long newChild);

	/**
	 * This overload finds the child to replace by node and not by position; replaceChoice(int,
	 * SoNode) below takes an index instead.
	 */
	public void replaceChoice(SoNode oldChild, SoNode newChild) {
		acquireLock(ObjectManager.globalLock);
		try {
			replaceChoiceImpl1(getNativeResourceHandle(), (oldChild != null) ? oldChild.getNativeResourceHandle() : Inventor.ZeroHandle, (newChild != null) ? newChild.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void removeChoiceImpl(long nativeResourceHandle, int index);

	public void removeChoice(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			removeChoiceImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void replaceChoiceImpl(long nativeResourceHandle, int index, long child);

	public void replaceChoice(int index, SoNode child) {
		acquireLock(ObjectManager.globalLock);
		try {
			replaceChoiceImpl(getNativeResourceHandle(), index, (child != null) ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void removeChoiceImpl1(long nativeResourceHandle, long child);

	/**
	 * A call such as removeChoice(null) resolves to this overload, because null cannot convert to
	 * int, and it sends Inventor.ZeroHandle.
	 */
	public void removeChoice(SoNode child) {
		acquireLock(ObjectManager.globalLock);
		try {
			removeChoiceImpl1(getNativeResourceHandle(), (child != null) ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native long getChoiceImpl(long nativeResourceHandle, int index);

	/**
	 * The native handle returned for the index is wrapped through ObjectManager and typed only as
	 * SoNode.
	 */
	public SoNode getChoice(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.<SoNode>getManagedObjectFor(SoNode.class, getChoiceImpl(getNativeResourceHandle(), index));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native void insertChoiceImpl(long nativeResourceHandle, long child, int newChildIndex);

	/**
	 * The child comes first and its target position second, the reverse of the argument order in
	 * replaceChoice(int, SoNode).
	 */
	public void insertChoice(SoNode child, int newChildIndex) {
		acquireLock(ObjectManager.globalLock);
		try {
			insertChoiceImpl(getNativeResourceHandle(), (child != null) ? child.getNativeResourceHandle() : Inventor.ZeroHandle, newChildIndex);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native int getNumChoicesImpl(long nativeResourceHandle);

	public int getNumChoices() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumChoicesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	private static native int findChoiceImpl(long nativeResourceHandle, long child);

	/**
	 * Returns whatever index the native lookup reports for the child's handle; a null child is
	 * looked up as Inventor.ZeroHandle.
	 */
	public int findChoice(SoNode child) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findChoiceImpl(getNativeResourceHandle(), (child != null) ? child.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

}
