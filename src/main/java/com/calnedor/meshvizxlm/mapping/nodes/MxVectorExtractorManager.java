/*
 * Builds an extractor for an unstructured mesh or an ijk hexahedron mesh, chosen by mesh type, and
 * then pulls scalar and vector data sets from the traversal state for it. The constructor sets
 * either cellExtractor or the inherited ijkExtractor, never both. Each public method checks
 * cellExtractor first, then ijkExtractor, and returns null when neither is set. For ijk meshes
 * other than the vertex hexahedron kind, the data binding element in the state picks between
 * per-cell ijk sets and per-node flat sets, and AUTO tries per-cell first. getVectorData also
 * checks bindings before it extracts geometry.
 */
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

import unnamed.CellExtractor;
import unnamed.GeometryStamp;
import unnamed.HexahedronCellExtractor2;
import unnamed.HexahedronExtractorAdapter;
import unnamed.IjkMeshExtractor;

public class MxVectorExtractorManager extends MxExtractorManager {
  
  /**
   * Set only for the three unstructured mesh types; when it is non-null, every method takes the
   * flat-index branch.
   */
  private CellExtractor cellExtractor;
  /**
   * Kept to tell the vertex hexahedron kind apart from the plain hexahedron kind, since both set
   * ijkExtractor.
   */
  private MoMeshVizDataMapping.MeshType meshType;
  
  /**
   * Any mesh type other than the five listed throws UnsupportedOperationException. The mesh is
   * cast to the interface that matches meshType, so a mismatched pair fails with
   * ClassCastException.
   */
  public MxVectorExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException {
    this.meshType = meshType;
    switch (meshType) {
      case LINE_MESH_UNSTRUCTURED:
      case SURFACE_MESH_UNSTRUCTURED:
      case VOLUME_MESH_UNSTRUCTURED:
        cellExtractor = CellExtractor.create((MiMeshUnstructuredI) mesh);
        break;
      case VOLUME_MESH_HEXAHEDRON_IJK:
        ijkExtractor = HexahedronCellExtractor2.create((MiVolumeMeshHexahedronIjk) mesh);
        break;
      case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
        ijkExtractor = new HexahedronExtractorAdapter<>((MiVolumeMeshVertexHexahedronIjk) mesh);
        break;
      default:
        throw new UnsupportedOperationException();
    }
  }
  
  /**
   * For unstructured meshes this is the flat set at index, and for the vertex hexahedron kind it
   * is the ijk set converted by the extractor. Otherwise the binding in the state decides.
   */
  public MiScalardSetI getScalarData(SoState state, int index) {
    if (cellExtractor != null)
      return MxAttributesManager.getScalarSetI(state, index);
    else if (ijkExtractor != null) {
      if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiScalardSetIjk scalarSet = MxAttributesManager.getScalarSetIjk(state, index);
        IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
        return vertexHexaExtractor.extractScalarData(scalarSet);
      } else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        // With AUTO a per-cell ijk set is tried first; if there is none at index, control falls
        // through to the per-node lookup below.
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiScalardSetIjk scalarSet = MxAttributesManager.getScalarSetIjk(state, index);
          
          if (scalarSet != null) {
            IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
            return vertexHexaExtractor.extractScalarData(scalarSet);
          }
        }
        
