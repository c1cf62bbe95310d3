/*
 * Observable bound to one Scene; its public setChanged marks a change only when given that same
 * instance, compared by reference.
 */
package com.calnedor.util;

import java.util.Observable;

public class SceneObservable extends Observable {

	private Scene scene;
	
	public SceneObservable(Scene scene) {
		super();
		this.scene = scene;
	}
	
	public void setChanged(Scene scene) throws IllegalArgumentException {
		if ( this.scene != scene ) {
			throw new IllegalArgumentException("Scene argument is not valide");
		}
		super.setChanged();
	}
	
	public Scene getScene() {
		return scene;
	}

}
