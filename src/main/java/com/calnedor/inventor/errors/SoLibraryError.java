package com.calnedor.inventor.errors;

/**
 * Thrown when a native library of the toolkit cannot be loaded.
 */
public class SoLibraryError extends Error {

    private static final long serialVersionUID = 1L;

    /**
     * This extends Error, so catch (Exception) blocks do not intercept it.
     */
    public SoLibraryError(String message) {
        super(message);
    }
}
