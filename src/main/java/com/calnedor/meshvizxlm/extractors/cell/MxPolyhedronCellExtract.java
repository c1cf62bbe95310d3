package com.calnedor.meshvizxlm.extractors.cell;

import com.calnedor.inventor.SbVec3d;
import com.calnedor.meshvizxlm.mesh.cell.MiVolumeCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;

import java.util.Arrays;
import java.util.HashMap;

public class MxPolyhedronCellExtract {


    private MxPolyhedronCellExtract() {
    }

    private static double getCotangent(SbVec3d ptoA, SbVec3d ptoB) {
        double cotgC;
        double sinC = (ptoA.cross(ptoB)).length();
        if (Math.abs(sinC) < 1.e-6) {
            sinC = sinC < 0 ? -1.e-6 : 1.e-6;
        }
        cotgC = ptoA.dot(ptoB) / sinC;
        return cotgC;
    }

    /**
     * Fill shapeWeights with weights for point in cell
     *
     * @param dg           geometry
     * @param volumeCell   volumeCell
     * @param coord        point to test
     * @param shapeWeights weights of point in cell
     */
    public static void getPointWeights(MiGeometryI dg, MiVolumeCell volumeCell, double[] coord, double[] shapeWeights) {
        double[] vertexI;
        long vertexIndex;
        long[] faceVertexIndices = null;
        double sumOfWeights = 0;
        int lastPointIndex;
        int loop_nb = volumeCell.getNumNodes();
        //fill vector to locate location of vertex
        double[][] verticesLocation = new double[loop_nb][];
        //vectors from each vertex to the point
        SbVec3d[] deltaCoord = new SbVec3d[loop_nb];
        //map to pair index of the vector with the real index of Vertex
        HashMap<Long, Integer> vertexVectorCorrespondence = new HashMap<Long, Integer>(loop_nb);
        //iniz weights
        Arrays.fill(shapeWeights, 0);

        for (int i = 0; i < loop_nb; i++) {
            vertexIndex = volumeCell.getNodeIndex(i);
            vertexVectorCorrespondence.put(vertexIndex, i);
            vertexI = dg.getCoord(vertexIndex);
            verticesLocation[i] = vertexI;
            deltaCoord[i] = new SbVec3d(coord[0] - vertexI[0], coord[1] - vertexI[1], coord[2] - vertexI[2]);
            if (deltaCoord[i].length() < 1.e-6) {
                // point coincides with this vertex
                shapeWeights[i] = 1;
                return;
            }
        }

        SbVec3d v1 = new SbVec3d();
        SbVec3d v2 = new SbVec3d();
        SbVec3d nii;
        double alphaTot;
        double distanceBetweenVertexAndPoint;
        double h;
        int nbTriangle = volumeCell.getNumFacets();
        for (int facei = 0; facei < nbTriangle; facei++) {
            //get node indices of the facet
            faceVertexIndices = volumeCell.getNodesIndexOfFacet(facei, faceVertexIndices);
            int nbVertexInFace = faceVertexIndices.length;
            // test all vertices of the facet.
            lastPointIndex = vertexVectorCorrespondence.get(faceVertexIndices[nbVertexInFace - 1]);
            for (int i = 0; i < nbVertexInFace; i++) {
                int pointIndex = vertexVectorCorrespondence.get(faceVertexIndices[i]);
                int nextIndex = vertexVectorCorrespondence.get(faceVertexIndices[(i + 1) % nbVertexInFace]);
                nii = deltaCoord[pointIndex];
                //edges from the current vertex to the previous and to the next vertex
                v1.array[0] = verticesLocation[lastPointIndex][0] - verticesLocation[pointIndex][0];
                v1.array[1] = verticesLocation[lastPointIndex][1] - verticesLocation[pointIndex][1];
                v1.array[2] = verticesLocation[lastPointIndex][2] - verticesLocation[pointIndex][2];
                v2.array[0] = verticesLocation[nextIndex][0] - verticesLocation[pointIndex][0];
                v2.array[1] = verticesLocation[nextIndex][1] - verticesLocation[pointIndex][1];
                v2.array[2] = verticesLocation[nextIndex][2] - verticesLocation[pointIndex][2];
                //get facet normal
                SbVec3d n = v2.cross(v1);
                //normalize normal vector
                n.normalize();
                distanceBetweenVertexAndPoint = n.dot(nii);
                if (Math.abs(distanceBetweenVertexAndPoint) < 1.E-6) {
                    //point lies in the facet plane, limitation.
                    distanceBetweenVertexAndPoint = 1.e-6;
                } else if (distanceBetweenVertexAndPoint < 0) {
                    shapeWeights[pointIndex] = distanceBetweenVertexAndPoint;
                    // point behind this facet
                    return;
                }

                //compute angle estimation
                alphaTot = getCotangent(v2, nii);
                alphaTot += getCotangent(nii, v1);
                //get nii orthogonally projected on the facet.
                n.multiply(distanceBetweenVertexAndPoint);
                h = nii.minus(n).length() / distanceBetweenVertexAndPoint;
                shapeWeights[pointIndex] += h * alphaTot;
                lastPointIndex = pointIndex;
            }
        }
        for (int pointIndex = 0; pointIndex < loop_nb; pointIndex++) {
            double length = deltaCoord[pointIndex].length();
            shapeWeights[pointIndex] /= (length * length * length);
            sumOfWeights += shapeWeights[pointIndex];
        }

        // normalize weights.
        for (int pointIndex = 0; pointIndex < loop_nb; pointIndex++) {
            shapeWeights[pointIndex] /= sumOfWeights;
        }
    }

