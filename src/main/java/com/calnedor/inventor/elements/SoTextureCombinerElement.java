/*
 * Wraps a native texture-combiner element configured by RGB and alpha functions, four RGB and four
 * alpha sources, four RGB operands, an RGB and an alpha scale, and a constant color. The static
 * set writes these through an SoState and an optional node, while the protected setElt pair writes
 * them into this element for one texture unit. Both hold ObjectManager.globalLock for the single
 * native call. The constant color crosses as the SbVec4f float array, or as null when no color is
 * given.
 */
package com.calnedor.inventor.elements;

import com.calnedor.internal.ElementManager;
import com.calnedor.internal.NativeTypeMap;
import com.calnedor.internal.ObjectManager;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbVec4f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;

public class SoTextureCombinerElement extends SoReplacedTextureElement {
	private static native long ctorImpl();

		private static native void initImpl(long self, long state);

		private static native int getClassStackIndexImpl();

		private static native void setImpl(long state, long node, int rgbFunction, int alphaFunction, int source0RGB, int source1RGB, int source2RGB, int source3RGB, int source0Alpha, int source1Alpha, int source2Alpha, int source3Alpha, int operand0RGB, int operand1RGB, int operand2RGB, int operand3RGB, float scaleRGB, float scaleAlpha, float[] constantColor);

		private static native void setEltImpl(long self, int rgbFunction, int alphaFunction, int source0RGB, int source1RGB, int source2RGB, int source3RGB, int source0Alpha, int source1Alpha, int source2Alpha, int source3Alpha, int operand0RGB, int operand1RGB, int operand2RGB, int operand3RGB, float scaleRGB, float scaleAlpha, float[] constantColor, int unit);

		private static native void pushImpl(long self, long state);

		private static native void nativeDerivedClassInit();

		private static native int initCustomClass(long nativeHandle, Inventor instance, boolean isCustomClass, String nativeTypeName, int classStackIndex);

		static native String getClassTypeId();

		/**
		 * The lock is taken in this static helper because the no-argument constructor must begin
		 * with this(...).
		 */
		private static long ctorImplSync() {
			ObjectManager.globalLock.lock();
			try {
				return ctorImpl();
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		protected SoTextureCombinerElement(ConstructorCommand command, long handle) {
			super(command, handle);
			initializeFields();
		}

		protected SoTextureCombinerElement(ConstructorCommand command, String typeId, Object...params) {
			super(command, typeId, params);
			initializeFields();
		}

		static {
			nativeDerivedClassInit();
		}

	/**
	 * Registers the runtime subclass: its saved stack index feeds initCustomClass, and the
	 * returned index is stored back with ElementManager.
	 */
	protected SoTextureCombinerElement() {
		this(ConstructorCommand.CreateFromInstance, ctorImplSync());
		Class<?> cls = this.getClass();
		ElementManager.saveClassStackIndex(cls,
				initCustomClass(
					this.getNativeResourceHandle(), this,
					NativeTypeMap.processCustomClass(cls), 
					NativeTypeMap.getNativeTypeName(cls),
					ElementManager.getSavedClassStackIndex(cls)));
	}

	/**
	 * Same as the full setElt, applied to texture unit 0.
	 */
	protected void                                 setElt(int rgbFunction, int alphaFunction, int source0RGB, int source1RGB, int source2RGB, int source3RGB, int source0Alpha, int source1Alpha, int source2Alpha, int source3Alpha, int operand0RGB, int operand1RGB, int operand2RGB, int operand3RGB, float scaleRGB, float scaleAlpha, SbVec4f constantColor) {
		setElt(rgbFunction, alphaFunction, source0RGB, source1RGB, source2RGB, source3RGB, source0Alpha, source1Alpha, source2Alpha, source3Alpha, operand0RGB, operand1RGB, operand2RGB, operand3RGB, scaleRGB, scaleAlpha, constantColor, 0);
	}

	

		@Override
		protected void                      init(SoState state) {
			// Passes this element's handle and the state handle, with ZeroHandle for a null state,
			// under the inherited lock helpers.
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
		 * The target element is reached through the state, the node goes down as a handle or
		 * ZeroHandle, and the sixteen function, source, operand and scale values are passed in
		 * their declared order.
		 */
		public static void                           set(SoState state, SoNode node, int rgbFunction, int alphaFunction, int source0RGB, int source1RGB, int source2RGB, int source3RGB, int source0Alpha, int source1Alpha, int source2Alpha, int source3Alpha, int operand0RGB, int operand1RGB, int operand2RGB, int operand3RGB, float scaleRGB, float scaleAlpha, SbVec4f constantColor) {
			ObjectManager.globalLock.lock();
			try {
				
		setImpl(				
			state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle,
			node != null ? node.getNativeResourceHandle() : Inventor.ZeroHandle,
			rgbFunction,
			alphaFunction,
			source0RGB,
			source1RGB,
			source2RGB,
			source3RGB,
			source0Alpha,
			source1Alpha,
			source2Alpha,
			source3Alpha,
			operand0RGB,
			operand1RGB,
			operand2RGB,
			operand3RGB,
			scaleRGB,
			scaleAlpha,
			constantColor != null ? constantColor.array : null
			);
			} finally {
				ObjectManager.globalLock.unlock();
			}
		}
		
		/**
		 * Writes into this element's own handle with the texture unit as the last argument, unlike
		 * the static set, which takes no unit; the inherited lock helpers are used because this is
		 * an instance method.
		 */
		protected void                                 setElt(int rgbFunction, int alphaFunction, int source0RGB, int source1RGB, int source2RGB, int source3RGB, int source0Alpha, int source1Alpha, int source2Alpha, int source3Alpha, int operand0RGB, int operand1RGB, int operand2RGB, int operand3RGB, float scaleRGB, float scaleAlpha, SbVec4f constantColor, int unit) {
			acquireLock(ObjectManager.globalLock); try {
				
		setEltImpl(
					this.getNativeResourceHandle(),
					rgbFunction,
					alphaFunction,
					source0RGB,
					source1RGB,
					source2RGB,
					source3RGB,
					source0Alpha,
					source1Alpha,
					source2Alpha,
					source3Alpha,
					operand0RGB,
					operand1RGB,
					operand2RGB,
					operand3RGB,
					scaleRGB,
					scaleAlpha,
					constantColor != null ? constantColor.array : null,
					unit);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
		/**
		 * Forwards this element's handle and the state, with ZeroHandle for a null state, to the
		 * native push under the global lock.
		 */
		@Override
		public void                     push(SoState state) {
			acquireLock(ObjectManager.globalLock); try {
				
		pushImpl(
					this.getNativeResourceHandle(),
					state != null ? state.getNativeResourceHandle() : Inventor.ZeroHandle);
			} finally { releaseLock(ObjectManager.globalLock); }
				
		}
		
}
