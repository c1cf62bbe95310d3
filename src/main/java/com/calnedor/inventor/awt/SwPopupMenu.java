/*
 * Popup menu that both drives and mirrors a viewer scene. The constructor builds two submenus, one
 * with camera functions and one with three groups of draw-style and buffer choices, then adds the
 * viewing, headlight, decoration and preferences entries. Each entry gets its own listener object
 * that carries an int code, a DrawChoices value or a Scene.BufferType, which picks the scene call
 * made when the user fires it. setScene registers this menu as a handler, and update then moves
 * the scene's reported changes back into the check marks. Most scene-driven entries and delegating
 * methods do nothing until a scene is registered, and the label bundle is static and shared by
 * every instance.
 */
package com.calnedor.inventor.awt;

import com.calnedor.awt.CheckboxMenuGroup;
import com.calnedor.awt.GroupedCheckboxMenuItem;
import com.calnedor.inventor.IntegerValuedEnum;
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
import java.awt.CheckboxMenuItem;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Observable;
import java.util.ResourceBundle;

/**
 * Acts as an SwSceneHandler: setScene and deleteScene register or drop this menu on an SwScene,
 * and the scene then calls update whenever a viewing, draw-style, buffering or headlight value may
 * have changed.
 */
@Deprecated
public class SwPopupMenu  extends PopupMenu implements SwSceneHandler {
    protected String prefSheetStr;
    /**
     * Copy of the title made by setPopupMenuString; assigning it does not call any AWT label
     * setter.
     */
    protected String popupTitle;
    /**
     * Null until setScene succeeds and again after deleteScene; the delegating methods and
     * listener branches below test it before each scene call.
     */
    protected SwScene scene;
    /**
     * Source of the initial decoration state and target of the decoration toggles and help-card
     * requests.
     */
    protected SwPanel panel;

    /**
     * Loaded once when the class is initialised, using SwPanel.defaultLocale; the cast requires
     * the bundle to be an SwResources, otherwise class initialisation fails with a
     * ClassCastException.
     */
    protected static SwResources resources =
        (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources",
                                              SwPanel.defaultLocale);

    /**
     * Fixed when the class loads, so changing Inventor.VERBOSE_LEVEL later does not turn the trace
     * lines on or off.
     */
    final static boolean DEBUG = Inventor.VERBOSE_LEVEL > 0;

    /**
     * Codes handed to ListenMainPopup that select its switch branch; they must stay distinct from
     * each other, and any new code needs a case there to have an effect.
     */
    protected final static int VIEW_ALL    = 20;
    protected final static int SET_HOME    = 21;
    protected final static int HOME        = 22;
    protected final static int HEADLIGHT   = 23;
    protected final static int SEEK        = 24;
    protected final static int PREF        = 25;
    protected final static int VIEWING     = 26;
    protected final static int DECORATION  = 27;
    protected final static int COPY_VIEW   = 28;
    protected final static int PASTE_VIEW  = 29;
    protected final static int HELP        = 30;

    protected final static int HEADLIGHT_WIDGET  = 0;
    protected final static int VIEWING_WIDGET    = 1;
    protected final static int DECORATION_WIDGET = 2;
    protected final static int POPUP_TOGGLE_NUM  = 3;

    /**
     * The items are kept in fields so that setResources can relabel them and update can set their
     * check marks after construction.
     */
    private Menu functionsSubMenu;
    private MenuItem helpMi;
    private MenuItem homeMi;
    private MenuItem setHomeMi;
    private MenuItem viewAllMi;
    private MenuItem seekMi;
    private MenuItem copyMi;
    private MenuItem pasteMi;
    private CheckboxMenuItem viewingCmi;
    private CheckboxMenuItem headlightCmi;
    private CheckboxMenuItem decoCmi;
    private MenuItem prefMi;
    private Menu drawStyleSubMenu;
    /**
     * Each of the three groups is built separately, so the still style, the moving style and the
     * buffer type are chosen independently of each other.
     */
    private CheckboxMenuGroup drawGroup;
    private GroupedCheckboxMenuItem asisCmi;
    private GroupedCheckboxMenuItem hidlinCmi;
    private GroupedCheckboxMenuItem notextCmi;
    private GroupedCheckboxMenuItem lowresCmi;
    private GroupedCheckboxMenuItem wireCmi;
    private GroupedCheckboxMenuItem pointsCmi;
    private GroupedCheckboxMenuItem nodethCmi;
    private CheckboxMenuGroup drawMoveGroup;
    private GroupedCheckboxMenuItem mvsameasCmi;
    private GroupedCheckboxMenuItem mvnotextCmi;
    private GroupedCheckboxMenuItem mvlowresCmi;
    private GroupedCheckboxMenuItem mvwireCmi;
    private GroupedCheckboxMenuItem mvlowireCmi;
    private GroupedCheckboxMenuItem mvpointCmi;
    private GroupedCheckboxMenuItem mvlopoinCmi;
    private GroupedCheckboxMenuItem mvbboxCmi;
    private CheckboxMenuGroup bufferGroup;
    private GroupedCheckboxMenuItem sbufCmi;
    private GroupedCheckboxMenuItem dbufCmi;
    private GroupedCheckboxMenuItem ibufCmi;

