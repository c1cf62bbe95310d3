package com.calnedor.internal;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import org.junit.jupiter.api.Test;

/**
 * A type declared as a static nested class, as custom types often are, is built through its own
 * default constructor: it takes no enclosing instance.
 */
class ObjectManagerTest {

    /**
     * Must be public and static with the default constructor, since an inner class would need an
     * enclosing instance to be built.
     */
    public static class CustomType {
    }

    @Test
    void staticNestedClassIsBuiltWithoutAnEnclosingInstance() {
        assertInstanceOf(CustomType.class, ObjectManager.newInstance(CustomType.class));
    }
}
