/*
 * A mutable 3D point that compares equal by exact per-component comparison and caches its hash.
 * Instances start at the origin and change only through set, which also clears the cached hash so
 * hashCode recomputes from the new values.
 */
package unnamed;

public class Vector3d {
    private double  xCoord;
    private double  yCoord;
    private double  zCoord;
    private int  hashCached;

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Casting instead of checking the class lets a Vector3d subclass compare equal to a
            // Vector3d with the same coordinates. Any other type ends in the catch and returns
            // false.
            try {
                Vector3d vector = (Vector3d)other;
                return this.xCoord == vector.xCoord && this.yCoord == vector.yCoord && this.zCoord == vector.zCoord;
            } catch (ClassCastException e) {
                return false;
            }
        }
    }

    public void set(double x, double y, double z) {
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
        this.hashCached = 0;
    }

    @Override
    public String toString() {
        return CellRangeUtil.decodeText("")
                + this.xCoord + CellIndexMap.decodeText("") + this.yCoord + CellRangeUtil.decodeText("") + this.zCoord + CellIndexMap.decodeText("");
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a vector whose hash really is 0 recomputes it on every
        // call.
        if (this.hashCached == 0) {
            long hash = 7L;
            hash = 31L * hash + Double.doubleToLongBits(this.xCoord);
            hash = 31L * hash + Double.doubleToLongBits(this.yCoord);
            hash = 31L * hash + Double.doubleToLongBits(this.zCoord);
            // Folds the high 32 bits into the low ones. For (0, 0, 0) the hash goes 7, 217, 6727,
            // 208537, and folding leaves 208537.
            this.hashCached = (int)(hash ^ hash >> 32);
        }

        return this.hashCached;
    }

    public double getY() { return this.yCoord; }

    public double getX() { return this.xCoord; }

    public Vector3d() {
        this.yCoord = 0.0D;
        this.zCoord = 0.0D;
        this.hashCached = 0;
    }

    public double getZ() { return this.zCoord; }
}
