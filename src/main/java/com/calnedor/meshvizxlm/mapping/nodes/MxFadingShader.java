/*
 * Builds a GLSL program that fades edges and points by their size on screen, and gives it two
 * float parameters. The vertex shader projects a reference length centred on each vertex into
 * pixels and sets alpha by comparing it with a pixel threshold; the fragment shader outputs
 * through depth peeling. Each set call first reads the draw style from the state, which switches
 * the shader objects on or off. Only then, if the reference length still holds the -1 sentinel,
 * does it compute that length once from the mesh. reset restores the sentinel.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoShaderObject;
import com.calnedor.inventor.nodes.SoShaderParameter1f;
import com.calnedor.inventor.nodes.SoShaderProgram;
import com.calnedor.inventor.nodes.SoVertexShader;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mesh.MiLineMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.MiSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.mesh.cell.MiLineCell;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.geometry.MiGeometryI;
import com.calnedor.meshvizxlm.mesh.topology.MiLineTopologyExplicitI;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;

import unnamed.CellSizeCalculator;

public class MxFadingShader {
    private SoShaderProgram program = new SoShaderProgram();
    /**
     * Receives the draw style's fading threshold on every updateFading call, and 0 after reset.
     */
    private SoShaderParameter1f fadingThresholdParam;
    /**
     * Holds the mesh reference length, or -1 when the next enabled set call must compute it again.
     */
    private SoShaderParameter1f referenceLengthParam;

    public void reset() {
        fadingThresholdParam.value.setValue(0f);
        referenceLengthParam.value.setValue(-1f);
    }

    public SoShaderProgram getProgram() {
        return program;
    }

    // Vertex shader marking vertices invisible if the screen size of the averaged edge length is below some threshold
    static private String vertexSource = "" +
    "uniform float edgeLengthReference;\n" +
    "uniform vec2 OivViewportSize;\n" +
    "uniform float fadingEdgePixelLength;\n" +
    "void main() {\n" +
    "  gl_Position = ftransform();\n" +
    "  gl_ClipVertex = gl_ModelViewMatrix * gl_Vertex;\n" +
    "  vec2 cellSizeReference = vec2(edgeLengthReference,edgeLengthReference);\n" +
    "  // computes the screen space size of an average cell centered oround this vertex.\n" +
    "  vec4 transformedCellCenter = gl_ModelViewMatrix * gl_Vertex;\n" +
    "  vec4 m = gl_ProjectionMatrix * (transformedCellCenter - vec4(cellSizeReference, 0., 0.) / 2.);\n" +
    "  vec4 M = gl_ProjectionMatrix * (transformedCellCenter + vec4(cellSizeReference, 0., 0.) / 2.);\n" +
    "  vec2 m2 = OivViewportSize * (m.xy/m.w + 1.) * 0.5;\n" +
    "  vec2 M2 = OivViewportSize * (M.xy/M.w + 1.) * 0.5;\n" +
    "  // fades out if projection size is less than a square cell made of edges of the given pixel length\n" +
    "  float d = dot(M2 - m2, M2 - m2) / (fadingEdgePixelLength * fadingEdgePixelLength);" +
    "  gl_FrontColor = gl_Color * vec4(1., 1., 1., exp2(-2./d));\n" +
    "}";

    static private  String fragmentSource = "" +
    "//!oiv_include <Inventor/oivDepthPeeling_frag.h>\n" +
    "void main()\n" +
    "{\n" +
    "  if (OivDepthPeel(gl_FragCoord.xyz))\n" +
    "  {\n" +
    "       OivDepthPeelingOutputColor( gl_Color );\n" +
    "  }\n" +
    "}";

    /**
     * Returns true only when the fading threshold is above 0 and edges or points are displayed;
     * for example, threshold 3 with only faces drawn gives false. Every shader object in the
     * program is made active or inactive to match that result.
     */
    private boolean updateFading(SoState state) {
        MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
        fadingThresholdParam.value.setValue(drawStyle.fadingThreshold);
        boolean needsFaddingShaderUpdate = (drawStyle.fadingThreshold > 0 && (drawStyle.displayEdges || drawStyle.displayPoints));

        for (int ii = 0, nn = program.shaderObject.getNum(); ii < nn; ++ii) {
            SoShaderObject shaderObject = (SoShaderObject) program.shaderObject.getValueAt(ii);
            shaderObject.isActive.setValue(needsFaddingShaderUpdate);
        }
        return needsFaddingShaderUpdate;
    }

    public MxFadingShader() {
        // Marks the program as producing transparency, so shapes that use it are handled as
        // transparent and the alpha written by the vertex shader takes effect.
        program.generateTransparency.setValue(true);
        program.setName(MoMeshVizDataMapping.getString(""));
        // The vertex shader goes in slot 0 and the fragment shader in slot 1. Both parameters are
        // attached to the vertex shader and start at 0 and -1, the same values reset writes.
        SoVertexShader vertexShader = program.setVertexShader(0, vertexSource, SoShaderObject.SourceTypes.GLSL_PROGRAM);
        fadingThresholdParam = new SoShaderParameter1f();
        fadingThresholdParam.name.setValue(MoMeshVizDataMapping.getString(""));
        fadingThresholdParam.value.setValue(0f);
        vertexShader.parameter.addShaderParameter(fadingThresholdParam);

        referenceLengthParam = new SoShaderParameter1f();
        referenceLengthParam.name.setValue(MoMeshVizDataMapping.getString(""));
        referenceLengthParam.value.setValue(-1f);
        vertexShader.parameter.addShaderParameter(referenceLengthParam);

        program.setFragmentShader(1, fragmentSource, SoShaderObject.SourceTypes.GLSL_PROGRAM);
    }

    public <C extends MiSurfaceCell, T extends MiSurfaceTopologyExplicitI<C>, G extends MiGeometryI> void set(
            MiSurfaceMeshUnstructured<C, T, G> m,
            SoState state) {

        if (!updateFading(state))
            return;
        // Because this tests the -1 sentinel, the reference length is computed only on the first
        // enabled call after construction or reset. A different mesh passed later does not trigger
        // a new computation by itself.
        if (referenceLengthParam.value.getValue() == -1) {
            CellSizeCalculator calc =
                    CellSizeCalculator.create(m);
            referenceLengthParam.value.setValue(calc.getReferenceLength());
        }
    }

    public <C extends MiLineCell, T extends MiLineTopologyExplicitI<C>, G extends MiGeometryI> void set(
            MiLineMeshUnstructured<C, T, G> m,
            SoState state) {
        if (!updateFading(state))
            return;
        if (referenceLengthParam.value.getValue() == -1) {
            CellSizeCalculator calc =
                    CellSizeCalculator.create(m);
            referenceLengthParam.value.setValue(calc.getReferenceLength());
        }
    }
}
