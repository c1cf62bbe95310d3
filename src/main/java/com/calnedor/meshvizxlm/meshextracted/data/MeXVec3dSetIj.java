package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;

/**
 * An extended {@link MiVec3dSetIj}.
 */

public interface MeXVec3dSetIj extends MiVec3dSetIj, MeXDataSetIj, MeXVec3dSet
{

}
