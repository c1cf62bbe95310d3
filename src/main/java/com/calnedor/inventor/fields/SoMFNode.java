/*
 * Wraps a native multiple-value field of node references behind Java methods. Each public method
 * turns its SoNode arguments into native handles, sending null as Inventor.ZeroHandle. It then
 * calls the matching static native method between acquireLock and releaseLock on the shared
 * ObjectManager.globalLock. Mutators call a superclass notification hook (onSetValue, onSet1Value
 * or onSetValues) before taking the lock. Read methods map returned handles back to Java wrappers
 * through ObjectManager, and disposal empties the field before disposing the nodes it held.
 */
package com.calnedor.inventor.fields;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.nodes.SoNode;

/**
 * Defines a multiple-value field of pointers to node instances.
 * This field derives from SoMField; it holds pointers to references
 * of a given type, as well as any derived types.
 */
@SuppressWarnings("unused")
public class SoMFNode extends SoMField {
	/**
	 * Reads every node wrapper before deleteValues(0, nbNode) empties the field. It then disposes
	 * the non-null ones that report isDisposable, and only after that hands over to the superclass
	 * disposal.
	 */
	@Override
	protected void internalDispose() {
		// A count of 0 skips the array allocation and both loops and goes straight to the
		// superclass disposal.
		int nbNode = getNum();
		if (nbNode > 0) {
			SoNode[] nodes = new SoNode[nbNode];
			for (int i = 0; i < nbNode; i++) {
				nodes[i] = getValueAt(i);
			}
			deleteValues(0, nbNode);
			for (int i = 0; i < nbNode; i++) {
				if (nodes[i] != null && nodes[i].isDisposable()) {
					nodes[i].dispose();
				}
			}
		}
		super.internalDispose();
	}
	
	/**
	 * Used by the public constructors with a handle from ctorImplSync; initializeFields runs only
	 * after super(command, h) has received that handle.
	 */
	protected SoMFNode(Inventor.ConstructorCommand command, long h) {
		super(command, h);
		initializeFields();
	}
	private static native void replaceNodeImpl1(long handle, long oldNode, long newNode);
	private static native void replaceNodeImpl(long handle, int index, long newNode);
	private static native void removeAllNodesImpl(long handle);
	private static native boolean equalsImpl(long h1, long h2);
	private static native void set1ValueImpl(long handle, int index, long nodeHandle);
	private static native void setValueImpl(long handle, long nodeHandle);
	private static native int findNodeImpl(long handle, long value);
	private static native int findImpl(long handle, long value, boolean ignoreBaseClass);
	private static native void removeNodeImpl(long handle, int index);
	private static native void removeNodeImpl1(long handle, long value);
	private static native long getNodeImpl(long handle, int index);
	private static native void addNodeImpl(long handle, long value);
	private static native void insertNodeImpl(long handle, long value, int index);
	private static native void disableDeleteValuesImpl(long handle);
	private static native void setValuesImpl(long handle, int start, int num, long[] nodes);
	private static native int getNumNodesImpl(long handle);
	private static native long getValueSizeImpl(long handle);
	static native String getClassTypeId();
	private static native void addFieldToContainerNative(long handle, long containerHandle, String name, int fieldType);
	private static native long getValueAtImpl(long handle, int index);
	private static native long ctorImpl();
	/**
	 * Locks ObjectManager.globalLock directly because it is evaluated as an argument to this(...),
	 * before any instance exists. The finally block unlocks even if ctorImpl throws.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}

	/**
	 * SoMField()
	 */
	@Deprecated
	public SoMFNode() {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
	}

