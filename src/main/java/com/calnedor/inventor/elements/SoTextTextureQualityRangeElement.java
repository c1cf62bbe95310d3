/*
 * Bridges a native element that holds a two-integer range, read and written through an SoState as
 * SbVec2i32 values. Static set, get and getDefault each hold ObjectManager.globalLock around one
 * native call and turn null state or node arguments into Inventor.ZeroHandle. Values cross the
 * boundary as the vector's backing int array. The instance methods init, copyMatchInfo and matches
 * use the inherited lock helpers on the same lock and act on this element's own native handle.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec2i32;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextTextureQualityRangeElement extends SoReplacedElement {
	private static native long ctorImpl();

		private static native void initImpl(long self, long state);

		private static native int getClassStackIndexImpl();

		private static native void setImpl(long state, long node, int[] range);

		private static native void getImpl(long state, int[] range);

		private static native void getDefaultImpl(int[] range);

		private static native long copyMatchInfoImpl(long self);

		private static native boolean matchesImpl(long self, long element);

		private static native void nativeDerivedClassInit();

		private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

		static native String getClassTypeId();

		/**
		 * Locking sits in a static helper because this(...) must be the first statement of the
		 * no-argument constructor.
		 */
		private static long ctorImplSync() {
			ObjectManager.globalLock.lock();
			try {
				return ctorImpl();
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		protected SoTextTextureQualityRangeElement(ConstructorCommand command, long handle) {
			super(command, handle);
			initializeFields();
		}

		protected SoTextTextureQualityRangeElement(ConstructorCommand command, String typeId, Object...params) {
			super(command, typeId, params);
			initializeFields();
		}

		static {
			nativeDerivedClassInit();
		}

	/**
	 * Registers the runtime class: the stack index saved for it feeds initCustomClass, and the
	 * index that call returns is saved back.
	 */
	protected SoTextTextureQualityRangeElement() {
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
		 * The range goes down as Range.array; a null Range sends a null array, and state and node
		 * fall back to ZeroHandle when null.
		 */
		public static void                           set(SoState state, SoNode node, SbVec2i32 Range) {
			ObjectManager.globalLock.lock();
			try {
				
		setImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
			Range != null ? Range.array : null
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * A fresh SbVec2i32 is created before locking and the native call writes the result into
		 * its array, so each call returns its own vector.
		 */
		public static SbVec2i32                       get(SoState state) {
			SbVec2i32  v = new SbVec2i32();
			ObjectManager.globalLock.lock();
			try {
				
		getImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			v.array		);
			} finally {
				ObjectManager.globalLock.unlock();
			}
			return v;
		}
		
		/**
		 * Same fill-in pattern as get, with no state involved.
		 */
		public static SbVec2i32                       getDefault() {
			SbVec2i32  v = new SbVec2i32();
			ObjectManager.globalLock.lock();
			try {
				
		getDefaultImpl(				
			v.array		);
			} finally {
				ObjectManager.globalLock.unlock();
			}
			return v;
		}
		
		/**
		 * The native call returns a handle, and ObjectManager.getManagedObjectFor turns it into
		 * the SoElement that is returned.
		 */
		@Override
		protected SoElement                   copyMatchInfo() {
			acquireLock(ObjectManager.globalLock); try {
				
		return ObjectManager.getManagedObjectFor(SoElement.class, copyMatchInfoImpl(
					this.getNativeResourceHandle()));
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
		/**
		 * A null element is passed as ZeroHandle, so the comparison itself is left entirely to
		 * matchesImpl.
		 */
		@Override
		protected boolean                               matches(SoElement element) {
			acquireLock(ObjectManager.globalLock); try {
				
		return matchesImpl(
					this.getNativeResourceHandle(),
					element != null ? element.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
}
