/*
 * Measures how far a point lies from a line given by an origin and a direction.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.MxTimeStamp;

public class PointLineDistance extends TimestampedFunction {
  private SbVec3d origin;
  private SbVec3d direction;

  public PointLineDistance()
  {
    this.origin = new SbVec3d(0.0D, 0.0D, 0.0D);
    this.direction = new SbVec3d(0.0D, 0.0D, 1.0D);
    this.value = 0.0D;
  }

  public void setLine(SbVec3d origin, SbVec3d direction, double globalThreshold) {
    if ((origin != null) && (direction != null)) {
      // These are the components of the cross product of the new and stored directions; it is near
      // zero for parallel or opposite directions, so (0, 0, -1) against (0, 0, 1) gives 0 and does
      // not count as a change.
      double dzDot = direction.array[1] * this.direction.array[2] - direction.array[2] * this.direction.array[1];
      double dzDot2 = direction.array[2] * this.direction.array[0] - direction.array[0] * this.direction.array[2];
      double dzDot3 = direction.array[0] * this.direction.array[1] - direction.array[1] * this.direction.array[0];

      double areaSq = dzDot * dzDot + dzDot2 * dzDot2 + dzDot3 * dzDot3;

      // The time stamp only moves when the line itself has changed.
      if ((!origin.equals(this.origin, 1.0E-06D)) || (areaSq > 1.0E-06D)) {
        this.origin = origin;
        this.direction = direction;
        this.direction.normalize();
        this.timeStamp = MxTimeStamp.getTimeStamp();
      }
      // The threshold is stored on every call where both vectors are non-null, even when the line
      // is unchanged.
      this.value = globalThreshold;
    }
  }

  // Distance from the point to the line through origin along direction.
  @Override
  public double evaluate(double x, double y, double z) {
    double dx = this.direction.getX();
    double dy = this.direction.getY();
    double dz = this.direction.getZ();
    double pdx = x - this.origin.getX();
    double pdy = y - this.origin.getY();
    double pdz = z - this.origin.getZ();
    // With origin (0, 0, 0), direction (0, 0, 1) and point (3, 4, 5), the projection is 5, the
    // perpendicular part is (-3, -4, 0), and the distance is 5.
    double rdx = pdx * dx + pdy * dy + pdz * dz;
    double zdx = rdx * dx - pdx;
    double zdy = rdx * dy - pdy;
    double zdz = rdx * dz - pdz;
    return Math.sqrt(zdx * zdx + zdy * zdy + zdz * zdz);
  }
}