	/**
	 * void insertNode(SoNode, int)
	 */
	public void insertNode(SoNode node, int index) {
		// The notification hook runs before the lock is taken and before the native insert.
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			// A null node is passed as Inventor.ZeroHandle rather than rejected.
			insertNodeImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * SoMFNode(_SoFieldContainer, SbName, const FieldTypes)
	 */
	public SoMFNode(SoFieldContainer container, String name, SoField.FieldTypes fieldType) {
		this(Inventor.ConstructorCommand.CreateInstance, ctorImplSync());
		// Registers the new field under name in container. A null container is sent as
		// Inventor.ZeroHandle, and the field type travels as its integer from getValue().
		addFieldToContainerNative(this.getNativeResourceHandle(), container == null ? Inventor.ZeroHandle : container.getNativeResourceHandle().longValue(), name, fieldType.getValue());
	}

	/**
	 * void set1Value(int , SoNode)
	 */
	public void set1Value(int index, SoNode node) {
		// The single-value hook gets the index, so the superclass learns which entry changes.
		super.onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			set1ValueImpl(getNativeResourceHandle(), index, (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void replaceNode(SoNode, SoNode)
	 */
	public void replaceNode(SoNode oldNode, SoNode newNode) {
		// Both replaceNode overloads send an onSet notification, as the other mutators do.
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			replaceNodeImpl1(getNativeResourceHandle(), (oldNode != null ? oldNode.getNativeResourceHandle() : Inventor.ZeroHandle), (newNode != null ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void replaceNode(int ,SoNode)
	 */
	public void replaceNode(int index, SoNode newNode) {
		// Index-based replacement reports through onSet1Value, unlike the node-based overload
		// above, which uses onSetValue.
		super.onSet1Value(index);
		acquireLock(ObjectManager.globalLock);
		try {
			replaceNodeImpl(getNativeResourceHandle(), index, (newNode != null ? newNode.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void setValues(int,int,const *SoNode)
	 */
	public void setValues(int start, SoNode[] node) {
		// A null array counts as zero values, so both the hook and the native call see num 0, with
		// a null handle array.
		super.onSetValues(start, node != null ? node.length : 0);
		long[] values = null;
		if (node != null) {
			// Builds a parallel handle array. For start 2 and nodes {a, null, b}, the native call
			// gets start 2, num 3 and {handle(a), ZeroHandle, handle(b)}.
			values = new long[node.length];
			for(int i=0;i<node.length;i++) {
				values[i] = (node[i] != null ? node[i].getNativeResourceHandle() : Inventor.ZeroHandle);
			}
		}
		acquireLock(ObjectManager.globalLock);
		try {
			setValuesImpl(getNativeResourceHandle(), start, node != null ? node.length : 0, values);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * void setValue(SoNode)
	 */
	public void setValue(SoNode node) {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			setValueImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * int findNode(const SoNode *)
	 */
	public int findNode(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findNodeImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * int find(const SoNode *, bool)
	 */
	public int find(SoNode node) {
		// Defaults ignoreBaseClass to false.
		return find(node, false);
	}

	/**
	 * int find(const SoNode *, bool)
	 */
	public int find(SoNode node, boolean ignoreBaseClass) {
		acquireLock(ObjectManager.globalLock);
		try {
			return findImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle), ignoreBaseClass);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * long getValueSize()
	 */
	@Override
	public long getValueSize() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueSizeImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void addNode(SoNode)
	 */
	public void addNode(SoNode node) {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			addNodeImpl(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * getNumNodes(void)
	 */
	public int getNumNodes() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getNumNodesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * removeNode(const SoNode *)
	 */
	public void removeNode(SoNode node) {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			removeNodeImpl1(getNativeResourceHandle(), (node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * removeNode(int)
	 */
	public void removeNode(int index) {
		// Removal by index reports through the whole-field hook onSetValue, not onSet1Value.
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			removeNodeImpl(getNativeResourceHandle(), index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * void removeAllNodes()
	 */
	public void removeAllNodes() {
		super.onSetValue();
		acquireLock(ObjectManager.globalLock);
		try {
			removeAllNodesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * SoNode getNode(int)
	 */
	public SoNode getNode(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native call returns a raw handle, which ObjectManager maps, boxed as a Long, to
			// the SoNode wrapper for that handle.
			return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getNodeImpl(getNativeResourceHandle(), index)));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * SoNode getValueAt(int)
	 */
	public SoNode getValueAt(int index) {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoNode.class, Long.valueOf(getValueAtImpl(getNativeResourceHandle(), index)));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * SoNode get1Value(int)
	 */
	@Deprecated
	public SoNode get1Value(int index) {
		// Delegates to getValueAt, which takes the global lock again inside this one.
		acquireLock(ObjectManager.globalLock);
		try {
			return getValueAt(index);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * bool operator==(const SoMFNode & n)
	 */
	@Override
	public boolean equals(Object obj) {
		// The same instance is equal without a native call. Null and any non-SoMFNode are unequal,
		// since instanceof is false for both.
		if (obj == this) {
			return true;
		}
		if (obj instanceof SoMFNode == false) {
			return false;
		}
		SoMFNode other = (SoMFNode)obj;
		acquireLock(ObjectManager.globalLock);
		try {
			// Two distinct SoMFNode fields are compared by the native side through their handles.
			return equalsImpl(this.getNativeResourceHandle(), other.getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * void disableDeleteValues(void)
	 */
	public void disableDeleteValues() {
		acquireLock(ObjectManager.globalLock);
		try {
			disableDeleteValuesImpl(getNativeResourceHandle());
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
}
