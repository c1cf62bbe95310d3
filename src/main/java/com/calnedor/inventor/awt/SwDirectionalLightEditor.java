package com.calnedor.inventor.awt;

import com.calnedor.awt.event.SliderEvent;
import com.calnedor.awt.event.SliderListener;
import com.calnedor.inventor.Inventor;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.draggers.SoDragger;
import com.calnedor.inventor.manips.SoDirectionalLightManip;
import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.misc.callbacks.SoDraggerCB;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoComplexity;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoEnvironment;
import com.calnedor.inventor.nodes.SoMaterial;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSphere;
import com.calnedor.inventor.sensors.SoNodeSensor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 *		This class allows the user to edit the <i>color</i> <i>intensity</i>, and <i>direction</i>
 *		fields of a directional light node.  The editor pops up its own
 *		frame for editing the fields.
 * <br>WARNING: The editor will not be aware of whether the light node you attach it to is
 *		in the scene graph or not.  Clients should ensure that this editor is used for when
 *		the light node it refers to is actually in the scene graph.
 * @see SwColorEditor
 **/
@Deprecated
public class SwDirectionalLightEditor extends Frame {

    private static final int    DEFAULT_WIDTH   = 200;
    private static final int    DEFAULT_HEIGHT  = 250;

    static final boolean DEBUG = (Inventor.VERBOSE_LEVEL > 0);

    static final int k_CONTROL_MENU = 0;
    static final int k_COLOR_EDITOR = 0;
    static final int k_COPY         = 1;
    static final int k_PASTE        = 2;
    static final int k_HELP         = 3;
    static final int k_CLOSE        = 4;
    

    private CameraSensorTask	cameraSensorTask;
    Vector			lightListeners;
    SwDirectionalLightEditor    thisEditor;
    protected SoDirectionalLight dirLight;
    protected SoSeparator	root, litStuff;
    protected SoPerspectiveCamera myCamera;
    protected SoCamera		cameraToWatch;
    protected SwColorEditor 	colorEditor;
    protected SwColorSlider 	intensitySlider;
    protected SwRenderArea	renderArea;
    protected SoNodeSensor 	lightSensor, cameraSensor;
    protected SoDirectionalLightManip dirLightManip;

    // Set while the editor itself changes the manipulator, the sliders or the light,
    // so that the callbacks caused by those changes are ignored.
    protected boolean	ignoreCallback;
    protected SoCallbackList callbackList;
    protected SwResources resources;
    protected Locale defaultLocale;

    protected static String geomBuffer =
	    "#Inventor V2.0 ascii\n"					+
	    "Separator {\n"						+
		"    DEF DIR_LIGHT_EDITOR_ROTATOR Group {\n"		+
		"\tLightModel { model PHONG }\n"			+
		"\tSeparator {\n"					+
		"\t    Transform {\n"				+
		"\t\tscaleFactor .2 .2 .2\n"	+
		"\t\trotation    1 0 0 -1.57079632679489661923  # PI/2\n" +
		"\t\ttranslation 0 0 1.2\n"	+
		"\t    }\n"					+
		"\t    Cone {}\n"					+
		"\t}\n"						+
		"\tSeparator {\n"					+
		"\t    Transform {\n"				+
		"\t\tscaleFactor .08 .3 .08\n"	+
		"\t\trotation    1 0 0 -1.57079632679489661923  # PI/2\n" +
		"\t\ttranslation 0 0 1.7\n"	+
		"\t    }\n"					+
		"\t    Cylinder {}\n"				+
		"\t}\n"						+
		"\tSeparator {\n"					+
		"\t    Transform {\n"				+
		"\t\tscaleFactor .1 .1 .1\n"	+
		"\t\trotation    1 0 0 -1.57079632679489661923  # PI/2\n" +
		"\t\ttranslation 0 0 -1.1\n"	+
		"\t    }\n"					+
		"\t    Cone {}\n"					+
		"\t}\n"						+
		"    }\n"						+
		"    DEF dirLightEditorRotator Separator {\n"		+
		"\tMaterial {\n"					+
		"\t    diffuseColor\t[ 0.5 0.5 0.5 ]\n"	+
		"\t    emissiveColor\t[ 0.5 0.5 0.5 ]\n"	+
		"\t}\n"						+
		"\tDrawStyle { lineWidth 2 }\n"	+
		"\tUSE DIR_LIGHT_EDITOR_ROTATOR\n"	+
		"    }\n"						+
		"    DEF dirLightEditorRotatorActive Separator {\n"	+
		"\tMaterial {\n"					+
		"\t    diffuseColor\t[ 0.5 0.5 0.0 ]\n"	+
		"\t    emissiveColor\t[ 0.5 0.5 0.0 ]\n"	+
		"\t}\n"						+
		"\tDrawStyle { lineWidth 3 }\n"	+
		"\tUSE DIR_LIGHT_EDITOR_ROTATOR\n"	+
		"    }\n"						+
	    "}\n";

