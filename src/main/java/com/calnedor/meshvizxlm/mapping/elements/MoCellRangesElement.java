/*
 * Accumulates cell index ranges from each MoCellRanges node traversed and reports their
 * intersection per dimension. add stores each node's begin indices and turns its inclusive max
 * indices into exclusive ends. getBegin takes the largest begin and getEnd the smallest end in
 * each dimension, with -1 meaning unbounded. push starts each stack level from copies of the level
 * below.
 */
package com.calnedor.meshvizxlm.mapping.elements;

import com.calnedor.inventor.elements.SoAccumulatedElement;
import com.calnedor.inventor.elements.SoElement;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.nodes.MoCellRanges;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoCellRangesElement extends SoAccumulatedElement {
    private List<long[]> begins;
    private List<long[]> ends;

    public MoCellRangesElement() {
        begins = new ArrayList<>();
        ends = new ArrayList<>();
    }

    @Override
    public SoElement copyMatchInfo() {
        // Arrays are copied rather than shared, so later changes to this element's lists do not
        // reach the copy.
        MoCellRangesElement elt = (MoCellRangesElement) super.copyMatchInfo();
        elt.begins.clear();
        for (long[] begin : begins) {
            elt.begins.add(Arrays.copyOf(begin, begin.length));
        }
        elt.ends.clear();
        for (long[] end : ends) {
            elt.ends.add(Arrays.copyOf(end, end.length));
        }
        return elt;
    }

    public void push(SoState state) {
        super.push(state);
        // Start from the ranges of the level below, copied array by array, so this level's
        // additions stay in its own lists.
        MoCellRangesElement elt = (MoCellRangesElement) getNextInStack();
        begins.clear();
        for (long[] begin : elt.begins) {
            begins.add(Arrays.copyOf(begin, begin.length));
        }
        ends.clear();
        for (long[] end : elt.ends) {
            ends.add(Arrays.copyOf(end, end.length));
        }
    }

    // ----------------------------------------------------------------
    // Get/Set functions
    public static long[] getBegin(SoState state, int ndim) {
        MoCellRangesElement element = getConstElement(state, MoCellRangesElement.class);

        // Each dimension starts at -1, which is also the result when no stored range has at least
        // ndim entries.
        long[] result = new long[ndim];
        for (int i = 0; i < ndim; i++) {
            result[i] = -1;
        }

        if (element != null) {
            for (long[] begin : element.begins) {
                // Ranges shorter than ndim are ignored; longer ones contribute only their first
                // ndim values.
                if (ndim > begin.length) continue;

                for (int i = 0; i < ndim; i++) {
                    // With begins {2, 0} and {4, 1}, the result is {4, 1}.
                    result[i] = Math.max(result[i], begin[i]);
                }
            }
        }
        return result;
    }

    public static long[] getEnd(SoState state, int ndim) {
        MoCellRangesElement element = getConstElement(state, MoCellRangesElement.class);

        long[] result = new long[ndim];
        for (int i = 0; i < ndim; i++) {
            result[i] = -1;
        }

        if (element != null) {
            for (long[] end : element.ends) {
                if (ndim > end.length) continue;

                for (int i = 0; i < ndim; i++) {
                    // -1 marks a dimension not yet bounded; with ends {10, 6} and {8, 9} the
                    // result is {8, 6}.
                    if (result[i] == -1) {
                        result[i] = end[i];
                    } else {
                        result[i] = Math.min(result[i], end[i]);
                    }
                }
            }
        }
        return result;
    }

    static public void add(SoState state, MoCellRanges node) {
        MoCellRangesElement element = getElement(state, MoCellRangesElement.class, node);
        if (element == null) return;

        long[] begin = node.min.getValues(0);
        if (begin != null && begin.length > 0) {
            element.begins.add(Arrays.copyOf(begin, begin.length));
        }

        long[] max = node.max.getValues(0);
        long[] end = null;
        if (max != null && max.length > 0) {
            end = new long[max.length];
            for (int i = 0; i < max.length; i++) {
                // max is inclusive, so a node max of 9 is stored as the exclusive end 10.
                end[i] = max[i] + 1;
            }
            element.ends.add(end);
        }
    }
}
