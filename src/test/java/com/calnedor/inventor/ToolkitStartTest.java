package com.calnedor.inventor;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
        assertTrue(SoLockManager.isNativeLoaded());
        SoLockManager.setUnlockString("any unlock string");
        SoLockManager.appendUnlockString("another one");

        SoLicenseError error = assertThrows(SoLicenseError.class, SoSeparator::new);
        assertTrue(error.getMessage().contains("licence"), error.getMessage());
    }
}
