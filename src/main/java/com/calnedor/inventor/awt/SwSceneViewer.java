package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.nodes.SoOrthographicCamera;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Observable;

/**
 * The SwSceneViewer class defines a basic viewer that shows a scene graph and
 * adapts its wheels and buttons to the display mode of its scene.
 * @see com.calnedor.inventor.awt.SwViewer
 */
@Deprecated
public class SwSceneViewer extends SwViewer {
    /**
     * The viewer detailed mode is used to seek(zoom to) a precised object.
     */
    public final static int EXAMINER=0;
    /**
     * The viewer planar mode is used to watch a plane(a drawing).
     */
    public final static int PLANE=1;
    /**
     * The viewer walk mode is used to navigate in a 3D scene(virtual
     * reality like walking on a ground).
     */
    public final static int WALK=2;
    /**
     * The viewer fly mode is used to navigate freely in a 3D scene
     * (virtual reality like flying over a landscape).
     */
    public final static int FLY=3;

    static final int NUM_AREA=2; //viewer area number : render and preg

    /**
     * The object number to change the camera viewer type(ortho or perspec).
     */
    public final static int CAM_PUSH=0;
    /**
     * The object number to inform the preg part.
     */
    public final static int CAM_PUSH_NUM=1;

    /**
     * The X button number to change the viewer plane.
     */
    public final static int X_PUSH=0;
    /**
     * The Y button number to change the viewer plane.
     */
    public final static int Y_PUSH=1;
    /**
     * The Z button number to change the viewer plane.
     */
    public final static int Z_PUSH=2;
    /**
     * The object number to inform the preg part.
     */
    public final static int XYZ_PUSH_NUM=3;

    /**
     * Starts at -1, which matches no display mode, so the first update always builds the button
     * panel and skips the removal switch.
     */
    private int currentType = -1;
    private SwImageButton camButtonList[];
    private SwImageButton xyzButtonList[];

    /**
     * Constructs a viewer named "Simple Viewer" for the given scene.
     */
    public SwSceneViewer(SwScene scene) {
        this("Simple Viewer",scene);
    }

    /**
     * Constructs a viewer with the name given by <code>name</code> for the
     * given scene.
     */
    public SwSceneViewer(String name,SwScene scene) {
        super(255L, 0);
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.SwSimpleViewer");

        setName(name);

        /* -- create and adds all the buttons restricting pushed event use to
              this viewer button only -- */
        camButtonList = new SwImageButton[CAM_PUSH_NUM];
        // One array slot is created per button index, so CAM_PUSH_NUM and XYZ_PUSH_NUM have to
        // stay one past the last button index.
        camButtonList[CAM_PUSH] = new SwImageButton(SwIcons.PERSP_BITS,24,24);
        camButtonList[CAM_PUSH].setState(false);
        camButtonList[CAM_PUSH].addMouseListener(new ListenCamButtons(this));

        xyzButtonList = new SwImageButton[XYZ_PUSH_NUM];
        xyzButtonList[X_PUSH] = new SwImageButton(SwIcons.X_BITS,24,24);
        xyzButtonList[X_PUSH].setState(false);
        xyzButtonList[X_PUSH].addMouseListener(new ListenXYZButtons(this,X_PUSH));
        xyzButtonList[Y_PUSH] = new SwImageButton(SwIcons.Y_BITS,24,24);
        xyzButtonList[Y_PUSH].setState(false);
        xyzButtonList[Y_PUSH].addMouseListener(new ListenXYZButtons(this,Y_PUSH));
        xyzButtonList[Z_PUSH] = new SwImageButton(SwIcons.Z_BITS,24,24);
        xyzButtonList[Z_PUSH].setState(false);
        xyzButtonList[Z_PUSH].addMouseListener(new ListenXYZButtons(this,Z_PUSH));

        // setScene comes last, after both button arrays are filled, because the update it may
        // trigger reads those arrays.
        setScene(scene);
    }

