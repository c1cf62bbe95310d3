package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.Arrays;

public class MxPolygonCellExtract {


    private MxPolygonCellExtract() {
    }

    /**
     * Compute the area of specified cell
     *
     * @param dg   geometry
     * @param cell cell whose area is computed
     * @return area of cell
     */
    public static double getArea(MiGeometryI dg, MiSurfaceCell cell) {
        SbVec3d compv = new SbVec3d(0, 0, 0);
        long index0 = cell.getNodeIndex(0);
        SbVec3d v0 = new SbVec3d(dg.getCoord(index0));
        SbVec3d v1 = new SbVec3d();
        int loop_nb = cell.getNumNodes();

        for (int k = 0; k < loop_nb; k++) {
            long index1 = cell.getNodeIndex((k + 1) % loop_nb);
            v1.setValue(dg.getCoord(index1));
            SbVec3d crossv = v0.cross(v1);
            compv.array[0] += crossv.array[0];
            compv.array[1] += crossv.array[1];
            compv.array[2] += crossv.array[2];
            v0.setValue(v1.array);
        }
        SbVec3d cellNormal = new SbVec3d(MxPolygonCellExtract.getNormal(dg, cell));
        double total_surface = cellNormal.dot(compv) / 2;

        return Math.abs(total_surface);
    }

    /**
     * Test if a point is inside the polygon using generalized barycentric weights
     *
     * @param dg           geometry
     * @param cell         cell used to test
     * @param coord        point to test to find if inside surface cell
     * @param shapeWeights used to get Shape weights if coord is inside surface cell
     * @return true if coord is inside cell and set shapeweights
     */
    public static boolean isPointInsideCell(MiGeometryI dg, MiSurfaceCell cell, double[] coord, double[] shapeWeights) {
        boolean isInside = true;
        getPointWeights(dg, cell, coord, shapeWeights);
        //test on shape weights.
        int loop_nb = cell.getNumNodes();
        for (int i = 0; i < loop_nb && isInside; i++) {
            isInside &= (shapeWeights[i] >= 0);
        }
        return isInside;
    }

    /**
     * Fill shapeWeights with the generalized barycentric weights of the point in the cell
     *
     * @param dg           geometry
     * @param cell         surface cell
     * @param coord        point
     * @param shapeWeights weights of point in cell
     */
    public static void getPointWeights(MiGeometryI dg, MiSurfaceCell cell, double[] coord, double[] shapeWeights) {
        double sumOfWeights = 0;
        int loop_nb = cell.getNumNodes();
        //fill vector to locate location of vertex
        double[][] verticesLocation = new double[loop_nb][3];
        //iniz weights
        Arrays.fill(shapeWeights, 0);
        for (int vertexIndex = 0; vertexIndex < loop_nb; vertexIndex++) {
            long index = cell.getNodeIndex(vertexIndex);
            verticesLocation[vertexIndex] = dg.getCoord(index);
        }

        double distanceBetweenVertexAndPoint;
        boolean pointOnVertex = false;
        boolean isShapeWeightsNagative = false;

        SbVec3d n = new SbVec3d(MxPolygonCellExtract.getNormal(dg, cell));
        double cotgW;
        int lastIndex = loop_nb - 1;
        int nextIndex;
        SbVec3d pvec = new SbVec3d();
        SbVec3d n1i = new SbVec3d();
        SbVec3d nii = new SbVec3d();
        for (int vertexIndex = 0; vertexIndex < loop_nb; lastIndex = vertexIndex++) {
            pvec.array[0] = coord[0] - verticesLocation[vertexIndex][0];
            pvec.array[1] = coord[1] - verticesLocation[vertexIndex][1];
            pvec.array[2] = coord[2] - verticesLocation[vertexIndex][2];
            distanceBetweenVertexAndPoint = pvec.length();
            //get w
            if (distanceBetweenVertexAndPoint < 1.e-6) {
                // point coincides with this vertex
                pointOnVertex = true;
                //fill weights
                Arrays.fill(shapeWeights, 0);
                shapeWeights[vertexIndex] = 1;
                break;
            }
            nextIndex = (vertexIndex + 1) % loop_nb;
            n1i.array[0] = verticesLocation[lastIndex][0] - verticesLocation[vertexIndex][0];
            n1i.array[1] = verticesLocation[lastIndex][1] - verticesLocation[vertexIndex][1];
            n1i.array[2] = verticesLocation[lastIndex][2] - verticesLocation[vertexIndex][2];
            nii.array[0] = verticesLocation[nextIndex][0] - verticesLocation[vertexIndex][0];
            nii.array[1] = verticesLocation[nextIndex][1] - verticesLocation[vertexIndex][1];
            nii.array[2] = verticesLocation[nextIndex][2] - verticesLocation[vertexIndex][2];
            cotgW = getCotangent(nii, pvec, n);
            cotgW += getCotangent(pvec, n1i, n);
            shapeWeights[vertexIndex] = cotgW;
            isShapeWeightsNagative = shapeWeights[vertexIndex] < 0;
            if (isShapeWeightsNagative) {
                //point is outside of the polygon.
                break;
            }
            shapeWeights[vertexIndex] /= pvec.dot(pvec);
            sumOfWeights += shapeWeights[vertexIndex];
        }

        if (!isShapeWeightsNagative && !pointOnVertex) {
            //normalize weights.
            for (int vertexIndex = 0; vertexIndex < loop_nb; vertexIndex++) {
                shapeWeights[vertexIndex] /= sumOfWeights;
            }
        }
    }

