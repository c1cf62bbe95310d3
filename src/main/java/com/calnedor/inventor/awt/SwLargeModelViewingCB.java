package com.calnedor.inventor.awt;

/**
 * Callback of the large model viewing of an SwActiveArea: after a redraw it receives the measured
 * frames per second or the decimation percentage, the user data given with it, and the area.
 *
 * @deprecated
 */
@Deprecated
public interface SwLargeModelViewingCB {

    /**
     * The call itself does not say which of the two measures value carries.
     */
    void invoke(float value, Object userData, SwActiveArea area);
}
