/*
 * Lazily computes and caches the axis-aligned bounds of a flat x,y,z float sequence held in a
 * FloatValueHolder, and getMin and getMax return them. computeBounds scans again only while
 * boundsValid is false. markModified clears that flag and takes a new timestamp, and setPointCount
 * and clearPointSource both call it, so bounds are recomputed after the point storage is replaced
 * or emptied. getMin and getMax hand out the internal arrays, which later scans overwrite in
 * place.
 */
package unnamed;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometry;

import java.util.Arrays;

public class BoundingBoxGeometry implements MeXGeometry {
    public double minCorner[];
    public double maxCorner[];
    private long timeStamp;
    public boolean boundsValid;
    public FloatValueHolder pointSource = null;

    public BoundingBoxGeometry() {
        minCorner = new double[3];
        maxCorner = new double[3];
        boundsValid = false;
        this.timeStamp = MxTimeStamp.getTimeStamp();
    }

    @Override
    public double[] getMin() {
        computeBounds();
        return minCorner;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public void computeBounds() {
        if (boundsValid)
            return;

        // Infinite seeds let the first point set both corners; with no source or no points the
        // corners stay at +inf and -inf.
        Arrays.fill(minCorner, Double.POSITIVE_INFINITY);
        Arrays.fill(maxCorner, Double.NEGATIVE_INFINITY);

        // boundsValid stays false on this path, so every later call resets the corners again until
        // a source is set.
        if (pointSource == null)
            return;

        pointSource.reset();
        // Each pass consumes three values as one point, so the holder is read in x,y,z triples.
        while (pointSource.hasMore()) {
            float x = pointSource.getValue();
            float y = pointSource.getValue();
            float z = pointSource.getValue();
            if (x < minCorner[0])
                minCorner[0] = x;
            if (y < minCorner[1])
                minCorner[1] = y;
            if (z < minCorner[2])
                minCorner[2] = z;
            if (x > maxCorner[0])
                maxCorner[0] = x;
            if (y > maxCorner[1])
                maxCorner[1] = y;
            if (z > maxCorner[2])
                maxCorner[2] = z;
        }

        boundsValid = true;
    }

    public void markModified() {
        this.timeStamp = MxTimeStamp.getTimeStamp();
        boundsValid = false;
    }

    public FloatValueHolder getPointSource() {
        return pointSource;
    }

    public void setPointCount(int count) {
        if (count == 0) {
            clearPointSource();
            return;
        }
        // Storage holds three floats per point: 10 points give 30 slots, and existing storage of
        // exactly that size is kept rather than replaced.
        int total = count * 3;
        if (pointSource == null || total != pointSource.size()) {
            pointSource = StorageFactory.createStorage(total);
        }
        pointSource.reset();
        markModified();
    }

    public void clearPointSource() {
        pointSource = null;
        markModified();
    }

    @Override
    public double[] getMax() {
        computeBounds();
        return maxCorner;
    }
}