    /**
     * The still entries take the integer of the matching Scene.DrawStyle, and the moving entries
     * use fixed numbers 7 to 14. ListenDrawStylePopup switches on the constant itself, not on
     * getValue, so the integers only matter to callers that read them.
     */
    public enum DrawChoices implements IntegerValuedEnum {

        AS_IS (Scene.DrawStyle.VIEW_AS_IS.getValue()),
        HIDDEN_LINE (Scene.DrawStyle.VIEW_HIDDEN_LINE.getValue()),
        NO_TXT (Scene.DrawStyle.VIEW_NO_TEXTURE.getValue()),
        LOW_RES (Scene.DrawStyle.VIEW_LOW_COMPLEXITY.getValue()),
        LINE (Scene.DrawStyle.VIEW_LINE.getValue()),
        POINT (Scene.DrawStyle.VIEW_POINT.getValue()),
        BBOX (Scene.DrawStyle.VIEW_BBOX.getValue()),
        MOVE_SAME_AS (7),
        MOVE_NO_TXT (8),
        MOVE_LOW_RES (9),
        MOVE_LINE (10),
        MOVE_LOW_LINE (11),
        MOVE_POINT (12),
        MOVE_LOW_POINT (13),
        MOVE_BBOX (14),
        DRAW_STYLE_NUM  (15);


        private int value;

        private DrawChoices (int value) {
            this.value = value;
        }

        public int getValue () {
            return this.value;
        }
    }

/**
 * SwPopupMenu : Constructor with panel
 *
 * @param _panel the panel associated to this popup menu
 */
    public SwPopupMenu (SwPanel _panel) {
        // Takes the title from the static bundle, so the title follows whatever locale the bundle
        // was last loaded with.
        this (_panel, resources.getString ("V_POPUP_TITLE"));
}

/**
 * SwPopupMenu : Constructor with panel, title
 *
 * @param _panel the panel associated to this popup menu
 * @param title the title of the popup menu
 */
    public SwPopupMenu (SwPanel _panel, String title) {
        // The add order sets the order on screen: the functions submenu, then the draw-style
        // submenu, then viewing, headlight, decoration and preferences.
        super (title);
        if (DEBUG) System.out.println ("DEBUG: JAVA MTHD->SwPopupMenu.SwPopupMenu");
        panel = _panel;
        buildFunctionsSubMenu ();

        buildDrawStyleSubMenu ();

        // Viewing and headlight start unchecked whatever the scene holds; update corrects them
        // once a registered scene reports those values as changed.
        viewingCmi  = new CheckboxMenuItem (resources.getString ("VP_VIEWING"), false);
        headlightCmi = new CheckboxMenuItem (resources.getString ("VP_HEADLIGHT"), false);

        add (viewingCmi);
        add (headlightCmi);
        viewingCmi.addItemListener
            (new ListenMainPopup (VIEWING, this));
        headlightCmi.addItemListener
            (new ListenMainPopup (HEADLIGHT, this));
        // The decoration mark is read from the panel at construction time, so a null _panel throws
        // a NullPointerException here.
        decoCmi = new CheckboxMenuItem (resources.getString ("VP_DECO"), _panel.isDecoration ());
        add (decoCmi);
        decoCmi.addItemListener (new ListenMainPopup (DECORATION, this));

        // Plain MenuItems fire action events, so this entry and the function entries use
        // addActionListener, while the checkbox entries above use item listeners.
        prefMi = new MenuItem (resources.getString ("VP_PREF"));
        prefMi.addActionListener
            (new ListenMainPopup (PREF, this));
        add (prefMi);

        setPopupMenuString (resources.getString ("V_POPUP_TITLE"));
    }

