/*
 * Maps values of type V to colors of type C over a value range, with a change stamp.
 */
package com.calnedor.meshvizxlm.mapping;

public interface MiColorMapping<V, C> {
    V getMin();
    V getMax();

    C getColor(V value);

    long getTimeStamp();
}
