/*
 * Tracks an axis-aligned 3D box as six min/max doubles. It starts empty, with minimums at positive
 * infinity and maximums at negative infinity, so the first extend call sets both corners to that
 * point. Callers grow the box point by point with extend or overwrite it with set. They query it
 * with containsPoint and intersects, and reset restores the empty state. Emptiness is judged from
 * the x axis alone.
 */
package unnamed;

import com.calnedor.meshvizxlm.internal.StringUtils;

public final class BoundingBox2 {
    private double maxX;
    private double maxY;
    private double minX;
    private double minY;
    private double maxZ;
    private double minZ;

    @Override
    public String toString() {
        // An empty box prints one text piece. Otherwise the min corner x, y, z and then the max
        // corner are written through StringUtils.format, interleaved with pieces from decodeText.
        StringBuffer buf = new StringBuffer();
        if (this.isEmpty()) {
            buf.append(CellIndexMap.decodeText(""));
        } else {
            buf.append(CellRegistry.decodeText(""));
            buf.append(StringUtils.format(this.minX));
            buf.append(CellIndexMap.decodeText(""));
            buf.append(StringUtils.format(this.minY));
            buf.append(CellRegistry.decodeText(""));
            buf.append(StringUtils.format(this.minZ));
            buf.append(CellIndexMap.decodeText(""));
            buf.append(CellRegistry.decodeText(""));
            buf.append(StringUtils.format(this.maxX));
            buf.append(CellIndexMap.decodeText(""));
            buf.append(StringUtils.format(this.maxY));
            buf.append(CellRegistry.decodeText(""));
            buf.append(StringUtils.format(this.maxZ));
            buf.append(CellIndexMap.decodeText(""));
        }
        return buf.toString();
    }

    public final double[] getMax() {
        // Returns a fresh array on each call, so writing into it leaves the box unchanged.
        return new double[] { this.maxX, this.maxY, this.maxZ };
    }

    public final double[] getMin() {
        return new double[] { this.minX, this.minY, this.minZ };
    }

    /**
     * Each bound is tested on its own rather than with else-if, because from the empty state one
     * point must lower the minimum and raise the maximum at once: extend(1, 2, 3) on an empty box
     * gives min and max both (1, 2, 3). A NaN coordinate fails every comparison and leaves the
     * bounds as they were.
     */
    public final void extend(final double x, final double y, final double z) {
        if (x < this.minX) {
            this.minX = x;
        }
        if (y < this.minY) {
            this.minY = y;
        }
        if (z < this.minZ) {
            this.minZ = z;
        }
        if (x > this.maxX) {
            this.maxX = x;
        }
        if (y > this.maxY) {
            this.maxY = y;
        }
        if (z > this.maxZ) {
            this.maxZ = z;
        }
    }

    public final boolean containsPoint(final double x, final double y, final double z) {
        // Bounds are inclusive. On an empty box every finite point fails, since no finite x is at
        // least positive infinity.
        return x >= this.minX && y >= this.minY && z >= this.minZ && x <= this.maxX && y <= this.maxY && z <= this.maxZ;
    }

    public final boolean intersects(final BoundingBox2 b) {
        // An empty argument never intersects. An empty receiver also yields false for a finite b,
        // because b.maxX >= positive infinity fails.
        if (b.isEmpty()) {
            return false;
        }
        return b.maxX >= this.minX && b.maxY >= this.minY && b.maxZ >= this.minZ && b.minX <= this.maxX && b.minY <= this.maxY && b.minZ <= this.maxZ;
    }

    public final boolean isEmpty() {
        // Only x is compared, so a box that set or the constructor gave a min above its max in y
        // or z alone is not reported empty.
        return this.minX > this.maxX;
    }

    public final double getMinZ() {
        return this.minZ;
    }

    public final double getMaxX() {
        return this.maxX;
    }

    public BoundingBox2(final double x1, final double y1, final double z1, final double x2, final double y2, final double z2) {
        this.minX = x1;
        this.minY = y1;
        this.minZ = z1;
        this.maxX = x2;
        this.maxY = y2;
        this.maxZ = z2;
    }

    public final boolean containsPoint(final double[] normal) {
        return normal[0] >= this.minX && normal[1] >= this.minY && normal[2] >= this.minZ && normal[0] <= this.maxX && normal[1] <= this.maxY && normal[2] <= this.maxZ;
    }

    public final void set(final double x1, final double y1, final double z1, final double x2, final double y2, final double z2) {
        this.minX = x1;
        this.minY = y1;
        this.minZ = z1;
        this.maxX = x2;
        this.maxY = y2;
        this.maxZ = z2;
    }

    public final double getMinY() {
        return this.minY;
    }

    public BoundingBox2() {
        this.minX = Double.POSITIVE_INFINITY;
        this.minY = Double.POSITIVE_INFINITY;
        this.minZ = Double.POSITIVE_INFINITY;
        this.maxX = Double.NEGATIVE_INFINITY;
        this.maxY = Double.NEGATIVE_INFINITY;
        this.maxZ = Double.NEGATIVE_INFINITY;
    }

    public final double getMaxY() {
        return this.maxY;
    }

    public final double getMaxZ() {
        return this.maxZ;
    }

    public final double getMinX() {
        return this.minX;
    }

    public final void reset() {
        this.minX = Double.POSITIVE_INFINITY;
        this.minY = Double.POSITIVE_INFINITY;
        this.minZ = Double.POSITIVE_INFINITY;
        this.maxX = Double.NEGATIVE_INFINITY;
        this.maxY = Double.NEGATIVE_INFINITY;
        this.maxZ = Double.NEGATIVE_INFINITY;
    }
}
