/*
 * Evaluates a linear scalar field as the dot product of the point with a direction vector.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.MxTimeStamp;

public class DirectionalField extends TimestampedFunction {
    private SbVec3d direction = new SbVec3d(0.0, 0.0, 0.0);

    @Override
    public double evaluate(double x, double y, double z) {
        return direction.getX() * x + direction.getY() * y + direction.getZ() * z;
    }

    public DirectionalField() {
        value = 0.0;
    }

    public void setDirection(SbVec3d direction, double value) {
        if (direction != null) {
            // A direction within 1e-6 of the current one keeps the old vector and timestamp; null
            // leaves it untouched, but value is always stored.
            if (!this.direction.equals(direction, 1e-6)) {
                this.direction = direction;
                timeStamp = MxTimeStamp.getTimeStamp();
            }
        }
        this.value = value;
    }
}
