/*
 * A deprecated AWT frame that edits one color with a hue/saturation wheel, up to six RGB/HSV
 * sliders and a pair of current/previous swatches. It can also write the result into a single
 * color field, one entry of a multi-valued color field, or one packed entry of an int32 field. All
 * widgets share baseRGB and baseHSV. Each wheel or slider handler updates that pair, refreshes the
 * other widgets while ignoreEvent drops their echoed change events, and then in CONTINUOUS mode
 * calls doUpdates, which writes the attached field and invokes the registered callbacks. A node
 * sensor runs FieldChanged so outside edits to the node flow back into the editor, and
 * VisibilityChange detaches that sensor while the window is hidden.
 */
package com.calnedor.inventor.awt;

import com.calnedor.awt.CheckboxMenuGroup;
import com.calnedor.awt.GroupedCheckboxMenuItem;
import com.calnedor.awt.event.SliderEvent;
import com.calnedor.awt.event.SliderListener;
import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.fields.SoMFColor;
import com.calnedor.inventor.fields.SoMFInt32;
import com.calnedor.inventor.fields.SoSFColor;
import com.calnedor.inventor.misc.SoBase;
import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.sensors.SoNodeSensor;

import java.awt.Button;
import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

@Deprecated
public class SwColorEditor extends Frame
{
  /*
   * Administrative data
   */
  public static final int NONE = 0;
  /**
   * Slider sets accepted by setCurrentSliders and returned by getCurrentSliders; doSliderLayout
   * and numberOfSliders switch on these values, and any other value shows no sliders.
   */
  public static final int INTENSITY = 1;
  public static final int RGB = 2;
  public static final int HSV = 3;
  public static final int RGB_V = 4;
  public static final int RGB_HSV = 5;
  
  /**
   * Update modes for setUpdateFrequency: CONTINUOUS writes the field on every edit, while
   * AFTER_ACCEPT defers writing until the Accept button is pressed.
   */
  public static final int CONTINUOUS = 0;
  public static final int AFTER_ACCEPT = 1;
  

  /*
   * private data constants
   */
  private static final int DEFAULT_WIDTH = 280;
  private static final int DEFAULT_HEIGHT = 170;

  // these constants control the layout
  private static final float TOP_REGION_SIZE = 4.1f;
  private static final int BUTTONS_FORM_RIGHT_POSITION = 50;
  private static final int OFFSET = 5;

  // ids
  static final int R_SLIDER_ID = 0;
  /**
   * Slider ids double as indexes into sliders and as the id passed to each SwColorSlider; the
   * listener arithmetic sliderId - R_SLIDER_ID and sliderId - H_SLIDER_ID relies on R,G,B being
   * 0-2 and H,S,V being 3-5 in that order.
   */
  static final int G_SLIDER_ID = 1;
  static final int B_SLIDER_ID = 2;
  static final int H_SLIDER_ID = 3;
  static final int S_SLIDER_ID = 4;
  static final int V_SLIDER_ID = 5;
  static final int COLOR_WHEEL_ID = 6;
  
  /**
   * Ids of the four push buttons, handed to ListenButtons.
   */
  static final int SAVE_ID = 7;
  static final int SWAP_ID = 8;
  static final int RESTORE_ID = 9;
  static final int ACCEPT_ID = 10;
 
  /**
   * Ids of the menu entries, handed to ListenEditItems; NUM_IDS below sizes dataId to cover every
   * id from 0 to 23.
   */
  static final int CONTINUOUS_ID = 11;
  static final int MANUAL_ID = 12;
  static final int NONE_SLIDER_ID = 13;
  static final int INTENSITY_SLIDER_ID = 14;
  static final int RGB_SLIDERS_ID = 15;
  static final int HSV_SLIDERS_ID = 16;
  static final int RGB_V_SLIDERS_ID = 17;
  static final int RGB_HSV_SLIDERS_ID = 18;
  
  static final int WYSIWYG_ID = 19;
  static final int COPY_ID = 20;
  static final int PASTE_ID = 21;
  static final int HELP_ID = 22;
  static final int CLOSE_ID = 23;

  // Number of ids
  static final int NUM_IDS = 24;
  
  private static final int CONTINUOUS_TOGGLE = 0;
  private static final int ACCEPT_TOGGLE = 1;
  private static final int WYSIWYG_TOGGLE = 2;

  private static final int NONE_TOGGLE = 3;
  private static final int INTENSITY_TOGGLE = 4;
  private static final int RGB_TOGGLE = 5;
  private static final int HSV_TOGGLE = 6;
  private static final int RGB_V_TOGGLE = 7;
  private static final int RGB_HSV_TOGGLE = 8;
  // For use in data toggle flags
  private static final int NUM_TOGGLES = 9;
  
  private SwResources resources;
  
  /**
   * Mirrors the WYSIWYG checkbox; it starts false so the constructor's setWYSIWYG(true) is not
   * skipped by its equality check.
   */
  private boolean WYSIWYGmode;
  /**
   * Starts at -1 so the constructor's setCurrentSliders(INTENSITY) always takes effect.
   */
  private int whichSliders;
  /**
   * Shared RGB value of the editor; every handler writes it first and derives the widgets and
   * baseHSV from it or alongside it.
   */
  private SbColor baseRGB = new SbColor();
  /**
   * Hue, saturation and value, in that order, kept in step with baseRGB; the H, S and V sliders
   * index it as sliderId - H_SLIDER_ID.
   */
  private float[] baseHSV = new float[3];
  /**
   * True while the editor itself is pushing values into sliders or the wheel, so the slider
   * listener ignores the resulting events instead of re-entering.
   */
  private boolean ignoreEvent;
 
