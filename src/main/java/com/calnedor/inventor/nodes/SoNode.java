/*
 * Wraps a native scene-graph node, forwarding each operation to a static native method that takes
 * this node's native handle. Every call runs while ObjectManager.globalLock is held. Action
 * arguments become their native handles, and a null action becomes ZeroHandle. Methods that return
 * nodes turn the returned handle into a Java object through ObjectManager.getManagedObjectFor.
 * Construction either wraps an existing handle or creates a native node first and then registers
 * the Java object with native code. Subclasses in this package reuse the same
 * ctorImplSync-then-handle-constructor pattern.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoCallbackAction;
import com.calnedor.inventor.actions.SoDistributeAction;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetMatrixAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoHandleEventAction;
import com.calnedor.inventor.actions.SoPickAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.fields.SoFieldContainer;

public class SoNode extends SoFieldContainer {

	/**
	 * Native entry points are static and take handles (longs) rather than Java objects; the
	 * instance wrappers below pass this node's handle as the first argument and the action's
	 * handle as the second.
	 */
	private static native void             internalTraverseImpl(long nodeHandle, long actionHandle);
	private static native void                      rayPickImpl(long nodeHandle, long actionHandle);
	private static native void                         searchImpl(long nodeHandle, long actionHandle);
	private static native void                           pickImpl(long nodeHandle, long actionHandle);
	private static native void                      getMatrixImpl(long nodeHandle, long actionHandle);
	private static native void                   handleEventImpl(long nodeHandle, long actionHandle);
	private static native void             GLRenderBelowPathImpl(long nodeHandle, long actionHandle);
	private static native void               GLRenderInPathImpl(long nodeHandle, long actionHandle);
	private static native void                       distributeImpl(long nodeHandle, long actionHandle);
	private static native void                        writeImpl(long nodeHandle, long actionHandle);
	private static native void          getPrimitiveCountImpl(long nodeHandle, long actionHandle);
	private static native int getNextActionMethodIndexImpl();
	private static native void       incNextActionMethodIndexImpl();
	private static native long                                   ctorImpl();
	/**
	 * Hands the command, name and arguments to SoFieldContainer, then runs initializeFields so the
	 * container's fields are set up before any subclass constructor continues.
	 */
	protected SoNode(ConstructorCommand cmd, String name, Object... args){
		super(cmd, name, args);
		this.initializeFields();
	}
	/**
	 * Unlike the public wrappers, this one does not check action for null. A null action throws
	 * NullPointerException inside the try, and the finally block still releases globalLock. It
	 * also calls lock() directly instead of going through acquireLock.
	 */
	protected void internalTraverse(SoAction action) {
		ObjectManager.globalLock.lock();
		try{
			internalTraverseImpl(this.getNativeResourceHandle(), action.getNativeResourceHandle());
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * Pattern shared by the public action wrappers: take globalLock, pass this node's handle and
	 * the action's handle (or ZeroHandle when action is null), and release in finally so an
	 * exception from native code does not leave the lock held.
	 */
	public void rayPick(SoRayPickAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			rayPickImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Creates the native node under globalLock. It is static so that it can be called inside a
	 * this(...) call, before the object exists; the no-arg constructor uses it that way.
	 */
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try{
			return ctorImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	public void search(SoSearchAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			searchImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void pick(SoPickAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			pickImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void getMatrix(SoGetMatrixAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			getMatrixImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void handleEvent(SoHandleEventAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			handleEventImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * The next-action-method-index accessors are static, so they lock globalLock directly instead
	 * of using acquireLock. getNextActionMethodIndex, incNextActionMethodIndex and
	 * setNextActionMethodIndex each take and release the lock on their own, so two consecutive
	 * calls are separate critical sections.
	 */
	protected static int getNextActionMethodIndex() {
		ObjectManager.globalLock.lock();
		try{
			return getNextActionMethodIndexImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * GLRenderBelowPath, GLRenderInPath, GLRenderOffPath and GLRender all take an SoGLRenderAction
	 * and differ only in which native entry point they call.
	 */
	public void GLRenderBelowPath(SoGLRenderAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			GLRenderBelowPathImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void GLRenderInPath(SoGLRenderAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			GLRenderInPathImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void distribute(SoDistributeAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			distributeImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	protected static void incNextActionMethodIndex() {
		ObjectManager.globalLock.lock();
		try{
			incNextActionMethodIndexImpl();
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	public void write(SoWriteAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			writeImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void getPrimitiveCount(SoGetPrimitiveCountAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			getPrimitiveCountImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void         callbackImpl(long nodeHandle, long actionHandle);
	private static native void getBoundingBoxImpl(long nodeHandle, long actionHandle);
	public void getBoundingBox(SoGetBoundingBoxAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			getBoundingBoxImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	static native String getClassTypeId();
	/**
	 * Wraps an existing native handle and is the constructor both the no-arg constructor and
	 * subclasses chain to. initializeFields runs here, and subclass constructors in this package
	 * call it again after this returns.
	 */
	protected SoNode(ConstructorCommand cmd, long resourceHandle) {
		super(cmd, resourceHandle);
		this.initializeFields();
	}
	/**
	 * The order is forced: this(...) must come first, so ctorImplSync creates the native node
	 * before any Java state exists. Only after that does getClass() give the runtime subclass.
	 * NativeTypeMap uses that class to compute the flag and native base type name that
	 * initCustomClass receives, together with this object.
	 */
	protected SoNode() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
		Class<? extends SoNode> c = getClass();
		initCustomClass(this.getNativeResourceHandle(), this, NativeTypeMap.processCustomClass(c), NativeTypeMap.getNativeTypeName(c));
	}
	public void GLRender(SoGLRenderAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			GLRenderImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native boolean isBoundingBoxIgnoringImpl(long nodeHandle);
	private static native void        setChildrenSameFieldsValueNotificationEnabledImpl(long nodeHandle, boolean enable);
	private static native void doActionImpl(long nodeHandle, long actionHandle);
	public boolean isBoundingBoxIgnoring() {
		acquireLock(ObjectManager.globalLock);
		try{
			return isBoundingBoxIgnoringImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Accepts any SoAction, while the typed methods take specific action classes; the forwarding
	 * is the same.
	 */
	public void doAction(SoAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			doActionImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native     void      initCustomClass         (long nativeHandle, Inventor userObject, boolean         isReallyCustomClass, String nativeBaseTypeName);
	protected static void setNextActionMethodIndex(int val) {
		ObjectManager.globalLock.lock();
		try{
			setNextActionMethodIndexImpl(val);
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	private static native             void                         grabEventsSetupImpl(long nodeHandle);
	private static native void                               nativeDerivedClassInit();
	private static native int getRenderUnitIDImpl(long nodeHandle);
	public int getRenderUnitID() {
		acquireLock(ObjectManager.globalLock);
		try{
			return getRenderUnitIDImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * A null child is not rejected on the Java side; it reaches native code as ZeroHandle.
	 */
	protected void internalAddChild(SoNode other) {
		acquireLock(ObjectManager.globalLock);
		try{
			internalAddChildImpl(this.getNativeResourceHandle(), (other != null) ? other.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	static {
        // Runs once, when the JVM initializes SoNode. Subclass initialization first initializes
        // the superclass, so this happens before any SoNode or subclass instance is created.
        nativeDerivedClassInit();
    }
	private static native void                              internalAddChildImpl(long nodeHandle, long otherNativeHandle);
	/**
	 * Shorthand for copy(false), so connections are not copied.
	 */
	public SoNode copy() {
		return copy(false);
	}
	public void callback(SoCallbackAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			callbackImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void                        grabEventsCleanupImpl(long nodeHandle);
	private static native                         void touchImpl(long nodeHandle);
	/**
	 * grabEventsSetup and grabEventsCleanup are separate calls, and the Java side keeps no state
	 * between them, so pairing them is left to the caller.
	 */
	public void grabEventsSetup() {
		acquireLock(ObjectManager.globalLock);
		try{
			grabEventsSetupImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void  GLRenderOffPathImpl(long nodeHandle, long actionHandle);
	public void GLRenderOffPath(SoGLRenderAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			GLRenderOffPathImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	protected void setChildrenSameFieldsValueNotificationEnabled(boolean enable) {
		acquireLock(ObjectManager.globalLock);
		try{
			setChildrenSameFieldsValueNotificationEnabledImpl(this.getNativeResourceHandle(), enable);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public void grabEventsCleanup() {
		acquireLock(ObjectManager.globalLock);
		try{
			grabEventsCleanupImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Replaces the inherited touch without calling super; only the native touchImpl for this
	 * node's handle runs, under the lock.
	 */
	@Override
	public void touch() {
		acquireLock(ObjectManager.globalLock);
		try{
			touchImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void                     setNextActionMethodIndexImpl(int index);
	private static native long                    getByNameImpl(String nameVal);
	private static native void                           setOverrideImpl(long nodeHandle, boolean on);
	private static native long                                          copyImpl(long nodeHandle, boolean copyConnections);
	private static native boolean             isOverrideImpl(long nodeHandle);
	private static native boolean             affectsStateImpl(long nodeHandle);
	private static native long                        getAlternateRepImpl(long nodeHandle, long actionHandle);
	public void setOverride(boolean on) {
		acquireLock(ObjectManager.globalLock);
		try{
			setOverrideImpl(this.getNativeResourceHandle(), on);
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Static lookup that takes the lock directly, asks native code for the handle registered under
	 * nameVal, and maps it to a managed SoNode while the lock is still held.
	 */
	public static com.calnedor.inventor.nodes.SoNode getByName(String nameVal) {
		ObjectManager.globalLock.lock();
		try{
			return ObjectManager.getManagedObjectFor(SoNode.class, getByNameImpl(nameVal));
		}finally{
			ObjectManager.globalLock.unlock();
		}
	}
	/**
	 * The copy is made in native code, and the returned handle is wrapped through ObjectManager.
	 * The declared return type is SoNode whatever the node's concrete class.
	 */
	public com.calnedor.inventor.nodes.SoNode copy(boolean copyConnections) {
		acquireLock(ObjectManager.globalLock);
		try{
			return ObjectManager.getManagedObjectFor(SoNode.class, copyImpl(this.getNativeResourceHandle(), copyConnections));
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean affectsState() {
		acquireLock(ObjectManager.globalLock);
		try{
			return affectsStateImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	public boolean isOverride() {
		acquireLock(ObjectManager.globalLock);
		try{
			return isOverrideImpl(this.getNativeResourceHandle());
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	/**
	 * Like copy, this returns a node by handle through ObjectManager. A null action is sent as
	 * ZeroHandle.
	 */
	public com.calnedor.inventor.nodes.SoNode getAlternateRep(SoAction action) {
		acquireLock(ObjectManager.globalLock);
		try{
			return ObjectManager.getManagedObjectFor(SoNode.class, getAlternateRepImpl(this.getNativeResourceHandle(), (action != null) ? action.getNativeResourceHandle() : ZeroHandle));
		}finally{
			releaseLock(ObjectManager.globalLock);
		}
	}
	private static native void             GLRenderImpl(long nodeHandle, long actionHandle);

}
