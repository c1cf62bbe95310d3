/*
 * Handles skin extraction for a volume mesh: the constructor creates either an unstructured or an
 * IJK skin extractor from the mesh type, and each method sends its request to whichever one
 * exists. setCellRanges limits the cells the extractor uses, from two multi-valued fields holding
 * inclusive start and end indices. extractSkin and extractLineSkin build the extracted mesh with
 * the cell filter from the traversal state. extractScalarSet2 and extractVec3Set fetch a data set
 * from the state and map it onto the extracted skin. On hexahedron IJK meshes the data binding in
 * the state decides whether cell-indexed or node-indexed sets are used.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.fields.SoMFInt64;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractIjk;
import com.calnedor.meshvizxlm.extractors.skin.MiSkinExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.MeshIndexDetail;
import unnamed.ElementUtil;

public class MxSkinExtractorManager extends MxExtractorManager 
{

  private MoMeshVizDataMapping.MeshType meshType;
  
  /**
   * Creates one extractor per supported type; any other type throws UnsupportedOperationException,
   * and a mesh not implementing the matching interface fails its cast.
   */
  public MxSkinExtractorManager(MiMesh i_mesh, MoMeshVizDataMapping.MeshType i_meshType) throws UnsupportedOperationException
  {
      meshType = i_meshType;
      
      switch(meshType)
      {
        case VOLUME_MESH_UNSTRUCTURED: 
          unstructuredExtractor = MiSkinExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured)i_mesh);
          break;
          
        case VOLUME_MESH_HEXAHEDRON_IJK: 
          ijkExtractor = MiSkinExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk)i_mesh);
          break;
          
        case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK: 
          ijkExtractor = MiSkinExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)i_mesh);
          break;
        default: 
          throw new UnsupportedOperationException(); 
      }
  }

  public MiSkinExtractHexahedronIjk getHexahedronExtractor()
  {
    // Callers get null for other mesh types, so they can test for the hexahedron case.
    if(meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_HEXAHEDRON_IJK)
    {
      return (MiSkinExtractHexahedronIjk)ijkExtractor;
    }
    return null;
  }

  public void resetIfNoRanges(MxAttributesManager.Mesh mesh, SoMFInt64 cellRangeStart, SoMFInt64 cellRangeEnd)
  {
    final long[] starts = cellRangeStart.getValues(0);
    final long[] ends = cellRangeEnd.getValues(0);
    // Only when getValues(0) returns null for both fields does the base class recompute the ranges
    // from the mesh; otherwise the ranges are left for setCellRanges.
    if(starts==null && ends==null)
    {
      super.updateCellRanges(mesh);
    }
  }
  
  public void setCellRanges(SoMFInt64 cellRangeStart, SoMFInt64 cellRangeEnd)
  {
    final long[] starts = cellRangeStart.getValues(0);
    final long[] ends = cellRangeEnd.getValues(0);
    
    // set cell range
    if(unstructuredExtractor != null)
    {
      // Clearing first makes each call replace the previous range; if either field has no values
      // the extractor is left with no range at all.
      unstructuredExtractor.clearCellRanges();
      
      if((starts != null) && (ends != null))
      {
        // A bound stays -1 unless its field holds exactly one value. The inclusive end becomes
        // exclusive: start 10 and end 19 give the range 10 to 20.
        long id0 = -1, id1 = -1;
        if(starts.length == 1) id0 = starts[0];
        if(ends.length == 1) id1 = ends[0]+1L;
        unstructuredExtractor.addCellRange(id0, id1);
      }
    }
    else if(ijkExtractor != null)
    {
      ijkExtractor.clearCellRanges();
      
      if((starts != null) && (ends != null))
      {
        // Each corner stays at -1 unless its field holds exactly three values. Ends are made
        // exclusive per axis, so end (4, 4, 2) becomes (5, 5, 3), and values are narrowed from
        // long to int.
        int i0 = -1, j0 = -1, k0 = -1;
        int i1 = -1, j1 = -1, k1 = -1;
        
        if(starts.length == 3)
        {
          i0 = (int)starts[0];
          j0 = (int)starts[1];
          k0 = (int)starts[2];
        }
        if(ends.length == 3)
        {
          i1 = (int)ends[0]+1;
          j1 = (int)ends[1]+1;
          k1 = (int)ends[2]+1;
        }
        ijkExtractor.addCellRange(i0, j0,k0, i1,j1,k1);
      }
    }
  }
  
  // scalar set
  public MeXScalardSetI extractScalarSet2(SoState state, SoNode node, int fieldShapeElement, MeshIndexDetail idDetail) throws Exception
  {
    if(unstructuredExtractor != null)
    {
      final MiScalardSetI i_set = MoMeshRepresentation.getScalarSetI(state, node, fieldShapeElement, idDetail);
      if(i_set != null)
      {
        return ((MiSkinExtractUnstructured)unstructuredExtractor).extractScalarSet(i_set);
      }
    }
    // Reached also when the unstructured lookup finds no set, but the constructor sets
    // ijkExtractor only for IJK mesh types.
    if(ijkExtractor != null)
    {
      if(meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
      {
        final MiScalardSetIjk ijk_set = MoMeshRepresentation.getScalarSetIjk(state, node, fieldShapeElement, idDetail);
        if(ijk_set != null)
        {
          return ((MiSkinExtractIjk)ijkExtractor).extractScalarSet(ijk_set);   
        }   
      }
      else
      {
        final MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
        
        // With AUTO the cell-indexed set is tried first, and the node-indexed one is tried only if
        // no cell set exists. A line naming the chosen set is printed.
        if((dataBinding == MoDataBinding.DataBinding.PER_CELL) || (dataBinding == MoDataBinding.DataBinding.AUTO))
        {
          final MiScalardSetIjk ijk_set = MoMeshRepresentation.getScalarSetIjk(state, node, fieldShapeElement, idDetail);
          if(ijk_set != null)
          {
            if(dataBinding == MoDataBinding.DataBinding.AUTO) System.out.println(ElementUtil.unscrambleString("") + ijk_set.getName() + MoMeshDetail.unscrambleString(""));
            return ((MiSkinExtractIjk)ijkExtractor).extractScalarSet(ijk_set);   
          }   
        }
        if((dataBinding == MoDataBinding.DataBinding.PER_NODE) || (dataBinding == MoDataBinding.DataBinding.AUTO))
        {
          final MiScalardSetI i_set = MoMeshRepresentation.getScalarSetI(state, node, fieldShapeElement, idDetail);
          if(i_set != null)
          {
            if(dataBinding == MoDataBinding.DataBinding.AUTO) System.out.println(ElementUtil.unscrambleString("") + i_set.getName() + MoMeshDetail.unscrambleString(""));
            return ((MiSkinExtractHexahedronIjk)ijkExtractor).extractScalarSet(i_set);   
          }   
        }
      }
    }
    // A missing set is reported on the console only when fieldShapeElement is not negative; -1
    // returns null silently.
    if(fieldShapeElement > -1)
      System.out.println(ElementUtil.unscrambleString(""));
    return null;
  }

  public MeXLineMeshUnstructured<MeXLineCell, MeXLineTopologyExplicitI<MeXLineCell>, MeXGeometryI> extractLineSkin(SoState state)
  {
    // Line skins come only from unstructured meshes; IJK meshes get null.
    if(unstructuredExtractor != null)
    {
      MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
      return ((MiSkinExtractUnstructured)unstructuredExtractor).extractLineSkin(cellFilter);
    }
    return null;
  }

  public boolean isUnstructured()
  {
    return unstructuredExtractor != null;
  }

  public MiSkinExtractIjk getIjkExtractor()
  {
    // Null for other mesh types, including hexahedron IJK meshes whose extractor is a different
    // type.
    if(meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
    {
      return (MiSkinExtractIjk)ijkExtractor;
    }
    return null;
  }

  // vector 3d set
  public MeXVec3dSetI extractVec3Set(SoState state, int vec3Id) throws Exception
  {
    if(unstructuredExtractor != null)
    {
      final MiVec3dSetI i_set = MxAttributesManager.getVec3SetI(state, vec3Id);
      if(i_set != null)
      {
        return ((MiSkinExtractUnstructured)unstructuredExtractor).extractVec3Set(i_set);
      }
    }
    else if(ijkExtractor != null)
    {
      if(meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
      {
        final MiVec3dSetIjk ijk_set = MoVec3SetElementIjk.get(state, vec3Id);
        if(ijk_set != null)
        {
          return ((MiSkinExtractIjk)ijkExtractor).extractVec3Set(ijk_set);
        }
      }
      else
      {
        final MoDataBinding.DataBinding dataBinding = MoDataBindingElement.getDataBinding(state);
        
        // Unlike the scalar path there is no AUTO fallback: only PER_CELL and PER_NODE are
        // accepted on hexahedron meshes.
        if(dataBinding == MoDataBinding.DataBinding.PER_CELL)
        {
          final MiVec3dSetIjk ijk_set = MoVec3SetElementIjk.get(state, vec3Id);
          if(ijk_set != null)
          {
            return ((MiSkinExtractIjk)ijkExtractor).extractVec3Set(ijk_set);
          }
        }
        else
        {
          if(dataBinding != MoDataBinding.DataBinding.PER_NODE)
          {
            // Any other binding aborts with an exception rather than returning null.
            throw new Exception(MoMeshDetail.unscrambleString(""));
          }
          final MiVec3dSetI i_set = MoVec3SetElementI.get(state, vec3Id);
          if(i_set != null)
          {
            return ((MiSkinExtractHexahedronIjk)ijkExtractor).extractVec3Set(i_set);
          }
        }
      }
    }
    // Reached when the id does not resolve to a set in the state.
    return null;
  }

  public MiSkinExtractUnstructured getUnstructuredExtractor()
  {
    return (MiSkinExtractUnstructured)unstructuredExtractor;
  }

  /**
   * The cell filter read from the state is unstructured or IJK, matching the extractor that
   * exists. Null is returned only when neither extractor is set.
   */
  public MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> extractSkin(SoState state) throws Exception
  {
    if(unstructuredExtractor != null)
    {
      MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
      return ((MiSkinExtractUnstructured)unstructuredExtractor).extractSkin(cellFilter);
    }
    if(ijkExtractor != null)
    {
      MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
      return ((MiSkinExtractIjk)ijkExtractor).extractSkin(cellFilter);
    }
    return null;
  }
}
