package com.calnedor.inventor.awt;

import com.calnedor.awt.CheckboxMenuGroup;
import com.calnedor.awt.GroupedCheckboxMenuItem;
import com.calnedor.awt.event.SliderAdapter;
import com.calnedor.awt.event.SliderEvent;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SoPreferences;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.nodes.SoBaseColor;
import com.calnedor.inventor.nodes.SoComplexity;
import com.calnedor.inventor.nodes.SoCoordinate3;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoLightModel;
import com.calnedor.inventor.nodes.SoMaterial;
import com.calnedor.inventor.nodes.SoMaterialBinding;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoQuadMesh;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSphere;
import com.calnedor.inventor.sensors.SoNodeSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLMaterial;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Frame to modify material node fields.
 * <P>
 * SwMaterialEditor is an editor for interactively viewing and modifying
 * material property node fields.
 * <P>
 * Hitting the Accept button registers a change with the callback list.
 * <P>
 * Selecting the predefined materials list (Edit Menu "Material List"
 * option) brings up a Material Picker. Picking a material there
 * sets it as the current material of the editor.
 * <P>
 * The Color Editor popup is toggled by the diamond and radio buttons.
 * A diamond button edits a single color field; the radio buttons allow
 * several color fields to be edited at the same time.
 *
 * @see SoMaterial
 * @see SoVRMLMaterial
 * @see SwColorEditor
 * @see SwMaterialList
 * @deprecated
 */
@Deprecated
public class SwMaterialEditor extends Frame 
{
    /** Degree of interactivity between GUI and scene graph: update scene graph continuously. */
    public static final int CONTINUOUS = 0;
    /** Degree of interactivity between GUI and scene graph: update scene graph when user hits accept. */
    public static final int AFTER_ACCEPT = 1;
    private static final int SCENE_RIGHT_POSITION = 36;
    private static final int OFFSET = 5;
    private static final int SLIDER_SPACE = 50;

//internal menu id list
    static final int k_MATERIAL_LIST = 0;
    static final int k_CONTINUOUS = 1;
    static final int k_AFTER_ACCEPT = 2;
    static final int k_EDIT_COPY = 3;
    static final int k_EDIT_PASTE = 4;
    static final int k_EDIT_HELP = 5;
    static final int k_EDIT_CLOSE = 6;
    static final int k_MENU_NUM = 7;
//buttons/channels identifiers
    static final int k_AMBIENT_ID = 0;
    static final int k_DIFFUSE_ID = 1;
    static final int k_SPECULAR_ID = 2;
    static final int k_EMISSIVE_ID = 3;
    static final int k_SHININESS_ID = 4;
    static final int k_TRANSPARENCY_ID = 5;
// list of material color 'channels' that can be edited through the Color Editor
    static final long k_none = 0x00000000;
    static final long k_ambient = 0x00000001;
    static final long k_diffuse = 0x00000002;
    static final long k_specular = 0x00000004;
    static final long k_emissive = 0x00000008;
    static final long k_shininess = 0x00000010;
    static final long k_transparency = 0x00000020;

    private static final String fileSep = 
        System.getProperty("file.separator"); //disambiguate '/' or '\\';
    static final String mtlDir = 
        fileSep + "usr" + fileSep + "share" + fileSep + "data" + fileSep + "materials";

    private static final float[][] tileColors =
    {
    	{ 0.3f, 0.3f, 0.3f },
    	{ 0.6f, 0.6f, 0.6f },
    	{ 0.6f, 0.6f, 0.6f },
    	{ 0.3f, 0.3f, 0.3f },
    };
    private static final float[][] tileCoords = 
    { 
    	{ -3.0f,       3.0f,      0.0f },
    	{  0.0f,       3.0f,      0.0f },
    	{  3.0f,       3.0f,      0.0f },
    	{ -3.0f,       0.0f,      0.0f },
    	{  0.0f,       0.0f,      0.0f },
    	{  3.0f,       0.0f,      0.0f },
    	{ -3.0f,      -3.0f,      0.0f },
    	{  0.0f,      -3.0f,      0.0f },
    	{  3.0f,      -3.0f,      0.0f },
    };




    private SoNode material; //OI_JAVA: not public
    private SoMaterial imat; //attached material when it is a SoMaterial; See vmat
    private SoVRMLMaterial vmat; //attached material when it is a SoVRMLMaterial; See imat
    private boolean isVRMLMaterial;
    private int index;
    private SoNodeSensor sensor;
    private SoCallbackList callbackList;

//private
    private Button acceptButton;
    private Checkbox[] diamondButtons;
    private Checkbox[] radioButtons;
    private int updateFreq; //update frequency
    private SwColorEditor colorEditor;
    private SwColorSlider[] sliders;
    private boolean[] changedIt; // true = I have manipulated this component
    private SwMaterialList materialList;
    private boolean ignoreCallback;
    private boolean openMaterialList;
    private SwRenderArea renderArea;
    
    private SoMaterial localMaterial;
    private SoDirectionalLight light0,light1;
    private SoBaseColor tileColor;
    private SoSeparator root;
    
    private long  activeColor;
    private SwResources resources;
    private Locale defaultLocale = SwPanel.defaultLocale;
    private MenuBar menubar;
    private Menu  menuEdit;
    private MenuItem menuMatList;
    private MenuItem menuCopy;
    private MenuItem menuPaste;
    private MenuItem menuHelp;
    private MenuItem menuClose;
    private GroupedCheckboxMenuItem menuCheckCont;
    private GroupedCheckboxMenuItem menuCheckMan;
    private CheckboxMenuGroup groupEdit;
    private Label sliderTitle;
    private Label labelAmb;
    private Label labelDiff;
    private Label labelSpec;
    private Label labelEmis;
    private Label labelShininess;
    private Label labelTransp;



/**
 * Constructor.
 */      

public SwMaterialEditor()
{
  super(SwPanel.resources.getString("ME_TITLE"));
  resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", defaultLocale);
  addComponentListener(new ListenVisibility());
  activeColor = k_none;
  ignoreCallback = false;
  callbackList = new SoCallbackList();
  updateFreq = CONTINUOUS;
  // There are six sliders indexed by the k_*_ID constants; only the first four, the colors, have
  // diamond and radio buttons.
  sliders = new SwColorSlider[6];
  changedIt = new boolean[6];
  for(int i=0; i < 6; i++)
    changedIt[i] = false;
  isVRMLMaterial = false;
  localMaterial = new SoMaterial();
  light0 = new SoDirectionalLight();
  light1 = new SoDirectionalLight();
  tileColor = new SoBaseColor();
    
  //create the scene graph
  root = new SoSeparator();
  SoOrthographicCamera camera = new SoOrthographicCamera();
  SoComplexity complexity = new SoComplexity();
  SoSphere sphere = new SoSphere();
  SoCoordinate3 coord3 = new SoCoordinate3();
  SoQuadMesh quadMesh = new SoQuadMesh();
  SoMaterialBinding matBinding = new SoMaterialBinding();
  SoLightModel phongLighting = new SoLightModel();
  SoLightModel phongLighting2 = new SoLightModel();

  root.addChild(camera);
  root.addChild(phongLighting);
  root.addChild(tileColor);
  root.addChild(matBinding);
  root.addChild(coord3);
  root.addChild(quadMesh);
  root.addChild(phongLighting2);
  root.addChild(light0);
  root.addChild(light1);
  root.addChild(localMaterial);
  root.addChild(complexity);
  root.addChild(sphere);
    
  //init all of the independent classes in the graph
  camera.position.setValue(0, 0, 2);
  camera.nearDistance.setValue(1);
  camera.farDistance.setValue(3);
  camera.height.setValue(2);

  complexity.value.setValue(0.8f);
  sphere.radius.setValue(0.85f);
  
  tileColor.rgb.setValues(0,tileColors);
  // PER_FACE gives each of the four quads one of the four tileColors, making a 2x2 checkerboard.
  matBinding.value.setValue(SoMaterialBinding.Bindings.PER_FACE);
  coord3.point.setValues(0,tileCoords);
  // 3x3 vertices in tileCoords form the 2x2 grid of quads.
  quadMesh.verticesPerColumn.setValue(3);
  quadMesh.verticesPerRow.setValue(3);
  // The tiles use BASE_COLOR so they are not lit; PHONG is switched back on after them for the
  // sphere.
  phongLighting.model.setValue(SoLightModel.Models.BASE_COLOR); //Don't light the tiles
  phongLighting2.model.setValue(SoLightModel.Models.PHONG); 
  
  light0.direction.setValue( 0.556f, -0.623f, -0.551f);
  light1.direction.setValue(-0.556f, -0.623f, -0.551f);

  sensor = new SoNodeSensor(new SensorTask());
  buildGUI();
  addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent event)
      {
        setVisible(false);
      }
    });
}
/**
 * OI_JAVA:
 * Overrides general finalize method and
 * is called when GC reclaims this object's memory.
 */
