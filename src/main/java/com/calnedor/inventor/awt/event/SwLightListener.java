/*
 * Callback that receives an SwLightEvent when a light changes.
 */
package com.calnedor.inventor.awt.event;

@Deprecated
public interface SwLightListener {

    void lightChanged(SwLightEvent event);

}
