package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.fields.SoField;
import com.calnedor.inventor.fields.SoSFInt32;
import com.calnedor.inventor.fields.SoSFNode;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;

import unnamed.ElementUtil;
import unnamed.MeshIndexDetail;

/*
* Abstract class for mesh representation nodes.
*
* This class extends the {@link MoMeshBaseRepresentation} class with the scalar set used to colorize the mesh
* and helper methods to retrieve the scalar set:
* <ul>
* <li>getScalarSetI()</li>
* <li>getScalarSetIj()</li>
* <li>getScalarSetIjk()</li>
* </ul>
* <p>
* If the given node is a MoScalarSetXXX node, its scalar set is used; otherwise the scalar set
* with the given ID is taken from the state.
* These methods also update the MeshIndexDetail accordingly.
*/
public abstract class MoMeshRepresentation extends MoMeshBaseRepresentation {

  public MiExtractorCallback extractorCallback;

  public void  setExtractorCallback(MiExtractorCallback callback) {
    this.extractorCallback = callback;
  }

  public abstract void       doAction2(SoAction action);

  public abstract  MoMeshVizDataMapping.MeshType getMeshType();
  public abstract  MiMesh          getMesh();

  public SoSFNode scalarNode;

  // ID of the scalar set used to color the mesh
  public SoSFInt32 colorScalarSetId = new SoSFInt32(this, MoMeshVizDataMapping.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, 0);

  public MoMeshRepresentation() {
    super();
    this.scalarNode = new SoSFNode(this,ElementUtil.unscrambleString(""), SoField.FieldTypes.EXPOSED_FIELD, null);
    this.extractorCallback = null;
    this.attributesManager = new MxAttributesManager();
    this.timeStamp         = MxTimeStamp.getTimeStamp();
    this.meshData  = null;
  }

  @Override
  public void onMeshChanged() {
     super.onMeshChanged();
     this.timeStamp         = MxTimeStamp.getTimeStamp();
  }

  /**
  * Helper method to get a MiScalardSetI according to a SoNode and update the detail structure.
   * <p>
   * If ctx is a MoScalarSetI node, its scalar set is used; otherwise the scalar set with the given ID
   * is taken from the state.
   * @param ctx SoNode which may be a scalarSet node.
   * @param IDs ID of the scalar set to take from the state (ignored if ctx is a scalar set node).
   * @param data MeshIndexDetail structure updated with the selected scalar set.
   * @return The selected MiScalardSetI.
   * @see MoScalarSetI, MoScalarSetIj, MoScalarSetIjk
  */
  public static MiScalardSetI getScalarSetI(SoState state, SoNode ctx, int IDs, MeshIndexDetail data) {

    MiScalardSetI scalarSet;

    if (ctx != null && ctx instanceof MoScalarSetI) {
      scalarSet = ((MoScalarSetI)(ctx)).getScalarSet();
    }
    else {

      // Get context
      scalarSet = MxAttributesManager.getScalarSetI(state, IDs);
    }

    // Record the data set in the detail structure
    data.setDataSet(scalarSet);

    return scalarSet;
  }

  /**
   * Helper method to get a MiScalardSetIj according to a SoNode and update the detail structure.
   * @see getScalarSetI()
   */
  public static MiScalardSetIj getScalarSetIj(SoState state, SoNode ctx, int IDs, MeshIndexDetail data) {

    MiScalardSetIj scalarSet;

    if (ctx != null && ctx instanceof MoScalarSetIj) {
      scalarSet = ((MoScalarSetIj)(ctx)).getScalarSet();
    }
    else {

      // Get context
      scalarSet = MxAttributesManager.getScalarSetIj(state, IDs);
    }

    // Record the data set in the detail structure
    data.setDataSet(scalarSet);

    return scalarSet;
  }


  /**
   * Helper method to get a MiScalardSetIjk according to a SoNode and update the detail structure.
   * @see getScalarSetI()
   */
  public static MiScalardSetIjk getScalarSetIjk(SoState state, SoNode ctx, int IDs, MeshIndexDetail data) {

    MiScalardSetIjk scalarSet;

    if (ctx != null && ctx instanceof MoScalarSetIjk) {
      scalarSet = ((MoScalarSetIjk)(ctx)).getScalarSet();
    }
    else {

      // Get context
      scalarSet = MxAttributesManager.getScalarSetIjk(state, IDs);
    }

    // Record the data set in the detail structure
    data.setDataSet(scalarSet);

    return scalarSet;
  }


  public MxAttributesManager.Mesh updateMesh(SoState state) {

    MxAttributesManager.Mesh mesh = attributesManager.getMesh(state);

    if (mesh.newMesh) {
      onMeshChanged();
      meshData = MeshIndexDetail.create(mesh.mesh, mesh.meshType);
    }



    return mesh;
  }

  public MiScalardSetI getScalarSet2(SoState state, int idx) { return null; }

  public MiVec3dSetI   getVectorSet(SoState state, int idx) {	return null; }


  private MxAttributesManager attributesManager;


  // Time stamp of the last mesh change
  public long getTimeStamp() { return timeStamp; }

  public MeshIndexDetail meshData;
  private long   timeStamp;

  @Override
  public void  doAction(SoAction action) {
      doAction2(action);
      super.doAction(action);
  }

}
