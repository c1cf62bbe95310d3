/*
 * Lets a MultiScene of child scenes stand in for a single SwScene by forwarding each SwScene call
 * to the child returned by getSelectedScene(). If the selected child is some other Scene, setters
 * do nothing and getters return a fixed default. If no child is selected, most setters and camera
 * moves go to every SwScene child in getScenes() order, while most getters read from the first
 * SwScene child found by swSceneAt(0). The seek, speed, zoom and preferences members act only on a
 * selected SwScene. The two update flags combine all children.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbColor;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoSelection;
import com.calnedor.util.MultiScene;
import com.calnedor.util.Scene;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.util.Enumeration;

/**
 * A Scene holder in order to select and to access a specialized scene.
 * 
 * @see com.calnedor.inventor.awt.SwScene 
 */

@Deprecated
public class SwMultiScene
    extends MultiScene
    implements SwScene 
{
    /**
     * Builds the holder through MultiScene's no-argument constructor. The class declares no fields
     * of its own, so every call below depends only on the children held by MultiScene.
     */
    public SwMultiScene() {
        super();
    }

    /**
     * Hands the layout to MultiScene. Children are reached later only through getScenes(),
     * getSelectedScene() and sceneNumber().
     */
    public SwMultiScene(BorderLayout layout) {
        super(layout);
    }
    
    /**
     * Narrows the selected scene to SwScene. It gives null both when nothing is selected and when
     * the selected child is another kind of Scene, so callers cannot tell these two cases apart.
     * The seek, speed, zoom and preferences members rely on it alone, which is why they never fall
     * back to the other children.
     */
    public SwScene getSelectedSwScene()
    {
        Scene comp = getSelectedScene();
        return (comp!=null && comp instanceof SwScene) ? (SwScene)comp : null;
    }
 
    /**
     * Returns the SwScene at index pos among the SwScene instances, in enumeration order. Returns
     * null when pos is not below sceneNumber(), or when fewer than pos+1 SwScene instances exist.
     */
    public SwScene swSceneAt(int pos) 
    {
        // count numbers only SwScene children, so pos indexes the run of SwScene children, not the
        // raw list. With children [A, S1, B, S2], where only S1 and S2 are SwScene, pos 0 gives S1
        // and pos 1 gives S2.
        int count=0;
        SwScene scene = null;
        // A negative pos passes this test but never matches, because count starts at 0 and only
        // grows, so such a pos yields null.
        if(pos<sceneNumber()) {
            // count the SwScene instances met while walking up to the one at pos
            for(Enumeration e=getScenes(); scene==null && e.hasMoreElements();) {
                Scene comp = (Scene)e.nextElement();
                if(comp instanceof SwScene) {
                    if(count==pos)
                        scene=(SwScene)comp;
                    // count is raised after the comparison, which is what makes pos 0 match the
                    // first SwScene rather than the second.
                    count++;
                }
            }
            // With pos 2, three scenes and only one of them an SwScene, the enumeration ends at
            // count 1, so no scene is found and null is returned.
        }
        return scene;
    }
    
    /**
     * Reports the type of the selected SwScene, or of the first SwScene child when nothing is
     * selected. It returns -1 when the selected child is not an SwScene, when there are no
     * children, or when no child is an SwScene.
     */
    public int getType() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            // A selected child that is not an SwScene skips the fallback below and falls through
            // to -1. The first SwScene child is consulted only when nothing is selected at all.
            if(comp instanceof SwScene)
                return ((SwScene)comp).getType();
        }
        else if(sceneNumber()>=1) {
            // swSceneAt(0) skips any non-SwScene children that come first. For [A, S1] it returns
            // S1, and it returns null when no child is an SwScene.
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getType();
        }
        return -1; 
    }
    
    /**
     * Only a selected SwScene supplies a panel. With no selection this returns null even when
     * SwScene children exist.
     */
    public SwPreferences getPreferencesPanel() 
    {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? null : swScene.getPreferencesPanel();
    } 

    /**
     * The value is dropped when no SwScene is selected, unlike the camera setters further down,
     * which fan out to all children.
     */
    public void setSeekTime(float time) {
        SwScene swScene = getSelectedSwScene();
        if(swScene!=null)
            swScene.setSeekTime(time);
    } 
    
    /**
     * Returns 0 when no SwScene is selected, so the caller cannot tell this apart from a selected
     * scene whose seek time really is zero.
     */
    public float getSeekTime() {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? 0.f : swScene.getSeekTime();
    } 
    
    /**
     * Like setSeekTime, this reaches only a selected SwScene and otherwise has no effect.
     */
    public void setSeekDistance(float distance) {
        SwScene swScene = getSelectedSwScene();
        if(swScene!=null)
            swScene.setSeekDistance(distance);
    } 
    
    public float getSeekDistance() {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? 0.f : swScene.getSeekDistance();
    } 
    
    public void setSeekDistAsPercentage(boolean b) {
        SwScene swScene = getSelectedSwScene();
        if(swScene!=null)
            swScene.setSeekDistAsPercentage(b);
    } 
    
    /**
     * The default here is true rather than false, so with nothing selected the distance reads as a
     * percentage.
     */
    public boolean isSeekDistAsPercentage() {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? true : swScene.isSeekDistAsPercentage();
    } 
    
    /**
     * The speed is forwarded unchanged and only to a selected SwScene. No range is checked here.
     */
    public void setSceneSpeed(float value) {
        SwScene swScene = getSelectedSwScene();
        if(swScene!=null)
            swScene.setSceneSpeed(value);
    } 

    /**
     * 0 is returned when no SwScene is selected, the same default getSeekTime and getSeekDistance
     * use.
     */
    public float getSceneSpeed() {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? 0.f : swScene.getSceneSpeed();
    } 

    /**
     * Applies only to a selected SwScene. With no selection the zoom of the other children is not
     * touched.
     */
    public void setCameraZoom(float value) {
        SwScene swScene = getSelectedSwScene();
        if(swScene!=null)
            swScene.setCameraZoom(value);
    } 
    
    public float getCameraZoom() {
        SwScene swScene = getSelectedSwScene();
        return (swScene==null) ? 0.f : swScene.getCameraZoom();
    } 
    
    /**
     * With a selection, the answer is that child's flag alone, or false for a child that is not an
     * SwScene. With no selection the flags of all SwScene children are OR-ed together and the walk
     * stops at the first true. For children reporting false, true, false, the loop returns after
     * the second child and never queries the third.
     */
    public boolean isCameraUpdated() 
    {
        boolean b = false;
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene== false)
                return false;
            b = ((SwScene)comp).isCameraUpdated();
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements(); ) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    b |= ((SwScene)comp).isCameraUpdated();
                // b can only become true through a child's flag, so this exit means no SwScene
                // after the first true one has isCameraUpdated() called.
                if(b)
                    return b;
            }
        }
        return b;
    }
    
    /**
     * Uses the same rule as isCameraUpdated, applied to each SwScene child's headlight flag: the
     * selected child alone, or an early-exit OR over all children.
     */
    public boolean isHeadlightUpdated() 
    {
        boolean b = false;
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene== false)
                return false;
            b = ((SwScene)comp).isHeadlightUpdated();
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements(); ) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    b |= ((SwScene)comp).isHeadlightUpdated();
                if(b)
                    return b;
            }
        }
        return b;
    }
    
    /**
     * With no selection the flag goes to every SwScene child, whereas isDetailSeek reads it back
     * from the first SwScene child only.
     */
    public void setDetailSeek(boolean b) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setDetailSeek(b);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setDetailSeek(b);
            }
        }
    }

    /**
     * A selected non-SwScene child gives false without consulting the other children.
     */
    public boolean isDetailSeek() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).isDetailSeek();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.isDetailSeek();
        }
        return false; 
    } 
    
    /**
     * Unlike the broadcasting actions, the no-selection branch returns from inside the loop, so
     * only the first SwScene child seeks and its result is returned. It gives false when no child
     * is an SwScene or when the selected child is another kind of Scene.
     */
    public boolean seekToPoint(SbVec2s s) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).seekToPoint(s);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    return ((SwScene)comp).seekToPoint(s);
            }
        }
        return false;
    }
    
    /**
     * With nothing selected, the same AWTEvent object is handed to each SwScene child in turn, in
     * getScenes() order.
     */
    public void updateMode(AWTEvent e) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).updateMode(e);
        }
        else {
            for(Enumeration en=getScenes(); en.hasMoreElements(); ) {
                comp = (Scene)en.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).updateMode(e);
            }
        }
    } 
    
    /**
     * With no selection every SwScene child receives the same visibility, and isFeedbackVisible
     * then reports it from the first one.
     */
    public void setFeedbackVisibility(boolean b)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setFeedbackVisibility(b);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setFeedbackVisibility(b);
            }
        }
    }
    
    public boolean isFeedbackVisible() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).isFeedbackVisible();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.isFeedbackVisible();
        }
        return false;
    }
    
    /**
     * n is passed through unchanged to each target, and no range is checked here.
     */
    public void setFeedbackSize(int n) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setFeedbackSize(n);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setFeedbackSize(n);
            }
        }
    }
    
    /**
     * -1 marks the cases where no SwScene can answer, as in getType.
     */
    public int getFeedbackSize() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getFeedbackSize();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getFeedbackSize();
        }
        return -1; 
    }
    
    /**
     * With no selection the same SoCamera reference is passed to every SwScene child, one after
     * another.
     */
    public void setCamera(SoCamera cam) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setCamera(cam);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setCamera(cam);
            }
        }
    }
    
    /**
     * With no selection this returns the camera of the first SwScene child only, even if other
     * children hold different cameras.
     */
    public SoCamera getCamera() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getCamera();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getCamera();
        }
        return null; 
    }
    
    /**
     * The class object is forwarded as given, without checking here that it names an SoCamera
     * subtype.
     */
    public void setCameraClass(Class cClass) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setCameraClass(cClass);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setCameraClass(cClass);
            }
        }
    }
    
    public Class getCameraClass() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getCameraClass();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getCameraClass();
        }
        return null; 
    }

    /**
     * The values of cam are offered to the selected SwScene, or to each SwScene child when none is
     * selected.
     */
    public void changeCameraValues(SoCamera cam) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).changeCameraValues(cam);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).changeCameraValues(cam);
            }
        }
    }
    
    /**
     * With no selection every SwScene child toggles once, in getScenes() order.
     */
    public void toggleCameraClass() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).toggleCameraClass();
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).toggleCameraClass();
            }
        }
    }
    
    /**
     * Each targeted SwScene adjusts its own clipping planes. Nothing is computed across children
     * here.
     */
    public void adjustCameraClippingPlanes() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).adjustCameraClippingPlanes();
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).adjustCameraClippingPlanes();
            }
        }
    }

    /**
     * With nothing selected, the same offset object is sent to each SwScene child. Spin, roll,
     * rotate, pan and tilt below follow the same rule.
     */
    public void dollyCamera(SbVec2s dif) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).dollyCamera(dif);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).dollyCamera(dif);
            }
        }
    }

    /**
     * The spin vector reaches the selected SwScene, or every SwScene child when none is selected.
     */
    public void spinCamera(SbVec2f vec) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).spinCamera(vec);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).spinCamera(vec);
            }
        }
    }
    
    /**
     * The roll input is an SbVec2s, like dollyCamera's, while spin and pan take SbVec2f. Each is
     * passed through without conversion.
     */
    public void rollCamera(SbVec2s vec) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).rollCamera(vec);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).rollCamera(vec);
            }
        }
    }
    
    /**
     * One SbRotation object is handed to every targeted child.
     */
    public void rotateCamera(SbRotation rot) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).rotateCamera(rot);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).rotateCamera(rot);
            }
        }
    }
    
    /**
     * The pan vector is forwarded as given to the selected SwScene or to all SwScene children.
     */
    public void panCamera(SbVec2f vec) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).panCamera(vec);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).panCamera(vec);
            }
        }
    }
    
    /**
     * The angle is passed unchanged to every targeted child, and no range is checked here.
     */
    public void tiltCamera(float angle) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).tiltCamera(angle);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).tiltCamera(angle);
            }
        }
    }
    
    /**
     * Unlike dolly, spin, roll, rotate, pan and tilt, the axis and plane actions reach only the
     * first SwScene child when nothing is selected. The other children are not called.
     */
    public void xAxisCameraAction(float angle) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).xAxisCameraAction(angle);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.xAxisCameraAction(angle);
        }
    }

    /**
     * Same single-target rule as xAxisCameraAction: the selected SwScene, or else only the first
     * SwScene child.
     */
    public void yAxisCameraAction(float angle) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).yAxisCameraAction(angle);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.yAxisCameraAction(angle);
        }
    }
    
    /**
     * With no selection and no SwScene children, the call has no effect.
     */
    public void zAxisCameraAction(float angle) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).zAxisCameraAction(angle);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.zAxisCameraAction(angle);
        }
    }
    
    /**
     * Uses the same single-target rule as the axis actions, and offset is forwarded as given.
     */
    public void xPlaneCameraAction(float offset) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).xPlaneCameraAction(offset);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.xPlaneCameraAction(offset);
        }
    }

    /**
     * With no selection, only the first SwScene child moves along this plane.
     */
    public void yPlaneCameraAction(float offset) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).yPlaneCameraAction(offset);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.yPlaneCameraAction(offset);
        }
    }

    /**
     * A selected child that is not an SwScene makes this a no-op, even when SwScene children
     * exist.
     */
    public void zPlaneCameraAction(float offset) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).zPlaneCameraAction(offset);
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                swScene.zPlaneCameraAction(offset);
        }
    }

    /**
     * The same two vector objects are passed to each SwScene child when nothing is selected.
     */
    public void setPlane(SbVec3f viewerPlaneNormal, SbVec3f planePoint) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setPlane(viewerPlaneNormal, planePoint);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setPlane(viewerPlaneNormal, planePoint);
            }    
        }
    }
    
    /**
     * With no selection one SoNode is handed to every SwScene child, and getSceneGraph then reads
     * back from the first SwScene child.
     */
    public void setSceneGraph(SoNode node) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setSceneGraph(node);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setSceneGraph(node);
            }
        }
    }
    
    /**
     * Returns null for a selected non-SwScene child, and also when there are no SwScene children.
     */
    public SoNode getSceneGraph() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getSceneGraph();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getSceneGraph();
        }
        return null;
    }

    /**
     * With nothing selected, the headlight of every SwScene child is switched to b.
     */
    public void setHeadlight(boolean b) 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setHeadlight(b);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setHeadlight(b);
            }
        }
    }
        
    /**
     * When nothing is selected, the first SwScene child's state stands for all children, even if
     * they differ.
     */
    public boolean isHeadlight() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).isHeadlight();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.isHeadlight();
        }
        return false;
    } 

    /**
     * Returns the light object of the selected or first SwScene child, or null when none can
     * answer.
     */
    public SoDirectionalLight getHeadlight() 
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getHeadlight();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getHeadlight();
        }
        return null;
    } 

    /**
     * The cursor flag is broadcast to all SwScene children when nothing is selected.
     */
    public void setCursorEnabled(boolean b)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setCursorEnabled(b);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setCursorEnabled(b);
            }
        }
    }
    
    /**
     * false is the default both for a selected non-SwScene child and for an empty holder.
     */
    public boolean isCursorEnabled()
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).isCursorEnabled();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.isCursorEnabled();
        }
        return false;
    }
    
    /**
     * One SbViewportRegion object is passed to every SwScene child when none is selected.
     */
    public void setViewportRegion(SbViewportRegion newRegion)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
           if(comp instanceof SwScene)
                ((SwScene)comp).setViewportRegion(newRegion);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setViewportRegion(newRegion);
            }
        }
    }
    
    /**
     * With no selection this gives the first SwScene child's region, not a region combined from
     * all children.
     */
    public SbViewportRegion getViewportRegion()
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getViewportRegion();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getViewportRegion();
        }
        return null;
    }
    
    /**
     * Each targeted SwScene registers for the same SoSelection node, so with no selection all
     * SwScene children are tied to it.
     */
    public void	redrawOnSelectionChange(SoSelection s)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).redrawOnSelectionChange(s);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).redrawOnSelectionChange(s);
            }
        }
    }  

    /**
     * The color reaches the selected SwScene, or every SwScene child when nothing is selected.
     */
    public void	setBackgroundColor(SbColor color)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setBackgroundColor(color);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setBackgroundColor(color);
            }
        }
    }    
    
    /**
     * Returns null, not a default color, when no SwScene can answer.
     */
    public SbColor getBackgroundColor()
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getBackgroundColor();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getBackgroundColor();
        }
        return null;
    }
    
    /**
     * The same SoGLRenderAction instance is handed to each SwScene child when nothing is selected.
     */
    public void setGLRenderAction(SoGLRenderAction action)
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                ((SwScene)comp).setGLRenderAction(action);
        }
        else {
            for(Enumeration e=getScenes(); e.hasMoreElements();) {
                comp = (Scene)e.nextElement();
                if(comp instanceof SwScene)
                    ((SwScene)comp).setGLRenderAction(action);
            }
        }
    }
    
    /**
     * Reads the action from the selected or first SwScene child, so with no selection the action
     * of later children is never returned.
     */
    public SoGLRenderAction getGLRenderAction()
    {
        Scene comp = getSelectedScene();
        if(comp!=null) {
            if(comp instanceof SwScene)
                return ((SwScene)comp).getGLRenderAction();
        }
        else if(sceneNumber()>=1) {
            SwScene swScene = swSceneAt(0);
            if(swScene!=null)
                return swScene.getGLRenderAction();
        }
        return null;
    }
    
    /**
     * Tests the selected scene against SwActiveArea rather than SwScene and has no fallback. null
     * comes back when nothing is selected or when the selected child is not an SwActiveArea.
     */
    public String[] getMouseResourcesName() {
        Scene comp = getSelectedScene();
        if (comp instanceof SwActiveArea)
            return ((SwActiveArea) comp).getMouseResourcesName();
        return null;
    }
}
