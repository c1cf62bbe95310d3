package com.calnedor.meshvizxlm.extractors.slice;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.extractors.MiBaseExtractor;
import com.calnedor.meshvizxlm.mesh.MiVolumeMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilterI;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.data.MiScalardSetI;
import com.calnedor.meshvizxlm.mesh.data.MiVec3dSetI;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiVolumeTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.data.MeXVec3dSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import unnamed.SphereSliceExtractor2;

/**
 * Extracts a spherical slice of a {@link MiVolumeMeshUnstructured}.
 */
public abstract class MiSphereSliceExtractUnstructured implements MiBaseExtractor {
  /**
   * Factory for the sphere slice extractor; the returned instance is bound to this mesh, so a new
   * mesh needs a new call. Callers see only the abstract type.
   */
  public static <C extends MiVolumeCell,
  T extends MiVolumeTopologyExplicitI<C>,
  G extends MiGeometryI> MiSphereSliceExtractUnstructured
  getNewInstance(MiVolumeMeshUnstructured<C, T, G> mesh) {
    return new SphereSliceExtractor2<>(mesh);
  }
  /**
   * Extracts a slice of a sphere of center sbCenter and radius radius
   * By default it does not extract filtered elements
   * @param center : center sbCenter of the slicing sphere
   * @param radius : radius of the slicing sphere
   * @param cellFilter : an optional cellFilter to filter some cells and prevent them from being sliced.
   */
  public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI> 
  extractSlice(SbVec3d center, double radius, MiCellFilterI cellFilter);

  /**
   * Returns the surface built by the last extractSlice call; the per-vertex data extractions below
   * are expected to follow that call so their values line up with this surface.
   */
  public abstract MeXSurfaceMeshUnstructured<MeXSurfaceCell, MeXSurfaceTopologyExplicitI<MeXSurfaceCell>, MeXGeometryI>
  getExtract();

  /**
   * Maps a scalar set of the volume mesh onto the current slice, so it depends on extractSlice
   * having been run first.
   */
  public abstract MeXScalardSetI extractScalarSet(MiScalardSetI data);
  /**
   * Same as extractScalarSet, for vector data on the current slice.
   */
  public abstract MeXVec3dSetI extractVec3Set(MiVec3dSetI vec3dSet);
}