    /**
     * Replaces the bundle shared by all instances; a null locale loads it for the JVM default
     * locale. Only this instance's labels are refreshed. This must run after construction, because
     * every item field below is dereferenced.
     */
    public void setResources (Locale locale) {
        if (locale != null)
            SwPopupMenu.resources =
              (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources",
                                                    locale);
        else
            SwPopupMenu.resources =
              (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources");


        // preferences is non-null only after showPreferences has run, and that method also sets
        // preferencesPanel, so the panel can be relabeled here.
        if (preferences != null) {
          preferencesPanel.setResources (locale);
          preferences.setTitle (resources.getString ("PS_TITLE"));
          // Packs again so that the frame fits the relabeled panel.
          preferences.pack ();
        }

        setPopupMenuString (resources.getString ("V_POPUP_TITLE"));
        viewingCmi.setLabel (resources.getString ("VP_VIEWING"));
        headlightCmi.setLabel (resources.getString ("VP_HEADLIGHT"));
        decoCmi.setLabel (resources.getString ("VP_DECO"));
        prefMi.setLabel (resources.getString ("VP_PREF"));
        functionsSubMenu.setLabel (resources.getString ("VP_FUNC1"));
        helpMi.setLabel (resources.getString ("VP_HELP"));
        homeMi.setLabel (resources.getString ("VP_HOME"));
        setHomeMi.setLabel (resources.getString ("VP_SET_HOME"));
        viewAllMi.setLabel (resources.getString ("VP_VIEW_ALL"));
        seekMi.setLabel (resources.getString ("VP_SEEK"));
        copyMi.setLabel (resources.getString ("VP_COPY"));
        pasteMi.setLabel (resources.getString ("VP_PAST"));
        drawStyleSubMenu.setLabel (resources.getString ("VP_DRAW_STYLE1"));
        asisCmi.setLabel (resources.getString ("VP_AS_IS"));
        hidlinCmi.setLabel (resources.getString ("VP_HIDDEN_LINE"));
        notextCmi.setLabel (resources.getString ("VP_NO_TEXTURE"));
        lowresCmi.setLabel (resources.getString ("VP_LOW_RES"));
        wireCmi.setLabel (resources.getString ("VP_WIRE"));
        pointsCmi.setLabel (resources.getString ("VP_POINTS"));
        nodethCmi.setLabel (resources.getString ("VP_BB_NO_DEPTH"));
        mvsameasCmi.setLabel (resources.getString ("VP_MOVE_SAME_AS"));
        mvnotextCmi.setLabel (resources.getString ("VP_MOVE_NO_TXT"));
        mvlowresCmi.setLabel (resources.getString ("VP_MOVE_LOW_RES"));
        mvwireCmi.setLabel (resources.getString ("VP_MOVE_LINE"));
        mvlowireCmi.setLabel (resources.getString ("VP_MOVE_LOW_LINE"));
        mvpointCmi.setLabel (resources.getString ("VP_MOVE_POINT"));
        mvlopoinCmi.setLabel (resources.getString ("VP_MOVE_LOW_POINT"));
        mvbboxCmi.setLabel (resources.getString ("VP_MOVE_BBOX"));
        sbufCmi.setLabel (resources.getString ("VP_SBUFFER"));
        dbufCmi.setLabel (resources.getString ("VP_DBUFFER"));
        ibufCmi.setLabel (resources.getString ("VP_IBUFFER"));
    }

    /**
     * Builds the functions submenu: the navigation entries come first and the copy/paste pair
     * follows after a separator. Each entry gets a ListenMainPopup holding its own code.
     */
    protected void buildFunctionsSubMenu () {
        functionsSubMenu = new Menu (resources.getString ("VP_FUNC1"));

        add (functionsSubMenu);

        helpMi    = new MenuItem (resources.getString ("VP_HELP"));
        homeMi    = new MenuItem (resources.getString ("VP_HOME"));
        setHomeMi   = new MenuItem (resources.getString ("VP_SET_HOME"));
        viewAllMi  = new MenuItem (resources.getString ("VP_VIEW_ALL"));
        seekMi    = new MenuItem (resources.getString ("VP_SEEK"));

        functionsSubMenu.add (helpMi);
        functionsSubMenu.add (homeMi);
        functionsSubMenu.add (setHomeMi);
        functionsSubMenu.add (viewAllMi);
        functionsSubMenu.add (seekMi);

        // Visually splits the camera navigation entries from the copy/paste pair.
        functionsSubMenu.addSeparator ();

        copyMi    = new MenuItem (resources.getString ("VP_COPY"));
        pasteMi    = new MenuItem (resources.getString ("VP_PAST"));
        functionsSubMenu.add (copyMi);
        functionsSubMenu.add (pasteMi);

        // All seven entries here use action listeners, so clicks reach
        // ListenMainPopup.actionPerformed.
        helpMi.addActionListener
            (new ListenMainPopup (HELP, this));
        homeMi.addActionListener
            (new ListenMainPopup (HOME, this));
        setHomeMi.addActionListener
            (new ListenMainPopup (SET_HOME, this));
        viewAllMi.addActionListener
            (new ListenMainPopup (VIEW_ALL, this));
        seekMi.addActionListener
            (new ListenMainPopup (SEEK, this));

        copyMi.addActionListener
            (new ListenMainPopup (COPY_VIEW, this));
        pasteMi.addActionListener
            (new ListenMainPopup (PASTE_VIEW, this));
    }

    /**
     * Builds the draw-style submenu as three radio-like groups in one menu, still styles, moving
     * styles and buffer types, separated by two separators.
     */
    protected void buildDrawStyleSubMenu () {
        drawStyleSubMenu = new Menu (resources.getString ("VP_DRAW_STYLE1"));

        add (drawStyleSubMenu);

        drawGroup = new CheckboxMenuGroup();

        asisCmi    = new GroupedCheckboxMenuItem (resources.getString ("VP_AS_IS"), drawGroup);
        hidlinCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_HIDDEN_LINE"), drawGroup);
        notextCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_NO_TEXTURE"), drawGroup);
        lowresCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_LOW_RES"), drawGroup);
        wireCmi    = new GroupedCheckboxMenuItem (resources.getString ("VP_WIRE"), drawGroup);
        pointsCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_POINTS"), drawGroup);
        nodethCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_BB_NO_DEPTH"), drawGroup);

        // Default still selection; it is made before any listener is attached, so none of this
        // class's listeners sees it.
        asisCmi.setState ();

        drawStyleSubMenu.add (asisCmi);
        drawStyleSubMenu.add (hidlinCmi);
        drawStyleSubMenu.add (notextCmi);
        drawStyleSubMenu.add (lowresCmi);
        drawStyleSubMenu.add (wireCmi);
        drawStyleSubMenu.add (pointsCmi);
        drawStyleSubMenu.add (nodethCmi);

        // Each still item maps to the DrawChoices constant whose case in ListenDrawStylePopup sets
        // index 0 of the scene's draw style.
        asisCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.AS_IS, this));
        hidlinCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.HIDDEN_LINE, this));
        notextCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.NO_TXT, this));
        lowresCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.LOW_RES, this));
        wireCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.LINE, this));
        pointsCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.POINT, this));
        nodethCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.BBOX, this));

        // Separates the still-style group from the moving-style group.
        drawStyleSubMenu.addSeparator ();

        drawMoveGroup = new CheckboxMenuGroup();

        mvsameasCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_SAME_AS"), drawMoveGroup);
        mvnotextCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_NO_TXT"), drawMoveGroup);
        mvlowresCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_LOW_RES"), drawMoveGroup);
        mvwireCmi    = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_LINE"), drawMoveGroup);
        mvlowireCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_LOW_LINE"), drawMoveGroup);
        mvpointCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_POINT"), drawMoveGroup);
        mvlopoinCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_LOW_POINT"), drawMoveGroup);
        mvbboxCmi   = new GroupedCheckboxMenuItem (resources.getString ("VP_MOVE_BBOX"), drawMoveGroup);

        // Default moving selection; like the still default, it is made before listeners exist.
        mvsameasCmi.setState ();

        drawStyleSubMenu.add(mvsameasCmi);
        drawStyleSubMenu.add(mvnotextCmi);
        drawStyleSubMenu.add(mvlowresCmi);
        drawStyleSubMenu.add(mvwireCmi);
        drawStyleSubMenu.add(mvlowireCmi);
        drawStyleSubMenu.add(mvpointCmi);
        drawStyleSubMenu.add(mvlopoinCmi);
        drawStyleSubMenu.add(mvbboxCmi);

        // The moving items map to the MOVE_ constants, which ListenDrawStylePopup turns into
        // draw-style index 1.
        mvsameasCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_SAME_AS, this));
        mvnotextCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_NO_TXT, this));
        mvlowresCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_LOW_RES, this));
        mvwireCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_LINE, this));
        mvlowireCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_LOW_LINE, this));
        mvpointCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_POINT, this));
        mvlopoinCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_LOW_POINT, this));
        mvbboxCmi.addItemListener
            (new ListenDrawStylePopup (DrawChoices.MOVE_BBOX, this));

        // Separates the moving-style group from the buffer-type group.
        drawStyleSubMenu.addSeparator();

        bufferGroup  = new CheckboxMenuGroup();

        sbufCmi     = new GroupedCheckboxMenuItem (resources.getString ("VP_SBUFFER"), bufferGroup);
        dbufCmi     = new GroupedCheckboxMenuItem (resources.getString ("VP_DBUFFER"), bufferGroup);
        ibufCmi     = new GroupedCheckboxMenuItem (resources.getString ("VP_IBUFFER"), bufferGroup);

        // Single buffering is the default mark, whatever buffering the scene actually uses until
        // update reports it.
        sbufCmi.setState ();

        drawStyleSubMenu.add(sbufCmi);
        drawStyleSubMenu.add(dbufCmi);
        drawStyleSubMenu.add(ibufCmi);

        // Buffer listeners carry the Scene.BufferType directly, so no translation table is needed.
        sbufCmi.addItemListener
            (new ListenBufferStylePopup (Scene.BufferType.BUFFER_SINGLE, this));
        dbufCmi.addItemListener
            (new ListenBufferStylePopup (Scene.BufferType.BUFFER_DOUBLE, this));
        ibufCmi.addItemListener
            (new ListenBufferStylePopup (Scene.BufferType.BUFFER_INTERACTIVE, this));
    }

