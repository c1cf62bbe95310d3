/*
 * Wraps an outline extractor chosen by mesh type. It uses that extractor to turn the current
 * traversal state into an outline line mesh plus matching scalar or vector data. The constructor
 * sets one of the three inherited extractor slots (unstructured, IJ or IJK). Every later method
 * tests the slots in the fixed order unstructured, IJK, IJ and uses the first non-null one. Cell
 * filters and data sets are read from the SoState, so results depend on what the state holds when
 * a method is called.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIj;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractIjk;
import com.calnedor.meshvizxlm.extractors.outline.MiOutlineExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIj;
import com.calnedor.meshvizxlm.mapping.elements.MoVec3SetElementIjk;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshVertexHexahedronIjk;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIj;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterIjk;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetIjk;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIj;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetIjk;
import com.calnedor.meshvizxlm.meshextracted.MeXLineMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXLineCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXLineTopologyExplicitI;

import unnamed.MeshIndexDetail;

/**
 * Outline variant of the extractor manager; the slots it reads (unstructuredExtractor,
 * ijExtractor, ijkExtractor) come from MxExtractorManager and are cast here to their outline
 * types.
 */
public class MxOutlineExtractorManager extends MxExtractorManager
{
   /**
    * Both IJK mesh types store their extractor in ijkExtractor, so this getter and
    * getHexahedronIjkExtractor read the same slot and differ only in the cast applied.
    */
   public MiOutlineExtractIjk getIjkExtractor(){return (MiOutlineExtractIjk) ijkExtractor;}
   public MiOutlineExtractIj getIjExtractor(){return (MiOutlineExtractIj) ijExtractor;}
   public MiOutlineExtractUnstructured getUnstructuredExtractor(){return (MiOutlineExtractUnstructured) unstructuredExtractor;}
   public MiOutlineExtractHexahedronIjk getHexahedronIjkExtractor(){return (MiOutlineExtractHexahedronIjk) ijkExtractor;}
   /**
    * Creates an outline from the given mesh (could be a volume or a surface mesh).
    * @throws UnsupportedOperationException mapping node doesn't support the given
    * {@code meshType}.
    */
   public MxOutlineExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException
   {
      // Kept because the data getters must tell the two IJK mesh types apart, which the shared
      // ijkExtractor slot alone cannot do.
      this.meshType = meshType;
      // The mesh is cast to the interface matching meshType, so a mesh whose real type disagrees
      // with meshType fails here with a ClassCastException. Volume and surface unstructured meshes
      // share the unstructured slot, and curvilinear surfaces are the only case that uses the IJ
      // slot.
      switch (meshType)
      {
         case VOLUME_MESH_UNSTRUCTURED:
            unstructuredExtractor = MiOutlineExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
            break;
         case VOLUME_MESH_HEXAHEDRON_IJK:
            ijkExtractor = MiOutlineExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
            break;
         case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
            ijkExtractor = MiOutlineExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
            break;
         case SURFACE_MESH_CURVILINEAR:
            ijExtractor = MiOutlineExtractIj.getNewInstance((MiSurfaceMeshCurvilinear)mesh);
            break;
         case SURFACE_MESH_UNSTRUCTURED:
            unstructuredExtractor = MiOutlineExtractUnstructured.getNewInstance((MiSurfaceMeshUnstructured) mesh);
            break;
         // Any other mesh type is rejected before any slot is set.
         default:
            throw new UnsupportedOperationException();
      }
   }
   
