/*
 * Carries the draw style from a MoDrawStyle node through the traversal state: faces, edges, points
 * and a fading threshold. set copies the node's current field values and marks the element as set.
 * getDrawStyle returns a detached DrawStyle copy of those values, or the default style when
 * nothing has been set; the default shows faces only with threshold 0. matches compares every
 * stored field, so any change in the node's values stops cached copies from matching.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.nodes.MoDrawStyle;

public class MoDrawStyleElement extends SoReplacedElement {

    /**
     * Detached snapshot handed to callers; changing it does not affect the element.
     */
    public static class DrawStyle {
        public boolean displaySolid;
        public boolean displayEdges;
        public boolean displayPoints;
        public float fadingThreshold;
        public boolean isSet;
    }

    public boolean displayEdges = false;
    public boolean displayPoints = false;
    public boolean displaySolid = true;
    public float fadingThreshold = 0.0f;
    /**
     * Stays false until set is called, which lets getDrawStyle tell an inherited default from an
     * explicit style.
     */
    public boolean isSet = false;

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoDrawStyleElement col = (MoDrawStyleElement) elt;
            // The fading threshold is compared exactly with ==.
            return (super.matches(elt) && isSet == col.isSet &&
                    displayEdges == col.displayEdges &&
                    displayPoints == col.displayPoints &&
                    displaySolid == col.displaySolid &&
                    fadingThreshold == col.fadingThreshold
            );
        } catch (ClassCastException e) {
            return (false);
        }
    }

    @Override
    public SoElement copyMatchInfo() {
        MoDrawStyleElement element =
                (MoDrawStyleElement) super.copyMatchInfo();

        element.isSet = isSet;
        element.displayEdges = displayEdges;
        element.displayPoints = displayPoints;
        element.displaySolid = displaySolid;
        element.fadingThreshold = fadingThreshold;
        return element;
    }

    // ----------------------------------------------------------------
    // Set functions
    static public void set(SoState state, MoDrawStyle data) {
        MoDrawStyleElement element = getElement(state, MoDrawStyleElement.class, data);
        if (element == null) return;

        // The node's displayFaces field drives displaySolid.
        element.displaySolid = data.displayFaces.getValue();
        element.displayEdges = data.displayEdges.getValue();
        element.displayPoints = data.displayPoints.getValue();
        element.fadingThreshold = data.fadingThreshold.getValue();
        element.isSet = true;
    }

    // ----------------------------------------------------------------
    // Get access
    static public float getFadingThreshold(SoState state) {
        // The result is never null, since getDrawStyle falls back to the defaults.
        DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
        return drawStyle.fadingThreshold;
    }

    public static DrawStyle getDrawStyle(SoState state) {
        MoDrawStyleElement element = getConstElement(state, MoDrawStyleElement.class);
        if (element != null && element.isSet) {
            DrawStyle drawStyle = new DrawStyle();
            drawStyle.displayEdges = element.displayEdges;
            drawStyle.displayPoints = element.displayPoints;
            drawStyle.displaySolid = element.displaySolid;
            drawStyle.fadingThreshold = element.fadingThreshold;
            drawStyle.isSet = element.isSet;
            return drawStyle;
        }
        return MoDrawStyleElement.getDefault();
    }

    /**
     * Mirrors the field initializers above; keep both in step when changing a default.
     */
    static public DrawStyle getDefault() {
        DrawStyle drawStyle = new DrawStyle();
        drawStyle.displaySolid = true;
        drawStyle.displayEdges = false;
        drawStyle.displayPoints = false;
        drawStyle.fadingThreshold = 0.0f;
        drawStyle.isSet = false;
        return drawStyle;
    }
}
