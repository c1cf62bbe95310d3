package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.awt.event.SwWheelEvent;
import com.calnedor.inventor.awt.event.SwWheelListener;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.util.Scene;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.MemoryImageSource;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.Locale;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Class SwViewer
 * provides a projection along with an image of a scene graph.
 * The scene graph is built of nodes, such as shapes, colors,
 * materials, and cameras. It is possible to interact with viewers
 * to pick objects, or help to determine the positions of objects
 * in the 3D world.
 * <p>
 * SwViewer doesn't provide any viewing capability by itself.
 * It provides a decoration (thumb wheels and push buttons) around
 * an active area, which does the actual job of viewing. See the
 * {@link SwPanel} class methods to know how the active area is changed.
 * <p>
 * A help button is provided to know how to interact with the scene graph.
 */
@Deprecated
public class SwViewer extends SwPanel {

    /** Builds nothing. An SwViewer with no decoration and no button
        is easily built thanks to this constant as in

        <code>
        SwPanel theViewer = new SwViewer(SwViewer.BUILD_NONE, 0);
        </code>

    */
    public static final long BUILD_NONE        = 0;

    /** Builds the viewer decoration when an SwViewer is created. */
    public static final long BUILD_DECORATION  = (1<<0L);

    /** Builds the viewer popup menu when an SwViewer is created. */
    public static final long BUILD_POPUP       = (1<<1L);

    /** Builds all user interface parts. */
    public static final long BUILD_ALL         = 0xff;


    /** flag for the decoration. */
    protected boolean decorationFlag;

    /** parts of the decoration. */
    protected Panel leftTrimForm;
    /** parts of the decoration. */
    protected Panel bottomTrimForm;
    /** parts of the decoration. */
    protected Panel rightTrimForm;

    /** Half the size of the trim margins */
    protected static final int DECOR_SIZE = 28;

    /** Space between thumb wheels and thumb wheels labels */
    protected static final int LABEL_SPACE = 3;

    /** Maximum Space between thumb wheels */
    protected static final int LABEL_SEPARATION = 12;

    /** margin for trim forms */
    protected static final int TRIM_MARGIN = 2;

    /** constant for wheels behavior */
    protected static final float WHEEL_DOLLY_FACTOR = 0.5f;


    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int PICK_PUSH     = 0;

    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int VIEW_PUSH     = 1;

    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int HELP_PUSH     = 2;

    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int HOME_PUSH     = 3;

    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int SET_HOME_PUSH = 4;

    /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int VIEW_ALL_PUSH = 5;

        /** index for buttons. 0<=button_index<PUSH_NUM */
    protected static final int SEEK_PUSH = 6;

    /** Number of push buttons */
    protected static final int PUSH_NUM      = 7;


    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_LABEL       = 0;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_SLIDER      = 1;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_FIELD       = 2;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_RANGE_LAB1  = 3;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_RANGE_FIELD1 = 4;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_RANGE_LAB2   = 5;

    /** index for zoom slider. 0<=zoom_index<ZOOM_NUM */
    protected static final int ZOOM_RANGE_FIELD2 = 6;

    /** Number of elements for zoom slider */
    protected static final int ZOOM_NUM          = 7;


    /** stereo error title. */
    protected static String stereoErrorTitle = "Stereo Error Dialog";

    /** stereo error. */
    protected static String stereoError =
        "Stereo Viewing can't be set on this machine.";


    /** The toolkit's thumb wheel bottom string. */
    protected String bottomWheelStr;
    /** The toolkit's thumb wheel right string. */
    protected String rightWheelStr;
    /** The toolkit's thumb wheel left string. */
    protected String leftWheelStr;
    /** The toolkit's thumb wheel height string. */
    protected String heightWheelStr;

    /** the thumb wheel labels */
    protected Label bottomWheelLabel, rightWheelLabel,
        leftWheelLabel, heightWheelLabel;

    /** wheel movement. */
    protected float bottomWheelVal;

    /** wheel movement. */
    protected float rightWheelVal;

    /** wheel movement. */
    protected float leftWheelVal;

    /** wheel movement. */
    protected float heightWheelVal;

    /** thumb wheels. */
    protected SwThumbwheel leftWheel, bottomWheel, rightWheel, heightWheel;

    /** panels for thump wheels. */
    protected Panel leftWheelsPanel, leftTrim, bottomTrim, rightTrim;

    /** panel for scene */
    protected Panel scenePanel = null;

    protected Panel rightPart;

    // The button buildup - first application ones then SwViewer ones.
    /** application-defined buttons. */
    protected SwImageButton[] appButtonList;
    /** push button list - buttons used by this SwViewer */
    private SwImageButton[] buttonList;

    protected static final int ICON_WIDTH = 24;
    protected static final int ICON_HEIGHT = 24;

    // the image bitmaps for this Viewer
    protected MemoryImageSource[] bitmaps = {
        SwIcons.PICK,
        SwIcons.VIEW,
        SwIcons.HELP,
        SwIcons.HOME,
        SwIcons.SET_HOME,
        SwIcons.SEE_ALL,
        SwIcons.SEEK_BITS,
        SwIcons.ORTHO_BITS,
        SwIcons.PERSP_BITS,
        SwIcons.X_BITS,
        SwIcons.Y_BITS,
        SwIcons.Z_BITS
    };

