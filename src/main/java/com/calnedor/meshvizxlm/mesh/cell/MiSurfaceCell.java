package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a surface cell
 *
 */

public interface MiSurfaceCell extends MiCell {
}
