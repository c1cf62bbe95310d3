/*
 * Implements SceneHandler by holding at most one Scene and forwarding each request to it. Every
 * forwarding method does nothing while no scene is attached. setScene and deleteScene keep
 * registration in step, so the handler stays registered only with the scene it currently holds.
 */
package com.calnedor.util;

import java.awt.Dimension;
import java.util.Observable;

public class SceneManipulator implements SceneHandler {

	private Scene scene;

	/**
	 * Constructor
	 */
	public SceneManipulator() {
		super();
	}

	/**
	 * Only validates the source: a non-Scene observable throws IllegalArgumentException, and a
	 * Scene triggers no action.
	 */
	@Override
	public void update(Observable o, Object arg) throws IllegalArgumentException {
		if ( o instanceof Scene == false ) {
			throw new IllegalArgumentException("Observable argument must be a com.calnedor.util.Scene");
		}
	}

	// *****************************************************************************

	@Override
	public void setScene(Scene value) {
		// Detaches from the previous scene first so that it stops reaching this handler. value
		// must be non-null, because addSceneHandler is called on it without a check.
		if ( scene != null ) {
			scene.deleteSceneHandler(this);
		}
		scene = value;
		scene.addSceneHandler(this);
	}

	@Override
	public void deleteScene() {
		if (scene != null) {
			scene.deleteSceneHandler(this);
		}
		scene = null;
	}

	// *****************************************************************************

	@Override
	public void viewAll() {
		if ( scene != null ) {
			scene.viewAll();
		}
	}

	@Override
	public void saveHomePosition() {
		if (scene != null) {
			scene.saveHomePosition();
		}
	}

	@Override
	public void resetToHomePosition() {
		if (scene != null) {
			scene.resetToHomePosition();
		}
	}

	@Override
	public void stopAnimating() {
		if (scene != null) {
			scene.stopAnimating();
		}
	}

	// *****************************************************************************

	@Override
	public void setSceneSize(Dimension value) {
		if ( scene != null ) {
			scene.setSize(value);
		}
	}

	// *****************************************************************************

	@Override
	public void copyScene(double clipboardId) {
		if ( scene != null ) {
			scene.copyView(clipboardId);
		}
	}

	@Override
	public void pasteScene(double clipboardId) {
		if ( scene != null ) {
			scene.pasteView(clipboardId);
		}
	}

	// *****************************************************************************

	@Override
	public void redraw() {
		if (scene != null) {
			scene.redraw();
		}
	}

	@Override
	public void scheduleRedraw() {
		if (scene != null) {
			scene.scheduleRedraw();
		}
	}

}
