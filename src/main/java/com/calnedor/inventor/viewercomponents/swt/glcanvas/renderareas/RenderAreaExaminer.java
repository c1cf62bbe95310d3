package com.calnedor.inventor.viewercomponents.swt.glcanvas.renderareas;

import com.jogamp.opengl.GLCapabilities;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.viewercomponents.nodes.SceneExaminer;

import org.eclipse.swt.widgets.Composite;

/**
 * <p> A RenderAreaExaminer is a type of RenderAreaInteractive suited to examine objects,
 * using a SceneExaminer as root of its scene graph.</p>
 */
public class RenderAreaExaminer extends RenderAreaInteractive {

    /**
     * Same object as the inherited m_rootSceneGraph, kept with its SceneExaminer type for the
     * examiner-only calls.
     */
    private SceneExaminer m_examinerRootSceneGraph;

    public RenderAreaExaminer(Composite parent, int style) {
        // Passing false stops the parent from creating a SceneInteractor root; init below supplies
        // a SceneExaminer instead.
        super(parent, style, false);

        init();
    }

    public RenderAreaExaminer(Composite parent, int style, GLCapabilities capabilities) {
        super(parent, style, false, capabilities);

        init() ;
    }

    private void init() {
        // Disable the Scene Examiner auto clipping planes adjustment:
        // clipping planes are adjusted by this render area instead,
        // according to its clipping planes adjustment mode.
        SoPreferences.setValue("OIV_SCENE_EXAMINER_AUTO_CLIPPING_PLANES", "false");

        // Both fields name the same node. m_rootSceneGraph must be set before buildSceneGraph,
        // which adds the application group under it.
        m_rootSceneGraph = m_examinerRootSceneGraph = new SceneExaminer() ;
        buildSceneGraph();
    }

    public void setSeekMode(boolean activate) {
        m_examinerRootSceneGraph.setSeekMode(activate);
    }

    public void setNavigationMode(SceneExaminer.NavigationMode navigationMode) {
        m_examinerRootSceneGraph.setNavigationMode(navigationMode);
    }

    public SceneExaminer.NavigationMode getNavigationMode() {
        return m_examinerRootSceneGraph.getNavigationMode();
    }

    public SceneExaminer.InteractionMode getInteractionMode() { return m_examinerRootSceneGraph.getInteractionMode(); }

    public void addInteractionModeListener(SceneExaminer.InteractionModeListener listener) {
        m_examinerRootSceneGraph.addInteractionModeListener(listener);
    }

    public void removeInteractionModeListener(SceneExaminer.InteractionModeListener listener) {
        m_examinerRootSceneGraph.removeInteractionModeListener(listener);
    }

    /**
     * Returns the same root as the parent, but with the narrower type.
     */
    @Override
    public SceneExaminer getRootSceneGraph() {
        return m_examinerRootSceneGraph;
    }
}
