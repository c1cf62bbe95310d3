/*
 * Carries the current mesh through the traversal state: the mesh object, its type, a time stamp
 * supplied by the caller, and an optional connected representation. set replaces all four at once.
 * getMesh and getConnectedRepresentation each return a new holder with part of that data, or null
 * when the state has no element, while get returns the element itself. matches compares the mesh
 * and representation by identity and the type and stamp by value. A caller that bumps the stamp
 * therefore makes cached copies stop matching.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.nodes.MoMeshRepresentation;
import com.calnedor.meshvizxlm.mesh.MiMesh;

public class MoMeshElement extends SoReplacedElement {

    public MiMesh mesh = null;
    public MoMeshVizDataMapping.MeshType meshType;
    /**
     * -1 until set; the stamp is passed in by the caller rather than read from the mesh.
     */
    public long timeStamp;
    public MoMeshRepresentation connectedRepresentation;

    public MoMeshElement() {
        meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        connectedRepresentation = null;
        timeStamp = -1;
    }

    @Override
    public SoElement copyMatchInfo() {
        MoMeshElement element =
                (MoMeshElement) super.copyMatchInfo();

        element.mesh = mesh;
        element.meshType = meshType;
        element.timeStamp = timeStamp;
        element.connectedRepresentation = connectedRepresentation;

        return element;
    }

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoMeshElement col = (MoMeshElement) elt;

            // Identity comparison with ==, so an equal but distinct mesh or representation object
            // does not match.
            return (super.matches(elt) && mesh == col.mesh && meshType == col.meshType && timeStamp == col.timeStamp
                    && connectedRepresentation == col.connectedRepresentation
            );
        } catch (ClassCastException e) {
            return (false);
        }
    }

    // ----------------------------------------------------------------
    // Set functions

    static public void set(SoState state, SoNode node, MoMeshVizDataMapping.MeshType meshType, MiMesh mesh, MoMeshRepresentation connectedRepresentation, long timeStamp) {
        // Set information in the state.
        MoMeshElement element = getElement(state, MoMeshElement.class, node);
        if (element == null) return;

        element.mesh = mesh;
        element.meshType = meshType;
        element.connectedRepresentation = connectedRepresentation;
        element.timeStamp = timeStamp;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    // ----------------------------------------------------------------
    // Get access
    public static class Mesh {
        public long timeStamp;
        public MoMeshVizDataMapping.MeshType meshType;
        public MiMesh mesh;
    }

    /**
     * Holder returned by getConnectedRepresentation, pairing the representation with the mesh
     * type.
     */
    public static class ConnectedRepresentation {
        public MoMeshVizDataMapping.MeshType meshType;
        public MoMeshRepresentation connectedRep;
    }

    public static Mesh getMesh(SoState state) {
        MoMeshElement element = getConstElement(state, MoMeshElement.class);
        if (element == null) return null;

        Mesh res = new Mesh();
        res.mesh = element.mesh;
        res.meshType = element.meshType;
        res.timeStamp = element.getTimeStamp();
        return res;
    }

    public static ConnectedRepresentation getConnectedRepresentation(SoState state) {
        MoMeshElement element = getConstElement(state, MoMeshElement.class);
        if (element == null) return null;

        ConnectedRepresentation res = new ConnectedRepresentation();
        res.meshType = element.meshType;
        res.connectedRep = element.connectedRepresentation;
        return res;
    }

    static public MoMeshElement get(SoState state) {
        // Returns the element itself rather than a holder copy.
        return getConstElement(state, MoMeshElement.class);
    }
}