    protected JFrame helpFrame = null;

    // Strings for each item
    protected static String[] buttonHelp = {
        "HELP_BUTTON_PICK",
        "HELP_BUTTON_VIEW",
        "HELP_BUTTON_HELP",
        "HELP_BUTTON_HOME",
        "HELP_BUTTON_SET_HOME",
        "HELP_BUTTON_SEE_ALL",
        "HELP_BUTTON_SEEK_BITS",
        "HELP_BUTTON_ORTHO_BITS",
        "HELP_BUTTON_PERSP_BITS",
        "HELP_BUTTON_X_BITS",
        "HELP_BUTTON_Y_BITS",
        "HELP_BUTTON_Z_BITS"
    };

    protected static String[] keyUsageHelp = {
        "HELP_KEY_ESC",
        "HELP_KEY_HOME",
        "HELP_KEY_SEEK"
    };

    /** Zoom slider and text. */
    Component[] zooms;

    /** Zoom slider label. */
    Label zoomLabel;

    /** Zoom slider. */
    Scrollbar zoomScrollbar;

    /** Zoom text. */
    TextField zoomText;

    /** Form buttons */
    Panel imageButtonForm, appButtonForm;

    /** The range for zoom slider. */
    private SbVec2f zoomSldRange;

    /**
     * Constructor.
     * Builds an SwViewer with the maximum user interface.
     */
    public SwViewer() {
        this(BUILD_ALL, 0);
    }

    /**
     * Constructor.
     * Builds the user interface, as specified by the toolkit
     * build flags. Possible build flags are one or several of the following:
     * <ul>
     * <li>BUILD_DECORATION - include the decorations and push buttons
     * around the active area in the viewer
     *
     * <li>BUILD_POPUP - add a popup menu
     * </ul>
     * @param buildFlags toolkit build flags constant.
     * @param buildInsideFlags flags to build inside.
     */
    public SwViewer(long buildFlags, int buildInsideFlags) {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.SwViewer");
        }

        setLayout(new BorderLayout());
        setSize(400, 400);

        // Only the decoration bit is read here; BUILD_POPUP is not used in this class.
        decorationFlag = ((buildFlags & BUILD_DECORATION) != 0);

        // The zoom slider spans 1 to 140, in degrees for a perspective camera.
        zoomSldRange = new SbVec2f(1.0f, 140.0f);
        zooms = new Component[ZOOM_NUM];

        buttonList = new SwImageButton[PUSH_NUM];
        // Starts with no application buttons, so the first layout of the app button form adds
        // nothing.
        appButtonList = new SwImageButton[0];

        if (decorationFlag) {
            buildDecoration();
        }

