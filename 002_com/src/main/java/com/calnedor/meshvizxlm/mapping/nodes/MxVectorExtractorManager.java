package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiMeshUnstructuredI;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;

import unnamed.IjkHexahedronExtractor;
import unnamed.IjkVertexHexahedronExtractor;
import unnamed.MeshAccessor;
import unnamed.UnstructuredExtractor;

public class MxVectorExtractorManager extends MxExtractorManager {
  
  private UnstructuredExtractor d_2;
  private MoMeshVizDataMapping.MeshType L;
  
  public MxVectorExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
    L = meshType;
    switch (meshType) {
      case LINE_MESH_UNSTRUCTURED:
      case SURFACE_MESH_UNSTRUCTURED:
      case VOLUME_MESH_UNSTRUCTURED:
        d_2 = UnstructuredExtractor.create((MiMeshUnstructuredI) mesh);
        break;
      case VOLUME_MESH_HEXAHEDRON_IJK:
        d = IjkHexahedronExtractor.create((MiVolumeMeshHexahedronIjk) mesh);
        break;
      case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
        d = IjkVertexHexahedronExtractor.create((MiVolumeMeshVertexHexahedronIjk) mesh);
        break;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  public MiScalardSetI k(SoState state, int index) {
    if (d_2 != null)
      return MxAttributesManager.k(state, index);
    else if (d != null) {
      if (L == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiScalardSetIjk scalarSet = MxAttributesManager.k_4(state, index);
        IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
        return vertexHexaExtractor.toScalarSetI(scalarSet);
      } else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiScalardSetIjk scalarSet = MxAttributesManager.k_4(state, index);
          
          if (scalarSet != null) {
            IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
            return vertexHexaExtractor.toScalarSetI(scalarSet);
          }
        }
        
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
          return MxAttributesManager.k(state, index);
      }
    }
    
    return null;
  }
  
  public MeshAccessor k(SoState state, int index, int scalarIndex) throws Exception {
  
    if (d_2 != null) {
      MiVec3dSetI vectorSet = MxAttributesManager.k_5(state, index);
      
      if (vectorSet == null)
        throw new Exception(MoMeshRepresentationDetail.k(""));
      
      MiScalardSetI scalarSet = MxAttributesManager.k(state, scalarIndex);
      
      if (scalarSet != null) {
        if (scalarSet.getBinding() != vectorSet.getBinding())
          throw new Exception(MoMeshRepresentationDetail.k(""));
      }
      
      MiCellFilterI cellFilter = MxAttributesManager.k_8(state);
      
      return d_2.extract(vectorSet, cellFilter);
    }
    else if (d != null) {
      if (L == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
        
        if (vectorSet == null)
          throw new Exception(MoMeshRepresentationDetail.k(""));
        
        if (vectorSet.getBinding() != DataBinding.PER_CELL)
          throw new Exception(MoMeshRepresentationDetail.k(""));
        
        MiScalardSetIjk scalarSet = MxAttributesManager.k_4(state, scalarIndex);
        
        if (scalarSet != null) {
          if (scalarSet.getBinding() != DataBinding.PER_CELL)
            throw new Exception(MoMeshRepresentationDetail.k(""));
        }
        
        MiCellFilterIjk cellFilter = MxAttributesManager.k_7(state);
        
        IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
        return vertexHexaExtractor.extract(vectorSet, cellFilter);
      }
      else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
          
          if (vectorSet == null && binding == MoDataBinding.DataBinding.PER_CELL)
            throw new Exception(MoMeshRepresentationDetail.k(""));
          
          if (vectorSet != null) {
  
            if (binding == MoDataBinding.DataBinding.AUTO)
              System.out.println(MoMeshRepresentationDetail.k("") +
                vectorSet.getName() + MoMeshRepresentationDetail.k(""));
            
            if (vectorSet.getBinding() != DataBinding.PER_CELL)
              throw new Exception(MoMeshRepresentationDetail.k(""));
            
            MiScalardSetIjk scalarSet = MxAttributesManager.k_4(state, scalarIndex);
            
            if (scalarSet != null) {
              if (scalarSet.getBinding() != DataBinding.PER_CELL)
                throw new Exception(MoMeshRepresentationDetail.k(""));
            }
            
            MiCellFilterIjk cellFilter = MxAttributesManager.k_7(state);
  
            IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
            return vertexHexaExtractor.extract(vectorSet, cellFilter);
          }
        }
        
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetI vectorSet = MxAttributesManager.k_5(state, index);
          
          if (vectorSet == null)
            throw new Exception(MoMeshRepresentationDetail.k(""));
  
          if (binding == MoDataBinding.DataBinding.AUTO)
            System.out.println(MoMeshRepresentationDetail.k("") +
              vectorSet.getName() + MoMeshRepresentationDetail.k(""));
          
          if (vectorSet.getBinding() != DataBinding.PER_NODE)
            throw new Exception(MoMeshRepresentationDetail.k(""));
          
          MiScalardSetI scalarSet = MxAttributesManager.k(state, scalarIndex);
          
          if (scalarSet != null) {
            if (scalarSet.getBinding() != DataBinding.PER_NODE)
              throw new Exception(MoMeshRepresentationDetail.k(""));
          }
          
          MiCellFilterIjk cellFilter = MxAttributesManager.k_7(state);
  
          IjkHexahedronExtractor extractor = (IjkHexahedronExtractor) d;
  
          return extractor.extract(vectorSet,
            cellFilter);
        }
      }
    }
    
    return null;
  }
  
  public MiVec3dSetI k_2(SoState state, int index) {
    if (d_2 != null) {
      return MxAttributesManager.k_5(state, index);
    }
    else if (d != null) {
      if (L == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
        IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
        return vertexHexaExtractor.toVec3SetI(vectorSet);
      } else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
          
          if (vectorSet != null) {
            IjkVertexHexahedronExtractor vertexHexaExtractor = (IjkVertexHexahedronExtractor) d;
            return vertexHexaExtractor.toVec3SetI(vectorSet);
          }
        }
        
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
          return MxAttributesManager.k_5(state, index);
      }
    }
    
    return null;
  }
  
}
