/*
 * Contract for an object that attaches to one Scene and forwards viewing, size, clipboard and
 * redraw requests to it. Extending Observer adds update(Observable, Object) for change
 * notifications.
 */
package com.calnedor.util;

import java.awt.Dimension;
import java.util.Observer;

public interface SceneHandler extends Observer {

	public abstract void setScene(Scene scene);

	public abstract void deleteScene();

	// Viewing
	public abstract void viewAll();

	public abstract void saveHomePosition();

	public abstract void resetToHomePosition();

	public abstract void stopAnimating();

	// Size
	public abstract void setSceneSize(Dimension value);

	// Clipboard
	public abstract void copyScene(double clipboardId);

	public abstract void pasteScene(double clipboardId);

	// Redraw
	public abstract void redraw();

	public abstract void scheduleRedraw();

}
