package com.calnedor.inventor.awt;

/**
 * Marks the peers that draw an SwDrawingArea in 3D.
 *
 * @deprecated
 */
@Deprecated
public interface Sw3D {
}
