package com.calnedor.meshvizxlm.mesh.cell;

/**
 * Interface for a cell of an unstructured mesh
 *
 */

public interface MiCell {
}
