package com.calnedor.meshviz.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.meshviz.data.PbMesh;

/**
 * PoMeshProperty is an abstract class used to create property nodes
 * which uses arrays of data to provide information at multiple mesh levels,
 * such as point level data (values at vertices) or cell level data (values for each cell).
 */
public abstract class PoMeshProperty extends PoNode {
/**
 * PER_CELL gives one value per cell; PER_NODE gives one value per vertex.
 */
public enum DataBindings implements IntegerValuedEnum 
{
	/**
	 * Integer values come from native getters, so declaration order does not match the native
	 * numbering.
	 */
	PER_CELL(getPERCELL()),PER_NODE(getPERNODE());;
	
	private static native int getPERNODE();	
	private static native int getPERCELL();


	
	
	DataBindings(int value)
	{
		this.value=value;
	}
	
	private int value;
	
	@Override
	public int getValue() {
		return value;
	}
	/**
	 * Returns the data binding from an integer value.
	 * @param value
	 * @return The enum for the corresponding data binding value.
	 */
	@Deprecated
	public static DataBindings fromValue(int value)
	{
		return valueOf(value);
	}
	/**
	 * Returns the data binding from an integer value.
	 * @param value
	 * @return The enum for the corresponding data binding value.
	 */
	public static DataBindings valueOf(int value)
	{
		return IntegerValuedEnumHelper.fromIntValue(DataBindings.class, value);
	}	
}
	/**
	 * DataBindings.PER_CELL
	 */
	@Deprecated
	public static final int PER_CELL = DataBindings.getPERCELL();
	/**
	 * DataBindings.PER_NODE
	 */
	@Deprecated
	 public static final int PER_NODE = DataBindings.getPERNODE();
	/**
	 * The overload without a binding goes to addValuesSetImpl, and the one with a binding goes to
	 * addValuesSetImpl1.
	 */
	private static native void addValuesSetImpl(long handle, int nums, float[] values, java.lang.String fieldName);
	private static native long getMeshImpl(long handle);
	private static native void addStringsSetImpl(long handle, int nums, java.lang.String[] values, java.lang.String fieldName);
	private static native void addValuesSetImpl1(long handle, int nums, float[] values, int binding, java.lang.String fieldName);
	private static native void addVecsSetImpl(long handle, int nums, Object[] values, java.lang.String fieldName);
	/**
	 * Abstract and without a public constructor, so instances come only from subclasses or wrapped
	 * native handles.
	 */
	protected PoMeshProperty(Inventor.ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
	}
	static native java.lang.String getClassTypeId();
	
	/**
	 * Returns The current acting mesh.
	 * @return The current acting mesh.
	 */
	public PbMesh getMesh() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The returned PbMesh is a managed wrapper around the native mesh handle, read while
			// the global lock is held.
			return ObjectManager.getManagedObjectFor(PbMesh.class, getMeshImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	
	/**
	 * Adds the float values as float vector values to the property node.
	 * @param nums the number of items in the values array.
	 * @param values the values of the float array.
	 * @param binding how the values are used in the array.
	 * 		PER_CELL values are applied to a single cell value.
	 * 		PER_NODE values are applied to each vertex of each cell.
	 * @param fieldName the name to show when the node field is displayed in SoFileViewer.
	 */
	public void addValuesSet(int nums, float[] values, DataBindings binding, String fieldName) {
		acquireLock(ObjectManager.globalLock);
		try {
			// binding is dereferenced before the native call, so a null binding throws
			// NullPointerException here while the lock is held; finally still releases it.
			addValuesSetImpl1(getNativeResourceHandle(), nums, values, binding.getValue(), fieldName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Adds the float values as float vector values to the property node.
	 * @param nums the number of items in the values array.
	 * @param values the values of the float array.
	 * @param fieldName the name to show when the node field is displayed in SoFileViewer.
	 */
	public void addValuesSet(int nums, float[] values, String fieldName) {
		acquireLock(ObjectManager.globalLock);
		try {
			// nums is passed through unchanged and never checked against values.length in Java.
			addValuesSetImpl(getNativeResourceHandle(), nums, values, fieldName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	/**
	 * Adds the float values as float vector values to the property node with an empty field name.
	 * @param nums the number of items in the values array.
	 * @param values the values of the float array.
	 * @param binding how the values are used in the array.
	 */
	public void addValuesSet(int nums, float[] values, DataBindings binding) {
		// Delegates with an empty field name, so locking happens only once, in the four-argument
		// overload.
		addValuesSet(nums, values, binding, "");
	}

	/**
	 * Adds the float values to the property node with an empty field name.
	 * @param nums the number of items in the values array.
	 * @param values the values of the float array.
	 */
	public void addValuesSet(int nums, float[] values) {
		// Delegates with an empty field name; no binding is passed, so the native default binding
		// applies.
		addValuesSet(nums, values, "");
	}
	
	/**
	 * Adds vector values to the property node.
	 * @param nums the number of items in the values array.
	 * @param values the vector values.
	 * @param fieldName the name to show when the node field is displayed in SoFileViewer.
	 */
	public void addVecsSet(int nums, SbVec3f[] values, String fieldName) {
		acquireLock(ObjectManager.globalLock);
		try {
			// The SbVec3f array is handed over as Object[]; the native side reads nums entries of
			// it.
			addVecsSetImpl(getNativeResourceHandle(), nums, values, fieldName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	
	
	/**
	 * Adds vector values to the property node with an empty field name.
	 * @param nums the number of items in the values array.
	 * @param values the vector values.
	 */
	public void addVecsSet(int nums, SbVec3f[] values) {
		// Same as the three-argument form with an empty field name.
		addVecsSet(nums, values, "");
	}
	/**
	 * Adds string values to the property node.
	 * @param nums the number of items in the values array.
	 * @param values the string values.
	 * @param fieldName the name to show when the node field is displayed in SoFileViewer.
	 */
	public void addStringsSet(int nums, String[] values, String fieldName) {
		acquireLock(ObjectManager.globalLock);
		try {
			// nums is not checked against values.length on the Java side.
			addStringsSetImpl(getNativeResourceHandle(), nums, values, fieldName);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Adds string values to the property node with an empty field name.
	 * @param nums the number of items in the values array.
	 * @param values the string values.
	 */
	public void addStringsSet(int nums, String[] values) {
		// Delegates with an empty field name; locking is done by the three-argument overload.
		addStringsSet(nums, values, "");
	}
}
