/*
 * Holds the color mapping for the current traversal, replacing values set above, together with the
 * mapping's time stamp captured when set is called. matches compares that stamp rather than the
 * mapping's contents. A mapping that bumps its stamp is therefore treated as changed even while
 * the same object stays set.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;

import java.awt.Color;

public class MoColorMappingElement extends SoReplacedElement {

    public MiColorMapping<Double, Color> colorMapping = null;
    public long timeStamp;

    public MoColorMappingElement() {
        // -1 stands for no mapping set.
        timeStamp = -1;
    }

    @Override
    public SoElement copyMatchInfo() {
        MoColorMappingElement element =
                (MoColorMappingElement) super.copyMatchInfo();

        element.colorMapping = colorMapping;
        element.timeStamp = timeStamp;

        return element;
    }

    // ----------------------------------------------------------------
    // Set functions

    static public void set(SoState state, SoNode node, MiColorMapping<Double, Color> colorMapping) {
        MoColorMappingElement element = getElement(state, MoColorMappingElement.class, node);
        if (element == null) return;

        element.colorMapping = colorMapping;
        element.timeStamp = (colorMapping == null ? -1 : colorMapping.getTimeStamp());
    }

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoColorMappingElement col = (MoColorMappingElement) elt;

            // A null mapping matches only another null mapping, and the base comparison is not
            // consulted in that case.
            if (colorMapping == null) return col.colorMapping == null;

            // Identity of the mapping object is not compared; the stamp alone decides, on top of
            // the base check.
            return (super.matches(elt) && col.colorMapping != null && timeStamp == col.timeStamp
            );
        } catch (ClassCastException e) {
            return (false);
        }
    }

    // ----------------------------------------------------------------
    // Get access
    public static MiColorMapping<Double, Color> getColorMapping(SoState state) {
        MoColorMappingElement element = getConstElement(state, MoColorMappingElement.class);
        return element.colorMapping;
    }
}
