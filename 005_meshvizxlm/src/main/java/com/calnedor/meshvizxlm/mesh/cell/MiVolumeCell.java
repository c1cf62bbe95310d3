package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a volume cell
 *
 */

public interface MiVolumeCell extends MiCell {
}
