package com.calnedor.meshvizxlm.meshextracted.topology;

import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;

/**
 * An extended {@link MiLineTopologyExplicitI}.
 */
public interface MeXLineTopologyExplicitI<C extends MeXLineCell> extends MiLineTopologyExplicitI<C>, MeXTopologyI {

}
