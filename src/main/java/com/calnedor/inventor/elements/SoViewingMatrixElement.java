/*
 * Bridges a viewing-matrix state element to a native implementation. The static get and set
 * methods read or write the matrix on an SoState, while setElt and init act on one element
 * instance. The wrappers run their native calls inside ObjectManager.globalLock. Matrices cross
 * the boundary as the float array SbMatrix.array. A null state or node is sent as
 * Inventor.ZeroHandle, and a null matrix as a null array. Loading the class runs
 * nativeDerivedClassInit once, and the no-argument constructor builds the native element before
 * registering the Java subclass with ElementManager.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoViewingMatrixElement extends SoReplacedElement {

	@SuppressWarnings("javadoc")
	protected SoViewingMatrixElement(ConstructorCommand cmd, String id, Object... args) {
		super(cmd, id, args);
		initializeFields();
	}

	protected SoViewingMatrixElement(ConstructorCommand cmd, long nativeResourceHandle) {
		super(cmd, nativeResourceHandle);
		initializeFields();
	}

	static native String getClassTypeId();

	/**
	 * Uses invert = true, the same default the one-argument setElt uses.
	 */
	public static void set(SoState state, SoNode node, SbMatrix matrix)
	{
		set (state, node, matrix, true);
	}
	
	/**
	 * Shorthand for setElt(matrix, true).
	 */
	protected void setElt(SbMatrix matrix) {
		setElt(matrix, true); 
	}
	private static native void setImpl(long state, long node, float[] matrix, boolean invert);

	private static native void getImpl(long state, float[] desc);
	
	/**
	 * Hands the native side this element's own handle and the matrix array; a null matrix becomes
	 * a null array rather than an empty one. The lock is released in finally, so an exception from
	 * the native call cannot leave it held.
	 */
	protected void setElt(SbMatrix matrix, boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			setEltImpl(getNativeResourceHandle(), (matrix != null ) ? matrix.array : null, flag);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	
	@Override
	protected void init(SoState state) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null state is passed as Inventor.ZeroHandle, so the native init receives a zero
			// handle instead of Java throwing a NullPointerException here.
			initImpl(getNativeResourceHandle(), (state != null ) ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native long ctorImpl();
	private static native void setEltImpl(long state, float[] matrix, boolean invert);
	private static native void initImpl(long element, long state);
	private static native int initCustomClass(long handle, Inventor reference, boolean isCustom, String nativeCustomTypeName, int savedClassStackIndex);
	private static native int getClassStackIndexImpl();
	private static native void nativeDerivedClassInit();

	static {
		// Runs once when the JVM initializes this class, before any constructor or static method
		// of the class executes.
		nativeDerivedClassInit();
	}

	/**
	 * Constructor for element subclass.
	 */
	@SuppressWarnings("javadoc")
	protected SoViewingMatrixElement() {
		// The native object must exist before this(...) can run, so ctorImplSync is called in the
		// argument position, the only place code may run ahead of an explicit constructor call.
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> jtype = getClass();
		// The index saved earlier for this exact runtime class goes into initCustomClass, and
		// whatever it returns is saved back under the same class.
		ElementManager.saveClassStackIndex(jtype, initCustomClass(getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(jtype), NativeTypeMap.getNativeTypeName(jtype), ElementManager.getSavedClassStackIndex(jtype)));
	}

	/**
	 * Gets the viewing matrix from the state.
	 * 
	 * @param state the state
	 */
	public static SbMatrix get(SoState state)
	{
		// A fresh SbMatrix is allocated on every call and the native getter writes straight into
		// its array, so each caller owns its result and earlier results are not changed.
		SbMatrix mat = new SbMatrix();
		ObjectManager.globalLock.lock();
		try {
			getImpl(state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle, mat.array);
		} finally {
			ObjectManager.globalLock.unlock();
		}
		
		return mat;
	}
	
	
	@Deprecated
	public static int getClassStackIndex() {
		ObjectManager.globalLock.lock();
		try {
			return getClassStackIndexImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	/**
	 * invert is forwarded unchanged; the three-argument overload passes true.
	 */
	public static void set (SoState state, SoNode node, SbMatrix matrix, boolean invert)
	{
		ObjectManager.globalLock.lock();
		try {
			setImpl(
				state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
				node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
				matrix != null ? matrix.array : null,
				invert);
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return SoViewingMatrixElement.ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
