/*
 * Declares the contract for an interactively viewed scene. It covers change tracking with handler
 * registration, draw style, buffering, viewing mode, camera and animation control, stereo, copying
 * the view by clipboard id, and redraw. Each nested enum carries an explicit integer code exposed
 * through IntegerValuedEnum.getValue. Implementations supply all behaviour; the interface fixes
 * only signatures and constants.
 */
package com.calnedor.util;

import com.calnedor.inventor.IntegerValuedEnum;
import com.calnedor.inventor.actions.SoGLRenderAction;

import java.awt.AWTEvent;
import java.awt.Dimension;

public interface Scene {

	public static final int BROWSER = 0;
	public static final int EDITOR = 1;

	/**
	 * Each code equals the constant's declaration position, from PICK_MODE at 0 to
	 * TILT_MODE_ACTIVE at 13, so getValue and ordinal() agree as the list stands. getValue reports
	 * only the explicit code, so any new constant must be given its code by hand.
	 */
	public enum ViewingModes implements IntegerValuedEnum {
		PICK_MODE(0),
		VIEW_MODE(1),
		PAN_MODE(2),
		PAN_MODE_ACTIVE(3),
		SPIN_MODE_ACTIVE(4),
		DOLLY_MODE_ACTIVE(5),
		ROLL_MODE_ACTIVE(6),
		SEEK_MODE(7),
		STILL_MODE(8),
		FLY_MODE(9),
		TILT_MODE(10),
		SET_UP_MODE(11),
		WALK_MODE_ACTIVE(12),
		TILT_MODE_ACTIVE(13)
		;
		private int value;
		private ViewingModes(int code) {
			value = code;
		}
		public int getValue() {
			return value;
		}

	}

	/**
	 * Codes run 0 to 2 in declaration order. setBufferingType and getBufferingType exchange these
	 * constants, while setDoubleBuffer takes only a boolean.
	 */
	public enum BufferType implements IntegerValuedEnum {
		BUFFER_SINGLE(0),
		BUFFER_DOUBLE(1),
		BUFFER_INTERACTIVE(2)
		;
		private int value;
		private BufferType(int code) {
			value = code;
		}
		public int getValue() {
			return value;
		}

	}


	/**
	 * Codes run 0 to 9 in declaration order. setDrawStyle pairs a style with an int type,
	 * getDrawStyle looks one up by that int, and setCurrentDrawStyle takes a style with no type at
	 * all.
	 */
	public enum DrawStyle implements IntegerValuedEnum {
		VIEW_AS_IS(0),
		VIEW_HIDDEN_LINE(1),
		VIEW_NO_TEXTURE(2),
		VIEW_LOW_COMPLEXITY(3),
		VIEW_LINE(4),
		VIEW_POINT(5),
		VIEW_BBOX(6),
		VIEW_LOW_RES_LINE(7),
		VIEW_LOW_RES_POINT(8),
		VIEW_SAME_AS_STILL(9)
		;
		private int value;
		private DrawStyle(int code) {
			value = code;
		}
		public int getValue() {
			return value;
		}

	}

	// *****************************************************************************
	// Observable
	//------------
	public abstract void addSceneHandler(SceneHandler handler);

	/**
	 * SceneManipulator.setScene calls addSceneHandler, and both setScene and deleteScene call this
	 * method to detach the handler again.
	 */
	public abstract void deleteSceneHandler(SceneHandler handler);

	public abstract void deleteSceneHandlers();

	public abstract void notifySceneHandlers();

	public abstract void notifySceneHandlers(Object arg);

	/**
	 * These names mirror the change-flag methods of java.util.Observable; SceneHandler extends
	 * Observer, so handlers are shaped to receive notifications through Observer.update.
	 */
	public abstract boolean hasChanged();

	public abstract void clearChanged();

	public abstract void setAllChanged();

	public abstract boolean isDrawStyleUpdated();

