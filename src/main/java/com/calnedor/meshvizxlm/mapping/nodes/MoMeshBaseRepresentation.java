package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SoOutput;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoWriteAction;
import com.calnedor.inventor.nodes.SoSeparator;

/**
    @ingroup MeshVizMapNodes
    @class MoMeshBaseRepresentation
    Abstract base class for node that provide a mesh state element.
 */
public abstract class MoMeshBaseRepresentation extends MoActionNode {

    public SoSeparator root;
    private MxNodeSensor sensor;

    /*!
        Default constructor.
     */
    public MoMeshBaseRepresentation() {
        root = new SoSeparator();
        internalAddChild(root);
        sensor = new MxNodeSensor(this);
    }

    /*!
        Checks whether the mesh representation needs to compute or update internal components of the representation.
        @return \p true when the mesh stored in \ref MoMeshBaseRepresentation::root "root" has changed.
     */
    public boolean hasChanged() {
        return sensor.getTriggered();
    }

    /*!
        Absolute write mode
     */
    @Override
    public void write(SoWriteAction action) {
        if (action.getOutput().getStage() == SoOutput.Stages.COUNT_REFS) {
            super.write(action);
            if (!hasMultipleWriteRefs())
                internalTraverse(action);
        } else
            internalTraverse(action);
    }

    /*!
        Internal traverse when the node is traversed by the SoBaseAction

        @param action the action that traverses the node.
     */
    @Override
    public void doAction(SoAction action) {
        internalTraverse(action);
        sensor.reset();
    }

    /*!
        Callback called when the mesh has changed.
    */
    public void onMeshChanged() {
    }
}
