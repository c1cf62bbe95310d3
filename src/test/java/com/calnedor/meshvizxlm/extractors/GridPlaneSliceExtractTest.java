package com.calnedor.meshvizxlm.extractors;

import static com.calnedor.meshvizxlm.extractors.Meshes.*;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.errors.SoLicenseError;
import com.calnedor.meshvizxlm.extractors.slice.MiGridPlaneSliceExtractUnstructured;
import org.junit.jupiter.api.Test;

/** The grid-plane slice is built without the toolkit, but its plane is the toolkit's vector. */
class GridPlaneSliceExtractTest {

    @Test
    void gridPlaneSliceEndsInTheLicenceCheck() {
        MiGridPlaneSliceExtractUnstructured extract = MiGridPlaneSliceExtractUnstructured.getNewInstance(unstructured(new Grid(2)));
        assertThrows(SoLicenseError.class, () -> extract.extractGrid(new SbVec3d(1, 0, 0), 2, 2, null));
    }
}