protected void finalize() throws Throwable
{
  // Detaching here stops the sensor from holding on to the material after the editor is gone.
  if (isAttached()) 
    detach();
  super.finalize();
}

/**
 * Sets resources in specified locale.
 * <P>
 * Reinitializes GUI objects with the resources (ex: strings) from
 * the specified locale. If the locale is null, this editor keeps
 * its current resources.
 * <P>
 * setResources() calls the corresponding setResources() methods
 * of the other Java viewer objects: SwColorEditor and SwMaterialList.
 *
 * @param	loc	the locale in which the resources of the
 *				Java viewer should appear
 *				(ex: Locale.FRANCE, Locale.JAPAN)
 */
public void setResources(Locale loc)
{
	// A null locale keeps the current resources but is still passed to the sub-windows.
	if (loc != null)
	{
        resources = (SwResources)ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", loc);
        defaultLocale = loc;
	}
    // call setResources() methods of the other Java viewer objects
    if (materialList != null)
		materialList.setResources(loc);
    if (colorEditor != null)
	{
		colorEditor.setResources(loc);
        // Only the single-channel cases have their own title. Any combination of channels builds a
        // composite title from the flags that are set.
        switch ((int)activeColor) {
            case ((int) k_none):
            	break;
            case ((int) k_ambient):
                colorEditor.setTitle(resources.getString("M_AMBIENT_TITLE"));
                break;
            case ((int) k_diffuse):
                colorEditor.setTitle(resources.getString("M_DIFFUSE_TITLE"));
                break;
            case ((int) k_specular):
                colorEditor.setTitle(resources.getString("M_SPECULAR_TITLE"));
                break;
            case ((int) k_emissive):
                colorEditor.setTitle(resources.getString("M_EMISSIVE_TITLE"));
                break;
            default:
                {
                    StringBuffer sb = new StringBuffer(512);
                    sb.append(resources.getString("M_MATERIAL"));
                    if ((activeColor&k_ambient) != 0L)
                        sb.append(resources.getString("M_AMB"));
                    if ((activeColor&k_diffuse) != 0L)
                        sb.append(resources.getString("M_DIFF"));
                    if ((activeColor&k_specular) != 0L)
                        sb.append(resources.getString("M_SPEC"));
                    if ((activeColor&k_emissive) != 0L)
                        sb.append(resources.getString("M_EMIS"));
                    sb.append(' ');
                    sb.append(resources.getString("M_COLOR"));
                    colorEditor.setTitle(sb.toString());
                }
                break;
        }
      }
  // translate Editor components
  setTitle(resources.getString("ME_TITLE"));
  menuEdit.setLabel(resources.getString("ME_MENU_EDIT"));
  menuMatList.setLabel(resources.getString("ME_EDIT_MATLIST"));
  menuCopy.setLabel(resources.getString("ME_EDIT_COPY"));
  menuPaste.setLabel(resources.getString("ME_EDIT_PASTE"));
  menuHelp.setLabel(resources.getString("ME_EDIT_HELP"));
  menuClose.setLabel(resources.getString("ME_EDIT_CLOSE"));
  menuCheckCont.setLabel(resources.getString("ME_EDIT_CONTINUOUS"));
  menuCheckMan.setLabel(resources.getString("ME_EDIT_MANUAL"));
  sliderTitle.setText(resources.getString("ME_EDIT_COLOR"));
  labelAmb.setText(resources.getString("M_AMBIENT_TITLE"));
  labelDiff.setText(resources.getString("M_DIFFUSE_TITLE"));
  labelSpec.setText(resources.getString("M_SPECULAR_TITLE"));
  labelEmis.setText(resources.getString("M_EMISSIVE_TITLE"));
  labelShininess.setText(resources.getString("M_SHININESS_TITLE"));
  labelTransp.setText(resources.getString("M_TRANSP_TITLE"));
  acceptButton.setLabel(resources.getString("ME_BUTTON_ACCEPT"));
}

/**
 * Attaches editor to default material element.
 * <BR>
 * Attach the editor to a material node, using index 0.
 * To detach the editor from this material node,
 * call the detach() method.
 *
 * @param    mat	the material node attached to the editor
 * 
 */
public void attach(SoMaterial mat)
{
  attach(mat, 0);
}
/**
 * Attaches editor to specifiable material element.
 * <BR>
 * To detach the editor from this material node,
 * call the detach() method.
 *
 * @param    mat	the material node attached to the editor
 * @param    index	the index of element of this material node
 */
public void attach(SoMaterial mat, int index)
{
  // Any previous material is detached first, so even a rejected argument (null or a negative
  // index) leaves the editor detached.
  if (isAttached())
    detach();
  if (mat == null || index < 0)
    return;
  
  material = mat;
  this.index = index;
  imat = (SoMaterial)material;
  vmat = null;
  isVRMLMaterial = false;
  for(int i = 0; i < 6; i++)
    changedIt[i] = false;

  if (isVisible())
    activate();
}

/**
 * Attaches editor to VRML material node.
 */
public void attach(SoVRMLMaterial mat)
{
  if (isAttached())
    detach();
  if (mat == null)
    return;
  
  material = mat;
  this.index = 0;
  imat = null;
  vmat = mat;
  isVRMLMaterial = true;
  // A VRML material is edited as a whole, so the ambient diamond and radio are cleared.
  diamondButtons[0].setState(false);
  radioButtons[0].setState(false);

  for(int i = 0; i < 6; i++)
    changedIt[i] = false;

  if (isVisible())
    activate();
}

/**
 * Detaches editor from material node.
 * <BR>
 * You can then attach the editor to another material node.
 */
public void detach()
{
  if (!isAttached())
    return;
  deactivate();
  material = null;
  imat = null;
  vmat = null;
}
/**
 * Verifies if there is a material node attached to editor.
 *
 * @return   true if editor is attached to a material node.
 */