    private java.awt.MenuBar menubar;
    private java.awt.Menu menuEdit;
    private java.awt.MenuItem menuColorEditor, menuCopy,  menuPaste, menuHelp, menuClose;




    /**
     * Constructor
     **/
    public SwDirectionalLightEditor()
    {
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwDirectionalLightEditor.SwDirectionalLightEditor");
 
	thisEditor = this;

    	defaultLocale = com.calnedor.inventor.awt.SwPanel.defaultLocale;
    	resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources",
						defaultLocale);

	setTitle( resources.getString("DL_TITLE") );

	// Listen for hide/show events
	addComponentListener(new ListenVisibility());

	dirLight = null;
	callbackList = new SoCallbackList();
	lightListeners = new Vector(2, 2);
		
	// Build the manipulator dragging geometry
      	SoInput	soin = new SoInput();
	soin.setBuffer(geomBuffer.getBytes());
     	// Parsing the buffer registers its DEF names, so the SoNode.getByName lookups below can
     	// find the rotator geometry. The returned node is not kept, and okBuffer is never read.
     	boolean okBuffer = (SoDB.readNode(soin) != null);
	
	dirLightManip = new SoDirectionalLightManip();

 	SoDragger drag = dirLightManip.getDragger();

	// Add the rotator geometry
	SoNode rotatorNode = SoNode.getByName("dirLightEditorRotator");
        // If the buffer failed to parse, the lookup returns null and the dragger keeps its own
        // rotator part.
        if (rotatorNode != null) drag.setPart("rotator.rotator", rotatorNode);
	SoNode rotatorActiveNode = SoNode.getByName("dirLightEditorRotatorActive");
        if (rotatorActiveNode != null) drag.setPart("rotator.rotatorActive", rotatorActiveNode);

	// I just want a dummy sep for my translator parts
	SoSeparator dummy = new SoSeparator();
	drag.setPart("translator.xTranslator.translator", 	dummy);
	drag.setPart("translator.yTranslator.translator", 	dummy);
	drag.setPart("translator.zTranslator.translator", 	dummy);
	drag.setPart("translator.xTranslator.translatorActive",	dummy);
	drag.setPart("translator.yTranslator.translatorActive", dummy);
	drag.setPart("translator.zTranslator.translatorActive", dummy);
	drag.setPart("translator.yzTranslator.translator", 	dummy);
	drag.setPart("translator.xzTranslator.translator", 	dummy);
	drag.setPart("translator.xyTranslator.translator", 	dummy);
	drag.setPart("translator.yzTranslator.translatorActive",dummy);
	drag.setPart("translator.xzTranslator.translatorActive",dummy);
	drag.setPart("translator.xyTranslator.translatorActive",dummy);
	drag.setPart("rotator.feedback",		dummy);
	drag.setPart("rotator.feedbackActive",	dummy);

