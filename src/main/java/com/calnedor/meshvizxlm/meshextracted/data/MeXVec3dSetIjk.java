package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

/**
 * An extended {@link MiVec3dSetIjk}.
 */
public interface MeXVec3dSetIjk extends MiVec3dSetIjk, MeXDataSetIjk, MeXVec3dSet
{
}