/**
 * setPopupMenuString :
 *
 * @param title the new title of the popup menu
 */
    protected void setPopupMenuString (String title) {
        // A null title throws a NullPointerException here, because the String copy constructor
        // dereferences it.
        popupTitle = new String (title);
    }

/**
 * openHelpCard : Opens a help card file through the associated panel
 *
 * @param fileName the file to open
 */
    public void openHelpCard (String  fileName) {
        // Requests are dropped silently when the menu was built without a panel.
        if (panel != null)
            panel.openHelpCard (fileName);
    }

    protected void finalize () throws java.lang.Throwable {
        super.finalize ();
    }

/**
 * update : update is called by the scene when things might
 * have changed. The observable input parameter identifies the scene.
 *
 * @param observable the scene wrapped as an observable object
 * @param arg unused
 * @exception IllegalArgumentException thrown if the observable is not the registered SwScene
 */
    public void update (Observable observable, Object  arg) throws IllegalArgumentException {
        // Checks the notification in two steps: first that it comes from an SwScene wrapped in a
        // SceneObservable, then that this scene is the one registered through setScene. Either
        // failure throws before any item is touched.
        if ( !(observable instanceof SceneObservable) ||
             !(((SceneObservable) observable).getScene() instanceof SwScene) )
            throw new IllegalArgumentException
              ("Observable arg must be a com.calnedor.util.SceneObservable " +
               "created by a com.calnedor.inventor.awt.SwScene");

        if ( (scene == null) || (((SceneObservable) observable).getScene() != scene) )
            throw new IllegalArgumentException ("SwScene have not been registered as a " +
                                                "scene for this Handler");

        // AWT's CheckboxMenuItem.setState(boolean) does not fire an ItemEvent, so syncing the mark
        // here does not loop back into ListenMainPopup and toggle the scene again.
        if (scene.isViewingUpdated ())
          viewingCmi.setState (scene.isViewing ());

        // Only the still style, index 0, is read. It can mark a still item, a moving item or both.
        // For example, VIEW_LINE marks wireCmi and mvwireCmi, VIEW_HIDDEN_LINE marks only
        // hidlinCmi, and VIEW_LOW_RES_LINE marks only mvlowireCmi. Values without a case leave
        // both groups as they were.
        if (scene.isDrawStyleUpdated ()) {
          Scene.DrawStyle drawStyle = scene.getDrawStyle (0);
          GroupedCheckboxMenuItem styleItem = null;
          GroupedCheckboxMenuItem moveItem = null;

          switch (drawStyle) {
            case VIEW_AS_IS:
              styleItem = asisCmi;
            break;

            case VIEW_HIDDEN_LINE:
              styleItem = hidlinCmi;
            break;

            case VIEW_NO_TEXTURE:
              styleItem = notextCmi;
              moveItem = mvnotextCmi;
            break;

            case VIEW_LOW_COMPLEXITY:
              styleItem = lowresCmi;
              moveItem = mvlowresCmi;
            break;

            case VIEW_LINE:
              styleItem = wireCmi;
              moveItem = mvwireCmi;
            break;

            case VIEW_POINT:
              styleItem = pointsCmi;
              moveItem = mvpointCmi;
            break;

            case VIEW_BBOX:
              styleItem = nodethCmi;
              moveItem = mvbboxCmi;
            break;

            case VIEW_SAME_AS_STILL:
              moveItem = mvsameasCmi;
            break;

            case VIEW_LOW_RES_LINE:
              moveItem = mvlowireCmi;
            break;

            case VIEW_LOW_RES_POINT:
              moveItem = mvlopoinCmi;
            break;

          }
          // The null checks cover the cases that set only one of the two items.
          if (styleItem != null)
            styleItem.setState ();
          if (moveItem != null)
            moveItem.setState ();
        }

        // Each buffering type marks one item; a type with no case here leaves the marks unchanged.
        if (scene.isBufferingTypeUpdated ()) {
          Scene.BufferType bufferType = scene.getBufferingType ();

            switch (bufferType) {

              case BUFFER_SINGLE:
                sbufCmi.setState ();
              break;

              case BUFFER_DOUBLE:
                dbufCmi.setState ();
              break;

              case BUFFER_INTERACTIVE:
                ibufCmi.setState ();
              break;

            }
        }

        // Same non-firing setState as for viewing, so the headlight listener is not triggered by
        // this sync.
        if (scene.isHeadlightUpdated ())
          headlightCmi.setState (scene.isHeadlight ());
    }

