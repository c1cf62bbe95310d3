package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;

import unnamed.ElementUtil;

public class MoMeshPointProbe extends MoActionNode {


  /**
   * 3D probe position.
   * When the node is triggered and a callback is set, the probe is evaluated at this position
   * and the callback is called with the computed values.
   */
  public SoSFVec3f position;

  /**
   * Attribute/property manager.
   */
  private MxAttributesManager attributesManager;

  private MoProbeCallback callback;

  private MxNodeSensor sensor;
  /**
   * IDs of the scalar sets that should be taken into consideration at each probe.
   * The default value is 0, for only the first scalar set.
   */
  public SoMFInt32 scalarSetIds;

  
  /**
   * IDs of the vector sets that should be taken into consideration at each probe.
   * The default value is 0.
   */
  public SoMFInt32 vectorSetIds;

  public MiPointProbeUnstructured  getUnstructuredExtractor() {
    if (extractorManager == null) {
      return null;
    }
    return extractorManager.getUnstructuredProbe();
  }

  /**
  *  Removes the current callback.
  */
  public void removeProbeCallback() {
    callback = null;
  }

  /**
   * Constructor.
   * The default position is (0,0,0).
   * The default scalar set and vector set IDs are both the ID "0" only.
   */
  public MoMeshPointProbe() {
    super();

    this.position = new SoSFVec3f(this,MoMeshVizDataMapping.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, new SbVec3f(0.0f,0.0f,0.0f));

    this.scalarSetIds = new SoMFInt32(this,ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD);  
    this.vectorSetIds= new SoMFInt32(this,MoMeshVizDataMapping.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD);

    this.scalarSetIds.setNum(0);
    this.scalarSetIds.setValue(0);
    this.vectorSetIds.setNum(0);
    this.vectorSetIds.setValue(0);

    this.callback = null;

    this.sensor  = new MxNodeSensor(this);

    this.extractorManager = null;

    this.attributesManager = new MxAttributesManager();
  }	

  private void resetProbe() {
    extractorManager = null;
    this.position.setValue(Float.MAX_VALUE,Float.MAX_VALUE,Float.MAX_VALUE);
  }

  private void notifyCallback(SoState state) {
    if (sensor.getTriggered() && this.callback != null) {

      try {
        extractorManager.probe(state, position.getValue(), this.scalarSetIds.getValues(0), this.vectorSetIds.getValues(0), callback);
      }
      catch (Exception e) {

        System.err.println(MoMeshVizDataMapping.unscrambleString(""));
        System.err.println(e.getMessage());
        e.printStackTrace();

        resetProbe();
      }
    }
  }

  /**
   * Sets a callback on the probe. 
   * The callback is called each time the node is triggered and the probe is evaluated.
   * Replaces the current callback if there is one.
   * @param callback The callback to call.
   */
  public void setProbeCallback(MoProbeCallback callback) {
      this.callback = callback;
  }

  /**
   * Updates the probe extractor manager from the current mesh of the state
   * and notifies the callback if needed.
   */
  public void updateProbe(SoAction action) {

    SoState state = action.getState();

    MxAttributesManager.Mesh mesh = updateMesh(state);

    if (mesh.mesh != null) {
      if (extractorManager == null) {
        try {
          extractorManager = new MxPointProbeManager(mesh.mesh, mesh.meshType);
        }
        catch (UnsupportedOperationException e) {
          System.err.println(ElementUtil.unscrambleString(""));
          resetProbe();
        }
      }

      if (extractorManager != null) {
        extractorManager.updateCellRanges(mesh);

        notifyCallback(state); 
      }
    }
  }


  public interface MoProbeCallback {
    void motionCallback(long cellId, MeXScalardSetI scalarSet, MeXVec3dSetI vectorSet);
    void motionCallback(long cellId, long ijCellId, MeXScalardSetI scalarSet, MeXVec3dSetI vectorSet);
    void motionCallback(long cellId, long ijCellId, long ijkCellId, MeXScalardSetI scalarSet, MeXVec3dSetI vectorSet);
  }

  /**
  * Gets the hexahedron IJK extractor of the probe manager.
  * This method returns <code>null</code> if there is no probe manager.
  */
  public MiPointProbeHexahedronIjk getHexahedronIjkExtractor() {
    if (extractorManager == null) {
      return null;
    }
    return extractorManager.getHexahedronProbe();
  }

  @Override
  public void doAction(SoAction action) {

    // Update the nodes
    updateProbe(action);

    // Reset the states of the sensors
    sensor.reset();
  }

  private MxPointProbeManager extractorManager;


  /**
  * Gets the IJK extractor of the probe manager.
  * This method returns <code>null</code> if there is no probe manager.
  */
  public MiPointProbeIjk getIjkExtractor() {

    if (extractorManager == null) {
      return null;
    }

    return extractorManager.getIjkProbe();
  }

  /**
  * Gets the current mesh from the state.
  * If a new mesh is found, the probe is reset.
  */
  private MxAttributesManager.Mesh updateMesh(SoState state) {

    MxAttributesManager.Mesh mesh = attributesManager.getMesh(state);

    if (mesh.newMesh) {
      resetProbe();
    }

    return mesh;
  }

}