	// The dragger reports every change here. DirLightManipCB returns at once while ignoreCallback
	// is set, so the editor's own writes to dirLightManip are not copied back to the light.
	drag.addValueChangedCallback( new DirLightManipCB(), this );

	colorEditor = null;
	intensitySlider = null;
	renderArea = null;
	ignoreCallback = false;
	lightSensor = new SoNodeSensor(new LightSensorTask ());
	cameraSensor = new SoNodeSensor();
	cameraSensorTask = new CameraSensorTask();
	cameraSensor.setTask(cameraSensorTask);
	cameraToWatch = null;
	
	// Set up the scene graph, and add the callback to the manipulator, so that the
	// light node will be updated as well
	root = new SoSeparator();
	myCamera = new SoPerspectiveCamera();
	litStuff = new SoSeparator();
	SoEnvironment env = new SoEnvironment();
	SoMaterial mat = new SoMaterial();
	SoComplexity comp = new SoComplexity();
	SoSphere sphere = new SoSphere();

	// Make sure all the needed children are in the scene graph 
	litStuff.addChild(env);
	litStuff.addChild(mat);
	litStuff.addChild(comp);
	litStuff.addChild(sphere);
	litStuff.renderCaching.setValue(SoSeparator.Cachings.AUTO); // Turn on the render cache

	root.addChild(myCamera);
	root.addChild(dirLightManip);
	root.addChild(litStuff);

	env.ambientColor.setValue(1.f, 1.f, 1.f);
	env.ambientIntensity.setValue(.5f);	

	// Set some material values that will get to examine our light param's
	mat.ambientColor.setValue(0.2f, 0.2f, 0.2f);
	mat.diffuseColor.setValue(0.55f, 0.55f, 0.55f);
	mat.specularColor.setValue(0.7f, 0.7f, 0.7f);
	mat.shininess.setValue(1.0f);
	comp.value.setValue(0.6f);

        buildGUI();

