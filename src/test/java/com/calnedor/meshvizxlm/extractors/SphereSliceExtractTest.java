/*
 * Checks that creating a sphere slice extractor on a vertex-hexahedron grid throws SoLicenseError.
 */
package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import org.junit.jupiter.api.Test;

class SphereSliceExtractTest {

    @Test
    void sphereSliceEndsInTheLicenceCheck() {
        assertThrows(SoLicenseError.class, () -> MiSphereSliceExtractIjk.getNewInstance(vertexHexIjk(new Grid(2))));
    }
}