  private SwColorSlider[] sliders = new SwColorSlider[6];// individual sliders
  private SwColorWheel wheel;
  private SwColorPatch current;
  private SwColorPatch previous;

  /**
   * One entry per id, each holding its own index and this editor.
   */
  private ColorEditorData[] dataId;
  
  private Vector menuItems = new Vector(9);

  /**
   * Starts at -1 so the constructor's setUpdateFrequency(CONTINUOUS) is not skipped and the menus
   * start with neither edit mode checked.
   */
  private int updateFreq;
  /**
   * Set only after a successful attach and cleared by detach; doUpdates writes a field only while
   * it is true.
   */
  private boolean attached;
  private SoBase editNode;
  private SoSFColor colorSF;
  private SoMFColor colorMF;
  private SoNodeSensor colorSensor;
  private SoCallbackList callbackList;
  /**
   * Element index used for both multi-valued field kinds.
   */
  private int index;
  private SoMFInt32 colorUInt32MF;
  /**
   * Alpha taken from the packed int32 value, kept so doUpdates repacks the edited color with the
   * same transparency.
   */
  private float transparency;
  
  // for the layout
  private Panel slidersForm;
  private Panel buttonsForm;
  private Panel wheelForm;
  
  // all of the stuff that goes in the menubar
  private CheckboxMenuItem menuCheckWys;
  private GroupedCheckboxMenuItem menuCheckCont;
  private GroupedCheckboxMenuItem menuCheckMan;
  private CheckboxMenuGroup groupEdit;

  private CheckboxMenuGroup groupSliders;
  private GroupedCheckboxMenuItem menuCheckNone;
  private GroupedCheckboxMenuItem menuCheckVal;
  private GroupedCheckboxMenuItem menuCheckRGB;
  private GroupedCheckboxMenuItem menuCheckHSV;
  private GroupedCheckboxMenuItem menuCheckRGBV;
  private GroupedCheckboxMenuItem menuCheckRGBHSV;

  private Menu menuEdit;
  private Menu menuSliders;
  private MenuItem menuHelp;
  private MenuItem menuPaste;
  private MenuItem menuCopy;
  private MenuItem menuClose;

  private Button acceptButton;
  private SwImageButton rightButton;
  private SwImageButton switchButton;
  private SwImageButton leftButton;

  public SwColorEditor()
  {
      // Takes the default title from the shared SwPanel resources before this frame loads its own
      // bundle.
      this(SwPanel.resources.getString("CE_TITLE"));
  }

  public SwColorEditor(String title)
  {
    super(title);

    // Get resources for the default panel locale
    resources = (SwResources) ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", SwPanel.defaultLocale);

    // Drives sensor attach/detach from window visibility.
    addComponentListener(new VisibilityChange());
    WYSIWYGmode = false;
    whichSliders = -1;
    // Initial color has red and blue at 1 and green at 0; baseHSV is derived from it so the two
    // start consistent.
    baseRGB.setValue(1, 0, 1);
    baseRGB.getHSVValue(baseHSV);

    updateFreq = -1;
    attached = false;
    // The sensor runs FieldChanged when the node it is attached to changes; it is attached only by
    // attach() or on show.
    colorSensor = new SoNodeSensor(new FieldChanged());
    colorUInt32MF = null;
    transparency = 0.0f;
    /*
     * Setup the actions which have callbacks
     */
    dataId = new ColorEditorData[NUM_IDS];
    // Every id gets a data entry whose id equals its array index.
    for (int i = 0; i < NUM_IDS; i++)
    {
      dataId[i] = new ColorEditorData();
      dataId[i].id = (short)i;
      dataId[i].editor = this;
    }

    // Created before the setters below, because setUpdateFrequency(CONTINUOUS) ends in doUpdates,
    // which invokes this list.
    callbackList = new SoCallbackList();

    ignoreEvent = false;

    // The main GUI component
    buildGUI();

    // Closing only hides the frame, so it can be shown again; hiding also detaches the sensor
    // through VisibilityChange.
    addWindowListener(new WindowAdapter()
			      {
				  public void windowClosing(WindowEvent e)
				  {
				      setVisible(false);
				  }
			      }
			      );
	
    // These three setters need the sliders, wheel, menus and accept button that buildGUI created,
    // so they must come after it.
    setWYSIWYG(true);
    setCurrentSliders(INTENSITY);// which sliders do you want to start off with
    setUpdateFrequency(CONTINUOUS);
 
    // Sizes the frame to the visible controls; the slider menu handlers call pack again when the
    // slider set changes.
    pack();
  }
	
  
  //
  // Standard protected overrides for panels.
  //
  protected void finalize() throws Throwable
  {
    // Releases the node sensor if the editor is still bound to a field when collected.
    if (isAttached())
      detach();
    
    super.finalize();
  }
  
  
  /*
   * Construct the graphical user interface
   */	
  private void buildGUI()
  {
    GridBagLayout gb = new GridBagLayout();
    // Minimum sizes for the first rows and columns of the grid; rows 0-2 hold the swatches, arrow
    // buttons and Accept, and columns 0-3 hold those controls.
    int[] rh = {30,30,30,0,0,0,0,0,0};
    int[] cw = {40,20,20,40,0};
    gb.rowHeights = rh;
    gb.columnWidths = cw;
    setLayout(gb);
	
    buildMenuBar();
    // The wheel must exist before buildSlidersPanel, and its callback receives the hsv array that
    // WheelChanged reads.
    wheel = new SwColorWheel();
    wheel.setBaseColor(baseHSV);
    wheel.addValueChangedCallback(new WheelChanged(), this);
	
    buildControls(gb);
    buildSlidersPanel(gb);
    
    // The wheel sits in column 4, to the right of the swatches and buttons, spanning rows 0-2 and
    // growing in both directions.
    gb.setConstraints( wheel, constraints(4, 0, 1, 3, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 0, 0,  2,2,2,2));
    add(wheel);
  }