public boolean isAttached()
{
  return (material != null);
}
/** 
 * Adds a new callback to the callback list of this editor.
 * <P>
 * The callback list is notified with the local material when it changes.
 *
 * @param 	cb	the callback routine SoCallbackListCB.
 * @param 	data	the user data that the user will use in the
 *			SoCallbackListCB to distinguish callbacks.
 */
public void addMaterialChangedCallback(SoCallbackListCB cb, Object data)
{
  callbackList.addCallback(cb,data);
}
/** 
 * Removes a callback from the callback list of this editor.
 * <P>
 * Removes the callback from the callback list specifying that the
 * callback routine SoCallbackListCB and the data match.
 *
 * @param 	cb	the callback routine SoCallbackListCB.
 * @param 	data	the user data that the user used to distinguish callbacks.
 */
public void removeMaterialChangedCallback(SoCallbackListCB cb, Object data)
{
  callbackList.removeCallback(cb,data);
}
/**
 * Sets degree of interactivity between GUI and scene graph.
 * <P>
 * 
 * Sets the update frequency as SwMaterialEditor.CONTINUOUS 
 * (default value) or SwMaterialEditor.AFTER_ACCEPT.
 * <BR>
 * SwMaterialEditor.CONTINUOUS: modifies your material during changes
 * of each field of this material.
 * <BR>
 * SwMaterialEditor.AFTER_ACCEPT: modifies your material when you hit the
 * Accept button.
 * 
 * @param	newfreq	new value for the update frequency
 */
public void setUpdateFrequency(int newfreq)
{
  if (updateFreq == newfreq)
    return;
  updateFreq = newfreq;

  if (acceptButton != null) {
      if (updateFreq == CONTINUOUS) {
          acceptButton.setVisible(false);
      } else {
          acceptButton.setVisible(true);
      }
  }
  // Switching to CONTINUOUS immediately pushes any pending local edits into the attached material.
  if (material != null ) {
      if (updateFreq == CONTINUOUS) {
          copyMaterial(material,index,localMaterial,0);
          undoIgnoresIfChanged();
      }
  }
}

/**
 * Gets update frequency of scene graph affected by changes in the Material Editor.
 * Can be either CONTINUOUS (default value) or AFTER_ACCEPT (see setUpdateFrequency()).
 * 
 * @return 	value of the update frequency
 */
public int getUpdateFrequency()
{
    return updateFreq;
}

/**
 * Sets whether Material Editor should be visible or not.
 * 
 * Show or hide the editor window, its color editor and its material list.
 *
 * @param    visible	true to show the frame, false to hide it.
 */
public void setVisible(boolean visible)
{
    super.setVisible(visible);
    if (colorEditor != null && activeColor != k_none)
        colorEditor.setVisible(visible);
    if (materialList != null)
        materialList.setVisible(visible);
}

/**
 * Sets value of local material and, in continuous mode, of the
 * attached material node.
 *
 * @param 	mat	the new value of local material
 */
public void setMaterial(SoMaterial mat)
{
    // Here localMaterial is the destination and mat is the source.
    copyMaterial(localMaterial,0,mat,0);
    updateLocalComponents();
    // Every channel is marked changed so that undoIgnoresIfChanged reactivates all of the fields.
    for(int i = 0; i < 6; i++)
      changedIt[i] = true;
    // The sensor is detached during the write so the change does not echo back into the sliders.
    if (material != null && updateFreq == CONTINUOUS ) {
        sensor.detach();
        copyMaterial(material,index,mat,0);
        undoIgnoresIfChanged();
        sensor.attach(material);
    }
    if (updateFreq == CONTINUOUS)
        callbackList.invokeCallbacks(localMaterial);
}
/**
 * Sets value of local material and, in continuous mode, of the
 * attached material node.
 *
 * @param 	mat	the new value of local material
 */
public void setMaterial(SoVRMLMaterial mat)
{
    copyMaterial(localMaterial,0,mat,0);
    updateLocalComponents();
    for(int i = 0 ; i < 6 ; i++)
      changedIt[i] = true;
    if (material != null && updateFreq == CONTINUOUS) {
        sensor.detach();
        copyMaterial(material,index,mat,0);
        undoIgnoresIfChanged();
        sensor.attach(material);
    }
    if (updateFreq == CONTINUOUS)
        callbackList.invokeCallbacks(localMaterial);
}
/**
 * Gets the material node which is currently being edited by Editor object.
 *
 * @return    the currently edited material by Editor object.
 */
public SoMaterial getMaterial()
{
    return localMaterial;
}

/**
 * Verifies if the type of attached material node is a SoVRMLMaterial 
 * or a SoMaterial. 
 * <P>
 * If the type of the material node is a SoVRMLMaterial, this method
 * returns true.
 * Otherwise, it returns false.
 *
 * @return   true if the type of attached material node is a
 * SoVRMLMaterial node
 */
public boolean isAttachedVRML()
{
    return isVRMLMaterial;
}

/** 
 * Gets preferred size of this editor. Used by the GUI painting utilities. 
 *
 * @return    a dimension object giving the preferred size 
 *            (width,height) of this object.
 */
public Dimension getPreferredSize() 
{
  return new Dimension(420,260);
}
private MenuBar buildMenu()
{
  menubar = new MenuBar();
  menuEdit = new Menu(resources.getString("ME_MENU_EDIT"));
  menubar.add(menuEdit);
  menuEdit.addActionListener(new MenuDisplay());

  menuMatList   = new MenuItem(resources.getString("ME_EDIT_MATLIST"));
  groupEdit     = new CheckboxMenuGroup();
  menuCheckCont = new GroupedCheckboxMenuItem(resources.getString("ME_EDIT_CONTINUOUS"), groupEdit);
  menuCheckMan  = new GroupedCheckboxMenuItem(resources.getString("ME_EDIT_MANUAL"), groupEdit);
  menuCopy      = new MenuItem(resources.getString("ME_EDIT_COPY"));
  menuPaste     = new MenuItem(resources.getString("ME_EDIT_PASTE"));
  menuHelp      = new MenuItem(resources.getString("ME_EDIT_HELP"));
  menuClose     = new MenuItem(resources.getString("ME_EDIT_CLOSE"));

  menuEdit.add(menuMatList);
  menuEdit.addSeparator();
  menuEdit.add(menuCheckCont);
  menuEdit.add(menuCheckMan);
  menuEdit.addSeparator();
  menuEdit.add(menuCopy);
  menuEdit.add(menuPaste);
  menuEdit.addSeparator();
  menuEdit.add(menuHelp);
  menuEdit.addSeparator();
  menuEdit.add(menuClose);

  menuMatList.addActionListener(new MenuPick(k_MATERIAL_LIST));
  menuCheckCont.addItemListener(new MenuPick(k_CONTINUOUS));
  menuCheckMan.addItemListener(new MenuPick(k_AFTER_ACCEPT));
  menuCopy.addActionListener(new MenuPick(k_EDIT_COPY));
  menuPaste.addActionListener(new MenuPick(k_EDIT_PASTE));    
  menuHelp.addActionListener(new MenuPick(k_EDIT_HELP));
  menuClose.addActionListener(new MenuPick(k_EDIT_CLOSE));
  return menubar;
}

