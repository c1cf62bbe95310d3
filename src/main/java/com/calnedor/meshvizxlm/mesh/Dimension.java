package com.calnedor.meshvizxlm.mesh;

import com.calnedor.inventor.IntegerValuedEnum;

/**
 * An axis of a structured mesh
 *
 */

public enum Dimension implements IntegerValuedEnum {
    I,
    J,
    K;

    @Override
    public int getValue() {
        // The value is the ordinal, giving I=0, J=1 and K=2. Reordering the constants changes
        // these values.
        return ordinal();
    }
}
