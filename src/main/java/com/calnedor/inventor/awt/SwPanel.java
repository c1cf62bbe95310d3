package com.calnedor.inventor.awt;

import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.util.Scene;
import com.calnedor.util.SceneObservable;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;
import java.util.Observable;
import java.util.ResourceBundle;

/**
 * Deprecated class.
 * @deprecated 
 */
@Deprecated 
public class SwPanel extends Panel implements SwSceneHandler {

    /**
     * Returns the resources currenty used.
     */
    public static final SwResources getResources() { 	return resources; }

    /**
     * Returns the default Locale to use.
     */
    public static final Locale getDefaultLocale() { return defaultLocale; }

    private final static String helpDialogTitle = "Help Card Error Dialog";
    private final static String helpCardError = "Open Inventor Java Cards not installed.";
    private final static String helpPrgError = "help viewer not installed";

    protected static final Locale defaultLocale = new Locale("en","US");
    /**
     * Shared by every panel; setResources replaces it for all instances, not just the one it is
     * called on.
     */
    protected static SwResources resources =
                (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", defaultLocale);
    static final boolean DEBUG = Inventor.VERBOSE_LEVEL > 0;

    protected SwScene scene;

    public void setResources(Locale l) 
    {
        // A null locale falls back to the JVM default locale, not to defaultLocale.
        if (l!=null)
            resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", l);
        else
            resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources");
    }

    protected void finalize() throws Throwable {
        super.finalize();
    }

    public void openHelpCard(String cardname) 
    {
        // The card name is ignored; this always reports that help is unavailable.
        createSimpleErrorDialog(this,
                                helpDialogTitle,
                                helpCardError,
                                helpPrgError);
    }

    static void createSimpleErrorDialog(Component c, String title, String s1, String s2) 
    {
        Component frame = c;
        // Walks up the parent chain to the enclosing Frame, which the dialog needs as its owner.
        // If the component is not inside a Frame, no dialog is shown and nothing is reported.
        while((frame != null)&&!(frame instanceof java.awt.Frame)) 
            frame = frame.getParent();
        if (frame != null) 
        {
            SwSimpleErrorDialog newdialog = new SwSimpleErrorDialog((Frame) frame, title, s1, s2);
            newdialog.setVisible(true);
        }
    }

    /**
     * If the observable of this called is a <B>SwScene</B> it 
     * does nothing.
     */
    public void update(Observable o, Object arg) 
        throws IllegalArgumentException 
    {
        // Only notifications from a SceneObservable whose scene is an SwScene are accepted, and
        // they are ignored; anything else throws.
        if ( (o instanceof SceneObservable) && (((SceneObservable)o).getScene() instanceof SwScene) )
            return;
        else
            throw new IllegalArgumentException("Observable arg must be a com.calnedor.util.SceneObservable created by a com.calnedor.inventor.awt.SwScene");
    }

    /*************************************************************************
      Implements the SwSceneHandler interface.
      *************************************************************************
      */

    /**
     * Assigns this <B>SwSceneHandler</B> to the given <B>SwScene</B>.
     * 
     * @exception java.lang.IllegalArgumentException  The first parameter sent in isn't a <B>SwScene</B> class.
     */
    public void setScene(Scene sc) 
        throws IllegalArgumentException 
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPanel.setScene");
        if (!(sc instanceof com.calnedor.inventor.awt.SwScene))
            throw new IllegalArgumentException("Scene argument must be a com.calnedor.inventor.awt.SwScene");
        
        // Detaches from the previous scene first so the old scene stops holding this handler as a
        // listener.
        deleteScene(); // delete the old scene if needed
        scene = (SwScene) sc;
        // Registration comes after the field is set, so any callback from addSceneHandler already
        // sees the new scene.
        scene.addSceneHandler(this);
    }

    /**
     * Returns the SwScene attached to this <B>SwSceneHandler</B>.
     */
    public SwScene getScene() { return scene; }
        
    /**
     * Deletes this <B>SwSceneHandler</B>.
     */
    public void deleteScene() {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPanel.deleteScene");
        // Safe to call repeatedly; with no scene attached it only clears the field.
        if (scene != null) scene.deleteSceneHandler(this);
        scene = null;
    }

    /**
     * Set the window decorations on or off (if applicable).
     * By default, a <B>SwSceneHandler</B> doesn't have any decorations.
     */
    public void setDecoration(boolean yes) { }

    /**
     * Returns true if decorations are enabled on this <B>SwSceneHandler</B>.
     *
     * @see #setDecoration
     */
    public boolean isDecoration() { return false; }

    /**
     * Views the entire scene.
     */
    public void viewAll() { 
        // All scene operations below do nothing when no scene is attached.
        if (scene != null) scene.viewAll(); 
    }

    /**
     * Saves the current camera position, so that you can later reset the 
     * camera to this position by calling resetToHomePosition().
     */
    public void saveHomePosition() { 
        if (scene != null) scene.saveHomePosition(); 
    }