  private MenuBar buildMenuBar()
  {
    // You add menuitems into a menu and the menu to a menubar
    MenuBar mb = new MenuBar();
    setMenuBar(mb);//we use the normal Frame's methods here!
    menuEdit = new Menu(resources.getString("CE_MENU_EDIT"));
    mb.add(menuEdit);

    // Need to use CheckboxMenuItems not MenuItems in the Edit menu
    // Sliders menu is made up of CheckboxMenuItems since we want only one selected which we can do with grouping!
    boolean isContinuous = ((updateFreq == CONTINUOUS)?true:false);

    groupEdit = new CheckboxMenuGroup();
    menuCheckCont = new GroupedCheckboxMenuItem(resources.getString("CE_EDIT_CONTINUOUS"), isContinuous, groupEdit);
    menuCheckMan = new GroupedCheckboxMenuItem(resources.getString("CE_EDIT_MANUAL"), isContinuous, groupEdit);

    // Every menu entry shares ListenEditItems, which dispatches on the id it was built with.
    menuCheckCont.addItemListener(new ListenEditItems(CONTINUOUS_ID));
    menuCheckMan.addItemListener(new ListenEditItems(MANUAL_ID));
    

    menuEdit.add(menuCheckCont);
    menuEdit.add(menuCheckMan);
    menuEdit.addSeparator();

    menuCheckWys = new CheckboxMenuItem(resources.getString("CE_EDIT_WYSIWIG"), isWYSIWYG());
    menuCheckWys.addItemListener(new ListenEditItems(WYSIWYG_ID));
    menuEdit.add(menuCheckWys);
    menuEdit.addSeparator();

    menuCopy = new MenuItem(resources.getString("CE_EDIT_COPY"));
    menuPaste = new MenuItem(resources.getString("CE_EDIT_PASTE"));
    menuCopy.addActionListener(new ListenEditItems(COPY_ID));
    menuPaste.addActionListener(new ListenEditItems(PASTE_ID));
    menuEdit.add(menuCopy);
    menuEdit.add(menuPaste);
    menuEdit.addSeparator();
	
    menuHelp = new MenuItem(resources.getString("CE_EDIT_HELP"));
    menuHelp.addActionListener(new ListenEditItems(HELP_ID));
    menuEdit.add(menuHelp);
    menuEdit.addSeparator();
	
    menuClose = new MenuItem(resources.getString("CE_EDIT_CLOSE"));
    menuClose.addActionListener(new ListenEditItems(CLOSE_ID));
    menuEdit.add(menuClose);
	
    // Sliders menu
    menuSliders = new Menu(resources.getString("CE_MENU_SLIDERS"));
    mb.add(menuSliders);
	
    // The sliders menu is a single-choice group; the intensity item starts checked to match the
    // INTENSITY set chosen in the constructor.
    groupSliders = new CheckboxMenuGroup();
    menuCheckNone = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_NONE"), false, groupSliders);
    menuCheckVal = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_VAL"), true, groupSliders);
    menuCheckRGB = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_RGB"), false, groupSliders);
    menuCheckHSV = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_HSV"), false, groupSliders);
    menuCheckRGBV = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_RGBV"), false, groupSliders);
    menuCheckRGBHSV = new GroupedCheckboxMenuItem(resources.getString("CE_SLIDER_RGBHSV"), false, groupSliders);

    menuCheckNone.addItemListener(new ListenEditItems(NONE_SLIDER_ID));
    menuCheckVal.addItemListener(new ListenEditItems(INTENSITY_SLIDER_ID));
    menuCheckRGB.addItemListener(new ListenEditItems(RGB_SLIDERS_ID));
    menuCheckHSV.addItemListener(new ListenEditItems(HSV_SLIDERS_ID));
    menuCheckRGBV.addItemListener(new ListenEditItems(RGB_V_SLIDERS_ID));
    menuCheckRGBHSV.addItemListener(new ListenEditItems(RGB_HSV_SLIDERS_ID));
	
    menuSliders.add(menuCheckNone);
    menuSliders.add(menuCheckVal);
    menuSliders.add(menuCheckRGB);
    menuSliders.add(menuCheckHSV);
    menuSliders.add(menuCheckRGBV);
    menuSliders.add(menuCheckRGBHSV);

    return mb;
  }
	
  /**
   * Builds one GridBagConstraints from grid position, span, weights, anchor, fill, internal
   * padding and insets given as top, left, bottom, right.
   */
  private GridBagConstraints constraints(int x, int y, int w, int h, float wx, float wy, int anchor, int fill, int ix, int iy, int top, int left, int bottom, int right)
  {
    GridBagConstraints gc = new GridBagConstraints();
    gc.gridx = x;
    gc.gridy = y;
    gc.gridwidth = w;
    gc.gridheight = h;
    gc.weightx = wx;
    gc.weighty = wy;
    gc.anchor = anchor;
    gc.fill = fill;
    gc.ipadx = ix;
    gc.ipady = iy;
    gc.insets = new Insets(top, left, bottom, right);
    return gc;
  }

