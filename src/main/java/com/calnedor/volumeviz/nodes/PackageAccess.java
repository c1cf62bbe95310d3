package com.calnedor.volumeviz.nodes;

/**
 * Registers the ClassHelper of this package; ObjectManager.helperFor loads this class by name.
 */
final class PackageAccess extends com.calnedor.internal.ClassHelper {
    static {
        // Runs once at class initialization and registers one helper for this package.
        com.calnedor.internal.ObjectManager.registerHelper(new PackageAccess());
    }
}