	public abstract boolean isBufferingTypeUpdated();

	public abstract boolean isViewingUpdated();

	// *****************************************************************************
	// Draw style
	//------------
	public static final int STILL = 0;
	/**
	 * STILL (0) and INTERACTIVE (1) are named values for the int type parameter of setDrawStyle
	 * and getDrawStyle, which has no enum. They share values with BROWSER and EDITOR but are
	 * separate constants.
	 */
	public static final int INTERACTIVE = 1;

	public abstract void setDrawStyle(int type, DrawStyle name);

	public abstract DrawStyle getDrawStyle(int type);

	public abstract void setCurrentDrawStyle(DrawStyle name);

	// *****************************************************************************
	// Double buffering
	//------------------
	public abstract void setBufferingType(BufferType type);

	public abstract BufferType getBufferingType();

	public abstract void setDoubleBuffer(boolean enable);

	// *****************************************************************************
	// Mode
	//------------------
	public abstract ViewingModes getMode();

	/**
	 * Takes the AWT event behind the switch together with the new mode; setViewing follows the
	 * same pattern.
	 */
	public abstract void setMode(ViewingModes value, AWTEvent source);

	// *****************************************************************************
	// Camera behavior
	//------------------
	public abstract void viewAll();

	public abstract void saveHomePosition();

	public abstract void resetToHomePosition();

	public abstract void setViewing(boolean enable, AWTEvent source);

	public abstract boolean isViewing();

	public abstract void setAnimationEnabled(boolean enable);

	public abstract boolean isAnimationEnabled();

	public abstract void setAnimating(boolean enable);

	public abstract boolean isAnimating();

	public abstract void stopAnimating();

	public abstract void setSeekMode(boolean enable);

	public abstract boolean isSeekMode();

	public abstract void setTransparencyType(SoGLRenderAction.TransparencyTypes type);

	public abstract SoGLRenderAction.TransparencyTypes getTransparencyType();

	public abstract void setAntialiasing(boolean smoothing, int quality);

	// *****************************************************************************
	// Scene viewer behavior
	//---------------------
	public abstract void setBackgroundIndex(int index);

	public abstract int getBackgroundIndex();

	// *****************************************************************************
	public abstract void setSize(Dimension size);

	public abstract Dimension getSize();

	// *****************************************************************************
	public abstract void setInteractiveFlag(boolean interactive);

	public abstract boolean getInteractiveFlag();

	/**
	 * Paired with interactiveCountDec and read back through getInteractiveCount. It is kept apart
	 * from the boolean handled by setInteractiveFlag.
	 */
	public abstract void interactiveCountInc();

	public abstract void interactiveCountDec();

	public abstract int getInteractiveCount();

	// *****************************************************************************
	public abstract void setAutoClipping(boolean enable);

	public abstract boolean isAutoClipping();

	// *****************************************************************************
	public abstract void setStereoMode(int value);

	public abstract int getStereoMode();

	public abstract void setStereoOffset(float value);

	public abstract float getStereoOffset();

	public abstract void setStereoSwitch(boolean value);

	public abstract boolean getStereoSwitch();

	// *****************************************************************************
	public abstract void copyView(double clipboardId);

	/**
	 * Takes the same double clipboard id as copyView. SceneManipulator forwards copyScene and
	 * pasteScene to this pair.
	 */
	public abstract void pasteView(double clipboardId);

	// *****************************************************************************
	// glRenderAction
	// --------------
	public abstract void setClearBeforeRender(boolean enable);

	public abstract boolean isClearBeforeRender();

	// *****************************************************************************
	// redraw
	// --------------
	public abstract void setAutoRedraw(boolean enable);

	public abstract boolean isAutoRedraw();

	public abstract void setRedrawPriority(long priority);

	public abstract long getRedrawPriority();

	public abstract void redraw();

	public abstract void redrawOverlay();

	// *****************************************************************************
	public abstract void scheduleRedraw();


}