   /**
    * Gets the outline mesh using the cell filter of the given state.
    */
   public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> getOutline(SoState state)
   {
      // The cell filter read from the state must match the extractor's indexing, e.g. the IJ
      // extractor is given an MiCellFilterIj.
      if (unstructuredExtractor!=null)
      {
         MiCellFilterI meshFilter = MxAttributesManager.getCellFilterI(state);
         return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractOutline(meshFilter);
      }
      else if (ijkExtractor!=null)
      {
         // Used for both hexahedron and vertex-hexahedron IJK meshes; both are treated as
         // MiOutlineExtractIjk for outline extraction.
         MiCellFilterIjk meshFilter = MxAttributesManager.getCellFilterIjk(state);
         return ((MiOutlineExtractIjk)ijkExtractor).extractOutline(meshFilter);
      }
      else if (ijExtractor!=null)
      {
         MiCellFilterIj meshFilter = MxAttributesManager.getCellFilterIj(state);
         return ((MiOutlineExtractIj)ijExtractor).extractOutline(meshFilter);
      }
      // Reached only when no extractor slot is set.
      return null;
   }
   /**
    * Fetches a scalar set tied to the given node through MoMeshRepresentation and maps it onto the
    * outline. Returns null when no set is found or no extractor is set, and throws when a
    * hexahedron IJK mesh has an unknown data binding.
    */
   public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int peraccess, MeshIndexDetail meshIndexDetail) throws Exception
   {
      if (unstructuredExtractor!=null)
      {
         MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(state,node,peraccess, meshIndexDetail);
         if (scalarSet!=null)
            return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractScalarSet(scalarSet);
      }
      else if (ijkExtractor!=null)
      {
         // Vertex-hexahedron IJK meshes always take IJK-indexed data, so no binding check is made.
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiScalardSetIjk scalarSet = MoMeshRepresentation.getScalarSetIjk(state,node,peraccess, meshIndexDetail);
            if (scalarSet!=null)
               return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
         }
         else
         {
            // Only VOLUME_MESH_HEXAHEDRON_IJK reaches here, since ijkExtractor is set just for the
            // two IJK types. The binding in the state picks per-cell IJK-indexed data or per-node
            // I-indexed data; any other value, including null, falls to the throw below.
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiScalardSetIjk scalarSet = MoMeshRepresentation.getScalarSetIjk(state, node, peraccess, meshIndexDetail);
               if (scalarSet!=null)
                  return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               // Per-node data here is I-indexed, so the hexahedron-specific extractor is used
               // instead of the IJK one.
               MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(state,node,peraccess, meshIndexDetail);
               if (scalarSet!=null)
                  return((MiOutlineExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else throw new Exception(MoMeshRepresentationDetail.errorMessage(""));
         }
      }
      else if (ijExtractor!=null)
      {
         MiScalardSetIj scalarSet = MoMeshRepresentation.getScalarSetIj(state,node,peraccess, meshIndexDetail);
         if (scalarSet!=null)
            return ((MiOutlineExtractIj)ijExtractor).extractScalarSet(scalarSet);
      }
      // Also reached when a looked-up set is null, since those branches do not return.
      return null;
   }
   /**
    * Same dispatch as getScalarSetFromNode, but takes the scalar set directly from the state's
    * scalar set element of the matching indexing for peraccess rather than from a node.
    */
   public MeXScalardSetI getScalarSet(SoState state,int peraccess) throws Exception
   {
      if (unstructuredExtractor!=null)
      {
         MiScalardSetI scalarSet = MoScalarSetElementI.get(state,peraccess);
         if (scalarSet!=null)
            return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractScalarSet(scalarSet);
      }
      else if (ijkExtractor!=null)
      {
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state,peraccess);
            if (scalarSet!=null)
               return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
         }
         else
         {
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state, peraccess);
               if (scalarSet!=null)
                  return ((MiOutlineExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               MiScalardSetI scalarSet = MoScalarSetElementI.get(state,peraccess);
               if (scalarSet!=null)
                  return((MiOutlineExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else throw new Exception(MoMeshRepresentationDetail.errorMessage(""));
         }
      }
      else if (ijExtractor!=null)
      {
         MiScalardSetIj scalarSet = MoScalarSetElementIj.get(state,peraccess);
         if (scalarSet!=null)
            return ((MiOutlineExtractIj)ijExtractor).extractScalarSet(scalarSet);
      }
      return null;
   }
   /**
    * Vector counterpart of getScalarSet: reads the Vec3 set element of the matching indexing from
    * the state and applies the same binding rules for hexahedron IJK meshes. Returns null when no
    * set or no extractor is present.
    */
   public MeXVec3dSetI getVec3Set(SoState state,int peraccess) throws Exception
   {
      if (unstructuredExtractor!=null)
      {
         MiVec3dSetI vec3set = MoVec3SetElementI.get(state,peraccess);
         if (vec3set!=null)
            return ((MiOutlineExtractUnstructured)unstructuredExtractor).extractVec3Set(vec3set);
      }
      else if (ijkExtractor!=null)
      {
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiVec3dSetIjk vec3set = MoVec3SetElementIjk.get(state,peraccess);
            if (vec3set!=null)
               return ((MiOutlineExtractIjk)ijkExtractor).extractVec3Set(vec3set);
         }
         else
         {
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiVec3dSetIjk vec3set = MoVec3SetElementIjk.get(state, peraccess);
               if (vec3set!=null)
                  return ((MiOutlineExtractIjk)ijkExtractor).extractVec3Set(vec3set);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               MiVec3dSetI vec3set = MoVec3SetElementI.get(state,peraccess);
               if (vec3set!=null)
                  return((MiOutlineExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3set);
            }
            else throw new Exception(MoMeshRepresentationDetail.errorMessage(""));
         }
      }
      else if (ijExtractor!=null)
      {
         MiVec3dSetIj vec3set = MoVec3SetElementIj.get(state,peraccess);
         if (vec3set!=null)
            return ((MiOutlineExtractIj)ijExtractor).extractVec3Set(vec3set);
      }
      return null;
   }
   /**
    * Set once in the constructor and compared only against VOLUME_MESH_VERTEX_HEXAHEDRON_IJK.
    */
   private MoMeshVizDataMapping.MeshType meshType;
}
