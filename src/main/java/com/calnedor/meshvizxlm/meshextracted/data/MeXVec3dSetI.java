package com.calnedor.meshvizxlm.meshextracted.data;

import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/** A three component value set (Vector, Color3...) as an indexed data set. */
public interface MeXVec3dSetI extends MiVec3dSetI, MeXDataSetI, MeXVec3dSet
{
}
