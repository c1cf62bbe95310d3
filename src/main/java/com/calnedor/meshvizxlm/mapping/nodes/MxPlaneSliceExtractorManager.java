/*
 * Builds a plane-slice extractor for a volume mesh and uses it to cut the mesh with a plane given
 * by a normal and an offset. The cut comes back as a surface mesh, or as a line mesh for
 * unstructured meshes, together with the data sets mapped onto it. Unstructured meshes use this
 * class's own unstructuredSlice field, while both IJK types share the inherited ijkExtractor slot.
 * Each method tries unstructuredSlice first and then ijkExtractor. Cell filters and data come from
 * the SoState, and the stored mesh type decides how IJK data is fetched.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.meshvizxlm.extractors.MiExtractorCallback;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractHexahedronIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractIjk;
import com.calnedor.meshvizxlm.extractors.slice.MiPlaneSliceExtractUnstructured;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoMeshRepresentationDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoDataBindingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementI;
import com.calnedor.meshvizxlm.mapping.elements.MoScalarSetElementIjk;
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

/**
 * Slice variant of the extractor manager; unlike the outline manager, it keeps its unstructured
 * extractor in a field of its own instead of the inherited unstructuredExtractor slot.
 */
public class MxPlaneSliceExtractorManager extends MxExtractorManager
{
   /**
    * Both IJK mesh types use ijkExtractor, so this getter and getHexahedronIjkSlice read the same
    * slot and differ only in the cast.
    */
   public MiPlaneSliceExtractIjk getIjkSlice(){return(MiPlaneSliceExtractIjk) ijkExtractor;}
   public MiPlaneSliceExtractHexahedronIjk getHexahedronIjkSlice(){return(MiPlaneSliceExtractHexahedronIjk) ijkExtractor;}
   /**
    * Null for IJK meshes, since only VOLUME_MESH_UNSTRUCTURED sets this field.
    */
   public MiPlaneSliceExtractUnstructured getUnstructuredSlice(){return unstructuredSlice;}
   /**
    * Creates a slice extractor for the given volume mesh.
    * @throws UnsupportedOperationException mapping node doesn't support the given
    * {@code meshType}.
    */
   public MxPlaneSliceExtractorManager(MiMesh mesh, MoMeshVizDataMapping.MeshType meshType) throws UnsupportedOperationException
   {
      this.meshType = meshType;
      // The mesh is cast to the interface for meshType, so a mismatching mesh throws
      // ClassCastException; only the three volume mesh types are handled.
      switch (meshType)
      {
         case VOLUME_MESH_UNSTRUCTURED:
            unstructuredSlice = MiPlaneSliceExtractUnstructured.getNewInstance((MiVolumeMeshUnstructured) mesh);
            break;
         case VOLUME_MESH_HEXAHEDRON_IJK:
            ijkExtractor = MiPlaneSliceExtractHexahedronIjk.getNewInstance((MiVolumeMeshHexahedronIjk) mesh);
            break;
         case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
            ijkExtractor = MiPlaneSliceExtractIjk.getNewInstance((MiVolumeMeshVertexHexahedronIjk)mesh);
            break;
         // Surface meshes and any other types have no slice extractor here and are rejected.
         default:
         throw new UnsupportedOperationException();
      }
   }
   /**
    * Sets the extractor callback to the unstructured slice if exists
    */
   @Override
   public void setExtractorCallback(MiExtractorCallback callback)
   {
      // Needed because unstructuredSlice is not one of the base class's slots; IJK meshes fall
      // back to the base implementation.
      if (unstructuredSlice!=null)
         unstructuredSlice.setExtractorCallback(callback);
      else super.setExtractorCallback(callback);
   }
   /**
    * Cuts the mesh with the plane given by normal and offset, keeping cells allowed by the filter
    * read from the state. Both IJK types go through the MiPlaneSliceExtractIjk path. Returns null
    * when no extractor is set.
    */
   public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> getSurfaceSlice(SoState state,SbVec3d normal, double offset)
   {
      if (unstructuredSlice!=null)
      {
         MiCellFilterI meshFilter = MxAttributesManager.getCellFilterI(state);
         return unstructuredSlice.extractSlice(normal,offset,meshFilter);
      }
      else if (ijkExtractor!=null)
      {
         MiCellFilterIjk meshFilter = MxAttributesManager.getCellFilterIjk(state);
         return ((MiPlaneSliceExtractIjk)ijkExtractor).extractSlice(normal, offset, meshFilter);
      }
      return null;
   }
   