/**
 * setScene : called this method to register a scene with this Handler
 *
 * @param scene the scene to register
 * @exception IllegalArgumentException thrown if the scene is not a SwScene
 */
    public void setScene (Scene scene) throws IllegalArgumentException {
        // A null or non-SwScene argument throws before anything changes, so a null scene cannot be
        // used to unregister; deleteScene does that.
        if ( !(scene instanceof SwScene) )
            throw new IllegalArgumentException ("Scene argument must be a com.calnedor.inventor.awt.SwScene");

        // The old scene is unregistered first, so it stops calling update on this menu before the
        // new one is registered.
        deleteScene ();
        this.scene = ((SwScene) scene);
        // Registration is what makes the scene call update; without it the check marks would not
        // follow scene changes.
        this.scene.addSceneHandler (this);
        // The preferences frame holds a panel taken from the previous scene, so it is disposed and
        // rebuilt by the next showPreferences.
        if (preferences != null)
          preferences.dispose ();

        preferences = null;
    }

/**
 * deleteScene : called this method to unregister a scene with this Handler
 *
 */
    public void deleteScene () {
        // Safe to call repeatedly; with no scene it only clears the field.
        if (this.scene != null)
            this.scene.deleteSceneHandler (this);
        this.scene = null;
    }

/**
 * viewAll : view all on the scene
 *
 */
    public void viewAll () {
        // This and the following delegates form a thin facade: each forwards to the registered
        // scene and does nothing when none is set.
        if (scene != null)
            scene.viewAll ();
    }

