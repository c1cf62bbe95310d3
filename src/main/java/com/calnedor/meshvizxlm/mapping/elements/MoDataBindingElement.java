/*
 * Stores the data binding choice for the current traversal, replacing any value from above. Both
 * the field default and getDataBinding fall back to AUTO; getDataBinding does so when the state
 * holds no element. matches adds only a comparison of the binding to the base check.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.elements.SoReplacedElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.mapping.nodes.MoDataBinding;

public class MoDataBindingElement extends SoReplacedElement {

    public MoDataBinding.DataBinding dataBinding = MoDataBinding.DataBinding.AUTO;

    @Override
    public boolean matches(SoElement elt) {
        try {
            MoDataBindingElement col = (MoDataBindingElement) elt;
            // An object of another element class raises ClassCastException and is reported as not
            // matching.
            return (super.matches(elt) && dataBinding == col.dataBinding);
        } catch (ClassCastException e) {
            return (false);
        }
    }

    @Override
    public SoElement copyMatchInfo() {
        MoDataBindingElement element =
                (MoDataBindingElement) super.copyMatchInfo();

        element.dataBinding = dataBinding;
        return element;
    }

    // ----------------------------------------------------------------
    // Set functions

    static public void set(SoState state, SoNode node, MoDataBinding.DataBinding dataBinding) {
        MoDataBindingElement element = getElement(state, MoDataBindingElement.class, node);
        if (element == null) return;

        // No other field is tracked, so the binding value alone decides whether cached copies
        // still match.
        element.dataBinding = dataBinding;
    }

    // ----------------------------------------------------------------
    // Get access
    public static MoDataBinding.DataBinding getDataBinding(SoState state) {
        MoDataBindingElement element = getConstElement(state, MoDataBindingElement.class);
        if (element != null) {
            return element.dataBinding;
        }
        return MoDataBinding.DataBinding.AUTO;
    }
}
