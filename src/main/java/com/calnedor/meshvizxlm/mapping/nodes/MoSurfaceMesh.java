/*
 * Builds and maintains a scene graph that draws an unstructured surface mesh as filled faces,
 * edges and points, with optional per-cell or per-node colors taken from a color mapping.
 * setSurfaceMesh stores the mesh and scalar set and marks state dirty. On each traversal doAction
 * asks needsUpdate, which compares topology, geometry, scalar, color-mapping, material and
 * draw-style state with the last values seen; if anything changed, updateScene rebuilds face
 * indices, vertex coordinates and colors in that order. The solid graph owns the coordinate and
 * index fields, and the line and point graphs either share its buffers or follow it through field
 * connections. Picks on the solid faces are turned into mesh-specific face details.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoGeneralPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.details.SoDetail;
import com.calnedor.inventor.details.SoFaceDetail;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.nodes.SoBBox;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoIndexedFaceSet;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoPolygonOffset;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoVertexProperty;
import com.calnedor.meshvizxlm.internal.ColorUtils;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.MoMeshVizDataMapping;
import com.calnedor.meshvizxlm.mapping.details.MoFaceDetail;
import com.calnedor.meshvizxlm.mapping.details.MoMeshDetail;
import com.calnedor.meshvizxlm.mapping.details.MoSurfaceMeshDetail;
import com.calnedor.meshvizxlm.mapping.elements.MoColorMappingElement;
import com.calnedor.meshvizxlm.mapping.elements.MoDrawStyleElement;
import com.calnedor.meshvizxlm.mapping.elements.MoMaterialElement;
import com.calnedor.meshvizxlm.mesh.MiMesh;
import com.calnedor.meshvizxlm.mesh.cell.MiSurfaceCell;
import com.calnedor.meshvizxlm.mesh.data.DataBinding;
import com.calnedor.meshvizxlm.mesh.topology.MiSurfaceTopologyExplicitI;
import com.calnedor.meshvizxlm.meshextracted.MeXSurfaceMeshUnstructured;
import com.calnedor.meshvizxlm.meshextracted.cell.MeXSurfaceCell;
import com.calnedor.meshvizxlm.meshextracted.data.MeXScalardSetI;
import com.calnedor.meshvizxlm.meshextracted.geometry.MeXGeometryI;
import com.calnedor.meshvizxlm.meshextracted.topology.MeXSurfaceTopologyExplicitI;

import java.awt.Color;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BoundingBoxGeometry;
import unnamed.CellTopology;
import unnamed.ElementUtil;
import unnamed.ExtentProvider;
import unnamed.FaceDetailI;
import unnamed.FaceDetailIj;
import unnamed.FloatDataSet;
import unnamed.FloatValueHolder;
import unnamed.IntBufferAdapter;
import unnamed.MeshIndexDetail;
import unnamed.SurfaceFaceDetailIjk;
import unnamed.SurfaceMeshDetailUnstructured;

/**
 * It is an implementation of the mesh representation for the surface mesh
 * {@link MoMeshBaseRepresentation}
 */
public class MoSurfaceMesh extends MoMeshBaseRepresentation {

    /**
     * Multiplies transp by alphaFactor and passes 1 minus the result to getPackedValue; for
     * example transp 1.0 with alphaFactor 0.5 passes 0.5.
     */
    private int packColor(SbColor color, float transp)
    {
         transp *= alphaFactor;
         return color.getPackedValue(1-transp);
    }

    /**
     * Returns the stored mesh only while meshType is SURFACE_MESH_UNSTRUCTURED, which
     * setSurfaceMesh sets and onMeshChanged resets; any other type gives null.
     */
    public MiMesh getMesh()
    {
        switch (meshType) {
        case SURFACE_MESH_UNSTRUCTURED: return surfaceMesh;
        default:
            return null;
        }
            
    }
    /**
     * Takes transparency from the AWT alpha channel scaled to 0..1, e.g. alpha 255 gives 1.0 and
     * alpha 51 gives 0.2, and hands it to packColorRGBA.
     */
    private int packColorWithAlpha(Color color) {
        float transp = color.getAlpha() / 255.f;
        return packColorRGBA(color, transp);
    }

    /**
     * The material transparency from the traversal state, held in alphaFactor, also scales mapped
     * colors through this multiplication.
     */
    private int packColorRGBA(Color color, float transp) {
        transp *= alphaFactor;
        return ColorUtils.getPackedValueRGBA(color, transp);
    }

    public MoMeshVizDataMapping.MeshType getMeshType()
    {
        return meshType;
    }

