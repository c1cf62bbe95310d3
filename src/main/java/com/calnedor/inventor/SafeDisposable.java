package com.calnedor.inventor;

/**
 * An object whose native resource may still be shared: dispose() releases it only when
 * isDisposable() allows.
 */
public interface SafeDisposable {

    boolean isDisposable();

    boolean dispose();
}
