/*
 * Wraps a native scene-graph action so Java code can apply it to nodes or paths, query its
 * traversal state and steer it. Each instance method takes ObjectManager.globalLock through
 * acquireLock, passes the native handle to a static native method and releases the lock in a
 * finally block, even when the call throws. Null node, path or manager arguments go out as
 * Inventor.ZeroHandle, and returned handles become Java objects through
 * ObjectManager.getManagedObjectFor. The nested enums take their numbers from native getters, and
 * the native action is deleted under the same lock only for instances made with CreateInstance.
 */
package com.calnedor.inventor.actions;

import com.calnedor.internal.AbstractNativeResourceHandle;
import com.calnedor.internal.DeletableNativeResourceHandle;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.Vector;

/**
 * SoAction is the abstract superclass of all actions.
 */
abstract public class SoAction extends Inventor {

	/**
	 * Each constant's number comes from a native getter when the enum class initializes, so the
	 * Java declaration order says nothing about the values; valueOf(int) searches by that number
	 * through IntegerValuedEnumHelper.
	 */
	static public enum DistribModes implements IntegerValuedEnum {
		LOCAL_ONLY(getLOCALONLY()),

		CLUSTER_ONLY(getCLUSTERONLY()),

		ALL(getALL());

		private static native int getALL();
		private static native int getCLUSTERONLY();
		private static native int getLOCALONLY();
		DistribModes(int value) {
			this.value = value;
		}