    /**
     * Scene graph rendering one representation (solid, lines or points) of the
     * surface mesh
     */
    private class MxSurfaceSceneGraph {
        public SoSeparator separator;
        public SoIndexedFaceSet faceSet;
        public SoDrawStyle drawStyle;
        public SoSwitch switchNode;
        public SoVertexProperty vertexProperty;
        public MoMaterial.ColoringType coloring;
        public SbColor color;
        /**
         * Set from the draw style element in updateMaterialState; while false, setDrawStyle writes
         * INVISIBLE whatever style is requested.
         */
        public boolean visible = false;

        /**
         * Child order matters during traversal: the switch (showing no child, -1) comes first,
         * then the draw style, then the face set, which reads vertices, colors and texture
         * coordinates from vertexProperty.
         */
        public MxSurfaceSceneGraph() {
            coloring = MoMaterial.ColoringType.COLOR;
            color = new SbColor(0, 0, 0);

            separator = new SoSeparator();

            switchNode = new SoSwitch();
            switchNode.whichChild.setValue(-1);
            separator.addChild(switchNode);

            // Drawstyle
            drawStyle = new SoDrawStyle();
            // Only the style field is driven by this node; the ignored fields let point size, line
            // width and pattern from draw-style nodes traversed earlier stay in effect.
            drawStyle.pointSize.setIgnored(true);
            drawStyle.lineWidth.setIgnored(true);
            drawStyle.linePattern.setIgnored(true);
            drawStyle.linePatternScaleFactor.setIgnored(true);
            separator.addChild(drawStyle);

            // Vertexproperties
            vertexProperty = new SoVertexProperty();

            faceSet = new SoIndexedFaceSet();
            faceSet.vertexProperty.setValue(vertexProperty);

            separator.addChild(faceSet);
        }

        public void setDrawStyle(SoDrawStyle.Styles style) {
            drawStyle.style.setIgnored(false);
            drawStyle.style.setValue(visible ? style : SoDrawStyle.Styles.INVISIBLE);
        }

        /**
         * Empties coordinates, colors, texture coordinates and indices and returns the binding to
         * OVERALL while keeping the nodes in place so they can be refilled.
         */
        public void clear() {
            vertexProperty.vertex.setNum(0);
            vertexProperty.orderedRGBA.setNum(0);
            vertexProperty.texCoord.setNum(0);
            vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
            faceSet.coordIndex.setNum(0);
            faceSet.materialIndex.setNum(0);
        }
    }

    /**
     * Holds the fading shader program, the edge graph and the point graph; whichChild -3 shows all
     * of them and -1 hides them.
     */
    public SoSwitch switchNode;
    public MxFadingShader fadingShader;

    public MxSurfaceSceneGraph solidGraph;
    public MxSurfaceSceneGraph lineGraph;
    public MxSurfaceSceneGraph pointGraph;

    /**
     * Only SURFACE_MESH_UNSTRUCTURED and UNDEFINED_MESH are ever assigned here; onMeshChanged does
     * nothing while the type is UNDEFINED_MESH.
     */
    public MoMeshVizDataMapping.MeshType meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;

    // Data for all representations
    public MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> surfaceMesh;
    /**
     * Passed in with the mesh and read only when building pick details, where its own mesh type
     * selects the detail class.
     */
    private MeshIndexDetail meshDataMapping;
    /**
     * Live cell ids in face order, filled only by the per-cell index path when the topology has
     * dead cells, and passed to every pick detail constructor.
     */
    private ArrayList<Long> visibleCellIds;
    public MeXScalardSetI scalarData;

    /**
     * Dirty flags are set by setSurfaceMesh, isUpToDate and needsUpdate and cleared by
     * updateCoordIndex, updateGeometry and updateColors; time stamps start at -1 and are reset to
     * -1 by onMeshChanged so the next comparison sees a change.
     */
    public boolean colorsDirty;
    public long colorTimeStamp;
    public boolean indicesDirty;
    public boolean geometryDirty;
    public long topologyTimeStamp;
    public long geometryTimeStamp;
    public long scalarTimeStamp;
    /**
     * Largest node count of any cell in the last per-cell index rebuild, reset to 0 at the start
     * of each rebuild.
     */
    public int maxCellNodes;
    /**
     * Packed colors, one per live cell for PER_CELL data or one per node for PER_NODE data; null
     * when nothing is to be colored.
     */
    public int[] vertexColors;
    public SbVec2f[] texCoords;
    public boolean materialSet;
    /**
     * One minus the material transparency, copied in updateMaterialState; 1.0 leaves colors
     * unscaled.
     */
    public float alphaFactor;
    public boolean enabledFlag;
    public boolean hidden;
    /**
     * Mirrors the draw style element's isSet flag; while false, edges and points stay hidden.
     */
    public boolean meshVisible;
    public boolean perNodeBinding;
    /**
     * Starts with no bounding box; updateGeometry computes bounds only when there are vertices and
     * geometry is dirty.
     */
    public MxBBox boundingBox;

    public SbVec3f overallNormal;
    
