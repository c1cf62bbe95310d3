package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;

/**
 * Interface for an explicit topology of line cells
 *
 */

public interface MiLineTopologyExplicitI<CellT extends MiLineCell> extends MiTopologyExplicitI<CellT> {
}