    /**
     * Resets the camera position to the position saved by the last call 
     * to saveHomePosition().
     */
    public void resetToHomePosition() { 
        if (scene != null) scene.resetToHomePosition(); 
    }

    /**
     * Immediately stops any camera animation from taking place.
     */
    public void stopAnimating() { 
        if (scene != null) scene.stopAnimating(); 
    }

    /**
     * Sets the size of the <B>SwSceneHandler</B>.
     */
    public void setSceneSize(Dimension d) { 
        if (scene != null) scene.setSize(d);
    }

    /**
     * Sets the copy of the scene handler. 
     * The parameter is the view time.
     */
    public void copyScene( double viewingTime ) 
    {
        if (scene != null) scene.copyView(viewingTime);
    }

    /**
     * Sets the paste of the scene handler. 
     * The parameter is the view time.
     */
    public void pasteScene( double viewingTime ) 
    {
        if (scene != null) scene.pasteView(viewingTime);
    }

    /**
     * Redraws the scene.
     */
    public void redraw() { 
        if (scene != null) scene.redraw();
    }

    /**
     * Update the overlay scene.
     */
    public void redrawOverlay() { 
        if (scene != null) scene.redrawOverlay();
    }

    /**
     * Schedules a redraw the next time something is processed.
     */
    public void scheduleRedraw() { 
        if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwPanel.scheduleRedraw");
        if (scene != null) scene.scheduleRedraw();
    }

    /**
     * Does nothing.
     */
    public void scheduleOverlayRedraw() { 
        // overlay redraw is not supported here
    }

    /**
     * Sets up the <B>SwSceneHandler</B> to change the cursor position to a location 
     * on an object on the next redraw.
     */
    public boolean seekToPoint(SbVec2s screenPos) { 
        // Reports false when no scene is attached, as though no point was found.
        if (scene != null) return scene.seekToPoint(screenPos);
        return false;
    }

    /**
     * Update the viewing mode to the correct mode depending on the
     * state of modifiers or buttons.
     */
    public void updateMode(AWTEvent e) 
    { 
        if (scene != null) scene.updateMode(e);
    }

    /**
     * Change the Orthographic/Perspective camera values when the user goes 
     * from one to the other.
     */
    public void changeCameraValues(SoCamera c) 
    { 
        if (scene != null) scene.changeCameraValues(c);
    }

    /**
     * Swap cameras - change from one camera class to the other.
     */
    public void toggleCameraClass() 
    { 
        if (scene != null) scene.toggleCameraClass();
    }

    /**
     * Adjusts near and far clipping planes of camera associated using the sceneGraph.
     */
    public void adjustCameraClippingPlanes() 
    { 
        if (scene != null) scene.adjustCameraClippingPlanes();
    }

    /**
     * Dolly camera according to mouse motion.
     */
    public void dollyCamera(SbVec2s mousePosition) 
    { 
        if (scene != null) scene.dollyCamera(mousePosition);
    }

    /**
     * Spin camera according to mouse motion.
     */
    public void spinCamera(SbVec2f delt) 
    { 
        if (scene != null) scene.spinCamera(delt);
    }

    /**
     * Rolls camera according to mouse motion.
     */
    public void rollCamera(SbVec2s mousePosition) 
    { 
        if (scene != null) scene.rollCamera(mousePosition);
    }

    /**
     * Rotates the camera by the given rotation.
     */
    public void rotateCamera(SbRotation rotation) 
    { 
        if (scene != null) scene.rotateCamera(rotation);
    }

    /**
     * Pans camera according to mouse motion.
     */
    public void panCamera(SbVec2f mousePosition) 
    { 
        if (scene != null) scene.panCamera(mousePosition);
    }

    /**
     * Tilts camera by the given angle.
     */
    public void tiltCamera(float angle) 
    { 
        if (scene != null) scene.tiltCamera(angle);
    }

    /**
     * Computes the orientation and position for a camera to look at the x-z 
     * plane from a mouse position in the viewer x-y plane.
     */
    public void setPlane(SbVec3f viewerPlaneNormal, 
                         SbVec3f planePoint) 
    { 
        if (scene != null) scene.setPlane(viewerPlaneNormal, planePoint);
    }

    /**
     * Sets the scene graph <B>SoNode</B> to view.
     */
    public void setSceneGraph(SoNode newScene) 
    { 
        if (scene != null) scene.setSceneGraph(newScene);
    }

    /**
     * Does nothing.
     */
    public void setOverlaySceneGraph(SoNode newScene) 
    { 
        // overlay scene graphs are not supported here
    }
    
    /**
     * Sets the background color of the scene.
     */
    public void setBackgroundColor(SbColor backgroundColor)
    { 
        if (scene != null) scene.setBackgroundColor(backgroundColor);
    }
    
    /*************************************************************************
      Serialisation : the scene is not stored
      *************************************************************************
      */
    private void writeObject(ObjectOutputStream out) throws IOException {
    }

    /**
     * Both hooks are empty, so the attached scene is never serialized and a deserialized panel has
     * no scene.
     */
    private void readObject(ObjectInputStream in) throws IOException {
    }

}
