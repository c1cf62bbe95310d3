package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.MxTimeStamp;

/**
 * Distance from a point: its iso-value, the radius, is the sphere that the sphere slices cut.
 */
public class PointDistance extends TimestampedFunction {
	private SbVec3d origin = new SbVec3d(0.0, 0.0, 0.0);

	public PointDistance() {
		value = 0.0;
	}

	public void setOriginAndScale(SbVec3d origin, double radius) {
		// A null origin keeps the previous one. The time stamp moves only when the origin shifts
		// beyond 1e-6; a new radius alone does not move it.
		if (origin != null && !origin.equals(this.origin, 1e-6)) {
			// The argument is stored by reference.
			this.origin = origin;
			timeStamp = MxTimeStamp.getTimeStamp();
		}
		value = radius;
	}

	@Override
	public double evaluate(double x, double y, double z) {
		double dx = x - origin.getX(), dy = y - origin.getY(), dz = z - origin.getZ();
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