        // Runs after the decoration is built or skipped; setRightWheelString only stores the text
        // when the label does not exist, so a viewer built with BUILD_NONE keeps the string for
        // later.
        setRightWheelString(resources.getString("V_DOLLY"));

    }

    /**

     * Resources dynamic setting.
     * @param resources  the Locale for viewers resources strings

     *

     */

    public void setResources(Locale resources) {

        super.setResources(resources);

        if (scene != null && scene.getCamera() != null) {
            if (scene.getCamera() instanceof SoOrthographicCamera)
                setRightWheelString(SwPanel.resources.getString("V_ZOOM"));
            else
                setRightWheelString(SwPanel.resources.getString("V_DOLLY"));
        }

        // force close then reopen of the help card
        if (helpFrame != null) {
            // Dropping the frame forces the next openHelpCard to rebuild it with the new resource
            // strings.
            helpFrame.setVisible(false);
            helpFrame = null;
        }
    }
    /**
     * Sets a scene graph to the component. Rebuilds the viewer
     * with the new scene.
     * @param newScene the new scene graph.
     */
    public void setScene(Scene newScene) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setScene");
        }

        // delete the old scene (if any), removing all superclass graphs
        // from the viewer
        if (scene != null && scene instanceof java.awt.Component) {
            this.remove((Component)scene);
        }

        // we have a current active area which is the previous
        // scene, we must deactivate it
        if (scene != null && scene instanceof SwActiveArea) {
            ((SwActiveArea) scene).deactivate();
        }

        // From here on, scene refers to the new scene.
        super.setScene(newScene);

        // add the new scene
        if (scene instanceof java.awt.Component)
            this.add((Component)scene, "Center");

        // force close then reopen of the help card
        if (helpFrame != null) {
            // Help content depends on the scene type and its mouse resources, so the frame is
            // rebuilt for the new scene.
            helpFrame.setVisible(false);
            helpFrame = null;
        }
    }

    /**
     * Deletes the current scene.
     */
    public void deleteScene() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.deleteScene");
        }

        // delete the old scene (if any), removing all superclass graphs
        // from the viewer
        if (scene != null && scene instanceof java.awt.Component) {
            this.remove((Component)scene);
        }

        super.deleteScene();
    }


    /**
     * Update buttons and zoom scrollbar.
     * @param obs embedding observable.
     * @param obj object passed to observer.
     * @exception IllegalArgumentException generated by parent update
     * method.
     */
    public void update(Observable obs, Object obj)
    throws IllegalArgumentException {
        super.update(obs, obj);

        //debugging
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.update");
        }

        // Reads scene without a null test, so update requires a scene to be set.
        if (scene.isCameraUpdated()) {
            if (scene.getCamera() instanceof SoOrthographicCamera)
                setRightWheelString(SwPanel.resources.getString("V_ZOOM"));
            else
                setRightWheelString(SwPanel.resources.getString("V_DOLLY"));

            // The zoom components are only tested through the slider slot; when it is set, all
            // ZOOM_NUM entries are expected to be non-null, or the loop throws.
            if (zooms[ZOOM_SLIDER] != null) { // test zoom slider + zoom field
                // Zoom is only meaningful for a perspective camera; every other camera, and no
                // camera, disables the controls.
                boolean zoomEnable = (scene.getCamera() != null
                                      && scene.getCamera() instanceof
                                      SoPerspectiveCamera);
                for (int i = 0; i < ZOOM_NUM; i++)
                    zooms[i].setEnabled(zoomEnable);
            }
        };

        if (scene.isViewingUpdated()) {
            // The buttons exist only after the decoration is built, hence the null tests.
            if (buttonList[VIEW_PUSH] != null) {
                buttonList[VIEW_PUSH].setState(scene.isViewing());
            }

            if (buttonList[PICK_PUSH] != null) {
                buttonList[PICK_PUSH].setState(!scene.isViewing());
            }
        }
    }

    /**
     * Utility method used to build gridBagConstraints.
     */
    protected GridBagConstraints constraints(int gridx, int gridy,
                                             int gridwidth, int gridheight,
                                             float weightx, float weighty,
                                             int anchor, int fill, int ipadx,
                                             int ipady,
                                             int top, int left, int bottom,
                                             int right) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridwidth = gridwidth;
        gbc.gridheight  =gridheight;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.anchor = anchor;
        gbc.fill = fill;
        gbc.ipadx = ipadx;
        gbc.ipady = ipady;
        gbc.insets = new Insets(top, left, bottom, right);

        return gbc;
    }

    /**
     * Shows or hides the decoration.
     * Shows or hides the panel with thumbwheels, buttons and zoom slider.
     * @param flag <b>TRUE</b> for displayed, otherwise <b>FALSE</b>.
     */
    public void setDecoration(boolean flag) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setDecoration");
        }

        // Setting the same value again does nothing, not even a relayout.
        if (flag == decorationFlag) {
            decorationFlag = flag;
            return;
        }

        decorationFlag = flag;

        if (decorationFlag) {
            // The trim forms are built once, on first show, and afterwards only hidden or shown.
            if (leftTrimForm == null)
                buildDecoration();
            else {
                leftTrimForm.setVisible(true);
                bottomTrimForm.setVisible(true);
                rightTrimForm.setVisible(true);
            }
        } else if (leftTrimForm != null) {
            leftTrimForm.setVisible(false);
            bottomTrimForm.setVisible(false);
            rightTrimForm.setVisible(false);
        }

        // Lays out the container again so the BorderLayout regions are recomputed after visibility
        // changes.
        validate();
    }

    /**
     * Tells if decoration (panel with thumb wheels and buttons).
     * Is displayed.
     * @return <b>TRUE</b> if the decoration displayed, otherwise
     * <b>FALSE</b>.
     */
    public boolean isDecoration() {

        return decorationFlag;

    }

    /**
     * Sets the string to go in the bottom wheel area.
     * @param s the wheel string to set
     */
    protected void setBottomWheelString(String s) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setBottomWheelString");
        }

        // Needs the decoration to be built; unlike setRightWheelString, this throws if the label
        // is null.
        bottomWheelStr  = new String(s);
        bottomWheelLabel.setText(s);
    }


    /**
     * Sets the string to go in the height wheel area.
     * @param s the wheel string to set
     */
    protected void setHeightWheelString(String s) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setHeightWheelString");
        }

        heightWheelStr = new String(s);
        heightWheelLabel.setText(s);
    }


    /**
     * Sets the string to go in the left wheel area.
     * @param s the wheel string to set
     */
    protected void setLeftWheelString(String s) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setLeftWheelString");
        }
        leftWheelStr  = new String(s);
        leftWheelLabel.setText(s);
    }


    /**
     * Sets the string to go in the right wheel area.
     * @param s the wheel string to set
     */
    protected void setRightWheelString(String s) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setRightWheelString");
        }
        rightWheelStr  = new String(s);
        // the label only exists when the decoration has been built
        if (rightWheelLabel != null)
            rightWheelLabel.setText(s);
    }


    /********************** SwViewer construction methods *****************/


    /**
     * Creates the trim forms and adds them to this viewer.
     */
    protected void buildDecoration() {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildDecoration");
        }

        leftTrimForm = buildLeftTrim();
        bottomTrimForm = buildBottomTrim();
        rightTrimForm = buildRightTrim();

        add(leftTrimForm, "West");
        add(bottomTrimForm, "South");
        add(rightTrimForm, "East");

    }

    /**
     * Creates the left wheel.
     */
    protected void buildLeftWheel() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildLeftWheel");
        }

        SwWheel wheel = new SwWheel(0f,0f,0f,0f);
        wheel.setUnitsPerRotation(360f);
        wheel.setHorizontal(false);
        leftWheel = new SwThumbwheel(wheel);
        wheel.addWheelListener(new ListenLeftWheel());
        leftWheelVal = 0;
    }

    /**
     * Creates the height wheel (which is the same as the left wheel).
     */
    protected void buildHeightWheel() {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildLeftWheel");
        }

        SwWheel wheel = new SwWheel(0f,0f,0f,0f);
        wheel.setUnitsPerRotation(360f);
        wheel.setHorizontal(false);
        heightWheel = new SwThumbwheel(wheel);
        wheel.addWheelListener(new ListenHeightWheel());
        heightWheelVal = 0;
    }

    /**
     * Creates the left trim form.
     * @return trim panel.
     */
    protected Panel buildLeftTrim() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildLeftTrim");
        }

        Panel leftTrimForm = new Panel();
        leftTrimForm.setName("LeftTrimForm");
        leftTrimForm.setLayout(new BorderLayout());

        // the panel
        leftWheelsPanel = new Panel();
        leftWheelsPanel.setLayout(new BoxLayout(leftWheelsPanel,
                                                BoxLayout.Y_AXIS));

        // create the wheels
        buildLeftWheel();
        buildHeightWheel();

        // create app-defined buttons
        Panel buttonForm = buildAppButtons();

        // the label
        heightWheelLabel = new Label();
        heightWheelLabel.setAlignment(Label.CENTER);

        // lay out the panel
        leftTrimForm.add(buttonForm, "North");
        // The height wheel and its label are created but not added to any panel here.
        leftWheelsPanel.add(leftWheel);
        leftTrimForm.add(leftWheelsPanel, "South");

        return leftTrimForm;
    }

    /**
     * Creates the bottom trim form.
     * @return the bottom trim panel.
     */
    protected Panel buildBottomTrim() {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildBottomTrim");
        }

        Panel bottomTrimForm = new Panel();
        bottomTrimForm.setName("BottomTrimForm");

        // the panel
        Panel wheelsPanel = new Panel();
        rightPart = new Panel();

        // lay out the panels
        bottomTrimForm.setLayout(new BorderLayout());
        wheelsPanel.setLayout(new BoxLayout(wheelsPanel,
                                            BoxLayout.X_AXIS));
        rightPart.setLayout(new BoxLayout(rightPart,
                                          BoxLayout.X_AXIS));

        // create the labels
        rightWheelLabel = new Label("MotionZ");
        rightWheelLabel.setAlignment(Label.RIGHT);
        bottomWheelLabel  = new Label("MotionX");
        bottomWheelLabel.setAlignment(Label.RIGHT);
        leftWheelLabel = new Label("MotionY");
        leftWheelLabel.setAlignment(Label.LEFT);

        SwWheel wheel = new SwWheel(0f,0f,0f,0f);
        wheel.setUnitsPerRotation(360f);
        wheel.setHorizontal(true);
        bottomWheel = new SwThumbwheel(wheel);
        wheel.addWheelListener(new ListenBottomWheel());

        // lay out the panel
        wheelsPanel.add(leftWheelLabel);
        wheelsPanel.add(bottomWheelLabel);
        wheelsPanel.add(bottomWheel);
        bottomWheelVal = 0;
        rightPart.add(rightWheelLabel);

        bottomTrimForm.add(wheelsPanel, "West");
        bottomTrimForm.add(rightPart, "East");

        return bottomTrimForm;
    }

    /**
     * Creates the right trim panel.
     * @return the right trim panel.
     */
    protected Panel buildRightTrim() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildRightTrim");
        }

        Panel rightTrimForm = new Panel();
        rightTrimForm.setName("RightTrimForm");

        // lay out the panel
        rightTrimForm.setLayout(new BorderLayout());

        // the right wheel and label
        SwWheel wheel = new SwWheel(0f,0f,0f,0f);
        wheel.setUnitsPerRotation(360f);
        wheel.setHorizontal(false);
        rightWheel = new SwThumbwheel(wheel);
        wheel.addWheelListener(new ListenRightWheel());

        // create the buttons
        imageButtonForm = buildViewerButtons();

        // lay out the panel
        rightTrimForm.add(imageButtonForm, "North");
        rightTrimForm.add(rightWheel, "South");

        rightWheelVal = 0;

        return rightTrimForm;
    }

    class ListenImageButton extends MouseAdapter {
        SwViewer v;
        int id;
        public ListenImageButton(SwViewer p,int i) {
            v = p;
            id=i;
        }
        public void mousePressed(MouseEvent evt) {
            SwImageButton p = (SwImageButton) evt.getSource();
            switch (id) {
                case PICK_PUSH:
                    // Tests the enclosing viewer's scene but calls through v; both refer to the
                    // same viewer when the listener is created with this.
                    if (scene != null)
                        v.scene.setViewing(false, evt);
                    break;
                case VIEW_PUSH:
                    if (scene != null)
                        v.scene.setViewing(true, evt);
                    break;
                case HELP_PUSH:
                    {
                        String title = resources.getString("HELP_FRAME_TITLE");
                        v.openHelpCard(title);
                    }
                    break;
                case HOME_PUSH:
                    v.resetToHomePosition();
                    break;
                case SET_HOME_PUSH:
                    v.saveHomePosition();
                    break;
                case VIEW_ALL_PUSH:
                    v.viewAll();
                    break;
                case SEEK_PUSH:
                    if (scene != null) {
                        // Each press of the seek button flips seek mode on or off.
                        boolean seek_mode = v.scene.isSeekMode();
                        v.scene.setSeekMode(!seek_mode);
                    }
            }
            // Pick and view act as a pair of radio buttons whose states are set from the scene in
            // update(), so only the other buttons toggle here; press and release each flip the
            // state, giving a momentary pressed look.
            if ((id != VIEW_PUSH) && (id != PICK_PUSH))
                p.setState(!p.getState());
        }

        public void mouseReleased(MouseEvent evt)
        {
            SwImageButton p = (SwImageButton) evt.getSource();

            // if SetView or PickView then the release should have no effect
            if ((id != VIEW_PUSH) && (id != PICK_PUSH))
                p.setState(!p.getState());
        }
    }

    /**
     * Creates the viewer buttons panel.
     * @return the viewer buttons panel.
     */
    protected Panel buildViewerButtons() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildViewerButtons");
        }

        Panel pnlImgButtons;
        int i;

        pnlImgButtons = new Panel();
        pnlImgButtons.setName("RightButtonForm");
        pnlImgButtons.setLayout(new GridLayout(0, 1));
        // now add the images and add the button listeners
        for (i = 0; i <  PUSH_NUM; i++) {

            // Button i uses bitmap i, so the first PUSH_NUM bitmaps must follow the
            // PICK_PUSH..SEEK_PUSH index order; the remaining bitmaps only appear in the help
            // panel.
            buttonList[i] = new SwImageButton(bitmaps[i], ICON_WIDTH,
                                              ICON_HEIGHT);
            buttonList[i].addMouseListener(new ListenImageButton(this, i));
            buttonList[i].setState(false);
            pnlImgButtons.add(buttonList[i]);
        }

        // set the default state for PICK and VIEWING
        buttonList[VIEW_PUSH].setState(true);
        buttonList[PICK_PUSH].setState(false);

        return pnlImgButtons;
    }

    /**
     * Builds the Panel containing the icons and help strings
     * describing each of the viewer buttons.
     * @return the button help panel.
     */
    protected JPanel buttonHelpPanel() {
        JPanel helpPanel = new JPanel();
        helpPanel.setBackground(Color.white);
        helpPanel.setLayout(new GridBagLayout());

        Insets  theInsets = new Insets(5, 5, 10, 5);

        // Iterates all bitmaps, so buttonHelp must have at least as many entries, in the same
        // order.
        for (int i = 0; i < bitmaps.length; i++) {
            JLabel temp = new JLabel();
            temp.setIcon(new ImageIcon(temp.createImage(bitmaps[i])));

            helpPanel.add(temp, new GridBagConstraints(0,i, 1,1, 0,0,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                    theInsets, 0,0));

            JTextArea text = new JTextArea(resources.getString(buttonHelp[i]));

            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            text.setBackground(Color.white);
            text.setEditable(false);

            helpPanel.add(text, new GridBagConstraints(1,i, 1,1, 1,1,
                    GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    theInsets, 0,0));

        }
        // Both glue components are placed in the same cell, one row below the last help row.
        helpPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, bitmaps.length,
                                        1,1, 0,0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        theInsets, 0,0));
        helpPanel.add(Box.createVerticalGlue(), new GridBagConstraints(0, bitmaps.length,
                                        1,1, 0,0,
                                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                                        theInsets, 0,0));

        return helpPanel;
    }

    /**
     * Opens a frame for displaying help information about the viewer.
     * The frame will contain buttons help, keyboard help and mouse help.
     * @param appname application name used for title.
     */
    public void openHelpCard(String appname) {
        // see if the frame is closed but still around
        if (helpFrame != null) {
            // A hidden frame is reused as is, only refreshed for the current look and feel; its
            // content is not rebuilt.
            if (!helpFrame.isVisible()) {
                updateHelpFrameLookAndFeel();
                helpFrame.setVisible(true);
            }
        } else {
            // When this preference is set, the help frame shows that URL instead of the built-in
            // tabbed help.
            String urlname = SoPreferences.getValue("OIV_HELP_URL");
            JComponent panel;
            if (urlname == null) {
                panel = createSwingHelpPanel();
            } else {
                panel = createURLHelpPanel(urlname);
            }
            helpFrame = new JFrame(appname);
            helpFrame.getContentPane().add(panel);
            helpFrame.setSize(400, 500);
            helpFrame.setVisible(true);
        }
    }
    
    public void updateHelpFrameLookAndFeel()
    {
        if(helpFrame != null) {
            SwingUtilities.updateComponentTreeUI(helpFrame);
        }
    }

    protected JComponent createURLHelpPanel(String urlname) {
        JEditorPane htmlPane = new JEditorPane();
        htmlPane.setEditable(false);
        try {
            URL url = new URL(urlname);
            htmlPane.setPage(url);
        } catch (Exception ex) {
            // A bad URL or a failed load shows the exception message in the pane instead of
            // throwing.
            htmlPane.setText(ex.getMessage());
        }
        JScrollPane pane = new JScrollPane(htmlPane);
        return pane;
    }

    protected class HtmlHelpPanel
    {
        private JPanel textPanel = new JPanel();
        private StringBuffer htmlBuffer;

        public HtmlHelpPanel(String[] helpDesc)
        {
            textPanel.setLayout(new BorderLayout());
            textPanel.setBackground(Color.white);

            // With null input htmlBuffer stays null, so insertLine and closePanel would throw;
            // callers always pass an array.
            if (helpDesc == null) {
                return;
            }

            htmlBuffer = new StringBuffer();

            htmlBuffer.append("<table border=0 cellpadding=5 cellspacing=0>");

            for (int i=0; i < helpDesc.length; i++) {
                insertLine(helpDesc[i]);
            }
        }

        public void insertLine(String line)
        {
            htmlBuffer.append("<tr>");

            // The argument is a resource key; the text shown is looked up from the current
            // resources.
            String theLine = resources.getString(line);

            int pos;
            // split the line into two cells because format is
            // "key"<td>"description"
            if ((pos = theLine.indexOf("<td>")) != -1) {
                String key = theLine.substring(0, pos);
                String description = theLine.substring(pos+4, theLine.length());

                htmlBuffer.append("<td valign=top width=120><font size=2>");
                htmlBuffer.append(key);
                htmlBuffer.append("<td valign=top><font size=2>");
                htmlBuffer.append(description);
            } else {
                // normal line, just append it
                htmlBuffer.append("<td valign=top width=120><font size=2>");
                htmlBuffer.append(theLine);
            }
        }

        public JPanel closePanel()
        {
            htmlBuffer.append("</table>");

            JEditorPane htmlPane = new JEditorPane();
            htmlPane.setEditable(false);
            htmlPane.setEditorKit(new HTMLEditorKit());
            htmlPane.setText(new String(htmlBuffer));

            textPanel.add(htmlPane, BorderLayout.CENTER);

            textPanel.setPreferredSize(new Dimension(300, 600));

            return textPanel;
        }
    }

    protected JComponent createSwingHelpPanel() {
        JTabbedPane tabbedPane = new JTabbedPane();

        JScrollPane buttonPanel = new JScrollPane(buttonHelpPanel());
        tabbedPane.addTab(resources.getString("HELP_BUTTON_TITLE"), buttonPanel);

        HtmlHelpPanel keyHelpPanel = new HtmlHelpPanel(keyUsageHelp);
        // keyUsageHelp is the default help panel
        // we add optional ones depending on the scene
        if (scene instanceof SwFlyArea) {
            // These lines go after the default key lines, so they appear at the bottom of the
            // table.
            keyHelpPanel.insertLine("HELP_KEY_FLY_UP");
            keyHelpPanel.insertLine("HELP_KEY_FLY_STOP");
        } else if (scene instanceof SwWalkArea) {
            keyHelpPanel.insertLine("HELP_KEY_WALK_UP");
        }

        JScrollPane keyPanel = new JScrollPane();
        keyPanel.setViewportView(keyHelpPanel.closePanel());
        tabbedPane.addTab(resources.getString("HELP_KEY_TITLE"), keyPanel);

        JScrollPane mousePanel = new JScrollPane();
        // The mouse help needs a scene; with no scene the mouse tab stays empty.
        if (scene != null)
            mousePanel.setViewportView(new HtmlHelpPanel(scene.getMouseResourcesName()).closePanel());
        tabbedPane.addTab(resources.getString("HELP_MOUSE_TITLE"), mousePanel);

        return tabbedPane;
    }

    // -----------------------------------------------------------------------
    // Code to handle application-defined buttons...


    /**
     * Builds the application buttons.
     * @return the button panel.
     */
    protected Panel buildAppButtons() {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.buildAppButtons");
        }

        appButtonForm = new Panel();
        appButtonForm.setName("AppButtForm");

        // The list starts empty in the constructor, so by default the panel is left empty.
        if (appButtonList.length > 0)
            doAppButtonLayout(0);

        return appButtonForm;
    }

    /**
     * lays out the button area.
     * @param index the button index.
     */
    private void doAppButtonLayout(int index) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.doAppButtonLayout");
        }
        int num = appButtonList.length;
        GridBagLayout layout;
        Container parent;
        int i;
        // The count is computed but not used by the layout below; every button in the list is laid
        // out.
        num -= index;     // the number of images that WE want to use

        // clear out the existing buttons and set new constraints

        layout = new GridBagLayout();
        appButtonForm.setLayout(layout);

        for (i = 0; i < appButtonList.length; i++) {
            // Detaches each button from any former parent before it is added again, so no
            // component has two parents.
            parent = appButtonList[i].getParent();

            if (parent != null)
                parent.remove(appButtonList[i]);

            // Each button gets its own row in a single column, anchored top left with no padding.
            layout.setConstraints(appButtonList[i],
                                  // column 0, row i
                                  constraints(0, i, 1, 1, 0, 0,
                                              GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.NONE,
                                              0, 0, 0, 0, 0, 0));
            appButtonForm.add(appButtonList[i]);

        }
    }

