/*
 * Accumulates scalar data sets added by nodes during traversal into an ordered list indexed from
 * 0. push starts each level with the sets of the level below, in the same order. add then appends
 * after the inherited sets, so indices seen by an outer level keep their meaning in a subtree. get
 * returns null for an out-of-range index or a missing element, and getNum returns 0 when no
 * element exists.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;

import java.util.ArrayList;
import java.util.List;

public class MoScalarSetElementI extends SoAccumulatedElement {

    public List<MiScalardSetI> scalarSets = new ArrayList<>();

    // ----------------------------------------------------------------
    // Get/Set functions
    public static MiScalardSetI get(SoState state, int index) {
        MoScalarSetElementI element = getConstElement(state, MoScalarSetElementI.class);
        if (element == null) return null;
        if (index >= 0 && index < element.scalarSets.size()) {
            return element.scalarSets.get(index);
        }
        return null;
    }

    static public void add(SoState state, SoNode node, MiScalardSetI scalarSet) {
        MoScalarSetElementI element = getElement(state, MoScalarSetElementI.class, node);
        if (element == null) return;

        element.scalarSets.add(scalarSet);
    }

    static public int getNum(SoState state) {
        MoScalarSetElementI element = getConstElement(state, MoScalarSetElementI.class);
        if (element != null) {
            return element.scalarSets.size();
        }
        return 0;
    }

    public void push(SoState state) {
        super.push(state);
        MoScalarSetElementI elt = (MoScalarSetElementI) getNextInStack();
        // The list is rebuilt from the lower level; the set objects are shared, and only the list
        // itself is new.
        scalarSets.clear();
        for (MiScalardSetI scalarSet : elt.scalarSets) {
            scalarSets.add(scalarSet);
        }
    }
}
