package com.calnedor.inventor;

import java.util.EnumSet;
import java.util.Set;

/**
 * Converts between the constants of an IntegerValuedEnum and their native integers.
 */
public final class IntegerValuedEnumHelper {

    private IntegerValuedEnumHelper() {
    }

    /**
     * Returns the first constant of enumClass, in declaration order, whose getValue() is value, or
     * null when no constant carries that value.
     */
    public static <T extends IntegerValuedEnum> T fromIntValue(Class<T> enumClass, int value) {
        // enumClass must be an enum type, since getEnumConstants returns null otherwise.
        for (T constant : enumClass.getEnumConstants()) {
            if (constant.getValue() == value)
                return constant;
        }
        return null;
    }

    /**
     * Returns the constants of enumClass whose value bits are all set in value.
     */
    public static <E extends Enum<E> & IntegerValuedEnum> EnumSet<E> enumSetOf(Class<E> enumClass, int value) {
        EnumSet<E> result = EnumSet.noneOf(enumClass);
        for (E constant : enumClass.getEnumConstants()) {
            // A constant with value 0 always matches. For example, value 5 matches constants
            // valued 1, 4 and 5 but not 2.
            if ((value & constant.getValue()) == constant.getValue())
                result.add(constant);
        }
        return result;
    }

    /**
     * Returns the bitwise OR of the values of the given constants, 0 for an empty set.
     */
    public static int valueOf(Set<? extends IntegerValuedEnum> constants) {
        int result = 0;
        // Overlapping bits merge. For example, {1, 4} gives 5, and enumSetOf of 5 also returns a
        // constant valued 5.
        for (IntegerValuedEnum constant : constants)
            result |= constant.getValue();
        return result;
    }
}