private GridBagConstraints constraints(int x,       
                                       int y,       
                                       int gwidth,   
                                       int gheight,  
                                       float wx,     
                                       float wy,     
                                       int anchor,  
                                       int fill,     
                                       int padx,     
                                       int pady,     
                                       int insetT,   
                                       int insetL,   
                                       int insetB,   
                                       int insetR)   
{
  GridBagConstraints c = new GridBagConstraints();  
  c.gridx = x;
  c.gridy = y;
  c.gridwidth = gwidth;
  c.gridheight = gheight;
  c.weightx = wx;
  c.weighty = wy;
  c.anchor = anchor;
  c.fill = fill;
  c.ipadx = padx;
  c.ipady = pady;
  c.insets = new Insets(insetT, insetL, insetB, insetR);
  return c;
}

private void buildSliders(GridBagLayout gridbag)
{
  Label[] mLabels = new Label[6];
    
  for(int i=0; i < 6; i++)
  {
    // The arguments to the SwColorSlider constructor are passed as they stand.
    sliders[i] = new SwColorSlider(6, 0);
    changedIt[i] = false;
  }
  SbColor tempColor = new SbColor(1.0f, 1.0f, 1.0f);
  // Shininess and transparency have no hue of their own, so they get a white base. Callbacks are
  // muted because no listener is attached yet.
  ignoreCallback = true;
  sliders[k_SHININESS_ID].setBaseColor(tempColor.getValue());
  sliders[k_TRANSPARENCY_ID].setBaseColor(tempColor.getValue());
  ignoreCallback = false;
  sliders[k_AMBIENT_ID].addSliderListener(new AmbientSlider());
  sliders[k_DIFFUSE_ID].addSliderListener(new DiffuseSlider());
  sliders[k_SPECULAR_ID].addSliderListener(new SpecularSlider());
  sliders[k_EMISSIVE_ID].addSliderListener(new EmissiveSlider());
  sliders[k_SHININESS_ID].addSliderListener(new ShininessSlider());
  sliders[k_TRANSPARENCY_ID].addSliderListener(new TransparencySlider());
  CheckboxGroup radioGroup = new CheckboxGroup();
  diamondButtons = new Checkbox[4];
  radioButtons = new Checkbox[4];
  for(int i=0; i < 4; i++)
  {
    diamondButtons[i] = new Checkbox(null, radioGroup, false);
    diamondButtons[i].addItemListener(new DiamondButtonPick(i));
    radioButtons[i] = new Checkbox(null, false);
    radioButtons[i].addItemListener(new RadioButtonPick(i));
  }
  labelAmb   = new Label(resources.getString("M_AMBIENT_TITLE"), Label.RIGHT);
  labelDiff  = new Label(resources.getString("M_DIFFUSE_TITLE"), Label.RIGHT);
  labelSpec  = new Label(resources.getString("M_SPECULAR_TITLE"), Label.RIGHT);
  labelEmis  = new Label(resources.getString("M_EMISSIVE_TITLE"), Label.RIGHT);
  labelShininess = new Label(resources.getString("M_SHININESS_TITLE"), Label.RIGHT);
  labelTransp    = new Label(resources.getString("M_TRANSP_TITLE"), Label.RIGHT);

  mLabels[k_AMBIENT_ID] = labelAmb;
  mLabels[k_DIFFUSE_ID] = labelDiff;
  mLabels[k_SPECULAR_ID] = labelSpec;
  mLabels[k_EMISSIVE_ID] = labelEmis;
  mLabels[k_SHININESS_ID] = labelShininess;
  mLabels[k_TRANSPARENCY_ID] = labelTransp;

  GridBagConstraints c = constraints( 1,       //x
                                      0,       //y
                                      1,       //gridwidth
                                      1,       //gridheight
                                      0.0f,    //weightx
                                      0.0f,    //weighty
                                      GridBagConstraints.EAST,        //anchor  
                                      GridBagConstraints.NONE,        //fill    
                                      0,       //padx    
                                      0,       //pady    
                                      0,       //tinset  
                                      0,       //linset  
                                      0,       //binset  
                                      1);      //rinset  
                                      
  for(int i=0; i < 6; i++)
  {
    c.gridy = i+1;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weighty = 0.0;
    c.weightx = 0.0;
    c.fill = GridBagConstraints.NONE;
    // Rows 1 to 4 hold the color channels with their buttons. Shininess and transparency shift one
    // row down, leaving a gap, and their labels span the three button columns.
    if( i < 4)
    {
      c.gridx = 1;
      gridbag.setConstraints(diamondButtons[i], c);
      add(diamondButtons[i]);

      c.gridx = 2;
      gridbag.setConstraints(radioButtons[i], c);
      add(radioButtons[i]);

      c.gridx = 3;
      gridbag.setConstraints(mLabels[i], c);
      add(mLabels[i]);
    }
    else
    {
      c.gridx = 1;
      c.gridy++;
      c.gridwidth = 3; 
      gridbag.setConstraints(mLabels[i], c);
      add(mLabels[i]);
    }
    c.gridx = 4;
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = 1; 
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(sliders[i], c);
    add(sliders[i]); 
  }
}
private void buildControls(GridBagLayout gridbag)
{
  sliderTitle = new Label(resources.getString("ME_EDIT_COLOR"), Label.LEFT);
  buildSliders(gridbag);
  GridBagConstraints c = constraints( 1,    //x
                                      0,    //y
                                      4,    //gridwidth
                                      1,    //gridheight
                                      1.0f, //weightx
                                      0.0f, //weighty
                                      GridBagConstraints.NORTHWEST,  //anchor  
                                      GridBagConstraints.NONE,       //fill   
                                      0,                             //padx     
                                      0,                             //pady     
                                      2,                             //tinset   
                                      2,                             //linset   
                                      2,                             //binset   
                                      2);                            //rinset   
  gridbag.setConstraints(sliderTitle, c);
  add(sliderTitle);
}
private void buildGUI()
{
  GridBagLayout gridbag = new GridBagLayout();
  setLayout(gridbag);
  MenuBar mbar = buildMenu();
  renderArea = new SwRenderArea();
  renderArea.setSceneGraph(root);
  renderArea.setTransparencyType(SoGLRenderAction.TransparencyTypes.BLEND);
  // The scene draws its own background tiles first, which is why clearing before each render is
  // turned off.
  renderArea.setClearBeforeRender(false);

  buildControls(gridbag);
      
  acceptButton = new Button(resources.getString("ME_BUTTON_ACCEPT"));
  acceptButton.addActionListener(new AcceptButton());
    
  setMenuBar(mbar);

  GridBagConstraints c = constraints( 0,       //x
                                      0,       //y
                                      1,       //gridwidth
                                      7,       //gridheight
                                      1.0f,    //weightx
                                      1.0f,    //weighty
                                      GridBagConstraints.NORTHWEST,  //anchor   
                                      GridBagConstraints.BOTH,       //fill     
                                      0,                             //padx     
                                      0,                             //pady     
                                      2,                             //tinset   
                                      2,                             //linset   
                                      2,                             //binset   
                                      2);                            //rinset   
  gridbag.setConstraints(renderArea, c);
  add(renderArea);
    
  c = constraints( 0,                // x
                   7,                // y
                   1,                // gridwidth
                   1,                // gridheight
                   1.0f,             // weightx
                   1.0f,             // weighty
                   GridBagConstraints.CENTER,     // anchor   
                   GridBagConstraints.NONE,       // fill     
                   0,                             // padx     
                   0,                             // pady     
                   2,                             // tinset   
                   2,                             // linset   
                   2,                             // binset   
                   2);                            // rinset   
  gridbag.setConstraints(acceptButton, c);
  add(acceptButton);
 
  // updateFreq is CONTINUOUS at construction, so this branch does not run from the constructor.
  if (updateFreq == AFTER_ACCEPT)
    acceptButton.setVisible(false);
  updateLocalComponents();
  pack();
}