  private void buildControls(GridBagLayout gb)
  {
    // Both swatches start at the initial baseRGB; current tracks every edit, previous changes only
    // through the save and swap buttons.
    current = new SwColorPatch();
    previous = new SwColorPatch();
    current.setColor(baseRGB);
    previous.setColor(baseRGB);

    rightButton = new SwImageButton(SwIcons.RIGHT_ARROW,24,12);

    switchButton = new SwImageButton(SwIcons.SWITCH_ARROW,24,12);

    leftButton = new SwImageButton(SwIcons.LEFT_ARROW,24,12);

    // At construction updateFreq is -1, not AFTER_ACCEPT, so the button starts hidden;
    // setUpdateFrequency shows or hides it afterwards.
    acceptButton = new Button(resources.getString("CE_BUTTON_ACCEPT"));
	
    // Accept button is only active if update mode is AFTER_ACCEPT

    if (updateFreq != AFTER_ACCEPT)
	    acceptButton.setVisible(false);
    	
    // Row 0 holds current (columns 0-1) and previous (columns 2-3), row 1 the three arrow buttons,
    // and row 2 the Accept button across all four columns.
    gb.setConstraints(current, constraints(0,0,2,1, 0,0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 0,0, 2,2,2,2));
    add(current);

    gb.setConstraints( previous, constraints(2,0,2,1, 0,0, GridBagConstraints.CENTER,GridBagConstraints.BOTH, 0,0, 2,2,2,2));
    add(previous);
	
    gb.setConstraints(rightButton, constraints(0,1,1,1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0,0, 0,0,0,0));
    add(rightButton);

    gb.setConstraints(switchButton, constraints(1,1,2,1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0,0, 0,0,0,0));
    add(switchButton);

    gb.setConstraints(leftButton, constraints(3,1,1,1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0,0, 0,0,0,0));
    add(leftButton);

    gb.setConstraints(acceptButton, constraints(0,2,4,1, 0,0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 0,0, 0,0,0,0));
    add(acceptButton);

    // The buttons are handled through mouse listeners so that press and release can be shown
    rightButton.addMouseListener( new ListenButtons(SAVE_ID) );
    switchButton.addMouseListener( new ListenButtons(SWAP_ID) );
    leftButton.addMouseListener(  new ListenButtons(RESTORE_ID) );
    acceptButton.addMouseListener(  new ListenButtons(ACCEPT_ID) );
  }

  /**
   * Only shows and rebases the sliders of the current set; it never hides any, so
   * setCurrentSliders hides all six first. ignoreEvent keeps the setBaseColor calls from reaching
   * ListenColorSlider.
   */
  private void doSliderLayout()
  {
    ignoreEvent = true;
	
    switch (whichSliders)
    {
      // The intensity set is the V slider alone, fed from baseHSV.
      case INTENSITY :
	sliders[V_SLIDER_ID].setBaseColor(baseHSV);
	sliders[V_SLIDER_ID].setVisible(true);
	break;
	    	
      case RGB :
	for (int ii=R_SLIDER_ID;ii<=B_SLIDER_ID;++ii)
	{
	  sliders[ii].setBaseColor(baseRGB.getValue());
	  sliders[ii].setVisible(true);
	}
	break;
	    	
      case HSV :
	for (int ii=H_SLIDER_ID;ii<=V_SLIDER_ID;++ii)
	{
	  sliders[ii].setBaseColor(baseHSV);
	  sliders[ii].setVisible(true);
	}
	break;
    		
      case RGB_V :
	for (int ii=R_SLIDER_ID;ii<=B_SLIDER_ID;++ii)
	{
	  sliders[ii].setBaseColor(baseRGB.getValue());
	  sliders[ii].setVisible(true);
	}
	sliders[V_SLIDER_ID].setBaseColor(baseHSV);
	sliders[V_SLIDER_ID].setVisible(true);
	break;
    		
      case RGB_HSV :
	for (int ii=R_SLIDER_ID;ii<=B_SLIDER_ID;++ii)
	{
	  sliders[ii].setBaseColor(baseRGB.getValue());
	  sliders[ii].setVisible(true);
	}
	for (int ii=H_SLIDER_ID;ii<=V_SLIDER_ID;++ii)
	{
	  sliders[ii].setBaseColor(baseHSV);
	  sliders[ii].setVisible(true);
	}
	break;
      // Covers NONE as well as the initial -1 and any unknown value, leaving every slider hidden.
      default :// NONE
	break;
    }
	
    ignoreEvent = false;

  }
	