/**
 * saveHomePosition : save the current camera position used to reset the camera to
 *
 */
    public void saveHomePosition () {
      if (scene != null)
        scene.saveHomePosition ();
    }

/**
 * resetToHomePosition : restore the camera home position from the last setHome
 * operation
 *
 */
    public void resetToHomePosition () {
        if (scene != null)
          scene.resetToHomePosition ();
    }

/**
 * stopAnimating : stops the animation of the scene
 *
 */
    public void stopAnimating () {
        if (scene != null)
            scene.stopAnimating ();
    }

/**
 * setSceneSize : sets the size of the scene
 *
 * @param d the new scene size
 */
    public void setSceneSize (Dimension d) {
        if (scene != null)
            scene.setSize (d);
    }

/**
 * copyScene : copy the scene camera properties into the view buffer
 * at the given time
 *
 * @param timestamp the time at which to copy the scene
 */
    public void copyScene (double  timestamp) {
        // ListenMainPopup passes System.currentTimeMillis() as this timestamp.
        if (scene != null)
            scene.copyView (timestamp);
    }

/**
 * pasteScene : paste the camera properties in the copy/paste buffer to
 * the scene camera at the given time
 *
 * @param timestamp the time at which to paste the scene
 */
    public void pasteScene (double  timestamp) {
        if (scene != null)
            scene.pasteView (timestamp);
    }

/**
 * redraw : redraws the associated scene
 *
 */
    public void redraw () {
        if (scene != null)
            scene.redraw ();
    }

/**
 * scheduleRedraw : redraws the associated scene (may schedule a redraw later)
 *
 */
    public void scheduleRedraw () {
        if (scene != null)
            scene.scheduleRedraw ();
    }

/**
 * seekToPoint : seek to point
 *
 * @param point the point to seek to
 * @return return true if the seek succeeded
 */
  public boolean seekToPoint (SbVec2s point) {
    // A false result does not tell a failed seek apart from having no scene.
    if (scene != null)
        return scene.seekToPoint (point);
    else
        return false;
  }

/**
 * updateMode : update the scene mode by looking at key modifiers in the input
 * event
 *
 * @param kev the input event to test for key modifiers
 */
  public void updateMode (AWTEvent kev) {
    // The scene reads the key modifiers from the event to decide its mode.
    if (scene != null)
        scene.updateMode (kev);
  }

/**
 * changeCameraValues : changes the values of the scene camera
 *
 * @param newCamera the camera switched to
 */
  public void changeCameraValues (SoCamera newCamera) {
    if (scene != null)
        scene.changeCameraValues(newCamera);
  }

/**
 * toggleCameraClass : toggles the camera class of the scene
 *
 */
  public void toggleCameraClass () {
    if (scene != null)
        scene.toggleCameraClass ();
  }

/**
 * adjustCameraClippingPlanes : adjust clipping planes for the camera
 *
 */
  public void adjustCameraClippingPlanes () {
    if (scene != null)
        scene.adjustCameraClippingPlanes ();
  }

/**
 * dollyCamera : moves the camera in the scene (dolly)
 *
 * @param destPos the destination point on the scene (window coordinates)
 */
  public void dollyCamera (SbVec2s destPos) {
    if (scene != null)
        scene.dollyCamera(destPos);
  }

/**
 * spinCamera : moves the camera around the focal point according to the
 * movements the cursor makes
 *
 * @param destPos the destination point on the scene (window coordinates)
 */
  public void spinCamera (SbVec2f destPos) {
    if (scene != null)
        scene.spinCamera (destPos);
  }

/**
 * rollCamera : changes the orientation of the camera around its Z axis
 * according to the input position (window coordinates)
 *
 * @param destPos the destination point on the scene (window coordinates)
 */
  public void rollCamera (SbVec2s destPos) {
    if (scene != null)
        scene.rollCamera (destPos);
  }

