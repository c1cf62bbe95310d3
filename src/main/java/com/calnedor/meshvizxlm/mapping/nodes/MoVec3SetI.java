/*
 * Scene graph node that, on each traversal, records its vector set in the traversal state's
 * vector-set element, where nodes traversed after it can read it.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

/**
 * Node class for MiVec3dSet.
 */
public class MoVec3SetI extends MoActionNode {

    public MiVec3dSetI vec3Set = null;

    @Override
    public void doAction(SoAction action) {
        // vec3Set may be null and is passed on unchanged.
        MoVec3SetElementI.add(action.getState(), this, vec3Set);
    }

    public void setVec3Set(MiVec3dSetI vec3Set) {
        this.vec3Set = vec3Set;
    }

    public MiVec3dSetI getVec3Set() {
        return this.vec3Set;
    }
}
