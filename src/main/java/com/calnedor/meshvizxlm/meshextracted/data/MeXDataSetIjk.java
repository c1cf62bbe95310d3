package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiDataSetIjk;

/**
 * An extended {@link MiDataSetIjk}.
 */
public interface MeXDataSetIjk extends MiDataSetIjk
{
}