	this.addWindowListener(
            new WindowAdapter() {
                public void windowClosing(WindowEvent we) {
                    setVisible(false);
                }
            });

    }

    /**
     * finalize
     **/
    protected void finalize()  throws Throwable
    {
	if (isAttached())
	    detach();

	super.finalize();
    }
    /** 
     * build a menu bar
     **/
    private MenuBar buildMenuBar()
    {

	menubar = new java.awt.MenuBar();
	menuEdit = new java.awt.Menu(resources.getString("DL_MENU_EDIT"));
	menubar.add(menuEdit);

	menuColorEditor = new java.awt.MenuItem(resources.getString("DL_MENU_COLOR_EDITOR")); 
	menuCopy = new java.awt.MenuItem(resources.getString("DL_MENU_COPY")); 
	menuPaste = new java.awt.MenuItem(resources.getString("DL_MENU_PASTE")); 
	menuHelp = new java.awt.MenuItem(resources.getString("DL_MENU_HELP")); 
	menuClose = new java.awt.MenuItem(resources.getString("DL_MENU_CLOSE")); 

	menuEdit.add(menuColorEditor);
	menuEdit.addSeparator();
	menuEdit.add(menuCopy);
	menuEdit.add(menuPaste);
	menuEdit.addSeparator();
	menuEdit.add(menuHelp);
	menuEdit.addSeparator();
	menuEdit.add(menuClose);


	menuColorEditor.addActionListener(new ListenMenuItem(k_COLOR_EDITOR));
	menuCopy.addActionListener (new ListenMenuItem(k_COPY));
	menuPaste.addActionListener (new ListenMenuItem(k_PASTE));
	menuHelp.addActionListener (new ListenMenuItem(k_HELP));
	menuClose.addActionListener(new ListenMenuItem(k_CLOSE));

	return menubar;
    }


    /**
     * Build the slider, the render area and the menu bar, and lay them out
     **/
    private void buildGUI()
    {
	//Build up the components used in the GUI
	intensitySlider = new SwColorSlider(6);
	intensitySlider.setLabel(resources.getString("DL_INTEN"));  
	intensitySlider.addSliderListener(new ListenIntensitySlider());

	// create the viewer to show the object in
	renderArea = new SwRenderArea();
	renderArea.setSceneGraph(root);
	
        myCamera.viewAll(litStuff, new SbViewportRegion(renderArea.getSize()), 2.0f);

	menubar = buildMenuBar();

    	ignoreCallback  = true;
	// color value
	intensitySlider.setBaseColor(dirLightManip.color.getValue().getValue());
	ignoreCallback  = false;

	setMenuBar(menubar);
	setLayout(new BorderLayout());
	add("Center", renderArea);
	add("South", intensitySlider);

        pack();

    }


 /**
    *  Returns the default size of the editor frame
    */
    public Dimension getPreferredSize() {
       	return new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    }


    /**
     *		Attaches the editor to the given path.  Any previous attachment is
     *		removed first.  If the path does not end in a directional light
     *		node, the request is ignored.
     *		<br>		The editor copies the initial state of the light from the given
     *		path.  It also searches for a camera in the path, and follows its
     *		orientation.
     **/
    public void attach(SoPath where)
    {
	if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwDirectionalLightEditor.attach");

	if (isAttached())
	    detach();

	if (where == null)
	    return;

	if (where.getTail() instanceof SoDirectionalLight)
	{
	    dirLight = (SoDirectionalLight) where.getTail();
	    // The flag stays set only around the copy into the manipulator. That way, loading the
	    // light's values does not write the direction back to the light or notify the listeners.
	    ignoreCallback = true;
	    copyLight(dirLightManip, dirLight);
	    ignoreCallback = false;

	    // See if the path contains a camera
	    SoSearchAction sa = new SoSearchAction();
	    // The second argument also matches subclasses of SoCamera, such as perspective and
	    // orthographic cameras. The first camera found in the path is the one watched.
	    sa.setNodeClass(com.calnedor.inventor.nodes.SoCamera.class, true); // search derived
	    sa.apply(where);

	    if (sa.getPath() != null)
	    {
		// Watch the camera node in the path
		cameraToWatch = (SoCamera) sa.getPath().getTail();
		// Do an immediate update of the camera node
		cameraSensorTask.run();
	    }
	    else
	    {
		if (cameraToWatch != null)
		    cameraToWatch = null;

		// Just view the sphere, with no transformation
		myCamera.orientation.setValue(0.f, 0.f, 0.f, 1.f);
		myCamera.position.setValue(0.f, 0.f, 0.f);
		if (renderArea != null)
		    myCamera.viewAll(litStuff, new SbViewportRegion(renderArea.getSize()), 2.0f);
	    }

	    // Attach the sensors if the frame is showing
	    if (isVisible())
		activate();
	}

    }

    /**
     *		Removes a light editor's connection to both the light node and the
     *		camera node.
     **/
    public void detach()
    {
	if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwDirectionalLightEditor.detach");

	if (isAttached())
	{
	    deactivate();

	    if (cameraToWatch != null) {
		cameraToWatch = null;
	    }

	    dirLight = null;

	}
    }

    /**
     *		Returns true if the editor is attached to a light node.
     **/
    public boolean isAttached()
    {
	return (dirLight != null);
    }


   /**
    *	Set the light editor's contents to be the same as the light that was passed in.
    **/
    public void setLight(SoDirectionalLight newLight)
    {

	if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwDirectionalLightEditor.setLight");

	// Writes the new values into the attached light with its sensor detached. Otherwise
	// LightSensorTask would fire on this editor's own change.
	if (dirLight != null)
	{
	    lightSensor.detach();
	    // This writes into the attached node, so newLight never replaces dirLight. If nothing is
	    // attached, only the manipulator and the widgets change.
	    copyLight(dirLight, newLight);
	    lightSensor.attach(dirLight);
	}

	ignoreCallback = true;
	copyLight(dirLightManip, newLight);
	ignoreCallback = false;

	updateLocalComponents ();

	// Listeners always receive dirLightManip, not the attached light. They are notified even when
	// no light is attached.
	callbackList.invokeCallbacks(dirLightManip);
    }

    /**
    *	Get the editor's light node
    **/
    public SoDirectionalLight getLight()
    {
	return dirLight;
    }

    /**
     *		Add a callback that will be invoked whenever the light is changed
     *		(ie, the color or intensity has changed)
     *		@see SwDirectionalLightEditor#setLight
     **/
    public void addLightChangedCallback(
			SoCallbackListCB func,
			Object userData)
    {
	callbackList.addCallback(func, userData);
    }

    /**
     *		Removes the given callback from the callback list
     *		@see SwDirectionalLightEditor#addLightChangedCallback
     **/
    public void removeLightListener(
			SoCallbackListCB func,
			Object userData)
    {
	callbackList.removeCallback(func, userData);
    }


  /**
    *		Override the base method to allow the light editor to pop up
    *		any open child frames it may have
    **/
    public void setVisible(boolean onOff)
    {
 
	// The child color editor is shown and hidden together with this frame.
	if (onOff && colorEditor != null)
	    colorEditor.show();
	else if (!onOff && colorEditor != null)
	    colorEditor.setVisible(onOff);

        super.setVisible(onOff);

    }

    /**
    *		Copies the field contents from the `from' light to the `to' light
    **/
    protected void copyLight(SoDirectionalLight to, SoDirectionalLight from)
    {
	// Only color, intensity and direction are copied. The `on' field is left unchanged on the `to'
	// light.
	to.color.setValue(from.color.getValue());
	to.intensity.setValue(from.intensity.getValue());
	to.direction.setValue(from.direction.getValue());
    }


    /**
    *		Update the local components with the values from dirLightManip
    **/
    protected void updateLocalComponents() 
    {
	if (colorEditor != null)
	{
	    // The flag is set separately around each widget update. setColor and setValue may call
	    // back synchronously into ColorEditorCB or ListenIntensitySlider, which must not write
	    // back to the light.
	    ignoreCallback = true;
	    colorEditor.setColor(dirLightManip.color.getValue());
	    ignoreCallback = false;
	}
	if (intensitySlider != null)
	{
	    ignoreCallback = true;
	    
	    intensitySlider.setValue(dirLightManip.intensity.getValue());
	    // The slider's base color tracks the light color, so the intensity ramp shows the current
	    // hue.
	    intensitySlider.setBaseColor(dirLightManip.color.getValue().getValue());
	    ignoreCallback = false;
	}
    }

    /**
     * Not implemented.
     **/
    private void pasteDone()
    {
    }

    /**
     * Sync the components and attach the node sensors
     **/
    private void activate()
    {
	// Set the sliders to the right value
	updateLocalComponents ();
 
	// The widgets are synced even with no light attached, so they show the manipulator's values.
	if (dirLight == null)
	    return;

	// Attach the node sensor
	if (lightSensor.getAttachedNode() == null)
	    lightSensor.attach(dirLight);

	if (cameraToWatch != null)
	{
	    // The camera is synced before its sensor is attached, so the first render already uses the
	    // watched orientation.
	    cameraSensorTask.run(); // Sync up the camera
	    cameraSensor.attach(cameraToWatch);
	}

    }

    /**
     *		Detach the light and camera sensors
     **/
    private void deactivate()
    {
	// Detach the node sensors
	lightSensor.detach();
	cameraSensor.detach();

    }

    /**
     *		Serialization writes and reads nothing.
     **/
    private void writeObject(java.io.ObjectOutputStream out)
                throws java.io.IOException
    {
    }
    private void readObject(java.io.ObjectInputStream in)
                throws java.io.IOException
    {
    }


    /**
     *          Sets the strings used by this panel to the resources for a
     *          specific locale; loading strings from resource files
     *          for LocaleResource. This method will also set the values for 
     *          any of its children panels that are in existance.
     *          @see SwResources
     */
    public void setResources(Locale rsrcLocale)
    {
	// With a null locale the current bundle is kept, and only the labels are refreshed.
	// colorEditor is still given the null value.
	if (rsrcLocale != null)
	{
	    resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources",
		rsrcLocale);
	    defaultLocale = rsrcLocale;
	}

	if (colorEditor != null)
	    colorEditor.setResources(rsrcLocale);

	setTitle( resources.getString("DL_TITLE") ); 

	// Edit menu
	menuEdit.setLabel( resources.getString("DL_MENU_EDIT"));

	// Items
	menuColorEditor.setLabel( resources.getString("DL_MENU_COLOR_EDITOR")); 
	menuCopy.setLabel( resources.getString("DL_MENU_COPY")); 
	menuPaste.setLabel( resources.getString("DL_MENU_PASTE")); 
	menuHelp.setLabel( resources.getString("DL_MENU_HELP")); 
	menuClose.setLabel( resources.getString("DL_MENU_CLOSE")); 

	// intensitySlider and the menu items are created in the constructor through buildGUI, so they
	// are never null here.
	intensitySlider.setLabel(resources.getString("DL_INTEN"));

    }



    /***********************************************************************
    		PRIVATE CLASSES FOR HANDLING ACTION AND SLIDER EVENTS
     ***********************************************************************/


    /**
     *		NodeSensor task to keep the camera in the render area synched with
     *		the camera in the scene graph.  This is for CUSTOM, user defined cameras
     *		that have a different orientation/position during the rendering, so we
     *		should render the scene with the user's camera.
     **/
    class CameraSensorTask implements Runnable
    {
        public CameraSensorTask()
        {
        }

	public void run()
	{
	    // Only the orientation is copied, not the position. viewAll then frames the sphere from
	    // that direction, so the manipulator shows the light direction as seen by the user's
	    // camera.
	    if (cameraToWatch != null)
	    {
		// Copy the watched camera's orientation, then view the lit sphere
		SbRotation rot = cameraToWatch.orientation.getValue();
		myCamera.orientation.setValue(rot);
		// The 2.0 slack factor leaves a margin around the sphere, so the manipulator geometry
		// around it, out to a translation of 1.7 in the buffer, stays in view.
		myCamera.viewAll(litStuff, new SbViewportRegion(renderArea.getSize()), 2.0f);
	    }
	}
    }



    /** 
     *		NodeSensor task to keep the color editor sliders (and intensity slider) in sync with
     *	   	the light attached to the editor.
     **/
    class LightSensorTask implements Runnable
    {
        public LightSensorTask()
        {
        }
 
	public void run()
	{
	    
	    // Only update the local components IF we are showing
 	    if (!isVisible())
		return;

 	    ignoreCallback = true;
	    // Reads the light into the manipulator with callbacks suppressed, so the direction is not
	    // written back onto the light that triggered the sensor.
	    copyLight(dirLightManip, dirLight);
	    ignoreCallback = false;
 	    updateLocalComponents ();
	    callbackList.invokeCallbacks(dirLightManip);
	}
    }


   /**
    *		Manip callback, signalling that the dragger has changed its transform
    **/
   class DirLightManipCB extends SoDraggerCB 
   { 
       /**
	*	Copy the direction from the manipulator to the light
	*	attached to the editor, and then notify the listeners
	**/
	public void invoke(SoDragger dragger)
	{
	    if (ignoreCallback)
		return;
	    if (dirLight != null)
	    {
		// The sensor is detached around the write, so changing the light does not fire
		// LightSensorTask and copy the light back into the manipulator. The same pattern is used
		// in both slider and color callbacks.
		lightSensor.detach();
		// Only the direction comes from the dragger. Color and intensity are written to the light
		// by the slider and color editor callbacks.
		dirLight.direction.setValue(dirLightManip.direction.getValue());
		lightSensor.attach(dirLight);
	    }
	    callbackList.invokeCallbacks(dirLightManip);

	}
   }


   /**
    *		Listen to the intensity slider - Update the light and the manipulator
    **/
   class ListenIntensitySlider implements SliderListener 
   { 
	public void adjustmentStarted(SliderEvent e)
	{
	}

	public void adjustmentEnded(SliderEvent e)
	{
	}
 	
	public void adjustmentValueChanged(SliderEvent e)
	{
	    if (ignoreCallback)
		return;

	    if (dirLight != null)
	    {
		lightSensor.detach();
		// The slider value goes straight into the intensity field, so its range is the slider's
		// range.
		dirLight.intensity.setValue(e.getSliderValue());
		lightSensor.attach(dirLight);
	    }
    	    // Setting the manipulator's intensity may notify its dragger. The flag keeps that from
    	    // re-entering DirLightManipCB.
    	    ignoreCallback = true;
	    dirLightManip.intensity.setValue(e.getSliderValue());
	    ignoreCallback = false;
	    callbackList.invokeCallbacks(dirLightManip);
	}

   }


    /**
    *	Listen on the color editor, set the color value
    **/
    class ColorEditorCB extends SoCallbackListCB 
    {
	public void invoke(Object colorObj)
	{
	    // The cast runs before the ignore check, so a callback object that is not an SbColor
	    // throws even while updates are suppressed.
	    SbColor color = (SbColor) colorObj;
	    if (ignoreCallback)
		return;

	    if (dirLight != null)
	    {
		lightSensor.detach();
		dirLight.color.setValue(color);
		lightSensor.attach(dirLight);
	    }
	    // Update the intensity slider color
    	    ignoreCallback = true;
	    intensitySlider.setBaseColor(color.getValue());
	    ignoreCallback = false;

    	    ignoreCallback = true;
	    dirLightManip.color.setValue(color);
	    ignoreCallback = false;
	    callbackList.invokeCallbacks(dirLightManip);
	}
    }



    /**
     * Deal with the visibility of the editor
     **/
    class ListenVisibility extends ComponentAdapter
    {
        public void componentShown(ComponentEvent e)
        {
            // Sensors are attached only while the frame is showing, and detached when it is
            // hidden. This keeps a hidden editor from reacting to scene changes.
            activate();
        }


        public void componentHidden(ComponentEvent e)
        {
            deactivate();
        }

    }
    /**
     * To handle Menu item selection
     */
