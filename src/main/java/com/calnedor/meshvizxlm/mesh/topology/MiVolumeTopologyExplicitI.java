package com.calnedor.meshvizxlm.mesh.topology;

import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;

/**
 * Interface for an explicit topology of volume cells
 *
 */

public interface MiVolumeTopologyExplicitI<CellT extends MiVolumeCell> extends MiTopologyExplicitI<CellT> {
}