    /**
     * @param dg   geometry
     * @param cell volume cell
     * @return length of the shortest line segment joining 2 corners of cell.
     */
    public static double getShortestEdgeLength(MiGeometryI dg, MiVolumeCell cell) {
        int n = cell.getNumNodes();
        double minValue = Double.POSITIVE_INFINITY;
        for (int i = 0; i < n - 1; i++) {
            long id = cell.getNodeIndex(i);
            double[] p1 = dg.getCoord(id);
            double[] p2;
            double magnitude;
            for (int j = i + 1; j < n; j++) {
                id = cell.getNodeIndex(j);
                p2 = dg.getCoord(id);
                magnitude = Math.sqrt((p1[0] - p2[0]) * (p1[0] - p2[0]) + (p1[1] - p2[1]) * (p1[1] - p2[1]) + (p1[2] - p2[2]) * (p1[2] - p2[2]));
                if (magnitude < minValue) {
                    minValue = magnitude;
                }
            }
        }
        return minValue;
    }


    /**
     * Returns the length of the greatest line segment joining 2 corners of cell.
     *
     * @param dg   geometry
     * @param cell cell whose longest distance is returned
     * @return length of the greatest line segment joining 2 corners of cell.
     */
    public static double getLongestDistance(MiGeometryI dg, MiVolumeCell cell) {
        int n = cell.getNumNodes();
        double maxValue = 0;
        for (int i = 0; i < n - 1; i++) {
            long id = cell.getNodeIndex(i);
            double[] p1 = dg.getCoord(id);
            double[] p2;
            double magnPow2;
            for (int j = i + 1; j < n; j++) {
                id = cell.getNodeIndex(j);
                p2 = dg.getCoord(id);
                magnPow2 = (p1[0] - p2[0]) * (p1[0] - p2[0]) + (p1[1] - p2[1]) * (p1[1] - p2[1]) + (p1[2] - p2[2]) * (p1[2] - p2[2]);
                double magnitude = Math.sqrt(magnPow2);
                if (magnitude > maxValue) {
                    maxValue = magnitude;
                }
            }
        }
        return maxValue;
    }

    /**
     * Test if a point is inside the polyhedron using generalized barycentric weights
     *
     * @param dg           geometry
     * @param volumeCell   cell used to test
     * @param coord        point to test to find if inside volume cell
     * @param shapeWeights used to get Shape weights if coord is inside volume cell
     * @return true if coord is inside cell and set shapeweights
     */
    public static boolean isPointInsideCell(MiGeometryI dg, MiVolumeCell volumeCell, double[] coord, double[] shapeWeights) {
        boolean isInside = true;
        getPointWeights(dg, volumeCell, coord, shapeWeights);

        //test on shape weights.
        int loop_nb = volumeCell.getNumNodes();
        for (int i = 0; i < loop_nb && isInside; i++) {
            isInside &= (shapeWeights[i] >= 0);
        }
        return isInside;
    }
}
