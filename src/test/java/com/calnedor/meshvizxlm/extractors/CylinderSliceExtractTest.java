package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.slice.MiCylinderSliceExtractUnstructured;
import org.junit.jupiter.api.Test;

class CylinderSliceExtractTest {

    @Test
    void cylinderSliceEndsInTheLicenceCheck() {
        assertThrows(SoLicenseError.class, () -> MiCylinderSliceExtractUnstructured.getNewInstance(unstructured(new Grid(2))));
    }
}