    /**
     * The receving update method from the model part.
     */
    public void update(Observable o,Object arg) throws IllegalArgumentException {
        super.update(o,arg);
        if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwSimpleViewer.update");

        //update the camera icon button
        if(scene.isCameraUpdated())
            if(scene.getCamera() instanceof SoOrthographicCamera) {
                if(camButtonList[CAM_PUSH]!=null)
                    camButtonList[CAM_PUSH].setImage(SwIcons.ORTHO_BITS,24,24);
            }
            else {
                if(camButtonList[CAM_PUSH]!=null)
                    camButtonList[CAM_PUSH].setImage(SwIcons.PERSP_BITS,24,24);
            }

        // Returning here when the type is unchanged keeps the button panel from being torn down
        // and rebuilt on every model notification; only a change of display mode reaches the code
        // below.
        if(currentType==scene.getType())
            return;

        //Reconstruct all
        if(helpFrame!=null) {
            helpFrame.setVisible(false);
            helpFrame=null;
        }

        //Remove all old button panel
        switch(currentType) {
        case SwSceneViewer.EXAMINER : 	
            imageButtonForm.remove(camButtonList[CAM_PUSH]);
            break;
        case SwSceneViewer.PLANE : 	
            imageButtonForm.remove(camButtonList[CAM_PUSH]);
            imageButtonForm.remove(xyzButtonList[X_PUSH]);
            imageButtonForm.remove(xyzButtonList[Y_PUSH]);
            imageButtonForm.remove(xyzButtonList[Z_PUSH]);
            break;
        case SwSceneViewer.WALK :		
            break;
        case SwSceneViewer.FLY :		
            break;
        }

        //Add all new button panel (preview part)
        currentType=scene.getType();    	
        switch(currentType) {
        case SwSceneViewer.EXAMINER :
            setBottomWheelString(resources.getString("V_ROTY"));
            setLeftWheelString(resources.getString("V_ROTX"));
            setRightWheelString(resources.getString("V_DOLLY"));
            imageButtonForm.add(camButtonList[CAM_PUSH]);
            break;
        case SwSceneViewer.PLANE :  	
            setBottomWheelString(resources.getString("V_TRANSX"));
            setLeftWheelString(resources.getString("V_TRANSY"));
            setRightWheelString(resources.getString("V_DOLLY"));
            imageButtonForm.add(camButtonList[CAM_PUSH]);
            imageButtonForm.add(xyzButtonList[X_PUSH]);
            imageButtonForm.add(xyzButtonList[Y_PUSH]);
            imageButtonForm.add(xyzButtonList[Z_PUSH]);
            break;
        case SwSceneViewer.WALK :
            setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
            setRightWheelString(resources.getString("V_DOLLY"));
            break;
        case SwSceneViewer.FLY :
            setBottomWheelString(resources.getString("V_ROTATE"));
            setLeftWheelString(resources.getString("V_TILT"));
            setRightWheelString(resources.getString("V_DOLLY"));
            break;
        }
        // Buttons were added to and removed from imageButtonForm, so the container is laid out
        // again to show the new set.
        validate();
    }

    /**
     * Apply the bottom wheel motion as a Y axis camera action.
     */
    protected void bottomWheelMotion(float diff) {
        // The operands are reversed compared with the left and right wheels (previous value minus
        // new value), so the bottom wheel drives its axis in the opposite direction. The delta
        // must be taken before super stores the new wheel value.
        scene.yAxisCameraAction(bottomWheelVal-diff);
        super.bottomWheelMotion(diff);
    }

    /**
     * Apply the left wheel motion as an X axis camera action.
     */
    protected void leftWheelMotion(float diff) {
        // The delta is new value minus the previous one and is read before super updates
        // leftWheelVal. For example, a previous value of 0.5 and a new value of 0.75 pass 0.25.
        scene.xAxisCameraAction(diff-leftWheelVal);
        super.leftWheelMotion(diff);
    }

    /**
     * Apply the right wheel motion as a Z axis camera action.
     */
    protected void rightWheelMotion(float diff) {
        // The same ordering applies here: rightWheelVal still holds the previous position when the
        // delta is computed.
        scene.zAxisCameraAction(diff-rightWheelVal);
        super.rightWheelMotion(diff);
    }

    /**
     * Listener for the camera button in imageButtonForm
     */
    class ListenCamButtons extends MouseAdapter {
        SwViewer v;
        public ListenCamButtons(SwViewer v) {
            this.v=v;
        }

        public void mousePressed(MouseEvent e) {
            ((SwImageButton) e.getSource()).setState(true);
        }

        public void mouseReleased(MouseEvent e) {
            ((SwImageButton) e.getSource()).setState(false);
        }

        public void mouseClicked(MouseEvent e) {
            // The icon is not changed here; it is refreshed later by update when the scene reports
            // that the camera changed.
            v.scene.toggleCameraClass();
        }
    }

    /**
     * Listener for the three plane buttons in imageButtonForm
     */
    class ListenXYZButtons extends MouseAdapter {
        SwViewer v;
        int type;
        public ListenXYZButtons(SwViewer v,int type) {
            this.v=v;
            this.type=type;
        }

        public void mousePressed(MouseEvent e) {
            ((SwImageButton) e.getSource()).setState(true);
        }

        public void mouseReleased(MouseEvent e) {
            ((SwImageButton) e.getSource()).setState(false);
        }

        public void mouseClicked(MouseEvent e) {
            switch(type) {
            // Each button passes a view direction along its own axis and a perpendicular up
            // direction, since up cannot be parallel to the view.
            case X_PUSH : v.setPlane(new SbVec3f(1,0,0),new SbVec3f(0,0,-1));
                break;
            case Y_PUSH : v.setPlane(new SbVec3f(0,1,0),new SbVec3f(1,0,0));
                break;
            case Z_PUSH : v.setPlane(new SbVec3f(0,0,1),new SbVec3f(1,0,0));
                break;
            }
        }
    }
}
