package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.nodes.SoCamera;

/**
 * Defines a Swing-based rendering component with a constraint preventing
 * the camera "up" direction from being perpendicular to the view direction.
 *
 */
@Deprecated
public abstract class SwConstrainedArea extends SwActiveArea {
    // up direction to maintain during rotations

    protected SbVec3f upDirection;
    // height of the scene - used when dragging up/down
    float sceneHeight;
    // starting position for pointer-based rotations and translations
    SbVec2s startPos;
    // up direction used when the view all is called
    private SbVec3f origUpDirection;
    // minimum angle the up vector can have to an unrotated camera
    private static double MinAngle = 0.0872664625997164788;

    /** Constructor.  */
    public SwConstrainedArea(int buildFlags) {
        super(true, true, buildFlags); // call base class constructor
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwConstrainedArea.SwConstrainedArea");
        }
        // create objects representing defaults
        startPos = new SbVec2s();
        upDirection = new SbVec3f(0.0f, 1.0f, 0.0f);
        sceneHeight = 0.0f;
        origUpDirection = new SbVec3f();
    }

    /**
     * Up direction to maintain during rotations.
     * Default is (0, 1, 0).
     */
    public void setUpDirection(SbVec3f newDir) {
        // establish a rotation based on the old and new directions
        SbRotation diffRotation = new SbRotation(upDirection, newDir);
        // setValue copies into the existing vector, so the reference handed out by
        // getUpDirection() stays live.
        upDirection.setValue(newDir);
        if (camera == null) {
            return;
        }
        // now update the camera to a new orientation
        SbRotation rotation = diffRotation.times(camera.orientation.getValue());
        camera.orientation.setValue(rotation);

        // and rectify if necessary
        checkForCameraUpConstrain();
    }

    public SbVec3f getUpDirection() {
        return upDirection;
    }

    /**
     * Finds the correct up direction for the given position in the
     * viewport (in pixels from the lower left corner).
     */
    public void findUpDirection(SbVec2s pointerPos) {
        // if no camera, bail
        if (camera == null) {
            return;
        }
        // The cast to short wraps for components wider or taller than 32767 pixels.
        SbVec2s size = new SbVec2s((short) this.getSize().width, (short) this.getSize().height);
        // initialize a ray pick action
        SoRayPickAction pick = new SoRayPickAction(new SbViewportRegion(size));
        // set the ray based on the position
        pick.setPoint(pointerPos);
        // size of pick - there's probably a better way to do this
        final float pickRadius = 1;
        pick.setRadius(pickRadius);
        // pick first item only
        pick.setPickAll(false);
        pick.apply(internalSceneRoot);
        SoPickedPoint pp = pick.getPickedPoint();
        if (pp == null) {
            return;
        }
        SbVec3f normal = new SbVec3f(pp.getNormal());
        SbVec3f pickPoint = new SbVec3f(pp.getPoint());
        // if picked normal is opposite camera's "position", point things "up"
        SbVec3f dirToEye = camera.position.getValue().minus(pickPoint);
        // A surface seen from its back side would give an up direction pointing away from the
        // viewer's side, so the normal is flipped toward the eye.
        if (normal.dot(dirToEye) < 0.0f) {
            // just invert the normal
            normal.negate();
        }
        setUpDirection(normal);
    }

    // Callback routine is called any time camera changes
    @Override
    public void setCamera(SoCamera newCam) {
        // make sure we call the base class
        super.setCamera(newCam);

        // should always have a camera - but just in case...
        if (camera != null) {
            checkForCameraUpConstrain();
        }
    }

    // when we are swapping cameras in the middle of things, it's nice to keep
    // the camera's orientation aligned with the up vector.
    @Override
    public void changeCameraValues(SoCamera base) {
        if (camera == null) {
            return;
        }
        // do we have the same camera type
        if (!camera.getClass().equals(base.getClass())) {
            return;
        }
        super.changeCameraValues(base);
        
        // reapply the up constraint
        checkForCameraUpConstrain();
    }

    @Override
    public void saveHomePosition() {
        super.saveHomePosition(); // run default save first
        origUpDirection.setValue(upDirection); // save the current up direction
    }

    @Override
    public void resetToHomePosition() {
        super.resetToHomePosition(); // run default reset first
        // Only the stored vector is restored; the camera orientation comes from the base reset,
        // with no constraint check here.
        upDirection.setValue(origUpDirection);
        return;
    }

    @Override
    public void tiltCamera(float radians) {
        if (DEBUG) {
            System.out.println("DEBUG: JAVA MTHD->SwConstrainedArea.tiltCamera");
        }
        // if no camera, bail
        if (camera == null) {
            return;
        }

        // get the current camera's view vector
        SbMatrix cameraMatrix = new SbMatrix();
        SbRotation rot = camera.orientation.getValue();
        cameraMatrix.setRotate(rot);
        float[] column = cameraMatrix.getColumn(2);
        // The third column of the rotation matrix is the camera's +Z axis; the camera looks down
        // -Z, so negating it gives the view direction.
        SbVec3f forward = new SbVec3f(-column[0], -column[1], -column[2]);

        // rotation from the view vector to the up direction
        SbRotation upToForward = new SbRotation(forward, upDirection);

        // now find the angle between these that we tilt about
        SbRotation.AxisAngle axRad = upToForward.decompose();
        SbVec3f axis = axRad.axis;
        float angle = axRad.radians;

        // map angle to the [-pi,pi] interval and we'll figure out the axis ourselves
        if (angle > Math.PI) {
            angle = (float) (angle - 2.0 * Math.PI);
        } else if (angle < -Math.PI) {
            angle = (float) (angle + 2.0 * Math.PI);
        }
        // now, we want to tilt about the positive angle
        if (angle < 0.0) {
            // reverse both axis and angle in this case
            angle = -angle;
            axis.negate();
        }

        // Already at the limit in the requested direction: too close to up for a positive tilt, or
        // too close to down for a negative one.
        if (((angle <= MinAngle) && (radians > 0.0f)) || ((angle >= (Math.PI - MinAngle)) && (radians < 0.0f))) {
            // can't tilt any more
            return;
        }

        // now make sure we don't try to rotate too far
        // we do this by keeping the angle in the range [minAngle, PI-minAngle]
        if ((radians > 0.0f) && (radians > angle - MinAngle)) {
            // we'll be too small by tilting
            radians = (float) (angle - MinAngle);
        } else if ((radians < 0.0f) && (radians < angle + MinAngle - Math.PI)) {
            // tilting too far
            radians = (float) (angle + MinAngle - Math.PI);
        }

        // now just set up the new rotation around this axis
        upToForward.setValue(axis, radians);

        // and reset the camera's orientation
        SbRotation camOrient = getCamera().orientation.getValue();
        // Applied on the right, so the tilt axis is read in the camera's local frame.
        SbRotation newOrient = camOrient.times(upToForward);
        camera.orientation.setValue(newOrient);
    }

    @Override
    public void xAxisCameraAction(float displacement) {
        // since we need to worry about all the degenerate configurations,
        // just tilt the camera
        tiltCamera(-displacement);
    }

    @Override
    public void yAxisCameraAction(float displacement) {
        // should always have a camera - but jic
        if (getCamera() != null) {
            // spin the camera around the up axis
            SbRotation rotY = new SbRotation(upDirection, displacement);
            SbRotation camOrient = getCamera().orientation.getValue();
            SbRotation newOrient = camOrient.times(rotY);
            getCamera().orientation.setValue(newOrient);
        }
    }

    @Override
    public void zAxisCameraAction(float displacement) {
        // we want to dolly in for the opposite direction of dollying in the super, so negate
        super.zAxisCameraAction(-displacement);
    }

    /** 
     * Checks the current orientation of the camera and makes sure the "up" vector
     * of the camera is really "up" in the scene, changing it if necessary.
     */
    void checkForCameraUpConstrain() {
        if (camera == null) {
            return;
        }
        SbMatrix cameraMat;
        float[] column;

        // let's get the current camera's view vector
        cameraMat = new SbMatrix();
        SbRotation rot = camera.orientation.getValue();
        cameraMat.setRotate(rot);
        column = cameraMat.getColumn(2);
        SbVec3f forward = new SbVec3f(-column[0], -column[1], -column[2]);
        
        // now let's get the right vector of the camera
        column = cameraMat.getColumn(0);
        SbVec3f right = new SbVec3f(column[0], column[1], column[2]);

        // let's manually orthogonalize the up axis and the view
        SbVec3f orthogonalUp = forward.cross(upDirection);
        orthogonalUp.normalize();

        // if orthog is nonzero, we're good to go
        SbVec3f zeroVector = new SbVec3f(0.0f, 0.0f, 0.0f);
        if (!orthogonalUp.equals(zeroVector)) {
            // rotate about the "right" axis of the current camera
            SbRotation diff = new SbRotation(right, orthogonalUp);
            SbRotation newOrientation = camera.orientation.getValue().times(diff);
            camera.orientation.setValue(newOrientation);
        }
    }

    // access starting mouse position - for derived classes to find
    // out about the current starting position from which the user
    // is dragging.
    public SbVec2s getStartingMousePosition() {
        return startPos;
    }

    @Override
    protected void computeSeekFinalOrientation() {
        // the superclass method computes the final orientation based on a change in direction,
        // so we'll let it store it there, then apply the constraint to that direction and save
        // it elsewhere.
        super.computeSeekFinalOrientation();

        // Only a detail seek changes the view direction; otherwise the final orientation is the
        // current one.
        if (isDetailSeek()) {
            // now apply the constraint to the current direction, which is kept as a temporary in
            // the superclass.
            camera.orientation.setValue(m_seekFinalCameraOrientation);
            checkForCameraUpConstrain(); // sets the camera's orientation in accordance w/ the constraint
            // copy the camera's oreintation back to the m_seekFinalCameraOrientation temp
            m_seekFinalCameraOrientation.setValue(camera.orientation.getValue());
        } else {
            // keep the camera's current orientation
            m_seekFinalCameraOrientation.setValue(camera.orientation.getValue());
        }
    }

    // Recomputes scene size based on current scene graph
    @Override
    public void recomputeSceneSize() {
        if (userSceneGraph == null || internalSceneRoot == null) {
            sceneHeight = 0.0f;
            sceneSize = 0.0f;
            return;
        }
        SoGetBoundingBoxAction bba = new SoGetBoundingBoxAction(new SbViewportRegion(this.getSize()));
        bba.apply(internalSceneRoot);
        SbBox3f sceneBB = bba.getBoundingBox();

        if (sceneBB.isEmpty()) {
            sceneSize = 0.0f;
            sceneHeight = 0.0f;
        } else {
            float x, y, z;

            float[] values = sceneBB.getSize().getValue();
            x = values[0];
            y = values[1];
            z = values[2];
            sceneHeight = y;
            // Horizontal size is the larger of x and z; y is kept apart as sceneHeight for up and
            // down drags.
            sceneSize = x > z ? x : z;

            // Check for degenerate bboxes
            if (sceneSize <= 0.0f) {
                sceneSize = 0.0f;
            }

            if (sceneHeight <= 0.0) {
                sceneHeight = 0.0f;
            }
        }
        return;
    }

} // end class SwConstrainedArea
