/*
 * Probes a volume mesh at a 3D point and reports the containing cell and the values of the
 * requested scalar and vector data sets at that point through a callback. The constructor picks
 * one probe from the mesh type: an unstructured probe, or a structured probe stored in the
 * inherited ijkExtractor field. probe reads the data sets and the cell filter from the traversal
 * state and moves the probe to the point, starting from the cell it found last time. It then fills
 * two buffers allocated once in the constructor and passes them to the callback, so every call
 * hands the callback the same buffer objects with new contents.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeIjk;
import com.calnedor.meshvizxlm.extractors.pointprobe.MiPointProbeUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiDataSet;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import java.util.ArrayList;

import unnamed.DoubleScalarSet;
import unnamed.DoubleVec3Set;

public class MxPointProbeManager extends MxExtractorManager 
{
  public void probe(SoState state, SbVec3f point, int[] scalarIds, int[]  vec3Ids, MoMeshPointProbe.MoProbeCallback callback) throws Exception
  {
    // Emptying both buffers first means the unstructured branch reports no values when the
    // location fails, because it refills them only on success.
    scalarValues.setSize(0);
    vectorValues.setSize(0);
    
    // probe unstructured
    if(unstructuredProbe != null)
    {
      // Ids that do not resolve in the state are dropped, so value i need not belong to
      // scalarIds[i]: ids {3, 7, 9} with 7 unresolved give two values, for 3 and 9.
      ArrayList<MiScalardSetI> scalarSetI = new ArrayList<MiScalardSetI>();
      for(int i=0; i<scalarIds.length; i++)
      {
        MiScalardSetI i_set = MxAttributesManager.getScalarSetI(state, scalarIds[i]);
        if(i_set != null) scalarSetI.add(i_set);
      }
      ArrayList<MiVec3dSetI> vec3SetI = new ArrayList<MiVec3dSetI>();
      for(int d=0; d<vec3Ids.length; d++)
      {
        MiVec3dSetI i_set = MxAttributesManager.getVec3SetI(state, vec3Ids[d]);
        if(i_set != null) vec3SetI.add(i_set);
      }
      
      MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
      float[] tmp = point.getValue();
      double[] point_d = new double[] { tmp[0], tmp[1], tmp[2] };
      // The search starts from the cell the probe found on its previous move.
      if(unstructuredProbe.moveLocation(point_d, unstructuredProbe.getCellId(), cellFilter))
      {
        // scalar values
        final int size_s1 = scalarSetI.size();
        scalarValues.setSize(size_s1);
        for(int i=0; i<size_s1; i++)
        {
          final double v = unstructuredProbe.getValue(scalarSetI.get(i));
          scalarValues.setValue(i, v);
        }
        // vector 3d values
        final int size_v1 = vec3SetI.size();
        vectorValues.setSize(size_v1);
        for(int i=0; i<size_v1; i++)
        {
          final double[] v = unstructuredProbe.getValue(vec3SetI.get(i));
          vectorValues.setComponents(i, v[0], v[1], v[2]);
        }
      }
      // The callback runs whether or not the point was located, with the probe's current cell id.
      callback.motionCallback(unstructuredProbe.getCellId(), scalarValues, vectorValues);
      
    } 
    
    // probe structured
    else if(ijkExtractor != null)
    {
      // per cell (ijk) or per node (i) data sets
      ArrayList<MiDataSet> scalarSets = new ArrayList<MiDataSet>();
      // Unlike the unstructured branch, unresolved sets are kept as null entries, so slot i always
      // matches the i-th requested id and is filled with infinity below.
      ArrayList<MiDataSet> vec3Sets = new ArrayList<MiDataSet>();
      
      if(meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
      {
        final MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
   
        // on Cell 
        if(dataBinding == MoDataBinding.DataBinding.PER_CELL)
        {
          for(int i=0; i<scalarIds.length; i++)
          {
            scalarSets.add(MxAttributesManager.getScalarSetIjk(state, scalarIds[i]));
          }
          for(int d=0; d<vec3Ids.length; d++)
          {
            vec3Sets.add(MoVec3SetElementIjk.get(state, vec3Ids[d]));
          }
        }
        // on Node 
        else if(dataBinding == MoDataBinding.DataBinding.PER_NODE)
        {
          for(int i=0; i<scalarIds.length; i++)
          {
            scalarSets.add(MxAttributesManager.getScalarSetI(state, scalarIds[i]));
          }
          for(int d=0; d<vec3Ids.length; d++)
          {
            vec3Sets.add(MxAttributesManager.getVec3SetI(state, vec3Ids[d]));
          }
        }
        else
        {
          // Any binding other than PER_CELL or PER_NODE ends the probe with an exception before
          // the callback runs.
          throw new Exception(MoMeshRepresentationDetail.unscrambleString(""));
        }  
      }
      else
      {
        // Vertex hexahedron meshes use IJK-indexed sets only, whatever the binding.
        for(int i=0; i<scalarIds.length; i++)
        {
          scalarSets.add(MxAttributesManager.getScalarSetIjk(state, scalarIds[i]));
        }
        for(int d=0; d<vec3Ids.length; d++)
        {
          vec3Sets.add(MoVec3SetElementIjk.get(state, vec3Ids[d]));
        }
      }   
          
      MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
      float[] tmp = point.getValue();
      double[] point_d = new double[] { tmp[0], tmp[1], tmp[2] };
      MiPointProbeIjk ijkProbe = (MiPointProbeIjk)ijkExtractor;
      // The probe's current (i, j, k) cell seeds the search for the new point.
      int[] cellId = ijkProbe.getCellId();
      
      if(ijkProbe.moveLocation(point_d, cellId[0], cellId[1], cellId[2], cellFilter))
      {
        // scalar values
        final int size_s1 = scalarSets.size();
        scalarValues.setSize(size_s1);
        for(int i=0; i<size_s1; i++)
        {
          MiDataSet dataset = scalarSets.get(i);
          if(dataset == null)
          {
            // Positive infinity marks a requested set that could not be resolved, keeping later
            // values in their slots.
            scalarValues.setValue(i, Double.POSITIVE_INFINITY);
          }
          else if(dataset instanceof MiScalardSetI)
          {
            // hexahedron mesh uses a different probe
            MiPointProbeHexahedronIjk hex_probe = (MiPointProbeHexahedronIjk)ijkExtractor;
            
            // I-indexed sets enter the list only in the per-node hexahedron branch, where the
            // constructor created a hexahedron probe.
            final double v = hex_probe.getValue((MiScalardSetI)scalarSets.get(i));
            scalarValues.setValue(i, v);
          }
          else
          {
            final double v = ijkProbe.getValue((MiScalardSetIjk)scalarSets.get(i));
            scalarValues.setValue(i, v);
          }
        }
      
        // vector 3d values
        final int size_v1 = vec3Sets.size();
        vectorValues.setSize(size_v1);
        for(int i=0; i<size_v1; i++)
        {
          MiDataSet dataset = vec3Sets.get(i);
          if(dataset == null)
          {
            vectorValues.setComponents(i, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);
          }
          else if(dataset instanceof MiVec3dSetI)
          {
            // hexahedron mesh uses a different probe
            MiPointProbeHexahedronIjk hex_probe = (MiPointProbeHexahedronIjk)ijkExtractor;
            
            final double[] v = hex_probe.getValue((MiVec3dSetI)vec3Sets.get(i));
            vectorValues.set(i, v);
          }
          else
          {
            final double[] v = ijkProbe.getValue((MiVec3dSetIjk)vec3Sets.get(i));
            vectorValues.set(i, v);
          }
        }
      }
      else
      {
        // When the point is not located, both buffers are reported empty.
        scalarValues.setSize(0);
        vectorValues.setSize(0);
      }
      // The cell id is read again after the move, so the callback gets the cell of the new
      // location rather than the starting one.
      cellId = ijkProbe.getCellId();
      callback.motionCallback(cellId[0], cellId[1], cellId[2], scalarValues, vectorValues);
    }
  }

  /**
   * Fixed at construction; probe uses it to choose which kind of data set to fetch.
   */
  private MoMeshVizDataMapping.MeshType meshType;
  
  /**
   * Supports three volume mesh types, and this constructor sets either unstructuredProbe or
   * ijkExtractor, never both. The mesh must implement the interface matching the type or the cast
   * throws ClassCastException, and any other type throws UnsupportedOperationException.
   */
  public MxPointProbeManager(MiMesh i_mesh, MoMeshVizDataMapping.MeshType i_meshType)  throws UnsupportedOperationException
  {
    meshType = i_meshType;
    switch(meshType)
    {
      case VOLUME_MESH_UNSTRUCTURED: 
        unstructuredProbe = MiPointProbeUnstructured.getNewInstance((MiVolumeMeshUnstructured)i_mesh);
        break;
        
      case VOLUME_MESH_HEXAHEDRON_IJK: 
        ijkExtractor = MiPointProbeHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)i_mesh);
        break;
        
      case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK: 
        ijkExtractor = MiPointProbeIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)i_mesh);
        break;
      default: 
        throw new UnsupportedOperationException(); 
    }
    
    // setup buffers
    scalarValues = new DoubleScalarSet();
    // These buffers are reused by every probe call rather than reallocated.
    vectorValues = new DoubleVec3Set();    
  }
  
  public MiPointProbeHexahedronIjk getHexahedronProbe()
  {
    return (MiPointProbeHexahedronIjk)ijkExtractor;
  }
  
  public MiPointProbeIjk getIjkProbe()
  {
    return (MiPointProbeIjk)ijkExtractor;
  }
  
  public MiPointProbeUnstructured getUnstructuredProbe()
  {
    // Null unless the mesh type was VOLUME_MESH_UNSTRUCTURED, since no other path assigns this
    // field.
    return unstructuredProbe;
  }
  
  private MiPointProbeUnstructured unstructuredProbe;
  private DoubleScalarSet scalarValues;
  private DoubleVec3Set vectorValues;
}
