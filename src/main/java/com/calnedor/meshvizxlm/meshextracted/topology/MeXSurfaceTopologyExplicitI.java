package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;

/**
 * An extended {@link MiSurfaceTopologyExplicitI}.
 */
public interface MeXSurfaceTopologyExplicitI<C extends MeXSurfaceCell> extends MiSurfaceTopologyExplicitI<C>, MeXTopologyI {

}
