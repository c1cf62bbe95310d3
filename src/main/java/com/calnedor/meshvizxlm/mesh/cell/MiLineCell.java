package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a line cell
 *
 */

public interface MiLineCell extends MiCell {
}