/**
 * rotateCamera : rotates the camera by the given rotation angle
 *
 * @param rotAngle the rotation angle
 */
  public void rotateCamera (SbRotation rotAngle) {
    if (scene != null)
        scene.rotateCamera (rotAngle);
  }

/**
 * panCamera : pans the camera
 *
 * @param destPos the destination point
 */
  public void panCamera (SbVec2f destPos) {
    if (scene != null)
        scene.panCamera (destPos);
  }

/**
 * tiltCamera : tilts the camera around its X axis
 *
 * @param deltaY the tilt angle around X axis
 */
  public void tiltCamera (float deltaY) {
    if (scene != null)
        scene.tiltCamera (deltaY);
  }

  /**
   * setPlane : Set the plane of the scene
   * @param normal SbVec3f
   * @param point SbVec3f
   */
  public void setPlane (SbVec3f normal,
                        SbVec3f point) {
      if (scene != null)
          scene.setPlane(normal, point);
  }

/**
 * setSceneGraph :
 *
 * @param sceneGraph the scene graph to view
 */
  public void setSceneGraph (SoNode  sceneGraph) {
    if (scene != null)
        scene.setSceneGraph (sceneGraph);
  }

/**
 * setBackgroundColor :
 *
 * @param c the new background color
 */
  public void setBackgroundColor (SbColor  c) {
    if (scene != null)
        scene.setBackgroundColor (c);
  }

    /**
     * Created lazily by showPreferences and reused afterwards; setScene disposes it and resets it
     * to null.
     */
    private Frame preferences;
    /**
     * Supplied by the scene when the frame is first built; setResources relabels it through this
     * field.
     */
    SwPreferences preferencesPanel;

/**
 * showPreferences : opens the preference frame holding the scene
 * preferences panel
 *
 */
    void showPreferences () {

        // The first call builds the frame around the scene's own preferences panel, so a scene
        // must be registered by then, or scene.getPreferencesPanel throws a NullPointerException.
        if (preferences == null) {
          preferences = new Frame (resources.getString ("PS_TITLE"));
          preferencesPanel = scene.getPreferencesPanel ();
          preferences.add (preferencesPanel);
          preferences.pack ();
          // Closing only hides the frame, so the same frame and panel come back on the next call;
          // disposal happens only in setScene.
          WindowAdapter listener = new WindowAdapter () {
                public void windowClosing(WindowEvent e) {
                    preferences.setVisible (false);
                }
            };
          preferences.addWindowListener (listener);
        }

        // Runs on every call, so choosing the entry again brings back the frame that was built
        // before.
        preferences.setVisible (true);
    }

/**
 * ListenPopup : Listeners on SwPopupMenu
 */
    class ListenPopup implements ActionListener,
                                 ItemListener {
        /**
         * The listeners read popupMenu.scene when an event arrives, not when they are built, so a
         * scene registered after construction is still reached.
         */
        SwPopupMenu  popupMenu;

/**
 * ListenPopup : constructor
 *
 * @param _popupMenu the associated menu
 */
        public ListenPopup (SwPopupMenu _popupMenu) {
            popupMenu = _popupMenu;
        }

/**
 * actionPerformed : triggered by an action event
 *
 * @param ae the event that was generated
 */
        public void actionPerformed (ActionEvent ae) {}

/**
 * itemStateChanged : triggered by an item event
 *
 * @param ie the event that was generated
 */
        public void itemStateChanged (ItemEvent ie) {}

    }


/**
 * ListenBufferStylePopup : sets the buffering type of the scene
 *
 */
    class ListenBufferStylePopup extends ListenPopup {
        /**
         * The buffering type this item applies to the scene.
         */
        Scene.BufferType type;

        public ListenBufferStylePopup (Scene.BufferType type,
                                                 SwPopupMenu  _popupMenu) {
            super (_popupMenu);

            this.type = type;
        }

        /**
         * The event's state change is not checked: any item event on this entry, selection or
         * deselection, sets this entry's buffering type.
         */
        public void itemStateChanged (ItemEvent ie) {
            if (DEBUG) System.out.println ("DEBUG: JAVA MTHD->ListenBufferStylePopup.itemStateChanged");

            if (popupMenu.scene != null)
                popupMenu.scene.setBufferingType (type);

            super.itemStateChanged (ie);
        }
    }