		/**
		 * Kept for older callers; it returns exactly what valueOf(int) returns.
		 */
		@Deprecated()
		public static DistribModes fromValue(int value) {
			return valueOf(value);
		}
		public static DistribModes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(DistribModes.class, value);
		}
		public int getValue() {
			return value;
		}
		private int value;
	}
	/**
	 * Each deprecated int calls the same native getter as the matching enum constant, so
	 * LOCAL_ONLY here equals DistribModes.LOCAL_ONLY.getValue().
	 */
	@Deprecated
	public static final int LOCAL_ONLY = DistribModes.getLOCALONLY();
	@Deprecated
	public static final int CLUSTER_ONLY = DistribModes.getCLUSTERONLY();
	@Deprecated
	public static final int ALL = DistribModes.getALL();

	/** 
	* Tells whether the action was applied to a node, a path or a list of paths.
	*/
	static public enum AppliedCodes implements IntegerValuedEnum {
		NODE(getNODE()),

		PATH(getPATH()),

		PATH_LIST(getPATHLIST());

		private static native int getNODE();
		private static native int getPATH();
		private static native int getPATHLIST();
		AppliedCodes(int value) {
			this.value = value;
		}

		@Deprecated()
		public static AppliedCodes fromValue(int value) {
			return valueOf(value);
		}
		public static AppliedCodes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class, value);
		}
		public int getValue() {
			return value;
		}
		private int value;
	}
	/**
	 * Like the DistribModes ints above, these equal the matching AppliedCodes getValue() results.
	 */
	@Deprecated
	public static final int NODE = AppliedCodes.getNODE();
	@Deprecated
	public static final int PATH = AppliedCodes.getPATH();
	@Deprecated
	public static final int PATH_LIST = AppliedCodes.getPATHLIST();

	/**
	* These enum values are used in the path code methods.
	*/
	static public enum PathCodes implements IntegerValuedEnum {
		/**
		 * getPathCode converts the native result into one of these four constants.
		 */
		NO_PATH(getNOPATH()),

		IN_PATH(getINPATH()),

		BELOW_PATH(getBELOWPATH()),

		OFF_PATH(getOFFPATH());

		private static native int getNOPATH();
		private static native int getINPATH();
		private static native int getBELOWPATH();
		private static native int getOFFPATH();
		PathCodes(int value) {
			this.value = value;
		}

		@Deprecated()
		public static PathCodes fromValue(int value) {
			return valueOf(value);
		}
		public static PathCodes valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(PathCodes.class, value);
		}
		public int getValue() {
			return value;
		}
		private int value;
	}
	@Deprecated
	public static final int NO_PATH = PathCodes.getNOPATH();
	@Deprecated
	public static final int IN_PATH = PathCodes.getINPATH();
	@Deprecated
	public static final int BELOW_PATH = PathCodes.getBELOWPATH();
	@Deprecated
	public static final int OFF_PATH = PathCodes.getOFFPATH();

	/**
	 * Result holder for getPathCode: returnedValue is the code and indices is an int view over the
	 * buffer the native side filled, or null when it supplied none.
	 */
	public static class PathIndices {
		public PathCodes returnedValue;
		public IntBuffer indices;
	}

	/** Handle that deletes the native action it owns. */
	private static final class NativeResourceHandle extends DeletableNativeResourceHandle {
		private static native void deleteNativeHandleImpl(long nativeHandle);

		public NativeResourceHandle(Inventor inventor, long nativeHandle, ConstructorCommand command) {
			super(inventor, nativeHandle, command);
		}

		@Override
		protected void deleteNativeHandle(long nativeHandle) {
			// Deleting under globalLock keeps the native delete from overlapping any wrapper call,
			// since the wrapper methods here make their native calls under the same lock.
			ObjectManager.globalLock.lock();
			try {
				deleteNativeHandleImpl(nativeHandle);
			}
			finally {
				ObjectManager.globalLock.unlock();
			}
		}
	}

	static native String getClassTypeId();
	/**
	 * Set by setSceneManager; getSceneManager does not read it but asks the native side for the
	 * manager.
	 */
	private SoSceneManager sceneManager;

	private static native void setUpStateImpl(long nativeHandle);
	private static native void forwardTraversalImpl(long nativeHandle, long node);
	private static native void nullActionImpl(long action, long node);
	private static native int getWhatAppliedToImpl(long nativeHandle);
	private static native long getStateImpl(long nativeHandle);
	private static native void setSceneManagerImpl(long nativeHandle, long manager);
	private static native boolean isBeingAppliedImpl(long nativeHandle);
	private static native int getPipeIdImpl(long nativeHandle);
	private static native void setPipeIdImpl(long nativeHandle, int id);
	private static native long getSceneManagerImpl(long nativeHandle);
	private static native long[] getPathListAppliedToImpl(long nativeHandle);
	private static native long[] getOriginalPathListAppliedToImpl(long nativeHandle);
	private static native boolean isLastPathListAppliedToImpl(long nativeHandle);
	private static native int getPathCodeImpl(long nativeHandle, Object[] indices);
	private static native long getNodeAppliedToImpl(long nativeHandle);
	private static native long getCurPathImpl(long nativeHandle);
	private static native boolean hasTerminatedImpl(long nativeHandle);
	private static native void traverseImpl(long nativeHandle, long node);
	private static native long getPathAppliedToImpl(long nativeHandle);
	private static native boolean isUsingAlternateRepImpl(long nativeHandle);
	private static native void clearApplyResultImpl(long nativeHandle);
	private static native void applyImpl1(long nativeHandle, long path);
	private static native void stopActionInBranchImpl(long nativeHandle);
	private static native void invalidateStateImpl(long nativeHandle);
	private static native void applyImpl(long nativeHandle, long node);
	private static native void postDelayedTraversalImpl(long nativeHandle);
	private static native boolean getContinueActionInBranchFlagImpl(long nativeHandle);
	private static native void resetContinueActionInBranchFlagImpl(long nativeHandle);
	private static native boolean preDelayedTraversalImpl(long nativeHandle);
	private static native void useAlternateRepImpl(long nativeHandle, boolean flag);

	/**
	 * Only a CreateInstance command gets the nested handle whose deleteNativeHandle frees the
	 * native action; any other command is wrapped in the handle class from com.calnedor.internal
	 * instead.
	 */
	protected AbstractNativeResourceHandle createHandleForNativeResource(
			ConstructorCommand command, long nativeHandle)
	{
		return command != ConstructorCommand.CreateInstance
			? new com.calnedor.internal.NativeResourceHandle(this, nativeHandle, command)
			: new NativeResourceHandle(this, nativeHandle, command);
	}

	protected SoAction(ConstructorCommand command, long nativeHandle) {
		super(command, nativeHandle);
		initializeFields();
	}


	public void resetContinueActionInBranchFlag() {
		acquireLock(ObjectManager.globalLock);
		try {
			resetContinueActionInBranchFlagImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean getContinueActionInBranchFlag() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getContinueActionInBranchFlagImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void traverse(SoNode root) {
		acquireLock(ObjectManager.globalLock);
		try {
			// A null root is sent as Inventor.ZeroHandle rather than rejected here.
			traverseImpl(getNativeResourceHandle(),
					root != null ? root.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean hasTerminated() {
		acquireLock(ObjectManager.globalLock);
		try {
			return hasTerminatedImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* Initiates action.
	*/
	public void apply(SoNode root) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Same locking as traverse; a null root reaches the native apply as
			// Inventor.ZeroHandle.
			applyImpl(getNativeResourceHandle(),
					root != null ? root.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public Vector<SoPath> getPathListAppliedTo() {
		Vector<SoPath> result = null;
		acquireLock(ObjectManager.globalLock);
		try {
			// The native call returns an array of path handles, which toVector turns into a Vector
			// of SoPath objects while the lock is still held.
			result = toVector(SoPath.class, getPathListAppliedToImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	public Vector<SoPath> getOriginalPathListAppliedTo() {
		Vector<SoPath> result = null;
		acquireLock(ObjectManager.globalLock);
		try {
			// Same conversion as getPathListAppliedTo, reading the native original path list
			// instead.
			result = toVector(SoPath.class, getOriginalPathListAppliedToImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		return result;
	}

	public boolean isLastPathListAppliedTo() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isLastPathListAppliedToImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	 * Passes a one-element array as an out-parameter: the native call returns the code as an int
	 * and may store a ByteBuffer in slot 0.
	 */
	public PathIndices getPathCode() {
		PathIndices result = new PathIndices();
		// filled in by the native side with the path indices
		ByteBuffer[] buffers = new ByteBuffer[1];
		acquireLock(ObjectManager.globalLock);
		try {
			int value = getPathCodeImpl(getNativeResourceHandle(), buffers);
			// IntegerValuedEnumHelper maps the raw int to the PathCodes constant carrying that
			// value, the same lookup PathCodes.valueOf(int) does.
			result.returnedValue = IntegerValuedEnumHelper.fromIntValue(PathCodes.class, value);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
		// The byte order must be set before asIntBuffer, since an int view keeps the order its
		// buffer had when it was made; with 8 bytes in the buffer the view holds 2 ints.
		if (buffers[0] != null)
			buffers[0].order(ByteOrder.nativeOrder());
		// When no buffer was supplied, indices stays null, so callers must check it before
		// reading.
		result.indices = buffers[0] != null ? buffers[0].asIntBuffer() : null;
		return result;
	}

	/**
	* Applies the action to a path.
	*/
	public void apply(SoPath path) {
		acquireLock(ObjectManager.globalLock);
		try {
			// Routed to applyImpl1, the native overload for paths; a null path goes as
			// Inventor.ZeroHandle.
			applyImpl1(getNativeResourceHandle(),
					path != null ? path.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* This sets a flag that causes the action to stop traversing the current branch.
	*/
	public void stopActionInBranch() {
		acquireLock(ObjectManager.globalLock);
		try {
			stopActionInBranchImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* This alerts the action that the state must be set up again.
	*/
	public void invalidateState() {
		acquireLock(ObjectManager.globalLock);
		try {
			invalidateStateImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void clearApplyResult() {
		acquireLock(ObjectManager.globalLock);
		try {
			clearApplyResultImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoPath getPathAppliedTo() {
		acquireLock(ObjectManager.globalLock);
		try {
			// getManagedObjectFor maps the returned native handle to its Java SoPath object; the
			// same lookup serves getCurPath, getState, getNodeAppliedTo and getSceneManager.
			return ObjectManager.getManagedObjectFor(SoPath.class,
					Long.valueOf(getPathAppliedToImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isBeingApplied() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isBeingAppliedImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* This method sets the scene manager that was responsible for initiating this
	* action.
	*/
	public void setSceneManager(SoSceneManager manager) {
		// keeps the manager reachable while the native side refers to it
		this.sceneManager = manager;
		// The field is stored before the lock is taken, so it holds the new manager even if the
		// native call then throws.
		acquireLock(ObjectManager.globalLock);
		try {
			setSceneManagerImpl(getNativeResourceHandle(),
					manager != null ? manager.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public int getPipeId() {
		acquireLock(ObjectManager.globalLock);
		try {
			return getPipeIdImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoSceneManager getSceneManager() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Reads the manager back from the native action, so it reflects what the native side
			// holds rather than the sceneManager field.
			return ObjectManager.getManagedObjectFor(SoSceneManager.class,
					Long.valueOf(getSceneManagerImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void postDelayedTraversal() {
		acquireLock(ObjectManager.globalLock);
		try {
			postDelayedTraversalImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void useAlternateRep(boolean flag) {
		acquireLock(ObjectManager.globalLock);
		try {
			useAlternateRepImpl(getNativeResourceHandle(), flag);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean preDelayedTraversal() {
		acquireLock(ObjectManager.globalLock);
		try {
			return preDelayedTraversalImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public boolean isUsingAlternateRep() {
		acquireLock(ObjectManager.globalLock);
		try {
			return isUsingAlternateRepImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoState getState() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoState.class,
					Long.valueOf(getStateImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public AppliedCodes getWhatAppliedTo() {
		acquireLock(ObjectManager.globalLock);
		try {
			// The native int is mapped to the AppliedCodes constant with the same value.
			return IntegerValuedEnumHelper.fromIntValue(AppliedCodes.class,
					getWhatAppliedToImpl(getNativeResourceHandle()));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoPath getCurPath() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoPath.class,
					Long.valueOf(getCurPathImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoNode getNodeAppliedTo() {
		acquireLock(ObjectManager.globalLock);
		try {
			return ObjectManager.getManagedObjectFor(SoNode.class,
					Long.valueOf(getNodeAppliedToImpl(getNativeResourceHandle().longValue())));
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	/**
	* This method sets the pipe (or graphics board) ID to the value given.
	*/
	public void setPipeId(int id) {
		acquireLock(ObjectManager.globalLock);
		try {
			setPipeIdImpl(getNativeResourceHandle(), id);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void forwardTraversal(SoNode node) {
		acquireLock(ObjectManager.globalLock);
		try {
			forwardTraversalImpl(getNativeResourceHandle(),
					node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setUpState() {
		acquireLock(ObjectManager.globalLock);
		try {
			setUpStateImpl(getNativeResourceHandle());
		}
		finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	static public void nullAction(SoAction action, SoNode node) {
		// Being static, it locks globalLock directly instead of through acquireLock; a null action
		// or node is sent as Inventor.ZeroHandle.
		ObjectManager.globalLock.lock();
		try {
			nullActionImpl(action != null ? action.getNativeResourceHandle().longValue() : Inventor.ZeroHandle,
					node != null ? node.getNativeResourceHandle().longValue() : Inventor.ZeroHandle);
		}
		finally {
			ObjectManager.globalLock.unlock();
		}
	}
}
