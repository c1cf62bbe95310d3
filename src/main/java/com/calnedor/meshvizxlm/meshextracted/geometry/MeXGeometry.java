package com.calnedor.meshvizxlm.meshextracted.geometry;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;

/**
 * Interface for the geometry of an extracted mesh, with its bounding box
 *
 */
public interface MeXGeometry extends MiGeometry
{
  /**
   * @return the X,Y,Z minimum of the bounding box
   */
  double[] getMin();

  /**
   * @return the X,Y,Z maximum of the bounding box
   */
  double[] getMax();
}
