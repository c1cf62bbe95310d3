package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiCell;

/**
 * Interface for an explicit topology of cells in a 1D I order
 *
 */

public interface MiTopologyExplicitI<CellT extends MiCell> extends MiTopologyI {
}