class ListenMenuItem implements ActionListener
{
    private int id;

    /**
     * Save the initial ID
     */
    public ListenMenuItem(int buttonID)
    {
        this.id = buttonID;
    }

    /**
     * Action was performed
     */
    public void actionPerformed(ActionEvent e)
    {
        // k_COLOR_EDITOR and k_CONTROL_MENU are both 0. Copy, paste and help items have no case,
        // so selecting them does nothing.
        switch (id)
        {
            // Open up the color editor
            case k_COLOR_EDITOR:	
		// The color editor is created on first use only and then reused. Its callback is
		// registered once.
		if (colorEditor == null)
                {
		    colorEditor = new SwColorEditor();
		    // Changing setCurrentSliders(0) may change which sliders the color editor shows.
		    colorEditor.setCurrentSliders(0);	
		    colorEditor.setResources(defaultLocale);
                    // The editor passes itself as user data. ColorEditorCB reads only the color
                    // argument it is given.
                    colorEditor.addColorChangedCallback(new ColorEditorCB(), thisEditor);
		}
		colorEditor.show();
                break;

	    // Close up the window
            case k_CLOSE:	
		// Closing only hides the frame. Through componentHidden, the sensors are detached, and the
		// light stays attached.
		setVisible(false);
		break;
        }
    }
}




}
