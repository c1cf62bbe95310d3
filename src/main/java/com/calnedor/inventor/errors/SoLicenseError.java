package com.calnedor.inventor.errors;

/**
 * Thrown when a license check refuses; the message is the one the check returned.
 */
public class SoLicenseError extends Error {

    private static final long serialVersionUID = 1L;

    /**
     * This extends Error, so catch (Exception) blocks do not intercept it.
     */
    public SoLicenseError(String message) {
        super(message);
    }
}
