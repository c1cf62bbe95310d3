/*
 * Wraps an MiGeometry and forwards only its timestamp, leaving the other geometry methods to
 * subclasses.
 */
package unnamed;

import com.calnedor.meshvizxlm.mesh.geometry.MiGeometry;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

public abstract class GeometryAdapter implements MiGeometryI {
  private MiGeometry geometry;
  @Override
  public long getTimeStamp() {
    return geometry.getTimeStamp();
  }

  public GeometryAdapter(MiGeometry geometry) {
    this.geometry = geometry;
  }
}
