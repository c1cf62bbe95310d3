package com.calnedor.inventor.awt;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Observable;

/**
 * The preferences panel of a scene. Each viewer's preferences add their own panel through
 * addPreferences from buildGUI; the panels stand one under the other. Once built, the panel is
 * registered with its scene, so every change the scene notifies updates its components.
 *
 * @deprecated
 */
@Deprecated
public class SwPreferences extends SwPanel {

    /**
     * Builds the panel first: registering with the scene calls update at once, and that reads the
     * components buildGUI creates. A null scene leaves the panel unregistered.
     */
    public SwPreferences(SwScene scene) {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPreferences.SwPreferences");
        buildGUI();
        if (scene != null)
            setScene(scene);
    }

    /**
     * Lays the panel out; subclasses call it first, then add their own panels.
     */
    protected void buildGUI() {
        // Zero rows and one column let the grid add a row per panel; GridLayout gives every row
        // the same height, so shorter panels are stretched to match the tallest.
        setLayout(new GridLayout(0, 1));
    }

    /**
     * Adds a panel of preferences under those already there.
     */
    protected void addPreferences(Component preferences) {
        add(preferences);
    }

    /**
     * Sets the components from the scene's current state. The base panel has none of its own.
     */
    public void updateLocalComponents() {
    }

    /**
     * A notification of the scene brings the components in step with it.
     */
    public void update(Observable o, Object arg) throws IllegalArgumentException {
        super.update(o, arg);
        // Runs after the base update, so subclasses read the scene once the base class has handled
        // the notification.
        updateLocalComponents();
    }
}
