/*
 * Carries coloring modes and colors for faces, lines and markers, plus a transparency, through the
 * traversal state, replacing values from above. set takes the values passed by a node and flags
 * the element as set. getMaterial returns a Material with fresh SbColor copies and falls back to
 * getDefault when no element exists. The defaults are contouring everywhere, with white faces, red
 * lines, green markers and no transparency.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.nodes.MoMaterial;

public class MoMaterialElement extends SoReplacedElement {

    /**
     * Snapshot returned to callers; isSet tells whether a node supplied the values or they are the
     * defaults.
     */
    public static class Material {
        public MoMaterial.ColoringType coloring;
        public SbColor color;

        public MoMaterial.ColoringType lineColoring;
        public SbColor lineColor;

        public MoMaterial.ColoringType markerColoring;
        public SbColor markerColor;

        public float transparency;
        public boolean isSet;
    }

    public MoMaterial.ColoringType coloring = MoMaterial.ColoringType.CONTOURING;
    public SbColor color = new SbColor(1.0f, 1.0f, 1.0f);

    public MoMaterial.ColoringType lineColoring = MoMaterial.ColoringType.CONTOURING;
    public SbColor lineColor = new SbColor(1.0f, 0.0f, 0.0f);

    public MoMaterial.ColoringType markerColoring = MoMaterial.ColoringType.CONTOURING;
    public SbColor markerColor = new SbColor(0.0f, 1.0f, 0.0f);

    public float transparency = 0.0f;
    public boolean transparencySet = false;

    public boolean isSet = false;

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoMaterialElement col = (MoMaterialElement) elt;
            // Colors are compared with equals, so two distinct SbColor objects with the same
            // components match.
            return (super.matches(elt) && isSet == col.isSet &&
                    coloring == col.coloring && color.equals(col.color) &&
                    lineColoring == col.lineColoring && lineColor.equals(col.lineColor) &&
                    markerColoring == col.markerColoring && markerColor.equals(col.markerColor) &&
                    transparency == col.transparency &&
                    transparencySet == col.transparencySet
            );
        } catch (ClassCastException e) {
            return (false);
        }
    }

    @Override
    public SoElement copyMatchInfo() {
        MoMaterialElement element = (MoMaterialElement) super.copyMatchInfo();

        element.isSet = isSet;
        element.coloring = coloring;
        // setValue copies the components into the copy's existing SbColor objects instead of
        // replacing them.
        element.color.setValue(color);
        element.lineColoring = lineColoring;
        element.lineColor.setValue(lineColor);
        element.markerColoring = markerColoring;
        element.markerColor.setValue(markerColor);
        element.transparency = transparency;
        element.transparencySet = transparencySet;
        return element;
    }

    // ----------------------------------------------------------------
    // Set functions
    static public void set(SoState state, SoNode node,
                           MoMaterial.ColoringType coloring, SbColor color,
                           MoMaterial.ColoringType lineColoring, SbColor lineColor,
                           MoMaterial.ColoringType markerColoring, SbColor markerColor,
                           float transparency) {
        MoMaterialElement element = getElement(state, MoMaterialElement.class, node);
        if (element == null) return;

        element.coloring = coloring;
        // The caller's SbColor objects are stored as given, not copied.
        element.color = color;
        element.lineColoring = lineColoring;
        element.lineColor = lineColor;
        element.markerColoring = markerColoring;
        element.markerColor = markerColor;
        element.transparency = transparency;
        element.isSet = true;
    }

    // ----------------------------------------------------------------
    // Get access
    public static Material getMaterial(SoState state) {
        MoMaterialElement element = getConstElement(state, MoMaterialElement.class);
        // A state without this element yields the defaults with isSet false.
        if (element == null) return getDefault();

        Material material = new Material();
        material.coloring = element.coloring;
        // Colors are copied, so the returned Material never shares SbColor objects with the
        // element and callers may change it freely.
        material.color = new SbColor(element.color);

        material.lineColoring = element.lineColoring;
        material.lineColor = new SbColor(element.lineColor);

        material.markerColoring = element.markerColoring;
        material.markerColor = new SbColor(element.markerColor);

        material.transparency = element.transparency;
        material.isSet = element.isSet;
        return material;
    }

    /**
     * Same values as the element's field initializers.
     */
    static public Material getDefault() {
        Material m = new Material();
        m.coloring = MoMaterial.ColoringType.CONTOURING;
        m.color = new SbColor(1.0f, 1.0f, 1.0f);
        m.lineColoring = MoMaterial.ColoringType.CONTOURING;
        m.lineColor = new SbColor(1.0f, 0.0f, 0.0f);
        m.markerColoring = MoMaterial.ColoringType.CONTOURING;
        m.markerColor = new SbColor(0.0f, 1.0f, 0.0f);
        m.transparency = 0.0f;
        m.isSet = false;
        return m;
    }
}
