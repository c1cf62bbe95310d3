package com.calnedor.inventor;

/**
 * An enum whose constants carry the integer that the native side uses for them, which need not be
 * the constant's ordinal.
 */
public interface IntegerValuedEnum {

    /**
     * The native integer. Constants may share one, and fromIntValue then finds the first.
     */
    int getValue();
}