private void updateLocalComponents()
{
  if (isVRMLMaterial)
  {
    float[] amb  = localMaterial.ambientColor.getValueAt(0).getValue();
    float ambR = amb[0];
    float ambG = amb[1];
    float ambB = amb[2];
      
    SbColor tempColor = new SbColor(localMaterial.diffuseColor.getValueAt(0).getValue());
    float[] diff = tempColor.getValue();
    float diffR = diff[0];
    float diffG = diff[1];
    float diffB = diff[2];

    // VRML ambient is an intensity: ratio of ambient to diffuse color
    float ratio = 0;
    if (ambR > 0 && diffR > 0)
      ratio = ambR / diffR;
    else if (ambG > 0 &&  diffG > 0)
      ratio = ambG / diffG;
    else if (ambB > 0 &&  diffB > 0)
      ratio = ambB / diffB;
    ignoreCallback = true;
    // For VRML the ambient slider takes the diffuse color as its base, because ambient is only an
    // intensity of the diffuse color.
    sliders[k_AMBIENT_ID].setBaseColor(tempColor.getValue());
    sliders[k_AMBIENT_ID].setValue(ratio);
    ignoreCallback = false;
  }
  else
    updateColorSlider(sliders[k_AMBIENT_ID], localMaterial.ambientColor.getValueAt(0).getValue());

  updateColorSlider(sliders[k_DIFFUSE_ID], localMaterial.diffuseColor.getValueAt(0).getValue());
  updateColorSlider(sliders[k_SPECULAR_ID], localMaterial.specularColor.getValueAt(0).getValue());
  updateColorSlider(sliders[k_EMISSIVE_ID], localMaterial.emissiveColor.getValueAt(0).getValue());
  ignoreCallback = true;
  sliders[k_SHININESS_ID].setValue(localMaterial.shininess.getValueAt(0));
  sliders[k_TRANSPARENCY_ID].setValue(localMaterial.transparency.getValueAt(0));
  ignoreCallback = false;
    
  updateColorEditor();
}

private void updateColorEditor()
{
    updateColorEditor(false);
}

//Update the current color editor's baseColor and color.
private void updateColorEditor(final boolean changeTitle)
{
  if (activeColor == k_none)
  {
    if (colorEditor != null &&	colorEditor.isVisible())
      colorEditor.setVisible(false);
    return;
  }
  if (colorEditor == null)
  {
    colorEditor = new SwColorEditor();
    colorEditor.setCurrentSliders(0);
    colorEditor.setResources(defaultLocale);
    colorEditor.addColorChangedCallback(new ColorEditorCB(), this);
    colorEditor.addWindowListener(new ListenColorEditorVisibility());
  }
  colorEditor.setVisible(true);

  ignoreCallback = true;
  switch ((int)activeColor)
  {
    case ((int)k_none): 
      break;
    case ((int)k_ambient): 
      colorEditor.setColor(new SbColor(sliders[k_AMBIENT_ID].getBaseColor()));
      if (changeTitle)
        colorEditor.setTitle(resources.getString("M_AMBIENT_TITLE"));
      break;
    case ((int)k_diffuse): 
      colorEditor.setColor(new SbColor(sliders[k_DIFFUSE_ID].getBaseColor()));
      if (changeTitle)
        colorEditor.setTitle(resources.getString("M_DIFFUSE_TITLE"));
      break;
    case ((int)k_specular): 
      colorEditor.setColor(new SbColor(sliders[k_SPECULAR_ID].getBaseColor()));
      if (changeTitle)
        colorEditor.setTitle(resources.getString("M_SPECULAR_TITLE"));
      break;
    case ((int)k_emissive): 
      colorEditor.setColor(new SbColor(sliders[k_EMISSIVE_ID].getBaseColor()));
      if (changeTitle)
        colorEditor.setTitle(resources.getString("M_EMISSIVE_TITLE"));
      break;
    default: 
      if (changeTitle) {
          StringBuffer sb = new StringBuffer(512);
          sb.append(resources.getString("M_MATERIAL"));
          if ((activeColor&k_ambient) != 0L)
              sb.append(resources.getString("M_AMB"));
          if ((activeColor&k_diffuse) != 0L)
              sb.append(resources.getString("M_DIFF"));
          if ((activeColor&k_specular) != 0L)
              sb.append(resources.getString("M_SPEC"));
          if ((activeColor&k_emissive) != 0L)
              sb.append(resources.getString("M_EMIS"));
          sb.append(' ');
          sb.append(resources.getString("M_COLOR"));
          colorEditor.setTitle(sb.toString());
      }
  }
  ignoreCallback = false;
}

private void updateColorSlider(final SwColorSlider slider, final float[] color)
{
  float[] tempColor = new float[3];
  float maxColorVal;
  // The largest channel becomes the slider value and the color divided by it becomes the base
  // color. For example, (0.4, 0.2, 0) gives value 0.4 and base (1, 0.5, 0).
  if (color[0] > color[1])
    if (color[0] > color[2])
      maxColorVal = color[0];
    else
      maxColorVal = color[2];
  else
    if (color[1] > color[2])
      maxColorVal = color[1];
    else
      maxColorVal = color[2];
  // For black there is nothing to divide by, so the base falls back to white and the value is 0.
  if (maxColorVal == 0.0)
      tempColor[0] = tempColor[1] = tempColor[2] = 1.0f;
  else
  {
      float scaleFactor = 1.0f/maxColorVal;
      tempColor[0] = color[0] * scaleFactor;  
      tempColor[1] = color[1] * scaleFactor;  
      tempColor[2] = color[2] * scaleFactor;  
  }

  // Setting the slider fires its listener, so callbacks are suppressed here to keep this refresh
  // from writing back into the material.
  ignoreCallback = true;
  slider.setBaseColor(tempColor);
  slider.setValue(maxColorVal);
  ignoreCallback = false;
}