////////////////////////////////////////////////////////////////////////////////
//////// Camera manipulation
////////////////////////////////////////////////////////////////////////////////

    /**
     * Sets the actual valid of the zoom.
     * @param value the zoom value to set.
     */
    private void setCameraZoom(float value) {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setCameraZoom");
        }

        if (scene == null || scene.getCamera() == null)
            return;

        if (scene.getCamera() instanceof SoPerspectiveCamera) {
            ((SoPerspectiveCamera) scene.getCamera()).heightAngle.setValue((float) (value *
                    Math.PI)/180.0f);
        }
        else if (scene.getCamera() instanceof SoOrthographicCamera) {
            ((SoOrthographicCamera) scene.getCamera()).height.setValue(value);
        }
    }

    /**
     * Gets the actual zoom value.
     * @return the actual zoom value.
     */
    private float getCameraZoom() {

        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.getCameraZoom");
        }

        float value;
        if (scene == null || scene.getCamera() == null) {
            // With no scene or no camera the zoom reads as 0, which sits below the slider range
            // and so clamps to the bottom.
            return 0.0f;
        }

        if (scene.getCamera() instanceof SoPerspectiveCamera) {
            value = ((SoPerspectiveCamera) scene.getCamera()).heightAngle.getValue();
            // Converts radians back to degrees so the value matches the slider units. Example:
            // 0.785 radians reads as about 45.
            value = (value * 180.0f)/(float) Math.PI;
        } else if (scene.getCamera() instanceof SoOrthographicCamera) {
            value = ((SoOrthographicCamera) scene.getCamera()).height.getValue();
        } else
            value = 0.0f;

        return value;
    }


    /**
     * Sets the position of the slider of the zoom.
     * @param val the value to set.
     */
    private void setZoomSliderPosition(float val) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setZoomSliderPosition");
        }

        if (zoomScrollbar == null)
            return;

        // Width of the zoom slider range; with the constructor values it is 139, so it is never
        // zero unless zoomSldRange is changed.
        final float zoomRange = zoomSldRange.getY() - zoomSldRange.getX();
        // The ratio is taken against the fixed range set in the constructor (1 to 140); values
        // outside it give a ratio below 0 or above 1, which is clamped next.
        float percent = (val - zoomSldRange.getX())/zoomRange;

        //
        // ( 0 - 1 ) -> ( 0 - 1 )
        //          1|        /
        //           |      /
        //           |    /
        //           |  /
        //           |/
        //           +----+
        //          0       1
        //
        percent = (float) Math.sqrt(
                    (percent < 0.0f) ? 0.0f : ((percent > 1.0f) ?
                    1.0f : percent));

        // The scrollbar works in integer steps of 0..1000, so the clamped ratio is scaled by 1000
        // and rounded. Example with range 1..140: val 35.75 gives percent 0.25, sqrt gives 0.5,
        // slider value 500.
        zoomScrollbar.setValue(java.lang.Math.round(percent * 1000.0f));
    }


    /**
     * Sets the zooming factor in the TextField (bottom right corner).
     * @param value the new zoom factor.
     */
    private void setZoomFieldString(float value) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwViewer.setZoomFieldString");
        }
        // The slider is tested as the guard; the text field is expected to exist whenever the
        // slider does.
        if (zoomScrollbar == null)
            return;
        else zoomText.setText(String.valueOf(value));
    }

