package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFPlane;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShapeHints;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshFromPolyhedralMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

public class MoMeshPlaneSlice extends MoMeshRepresentation {


  /**
   * Plane used to slice the mesh.
   * <p>
   * Default is <code>SbPlane(SbVec3f(1.0f,0.0f,0.0f),0)</code> (the y,z plane).
   */
  public SoSFPlane plane;


  @Override
  public void   doAction2(SoAction action) {
    SoState state = action.getState();

    MxAttributesManager.Mesh mesh = updateMesh(state);

    if (mesh.mesh != null) {
      if (extractorManager == null) {
        try {
          extractorManager = new MxPlaneSliceExtractorManager(mesh.mesh, mesh.meshType);
          extractorManager.setExtractorCallback(extractorCallback);
        }
        catch (UnsupportedOperationException e) {
          System.err.println(MoMeshRepresentationDetail.unscrambleString(""));
        }
      }

      if (extractorManager != null) {
        extractorManager.updateCellRanges(mesh);
        updateSlice(state);
      }
    }
  }


  /**
   * Gets the scalar set of specified index.
   * @return Returns the scalar set, or <code>null</code> if there is no extractor or the extraction fails.
   * @param idx Index of the desired scalar set.
   */ 
  @Override
  public MiScalardSetI getScalarSet2(SoState state, int idx) {

    if (extractorManager == null) {

      System.err.println(MoMeshRepresentationDetail.unscrambleString(""));
      return null;
    }

    try {

      return extractorManager.getScalarSet(state, idx);
    }
    catch (Exception e) {

      System.err.println(MoMeshRepresentationDetail.unscrambleString("") 
        + e.getMessage());
      e.printStackTrace();
    }

    return null;
  }

  /**
  * see <code> MoMeshRepresentation.onMeshChanged() </code>
  * Destroys the extractor engine if any.
  */
  @Override
  public void onMeshChanged() {
    super.onMeshChanged();

    extractorManager = null;

    // Reset the surface mesh
    surfaceMesh.onMeshChanged();
  }

