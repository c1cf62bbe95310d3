package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.inventor.lock.SoLockManager;
import com.calnedor.inventor.nodes.SoSeparator;
import org.junit.jupiter.api.Test;

/**
 * The toolkit's start, from a public class, loads the native stand-in and ends in the licence
 * check, which refuses even after an unlock string is handed in.
 */
class ToolkitStartTest {

    @Test
    void startLoadsTheNativeLibrariesAndEndsInTheLicenceCheck() {
        // Unlock strings are set and appended before the first node is built. Building still
        // throws SoLicenseError.
        SoLockManager.setUnlockString("any unlock string");
        SoLockManager.appendUnlockString("another one");

        assertThrows(SoLicenseError.class, SoSeparator::new);
    }
}