/**
 * ListenDrawStylePopup : sets the still (0) or moving (1) draw style of the scene
 *
 */
    class ListenDrawStylePopup extends ListenPopup {
        /**
         * The draw-style choice this item applies to the scene.
         */
        DrawChoices type;

        public ListenDrawStylePopup (DrawChoices type,
                                                 SwPopupMenu  _popupMenu) {
            super (_popupMenu);

            this.type = type;
        }

        /**
         * Still choices write draw-style index 0 and moving choices write index 1. For example,
         * MOVE_LOW_LINE calls setDrawStyle(1, VIEW_LOW_RES_LINE), and MOVE_SAME_AS stores
         * VIEW_SAME_AS_STILL. DRAW_STYLE_NUM has no case and does nothing. As in the buffer
         * listener, the event's selected or deselected state is not checked.
         */
        public void itemStateChanged (ItemEvent ie) {
            if (DEBUG) System.out.println ("DEBUG: JAVA MTHD->ListenDrawStylePopup.itemStateChanged");

            switch (type) {

                case AS_IS:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_AS_IS);
                break;

                case HIDDEN_LINE:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_HIDDEN_LINE);
                break;

                case NO_TXT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_NO_TEXTURE);
                break;

                case LOW_RES:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_LOW_COMPLEXITY);
                break;

                case LINE:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_LINE);
                break;

                case POINT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_POINT);
                break;

                case BBOX:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (0, Scene.DrawStyle.VIEW_BBOX);
                break;

                case MOVE_SAME_AS:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_SAME_AS_STILL);
                break;

                case MOVE_NO_TXT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_NO_TEXTURE);
                break;

                case MOVE_LOW_RES:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_LOW_COMPLEXITY);
                break;

                case MOVE_LINE:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_LINE);
                break;

                case MOVE_LOW_LINE:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_LOW_RES_LINE);
                break;

                case MOVE_POINT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_POINT);
                break;

                case MOVE_LOW_POINT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_LOW_RES_POINT);
                break;

                case MOVE_BBOX:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setDrawStyle (1, Scene.DrawStyle.VIEW_BBOX);
                break;
            }

            super.itemStateChanged (ie);
        }
    }

/**
 * ListenMainPopup : handles the main entries of the popup menu
 *
 */
    class ListenMainPopup extends ListenPopup {
        /**
         * One of the int codes VIEW_ALL to HELP, chosen when the item was built.
         */
        int type;

        public ListenMainPopup (int type,
                                                 SwPopupMenu  _popupMenu) {
            super (_popupMenu);

            this.type = type;
        }

        /**
         * Reached through the items registered with addActionListener: the seven function entries
         * and the preferences entry.
         */
        public void actionPerformed (ActionEvent ae) {
            if (DEBUG) System.out.println ("DEBUG: JAVA MTHD->ListenMainPopup.actionPerformed");
            // The copy and paste branches use wall-clock milliseconds as the scene's timestamp.
            double currentTime = System.currentTimeMillis ();

            switch (type) {

                case VIEW_ALL:
                    popupMenu.viewAll ();
                break;

                case SET_HOME:
                    popupMenu.saveHomePosition ();
                break;

                case HOME:
                    popupMenu.resetToHomePosition ();
                break;

                case HEADLIGHT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setHeadlight ( !popupMenu.scene.isHeadlight ());
                break;

                // Toggles seek mode rather than seeking at once; the seek itself happens later in
                // the scene.
                case SEEK:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setSeekMode ( !popupMenu.scene.isSeekMode ());
                break;

                // The first use needs a registered scene, because showPreferences asks the scene
                // for its panel.
                case PREF:
                    popupMenu.showPreferences ();
                break;

                case VIEWING:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setViewing ( !popupMenu.scene.isViewing (), ae);
                break;

                // Uses the enclosing menu's panel field, which matches popupMenu.panel for
                // listeners created with this.
                case DECORATION:
                    panel.setDecoration ( !panel.isDecoration ());
                break;

                case COPY_VIEW:
                    popupMenu.copyScene (currentTime);
                break;

                case PASTE_VIEW:
                    popupMenu.pasteScene (currentTime);
                break;

                case HELP:
                    // Always opens the same help file name through the panel.
                    popupMenu.panel.openHelpCard ("SwViewer.help");
                break;
            }

            super.actionPerformed (ae);
        }

        /**
         * Handles the checkbox entries. Each toggle inverts the scene's current value instead of
         * reading the new check state from ie; update later sets the mark to whatever the scene
         * holds.
         */
        public void itemStateChanged (ItemEvent ie) {
            if (DEBUG) System.out.println ("DEBUG: JAVA MTHD->ListenMainPopup.itemStateChanged");

            switch (type) {

                case HEADLIGHT:
                    if (popupMenu.scene != null)
                    popupMenu.scene.setHeadlight ( !popupMenu.scene.isHeadlight ());
                break;

                case VIEWING:
                    if (popupMenu.scene != null) {
                        // The event is passed along with the new viewing state, in the same way
                        // that actionPerformed passes its ActionEvent.
                        popupMenu.scene.setViewing ( !popupMenu.scene.isViewing (), ie);
                    }
                break;

                // Decoration lives on the panel rather than on the scene, so this branch works
                // even with no scene registered.
                case DECORATION:
                    panel.setDecoration ( !panel.isDecoration ());
                break;
            }

            super.itemStateChanged (ie);
        }
    }
}