    /**
     * Lays out the fixed node tree under root: the bounding box at index 0, then the polygon
     * offset, a separator holding the solid graph, and the switch holding the fading shader, edges
     * and markers.
     */
    public MoSurfaceMesh(){
        // Init data
        surfaceMesh = null;
        meshDataMapping = null;
        visibleCellIds = new ArrayList<Long>();
        scalarData = null;

        colorsDirty = true;
        colorTimeStamp = -1;
        indicesDirty = true;
        geometryDirty = true;
        topologyTimeStamp = -1;
        geometryTimeStamp = -1;
        scalarTimeStamp = -1;
        maxCellNodes = 0;
        vertexColors = null;
        texCoords = null;
        materialSet = false;
        alphaFactor = 1.0f;
        enabledFlag = false;
        hidden = false;
        meshVisible = false;
        perNodeBinding = false;

        boundingBox = new MxBBox();
        boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
        overallNormal = new SbVec3f(0, 0, 0);

        // Filled polygons are pushed back in depth (factor 0.5, units 15) so that edges and points
        // at the same positions are drawn in front of the faces; a preference with default true
        // controls whether the offset is on.
        SoPolygonOffset polygonOffset = new SoPolygonOffset();
        polygonOffset.styles.setValue(SoPolygonOffset.StyleType.FILLED);
        polygonOffset.factor.setValue(0.5f);
        polygonOffset.units.setValue(15f);
        polygonOffset.on.setValue(SoPreferences.getBoolean(MoMeshDetail.decode(""),true));

        SoSeparator separator = new SoSeparator();
        solidGraph = new MxSurfaceSceneGraph();

        // Switch for the fading shader, edges and markers
        switchNode = new SoSwitch();
        // setHidden and updateScene switch this between -3 and -1.
        switchNode.whichChild.setValue(-3);

        fadingShader = new MxFadingShader();
        lineGraph = new MxSurfaceSceneGraph();
        pointGraph = new MxSurfaceSceneGraph();

        // Shape
        separator.addChild(solidGraph.separator);
        // Edge and marker
        switchNode.addChild(fadingShader.getProgram());
        switchNode.addChild(lineGraph.separator);
        switchNode.addChild(pointGraph.separator);
        // Add bbox node
        root.insertChild(boundingBox, 0);
        // Add Polygon offset
        root.addChild(polygonOffset);
        // Surface mesh node
        root.addChild(separator);
        // EdgeMesh node
        root.addChild(switchNode);

        setChildrenSameFieldsValueNotificationEnabled(false);
    }

    /**
     * A null mesh clears everything through onMeshChanged. A different mesh object marks indices
     * and geometry dirty, and a different scalar set marks colors dirty; identity is compared, so
     * edits made in place to the same objects are found only through their time stamps in
     * isUpToDate. touch() notifies the scene graph when anything changed.
     */
    public void setSurfaceMesh(MeXSurfaceMeshUnstructured<MeXSurfaceCell,MeXSurfaceTopologyExplicitI<MeXSurfaceCell>,MeXGeometryI> surfaceMesh,
            MeXScalardSetI scalardSetI,
            MeshIndexDetail meshIndexDetail) {

        if (surfaceMesh == null) {
            onMeshChanged();
            return;
        }

        boolean isDifferent = false;
        if (this.surfaceMesh != surfaceMesh) {
            isDifferent = true;
            indicesDirty = true;
            geometryDirty = true;
            this.surfaceMesh = surfaceMesh;
        }
        if (this.scalarData != scalardSetI) {
            isDifferent = true;
            colorsDirty = true;
            this.scalarData = scalardSetI;
        }

        // Both values are replaced on every call, even when the mesh and scalar set are unchanged.
        this.meshType = MoMeshVizDataMapping.MeshType.SURFACE_MESH_UNSTRUCTURED;
        this.meshDataMapping = meshIndexDetail;

        // isUpToDate also refreshes the stored time stamps and sets dirty flags as a side effect;
        // those flags stay set until updateScene consumes them.
        if (!isUpToDate() || isDifferent) {
            touch();
        }
    }

    /**
     * Hides edges and markers and resets the fading shader when hidden or when no draw style is
     * set; the solid graph is not touched here.
     */
    public void setHidden(boolean hid) {
        hidden = hid;
        if (hidden || !meshVisible) {
            switchNode.whichChild.setValue(-1);
            fadingShader.reset();
        } else {
            switchNode.whichChild.setValue(-3);
        }
    }

    /**
     * Without a mesh, onMeshChanged clears the graphs. Otherwise notification is turned off while
     * fields are rebuilt, so those edits do not notify again, and turned back on before the base
     * class traverses the children.
     */
    @Override
    public void doAction(SoAction action) {
        if (surfaceMesh == null) {
            onMeshChanged();
        } else {

            SoState state = action.getState();
            enableNotify(false);

            if (needsUpdate(state)) {
                updateScene(action);
            }

            if (!hidden) {
                // The fading shader gets the current mesh and state on every traversal unless
                // hidden.
                fadingShader.set(surfaceMesh, state);
            }

            // Re-enable notification
            enableNotify(true);

            super.doAction(action);
        }
    }

