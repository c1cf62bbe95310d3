/*
 * Renders the part of the current mesh cut by a sphere given by the center and radius fields.
 * doAction2 gets the mesh from updateMesh, lazily creates an MxSphereSliceExtractorManager,
 * refreshes its cell ranges and calls updateSlice. updateSlice extracts the sliced surface and
 * passes it, with a colour scalar set, to a MoSurfaceMesh. That surface node is not kept in a
 * field: each method that needs it looks it up as root child 1, behind a shape-hints node at child
 * 0, so the child order set in the constructor must be kept. Scalar and vector sets are served
 * through the manager, and onMeshChanged drops it so it is rebuilt.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFFloat;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiSphereSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping.MeshType;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshSphereSlice extends MoMeshRepresentation {

    /**
     * Created lazily in doAction2 and cleared by onMeshChanged; while it is null, the data getters
     * log and return null, and the extractor getters return null.
     */
    public MxSphereSliceExtractorManager extractorManager;

    public MoMeshSphereSlice() {
        // The hints declare counterclockwise vertex order and convex faces with an unknown shape
        // type, and are inserted at index 0 so they come before the surface child.
        SoShapeHints shapeHints = new SoShapeHints();
        shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
        shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
        shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
        root.insertChild(shapeHints,0);
        // Held only by root at index 1; every later lookup casts root.getChild(1), so this
        // position must not shift.
        MoSurfaceMesh surfaceMesh = new MoSurfaceMesh();
        root.insertChild(surfaceMesh,1);
        extractorManager=null;
    }

    @Override
    public void doAction2(SoAction action) {
        SoState state = action.getState();

        // A null mesh from updateMesh skips manager creation and extraction for this traversal.
        MxAttributesManager.Mesh lMesh =updateMesh(state);
        if (lMesh.mesh!=null) {
            if (extractorManager==null) {
                // If the manager constructor throws UnsupportedOperationException, the error is
                // logged and the manager stays null. Nothing is extracted, and construction is
                // tried again on the next traversal.
                try {
                    extractorManager = new MxSphereSliceExtractorManager(lMesh.mesh, lMesh.meshType);
                    extractorManager.setExtractorCallback(extractorCallback);
                } catch (UnsupportedOperationException e) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                }
            }
            if (extractorManager!=null) {
                // Cell ranges are updated from lMesh on every traversal, before the slice is
                // extracted.
                extractorManager.updateCellRanges(lMesh);
                updateSlice(state);
            }
        }
    }

    @Override
    public void onMeshChanged() {
        super.onMeshChanged();
        extractorManager = null;
        // If child 1 is not a MoSurfaceMesh or the lookup throws, the exception is swallowed; the
        // manager has already been cleared either way.
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
            if (surfaceMesh!=null)
                surfaceMesh.onMeshChanged();
        } catch (Exception e) {
            // Nothing to do
        }
    }


    @Override
    public MiMesh getMesh() {
        // Reports the mesh of the surface child, not the input mesh; any failure to reach or cast
        // the child yields null.
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
            return surfaceMesh.getMesh();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MoMeshVizDataMapping.MeshType getMeshType() {
        // UNDEFINED_MESH is returned when the surface child cannot be obtained or cast.
        try {
            MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
            return surfaceMesh.getMeshType();
        } catch (Exception e) {
            return MeshType.UNDEFINED_MESH;
        }
    }


    /**
     * Delegates to the manager. It logs and returns null when no manager exists yet, and also when
     * the manager's lookup throws.
     */
    @Override
    public MiScalardSetI getScalarSet2(SoState state, int id) {
        if (extractorManager == null) {
            System.err.println(MoMeshVizDataMapping.k(""));
            return null;
        } else {
            try{
                return extractorManager.getScalarSet(state, id);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same pattern as getScalarSet2 for vector sets: null when there is no manager or when the
     * manager throws.
     */
    @Override
    public MiVec3dSetI getVectorSet(SoState state, int id) {
        if (extractorManager == null) {
            System.err.println(MoMeshVizDataMapping.k(""));
            return null;
        } else {
            try{
                return extractorManager.getVec3Set(state, id);
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k("") + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }


    public void updateSlice(SoState state) {
        // The float center is copied component by component into an SbVec3d, and the float radius
        // is widened to double. With the defaults, the sphere is centred at (0,0,0) with radius 1.
        SbVec3f c = center.getValue();
        double r = radius.getValue();
        // A null surface skips the update, so the surface child is not touched on this traversal.
        MeXSurfaceMeshUnstructured surface = extractorManager.extractSlice3(state,new SbVec3d(c.array[0],c.array[1],c.array[2]),r);
        if (surface!=null) {
            try {
                MoSurfaceMesh surfaceMesh = (MoSurfaceMesh) root.getChild(1);
                // A null child means the layout built by the constructor is gone, so the node is
                // reset through onMeshChanged instead of being updated.
                if (surfaceMesh==null) {
                    System.err.println(MoMeshVizDataMapping.k(""));
                    onMeshChanged();
                } else {
                    // The colour scalar set is selected by scalarNode and colorScalarSetId; it and
                    // meshData are handed to the child with the geometry, and any exception here
                    // also resets the node.
                    MeXScalardSetI lScalar = extractorManager.getScalarSetFromRepresentation(state, scalarNode.getValue(), colorScalarSetId.getValue(),meshData);
                    surfaceMesh.setSurfaceMesh(surface,lScalar,meshData);
                }
            } catch (Exception e) {
                System.err.println(MoMeshVizDataMapping.k(""));
                System.err.println(e.getMessage());
                e.printStackTrace();
                onMeshChanged();
            }
        }
    }

    /**
     * These extractor getters return null until doAction2 has created a manager, and again after
     * onMeshChanged.
     */
    public MiSphereSliceExtractIjk getIjkExtractor() {
        if (extractorManager==null)
            return null;
        return extractorManager.getIjkExtractor();

    }
    public MiSphereSliceExtractHexahedronIjk getHexahedronIjkExtractor() {
        if (extractorManager==null)
            return null;
        return extractorManager.getHexahedronExtractor();

    }
    public MiSphereSliceExtractUnstructured getUnstructuredExtractor() {
        if (extractorManager==null)
            return null;
        return extractorManager.getUnstructuredExtractor();

    }

    /**
     * The center of the sphere
     */
    public SoSFVec3f	center  = new SoSFVec3f(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0,0,0));
    /**
     * The radius of the sphere
     */
    public SoSFFloat	radius	 = new SoSFFloat(this, MoMeshVizDataMapping.k(""), SoField.FieldTypes.EXPOSED_FIELD,1.0f);


}
