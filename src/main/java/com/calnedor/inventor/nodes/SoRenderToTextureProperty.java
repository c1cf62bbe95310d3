/*
 * Wraps a native node (an SoNode, not a separator) configured through seven native fields bound by
 * name. Two of them are enum-typed, backed by the nested UpdatePolicies and Components enums. A GL
 * render action and a GL sharing context are set apart from the fields. Their setters cache the
 * Java object in a private field and pass its handle, or ZeroHandle for null, to native code.
 * getGLRenderAction reads the native side back instead of the cache, and the deprecated int
 * constants call the same native getters as the enums.
 */
package com.calnedor.inventor.nodes;

import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.IntegerValuedEnumHelper;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.devices.SoGLContext;
import com.calnedor.inventor.fields.SoMFNode;
import com.calnedor.inventor.fields.SoMFPath;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.fields.SoSFEnum;
import com.calnedor.inventor.fields.SoSFTrigger;
import com.calnedor.inventor.fields.SoSFVec2s;

public class SoRenderToTextureProperty extends SoNode {

	public enum UpdatePolicies implements IntegerValuedEnum {
		/**
		 * Values come from native getters during enum initialization, which needs the native
		 * library loaded first; valueOf(int) maps a native value back to its constant.
		 */
		EACH_FRAME(getEACHFRAME()),
		WHEN_NEEDED(getWHENNEEDED()),
		ON_TRIGGER(getONTRIGGER());

		private int value;

		UpdatePolicies(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Deprecated
		public static UpdatePolicies fromValue(int value) {
			return valueOf(value);
		}

		public static UpdatePolicies valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(UpdatePolicies.class, value);
		}

		private static native int getEACHFRAME();
		private static native int getONTRIGGER();
		private static native int getWHENNEEDED();
	}

	public enum Components implements IntegerValuedEnum {
		/**
		 * Same pattern for Components; Components.DEPTH reads its own native getter, separate from
		 * SoRenderToTarget.Attachments.DEPTH.
		 */
		RGB(getRGB()),
		RGB_TRANSPARENCY(getRGBTRANSPARENCY()),
		RGB_ALPHA(getRGBALPHA()),
		DEPTH(getDEPTH());

		private int value;

		Components(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}

		@Deprecated
		public static Components fromValue(int value) {
			return valueOf(value);
		}

		public static Components valueOf(int value) {
			return IntegerValuedEnumHelper.fromIntValue(Components.class, value);
		}
		
		private static native int getRGB();
		private static native int getRGBTRANSPARENCY();
		private static native int getRGBALPHA();
		private static native int getDEPTH();
	}

	static native String getClassTypeId();
	
	private static native void setGLRenderActionImpl(long handle, long renderAction);
	private static native void setContextForSharingImpl(long handle, long context);
	private static native long getGLRenderActionImpl(long handle);
	private static long ctorImplSync() {
		ObjectManager.globalLock.lock();
		try {
			return ctorImpl();
		} finally {
			ObjectManager.globalLock.unlock();
		}
	}
	private static native long ctorImpl();

	protected SoRenderToTextureProperty(ConstructorCommand command, long handle) {
		super(command, handle);
		initializeFields();
		node = ObjectManager.<SoMFNode>getManagedObjectFor(SoMFNode.class, getFieldHandle(getNativeResourceHandle(), "node"));
		path = ObjectManager.<SoMFPath>getManagedObjectFor(SoMFPath.class, getFieldHandle(getNativeResourceHandle(), "path"));
		// UpdatePolicies.class types this single-value enum field; component below is typed the
		// same way with Components.class.
		updatePolicy = ObjectManager.<SoSFEnum<UpdatePolicies>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "updatePolicy"), UpdatePolicies.class);
		backgroundColor = ObjectManager.<SoSFColor>getManagedObjectFor(SoSFColor.class, getFieldHandle(getNativeResourceHandle(), "backgroundColor"));
		size = ObjectManager.<SoSFVec2s>getManagedObjectFor(SoSFVec2s.class, getFieldHandle(getNativeResourceHandle(), "size"));
		component = ObjectManager.<SoSFEnum<Components>>getManagedObjectFor(SoSFEnum.class, getFieldHandle(getNativeResourceHandle(), "component"), Components.class);
		trigger = ObjectManager.<SoSFTrigger>getManagedObjectFor(SoSFTrigger.class, getFieldHandle(getNativeResourceHandle(), "trigger"));
	}

	public SoRenderToTextureProperty() {
		this(ConstructorCommand.CreateInstance, ctorImplSync());
	}

	public void setGLRenderAction(SoGLRenderAction glRenderAction) {
		// The Java reference is cached before the native call, keeping the action object reachable
		// for as long as this node is; null stores null and sends ZeroHandle.
		this.glRenderAction = glRenderAction;
		acquireLock(ObjectManager.globalLock);
		try {
			setGLRenderActionImpl(getNativeResourceHandle(), glRenderAction != null ? glRenderAction.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public SoGLRenderAction getGLRenderAction() {
		acquireLock(ObjectManager.globalLock);
		try {
			// Wraps whatever handle native code reports through ObjectManager, so the result
			// reflects the native setting rather than the cached glRenderAction field.
			return ObjectManager.<SoGLRenderAction>getManagedObjectFor(SoGLRenderAction.class, getGLRenderActionImpl(getNativeResourceHandle()));
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public void setContextForSharing(SoGLContext context) {
		// As in setGLRenderAction, the context is cached on the Java side first, and a null
		// context reaches native code as ZeroHandle.
		this.sharingContext = context;
		acquireLock(ObjectManager.globalLock);
		try {
			setContextForSharingImpl(getNativeResourceHandle(), context != null ? context.getNativeResourceHandle() : ZeroHandle);
		} finally {
			releaseLock(ObjectManager.globalLock);
		}
	}

	public final SoMFNode node;
	public final SoMFPath path;
	public final SoSFEnum<UpdatePolicies> updatePolicy;
	public final SoSFColor backgroundColor;
	public final SoSFVec2s size;
	public final SoSFEnum<Components> component;
	public final SoSFTrigger trigger;

	/**
	 * Written only by the two setters; holding the references here ties the reachability of the
	 * passed Java objects to this node.
	 */
	private SoGLRenderAction glRenderAction;
	private SoGLContext sharingContext;

	@Deprecated
	public static final int EACH_FRAME = UpdatePolicies.getEACHFRAME();
	@Deprecated
	public static final int WHEN_NEEDED = UpdatePolicies.getWHENNEEDED();
	@Deprecated
	public static final int ON_TRIGGER = UpdatePolicies.getONTRIGGER();
	@Deprecated
	public static final int RGB = Components.getRGB();
	@Deprecated
	public static final int RGB_TRANSPARENCY = Components.getRGBTRANSPARENCY();
	@Deprecated
	public static final int RGB_ALPHA = Components.getRGBALPHA();
	/**
	 * This DEPTH carries the Components value, not SoRenderToTarget.DEPTH, which comes from a
	 * different native getter.
	 */
	@Deprecated
	public static final int DEPTH = Components.getDEPTH();

}