  private void buildSlidersPanel(GridBagLayout gb)
  {
    // All six sliders are always built and added; the slider set only toggles their visibility.
    for (int i=0;i<6;++i)
      sliders[i] = new SwColorSlider(i,30);
    	
    // set the base colours
    for (int i=0;i<=B_SLIDER_ID;++i)
      sliders[i].setBaseColor(baseRGB.getValue());

    for (int i=H_SLIDER_ID;i<=V_SLIDER_ID;++i)
      sliders[i].setBaseColor(baseHSV);

    // this goes here so we can get the rgb and hsv names!
    sliders[R_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_R"));
    sliders[G_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_G"));
    sliders[B_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_B"));
    sliders[H_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_H"));
    sliders[S_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_S"));
    sliders[V_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_V"));

    for (int i=R_SLIDER_ID;i<=V_SLIDER_ID;++i)
    {// Add a slider change listener!
      // Since R_SLIDER_ID is 0, each listener receives the slider's own index.
      sliders[i].addSliderListener(new ListenColorSlider(R_SLIDER_ID+i));
      // Slider i goes in grid row 4+i, below the swatch rows, spanning all five columns.
      gb.setConstraints(sliders[i], constraints(0,4+i,5,1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 0,0, 0,0,0,0));
      add(sliders[i]);
      sliders[i].setVisible(false);
    }

    // whichSliders is still -1 here, so nothing is shown yet; the constructor's
    // setCurrentSliders(INTENSITY) then reveals the V slider.
    doSliderLayout();
  }


  /*
   * Callback handling
   */
  public void addColorChangedCallback(SoCallbackListCB f, Object user)
  {
    // Callbacks are invoked from doUpdates with baseRGB as the argument, whether or not a field is
    // attached.
    callbackList.addCallback(f, user);
  }
  

  public void removeColorChangedCallback(SoCallbackListCB f, Object user)
  {
    callbackList.removeCallback(f, user);
  }
  
  
  
  /*
   * Connection to fields
   */
  public void attach(SoSFColor field, SoBase m)
  {
    // Only one field is bound at a time, so any previous binding is dropped first; a null field or
    // node leaves the editor detached.
    if (isAttached())
    {
      detach();
    }
    if (field != null && m != null)
    {
      // Runs before attached is set, so in CONTINUOUS mode the doUpdates inside setColor only
      // fires callbacks and does not write back into the field being read.
      setColor(field.getValue());
      colorSF = field;
      editNode = m;
      // The node argument must be an SoNode, or this cast throws ClassCastException.
      colorSensor.attach((SoNode)m);
      attached = true;
    }
  }

  public void attach(SoMFColor field, int i, SoBase m)
  {
    if (isAttached())
    {
      detach();
    }
    // The index is only checked to be non-negative, not against the field's size.
    if (field != null && i >= 0 && m != null)
    {
      setColor(field.getValueAt(i));
      colorMF = field;
      index = i;
      editNode = m;
      colorSensor.attach((SoNode)m);
      attached = true;
    }
  }
  

  public void attach(SoMFInt32 intField, int i, SoBase m)
  {
    if (isAttached())
    {
      detach();
    }
    if (intField != null && i >= 0 && m != null)
    {
      SbColor color = new SbColor();
      float[] transparencyOut1 = new float [1];
      // Splits the packed value into color and transparency; the transparency is stored so later
      // writes repack with it.
      color.setPackedValue(intField.getValueAt(i), transparencyOut1);
      setColor(color);
      colorUInt32MF = intField;
      transparency = transparencyOut1[0];
      index = i;
      editNode = m;
      colorSensor.attach((SoNode)m);
      attached = true;
    }
  }

  
  public void detach()
  {
    // Clearing all three field references makes doUpdates skip the field write until the next
    // attach.
    if (!isAttached()) return;
    colorSensor.detach();
    editNode = null;
    colorSF = null;
    colorMF = null;
    colorUInt32MF = null;
    transparency = 0.0f;
    attached = false;
  }
  

  public boolean isAttached()
  {
    return attached;
  }
  

  /*
   * define appearance of the editor
   */
  public void setColor(SbColor color)
  {
    // An unchanged color returns here without refreshing widgets, writing the field or firing
    // callbacks.
    if (color.equals(baseRGB))
    {
      return;
    }
    
    baseRGB.setValue(color);
    baseRGB.getHSVValue(baseHSV);

    // Suppresses slider events while all six sliders are rebased, including hidden ones, so every
    // set is current when it is shown later.
    ignoreEvent = true;
    for (int i=R_SLIDER_ID;i<=B_SLIDER_ID;++i)
      sliders[i].setBaseColor(baseRGB.getValue());

    for (int i=H_SLIDER_ID;i<=V_SLIDER_ID;++i)
      sliders[i].setBaseColor(baseHSV);
    wheel.setBaseColor(baseHSV);
    current.setColor(baseRGB);
    ignoreEvent = false;

    // In AFTER_ACCEPT mode the new color stays in the editor until Accept is pressed.
    if (updateFreq == CONTINUOUS)
    {
      doUpdates();
    }
  }
  

  /**
   * Returns the editor's own baseRGB object, not a new one.
   */
  public SbColor getColor()
  {
    return baseRGB;
  }
  
  
  public void setWYSIWYG(boolean wysiwyg)
  {
    // Pushes the mode to all six sliders, the wheel and the menu checkbox only when it actually
    // changes.
    if (WYSIWYGmode == wysiwyg)
	    return;
    WYSIWYGmode = wysiwyg;
    for( int i = R_SLIDER_ID; i <= V_SLIDER_ID; ++i)
	    sliders[i].setWYSIWYG(WYSIWYGmode);
    wheel.setWYSIWYG(WYSIWYGmode);
    menuCheckWys.setState(WYSIWYGmode);
  }
  

  public boolean isWYSIWYG()
  {
    return WYSIWYGmode;
  }
  
  
  public void setCurrentSliders(int sliders)
  {
    if (whichSliders == sliders)
	    return;
    // Hides all six sliders, records the new set, then lets doSliderLayout show and rebase the
    // chosen ones; for an unknown value no slider is shown and no menu item is selected.
    numberOfSliders(whichSliders);
    numberOfSliders(sliders);
    for( int i = R_SLIDER_ID; i <= V_SLIDER_ID; ++i)
	    this.sliders[i].setVisible(false);
    whichSliders = sliders;
    doSliderLayout();
    
    switch (sliders)
    {
    case NONE :
	groupSliders.setSelectedCheckbox(menuCheckNone);
	break;
    case INTENSITY :
	groupSliders.setSelectedCheckbox(menuCheckVal);
	break;
    case RGB :
	groupSliders.setSelectedCheckbox(menuCheckRGB);
	break;
    case HSV :
	groupSliders.setSelectedCheckbox(menuCheckHSV);
	break;
    case RGB_V :
	groupSliders.setSelectedCheckbox(menuCheckRGBV);
	break;
    case RGB_HSV :
	groupSliders.setSelectedCheckbox(menuCheckRGBHSV);
	break;
    }
  }
  

  public int getCurrentSliders()
  {
    return whichSliders;
  }
  
  
  public void setUpdateFrequency(int updateFreq)
  {
    // Any value other than CONTINUOUS shows the Accept button and selects the manual menu item.
    if (this.updateFreq == updateFreq)
	    return;
    this.updateFreq = updateFreq;
    
    if (acceptButton != null)
    {
      if (this.updateFreq ==  CONTINUOUS)
	    acceptButton.setVisible(false);
      else
	    acceptButton.setVisible(true);
    }
    
    // Switching to CONTINUOUS immediately pushes the current color, so edits made while waiting
    // for Accept are written.
    if(this.updateFreq == CONTINUOUS) 
	    doUpdates();
    
    if (this.updateFreq == CONTINUOUS)
    	groupEdit.setSelectedCheckbox(menuCheckCont);
    else
    	groupEdit.setSelectedCheckbox(menuCheckMan);
  }
  
  
  public int getUpdateFrequency()
  {
    return updateFreq;
  }
  
  
  // Guts of telling the field its value has changed due to the editing of the slider, patch, whatever.
  private void doUpdates()
  {
    // Writes to whichever field kind was attached, checked in the order single, multi, packed;
    // setValue/set1Value also notify, and a field marked ignored is re-enabled so the new value
    // takes effect.
    if (attached)
    {
      if ( colorSF != null )
      {
	colorSF.setValue(baseRGB);// sets the value and touches it!

	if (colorSF.isIgnored())
	  colorSF.setIgnored(false);
      } else if ( colorMF != null )
      {
	colorMF.set1Value(index, baseRGB);

	if (colorMF.isIgnored())
	  colorMF.setIgnored(false);

      } else if ( colorUInt32MF != null )
      {
	    // Repacks with the transparency captured at attach or by FieldChanged, so the alpha part
	    // of the entry is preserved.
	    int packedColor = baseRGB.getPackedValue(transparency);
	    colorUInt32MF.set1Value(index, packedColor);
	    
	    if (colorUInt32MF.isIgnored())
	      colorUInt32MF.setIgnored(false);
      }
    }
    // Callbacks run on every call, even with no field attached.
    callbackList.invokeCallbacks(baseRGB);
  }
  
  
  /*
   * private worker routines
   */
  private int numberOfSliders(int sliders)
  {
    // Slider count per set, for example RGB_V gives 4 (R, G, B and V); an unknown set gives -1.
    switch (sliders)
    {
    case NONE :
	return 0;
    case INTENSITY :
	return 1;
    case RGB :
    case HSV :
	return 3;
    case RGB_V :
	return 4;
    case RGB_HSV :
	return 6;
    }

    return -1;
  }
  

  public void setResources(Locale locale)
  {
    // A null locale loads the bundle for the JVM default locale instead of the panel's.
    if (locale != null)
    	resources = (SwResources) ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", locale);
    else
    	resources = (SwResources) ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources");
    
    // Reapplies every user-visible string, since labels were set once from the earlier bundle.
    setTitle(resources.getString("CE_TITLE"));
    
    sliders[R_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_R"));
    sliders[G_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_G"));
    sliders[B_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_B"));
    sliders[H_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_H"));
    sliders[S_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_S"));
    sliders[V_SLIDER_ID].setLabel(resources.getString("CE_SLIDER_V"));

    menuCheckWys.setLabel(resources.getString("CE_EDIT_WYSIWIG"));
    menuHelp.setLabel(resources.getString("CE_EDIT_HELP"));
    menuClose.setLabel(resources.getString("CE_EDIT_CLOSE"));
    menuPaste.setLabel(resources.getString("CE_EDIT_PASTE"));
    menuCopy.setLabel(resources.getString("CE_EDIT_COPY"));
    menuCheckCont.setLabel(resources.getString("CE_EDIT_CONTINUOUS"));
    menuCheckMan.setLabel(resources.getString("CE_EDIT_MANUAL"));
    menuCheckNone.setLabel(resources.getString("CE_SLIDER_NONE"));
    menuCheckVal.setLabel(resources.getString("CE_SLIDER_VAL"));
    menuCheckRGB.setLabel(resources.getString("CE_SLIDER_RGB"));
    menuCheckHSV.setLabel(resources.getString("CE_SLIDER_HSV"));
    menuCheckRGBV.setLabel(resources.getString("CE_SLIDER_RGBV"));
    menuCheckRGBHSV.setLabel(resources.getString("CE_SLIDER_RGBHSV"));
    menuEdit.setLabel(resources.getString("CE_MENU_EDIT"));
    menuSliders.setLabel(resources.getString("CE_MENU_SLIDERS")); 
    acceptButton.setLabel(resources.getString("CE_BUTTON_ACCEPT"));
  }

  /*
   * Updates the editor when the attached field changes
   */
  class FieldChanged implements Runnable
  {
    /**
     * Re-reads the attached field after an outside change to the node, but only while the window
     * is visible. For single and multi color fields, a change this editor wrote itself reads back
     * as baseRGB, so setColor returns at its equality check.
     */
    public void run()
    {
      if (!isVisible())
        return;

      if (colorSF != null)
      {
        setColor(colorSF.getValue());
      }
      else if (colorMF != null)
      {
        setColor(colorMF.getValueAt(index));
      }
      else if (colorUInt32MF != null)
      {
        SbColor color = new SbColor();
        float[] transparencyOut = new float [1];
        color.setPackedValue(colorUInt32MF.getValueAt(index), transparencyOut);
        // Transparency is stored before setColor, so any doUpdates inside setColor repacks with
        // the newly read alpha.
        transparency = transparencyOut[0];
        setColor(color);
      }
    }
  }

  /**
   * Pairs one id with its owning editor; one instance exists per id in dataId.
   */
  class ColorEditorData
  {
      public short id;

      public SwColorEditor editor;
  }// end data class

  /*
   * callback from the color wheel. Handler for the data class's event.
   */
  class WheelChanged extends SoCallbackListCB 
  {
    /**
     * The wheel supplies an hsv array, but only hue and saturation are copied, so the wheel never
     * changes the value component; baseRGB is then rebuilt from all three.
     */
    public void invoke(Object arg)
    {
      float[] hsv = (float[])arg;// hsv values from the wheel
	    
      baseHSV[0] = hsv[0];
      baseHSV[1] = hsv[1];

      baseRGB.setHSVValue(baseHSV[0],baseHSV[1],baseHSV[2]);
	    
      // The wheel itself is not rebased because it is the source; only visible slider sets and the
      // current swatch are refreshed.
      ignoreEvent = true;
	    
      switch (whichSliders)
      {
      case INTENSITY :
	sliders[V_SLIDER_ID].setBaseColor(baseHSV);// updates the sliders only, not the wheel
	break;
	    	
      case RGB :
      case RGB_V :
	for (int i=R_SLIDER_ID;i<=B_SLIDER_ID;++i)
	  sliders[i].setBaseColor(baseRGB.getValue());
	if (whichSliders == RGB_V)
	  sliders[V_SLIDER_ID].setBaseColor(baseHSV);
	break;
	    	
      case HSV :
	for (int i=H_SLIDER_ID;i<=V_SLIDER_ID;++i)
	  sliders[i].setBaseColor(baseHSV);
	break;
	    	
      case RGB_HSV :
	for (int i=R_SLIDER_ID;i<=B_SLIDER_ID;++i)
	  sliders[i].setBaseColor(baseRGB.getValue());
	for (int i=H_SLIDER_ID;i<=V_SLIDER_ID;++i)
	  sliders[i].setBaseColor(baseHSV);
	break;
	    	
      default :
	break;
      }

      current.setColor(baseRGB);
	    
      ignoreEvent = false;

      // ignoreEvent is already cleared, so only the widget refresh above was guarded.
      if (updateFreq == CONTINUOUS)
      {
	doUpdates();
      }
    }// end invoke()
  }//end WheelChanged

  /*
   * Attaches the field sensor while the window is shown and detaches it while hidden
   */
  class VisibilityChange extends ComponentAdapter 
  {
      /**
       * Reattaches only if a field is bound and the sensor is not already attached, so repeated
       * show events do not attach twice.
       */
      public void componentShown(ComponentEvent e) 
      {
          if (editNode != null && colorSensor.getAttachedNode() == null)
          {
              colorSensor.attach((SoNode)editNode);
          }
      }
      
      public void componentHidden(ComponentEvent e)
      {
          // editNode is kept while hidden, so showing the window can reattach to the same node.
          colorSensor.detach();
      }
      
  }// end inner class handling the visibility of the window


  /*
   * listener for the sliders
   */
  class ListenColorSlider implements SliderListener 
  {
    /**
     * Loop counter kept as a field and reused by the loops below.
     */
    int i;
    int sliderId;
    
    public ListenColorSlider(int slider)
    {
      sliderId = slider;
    }

    // our only concern here is with the value changed!
    public void adjustmentStarted(SliderEvent e) {}

    public void adjustmentEnded(SliderEvent e) {}

    /**
     * Applies one slider move to the shared color and refreshes the other widgets. For example,
     * moving G to 0.5 sets baseRGB's green to 0.5, recomputes baseHSV, and rebases R and B (the
     * moved slider is skipped). It also rebases the V or all HSV sliders when they are shown, then
     * updates the wheel and current swatch.
     */
    public void adjustmentValueChanged(SliderEvent e)
    {
      if (ignoreEvent) // From setting the slider values in an event handler
	    return;
	    
      ignoreEvent = true;// in case other event handlers get called recursively
      
      switch (sliderId)
      {
      // the rgbs
      case R_SLIDER_ID:
      case G_SLIDER_ID:
      case B_SLIDER_ID:
	// The component index is 0, 1 or 2 for R, G and B.
	baseRGB.setCoord(sliderId-R_SLIDER_ID, e.getSliderValue());		
	baseRGB.getHSVValue(baseHSV);

	for (i = 0; i <= B_SLIDER_ID; ++i)
	{
	  if ( i != sliderId )
		sliders[i].setBaseColor(baseRGB.getValue());
	}
		
	// H/S/V sliders are refreshed only in sets that show them; doSliderLayout rebases them when
	// the set changes.
	if (whichSliders == RGB_V)
	  sliders[V_SLIDER_ID].setBaseColor(baseHSV);
	else if (whichSliders == RGB_HSV)
	{
	  for (i = H_SLIDER_ID;i <= V_SLIDER_ID;++i)
	    sliders[i].setBaseColor(baseHSV);
	}

	wheel.setBaseColor(baseHSV);
	current.setColor(baseRGB);
	break;
		
      case H_SLIDER_ID:
      case S_SLIDER_ID:
      case V_SLIDER_ID:
	// H, S and V (ids 3, 4, 5) map to baseHSV[0], [1] and [2]; moving V sets baseHSV[2].
	baseHSV[sliderId-H_SLIDER_ID] = e.getSliderValue();
	baseRGB.setHSVValue(baseHSV);// 3d par array

	// Which sliders just affects if they need to be update
	switch (whichSliders)
	{
	// RGB_HSV rebases the RGB sliders and then falls into the HSV case, so both groups are
	// refreshed; INTENSITY hits default because its only slider is the one moved.
	case RGB_HSV :
	  for (i = R_SLIDER_ID; i <= B_SLIDER_ID; ++i)
		sliders[i].setBaseColor(baseRGB.getValue());
	  // falls through to update the hsv sliders
	case HSV :
	  for (i=H_SLIDER_ID; i<=V_SLIDER_ID; ++i)
	  {
	    if ( i != sliderId )
			sliders[i].setBaseColor(baseHSV);
	  }	
	  break;

	case RGB_V :
	  for (i = R_SLIDER_ID; i <= B_SLIDER_ID; ++i)
		sliders[i].setBaseColor(baseRGB.getValue());
	  break;

	default :
	  break;
	}

	wheel.setBaseColor(baseHSV);
	current.setColor(baseRGB);
	break;

      default :
      	break;
      }// end switch(sliderId)

      // Cleared before doUpdates, so field writes and callbacks run with normal event handling.
      ignoreEvent = false;

      if (updateFreq == CONTINUOUS)
      {
	doUpdates();	
      }
    }//end adjustmentValueChanged()
  }// end ListenColorSlider 

  /*
   * Listen to menu items changing state
   */
  class ListenEditItems implements ItemListener, ActionListener 
  {
    int itemId;
    
    public ListenEditItems(int item)
    {
      itemId = item;
    }
    
    /**
     * Slider-set changes call pack so the frame resizes to the visible sliders, while update-mode
     * and WYSIWYG changes only need doLayout. The WYSIWYG entry flips the stored mode rather than
     * reading the event's state.
     */
    public void itemStateChanged(ItemEvent e)
    {
      switch (itemId)
      {
      case CONTINUOUS_ID:
	setUpdateFrequency(CONTINUOUS);	
	doLayout();
	break;
	
      case MANUAL_ID:	
	setUpdateFrequency(AFTER_ACCEPT);
	doLayout();
	break;
	
      case NONE_SLIDER_ID:
	setCurrentSliders(NONE);
	pack();
	break;
	
      case INTENSITY_SLIDER_ID:
	setCurrentSliders(INTENSITY);
	pack();
	break;
	
      case RGB_SLIDERS_ID:
	setCurrentSliders(RGB);
	pack();
	break;
	
      case HSV_SLIDERS_ID:
	setCurrentSliders(HSV);
	pack();
	break;
	
      case RGB_V_SLIDERS_ID:
	setCurrentSliders(RGB_V);
	pack();
	break;
	
      case RGB_HSV_SLIDERS_ID:
	setCurrentSliders(RGB_HSV);
	pack();
	break;
	
      case WYSIWYG_ID:
	setWYSIWYG(!WYSIWYGmode);
	doLayout();
	break;

      default :
      	break;
      }// end switch(itemId)
    }// end itemStateChanged


    /**
     * Only CLOSE_ID has an action here; it hides the frame, which detaches the sensor through
     * VisibilityChange.
     */
    public void actionPerformed(ActionEvent e) 
    {
       switch(itemId)
       {
         case CLOSE_ID:
         	setVisible(false);
         	break;
       
         default :
         	break;
       }//end switch(itemId) 
    }// end actionPerformed

  }// end ListenEditItems
  
  
  /*
   * Listener for buttons being pushed
   */
  class ListenButtons extends MouseAdapter
  {
    int buttonId;

    public ListenButtons(int button)
    {
      buttonId = button;
    }

    /**
     * Buttons act on press, while release only restores the image buttons' look; the Accept button
     * is a plain Button, so the instanceof test skips it.
     */
    public void mousePressed(MouseEvent e)
    {
      //if we really are pushed then notify the button that it should show itself to be pressed
      Object src = e.getSource();
      if ( src instanceof SwImageButton )
		 ((SwImageButton)src).setState(true);

      // Holds a copy of the previous color, because SWAP overwrites the previous swatch before
      // setColor reads it.
      SbColor tmpColor = new SbColor();

      switch (buttonId)
      {
      case SAVE_ID:
	previous.setColor(baseRGB);
	break;
		
      case SWAP_ID:
      case RESTORE_ID:

	tmpColor.setValue(previous.getColor());

	if (buttonId == SWAP_ID)
	  previous.setColor(baseRGB);

	setColor(tmpColor);

	// In CONTINUOUS mode the restored color is pushed here, while in AFTER_ACCEPT mode it waits
	// for Accept, which always writes.
	if (updateFreq != AFTER_ACCEPT)			
	  doUpdates();
	break;
		
      case ACCEPT_ID:
	doUpdates();
	break;

      default :
      	break;
      }// end switch(buttonId)
    }// end mousePressed
	    

    public void mouseReleased(MouseEvent e)
    {
      //if we really are released then notify the button that it should show itself to be released!
      Object src = e.getSource();
      if ( src instanceof SwImageButton )
        ((SwImageButton)src).setState(false);
    }
  }// end mouseListener ListenButtons
}