    /**
     * Writes one cell as node indices relative to beginNode followed by -1, which ends a face in
     * the face set; a triangle with nodes 12, 13, 15 and beginNode 10 appends 2, 3, 5, -1.
     */
    private void appendCellIndices(MiSurfaceCell cell, long beginNode, ArrayList<Integer> tempIndices) {
        int numCellNodes = cell.getNumNodes();
        if (maxCellNodes < numCellNodes) {
            maxCellNodes = numCellNodes;
        }
        for (int n = 0; n < numCellNodes; n++) {
            tempIndices.add((int) (cell.getNodeIndex(n) - beginNode));
        }
        tempIndices.add(-1);

    }

    /**
     * Chooses how one graph is colored. A uniform color is used when coloring is COLOR or the
     * scalar set or color mapping is missing, and it is written only if a material is set, leaving
     * the color list empty otherwise. perNodeBinding selects switch child 0 and texture
     * coordinates. Otherwise vertexColors are bound PER_FACE for per-cell data, one color per
     * emitted face in order, or PER_VERTEX_INDEXED for per-node data, so node colors are looked up
     * through coordIndex.
     */
    public void updateVertexProperty(MoMaterial.ColoringType coloring, SbColor color, SoVertexProperty vertexProperty,
            MiColorMapping<Double, Color> colorMapping, SoSwitch switchNode) {
        if (coloring == MoMaterial.ColoringType.COLOR || scalarData == null || colorMapping == null) {
            switchNode.whichChild.setValue(-1);
            vertexProperty.texCoord.setNum(0);
            vertexProperty.orderedRGBA.setNum(0);
            if (materialSet) {
                vertexProperty.orderedRGBA.set1Value(0, packColor(color, 1.0f));
            }
            vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
        } else if (perNodeBinding) {
            switchNode.whichChild.setValue(0);
            vertexProperty.orderedRGBA.setNum(0);
            vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
            if (texCoords != null && texCoords.length != 0) {
                vertexProperty.texCoord.setValues(0, texCoords);
            }
        } else {
            switchNode.whichChild.setValue(-1);
            vertexProperty.texCoord.setNum(0);
            if (vertexColors == null || vertexColors.length == 0) {
                if (materialSet) {
                    vertexProperty.orderedRGBA.set1Value(0, packColor(color, 1.0f));
                }
                vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.OVERALL);
            } else {
                vertexProperty.orderedRGBA.setValues(0, vertexColors);
                if (scalarData.getBinding() == DataBinding.PER_CELL) {
                    vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.PER_FACE);
                } else {
                    vertexProperty.materialBinding.setValue(SoVertexProperty.Bindings.PER_VERTEX_INDEXED);
                }
            }
        }
    }

    /**
     * Check internal states against global states
     */
    public boolean needsUpdate(SoState state) {

        // isUpToDate runs only when no dirty flag is already set, because the || stops at the
        // first true operand, so stored time stamps are refreshed only on such calls.
        boolean update = geometryDirty || indicesDirty || colorsDirty || !isUpToDate();
        // Test outside values
        MiColorMapping colorMapping = MoColorMappingElement.getColorMapping(state);
        // No color mapping counts as time stamp -1, so removing a mapping that was present also
        // forces a color rebuild.
        long colorMappingTimeStamp = colorMapping == null ? -1 : colorMapping.getTimeStamp();
        if (colorTimeStamp != colorMappingTimeStamp) {
            update = true;
            this.colorTimeStamp = colorMappingTimeStamp;
            colorsDirty = true;
        }

        // Check material
        if (updateMaterialState(state)) {
            update = true;
            colorsDirty = true;
        }
        return update;
    }

    /**
     * Indices, geometry and colors are rebuilt only when at least one of the solid, edge or point
     * graphs is visible; otherwise their dirty flags stay set until one becomes visible.
     * updateCoordIndex and updateGeometry fill the solid graph's fields and share or connect them
     * into the other two graphs, then updateColors produces vertexColors, which
     * updateVertexProperty binds per graph.
     */
    public void updateScene(SoAction action) {
        if (surfaceMesh == null) {
            return;
        }

        SoState state = action.getState();
        MiSurfaceTopologyExplicitI<MeXSurfaceCell>surfaceTopologyExplicitI= surfaceMesh.getTopology();
        long numCells = surfaceTopologyExplicitI.getNumCells();
        MiColorMapping<Double, Color> colorMapping = MoColorMappingElement.getColorMapping(state);

        // Diese Reihenfolge der Aufrufe ist wichtig!
        if (solidGraph.visible || lineGraph.visible || pointGraph.visible) {
            updateCoordIndex(numCells,surfaceTopologyExplicitI);
            updateGeometry(state);
            updateColors(state, numCells,surfaceTopologyExplicitI, colorMapping);
        }

        // Solid
        updateVertexProperty(solidGraph.coloring, solidGraph.color, solidGraph.vertexProperty, colorMapping, solidGraph.switchNode);

        // With no draw style set or while hidden, only the solid graph is drawn: its style field
        // is ignored when meshVisible is false, leaving the inherited style in effect, and the
        // edge and point switch shows nothing.
        if (!meshVisible || hidden) {
            solidGraph.drawStyle.style.setIgnored(!this.meshVisible);
            switchNode.whichChild.setValue(-1);
            fadingShader.reset();
        } else {
            // Line
            switchNode.whichChild.setValue(-3);
            // setDrawStyle gives INVISIBLE for any graph whose visible flag is false, so the draw
            // style element can toggle each of the three separately.
            solidGraph.setDrawStyle(SoDrawStyle.Styles.FILLED);

            lineGraph.setDrawStyle(SoDrawStyle.Styles.LINES);
            updateVertexProperty(lineGraph.coloring, lineGraph.color, lineGraph.vertexProperty,
                    colorMapping, lineGraph.switchNode);

            // Marker
            pointGraph.setDrawStyle(SoDrawStyle.Styles.POINTS);
            updateVertexProperty(pointGraph.coloring,pointGraph.color,pointGraph.vertexProperty,
                    colorMapping,pointGraph.switchNode);

        }
    }

    /**
     * After the base pick, every picked point with a face detail gets that detail replaced using
     * the node at the end of its full path; getUnsortedPickedPoint returning null ends the loop.
     * Points on the edge or point graphs receive a null detail, because createFaceDetail handles
     * only the solid face set.
     */
    @Override
    public void rayPick(SoRayPickAction action) {
        super.rayPick(action);

        // Fix details
        int pickIndex = 0;
        SoPickedPoint pp;
        while ((pp = action.getUnsortedPickedPoint(pickIndex++)) != null) {
            SoDetail detail = pp.getDetail();

            if (detail instanceof SoFaceDetail) {
                SoGeneralPath path = pp.getPath().full;
                SoNode tail = path.getTail();
                pp.setDetail(createFaceDetail(tail, (SoFaceDetail) detail), tail);
            }
        }
    }

    /**
     * Contouring on any of the three graphs makes updateColors compute per-cell or per-node
     * colors.
     */
    public boolean isContouring() {
        return solidGraph.coloring == MoMaterial.ColoringType.CONTOURING ||
               lineGraph.coloring == MoMaterial.ColoringType.CONTOURING ||
               pointGraph.coloring == MoMaterial.ColoringType.CONTOURING;
    }

    /**
     * A mesh detail is attached only when the topology reports an input cell mapping. The mesh
     * type of meshDataMapping picks the detail class: unstructured volume or surface meshes give
     * index-based details, IJK hexahedron meshes give IJK details, curvilinear surface meshes give
     * IJ details, and other types give null.
     */
    public SoDetail createFaceDetail(SoNode node, SoFaceDetail inputFaceDetail) {
        if (node == solidGraph.faceSet) {

            MoSurfaceMeshDetail surfaceMeshDetail = null;

            if (surfaceMesh != null &&  surfaceMesh.getTopology().hasInputCellMapping()) {
                surfaceMeshDetail = new SurfaceMeshDetailUnstructured(surfaceMesh, scalarData);
            }

            MoFaceDetail detail = null;
            switch (meshDataMapping.getMeshType()) {
            case VOLUME_MESH_UNSTRUCTURED:
                /* Fall-through */
            case SURFACE_MESH_UNSTRUCTURED:
                detail = new FaceDetailI(inputFaceDetail, meshDataMapping, visibleCellIds, surfaceMeshDetail);
                break;
            case VOLUME_MESH_VERTEX_HEXAHEDRON_IJK:
                /* Fall-through */
            case VOLUME_MESH_HEXAHEDRON_IJK:
                detail = new SurfaceFaceDetailIjk(inputFaceDetail, meshDataMapping, visibleCellIds, surfaceMeshDetail);
                break;
            case SURFACE_MESH_CURVILINEAR:
                detail = new FaceDetailIj(inputFaceDetail, meshDataMapping, visibleCellIds, surfaceMeshDetail);
                break;
            default:
                break;
            }

            return detail;
        }
        return null;
    }

    /**
     * Compares the mesh's topology, geometry and scalar time stamps with the last ones seen, sets
     * the matching dirty flags and stores the new stamps, so each stamp change is reported once. A
     * topology change also dirties colors, since per-cell colors follow the live cell order. A
     * missing scalar set counts as stamp -1, and without a mesh the result is true.
     */
    public boolean isUpToDate() {
        boolean mod = false;

        if (surfaceMesh != null) {
            long currentTopologyStamp = surfaceMesh.getTopology().getTimeStamp();
            long currentGeometryStamp = surfaceMesh.getGeometry().getTimeStamp();

            if (currentTopologyStamp != topologyTimeStamp) {
                indicesDirty = true;
                colorsDirty = true;
                mod = true;
                topologyTimeStamp = currentTopologyStamp;
            }
            if (currentGeometryStamp != geometryTimeStamp) {
                geometryDirty = true;
                mod = true;
                geometryTimeStamp = currentGeometryStamp;
            }

            long currentScalarStamp = scalarData == null ? -1 : scalarData.getTimeStamp();
            if (currentScalarStamp != scalarTimeStamp) {
                colorsDirty = true;
                mod = true;
                scalarTimeStamp = currentScalarStamp;
            }
        }
        return !mod;
    }
    
    public void setOverallNormal(float x,float y, float z){
         overallNormal.setValue(x, y, z);
    }
    
    /**
     * Copies material and draw style from the traversal state into this node and its three graphs,
     * returning true when either changed. Colors are compared with equals and coloring types by
     * identity.
     */
    public boolean updateMaterialState(SoState state) {
        boolean change = false;

        MoMaterialElement.Material material = MoMaterialElement.getMaterial(state);
        boolean materialSet = material.isSet;
        // Transparency 0.25 gives alphaFactor 0.75.
        float alphaFactor = 1 - material.transparency;
        SbColor primaryColor = material.color;
        SbColor secondaryColor = material.lineColor;
        SbColor tertiaryColor = material.markerColor;

        if (this.materialSet != materialSet ||
                solidGraph.coloring != material.coloring ||
                !solidGraph.color.equals(primaryColor) ||
                lineGraph.coloring != material.lineColoring ||
                !lineGraph.color.equals(secondaryColor) ||
                pointGraph.coloring != material.markerColoring ||
                !pointGraph.color.equals(tertiaryColor) ||
                this.alphaFactor != alphaFactor) {
            change = true;

            this.materialSet = materialSet;
            solidGraph.coloring = material.coloring;
            solidGraph.color = primaryColor;
            lineGraph.coloring = material.lineColoring;
            lineGraph.color = secondaryColor;
            pointGraph.coloring = material.markerColoring;
            pointGraph.color = tertiaryColor;
            this.alphaFactor = alphaFactor;
        }

        // DrawStyle
        MoDrawStyleElement.DrawStyle drawStyle = MoDrawStyleElement.getDrawStyle(state);
        boolean isSet = drawStyle.isSet;
        // Edges and points are forced off while hidden, so a setHidden call shows up as a change
        // on the next traversal.
        boolean displayEdges = !hidden && drawStyle.displayEdges;
        boolean displayPoints = !hidden && drawStyle.displayPoints;

        if (isSet != meshVisible
                || drawStyle.displaySolid != solidGraph.visible
                || displayEdges != lineGraph.visible
                || displayPoints != pointGraph.visible) {
            change = true;
            meshVisible = isSet;
            solidGraph.visible = drawStyle.displaySolid;
            lineGraph.visible = displayEdges;
            pointGraph.visible = displayPoints;
        }
        return change;
    }

    /**
     * Does nothing when no mesh is attached. Otherwise drops the mesh and index detail, resets all
     * time stamps to -1 so the next mesh counts as changed, empties all three graphs, turns off
     * the bounding box and resets the fading shader; the dirty flags and scalarData are kept.
     */
    @Override
    public void onMeshChanged() {

        if (meshType == MoMeshVizDataMapping.MeshType.UNDEFINED_MESH) {
            return;
        }

        meshType = MoMeshVizDataMapping.MeshType.UNDEFINED_MESH;
        surfaceMesh = null;
        meshDataMapping = null;
        visibleCellIds.clear();
        scalarTimeStamp = -1;
        topologyTimeStamp = -1;
        geometryTimeStamp = -1;
        colorTimeStamp = -1;
        solidGraph.clear();

        lineGraph.clear();
        pointGraph.clear();
        boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
        fadingShader.reset();
        overallNormal.setValue(0, 0, 0);
    }

    /**
     * Runs only when colorsDirty, clearing it first. Colors are built only when some graph uses
     * contouring and both a scalar set and a color mapping exist; otherwise per-vertex colors and
     * texture coordinates are dropped. PER_CELL packs one color per live cell in cell order and
     * trims to the live count, e.g. 10 cells with 3 dead give 7 colors, and no live cells give
     * null; PER_NODE packs one color per node from beginNode to endNode.
     */
    public void updateColors(SoState state,long numCells,MiSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopologyExplicitI, MiColorMapping<Double, Color> colorMapping) {

        if (colorsDirty) {
            colorsDirty = false;

            MiColorMapping textureColorMapping = null;

            if (isContouring() && scalarData != null && colorMapping != null) {
                DataBinding binding = scalarData.getBinding();
                perNodeBinding = (binding == DataBinding.PER_NODE && textureColorMapping != null);

                if (!perNodeBinding) {
                    int pos = 0;
                    if (binding == DataBinding.PER_CELL) {
                        boolean hasDeadCells = (surfaceTopologyExplicitI.hasDeadCells());
                        allocateVertexColors((int)numCells);
                        for (long c = 0; c < numCells; c++) {
                            if (!(hasDeadCells) || !(surfaceTopologyExplicitI.isDead(c))) {
                                Color color = colorMapping.getColor(scalarData.get(c));
                                vertexColors[pos++] = packColorWithAlpha(color);
                            }
                        }
                        if (pos == 0) {
                            vertexColors = null;
                        } else if (pos != numCells) {
                            vertexColors = Arrays.copyOf(vertexColors, pos);
                        }
                    } else if (binding == DataBinding.PER_NODE) {
                        long beginNode = surfaceMesh.getTopology().getBeginNodeId();
                        long endNode = surfaceMesh.getTopology().getEndNodeId();
                        // Colors are indexed from zero at beginNode, the same offset used for the
                        // vertex array and coordIndex.
                        int numNodes = (int) (endNode - beginNode);
                        allocateVertexColors(numNodes);

                        for (long node = beginNode; node < endNode; node++) {
                            Color color = colorMapping.getColor(scalarData.get(node));
                            vertexColors[pos++] = packColorWithAlpha(color);
                        }
                        assert (numNodes == pos);
                    } else {
                        vertexColors = null;
                    }
                }
            } else {
                perNodeBinding = false;
                vertexColors = null;
                texCoords = null;
            }
        }
    }

    /**
     * A count of zero or less leaves vertexColors null, which updateVertexProperty treats as
     * having no per-vertex colors.
     */
    private void allocateVertexColors(int numColors) {
        if (numColors <= 0) {
            vertexColors = null;
        } else {
            vertexColors = new int[numColors];
        }
    }

    /**
     * With no vertices, the solid coordinates are emptied, the line and point fields are connected
     * to them and the bounding box is turned off. Otherwise work is done only when geometryDirty:
     * bounds are recomputed and the fading shader reset. A geometry exposing a full float buffer
     * is shared directly by all three graphs; any other geometry is copied into the solid field as
     * x, y, z per node from beginNode, and the other two fields follow through connections.
     */
    public void updateGeometry(SoState state) {

        MeXGeometryI geometry = surfaceMesh.getGeometry();
        MeXSurfaceTopologyExplicitI surfaceTopologyExplicitI = surfaceMesh.getTopology();
        long beginNode = surfaceTopologyExplicitI.getBeginNodeId();
        long endNode = surfaceTopologyExplicitI.getEndNodeId();
        int numVertices = (int) (endNode - beginNode);

        if (numVertices == 0) {
            connectVertices();
            solidGraph.vertexProperty.vertex.setNum(0);
            boundingBox.mode.setValue(SoBBox.Modes.NO_BOUNDING_BOX);
        } else if (geometryDirty) {

            boundingBox.updateBounds(surfaceTopologyExplicitI, geometry);
            fadingShader.reset();
            geometryDirty = false;
            if (geometry instanceof BoundingBoxGeometry) {
                FloatValueHolder vertexProvider = ((BoundingBoxGeometry) geometry).getPointSource();
                // The geometry must hold exactly one point per node in the topology's node range,
                // otherwise an IllegalArgumentException is thrown.
                if (geometry.getSize() != numVertices) {
                    throw new IllegalArgumentException(ElementUtil.decode(""));
                }

                if (vertexProvider.isFull()) {
                    // Connections are removed first, otherwise the line and point fields would
                    // keep following the solid field instead of holding the shared buffer.
                    lineGraph.vertexProperty.vertex.disconnect();
                    pointGraph.vertexProperty.vertex.disconnect();

                    solidGraph.vertexProperty.vertex.setValuesBuffer(((FloatDataSet) vertexProvider).getBuffer());
                    lineGraph.vertexProperty.vertex.setValuesBuffer(((FloatDataSet) vertexProvider).getBuffer());
                    pointGraph.vertexProperty.vertex.setValuesBuffer(((FloatDataSet) vertexProvider).getBuffer());
                } else {
                    connectVertices();
                    solidGraph.vertexProperty.vertex.setNum(0);
                    solidGraph.vertexProperty.vertex.setNum(numVertices);
                    FloatBuffer vertex = solidGraph.vertexProperty.vertex.startEditing();
                    vertex.put(vertexProvider.getValues());
                    solidGraph.vertexProperty.vertex.finishEditing();
                }
            } else {
                connectVertices();
                solidGraph.vertexProperty.vertex.setNum(0);
                solidGraph.vertexProperty.vertex.setNum(numVertices);
                FloatBuffer vertex = solidGraph.vertexProperty.vertex.startEditing();

                for (long c = beginNode; c < endNode; c++) {
                    double p[] = geometry.getCoord(c);
                    vertex.put((float) p[0]);
                    vertex.put((float) p[1]);
                    vertex.put((float) p[2]);
                }
                solidGraph.vertexProperty.vertex.finishEditing();
            }
        }
    }

    /**
     * Connects the line and point coordinate fields to the solid one unless the line field already
     * has a connection; the point field is not checked, so both must always be connected and
     * disconnected together.
     */
    private void connectVertices() {
        if (lineGraph.vertexProperty.vertex.getNumConnections() == 0) {
            lineGraph.vertexProperty.vertex.connectFrom(solidGraph.vertexProperty.vertex);
            pointGraph.vertexProperty.vertex.connectFrom(solidGraph.vertexProperty.vertex);
        }
    }

    /**
     * Builds the index list for all three graphs. With zero cells it is emptied; otherwise work is
     * done only when indicesDirty. A CellTopology supplies ready node indices, shared as a buffer
     * when full and copied otherwise, and this path fills neither visibleCellIds nor maxCellNodes.
     * Any other topology is walked cell by cell.
     */
    public void updateCoordIndex(long numCells,MiSurfaceTopologyExplicitI<MeXSurfaceCell> surfaceTopologyExplicitI) {
        if (numCells == 0) {
            visibleCellIds.clear();
            connectCoordIndex();
            solidGraph.faceSet.coordIndex.setNum(0);
        } else if (indicesDirty) {
            visibleCellIds.clear();
            indicesDirty = false;
            maxCellNodes = 0;

            if (surfaceTopologyExplicitI instanceof CellTopology) {
                CellTopology indexedCellArray = (CellTopology) surfaceTopologyExplicitI;
                ExtentProvider indexProvider = indexedCellArray.getNodes();

                if (indexProvider.isFull()) {
                    lineGraph.faceSet.coordIndex.disconnect();
                    pointGraph.faceSet.coordIndex.disconnect();

                    solidGraph.faceSet.coordIndex.setValuesBuffer(((IntBufferAdapter) indexProvider).getBuffer());
                    lineGraph.faceSet.coordIndex.setValuesBuffer(((IntBufferAdapter) indexProvider).getBuffer());
                    pointGraph.faceSet.coordIndex.setValuesBuffer(((IntBufferAdapter) indexProvider).getBuffer());
                } else {
                    connectCoordIndex();

                    solidGraph.faceSet.coordIndex.setNum(0);
                    int indices[] = indexProvider.getExtents();
                    solidGraph.faceSet.coordIndex.setNum(indices.length);

                    IntBuffer coordIndex = solidGraph.faceSet.coordIndex.startEditing();
                    coordIndex.put(indices);
                    solidGraph.faceSet.coordIndex.finishEditing();

                }

            }

            else {
                ArrayList<Integer> tempIndices = new ArrayList<Integer>();
                boolean hasDeadCells = surfaceTopologyExplicitI.hasDeadCells();
                long beginNode = surfaceTopologyExplicitI.getBeginNodeId();
                MiSurfaceCell cp;
                // visibleCellIds is filled only here; without dead cells it stays empty and face i
                // is cell i.
                if (hasDeadCells) {
                    for (long i = 0; i < numCells; i++) {
                        if (!surfaceTopologyExplicitI.isDead(i)) {
                            cp = surfaceTopologyExplicitI.getCell(i);
                            appendCellIndices(cp, beginNode, tempIndices);
                            visibleCellIds.add(i);
                        }
                    }
                } else {
                    for (long i = 0; i < numCells; i++) {
                        cp = surfaceTopologyExplicitI.getCell(i);
                        appendCellIndices(cp, beginNode, tempIndices);
                    }
                }

                connectCoordIndex();
                solidGraph.faceSet.coordIndex.setNum(0);
                int numIndices = tempIndices.size();
                solidGraph.faceSet.coordIndex.setNum(numIndices);
                IntBuffer coordIndex = solidGraph.faceSet.coordIndex.startEditing();
                for (int i = 0; i < numIndices; i++) {
                    coordIndex.put(tempIndices.get(i));
                }
                solidGraph.faceSet.coordIndex.finishEditing();
                tempIndices.clear();
            }
        }
    }

    /**
     * Same rule as connectVertices, for the index fields: the line field's connection count
     * decides for both line and point.
     */
    private void connectCoordIndex() {
        if (lineGraph.faceSet.coordIndex.getNumConnections() == 0) {
            lineGraph.faceSet.coordIndex.connectFrom(solidGraph.faceSet.coordIndex);
            pointGraph.faceSet.coordIndex.connectFrom(solidGraph.faceSet.coordIndex);
        }
    }

}