//updates the main material field, if attached, and the local material node
private void updateMaterialColor(final SoMFColor materialField, final SoMFColor localField, 
                                 final float[] colorVec, final float colorVal)
{
   SbColor tempColor = new SbColor(colorVec);
   // The slider holds the brightness and the base color holds the hue, normalized so its largest
   // channel is 1. For example, base (1, 0.5, 0) with value 0.4 gives (0.4, 0.2, 0).
   tempColor.multiply(colorVal);
  
   if (materialField != null && updateFreq == CONTINUOUS)
   {
     // The sensor is detached while writing so this editor's own change does not come back through
     // SensorTask and reset the sliders it is driving; it is reattached right after.
     sensor.detach();
     materialField.set1Value(index, tempColor);
     // A field that was ignored is set back to active, so the written value takes effect in the
     // scene graph instead of being skipped.
     if (materialField.isIgnored()) 
       materialField.setIgnored(false);
     sensor.attach(material);
   }
   localField.setValue(tempColor);
   if (updateFreq == CONTINUOUS)
     callbackList.invokeCallbacks(localMaterial);
}
//updates the main material field, if attached, and the local material node
private void updateMaterialColor(final SoSFColor materialField, final SoMFColor localField, 
                                 final float[] colorVec, final float colorVal)
{
   SbColor tempColor = new SbColor(colorVec);
   tempColor.multiply(colorVal);
  
   if (materialField != null && updateFreq == CONTINUOUS) 
   {
     sensor.detach();
     materialField.setValue(tempColor);
     if (materialField.isIgnored()) 
       materialField.setIgnored(false);
     sensor.attach(material);
   }
   localField.setValue(tempColor);
   if (updateFreq == CONTINUOUS)
     callbackList.invokeCallbacks(localMaterial);
}
//Copies from source fields to dest fields.  Indices are used for 
//material lists.
private void copyMaterial(final SoNode dest, final int dIndex, final SoNode source, final int sIndex)
{
    // dest and source are each either SoMaterial or SoVRMLMaterial. Any other node type reaches
    // one of the VRML casts below and throws ClassCastException. Indices are used only on the
    // SoMaterial side, because VRML fields are single values.
    if (dest instanceof SoMaterial) {
        if (source instanceof SoMaterial) {
            SoMaterial mat1 = (SoMaterial)dest;
            SoMaterial mat2 = (SoMaterial)source;
            mat1.ambientColor.set1Value(dIndex, mat2.ambientColor.getValueAt(sIndex));
            mat1.diffuseColor.set1Value(dIndex, mat2.diffuseColor.getValueAt(sIndex));
            mat1.specularColor.set1Value(dIndex, mat2.specularColor.getValueAt(sIndex));
            mat1.emissiveColor.set1Value(dIndex, mat2.emissiveColor.getValueAt(sIndex));
            mat1.shininess.set1Value(dIndex, mat2.shininess.getValueAt(sIndex));
            mat1.transparency.set1Value(dIndex, mat2.transparency.getValueAt(sIndex));
        }
        else {
            SoMaterial mat1 = (SoMaterial)dest;
            SoVRMLMaterial mat2 = (SoVRMLMaterial)source;
            // A VRML material is converted with ambient = diffuse × ambientIntensity. For example,
            // diffuse (0.8, 0.4, 0) and intensity 0.25 give (0.2, 0.1, 0).
            SbColor tempColor = new SbColor(mat2.diffuseColor.getValue());
            tempColor.multiply(mat2.ambientIntensity.getValue());
            mat1.ambientColor.setValue(tempColor);
            mat1.diffuseColor.setValue(mat2.diffuseColor.getValue());
            mat1.specularColor.setValue(mat2.specularColor.getValue());
            mat1.emissiveColor.setValue(mat2.emissiveColor.getValue());
            mat1.shininess.setValue(mat2.shininess.getValue());
            mat1.transparency.setValue(mat2.transparency.getValue());
        }
    }
    //dest is a SoVRMLMaterial from here on
    else if (source instanceof SoMaterial) {
        SoVRMLMaterial mat1 = (SoVRMLMaterial)dest;
        SoMaterial mat2 = (SoMaterial)source;
        final float[] ambfv = mat2.ambientColor.getValueAt(sIndex).getValue();
        final float ambR = ambfv[0];
        final float ambG = ambfv[1];
        final float ambB = ambfv[2];
        
        final float[] difffv = mat2.diffuseColor.getValueAt(sIndex).getValue();
        final float diffR = difffv[0];
        final float diffG = difffv[1];
        final float diffB = difffv[2];

        // This uses the same ambient/diffuse ratio as updateLocalComponents. Only one channel is
        // used, so any tint in the ambient color that differs from the diffuse color is lost.
        float ratio = 0.0f;
        if (ambR > 0.0f && diffR > 0.0f)
            ratio = ambR / diffR;
        else if (ambG > 0.0f && diffG > 0.0f)
            ratio = ambG / diffG;
        else if (ambB > 0.0f && diffB > 0.0f)
            ratio = ambB / diffB;
        mat1.ambientIntensity.setValue(ratio);
        mat1.diffuseColor.setValue(mat2.diffuseColor.getValueAt(sIndex));
        mat1.specularColor.setValue(mat2.specularColor.getValueAt(sIndex));
        mat1.emissiveColor.setValue(mat2.emissiveColor.getValueAt(sIndex));
        mat1.shininess.setValue(mat2.shininess.getValueAt(sIndex));
        mat1.transparency.setValue(mat2.transparency.getValueAt(sIndex));
    }
    else 
    {
        SoVRMLMaterial mat1 = (SoVRMLMaterial)dest;
        SoVRMLMaterial mat2 = (SoVRMLMaterial)source;
        mat1.ambientIntensity.setValue(mat2.ambientIntensity.getValue());
        mat1.diffuseColor.setValue(mat2.diffuseColor.getValue());
        mat1.specularColor.setValue(mat2.specularColor.getValue());
        mat1.emissiveColor.setValue(mat2.emissiveColor.getValue());
        mat1.shininess.setValue(mat2.shininess.getValue());
        mat1.transparency.setValue(mat2.transparency.getValue());
    }  
}
// Fields which are modified must be flagged as 'active' in order to cause
// re-rendering of the scene graph. We track the modification state of
// the local material, and then copy it to the main material.
private void undoIgnoresIfChanged()
{
    // Only SoMaterial fields carry the ignore flag that this method clears, so VRML materials are
    // skipped.
    if (isVRMLMaterial) return;   
    SoMaterial mat1 = (SoMaterial)material;
    if (changedIt[k_AMBIENT_ID] == true) 
        mat1.ambientColor.setIgnored(false);
    if (changedIt[k_DIFFUSE_ID] == true) 
        mat1.diffuseColor.setIgnored(false);
    if (changedIt[k_SPECULAR_ID] == true) 
        mat1.specularColor.setIgnored(false);
    if (changedIt[k_EMISSIVE_ID] == true) 
        mat1.emissiveColor.setIgnored(false);
    if (changedIt[k_SHININESS_ID] == true) 
        mat1.shininess.setIgnored(false);
    if (changedIt[k_TRANSPARENCY_ID] == true) 
        mat1.transparency.setIgnored(false);
}

private void activate()
{
  // If the sensor is already attached, the editor is active and re-copying would overwrite local
  // edits. The check also keeps repeated show events from doing any work.
  if (!isAttached() || sensor.getAttachedNode() != null)
    return;
  // The order matters: the local copy and the sliders are refreshed before the sensor is attached,
  // so the copy does not trigger the sensor.
  copyMaterial(localMaterial,0,material,index);
  updateLocalComponents();
  sensor.attach(material);
}
private void deactivate()
{
  sensor.detach();
}
//--------------------------------------------------------------------
// We update any GUIs and reattach to the material when new material
// is selected from Material List.
class MaterialListCB extends SoCallbackListCB 
{
  public void invoke(Object materialList) 
  {
      SoMaterial mat = (SoMaterial)materialList;
      setMaterial(mat);
  }
}

class ShininessSlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();

    if (ignoreCallback)
      return;
    // In AFTER_ACCEPT mode only localMaterial changes; the attached node waits for Accept.
    if (material != null	&&	updateFreq == CONTINUOUS)
    {
      sensor.detach();
      if (isVRMLMaterial) {
        vmat.shininess.setValue(val);
      } else {
        imat.shininess.set1Value(index, val);
        if (imat.shininess.isIgnored())
          imat.shininess.setIgnored(false);
      }
      sensor.attach(material);
    }
    localMaterial.shininess.setValue(val);
    changedIt[k_SHININESS_ID] = true;
    if (updateFreq == CONTINUOUS)
      callbackList.invokeCallbacks(localMaterial);
  }
}
class TransparencySlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();

    if (ignoreCallback)
      return;
    if (material != null	&&	updateFreq == CONTINUOUS)
    {
      sensor.detach();
      if (isVRMLMaterial) {
        vmat.transparency.setValue(val);
      } else {
        imat.transparency.set1Value(index, val);
        if (imat.transparency.isIgnored())
          imat.transparency.setIgnored(false);
      }
      sensor.attach(material);
    }
    localMaterial.transparency.setValue(val);
    changedIt[k_TRANSPARENCY_ID] = true;
    if (updateFreq == CONTINUOUS)
      callbackList.invokeCallbacks(localMaterial);
  }
}
class AmbientSlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();
    if (ignoreCallback)
      return;
    if (isVRMLMaterial)
    {
      // A VRML material stores an intensity, so the slider value is written directly. Locally,
      // ambient becomes diffuse times that value.
      if (vmat != null &&	updateFreq == CONTINUOUS)
      {
        sensor.detach();
        vmat.ambientIntensity.setValue(val);
        sensor.attach(material);
      }

      SbColor tempColor = new SbColor();
      tempColor.setValue(localMaterial.diffuseColor.getValueAt(0));
      tempColor.multiply(val);
      localMaterial.ambientColor.setValue(tempColor);
      if (updateFreq == CONTINUOUS)
        callbackList.invokeCallbacks(localMaterial);
    }
    else
      updateMaterialColor(imat != null ? imat.ambientColor : null, localMaterial.ambientColor,
        sliders[k_AMBIENT_ID].getBaseColor(), val);
    changedIt[k_AMBIENT_ID] = true;
  }
}

class DiffuseSlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();
    if (ignoreCallback)
      return;
    if (isVRMLMaterial)
      updateMaterialColor(material != null ? vmat.diffuseColor : null, localMaterial.diffuseColor,
        sliders[k_DIFFUSE_ID].getBaseColor(), val);
    else
      updateMaterialColor(material != null ? imat.diffuseColor : null, localMaterial.diffuseColor,
        sliders[k_DIFFUSE_ID].getBaseColor(), val);
    changedIt[k_DIFFUSE_ID] = true;
  }
}
class SpecularSlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();
    if (ignoreCallback)
      return;
    if (isVRMLMaterial)
      updateMaterialColor(material != null ? vmat.specularColor : null, localMaterial.specularColor,
        sliders[k_SPECULAR_ID].getBaseColor(), val);
    else
      updateMaterialColor(material != null ? imat.specularColor : null, localMaterial.specularColor,
        sliders[k_SPECULAR_ID].getBaseColor(), val);
    changedIt[k_SPECULAR_ID] = true;
  }
}
class EmissiveSlider extends SliderAdapter
{
  public void adjustmentValueChanged(SliderEvent e)
  {
    final float val = e.getSliderValue();
    if (ignoreCallback)
      return;
    if (isVRMLMaterial)
      updateMaterialColor(material != null ? vmat.emissiveColor : null, localMaterial.emissiveColor,
        sliders[k_EMISSIVE_ID].getBaseColor(), val);
    else
      updateMaterialColor(material != null ? imat.emissiveColor : null, localMaterial.emissiveColor,
        sliders[k_EMISSIVE_ID].getBaseColor(), val);
    changedIt[k_EMISSIVE_ID] = true;
  }
}
class ListenColorEditorVisibility extends WindowAdapter 
{
  public void windowClosed(WindowEvent e) 
  {
    // Closing the color editor clears every channel selection so that activeColor and the buttons
    // stay consistent.
    for(int i = 0; i < 4; i++)
    {
      diamondButtons[i].setState(false);
      radioButtons[i].setState(false);
    }
    // This hides the material editor itself, not just the color editor.
    setVisible(false);
    activeColor = k_none;
  }
}
class ListenMaterialListVisibility extends WindowAdapter 
{
  public void windowClosed(WindowEvent e) 
  {
    //set Material Editor's visibility taking
    //into account the one of its sub-windows
    setVisible(false);
    
    openMaterialList = false;
  }
}
class ColorEditorCB extends SoCallbackListCB
{
  public void invoke(Object colorEditor) 
  {
    SbColor newValue = (SbColor)colorEditor;
    SbColor tempColor = new SbColor();
    final boolean updateMaterial =	material != null && updateFreq == CONTINUOUS;

    // ignoreCallback is checked here, after newValue and updateMaterial are computed. When an
    // update is suppressed, the sensor is left untouched.
    if (ignoreCallback)
      return;
    if (updateMaterial)
      sensor.detach();
    // Calls to setBaseColor below would otherwise re-enter the slider listeners and write the
    // channel a second time.
    ignoreCallback = true;
    if ((activeColor&k_ambient) != 0L)
    {
      sliders[k_AMBIENT_ID].setBaseColor(newValue.getValue());
      tempColor.setValue(new SbVec3f(newValue.getValue()));
      // The picked color becomes the hue and the existing slider value stays the brightness, so
      // the stored color is the base times the value.
      tempColor.multiply(sliders[k_AMBIENT_ID].getValue());
      localMaterial.ambientColor.setValue(tempColor);
      changedIt[k_AMBIENT_ID] = true;
      // For a VRML material the ambient change stays local only, because VRML ambient is an
      // intensity and is driven by the ambient slider instead.
      if (updateMaterial	&&	!isVRMLMaterial)
      {
        imat.ambientColor.set1Value(index, tempColor);
        if (imat.ambientColor.isIgnored())
          imat.ambientColor.setIgnored(false);
      }
    }
    if ((activeColor&k_diffuse) != 0L)
    {
      sliders[k_DIFFUSE_ID].setBaseColor(newValue.getValue());
      // A VRML ambient color follows the diffuse color, so the ambient slider's base color is
      // moved along with it.
      if (isVRMLMaterial)
        sliders[k_AMBIENT_ID].setBaseColor(newValue.getValue());
      tempColor.setValue(new SbVec3f(newValue.getValue()));
      tempColor.multiply(sliders[k_DIFFUSE_ID].getValue());
      localMaterial.diffuseColor.setValue(tempColor);
      changedIt[k_DIFFUSE_ID] = true;
      if (updateMaterial)
      {
        if (isVRMLMaterial)
          vmat.diffuseColor.setValue(tempColor);
        else
        {
          imat.diffuseColor.set1Value(index, tempColor);
          if (imat.diffuseColor.isIgnored())
            imat.diffuseColor.setIgnored(false);
        }
      }
    }
    if ((activeColor&k_specular) != 0L)
    {
      sliders[k_SPECULAR_ID].setBaseColor(newValue.getValue());
      tempColor.setValue(new SbVec3f(newValue.getValue()));
      tempColor.multiply(sliders[k_SPECULAR_ID].getValue());
      localMaterial.specularColor.setValue(tempColor);
      changedIt[k_SPECULAR_ID] = true;
      if (updateMaterial)
      {
        if (isVRMLMaterial)
          vmat.specularColor.setValue(tempColor);
        else
        {
          imat.specularColor.set1Value(index, tempColor);
          if (imat.specularColor.isIgnored())
            imat.specularColor.setIgnored(false);
        }
      }
    }
    if ((activeColor&k_emissive) != 0L)
    {
      sliders[k_EMISSIVE_ID].setBaseColor(newValue.getValue());
      tempColor.setValue(new SbVec3f(newValue.getValue()));
      tempColor.multiply(sliders[k_EMISSIVE_ID].getValue());
      localMaterial.emissiveColor.setValue(tempColor);
      changedIt[k_EMISSIVE_ID] = true;
      if (updateMaterial)
      {
        if (isVRMLMaterial)
          vmat.emissiveColor.setValue(tempColor);
        else
        {
          imat.emissiveColor.set1Value(index, tempColor);
          if (imat.emissiveColor.isIgnored())
            imat.emissiveColor.setIgnored(false);
        }
      }
    }
    // In AFTER_ACCEPT mode, listeners hear of changes only through the Accept button.
    if (updateFreq == CONTINUOUS)
      callbackList.invokeCallbacks(localMaterial);
    if (updateMaterial)
      sensor.attach(material);
    ignoreCallback = false;
  }
}
/** 
 *	The SensorTask sensor is used to keep the editor synchronized with
 *	the attached material. 
 *  If the user changes material fields not using the editor, 
 *	then the changes are propagated to the Material Editor GUI.
 */

