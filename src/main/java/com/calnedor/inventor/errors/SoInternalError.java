package com.calnedor.inventor.errors;

/**
 * Thrown when the Java wrappers find their own bookkeeping in a state that should not occur.
 */
public class SoInternalError extends Error {

    /**
     * This is a fixed serial id. Changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    public SoInternalError() {
    }

    public SoInternalError(String message) {
        super(message);
    }
}
