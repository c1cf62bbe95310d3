package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;

/**
 * An extended {@link MiScalardSetIj}.
 */
public interface MeXScalardSetIj extends MeXScalardSet, MeXDataSetIj, MiScalardSetIj
{
}