   /**
    * Line slices are offered only for unstructured meshes; IJK meshes always get null.
    */
   public MeXLineMeshUnstructured<MeXLineCell,MeXLineTopologyExplicitI<MeXLineCell>,MeXGeometryI> extractLineSlice(SoState state, SbVec3d normal, double offset)
   {
      if (unstructuredSlice!=null)
      {
         MiCellFilterI meshFilter = MxAttributesManager.getCellFilterI(state);
         return unstructuredSlice.extractLineSlice(normal, offset, meshFilter);
      }
      else return null;
   }
   /**
    * Unstructured data is I-indexed and vertex-hexahedron data is IJK-indexed, while hexahedron
    * IJK data follows the binding in the state. Null is returned when no set is found.
    */
   public MeXScalardSetI getScalarSetFromNode(SoState state, SoNode node, int peraccess, MeshIndexDetail meshIndexDetail) throws Exception
   {
      if (unstructuredSlice!=null)
      {
         MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(state,node,peraccess, meshIndexDetail);
         if (scalarSet!=null)
            return unstructuredSlice.extractScalarSet(scalarSet);
      }
      else if (ijkExtractor!=null)
      {
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiScalardSetIjk scalarSet = MoMeshRepresentation.getScalarSetIjk(state,node,peraccess, meshIndexDetail);
            if (scalarSet!=null)
               return ((MiPlaneSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
         }
         else
         {
            // Only VOLUME_MESH_HEXAHEDRON_IJK reaches here. PER_CELL reads IJK-indexed data,
            // PER_NODE reads I-indexed data through the hexahedron extractor, and any other
            // binding, null included, throws.
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiScalardSetIjk scalarSet = MoMeshRepresentation.getScalarSetIjk(state, node, peraccess, meshIndexDetail);
               if (scalarSet!=null)
                  return((MiPlaneSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               MiScalardSetI scalarSet = MoMeshRepresentation.getScalarSetI(state,node,peraccess, meshIndexDetail);
               if (scalarSet!=null)
                  return((MiPlaneSliceExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else throw new Exception(MoMeshVizDataMapping.errorMessage(""));
         }
      }
      // Also reached when a looked-up set is null.
      return null;
   }
   /**
    * Takes the scalar set straight from the state's scalar set elements for peraccess instead of
    * from a node, with the same branches as getScalarSetFromNode.
    */
   public MeXScalardSetI getScalarSet(SoState state,int peraccess) throws Exception
   {
      if (unstructuredSlice!=null)
      {
         MiScalardSetI scalarSet = MoScalarSetElementI.get(state,peraccess);
         if (scalarSet!=null)
            return unstructuredSlice.extractScalarSet(scalarSet);
      }
      else if (ijkExtractor!=null)
      {
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state,peraccess);
            if (scalarSet!=null)
               return ((MiPlaneSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
         }
         else
         {
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiScalardSetIjk scalarSet = MoScalarSetElementIjk.get(state, peraccess);
               if (scalarSet!=null)
                  return((MiPlaneSliceExtractIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               MiScalardSetI scalarSet = MoScalarSetElementI.get(state,peraccess);
               if (scalarSet!=null)
                  return((MiPlaneSliceExtractHexahedronIjk)ijkExtractor).extractScalarSet(scalarSet);
            }
            else throw new Exception(MoMeshRepresentationDetail.errorMessage(""));
         }
      }
      return null;
   }
   /**
    * Vector version of getScalarSet using the Vec3 set elements; returns null when no set or no
    * extractor is present and throws for an unknown binding on a hexahedron IJK mesh.
    */
   public MeXVec3dSetI getVec3Set(SoState state,int peraccess) throws Exception
   {
      if (unstructuredSlice!=null)
      {
         MiVec3dSetI vec3set = MoVec3SetElementI.get(state,peraccess);
         if (vec3set!=null)
            return unstructuredSlice.extractVec3Set(vec3set);
      }
      else if (ijkExtractor!=null)
      {
         if (meshType ==MoMeshVizDataMapping.MeshType.VOLUME_MESH_VERTEX_HEXAHEDRON_IJK)
         {
            MiVec3dSetIjk vec3set = MoVec3SetElementIjk.get(state,peraccess);
            if (vec3set!=null)
               return ((MiPlaneSliceExtractIjk)ijkExtractor).extractVec3Set(vec3set);
         }
         else
         {
            MoDataBinding.DataBinding binding = MoDataBindingElement.getDataBinding(state);
            if (binding==MoDataBinding.DataBinding.PER_CELL)
            {
               MiVec3dSetIjk vec3set = MoVec3SetElementIjk.get(state, peraccess);
               if (vec3set!=null)
                  return((MiPlaneSliceExtractIjk)ijkExtractor).extractVec3Set(vec3set);
            }
            else if (binding==MoDataBinding.DataBinding.PER_NODE)
            {
               MiVec3dSetI vec3set = MoVec3SetElementI.get(state,peraccess);
               if (vec3set!=null)
                  return((MiPlaneSliceExtractHexahedronIjk)ijkExtractor).extractVec3Set(vec3set);
            }
            else throw new Exception(MoMeshVizDataMapping.errorMessage(""));
         }
      }
      return null;
   }
   /**
    * Set only for VOLUME_MESH_UNSTRUCTURED, so null here means the mesh is one of the IJK types.
    */
   private MiPlaneSliceExtractUnstructured unstructuredSlice;
   /**
    * Distinguishes the two IJK types, which share ijkExtractor.
    */
   private MoMeshVizDataMapping.MeshType meshType;
}
