package com.calnedor.meshvizxlm.mesh;

/**
 * Order in which the values of a 3D IJK structure are stored: the last letter varies fastest
 *
 */

public enum StorageLayoutIJK {
    IJK,
    IKJ,
    JKI,
    JIK,
    KIJ,
    KJI,
    /** The layout is not known */
    UNKNOWN
}