  /**
  * Gets the IJK extractor for special use.
  * The returned object is held by the node and becomes invalid at any mesh change.
  * <p>
  * Returns <code>null</code> if not available.
  * <block>
  * see <code> MiPlaneSliceExtractIjk </code>
  */
  public MiPlaneSliceExtractIjk getIjkExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getIjkSlice();
  }

  /**
  * Gets the hexahedron IJK extractor for special use.
  * The returned object is held by the node and becomes invalid at any mesh change.
  * <p>
  * Returns <code>null</code> if not available.
  */
  public MiPlaneSliceExtractHexahedronIjk getHexahedronIjkExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getHexahedronIjkSlice();
  }

  /**
  * Definition of the constructor
  */
  public MoMeshPlaneSlice() {
    super();

    plane = new SoSFPlane(this, MoMeshRepresentationDetail.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, new SbPlane(new SbVec3f(1.0f,0.0f,0.0f),0.0f));

    // Shape orientation
    SoShapeHints shapeHints = new SoShapeHints();
    shapeHints.vertexOrdering.setValue(SoShapeHints.VertexOrderings.COUNTERCLOCKWISE);
    shapeHints.faceType.setValue(SoShapeHints.FaceTypes.CONVEX);
    shapeHints.shapeType.setValue(SoShapeHints.ShapeTypes.UNKNOWN_SHAPE_TYPE);
    this.root.insertChild(shapeHints, 0);

    // Create integrated surface mesh
    this.surfaceMesh = new MoSurfaceMesh();
    this.root.insertChild(surfaceMesh,1);

    // Line mesh
    this.lineMesh = new MoLineMesh();
    this.root.addChild(lineMesh);

    this.extractorManager = null;
 
  }

   /**
    * Gets the vector set of specified index.
    * @return Returns the vector set, or <code>null</code> if there is no extractor or the extraction fails.
    * @param idx Index of the desired vector set.
    */ 
  @Override
  public MiVec3dSetI  getVectorSet(SoState state, int idx) {

    if (extractorManager == null) {
      System.err.println(MoMeshRepresentationDetail.unscrambleString(""));
      return null;
    }

    try {
      return extractorManager.getVec3Set(state, idx);
    }
    catch (Exception e) {
      System.err.println(MoMeshRepresentationDetail.unscrambleString("") 
        + e.getMessage());
      e.printStackTrace();
    }

    return null;

  }


  /**
  * Gets the unstructured extractor for special use.
  * The returned object is held by the node and becomes invalid at any mesh change.
  * <p>
  * Returns <code>null</code> if not available.
  * <block>
  * see <code> MiPlaneSliceExtractUnstructured </code>
  */
  public MiPlaneSliceExtractUnstructured getUnstructuredExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getUnstructuredSlice();
  }

  /**
  * Update the slice of the extractor manager.
  * @param state The inventor state (useful for data set selection).
  */
  public void updateSlice(SoState state) {

    // Get the slice of the mesh
    MeXLineMeshFromPolyhedralMesh lineMesh = null;

    // Get the surface of the mesh
    MeXSurfaceMeshUnstructured surfaceMesh = null;

    SbVec3d normal = new SbVec3d();

    double d = fillNormal(state, normal);

    try {

      MoDrawStyleElement.DrawStyle info = MoDrawStyleElement.getDrawStyle(state);

      // Extract the line mesh if asked
      if (info.displayEdges || info.displayPoints) {
        lineMesh = (MeXLineMeshFromPolyhedralMesh)(extractorManager.extractLineSlice(state, normal, d));
      }

      // Extract the polygon mesh if asked or if not line mesh
      if (info.displaySolid || (lineMesh == null && (info.displayEdges || info.displayPoints))) {
        surfaceMesh = extractorManager.getSurfaceSlice(state, normal, d);
      }
    }
    catch (Exception e) {
      System.err.println(MoMeshRepresentationDetail.unscrambleString("") 
        + e.getMessage());
      e.printStackTrace();
      onMeshChanged();
    }

    // Update the line mesh
    if (lineMesh != null) {
      try {

        MeXScalardSetI scalarSet = extractorManager.getScalarSetFromNode(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);

        this.lineMesh.setMesh(lineMesh, scalarSet, meshData);

        // Hide the surface mesh node
        this.surfaceMesh.setHidden(true);
      }
      catch (java.lang.ClassCastException e) {
        System.err.println(MoMeshRepresentationDetail.unscrambleString(""));
        e.printStackTrace();
        onMeshChanged();
      }
      catch (Exception e) {
        System.err.println(MoMeshRepresentationDetail.unscrambleString("") 
          + e.getMessage());
        e.printStackTrace();
        onMeshChanged();
      }
    }
    else {
      // Reset the data mesh node
      this.lineMesh.onMeshChanged();
      this.surfaceMesh.setHidden(false);
    }

    if (surfaceMesh != null) {
      try {

        MeXScalardSetI scalarSet = extractorManager.getScalarSetFromNode(state, scalarNode.getValue(), colorScalarSetId.getValue(), meshData);
        this.surfaceMesh.setSurfaceMesh(surfaceMesh, scalarSet, meshData);

        this.surfaceMesh.setOverallNormal((float)(normal.getX()),(float)(normal.getY()),(float)(normal.getZ()));

      }
      catch (Exception e) {
        System.err.println(MoMeshRepresentationDetail.unscrambleString(""));
        System.err.println(e.getMessage());
        e.printStackTrace();
        onMeshChanged();
      }
    }
    else {
      // Reset the surface mesh node
      this.surfaceMesh.onMeshChanged();
    }
  }

  /**
  * Copies the plane normal into <code>normal</code> and returns the plane distance from the origin.
  */
  public double   fillNormal(SoState state, SbVec3d normal) {

    SbPlane p = plane.getValue();

    SbVec3f n = p.getNormal();
    normal.setValue(n.getX(),n.getY(),n.getZ());
    
    return p.getDistanceFromOrigin();

  }

  /**
  * see <code> MoMeshRepresentation.getMeshType() </code>
  */
  @Override
  public MoMeshVizDataMapping.MeshType getMeshType() { 
    if (surfaceMesh == null) {
      return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
    }
    return surfaceMesh.getMeshType();
  }

  /**
  * see <code> MoMeshRepresentation.getMesh() </code>
  */
  @Override
  public MiMesh getMesh() { 
    if (surfaceMesh == null) {
      return null;
    }
    return surfaceMesh.getMesh();
  }

  public MxPlaneSliceExtractorManager extractorManager;

  public MoSurfaceMesh surfaceMesh;
  public MoLineMesh lineMesh;
}
