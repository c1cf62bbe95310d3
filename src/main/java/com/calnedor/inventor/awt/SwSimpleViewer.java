/*
 * Builds a viewer with four navigation areas: examiner, plane, fly and walk. Each switch creates a
 * new SwActiveArea and sets it as the viewer's scene. setAreaType changes the area, the image
 * buttons and the wheel labels together, and the area Choice calls it with the selected index.
 * Wheel motions become camera actions on the current scene. Listeners on the image buttons toggle
 * the camera class or call setPlane, and a right press on the area opens the popup menu. update
 * keeps the camera button icon in step with the camera class.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.util.Scene;

import java.awt.Choice;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;
import java.util.Observable;

@Deprecated
public class SwSimpleViewer extends SwViewer {

    public static final int EXAMINER = 0;   // Examiner area   
    public static final int PLANE = 1;      // Plane area
    public static final int FLY = 2;        // Fly area
    public static final int WALK = 3;       // Walk area   
    
    static final int NUM_AREA = 4;        // Number of area types

    /**
     * -1 matches no area constant, so the constructor's first setAreaType call passes the equality
     * check, and the removal switch there matches no case.
     */
    protected int areaType = -1;    // the type of area (see constants above)
    
    /**
     * After setAreaType, only the field for the current type holds an area; the other three are
     * cleared on each switch.
     */
    protected SwExaminerArea    m_examinerArea = null;
    protected SwPlaneArea       m_planeArea = null;
    protected SwFlyArea         m_flyArea = null;
    protected SwWalkArea        m_walkArea = null;
    

    // CAMERA PUSH BUTTONS
    public static final int CAM_PUSH = 0;
    public static final int CAM_PUSH_NUM = 1;
    // Flip plane push buttons
    public static final int X_PUSH = 0;
    public static final int Y_PUSH = 1;
    public static final int Z_PUSH = 2;
    public static final int XYZ_PUSH_NUM = 3;

    /**
     * Scales height wheel deltas: a move from 0.5 to 0.3 sends (0.5 - 0.3) * 0.01 = 0.002 to
     * yPlaneCameraAction.
     */
    private static final float WHEEL_HEIGHT_FACTOR = (float)0.01;

    // buttons :
    private SwImageButton[] camButtonList;
    private SwImageButton[] xyzButtonList;

    Choice typeChoice;
    
    // Popup menu
    protected SwPopupMenu popup;

    
    //
    // Default Constructor
    //
    public SwSimpleViewer()
    {        
        this("Simple Viewer", EXAMINER);
    }
    
    //
    // Construct a simple examiner
    //
    public SwSimpleViewer(String title) {
        this(title, EXAMINER);
    }
    
    //
    // Creates a simple viewer of the specified area type
    //
    public SwSimpleViewer(int areaType) {
        this("Simple Viewer", areaType);
    }


    //
    // Creates a simple viewer of the specified area type
    //
    public SwSimpleViewer(String title, int areaType) {
        super(255L, 0);
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.SwSimpleViewer");
        
        // Values 0 to 3 are the area constants; 4 or more is rejected here, before any button or
        // menu is built.
        if (areaType >= NUM_AREA) {
            throw new IllegalArgumentException("The areaType argument value is not valid.");
        }
        
        setName(title);
        
        //
        // Create buttons
        //
        camButtonList = new SwImageButton[CAM_PUSH_NUM];
    	// The icon starts as perspective; update swaps it when the camera class changes.
    	camButtonList[CAM_PUSH] = new SwImageButton(SwIcons.PERSP_BITS, 24, 24);
    	camButtonList[CAM_PUSH].setState(false);
        camButtonList[CAM_PUSH].addMouseListener(new ListenCamButtons(this));
        
        xyzButtonList = new SwImageButton[XYZ_PUSH_NUM];
        xyzButtonList[X_PUSH] = new SwImageButton(SwIcons.X_BITS, 24, 24);
        xyzButtonList[X_PUSH].setState(false);
        // Each listener keeps its button's index, so one listener class can pick the plane in
        // mouseClicked.
        xyzButtonList[X_PUSH].addMouseListener(new ListenXYZButtons(this, X_PUSH));
        xyzButtonList[Y_PUSH] = new SwImageButton(SwIcons.Y_BITS, 24, 24);
        xyzButtonList[Y_PUSH].setState(false);
        xyzButtonList[Y_PUSH].addMouseListener(new ListenXYZButtons(this, Y_PUSH));
        xyzButtonList[Z_PUSH] = new SwImageButton(SwIcons.Z_BITS, 24, 24);
        xyzButtonList[Z_PUSH].setState(false);
        xyzButtonList[Z_PUSH].addMouseListener(new ListenXYZButtons(this, Z_PUSH));
        
        // Create the area type selection
        typeChoice = new Choice();
        // Items are added in the order of the area constants, so a selected index is directly an
        // area type.
        typeChoice.addItem(resources.getString("V_AREA_EXAM"));
        typeChoice.addItem(resources.getString("V_AREA_PLANE"));
        typeChoice.addItem(resources.getString("V_AREA_FLY"));
        typeChoice.addItem(resources.getString("V_AREA_WALK"));
        typeChoice.select(areaType);
        typeChoice.addItemListener(new AreaTypeListener(this));
        typeChoice.setVisible(false);   // Invisible by default
        rightPart.add(typeChoice, 0);
        
        // Creates the popup menu
        popup = new SwPopupMenu(this);
        add(popup);
       
        // Runs last because setAreaType selects in typeChoice and its setScene call hands the area
        // to popup, so both must already exist.
        setAreaType(areaType);
    }
    

    public void setResources(Locale l)
    {
        super.setResources(l);
        
        // Only the two wheel labels that differ by area type are reset here, plus the height label
        // for walk.
        switch (areaType) {
        case EXAMINER:
            setLeftWheelString(resources.getString("V_ROTX"));
            setBottomWheelString(resources.getString("V_ROTY"));    	    	    	    	
        	break;
        case PLANE:
        	setBottomWheelString(resources.getString("V_TRANSX"));
        	setLeftWheelString(resources.getString("V_TRANSY"));
        	break;
        case FLY:
        	setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
        	break;
        case WALK:
        	setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
            setHeightWheelString(resources.getString("V_HEIGHT"));
        	break;        	
        }   
        
        // Save the current selection
        int index = typeChoice.getSelectedIndex();
        // Change the string to the new language
        typeChoice.removeAll();
        typeChoice.addItem(resources.getString("V_AREA_EXAM"));
        typeChoice.addItem(resources.getString("V_AREA_PLANE"));
        typeChoice.addItem(resources.getString("V_AREA_FLY"));
        typeChoice.addItem(resources.getString("V_AREA_WALK"));
        // removeAll clears the selection, so the index saved before it is selected again; it still
        // means the same area because the items return in the same order.
        typeChoice.select(index);
        
        // Change the popup string
        popup.setResources(l);
    }
  
   
    /**
     * Change the visibility status of the area type Choice.
     * @param visible true if the choice is visible.
     */
    public void setAreaChoiceVisible(boolean visible) {
        typeChoice.setVisible(visible);
    }
      
    //
    // Change viewer between examiner, plane, fly and walk
    //
    synchronized void setAreaType(int newAreaType) 
    {
    	if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.setAreaType");
        // An unchanged type, or one outside 0 to 3, returns at once with nothing changed.
        if (areaType == newAreaType || newAreaType >= NUM_AREA || newAreaType < 0) { 
        	return;
        }
        
        // Keeps the Choice showing the right item when the change comes from code rather than from
        // the Choice.
        typeChoice.select(newAreaType);

        SwActiveArea activeArea = (SwActiveArea)scene;
        
        // Remove the buttons of the previous area type
        switch (areaType) {
        // Removal mirrors what the matching case below added; FLY added nothing, so it has no
        // case.
        case EXAMINER:
        	imageButtonForm.remove(camButtonList[CAM_PUSH]);
        	break;
        case PLANE:
        	imageButtonForm.remove(xyzButtonList[X_PUSH]);
        	imageButtonForm.remove(xyzButtonList[Y_PUSH]);
        	imageButtonForm.remove(xyzButtonList[Z_PUSH]);
        	imageButtonForm.remove(camButtonList[CAM_PUSH]);
        	break;
        case WALK:
        	leftWheelsPanel.remove(heightWheel);
        	leftWheelsPanel.remove(heightWheelLabel);
        	break;
        }   
                        
        areaType = newAreaType;

        SwActiveArea newArea = null;
        boolean saveActivation = true;

        // With all four fields cleared, each call takes the null branch below and builds a fresh
        // area for the chosen type.
        m_examinerArea = null;
        m_planeArea = null;
        m_flyArea = null;
        m_walkArea = null;
        
        switch (areaType) {
        case EXAMINER:
            if (m_examinerArea == null) {
                newArea = m_examinerArea = new SwExaminerArea(0);
                saveActivation = false;
            } else {
                newArea = m_examinerArea;
            }

        	setBottomWheelString(resources.getString("V_ROTY"));
            setLeftWheelString(resources.getString("V_ROTX"));
            setRightWheelString(resources.getString("V_DOLLY"));            
        	// Add the buttons 
            imageButtonForm.add(camButtonList[CAM_PUSH]);        
            
        	break;

        case PLANE:
            if (m_planeArea == null) {
                newArea = m_planeArea = new SwPlaneArea(0);
                saveActivation = false;
            } else {
                newArea = m_planeArea;
            }

        	setBottomWheelString(resources.getString("V_TRANSX"));
        	setLeftWheelString(resources.getString("V_TRANSY"));
            setRightWheelString(resources.getString("V_DOLLY"));
        	
            imageButtonForm.add(camButtonList[CAM_PUSH]);        
            imageButtonForm.add(xyzButtonList[X_PUSH]);
            imageButtonForm.add(xyzButtonList[Y_PUSH]);
            imageButtonForm.add(xyzButtonList[Z_PUSH]);
        	        	
        	break;	
        	
        case FLY:
            if (m_flyArea == null) {
                newArea = m_flyArea = new SwFlyArea(0);
                saveActivation = false;
            } else {
                newArea = m_flyArea;
            }

        	setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
            setRightWheelString(resources.getString("V_DOLLY"));
        	break;
        	
        case WALK:
            if (m_walkArea == null) {
                newArea = m_walkArea = new SwWalkArea(0);
                saveActivation = false;
            } else {
                newArea = m_walkArea;
            }

        	setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
            setRightWheelString(resources.getString("V_DOLLY"));
            setHeightWheelString(resources.getString("V_HEIGHT"));
            
            // The height wheel and its label go at indices 0 and 1, ahead of the other left-wheel
            // components; the WALK case in the removal switch above takes them out again.
            leftWheelsPanel.add(heightWheel, 0);
            leftWheelsPanel.add(heightWheelLabel, 1);

        	break;	        	
        }

        if (newArea != null) {
            if (activeArea != null) {
                // The new area copies its settings from the old one before the old area loses its
                // headlight and is deactivated, so the copy sees the old area's state.
                newArea.setConfigAs(activeArea);
                activeArea.setHeadlight(false);

                if (saveActivation) {
                    newArea.activate();
                }

                activeArea.deactivate();
            }
            
            // This is the setScene override below, so the popup gets the new area and a
            // PopupLaunch listener is attached to it.
            setScene(newArea);
            
            newArea.setVisible(true);
            // Lays the container out again after the buttons and wheels added or removed above.
            validate();
        }
        
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.setAreaType fin");
    }
    

    // get the popup menu
    public SwPopupMenu getPopup()
    {
        return popup;
    }

    //
    // get the current area
    //
    public SwActiveArea getArea()
    {    
        return (SwActiveArea)scene;    
    }
    

    // Update the camera button image when the camera has changed
    public void update(Observable o, Object param) throws IllegalArgumentException
    {
        super.update(o, param);

        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.update");
        
        // Any camera that is not an SoOrthographicCamera gets the perspective icon, and an
        // orthographic one gets the ortho icon.
        if (scene.isCameraUpdated()) {
        	if (! (scene.getCamera() instanceof SoOrthographicCamera) ) {
        	    if ( camButtonList[CAM_PUSH] != null )
        		    camButtonList[CAM_PUSH].setImage(SwIcons.PERSP_BITS,
                                                 24, 
                                                 24);
        	}        	
        	else {
        	    if ( camButtonList[CAM_PUSH] != null )
        		    camButtonList[CAM_PUSH].setImage(SwIcons.ORTHO_BITS,
                                                 24,
                                                 24);
        	}        	        		
        }
    }

    public void setScene(Scene scene) 
    {
        super.setScene(scene);
        popup.setScene(scene);
        // Each call attaches a new PopupLaunch; setAreaType passes a fresh area each time, so each
        // area gets one listener.
        if (scene instanceof Component) {
            ((Component)scene).addMouseListener(new PopupLaunch());
        }
    }
    
    

    /* 
     * Wheel information has changed, pass this information on to the camera
     */
    protected void bottomWheelMotion(float frac)
    {
        // The delta is taken before the superclass call and is stored value minus new fraction: a
        // bottom wheel move from 0.4 to 0.6 sends -0.2.
        scene.yAxisCameraAction(bottomWheelVal - frac);
        super.bottomWheelMotion(frac);
    }
    
    protected void leftWheelMotion(float frac)
    {
        // Left and right wheels use new minus stored, the opposite order from the bottom and
        // height wheels.
        scene.xAxisCameraAction(frac - leftWheelVal);
        super.leftWheelMotion(frac);
    }
    
    protected void rightWheelMotion(float frac)
    {
        scene.zAxisCameraAction(frac - rightWheelVal);
        super.rightWheelMotion(frac);
    }
       
    protected void heightWheelMotion(float frac)
    {
        scene.yPlaneCameraAction((heightWheelVal - frac) * WHEEL_HEIGHT_FACTOR);
        super.heightWheelMotion(frac);
    }


    class ListenCamButtons extends MouseAdapter {
        SwViewer v;

        public ListenCamButtons(SwViewer v) 
        { 
            this.v = v;
        }
        
        /**
         * Press and release only change the button's drawn state; the action runs in mouseClicked.
         */
        public void mousePressed(MouseEvent e) 
        {        
            ((SwImageButton)e.getSource()).setState(true);
        }

        public void mouseReleased(MouseEvent e) 
        {
            ((SwImageButton)e.getSource()).setState(false);
        }

        public void mouseClicked(MouseEvent e) 
        {
            // Toggling on mouseClicked runs once per press-and-release on the button, after
            // mouseReleased has restored the unpressed look.
            v.scene.toggleCameraClass();
        }
    }


    class ListenXYZButtons extends MouseAdapter {
        SwViewer v;
        int type;

        public ListenXYZButtons(SwViewer v, int type) 
        { 
            this.v = v;
            this.type = type;
        }
        
        public void mousePressed(MouseEvent e) 
        {        
            ((SwImageButton)e.getSource()).setState(true);
        }

        public void mouseReleased(MouseEvent e) 
        {
            ((SwImageButton)e.getSource()).setState(false);
        }

        public void mouseClicked(MouseEvent e) 
        {
            // Each case passes two vectors to setPlane: X sends (1,0,0) with (0,0,-1), while Y and
            // Z send their own axis with (1,0,0).
            switch(type) {
                case X_PUSH:
                    v.setPlane(new SbVec3f(1, 0, 0), new SbVec3f(0, 0, -1));
                    break;

                case Y_PUSH:
                    v.setPlane(new SbVec3f(0, 1, 0), new SbVec3f(1, 0, 0));
                    break;

                case Z_PUSH:
                    v.setPlane(new SbVec3f(0, 0, 1), new SbVec3f(1, 0, 0));
                    break;
            }
        }
    }
    
    class PopupLaunch extends MouseAdapter
    {
        public void mousePressed(MouseEvent e)
        {
            int modifiers = e.getModifiers();
            // BUTTON3_MASK tests for the right mouse button, so presses of the other buttons do
            // nothing.
            if ((modifiers & InputEvent.BUTTON3_MASK) != 0)
            {
                SwActiveArea area = (SwActiveArea)e.getSource();

                // The popup opens at the press point, in the area's own coordinates.
                popup.show(area, e.getX(), e.getY());
            }    
        }
    
        public void mouseReleased(MouseEvent e)
        {
        }
    }
    
    class AreaTypeListener implements ItemListener {
        SwSimpleViewer v;
        
        AreaTypeListener(SwSimpleViewer v) {
            this.v = v;
        }
        
        public void itemStateChanged(ItemEvent e) {
            if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer$$AreaTypeListener.itemStateChanged");
            
            Choice source = (Choice)e.getSource();
            // Works because the Choice items follow the area constant order; setAreaType ignores a
            // reselection of the current type.
            v.setAreaType(source.getSelectedIndex());
        }
    }
}