    private static double getCotangent(SbVec3d ptoA, SbVec3d ptoB, SbVec3d n) {
        SbVec3d ux = ptoA.cross(ptoB);
        double cotgC;
        double sinC = ux.dot(n);
        if (Math.abs(sinC) < 1.e-6) {
            sinC = sinC < 0 ? -1.e-6 : 1.e-6;
        }
        cotgC = ptoA.dot(ptoB) / sinC;
        return cotgC;
    }

    /**
     * @param dg   geometry
     * @param cell cell, whose normal is evaluated
     * @return normal of cell
     */
    public static SbVec3d getNormal(MiGeometryI dg, MiSurfaceCell cell) {
        SbVec3d facenormal = new SbVec3d(0, 0, 0);
        SbVec3d p2;
        SbVec3d p1;
        long index0 = cell.getNodeIndex(0);
        p2 = new SbVec3d(dg.getCoord(index0));
        int loop_nb = cell.getNumNodes();

        for (int i = 0; i < loop_nb; i++) {
            p1 = p2;
            int next_index = (i + 1) % loop_nb;
            long indexInLoop = cell.getNodeIndex(next_index);
            p2 = new SbVec3d(dg.getCoord(indexInLoop));
            facenormal.array[0] += (p1.array[2] + p2.array[2]) * (p1.array[1] - p2.array[1]);
            facenormal.array[1] += (p1.array[0] + p2.array[0]) * (p1.array[2] - p2.array[2]);
            facenormal.array[2] += (p1.array[1] + p2.array[1]) * (p1.array[0] - p2.array[0]);
        }
        facenormal.normalize();
        return facenormal;
    }

    /**
     * Returns the length of the longest edge of cell.
     *
     * @param dg   geometry
     * @param cell cell whose longest edge length is returned
     * @return length of the longest edge of cell.
     */
    public static double getLongestEdgeLength(MiGeometryI dg, MiSurfaceCell cell) {
        double magnitude;
        double max = 0.0;
        long indexInLoop = cell.getNodeIndex(0);
        double[] p1 = dg.getCoord(indexInLoop);
        double[] p2;

        SbVec3d edge = new SbVec3d();
        int loop_nb = cell.getNumNodes();

        for (int i = 0; i < loop_nb; i++) {
            indexInLoop = cell.getNodeIndex((i + 1) % loop_nb);
            p2 = dg.getCoord(indexInLoop);
            edge.array[0] = p1[0] - p2[0];
            edge.array[1] = p1[1] - p2[1];
            edge.array[2] = p1[2] - p2[2];
            magnitude = edge.length();
            if (magnitude > max) {
                max = magnitude;
            }
            p1 = p2;
        }
        return max;
    }

    /**
     * @param dg   geometry
     * @param cell surface cell
     * @return length of the shortest edge of cell.
     */
    public static double getShortestEdgeLength(MiGeometryI dg, MiSurfaceCell cell) {
        double magnitude;
        double min = Double.POSITIVE_INFINITY;
        long indexInLoop = cell.getNodeIndex(0);
        double[] p1 = dg.getCoord(indexInLoop);
        double[] p2;

        SbVec3d edge = new SbVec3d();
        int loop_nb = cell.getNumNodes();

        for (int i = 0; i < cell.getNumNodes(); i++) {
            indexInLoop = cell.getNodeIndex((i + 1) % loop_nb);
            p2 = dg.getCoord(indexInLoop);
            edge.array[0] = p1[0] - p2[0];
            edge.array[1] = p1[1] - p2[1];
            edge.array[2] = p1[2] - p2[2];
            magnitude = edge.length();
            if (magnitude < min) {
                min = magnitude;
            }
            p1 = p2;
        }
        return min;
    }
}