class SensorTask implements Runnable
{
  //invoke the callback associated with that sensor
  public void run() 
  {
    // While the editor is hidden, external changes are not mirrored. activate() copies the
    // material again when the window is shown.
    if (!isVisible()) 
      return;
    copyMaterial(localMaterial,0,material,index);
    updateLocalComponents();
  }
}
class ListenVisibility extends ComponentAdapter
{
  public void componentShown(ComponentEvent e)
  {
    activate();
  }
  public void componentHidden(ComponentEvent e)
  {
    deactivate();
  }
}
class MenuDisplay implements ActionListener
{
  public void actionPerformed( ActionEvent e)
  {
    boolean val = updateFreq == CONTINUOUS;
    menuCheckCont.setState(val);
    menuCheckMan.setState(!val);
  }
}
class MenuPick implements ActionListener,ItemListener
{
  int id;
  
  public MenuPick(int id)
  {
    this.id = id;
  }
  
  public void itemStateChanged(ItemEvent e)
  {
    switch (id )
    {
      case k_CONTINUOUS:
        setUpdateFrequency(CONTINUOUS);
        break;
      case k_AFTER_ACCEPT:
        setUpdateFrequency(AFTER_ACCEPT);
        break;
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    switch (id)
    {
      case k_MATERIAL_LIST:
        if (materialList == null)
        {
          // materials directory: OIV_MATERIALS_PATH, else OIVJHOME/data/materials, else default
          String str;
          // Reading preferences may be denied under a security manager; the default directory is
          // used in that case.
          try{
            str = SoPreferences.getValue("OIV_MATERIALS_PATH");
	     if (str == null) {
              	String str2 = SoPreferences.getValue("OIVJHOME");
                	if (str2 == null) {
                  		str = mtlDir;
                	}
                	else {
                		StringBuffer myStrB = new StringBuffer();
                		myStrB.append(str2);
                		myStrB.append(fileSep);
                		myStrB.append("data");
                		myStrB.append(fileSep);
                		myStrB.append("materials");
                		str = myStrB.toString();
                	}
              }
              //else: we are done
          }catch(SecurityException se){str = mtlDir;}
          // The list is created once and reused, so later changes to the path preferences have no
          // effect.
          materialList = new SwMaterialList(str);
          materialList.addCallback(new MaterialListCB(), this); 
          materialList.addWindowListener(new ListenMaterialListVisibility());
          materialList.setResources(defaultLocale);
        }
        materialList.setVisible(true);

        openMaterialList = true;
        break;
      case k_EDIT_CLOSE:
        setVisible(false);
        break;
    }
  }
}
class RadioButtonPick implements ItemListener
{
  int id;
  
  public RadioButtonPick(int id)
  {
    this.id = id;
  }
  public void itemStateChanged(ItemEvent e)
  {
    // A radio button adds its channel to the active set. The diamond is checked only when this
    // becomes the sole channel; otherwise every diamond is cleared to show a multi-channel edit.
    if (radioButtons[id].getState())
    {
      if (activeColor == k_none)
        diamondButtons[id].setState(true);
      else
        for(int i = 0; i < 4; i++)
          diamondButtons[i].setState(false);
      switch (id)
      {
        case k_AMBIENT_ID:
          activeColor |= k_ambient;
          break;
        case k_DIFFUSE_ID:
          activeColor |= k_diffuse;
          break;
        case k_SPECULAR_ID:
          activeColor |= k_specular;
          break;
        case k_EMISSIVE_ID:
          activeColor |= k_emissive;
          break;
      }
    }
    else
    {
      diamondButtons[id].setState(false);
      switch (id)
      {
        case k_AMBIENT_ID:
          activeColor &= ~k_ambient;
          break;
        case k_DIFFUSE_ID:
          activeColor &= ~k_diffuse;
          break;
        case k_SPECULAR_ID:
          activeColor &= ~k_specular;
          break;
        case k_EMISSIVE_ID:
          activeColor &= ~k_emissive;
          break;
      }
      // Once the active set drops back to exactly one channel, that channel's diamond is checked
      // again.
      switch ((int)activeColor) {
        case ((int)k_ambient):
          diamondButtons[k_AMBIENT_ID].setState(true);
          break;
        case ((int)k_diffuse):
          diamondButtons[k_DIFFUSE_ID].setState(true);
          break;
        case ((int)k_specular):
          diamondButtons[k_SPECULAR_ID].setState(true);
          break;
        case ((int)k_emissive):
          diamondButtons[k_EMISSIVE_ID].setState(true);
          break;
      }
    }
    updateColorEditor(true);
  }
}
class DiamondButtonPick implements ItemListener
{
  int id;
  
  public DiamondButtonPick(int id)
  {
    this.id = id;
  }
  public void itemStateChanged(ItemEvent e)
  {
    // The diamonds share a CheckboxGroup, so a diamond selects exactly one channel and resets the
    // radio buttons to match.
    if (diamondButtons[id].getState())
    {
      for(int i = 0; i < 4; i++)
        radioButtons[i].setState(false);
      radioButtons[id].setState(true);
      switch (id)
      {
        case k_AMBIENT_ID:
          activeColor = k_ambient;
          break;
        case k_DIFFUSE_ID:
          activeColor = k_diffuse;
          break;
        case k_SPECULAR_ID:
          activeColor = k_specular;
          break;
        case k_EMISSIVE_ID:
          activeColor = k_emissive;
          break;
      }
    }
    else
    {
      radioButtons[id].setState(false);
      activeColor = k_none;
    }
    updateColorEditor(true);
  }
}
class AcceptButton implements ActionListener
{
  public void actionPerformed( ActionEvent e)
  { 
    // Accept copies local edits to the attached node and always notifies listeners, whatever the
    // update mode.
    if (material != null) {
      sensor.detach();
      copyMaterial(material,index,localMaterial,0);
      undoIgnoresIfChanged();
      sensor.attach(material);
    }
    callbackList.invokeCallbacks(localMaterial);
  }
}
}
