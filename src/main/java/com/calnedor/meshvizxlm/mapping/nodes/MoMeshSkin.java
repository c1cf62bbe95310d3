package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.sensors.SoFieldSensor;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;

import unnamed.ElementUtil;

public class MoMeshSkin extends MoMeshRepresentation {

  /**
   * Lower limits of the cell ranges passed to the skin extractor.
   * <p>
   * When this field changes, the ranges are pushed to the extractor manager.
   */
  @Deprecated
  public SoMFInt64 minCellRanges;

  
  /**
   * Upper limits of the cell ranges passed to the skin extractor (see minCellRanges).
   * <p>
   * When this field changes, the ranges are pushed to the extractor manager.
   */
  @Deprecated
  public SoMFInt64 maxCellRanges;

  private void     pushCellRanges() {
    if (extractorManager != null) {
      extractorManager.setCellRanges(minCellRanges, maxCellRanges);
    }
  }

  public static void     refresh(MoMeshSkin node) {
    node.pushCellRanges();
  }

  /**
  * Updates the surface and line mesh nodes from the mesh extractor manager.
  * @param state The inventor state.
  * @param type The mesh type.
  */
  public void updateOutputs(SoState state, MoMeshVizDataMapping.MeshType type) {

    boolean useWireframe = false;

    if (extractorManager.isUnstructured()) {
      // Get the draw style information to filter out unwanted sub-computations
      MoDrawStyleElement.DrawStyle info = MoDrawStyleElement.getDrawStyle(state);

      // Extract the polygon mesh if asked or if not line mesh
      if (info.displaySolid || !(useWireframe)) {
        updateSurface(state, type);
      }

      // Create the line mesh if possible and asked
      if (info.displayEdges && useWireframe) {

        // Get the line mesh information
        MeXLineMeshUnstructured mesh = extractorManager.extractLineSkin(state);
        if (mesh != null) {
          // Update the line mesh
          this.lineMesh.setMesh(mesh, null, meshData);

          this.surfaceMesh.setHidden(true);
        }
      }
      else {
        this.lineMesh.onMeshChanged();
      }
    }
    else {
      updateSurface(state, type);
      this.lineMesh.onMeshChanged();
    }

  }

  /**
  * see MoMeshRepresentation.onMeshChanged
  */
  @Override
  public void onMeshChanged()
  {
    super.onMeshChanged();

    this.extractorManager = null;

    // Update the data display
    this.surfaceMesh.onMeshChanged();
    this.lineMesh.onMeshChanged();
  }

  /**
  *  Returns the unstructured extractor, if any.
  *  The result is valid until the next mesh change.
  *  null if there is no extractor manager.
  */
  public MiSkinExtractUnstructured getUnstructuredExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getUnstructuredExtractor();
  }


  /**
  * see MoMeshRepresentation.getMeshType
  */
  @Override
  public MoMeshVizDataMapping.MeshType getMeshType() { 
    if (this.surfaceMesh == null) { 
      return MoMeshVizDataMapping.MeshType.UNDEFINED_MESH; 
    }

    return this.surfaceMesh.getMeshType(); 
  }

  private void updateSurface(SoState state, MoMeshVizDataMapping.MeshType type) {
    MeXSurfaceMeshUnstructured surfaceMesh = null;

    try {
      // Get the surface mesh information
      surfaceMesh = extractorManager.extractSkin(state);
    }
    catch (Exception e) {

      System.err.println(ElementUtil.unscrambleString("") + e.getMessage());
      e.printStackTrace();

     	onMeshChanged();
    }

    // Update the surface mesh
    if (surfaceMesh != null) {

      try {
        MeXScalardSetI surfaceScalars = extractorManager.extractScalarSet2(state, this.scalarNode.getValue(), this.colorScalarSetId.getValue(), meshData);

        this.surfaceMesh.setSurfaceMesh(surfaceMesh, surfaceScalars, meshData);
        this.surfaceMesh.setHidden(false);
      }
      catch (Exception e) {
        System.err.println(ElementUtil.unscrambleString("") + e.getMessage());
        e.printStackTrace();

        onMeshChanged();
      }
    }
  }

  public MoSurfaceMesh surfaceMesh;
  public MoLineMesh lineMesh;

  @Override
  public void doAction2(SoAction action) {
    SoState state = action.getState();

    // Effective mesh process
    MxAttributesManager.Mesh mesh = updateMesh(state);

    if (mesh.mesh != null) {
      if (extractorManager == null) {

        try {
          // Step1: Build the skin extractor manager
          // This object throws UnsupportedOperationException if the mesh type is not supported.
          this.extractorManager = new MxSkinExtractorManager(mesh.mesh, mesh.meshType);
          this.extractorManager.setExtractorCallback(this.extractorCallback);

          // Step2: Push the cell ranges to the extractor manager
          extractorManager.setCellRanges(minCellRanges, maxCellRanges);
        }
        catch (UnsupportedOperationException e) {
          System.err.println(ElementUtil.unscrambleString(""));
          onMeshChanged();
        }
      }
      
      if (extractorManager != null) {
        // Step3: Update the extractor manager with the mesh and the cell ranges
	      extractorManager.resetIfNoRanges(mesh,  minCellRanges, maxCellRanges);

        // Step4: Update skin data mesh depending on additional properties of the state
        updateOutputs(state, mesh.meshType);
      }
    }
  }

  /**
   * Gets the hexahedron skin extractor.
   * <p>
   * Returns <code>null</code> if not available.
   * The extractor is owned by the {@code MxSkinExtractorManager} and becomes invalid at the next mesh change.
   */
  public MiSkinExtractHexahedronIjk getHexahedronIjkExtractor() {
    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getHexahedronExtractor();
  }


  public MxSkinExtractorManager extractorManager; 

  /**
  * see MoMeshRepresentation.getMesh
  */
  @Override
  public MiMesh getMesh() {
     if (surfaceMesh == null) {
      return null;
    }
    return  surfaceMesh.getMesh();

  }

  private SoFieldSensor  minCellSensor;
  private SoFieldSensor  maxCellSensor;

  public MoMeshSkin() {
    super();

    this.minCellRanges = new SoMFInt64(this,ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD);
    this.maxCellRanges = new SoMFInt64(this,ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD);

    minCellSensor=new SoFieldSensor(new Runnable(){@Override public void run(){MoMeshSkin.refresh(MoMeshSkin.this);}});
    minCellSensor.setPriority(0L);
    minCellSensor.attach(minCellRanges);
    maxCellSensor=new SoFieldSensor(new Runnable(){@Override public void run(){MoMeshSkin.refresh(MoMeshSkin.this);}});
    maxCellSensor.setPriority(0L);
    maxCellSensor.attach(maxCellRanges);

    // Create the surface mesh node
    this.surfaceMesh = new MoSurfaceMesh();
    this.root.insertChild(surfaceMesh,0);

    // Create the line mesh node
    this.lineMesh = new MoLineMesh();
    this.root.addChild(lineMesh);

    this.extractorManager = null;
  }

  /**
  * Gets the IJK skin extractor.
   * <p>
  * Returns <code>null</code> if not available.
  * The extractor is owned by the {@code MxSkinExtractorManager} and becomes invalid at the next mesh change.
  * <block>
  * see <code> MiSkinExtractIjk </code>
  */
  public  MiSkinExtractIjk getIjkExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getIjkExtractor();
  }

}
