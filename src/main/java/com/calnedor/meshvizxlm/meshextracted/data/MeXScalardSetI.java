package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

/**
 * An extended {@link MiScalardSetI}.
 */
public interface MeXScalardSetI extends MiScalardSetI, MeXDataSetI, MeXScalardSet
{
}
