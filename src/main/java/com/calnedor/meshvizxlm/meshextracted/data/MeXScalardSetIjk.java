package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;

/**
 * An extended {@link MiScalardSetIjk}.
 */
public interface MeXScalardSetIjk extends MeXScalardSet, MeXDataSetIjk, MiScalardSetIjk
{
}
