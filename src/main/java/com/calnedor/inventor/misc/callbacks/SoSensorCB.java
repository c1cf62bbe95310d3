/*
 * Sensor callback whose empty invoke receives the sensor; setUserData stores a value in the
 * inherited userData field.
 */
package com.calnedor.inventor.misc.callbacks;

import com.calnedor.inventor.sensors.SoSensor;

public class SoSensorCB extends NCallback {
	
	public SoSensorCB() {
		constructor();
	}

	protected native void constructor();

	/* User defined callback methods */

	public void invoke(SoSensor sensor) {}
	
	/**
	 * Overwrites any earlier value, and a null argument is stored as given.
	 */
	public void setUserData(Object value) {
		userData = value;
	}
}
