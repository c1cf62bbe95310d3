/*
 * Builds a planar slice as a square curvilinear grid reused across calls. extractSlice sizes the
 * grid from the bounding box diagonal and the resolution, moves the box center onto the plane
 * whose signed distance along the unit normal is sliceDistance, and derives two in-plane step
 * vectors from the normal. markCells writes every grid point, asks the subclass's acceptPoint
 * about each one, and stores one nextCellId value per point in cellIds. Cells with any unaccepted
 * node are then marked dead. The whole update runs between beginUpdate and endUpdate, and the same
 * grid is returned by extractSlice and getMesh.
 */
package unnamed;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.cell.MiCellFilter;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshCurvilinear;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryIj;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXTopologyIj;

import java.util.BitSet;

public abstract class CurvilinearSliceBase extends ExtractorBase {
    public CurvilinearGrid grid;
    public long[] cellIds;

    public MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> extractSlice(SbVec3d normal,
                                                                                double sliceDistance,
                                                                                double resolution,
                                                                                MiCellFilter cellFilter,
                                                                                BoundingBox2 boundingBox) {
        beginUpdate(true, true, false);
        grid.resetCells();
        SbVec3d normal2 = new SbVec3d(normal);
        normal2.normalize();

        double minX = boundingBox.getMinX();
        double minY = boundingBox.getMinY();
        double minZ = boundingBox.getMinZ();
        double maxX = boundingBox.getMaxX();
        double maxY = boundingBox.getMaxY();
        double maxZ = boundingBox.getMaxZ();
        SbVec3d spanVector = new SbVec3d(maxX - minX, maxY - minY, maxZ - minZ);
        double maxDim = spanVector.length();
        double span = Math.abs(resolution);
        // The count is taken along the box diagonal so that any plane orientation is covered. For
        // example, a box spanning 3 by 4 by 0 has a diagonal of 5; with resolution 0.5 this gives
        // 1 + 10 = 11, which is rounded up to 12.
        int cellCount = (int)(1 + maxDim / span);  // cells in each direction
        // An even count makes cellCount / 2.0 a whole number of steps below, so the plane's center
        // point falls exactly on a grid node.
        if (cellCount % 2 != 0) {
            cellCount++;
        }

        // set grid dimensions
        grid.setDimensions(cellCount, cellCount);

        // find point in the center of the cuttingbox
        SbVec3d centerPoint = new SbVec3d(spanVector);
        centerPoint.multiply(0.5);
        centerPoint.setValue(
                centerPoint.array[0] + minX,
                centerPoint.array[1] + minY,
                centerPoint.array[2] + minZ);

        //translate sliceDistance along normal
        double translationLength = sliceDistance - normal2.dot(centerPoint);
        SbVec3d translationVector = new SbVec3d(normal2);
        translationVector.multiply(translationLength);
        centerPoint.add(translationVector);

        // find perpendicular vectors

        SbVec3d p1;

        // When the normal lies along Z, any vector in the XY plane is perpendicular to it.
        // Otherwise (-ny, nx, 0) is perpendicular, and the cross product below completes an
        // orthonormal pair that spans the plane.
        if (normal2.getX() == 0.0 && normal2.getY() == 0.0)
            p1 = new SbVec3d(1, 0, 0);
        else {
            p1 = new SbVec3d(-normal2.getY(), normal2.getX(), 0);
            p1.normalize();
        }

        SbVec3d p2 = normal2.cross(p1);

        // The signed resolution is used here, while cellCount uses its absolute value. A negative
        // resolution therefore reverses both step directions but keeps the same cell count.
        p1.multiply(resolution);
        p2.multiply(resolution);


        // move center point to lower left cell corner:
        SbVec3d translation = new SbVec3d(p1);
        translation.add(p2);
        // Stepping back half the count along both axes makes the grid square symmetric about the
        // plane point. For example, with 12 cells the corner lies 6 steps back along p1 and 6
        // steps back along p2.
        translation.multiply(cellCount / 2.0);
        translation.negate();
        translation.add(centerPoint);
        double[] vec = translation.getValue();
        // markCells advances the array it receives as basePoint in place, one p2 step per row.
        BitSet usedPoints = markCells(cellCount,
                vec,
                p1.getValue(),
                p2.getValue(), cellFilter);

        // mark dead cells
        IjSurfaceTopology topo = new IjSurfaceTopology(grid);
        MiSurfaceCell cell;
        boolean isDead;
        for (int i = 0; i < cellCount; i++) {
            for (int j = 0; j < cellCount; j++) {
                cell = topo.cellAt(i, j);
                isDead = false;
                for (int node = 0, nr = cell.getNumNodes(); node < nr; node++)
                    isDead |= !usedPoints.get((int) cell.getNodeIndex(node));
                ((IjkTopology2) grid).setDead(i, j, isDead);
            }
        }
        endUpdate(true, true, false);
        return grid;
    }

    public BitSet markCells(int cellCount, double[] basePoint, double[] p1, double[] p2,
                            MiCellFilter cellFilter) {
        // Each side of cellCount cells has cellCount + 1 nodes, so 12 cells give 169 points. The
        // points are numbered row by row with i running fastest: pointCounter = j*(cellCount+1) +
        // i.
        BitSet usedPoints = new BitSet((cellCount + 1) * (cellCount + 1));
        cellIds = new long[(cellCount + 1) * (cellCount + 1)];
        int pointCounter = 0;
        for (int j = 0; j <= cellCount; j++) {
            // Each row starts from the current basePoint and steps along p1 in i. After the row is
            // done, basePoint moves one step along p2.
            double x = basePoint[0];
            double y = basePoint[1];
            double z = basePoint[2];
            for (int i = 0; i <= cellCount; i++) {
                double[] pt = new double[]{x, y, z};
                grid.setPoint(i, j, pt);
                usedPoints.set(pointCounter, acceptPoint(pt, cellFilter));
                // cellIds is replaced on every call and is indexed the same way as usedPoints.
                cellIds[pointCounter] = nextCellId();
                pointCounter++;
                x += p1[0];
                y += p1[1];
                z += p1[2];
            }
            basePoint[0] += p2[0];
            basePoint[1] += p2[1];
            basePoint[2] += p2[2];
        }

        return usedPoints;
    }

    /**
     * Called once per grid point, in the row-by-row order that markCells walks.
     */
    public abstract long nextCellId();

    public MeXSurfaceMeshCurvilinear<MeXTopologyIj, MeXGeometryIj> getMesh() {
        return grid;
    }

    public CurvilinearSliceBase() {
        super();
        cellIds = null;
        grid = new CurvilinearGrid();
    }

    /**
     * The boolean returned here becomes that point's bit in usedPoints, which decides whether its
     * neighbouring cells stay alive.
     */
    public abstract boolean acceptPoint(double[] pt, MiCellFilter filter);
}