        // A PER_CELL binding whose ijk set is missing skips this step and ends at the null return.
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
          return MxAttributesManager.getScalarSetI(state, index);
      }
    }
    
    return null;
  }
  
  /**
   * Throws an Exception when the vector set at index is missing or a binding does not match. The
   * scalar set at scalarIndex is only read for these binding checks; it is never passed to an
   * extractor.
   */
  public GeometryStamp getVectorData(SoState state, int index, int scalarIndex) throws Exception {
  
    if (cellExtractor != null) {
      MiVec3dSetI vectorSet = MxAttributesManager.getVec3SetI(state, index);
      
      if (vectorSet == null)
        throw new Exception(MoMeshRepresentationDetail.k(""));
      
      MiScalardSetI scalarSet = MxAttributesManager.getScalarSetI(state, scalarIndex);
      
      // A missing scalar set is allowed; a present one must have the same binding as the vector
      // set.
      if (scalarSet != null) {
        if (scalarSet.getBinding() != vectorSet.getBinding())
          throw new Exception(MoMeshRepresentationDetail.k(""));
      }
      
      // The state's cell filter is passed with the vector set so the extractor can limit which
      // cells are used.
      MiCellFilterI cellFilter = MxAttributesManager.getCellFilterI(state);
      
      return cellExtractor.extract(vectorSet, cellFilter);
    }
    else if (ijkExtractor != null) {
      if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
        
        if (vectorSet == null)
          throw new Exception(MoMeshRepresentationDetail.k(""));
        
        // The vertex hexahedron kind accepts only per-cell vector and scalar sets.
        if (vectorSet.getBinding() != DataBinding.PER_CELL)
          throw new Exception(MoMeshRepresentationDetail.k(""));
        
        MiScalardSetIjk scalarSet = MxAttributesManager.getScalarSetIjk(state, scalarIndex);
        
        if (scalarSet != null) {
          if (scalarSet.getBinding() != DataBinding.PER_CELL)
            throw new Exception(MoMeshRepresentationDetail.k(""));
        }
        
        MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
        
        IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
        return vertexHexaExtractor.extractVec3Cells(vectorSet, cellFilter);
      }
      else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
          
          // Under PER_CELL a missing ijk vector set is an error; under AUTO it only sends control
          // on to the per-node branch.
          if (vectorSet == null && binding == MoDataBinding.DataBinding.PER_CELL)
            throw new Exception(MoMeshRepresentationDetail.k(""));
          
          if (vectorSet != null) {
  
            // Under AUTO the name of the chosen set is printed to standard output between two
            // message parts.
            if (binding == MoDataBinding.DataBinding.AUTO)
              System.out.println(MoMeshRepresentationDetail.k("") +
                vectorSet.getName() + MoMeshRepresentationDetail.k(""));
            
            if (vectorSet.getBinding() != DataBinding.PER_CELL)
              throw new Exception(MoMeshRepresentationDetail.k(""));
            
            MiScalardSetIjk scalarSet = MxAttributesManager.getScalarSetIjk(state, scalarIndex);
            
            if (scalarSet != null) {
              if (scalarSet.getBinding() != DataBinding.PER_CELL)
                throw new Exception(MoMeshRepresentationDetail.k(""));
            }
            
            MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
  
            IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
            return vertexHexaExtractor.extractVec3Cells(vectorSet, cellFilter);
          }
        }
        
        // Reached for PER_NODE, or for AUTO when no ijk vector set exists; here a missing flat set
        // always throws.
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetI vectorSet = MxAttributesManager.getVec3SetI(state, index);
          
          if (vectorSet == null)
            throw new Exception(MoMeshRepresentationDetail.k(""));
  
          if (binding == MoDataBinding.DataBinding.AUTO)
            System.out.println(MoMeshRepresentationDetail.k("") +
              vectorSet.getName() + MoMeshRepresentationDetail.k(""));
          
          if (vectorSet.getBinding() != DataBinding.PER_NODE)
            throw new Exception(MoMeshRepresentationDetail.k(""));
          
          MiScalardSetI scalarSet = MxAttributesManager.getScalarSetI(state, scalarIndex);
          
          if (scalarSet != null) {
            if (scalarSet.getBinding() != DataBinding.PER_NODE)
              throw new Exception(MoMeshRepresentationDetail.k(""));
          }
          
          MiCellFilterIjk cellFilter = MxAttributesManager.getCellFilterIjk(state);
  
          // This cast holds because only the plain hexahedron kind reaches this branch, and the
          // constructor builds that kind with HexahedronCellExtractor2.
          HexahedronCellExtractor2 extractor = (HexahedronCellExtractor2) ijkExtractor;
  
          return extractor.extractCells(vectorSet,
            cellFilter);
        }
      }
    }
    
    return null;
  }
  
  /**
   * Follows the same branch order as getScalarData. Ijk vector sets are converted by the extractor
   * before they are returned.
   */
  public MiVec3dSetI getVectorSet(SoState state, int index) {
    if (cellExtractor != null) {
      return MxAttributesManager.getVec3SetI(state, index);
    }
    else if (ijkExtractor != null) {
      if (meshType == MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK) {
        MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
        IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
        return vertexHexaExtractor.extractVec3Data(vectorSet);
      } else {
        MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
        
        // Under AUTO a missing ijk set falls through to the flat per-node set; under PER_CELL it
        // ends at the null return.
        if (binding == MoDataBinding.DataBinding.PER_CELL || binding == MoDataBinding.DataBinding.AUTO) {
          MiVec3dSetIjk vectorSet = MoVec3SetElementIjk.get(state, index);
          
          if (vectorSet != null) {
            IjkMeshExtractor vertexHexaExtractor = (IjkMeshExtractor) ijkExtractor;
            return vertexHexaExtractor.extractVec3Data(vectorSet);
          }
        }
        
        if (binding == MoDataBinding.DataBinding.PER_NODE || binding == MoDataBinding.DataBinding.AUTO)
          return MxAttributesManager.getVec3SetI(state, index);
      }
    }
    
    return null;
  }
  
}
