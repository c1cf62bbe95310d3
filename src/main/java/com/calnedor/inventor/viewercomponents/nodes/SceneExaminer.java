package com.calnedor.inventor.viewercomponents.nodes;

import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.events.SoEvent;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.events.SoLocation2Event;
import com.calnedor.inventor.events.SoMouseButtonEvent;
import com.calnedor.inventor.events.SoMouseWheelEvent;
import com.calnedor.inventor.misc.callbacks.SoEventCallbackCB;
import com.calnedor.inventor.nodes.SoEventCallback;
import com.calnedor.inventor.viewercomponents.SoCameraInteractor;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene head that examines its scene with the mouse. In navigation, the first button orbits the
 * camera around the scene (in the plane navigation mode it pans instead), the second button or the
 * first with SHIFT or CTRL pans, and the wheel dollies; in seek mode, the next click centres the
 * view on the point clicked. ESCAPE switches between navigation and picking, where the events are
 * left to the scene. Unless the preference OIV_SCENE_EXAMINER_AUTO_CLIPPING_PLANES is false, the
 * clipping planes follow each move of the camera.
 */
public class SceneExaminer extends SceneInteractor {

    public enum NavigationMode {
        ORBIT,
        PLANE;
    }

    public enum InteractionMode {
        NAVIGATION,
        PICKING;
    }

    public interface InteractionModeListener {
        void interactionModeChanged(InteractionMode newMode);
    }

    private enum Drag {
        NONE,
        ORBIT,
        PAN;
    }

    /**
     * Read once in the constructor, so later changes to the preference do not affect an existing
     * examiner.
     */
    private final boolean m_autoClippingPlanes;
    private final List<InteractionModeListener> m_listeners = new ArrayList<InteractionModeListener>();
    private NavigationMode m_navigationMode = NavigationMode.ORBIT;
    private InteractionMode m_interactionMode = InteractionMode.NAVIGATION;
    private boolean m_seekMode;
    private Drag m_drag = Drag.NONE;

    public SceneExaminer() {
        // Defaults to true when the preference is not set.
        m_autoClippingPlanes = SoPreferences.getBoolean("OIV_SCENE_EXAMINER_AUTO_CLIPPING_PLANES", true);
        SoEventCallback eventCallback = new SoEventCallback();
        // One handler serves all four event types, so button and motion events share the drag
        // state.
        EventHandler handler = new EventHandler();
        eventCallback.addEventCallback(SoMouseButtonEvent.class, handler);
        eventCallback.addEventCallback(SoLocation2Event.class, handler);
        eventCallback.addEventCallback(SoMouseWheelEvent.class, handler);
        eventCallback.addEventCallback(SoKeyboardEvent.class, handler);
        // Goes after the camera switch that the SceneInteractor constructor added first.
        addChild(eventCallback);
    }

    /**
     * While on, the next press of the first button seeks instead of navigating.
     */
    public void setSeekMode(boolean activate) {
        m_seekMode = activate;
    }

    public void setNavigationMode(NavigationMode navigationMode) {
        m_navigationMode = navigationMode;
    }

    public NavigationMode getNavigationMode() {
        return m_navigationMode;
    }

    public InteractionMode getInteractionMode() {
        return m_interactionMode;
    }

    public void addInteractionModeListener(InteractionModeListener listener) {
        m_listeners.add(listener);
    }

    public void removeInteractionModeListener(InteractionModeListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Only ESCAPE changes the mode, through the handler below.
     */
    private void setInteractionMode(InteractionMode mode) {
        m_interactionMode = mode;
        // Ends any drag, so motion after switching back does not continue an old orbit or pan.
        m_drag = Drag.NONE;
        // Listeners are called on a copy, so a listener may add or remove listeners while it is
        // being notified.
        for (InteractionModeListener listener : new ArrayList<InteractionModeListener>(m_listeners))
            listener.interactionModeChanged(mode);
    }

    private class EventHandler extends SoEventCallbackCB {

        @Override
        public void invoke(SoEventCallback node) {
            SoEvent event = node.getEvent();
            if (SoKeyboardEvent.isKeyPressEvent(event, SoKeyboardEvent.Keys.ESCAPE)) {
                // Checked before the mode test, so ESCAPE can also leave picking mode.
                setInteractionMode(m_interactionMode == InteractionMode.NAVIGATION ? InteractionMode.PICKING : InteractionMode.NAVIGATION);
                node.setHandled();
                return;
            }
            // In picking mode, events go on to the scene unhandled.
            if (m_interactionMode != InteractionMode.NAVIGATION)
                return;

            SbViewportRegion viewport = node.getAction().getViewportRegion();
            SbVec2f position = event.getNormalizedPosition(viewport);
            SoCameraInteractor interactor = getCameraInteractor();
            boolean moved = false;

            boolean press1 = SoMouseButtonEvent.isButtonPressEvent(event, SoMouseButtonEvent.Buttons.BUTTON1);
            boolean press2 = SoMouseButtonEvent.isButtonPressEvent(event, SoMouseButtonEvent.Buttons.BUTTON2);
            // Seek takes over the first button, and seek mode ends after one click whether or not
            // anything was hit.
            if (press1 && m_seekMode) {
                SoPickedPoint picked = node.getPickedPoint();
                // A click on empty space picks nothing and leaves the camera where it was.
                if (picked != null) {
                    interactor.setRotationCenter(picked.getPoint());
                    interactor.pointAt(picked.getPoint());
                    moved = true;
                }
                m_seekMode = false;
            } else if (press1 || press2) {
                // A drag starts from where the pointer is pressed.
                if (press2 || m_navigationMode == NavigationMode.PLANE || event.wasShiftDown() || event.wasCtrlDown()) {
                    m_drag = Drag.PAN;
                    interactor.activatePanning(position, viewport);
                } else {
                    m_drag = Drag.ORBIT;
                    interactor.activateOrbiting(position);
                }
            } else if (event instanceof SoMouseButtonEvent && ((SoMouseButtonEvent) event).getState() == SoMouseButtonEvent.States.UP) {
                m_drag = Drag.NONE;
            } else if (event instanceof SoMouseWheelEvent) {
                // One notch up (a positive delta) brings the camera closer by a tenth.
                interactor.dolly(((SoMouseWheelEvent) event).getDelta() > 0 ? 0.9f : 1 / 0.9f);
                // 0.9 and 1/0.9 (about 1.111) are inverses, so one notch each way comes back to
                // the same place. A zero delta counts as down.
                moved = true;
            } else if (event instanceof SoLocation2Event && m_drag == Drag.ORBIT) {
                interactor.orbit(position);
                moved = true;
            } else if (event instanceof SoLocation2Event && m_drag == Drag.PAN) {
                interactor.pan(position, viewport);
                moved = true;
            } else {
                // Unmatched events, such as motion with no drag or a double click, are not marked
                // handled and go on to the scene.
                return;
            }

            // The planes are refitted only when the camera actually moved.
            if (moved && m_autoClippingPlanes)
                adjustClippingPlanes(viewport);
            node.setHandled();
        }
    }
}
