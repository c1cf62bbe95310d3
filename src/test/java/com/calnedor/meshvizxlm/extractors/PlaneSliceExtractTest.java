package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import org.junit.jupiter.api.Test;

/** The plane slices compute with the toolkit's vectors: they end in its licence check. */
class PlaneSliceExtractTest {

    @Test
    void planeSliceEndsInTheLicenceCheck() {
        // Building the extractor is enough to raise the error; no slice is ever asked for.
        assertThrows(SoLicenseError.class, () -> MiPlaneSliceExtractHexahedronIjk.getNewInstance(hexIjk(new Grid(2))));
    }
}