////////////////////////////////////////////////////////////////////////////////
//////// Wheel subclasses
////////////////////////////////////////////////////////////////////////////////

    /**
     * Starts of a right wheel.
     */
    protected void rightWheelStart() {

        // Every start increments the interactive count; the matching finish must decrement it
        // once, so start and finish calls must stay paired.
        scene.interactiveCountInc();
        stopAnimating();
    }

    /**
     * Starts of a bottom wheel.
     */
    protected void bottomWheelStart() {
        scene.interactiveCountInc();
        stopAnimating();
    }

    /**
     * Starts of a left wheel.
     */
    protected void leftWheelStart() {
        scene.interactiveCountInc();
        stopAnimating();
    }

    /**
     * Starts of a height wheel.
     */
    protected void heightWheelStart() {
        scene.interactiveCountInc();
        stopAnimating();
    }

    /**
     * Finishes a right wheel.
     */
    protected void rightWheelFinish() {

        // Pairs with rightWheelStart; an extra or missing call leaves the interactive count
        // unbalanced.
        scene.interactiveCountDec();
    }

    /**
     * Finishes a bottom wheel.
     */
    protected void bottomWheelFinish() {
        scene.interactiveCountDec();
    }

    /**
     * Finishes a left wheel.
     */
    protected void leftWheelFinish() {
        scene.interactiveCountDec();
    }

    /**
     * Finishes a height wheel.
     */
    protected void heightWheelFinish() {
        scene.interactiveCountDec();
    }

    /**
     * Calls the height wheel motion procedure
     * (method de-coupled with observer and subject).
     * @param val the value set by wheel.
     */
    protected void heightWheelMotion(float val) {

        heightWheelVal = val;
    }

    /**
     * Calls the bottom wheel motion procedure
     * (method de-coupled with observer and subject).
     * @param val the value set by wheel.
     */
    protected void bottomWheelMotion(float val) {
        bottomWheelVal = val;
    }

    /**
     * Calls the left wheel motion procedure
     * (method de-coupled with observer and subject).
     * @param val the value set by wheel.
     */
    protected void leftWheelMotion(float val) {
        leftWheelVal = val;
    }

    /**
     * Calls the right wheel motion procedure
     * (method de-coupled with observer and subject).
     * @param val the value set by wheel.
     */
    protected void rightWheelMotion(float val) {
        rightWheelVal = val;
    }

    /**
     * The wheel adapter to set in derived class.
     */
    class ListenWheel implements SwWheelListener {

        boolean drag;

        ListenWheel() {
            drag=false;
        }
        protected SwViewer getViewer(SwWheel p) {
            Container parent;
            // Walks up the AWT parent chain to the first SwViewer; if the wheel is not inside one,
            // null is returned and the caller's use of it will throw.
            for (parent = p.getParent();
                    (parent != null) && (parent instanceof SwViewer) == false;
                    parent = parent.getParent())
            {
            }
            // The loop ends either on null or on an SwViewer, so this cast cannot fail; it may
            // return null.
            return (SwViewer) parent;
        }

        public void wheelChanged(SwWheelEvent e) { }
        public void wheelDragged(SwWheelEvent e) { }
    }

    /**
     * Adapter for WheelListener interface.
     * Defines right wheel actions.
     */
    class ListenRightWheel extends ListenWheel {
        /** empty constructor */
        ListenRightWheel() {
            super();
        }
        /** Passes the wheel rotation, in radians, to the viewer. */
        public void wheelDragged(SwWheelEvent e)
        {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer

            // The first drag event of a gesture starts the interaction; wheelChanged ends it and
            // clears the flag so the next drag starts a new gesture.
            if (!drag) {
                // start of drag
                v.rightWheelStart();
                drag = true;
            }
            // need to convert from wheel degrees to radians
            v.rightWheelMotion((float)(-source.getValue()*Math.PI/180.0));

            v.repaint(0);
        }
        public void wheelChanged(SwWheelEvent e) {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer
            v.rightWheelFinish();
            drag = false;
        }
    }

    /**
     * Adapter for WheelListener interface.
     * Defines bottom wheel actions.
     */
    class ListenBottomWheel extends ListenWheel {
        /** Empty constructor. */
        ListenBottomWheel() {
            super();
        }
        /** Passes the wheel rotation, in radians, to the viewer. */
        public void wheelDragged(SwWheelEvent e)
        {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer

            if (!drag) {
                // start of drag
                v.bottomWheelStart();
                drag = true;
            }
            // need to convert from wheel degrees to radians
            v.bottomWheelMotion((float)(source.getValue()*Math.PI/180.0));

            v.repaint(0);
        }

        public void wheelChanged(SwWheelEvent e) {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer
            v.bottomWheelFinish();
            drag = false;
        }
    }

    /**
     * Adapter for WheelListener interface.
     * Defines left wheel actions.
     */
    class ListenLeftWheel extends ListenWheel {
        /** Empty constructor. */
        ListenLeftWheel() {
            super();
        }
        /** Passes the negated wheel rotation, in radians, to the viewer. */
        public void wheelDragged(SwWheelEvent e)
        {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer

            if (!drag) {
                // start of drag
                v.leftWheelStart();
                drag = true;
            }
            // need to convert from wheel degrees to radians
            v.leftWheelMotion((float)(-source.getValue()*Math.PI/180.0));

            v.repaint(0);
        }

        public void wheelChanged(SwWheelEvent e) {
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            SwViewer v = getViewer(source);  // get the viewer
            v.leftWheelFinish();
            drag = false;
        }
    }

    /**
     * Adapter for WheelListener interface.
     * Defines height wheel actions.
     */
    class ListenHeightWheel extends ListenWheel {
        /** Empty constructor. */
        ListenHeightWheel() {
            super();
        }
        public void wheelDragged(SwWheelEvent e)
        {
            // With no camera the drag is ignored entirely, so no start is counted and no matching
            // finish is needed.
            if (scene.getCamera() == null)
                return;

            if (!drag) {
                // start of drag
                heightWheelStart();
                drag = true;
            }
            SwWheel source = (SwWheel) e.getSource(); // cast the source
            // The height wheel passes its raw value without any degree to radian conversion.
            heightWheelMotion(source.getValue());
        }

        public void wheelChanged(SwWheelEvent e) {
            // The same camera test keeps the finish paired with the start; if the camera is
            // removed mid drag, the decrement is skipped and drag stays true.
            if (scene.getCamera() == null)
                return;

            heightWheelFinish();
            drag = false;
        }
    }

    /**
     * Writes nothing, so no viewer state is serialized.
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        if (DEBUG) {
            System.err.println("DEBUG: JAVA MTHD->SwViewer.writeObject");
        }
    }

    private void readObject(ObjectInputStream s) throws IOException {
        if (DEBUG) {
            System.err.println("DEBUG: JAVA MTHD->SwViewer.readObject");
        }
    }
}
