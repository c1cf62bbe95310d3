/*
 * Mirrors a native boolean element with a node-aware set and a stereo-view-aware get. Each public
 * static method holds ObjectManager.globalLock for one native call and maps a null state or node
 * to Inventor.ZeroHandle. The shorter overloads of set and get fill in a null node and view index
 * 0 and then delegate. push and pop forward this element's handle, the state and, for pop, the
 * previous top element to native code under the same lock.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTexture3EnabledElement extends SoReplacedTextureElement {
	private static native long ctorImpl();

		private static native void initImpl(long self, long state);

		private static native int getClassStackIndexImpl();

		private static native void setImpl(long state, boolean enabled, long node);

		private static native boolean getImpl(long state, int stereoViewIndex);

		private static native boolean getDefaultImpl();

		private static native void pushImpl(long self, long state);

		private static native void popImpl(long self, long state, long prevTopElement);

		private static native void nativeDerivedClassInit();

		private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

		static native String getClassTypeId();

		/**
		 * The lock lives in a static helper because this(...) must come first in the no-argument
		 * constructor.
		 */
		private static long ctorImplSync() {
			ObjectManager.globalLock.lock();
			try {
				return ctorImpl();
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		protected SoTexture3EnabledElement(ConstructorCommand command, long handle) {
			super(command, handle);
			initializeFields();
		}

		protected SoTexture3EnabledElement(ConstructorCommand command, String typeId, Object...params) {
			super(command, typeId, params);
			initializeFields();
		}

		static {
			nativeDerivedClassInit();
		}

	/**
	 * getClass yields the runtime subclass, whose saved stack index goes into initCustomClass; the
	 * index returned is saved back for that class.
	 */
	protected SoTexture3EnabledElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		ElementManager.saveClassStackIndex(cls,
				initCustomClass(
					this.getNativeResourceHandle(), this,
					NativeTypeMap.processCustomClass(cls), 
					NativeTypeMap.getNativeTypeName(cls),
					ElementManager.getSavedClassStackIndex(cls)));
	}

	

		@Override
		protected void init(SoState state) {
			acquireLock(ObjectManager.globalLock); try {
				
		initImpl(
					this.getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
		@Deprecated
		public static int                 getClassStackIndex() {
			ObjectManager.globalLock.lock();
			try {
				
		return getClassStackIndexImpl(				
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * Passes a null node, which reaches setImpl as ZeroHandle.
		 */
		public static void                           set(SoState state, boolean enabled) {
			set(state, enabled, (SoNode) null);
		}
		
		public static void                           set(SoState state, boolean enabled, SoNode node) {
			ObjectManager.globalLock.lock();
			try {
				
		setImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			enabled,
			node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * Reads the value for stereo view index 0.
		 */
		public static boolean                         get(SoState state) {
			return get(state, 0);
		}
		
		/**
		 * stereoViewIndex goes to the native getter unchanged; no range check is made on this
		 * side.
		 */
		public static boolean                         get(SoState state, int stereoViewIndex) {
			ObjectManager.globalLock.lock();
			try {
				
		return getImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			stereoViewIndex
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		public static boolean                         getDefault() {
			ObjectManager.globalLock.lock();
			try {
				
		return getDefaultImpl(				
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * Runs under the global lock like the static methods, but through the inherited
		 * acquireLock/releaseLock because it is an instance method.
		 */
		@Override
		public void                     push(SoState state) {
			acquireLock(ObjectManager.globalLock); try {
				
		pushImpl(
					this.getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
		/**
		 * prevTopElement may be null and then reaches popImpl as ZeroHandle.
		 */
		@Override
		public void                      pop(SoState state, SoElement prevTopElement) {
			acquireLock(ObjectManager.globalLock); try {
				
		popImpl(
					this.getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
					prevTopElement != null ? prevTopElement.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
}
