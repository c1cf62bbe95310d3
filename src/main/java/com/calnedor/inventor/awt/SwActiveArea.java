package com.calnedor.inventor.awt;

import com.calnedor.inventor.SbBox3f;
import com.calnedor.inventor.SbElapsedTime;
import com.calnedor.inventor.SbLine;
import com.calnedor.inventor.SbMatrix;
import com.calnedor.inventor.SbPlane;
import com.calnedor.inventor.SbRotation;
import com.calnedor.inventor.SbTime;
import com.calnedor.inventor.SbVec2f;
import com.calnedor.inventor.SbVec2s;
import com.calnedor.inventor.SbVec3f;
import com.calnedor.inventor.SbViewVolume;
import com.calnedor.inventor.SbViewportRegion;
import com.calnedor.inventor.SbXfBox3f;
import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.SoPickedPoint;
import com.calnedor.inventor.SoSceneManager;
import com.calnedor.inventor.actions.SoGLRenderAction;
import com.calnedor.inventor.actions.SoGetBoundingBoxAction;
import com.calnedor.inventor.actions.SoGetPrimitiveCountAction;
import com.calnedor.inventor.actions.SoRayPickAction;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.awt.event.SwKeyboardDevice;
import com.calnedor.inventor.awt.event.SwMouseDevice;
import com.calnedor.inventor.elements.SoDecimationTypeElement;
import com.calnedor.inventor.elements.SoStereoElement;
import com.calnedor.inventor.events.SoKeyboardEvent;
import com.calnedor.inventor.fields.SoSFTime;
import com.calnedor.inventor.gui.view.PoBaseView;
import com.calnedor.inventor.misc.Callback;
import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.SoState;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.mpeg.SoMPEGRenderer;
import com.calnedor.inventor.nodes.SoCamera;
import com.calnedor.inventor.nodes.SoComplexity;
import com.calnedor.inventor.nodes.SoDepthBuffer;
import com.calnedor.inventor.nodes.SoDirectionalLight;
import com.calnedor.inventor.nodes.SoDrawStyle;
import com.calnedor.inventor.nodes.SoGroup;
import com.calnedor.inventor.nodes.SoLightModel;
import com.calnedor.inventor.nodes.SoLocateHighlight;
import com.calnedor.inventor.nodes.SoMaterialBinding;
import com.calnedor.inventor.nodes.SoNode;
import com.calnedor.inventor.nodes.SoOrthographicCamera;
import com.calnedor.inventor.nodes.SoPackedColor;
import com.calnedor.inventor.nodes.SoPerspectiveCamera;
import com.calnedor.inventor.nodes.SoRotation;
import com.calnedor.inventor.nodes.SoSeparator;
import com.calnedor.inventor.nodes.SoSwitch;
import com.calnedor.inventor.nodes.SoTransformSeparator;
import com.calnedor.inventor.sensors.SoAlarmSensor;
import com.calnedor.inventor.sensors.SoFieldSensor;
import com.calnedor.inventor.sensors.SoNodeSensor;
import com.calnedor.inventor.vrmlnodes.SoVRMLViewpoint;
import com.calnedor.scaleviz.SoScaleViz;
import com.calnedor.scaleviz.awt.SoComponentBase;
import com.calnedor.util.Scene;
import com.calnedor.util.SceneHandler;
import com.calnedor.util.SceneObservable;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

/**
 * This is an internal base class for SwRenderArea subclasses that automatically
 * provide keyboard and mouse navigation capabilities.
 * 
 * Provides default implementations for common methods that are not navigation-specific.
 *
 */
@SuppressWarnings("serial")
@Deprecated
public abstract class SwActiveArea extends SwRenderArea implements SwScene {
	private SbVec3f cameraPos = new SbVec3f();
	private final SbMatrix mx = new SbMatrix();
	private Runnable m_cameraClassChangeTask; // called when camera change its class. i.e: when toggling between orthographic and perspective.
	private Class m_previousCameraClass; // class of previous camera
	
	protected int type;

	protected SoGetBoundingBoxAction autoClipBboxAction;
	protected boolean altSwitchBack; // True if back is with <alt>+<shift> keys

	protected SwMouseDevice mouseDevice; // Mouse device object and its callbacks
	protected SwKeyboardDevice keyboardDevice; // Keyboard device object and its callbacks

	protected boolean createdCamera; // True if created camera object or not
	protected SoSeparator internalSceneRoot; // Root scene of whole graph
	protected SoNode userSceneGraph; // User-supplied scene graph
	protected SoCamera camera; // Current camera being used
	protected SoNode m_cameraSceneGraph; // SoNode to compute bounding box and view all in camera->viewAll()
	protected boolean seekModeFlag;

	protected SoFieldSensor seekAnimationSensor;
	protected float seekAnimTime; // time to move towards seek point
	protected long seekStartTime;
	protected float seekRadius; // radius for picking for seek operation

	protected SoGroup headlightGroup;
	protected SoDirectionalLight headlightNode;
	protected SoRotation headlightRot;
	protected boolean headlightFlag; // TRUE = headlight on
	protected boolean viewingFlag; // TRUE = looking around, FALSE = picking
	protected boolean cursorEnabledFlag; // TRUE = cursor enabled appearance
	protected static SoSFTime areaRealTime; // sensors use this time
	static {
		areaRealTime = (SoSFTime) SoDB.getGlobalField("realTime");
	}

	protected float sceneSize; // size of the scene
	protected float areaSpeed; // speed factor set for scene

	protected SbVec2s locator; // mouse location
	protected SbVec3f locator3D; // 3D locator
	protected SbPlane focalPlane; // the focal plane when mousedown occurs

	protected SbVec3f origPosition; // original position of camera
	protected SbRotation origOrientation; // original orientation of camera
	protected float origNearDistance; // original nearDistance
	protected float origFarDistance; // original farDistance
	protected float origFocalDistance; // original focal distance
	protected float origHeight; // original height or height angle

	protected Scene.BufferType bufferType;
	protected Class cameraClass;
	protected boolean interactiveFlag; // Used by subclasses of this class

	protected Scene.DrawStyle stillDrawStyle; // set from user
	protected Scene.DrawStyle interactiveDrawStyle; // set from user

	protected boolean checkForDrawStyle; // Should we check to see if draw style
											// info is in graph??
	protected SoSwitch drawStyleSwitch;
	protected SoDrawStyle drawStyleNode;
	protected SoLightModel lightModelNode;
	protected SoPackedColor colorNode;
	protected SoMaterialBinding matBindingNode;
	protected SoDepthBuffer m_depthBuffer; // for hidden line
	protected SoComplexity complexityNode;

	protected boolean autoClipFlag; // TRUE = automatically adjust near and far
								// clipping planes
	protected float minimumNearPlane;
	protected boolean wasViewingBeforeSeek;
	protected float seekDistance;
	protected boolean seekDistAsPercentage;
	protected boolean computeSeekVariables; // TRUE=compute variables for seek at first iteration
	protected SbVec3f seekPoint; // point at end of seek
	protected SbVec3f seekNormal; // seek normal at end of seek
	protected SbRotation m_seekInitialCameraOrientation; // Orientation at start of seek
	protected SbRotation m_seekFinalCameraOrientation; // internal rotation modification
	protected SbVec3f m_saveCameraPosition; // Position at start of seek
	protected SbVec3f m_newCameraPosition; // intermediate position till reach seek position

	protected SbRotation m_lastHeadLightOrientation; // used to compare and know if
												// headlight have changed

	// stereo
	protected SwRenderer m_renderer; // Active renderer
	protected int m_stereoMode = -1; // -1 => unknown
	protected SwRawStereoRenderer m_rawStereoRenderer;
	protected SwAnaglyphStereoRenderer m_redCyanStereoRenderer;
	protected SwAnaglyphStereoRenderer m_blueYellowStereoRenderer;
	protected SwAnaglyphStereoRenderer m_greenMagentaStereoRenderer;
	protected SwMonoscopicRenderer m_monoscopicRenderer;
	private boolean m_firstLeftRender = false;
	private float m_stereoOffset = 3.0f;
	private boolean m_stereoSwitch;
	private boolean detailSeekFlag;

	/*
	 * Construct an active area of the given area type.
	 */
	public SwActiveArea(boolean doubleBuffer, boolean drawToFrontBuffer, int areaType) {
		super (doubleBuffer, drawToFrontBuffer);
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.SwActiveArea");

		type = areaType;
		internObs = new SceneObservable(this);

		locator = new SbVec2s();
		focalPlane = new SbPlane();
		locator3D = new SbVec3f();
		origPosition = new SbVec3f();
		origOrientation = new SbRotation();
		seekPoint = new SbVec3f();
		seekNormal = new SbVec3f();
		m_saveCameraPosition = new SbVec3f();
		m_seekInitialCameraOrientation = new SbRotation();
		m_seekFinalCameraOrientation = new SbRotation();
		m_lastHeadLightOrientation = new SbRotation();
		
		camera = null;
		cameraClass = SoPerspectiveCamera.class;
		createdCamera = false;

		viewingFlag = true;
		altSwitchBack = false;
		cursorEnabledFlag = true;

		stillDrawStyle = Scene.DrawStyle.VIEW_AS_IS;
		interactiveDrawStyle = Scene.DrawStyle.VIEW_SAME_AS_STILL;
		checkForDrawStyle = true;

		interactiveFlag = false;
		startCBList = new SoCallbackList();
		finishCBList = new SoCallbackList();

		interactiveCount = 0;
		bufferType = Scene.BufferType.BUFFER_DOUBLE;

		// stereo
		m_stereoOffset = 3.0f;
		m_firstLeftRender = false;

		sceneSize = 0.0f;
		areaSpeed = 1.0f;

		autoClipFlag = true;
		minimumNearPlane = 0.001f;
		// The 1x1 viewport is a placeholder. adjustCameraClippingPlanes sets the real size before
		// each use.
		autoClipBboxAction = new SoGetBoundingBoxAction(new SbViewportRegion((short) 1, (short) 1));

		seekRadius = 1.0f;

		seekDistance = 50.0f;
		seekDistAsPercentage = true;
		seekModeFlag = false;
		detailSeekFlag = true;
		seekAnimTime = 2.0f;
		seekAnimationSensor = new SoFieldSensor();

		decStrategy = NORMAL;
		goalTris = 10000;
		goalFps = 8;
		decPercentage = 1;
		lastDecimationValue = 1;
		m_previousfpsTime = 0;
		lastDirection = 0;
		primCountAction = null;
		isStill = false;
		doFullRendering = false;
		numSamples = 10;
		fpsUserCallback = null;
		fpsUserData = null;
		decimationUserCallback = null;
		decimationUserData = null;

		stillSensor = new SoAlarmSensor(new AlarmTask());
		motionSensor = new SoNodeSensor();

		internalSceneRoot = new SoSeparator();

		drawStyleSwitch = new SoSwitch();

		drawStyleNode = new SoDrawStyle();
		drawStyleNode.setName("OIV_DSN");

		lightModelNode = new SoLightModel();

		colorNode = new SoPackedColor();
		colorNode.setName("OIV_CN");

		matBindingNode = new SoMaterialBinding();
		matBindingNode.setName("OIV_MBN");

		m_depthBuffer = new SoDepthBuffer();
		m_depthBuffer.setName("OIV_DBP");

		complexityNode = new SoComplexity();

		userSceneGraph = null;
		// Caching and culling are off on the root, since its override children change with the
		// draw style.
		internalSceneRoot.renderCaching.setValue(SoSeparator.Cachings.OFF);
		internalSceneRoot.renderCulling.setValue(SoSeparator.Cachings.OFF);

		internalSceneRoot.addChild(drawStyleSwitch);
		drawStyleSwitch.addChild(m_depthBuffer);
		drawStyleSwitch.addChild(drawStyleNode);
		drawStyleSwitch.addChild(lightModelNode);
		drawStyleSwitch.addChild(colorNode);
		drawStyleSwitch.addChild(matBindingNode);
		drawStyleSwitch.addChild(complexityNode);
		// Initially no override node applies, which is the VIEW_AS_IS look.
		drawStyleSwitch.whichChild.setValue(SoSwitch.WhichChild.SO_SWITCH_NONE.getValue());

		drawStyleNode.setOverride(true);
		drawStyleNode.pointSize.setValue(3.0f);
		// Line width and pattern stay ignored, so user line settings pass through in every style.
		drawStyleNode.lineWidth.setIgnored(true);
		drawStyleNode.linePattern.setIgnored(true);

		lightModelNode.setOverride(true);

		colorNode.setOverride(true);

		matBindingNode.setOverride(true);
		matBindingNode.value.setValue(SoMaterialBinding.Bindings.OVERALL);

		m_depthBuffer.setOverride(true);
		m_depthBuffer.function.setValue(SoDepthBuffer.DepthWriteFunctions.LEQUAL);

		complexityNode.setOverride(true);
		complexityNode.textureQuality.setValue(0.0f);
		complexityNode.value.setValue(0.15f);


		headlightGroup = new SoTransformSeparator(2);

		headlightRot = new SoRotation();
		headlightNode = new SoDirectionalLight();
		headlightGroup.addChild(headlightRot);
		headlightGroup.addChild(headlightNode);

		headlightNode.direction.setValue(new SbVec3f(0.2f, -0.2f, -0.9797959f));
		headlightFlag = true;

		setStereoMode(0); // no stereo

		// Handle automatic selection of camera through pocketbase interaction
		addMouseListener(new PoBaseViewCameraSwitcher() );

	}
	
	@Override
	public void finalize() throws Throwable {
		startCBList.dispose();
		finishCBList.dispose();
		super.finalize();
	}

	public void addNotify() {
		super.addNotify();
		seekAnimationSensor.setTask(new SwSeekAnimationTask());
		motionSensor.setTask(new ChangeTask());
		// The cast relies on the scene manager's graph being internalSceneRoot or another
		// SoSeparator.
		SoSeparator root = (SoSeparator) this.getSceneManager().getSceneGraph();
		if (root != null)
			motionSensor.attach(root);
		dsStartCallback = new DrawStyleStartCallback();
		dsFinishCallback = new DrawStyleFinishCallback();
		interFinishCallback = new InteractionFinishCallback();
		// Draw-style callbacks are registered on attach. The buffer callbacks are only created
		// here, and setBufferingType adds them for interactive buffering.
		addStartCallback(dsStartCallback, this);
		addFinishCallback(dsFinishCallback, this);
		addFinishCallback(interFinishCallback, this);
		startCallback = new BufferStartCallback();
		finishCallback = new BufferFinishCallback();
	}

	public void removeNotify() {
		super.removeNotify();
		seekAnimationSensor.detach();
		motionSensor.detach();
		startCBList.clearCallbacks();
		finishCBList.clearCallbacks();
		dsStartCallback.dispose();
		dsFinishCallback.dispose();
		interFinishCallback.dispose();
		startCallback.dispose();
		finishCallback.dispose();
	}

	void firstPaint() {
		super.firstPaint();
		setZbufferState();
	}

	private final SceneObservable internObs;

	/*
	 * Adds a permanent SceneHandler.
	 * overrides: SwScene.addSceneHandler(SceneHandler obs) in interface SwScene
	 */
	public synchronized void addSceneHandler(SceneHandler obs) {
		// Pending changes are sent to the existing handlers first. All flags are then raised so
		// the new handler gets a full update, and cleared after.
		notifySceneHandlers();

		drawStyleUpdated = true;
		bufferingTypeUpdated = true;
		viewingUpdated = true;
		// The camera is reported only when one exists.
		cameraUpdated = (camera != null);
		headlightUpdated = true;

		internObs.addObserver(obs);
		obs.update(internObs, null);

		clearChanged();
	}

	/*
	 * Removes a SceneHandler
	 * overrides: SwScene.deleteSceneHandler(SceneHandler obs) in interface SwScene
	 */
	public synchronized void deleteSceneHandler(SceneHandler obs) {
		internObs.deleteObserver(obs);
	}


	/*
	 * Removes all scene handlers
	 * overrides: SwScene.deleteSceneHandlers() in interface SwScene
	 */
	public synchronized void deleteSceneHandlers() {
		internObs.deleteObservers();
	}


	/*
	 * Notifies SceneHandlers of any changes in the scene.
	 * overrides: SwScene.notifySceneHandlers() in interface SwScene
	 */
	public synchronized void notifySceneHandlers() {
		// Flags are cleared only after notification, so handlers called here still see what
		// changed through the is...Updated getters.
		if (hasChanged()) {
			synchronized (notifLock) {
				internObs.setChanged(this);
				internObs.notifyObservers();
			}
			clearChanged();
		}
	}

	/*
	 * Notifies SceneHandlers of any changes in the scene, along with a specific
	 * message.
	 * 
	 * overrides: SwScene.notifySceneHandlers(Object arg) in interface SwScene
	 */
	public synchronized void notifySceneHandlers(Object arg) {
		if(hasChanged()){
			synchronized (notifLock) {
				internObs.setChanged(this);
				internObs.notifyObservers(arg);
			}
			clearChanged();
		}
	}

	/*
	 * override : SwScene.hasChanged()
	 */
	public synchronized boolean hasChanged() {
		synchronized (notifLock) {
			return drawStyleUpdated || bufferingTypeUpdated || viewingUpdated || cameraUpdated || headlightUpdated;
		}
	}

	public synchronized void clearChanged() {
		synchronized (notifLock) {
			drawStyleUpdated = false;
			bufferingTypeUpdated = false;
			viewingUpdated = false;
			cameraUpdated = false;
			headlightUpdated = false;
		}
	}

	/*
	 * Informs SceneHandlers that all parameters of the scene have changed.
	 * 
	 * override : SwScene.setAllChanged()
	 */
	public synchronized void setAllChanged() {
		synchronized (notifLock) {
			drawStyleUpdated = true;
			bufferingTypeUpdated = true;
			viewingUpdated = true;
			cameraUpdated = true;
			headlightUpdated = true;
		}
	}

	private final Object notifLock = new Object();
	protected SwPreferences preferences;
	boolean drawStyleUpdated, bufferingTypeUpdated, viewingUpdated, cameraUpdated, headlightUpdated;

	/*
	 * overrides: SwScene.getPreferencesPanel() in interface SwScene
	 */
	public SwPreferences getPreferencesPanel() {
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.getPreferencesPanel");

		if (preferences == null) {
			preferences = new SwPreferences(this);
		}
		return preferences;

	}

	public boolean isDrawStyleUpdated() {
		return drawStyleUpdated;
	}

	public boolean isBufferingTypeUpdated() {
		return bufferingTypeUpdated;
	}

	public boolean isViewingUpdated() {
		return viewingUpdated;
	}

	public boolean isCameraUpdated() {
		return cameraUpdated;
	}

	public boolean isHeadlightUpdated() {
		return headlightUpdated;
	}

	/**
	 * Controls how the scene's appearance is rendered. Sets either the still
	 * draw style or the interactive draw style. The current draw style is
	 * updated immediately when it is affected by the change.
	 * 
	 * @param index
	 *            if 0, set the still draw style, if 1 set the interactive draw style
	 * @param newDrawStyle
	 *            the drawing style used to render the scene
	 */
	public void setDrawStyle(int index, Scene.DrawStyle newDrawStyle) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setDrawStyle");

		// Any explicit setting stops the automatic check for draw-style information in the graph.
		checkForDrawStyle = false;

		if (index == 0) {
			if (stillDrawStyle == newDrawStyle) return;
			// VIEW_SAME_AS_STILL is only meaningful for the interactive style and is refused for
			// the still one.
			if (newDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL) return;
			stillDrawStyle = newDrawStyle;
			// With the interactive style active and not the same as still, changing the still
			// style leaves the current style unchanged. The exception is VIEW_NO_TEXTURE in
			// interactive mode, which is reapplied when still becomes VIEW_AS_IS, since no-texture
			// only takes effect over an as-is still style.
			if ((interactiveFlag && interactiveDrawStyle != Scene.DrawStyle.VIEW_SAME_AS_STILL)
					&& (interactiveDrawStyle != Scene.DrawStyle.VIEW_NO_TEXTURE || newDrawStyle == Scene.DrawStyle.VIEW_AS_IS)) {
				// Don't update anything if view like still or interactive (but
				// not as still in certain cases)
				if ((interactiveFlag && interactiveDrawStyle == Scene.DrawStyle.VIEW_NO_TEXTURE)
						&& (newDrawStyle == Scene.DrawStyle.VIEW_AS_IS)) {
					setCurrentDrawStyle(interactiveDrawStyle);
				}
			} else
				setCurrentDrawStyle(newDrawStyle);
		} else {
			if (interactiveDrawStyle == newDrawStyle) return;
			interactiveDrawStyle = newDrawStyle;
			if (interactiveFlag) {
				// Outside interaction the interactive style is only stored, and
				// drawStyleStartCallback applies it later.
				if ((newDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL)
						|| (newDrawStyle == Scene.DrawStyle.VIEW_NO_TEXTURE && stillDrawStyle != Scene.DrawStyle.VIEW_AS_IS))
					setCurrentDrawStyle(stillDrawStyle);
				else
					setCurrentDrawStyle(newDrawStyle);
			}
		}
		drawStyleUpdated = true;
		notifySceneHandlers();
	}

	public Scene.DrawStyle getDrawStyle(int index) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.getDrawStyle");
		return (index == 0 ? stillDrawStyle : interactiveDrawStyle);
	}

	public void setCurrentDrawStyle(Scene.DrawStyle newDrawStyle) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setCurrentDrawStyle");

		/* hidden line style */
		m_componentBase.hiddenLine.setValue(newDrawStyle==Scene.DrawStyle.VIEW_HIDDEN_LINE);

		// Every style except VIEW_AS_IS enables all override nodes. Each case then chooses which
		// fields to ignore.
		if (newDrawStyle != Scene.DrawStyle.VIEW_AS_IS)
			drawStyleSwitch.whichChild.setValue(SoSwitch.WhichChild.SO_SWITCH_ALL.getValue());

		switch (newDrawStyle) {
		case VIEW_AS_IS:
			drawStyleSwitch.whichChild.setValue(SoSwitch.WhichChild.SO_SWITCH_NONE.getValue());
			break;

		case VIEW_HIDDEN_LINE:
			drawStyleNode.style.setIgnored(false);
			drawStyleNode.pointSize.setIgnored(true);
			lightModelNode.model.setValue(SoLightModel.Models.BASE_COLOR);
			lightModelNode.model.setIgnored(false);
			complexityNode.type.setIgnored(true);
			complexityNode.value.setIgnored(true);
			break;

		case VIEW_NO_TEXTURE:
		case VIEW_LOW_COMPLEXITY:
			drawStyleNode.style.setIgnored(true);
			drawStyleNode.pointSize.setIgnored(true);
			lightModelNode.model.setIgnored(true);
			colorNode.orderedRGBA.setIgnored(true);
			matBindingNode.value.setIgnored(true);
			complexityNode.type.setIgnored(true);
			// The two styles differ only in whether the 0.15 complexity override applies.
			complexityNode.value.setIgnored(!(newDrawStyle == Scene.DrawStyle.VIEW_LOW_COMPLEXITY));
			break;

		case VIEW_LINE:
		case VIEW_LOW_RES_LINE:
		case VIEW_POINT:
		case VIEW_LOW_RES_POINT:
			drawStyleNode.style
					.setValue(((newDrawStyle == Scene.DrawStyle.VIEW_LINE) || (newDrawStyle == Scene.DrawStyle.VIEW_LOW_RES_LINE)) ? SoDrawStyle.Styles.LINES
							: SoDrawStyle.Styles.POINTS);
			drawStyleNode.style.setIgnored(false);
			drawStyleNode.pointSize
					.setIgnored(!((newDrawStyle == Scene.DrawStyle.VIEW_POINT) || (newDrawStyle == Scene.DrawStyle.VIEW_LOW_RES_POINT)));
			lightModelNode.model.setValue(SoLightModel.Models.BASE_COLOR);
			lightModelNode.model.setIgnored(false);
			colorNode.orderedRGBA.setIgnored(true);
			matBindingNode.value.setIgnored(true);
			if ((newDrawStyle == Scene.DrawStyle.VIEW_LOW_RES_LINE) || (newDrawStyle == Scene.DrawStyle.VIEW_LOW_RES_POINT)) {
				complexityNode.type.setValue(SoComplexity.Types.OBJECT_SPACE);
				complexityNode.type.setIgnored(false);
				complexityNode.value.setIgnored(false);
			} else {
				complexityNode.type.setIgnored(true);
				complexityNode.value.setIgnored(true);
			}
			break;

		case VIEW_BBOX:
			// use "bounding box complexity" and "base color"
			// to get the boxes
			drawStyleNode.style.setValue(SoDrawStyle.Styles.LINES);
			drawStyleNode.style.setIgnored(false);
			drawStyleNode.pointSize.setIgnored(true);
			lightModelNode.model.setValue(SoLightModel.Models.BASE_COLOR);
			lightModelNode.model.setIgnored(false);
			colorNode.orderedRGBA.setIgnored(true);
			matBindingNode.value.setIgnored(true);
			complexityNode.type.setValue(SoComplexity.Types.BOUNDING_BOX);
			complexityNode.type.setIgnored(false);
			complexityNode.value.setIgnored(true);
			break;
		}

		// The depth test depends on the style, so it is reapplied after every change.
		setZbufferState();
	}

	/*
	 * Sets the current method of buffering: single, double or interactive
	 * (single buffer while still, double buffer while interacting).
	 */
	public void setBufferingType(Scene.BufferType type) {
		if(DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setBufferingType");

		// Setting the same type again does nothing and sends no notification.
		if (bufferType == type) return;

		// Leaving interactive buffering removes its buffer callbacks, so they do not keep
		// switching buffers.
		if (bufferType == Scene.BufferType.BUFFER_INTERACTIVE){
			removeStartCallback(startCallback, this);
			removeFinishCallback(finishCallback, this);
		}

		bufferType = type;
		switch (bufferType) {
		case BUFFER_SINGLE:
			super.setDoubleBuffer(false);
			break;
		case BUFFER_DOUBLE:
			super.setDoubleBuffer(true);
			break;
		case BUFFER_INTERACTIVE:
			super.setDoubleBuffer(false);
			addStartCallback(startCallback, this);
			addFinishCallback(finishCallback, this);
			break;
		}
		bufferingTypeUpdated = true;
		notifySceneHandlers();
	}

	/*
	 * Returns what is the current buffering type.
	 */
	public Scene.BufferType getBufferingType() {
		return bufferType;
	}

	/*
	 * Selects single buffering or double buffering.
	 * 
	 * The area is double buffered if this flag is TRUE. Otherwise rendering is
	 * done into a single buffer for both still and interactive rendering.
	 */
	public void setDoubleBuffer(boolean flag) {
		if (DEBUG) System.err.println("DEBUG: JAVA MTHD->SwActiveArea.setDoubleBuffer(" + flag
				+ ")");

		setBufferingType(flag ? Scene.BufferType.BUFFER_DOUBLE : Scene.BufferType.BUFFER_SINGLE);
	}

	/*
	 * Sets the speed factor to be used as an offset for the flying speed within
	 * the viewer. (Default = 1.0)
	 */
	public void setSceneSpeed(float newSpeed) {
		areaSpeed = newSpeed;
	}

	/*
	 * Returns the speed factor for this scene.
	 */
	public float getSceneSpeed() {
		return areaSpeed;
	}

	/*
	 * Returns the scene's current mode.
	 * 
	 * Note: Mode always returns ViewingModes.VIEW_MODE.
	 */
	public Scene.ViewingModes getMode() {
		return Scene.ViewingModes.VIEW_MODE;
	}

	/*
	 * overrides: SwScene.setMode(ViewingModes mode , AWTEvent) in interface
	 * SwScene
	 */
	public void setMode(Scene.ViewingModes mode, AWTEvent event) {
	}

	/*
	 * overrides: SwScene.updateMode() in interface SwScene
	 */
	public void updateMode(AWTEvent event) {
	}

	/*
	 * Move the camera so that all objects can be totally “viewed” into the
	 * viewer.
	 */
	public void viewAll() {
		if (camera == null) return;
		if (m_cameraSceneGraph != null){
			camera.viewAll(m_cameraSceneGraph, getViewportRegion());
		} else {
			camera.viewAll(userSceneGraph, getViewportRegion());
		}
	}

	/*
	 * Set the node on which camera calculation are made (like bounding box, view
	 * all, etc...)
	 */
	public void setCameraSceneGraph(SoNode root) {
		m_cameraSceneGraph = root;
		setSceneGraph(userSceneGraph);
	}

	/*
	 * Get the node on which camera calculation are made (like bounding box,
	 * view all, etc...)
	 */
	public SoNode getCameraSceneGraph() {
		return m_cameraSceneGraph;
	}

	/*
	 * Saves the current camera position as its “home position”.
	 */
	public void saveHomePosition() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.saveHomePosition");

		if (camera == null){
			return;
		}
		origPosition.setValue(camera.position.getValue());
		origOrientation.setValue(camera.orientation.getValue());
		origNearDistance = camera.nearDistance.getValue();
		origFarDistance = camera.farDistance.getValue();
		origFocalDistance = camera.focalDistance.getValue();

		if (camera instanceof SoPerspectiveCamera)
			origHeight = ((SoPerspectiveCamera)camera).heightAngle.getValue();
		else if (camera instanceof SoOrthographicCamera)
			origHeight = ((SoOrthographicCamera)camera).height.getValue();
	}

	/*
	 * Resets the current camera to the position saved with saveHomePosition().
	 */
	public void resetToHomePosition() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.resetToHomePosition");

		if (camera == null){
			return;
		}

		camera.position.setValue(origPosition);
		camera.orientation.setValue(origOrientation);
		camera.nearDistance.setValue(origNearDistance);
		camera.farDistance.setValue(origFarDistance);
		camera.focalDistance.setValue(origFocalDistance);

		if (camera instanceof SoPerspectiveCamera)
			((SoPerspectiveCamera)camera).heightAngle.setValue(origHeight);
		else if (camera instanceof SoOrthographicCamera)
			((SoOrthographicCamera)camera).height.setValue(origHeight);

	}

	/*
	 * Sets the area to handle scene-viewing events, or switches it off so that
	 * object-picking events are handled instead.
	 */
	public void setViewing(boolean flag, AWTEvent activateEvent) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setViewing");

		if (flag == viewingFlag) return;

		viewingFlag = flag;
		if (viewingFlag) {
			SoGLRenderAction glRenderAction = getGLRenderAction();
			if (glRenderAction != null) SoLocateHighlight.turnOffCurrentHighlight(glRenderAction);
		}

		viewingUpdated = true;
		notifySceneHandlers();

	}

	/*
	 * Returns whether the renderer is handling scene-viewing events or not.
	 */
	public boolean isViewing() {
		return viewingFlag;
	}

	/*
	 * Animation is not supported here; does nothing.
	 */
	public void setAnimationEnabled(boolean animate) {
	}

	/*
	 * Animation is not supported here; always returns FALSE.
	 */
	public boolean isAnimationEnabled() {
		return false;
	}
	
	/*
	 * Animation is not supported here; does nothing.
	 */
	public void setAnimating(boolean animate) {

	}

	/*
	 * Animation is not supported here; always returns FALSE.
	 */
	public boolean isAnimating() {
		return false;
	}

	/*
	 * Animation is not supported here; does nothing.
	 */
	public void stopAnimating() {

	}

	void deactivate() {
		super.deactivate();
		stopAnimating();
	}

	/*
	 * Enables or disables seek mode. In this mode, a user can click anywhere on
	 * an object to move the camera towards the picked point.
	 */
	public void setSeekMode(boolean flag) {
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setSeekMode(" + flag + ")");

		// Entering seek mode forces viewing on and remembers the earlier state. Leaving restores
		// picking only if viewing was off before.
		if (!seekModeFlag && flag) {
			wasViewingBeforeSeek = isViewing();
			if (!wasViewingBeforeSeek) {
			}
			setViewing(true, null); // will make sure renderer is active
			// after entering seek mode
		} else if ((seekModeFlag && !flag) && !wasViewingBeforeSeek) {
			setViewing(false, null); // will make sure renderer is not active
			// when initially entering seek mode
		}

		// if they turned seek mode off, then make sure animation is shut down
		if (!flag && seekAnimationSensor.getAttachedField() != null) {
			seekAnimationSensor.detach();
			seekAnimationSensor.unschedule();
			interactiveCountDec();
		}

		seekModeFlag = flag;
	}

	/*
	 * Returns the value of the seek mode flag.
	 */
	public boolean isSeekMode() {
		return seekModeFlag;
	}

	/*
	 * Sets whether the viewer is in an interactive state.
	 */
	public void setInteractiveFlag(boolean trueFalse) {
		interactiveFlag = trueFalse;
	}

	/*
	 * Returns TRUE when viewer is busy.
	 */
	public boolean getInteractiveFlag() {
		return interactiveFlag;
	}

	private SoCallbackList startCBList, finishCBList;
	private int interactiveCount;

	/* Increment the application interactive counter. */
	public void interactiveCountInc() {
		interactiveCount++;
		// Only the 0 to 1 transition fires the start callbacks. Nested increments are counted
		// silently.
		if (interactiveCount == 1) startCBList.invokeCallbacks(this);

		SoMPEGRenderer mpegRenderer = m_componentBase.getMPEGRecorder();
		if (mpegRenderer != null) {
			mpegRenderer.setViewerIsIdle(false);
		}
	}

	public void interactiveCountDec() {
		// Extra decrements at 0 are ignored, so the count never goes negative and the finish
		// callbacks fire once per interaction.
		if (interactiveCount > 0) {
			interactiveCount--;
			if (interactiveCount == 0) {
				finishCBList.invokeCallbacks(this);

				// force a redraw to what it should be after interaction
				getSceneManager().scheduleForcedRedraw();

				SoMPEGRenderer mpegRenderer = m_componentBase.getMPEGRecorder();
				if (mpegRenderer != null) {
					mpegRenderer.setViewerIsIdle(true);
				}
			}
		}
	}

	public int getInteractiveCount() {
		return interactiveCount;
	}

	/*
	 * Used to enable and disable the automatic adjustment of near and far clipping
	 * planes.
	 * 
	 * If this parameter is set to FALSE, the near and far clipping planes will
	 * never be adjusted based on the scene's bounding box and the camera's
	 * current position and orientation.
	 * 
	 * If this parameter is set to TRUE, the near and far clipping planes will be
	 * adjusted every time the render area is redrawn.
	 * 
	 * The default automatic adjustment state is TRUE.
	 */
	public void setAutoClipping(boolean newVal) {
		if (autoClipFlag == newVal) return;

		autoClipFlag = newVal;
		if (autoClipFlag) scheduleRedraw();
	}

	/*
	 * Returns the current state of the auto clipping flag. If TRUE is returned,
	 * then auto clipping is enabled for this render area.
	 */
	public boolean isAutoClipping() {
		return autoClipFlag;
	}


	/*
	 * Sets the offset between the two stereo images.
	 */
	public void setStereoOffset(float offset) {
		m_stereoOffset = offset;
		m_renderer.setStereoOffset(m_stereoOffset);

		m_componentBase.stereoOffset.setValue(m_stereoOffset);

	}

	/*
	 * Returns the value for the stereo offset
	 */
	public float getStereoOffset() {
		return m_stereoOffset;
	}

	/*
	 * Enable or disable left-right switching of the stereo image.
	 */
	public void setStereoSwitch(boolean enable) {
		m_stereoSwitch = enable;
		m_renderer.switchLeftRight(m_stereoSwitch);

		m_componentBase.stereoReversed.setValue(enable);

	}

	/*
	 * Returns TRUE if the stereo image are switch.
	 */
	public boolean getStereoSwitch() {
		return m_stereoSwitch;
	}

	public void setStereoMode(int p_stereoMode) throws UnsupportedOperationException {

		// m_stereoMode starts at -1, so the constructor's setStereoMode(0) always creates and
		// activates the monoscopic renderer.
		if (p_stereoMode == m_stereoMode) return;
		
		SwRenderer tempRenderer;
		boolean stereoFlag;

		switch (p_stereoMode){
			case 1: // hardware stereo
				if (m_rawStereoRenderer == null)
					m_rawStereoRenderer = new SwRawStereoRenderer(this);
				tempRenderer = m_rawStereoRenderer;
				stereoFlag = true;
				m_componentBase.stereoType.setValue(SoComponentBase.RAW_STEREO);
				break;

			case 2: // anaglyph red/cyan
				if (m_redCyanStereoRenderer == null)
					m_redCyanStereoRenderer = new SwAnaglyphStereoRenderer(this, true, false, false);
				tempRenderer = m_redCyanStereoRenderer;
				stereoFlag = true;
				m_componentBase.stereoType.setValue(SoComponentBase.ANAGLYPH_STEREO);
				// Each anaglyph mode sets a three-bit colour mask next to the renderer of the same
				// colour pair.
				m_componentBase.stereoColorMask.setValue(SoComponentBase.GREEN | SoComponentBase.BLUE); // 110 cyan
				break;

			case 3: // anaglyph green/magenta
				if (m_greenMagentaStereoRenderer == null)
					m_greenMagentaStereoRenderer = new SwAnaglyphStereoRenderer(this, false, true, false);
				tempRenderer = m_greenMagentaStereoRenderer;
				stereoFlag = true;
				m_componentBase.stereoType.setValue(SoComponentBase.ANAGLYPH_STEREO);
				m_componentBase.stereoColorMask.setValue(SoComponentBase.RED | SoComponentBase.BLUE); // 101 magenta
				break;

			case 4: // anaglyph blue/yellow
				if (m_blueYellowStereoRenderer == null)
					m_blueYellowStereoRenderer = new SwAnaglyphStereoRenderer(this, false, false, true);
				tempRenderer = m_blueYellowStereoRenderer;
				stereoFlag = true;
				m_componentBase.stereoType.setValue(SoComponentBase.ANAGLYPH_STEREO);
				m_componentBase.stereoColorMask.setValue(SoComponentBase.RED | SoComponentBase.GREEN); // 011 yellow
				break;

			// Any value other than 1 to 4 selects mono, and that value is stored as the mode.
			default: // no stereo
				if (m_monoscopicRenderer == null)
					m_monoscopicRenderer = new SwMonoscopicRenderer(this);
				tempRenderer = m_monoscopicRenderer;
				stereoFlag = false;
				break;
		}

		// The renderer is activated before it becomes current. If construction or activation
		// throws, the previous mode stays in place.
		tempRenderer.activate();

		m_renderer = tempRenderer;
		m_stereoMode = p_stereoMode;

		m_componentBase.stereoActive.setValue(stereoFlag);
	}

	public int getStereoMode() {
		return m_stereoMode;
	}

	public void copyView(double time) {
	}

	public void pasteView(double time) {
	}

	/**
	 * Sets the detail or fine seek mode flag. If TRUE, the point picked on the model to be used as center of rotations
	 * will be the exact point on the model. If FALSE, the center of the part of the model's bounding box that is
	 * picked will be used.
	 */
	public void setDetailSeek(boolean newVal) {
		detailSeekFlag = newVal;
	}

	/*
	 * Returns the value of the detail or fine seek mode flag.
	 */
	public boolean isDetailSeek() {
		return detailSeekFlag;
	}

	/*
	 * Sets the time in seconds for the seek animation
	 */
	public void setSeekTime(float time) {
		seekAnimTime = time;
	}

	/*
	 * Returns the time in seconds for the seek animation
	 */
	public float getSeekTime() {
		return seekAnimTime;
	}

	/*
	 * Sets the radius in pixels of the pick ray used in seek mode.
	 */
	public void setSeekRadius(float radius) {
		seekRadius = radius;
	}

	/*
	 * Returns the value of the radius of the pick ray in the seek mode.
	 */
	public float getSeekRadius() {
		return seekRadius;
	}

	/*
	 * Seeks to the point specified using pixels with respect to the bottom left
	 * corner of the render area. Returns TRUE if it was successful. A ray is
	 * cast from the eye through the given point. In detail seek the picked
	 * point is used, otherwise the bounding box center of the picked object.
	 * See also setDetailSeek(), setSeekRadius(), setSeekTime().
	 */
	public boolean seekToPoint(SbVec2s screenPosition) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.seekToPoint");

		SoRayPickAction rayPick;
		SoPickedPoint pick;

		if (camera == null){
			setSeekMode(false);
			return false;
		}

		// Picks against the component's current size. screenPosition is measured from the bottom
		// left.
		rayPick = new SoRayPickAction(new SbViewportRegion(getSize()));

		rayPick.setPoint(screenPosition);
		rayPick.setRadius(seekRadius);
		rayPick.setPickAll(false);
		rayPick.apply(internalSceneRoot);

		pick = rayPick.getPickedPoint();
		// Ignore places where the picked nothing
		if (pick == null){
			setSeekMode(false);
			return false;
		}

		if (detailSeekFlag) {
			seekPoint.setValue(pick.getPoint());

			// Make the normal point towards the camera.
			seekNormal.setValue(pick.getNormal());
			SbVec3f cameraToPoint = camera.position.getValue().minus(seekPoint);

			// The picked normal is flipped if it faces away from the camera, so it always points
			// to the viewer's side.
			if (seekNormal.dot(cameraToPoint) < 0) seekNormal.negate();

		} else {
			// If fineseek is off, seek to center of bounding box.
			SoGetBoundingBoxAction bba = new SoGetBoundingBoxAction(new SbViewportRegion(getSize()));
			// The box of the whole picked path is used, so the seek target is the centre of the
			// picked object rather than of the scene.
			bba.apply(pick.getPath());

			SbBox3f box = bba.getBoundingBox();
			seekPoint.setValue(box.getCenter());

			// Column 2 of the rotation matrix is the camera's local +z axis in world space, the
			// direction pointing back toward the viewer.
			mx.setRotate(camera.orientation.getValue());
			SbVec3f z = new SbVec3f();
			float[] m = mx.getColumn(2);
			z.setValue(m[0], m[1], m[2]);

			seekNormal.setValue(z);
		}

		// Makes the first interpolation step capture the camera's start state and compute the end
		// pose.
		computeSeekVariables = true;

		// A zero seek time jumps straight to the end. This also keeps seekAnimationTask from
		// dividing by zero.
		if (seekAnimTime == 0.0f) {
			interpolateSeekAnimation(1.0f); // jump to destination
		} else {
			// if no animation in progress, start it up:
			if (seekAnimationSensor.getAttachedField() == null) {
				seekAnimationSensor.attach(areaRealTime);
				seekAnimationSensor.schedule();
				interactiveCountInc();
			}

			// record the start time of the animation
			seekStartTime = System.currentTimeMillis();
		}

		return true;
	}

	/*
	 * Feedback is not supported here; does nothing.
	 */
	public void setFeedbackVisibility(boolean flag) {
	}

	/*
	 * Feedback is not supported here; always returns FALSE.
	 */
	public boolean isFeedbackVisible() {
		return false;
	}

	/*
	 * Feedback is not supported here; does nothing.
	 */
	public void setFeedbackSize(int size) {
	}

	/*
	 * Feedback is not supported here; always returns 0.
	 */
	public int getFeedbackSize() {
		return 0;
	}

	public void setCameraClassChangedTask(Runnable task) {
		m_cameraClassChangeTask = task;
	}

	/*
	 * Sets the camera used by the viewer.
	 */
	public void setCamera(SoCamera newCamera) {
		if (camera == newCamera) return;

		// detach the root level stuff from the old camera
		// for THIS viewer.
		if (camera != null) {
			// setHeadlight(false) clears headlightFlag. The flag is set back so the new camera
			// below turns the headlight on again. The same is done for viewingFlag.
			if (headlightFlag) {
				setHeadlight(false);
				headlightFlag = true;
			}

			if (viewingFlag) {
				setViewing(false, null);
				viewingFlag = true;
			}

			// Only type 0 areas put their created camera directly under internalSceneRoot, so only
			// those remove it here.
			if (createdCamera && type == 0) {
				// remove the camera from the scene graph:
				if (internalSceneRoot.findChild(camera) >= 0) internalSceneRoot.removeChild(camera);
				createdCamera = false;
			}
		}
		
		// The previous class is recorded before replacement so the class-change task below can
		// compare against it.
		if (camera != null)
			m_previousCameraClass = camera.getClass();

		camera = newCamera;

		// attach the root level stuff to the new camera,
		// BUT make sure to keep the same states.
		if (camera != null) {
			if (headlightFlag) {
				// The flag is cleared first because setHeadlight and setViewing return early when
				// the requested state equals the current flag.
				headlightFlag = false;
				setHeadlight(true);
			}

			if (viewingFlag) {
				viewingFlag = false;
				setViewing(true, null);
			}

			// Each new camera's current values become its home position, which resetToHomePosition
			// restores.
			saveHomePosition();
		}
		cameraUpdated = (camera != null);
		
		m_componentBase.cameraBase.setValue(camera);

		// Notify any listener that the Camera has changed.
		if (m_cameraClassChangeTask != null && m_previousCameraClass != null && camera != null && camera.getClass() != m_previousCameraClass) {
			m_cameraClassChangeTask.run();
		}
	}

	/*
	 * Returns the camera currently used by the viewer.
	 */
	public SoCamera getCamera() {
		return camera;
	}

	/*
	 * Set the camera class to be created by the viewer by default. It must be
	 * a subclass of SoCamera; other classes are ignored.
	 */
	public void setCameraClass(Class newCameraClass) {
		// Classes that are not cameras are ignored, so cameraClass is always an SoCamera subclass.
		if (SoCamera.class.isAssignableFrom(newCameraClass) == false) return;
		
		cameraClass = newCameraClass;
	}

	/**
	 * Set the zoom angle value of the current camera without changing the focal point. 
	 * The zoom unit is in degree (and not in radian !?) for a perspective camera.
	 */
	public void setCameraZoom(float value) {
		if (camera == null) return;

		// The value is given in degrees and stored in radians. For example, 45 becomes about
		// 0.785.
		if (camera instanceof SoPerspectiveCamera)
			((SoPerspectiveCamera)camera).heightAngle.setValue((float)(value*Math.PI/180.0));
		else if (camera instanceof SoOrthographicCamera)
			((SoOrthographicCamera)camera).height.setValue(value);
	}

	/**
	 * Get the zoom angle value of the current camera. The zoom unit is in degree (and
	 * not in radian !?) for a perspective camera.
	 */
	public float getCameraZoom() {
		if (camera == null) return 0.0f;

		if (camera instanceof SoPerspectiveCamera)
			return (float)(((SoPerspectiveCamera)camera).heightAngle.getValue()*180.0f/Math.PI);
		else if (camera instanceof SoOrthographicCamera)
			return ((SoOrthographicCamera)camera).height.getValue();
		return 0.0f;
	}

	/*
	 * Returns the default camera class of this viewer.
	 */
	public Class getCameraClass() {
		return cameraClass;
	}

	/*
	 * Copy certain camera parameters from the argument.
	 */
	public void changeCameraValues(SoCamera newCamera) {
		if(camera == null) return;

		// Only values from a camera of the same class are copied, so the height casts below match
		// the actual types.
		if (!camera.getClass().equals(newCamera.getClass())) return;

		camera.position.setValue(newCamera.position.getValue());
		camera.orientation.setValue(newCamera.orientation.getValue());
		camera.nearDistance.setValue(newCamera.nearDistance.getValue());
		camera.farDistance.setValue(newCamera.farDistance.getValue());
		camera.focalDistance.setValue(newCamera.focalDistance.getValue());

		if (camera instanceof SoPerspectiveCamera)
			((SoPerspectiveCamera)camera).heightAngle.setValue(((SoPerspectiveCamera)newCamera).heightAngle.getValue());
		else
			((SoOrthographicCamera)camera).height.setValue(((SoOrthographicCamera)newCamera).height.getValue());
	}

	/*
	 * Commutes camera between Perspective and Orthographic
	 */
	public void toggleCameraClass() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.toggleCameraType");

		SoCamera newCamera;

		if (camera == null) return;

		if (camera instanceof SoPerspectiveCamera) {
			float HeightAngle = ((SoPerspectiveCamera)camera).heightAngle.getValue();
			// Converts a perspective view to an orthographic one that shows the same extent at the
			// focal distance. With focal distance 10 and heightAngle 0.785 (45 degrees), half
			// height is 10 * tan(0.3925), about 4.14, so the ortho height is about 8.28.
			float halfHeight = (float)(camera.focalDistance.getValue() * Math.tan(HeightAngle/2));
			newCamera = new SoOrthographicCamera();
			((SoOrthographicCamera)newCamera).height.setValue(2.0f*halfHeight);
		} else if (camera instanceof SoOrthographicCamera) {
			float height = ((SoOrthographicCamera)camera).height.getValue();
			// The inverse of the conversion above: half angle = atan((height / 2) / focal
			// distance), and the resulting angle is doubled. An ortho height of 8.28 at focal
			// distance 10 gives back about 0.785.
			float halfHeightAngle = (float)Math.atan(height/2/camera.focalDistance.getValue());
			newCamera = new SoPerspectiveCamera();
			((SoPerspectiveCamera)newCamera).heightAngle.setValue(2.0f*halfHeightAngle);
		} else return;	// Don't know what to do with this camera type

		// Change camera parameters and add it to the scene graph
		newCamera.viewportMapping.setValue(camera.viewportMapping.getValue());
		newCamera.position.setValue(camera.position.getValue());
		newCamera.orientation.setValue(camera.orientation.getValue());
		newCamera.aspectRatio.setValue(camera.aspectRatio.getValue());
		newCamera.focalDistance.setValue(camera.focalDistance.getValue());

		SoSearchAction searchAction = new SoSearchAction();
		searchAction.setNode(camera);
		searchAction.apply(internalSceneRoot);
		SoPath mycampath = searchAction.getPath();

		if (mycampath != null) {

			// In the path from the root to the camera, the node just before the tail is the
			// camera's parent group.
			SoGroup currentCamPar = (SoGroup)mycampath.regular.getNode(mycampath.regular.getLength()-2);
			// The new camera is inserted at the old camera's index, which pushes the old one right
			// by one. setCamera then runs while the old camera is still present, so headlight
			// removal and insertion can find their parents. Only after that is the old camera
			// removed.
			currentCamPar.insertChild(newCamera, currentCamPar.findChild(camera));
			SoCamera old = camera;
			setCamera(newCamera);
			if (currentCamPar.findChild(old) >= 0) currentCamPar.removeChild(old);
			// Marks the new camera as owned by this area, so a later setCamera may remove it from
			// internalSceneRoot.
			createdCamera = true;
		}
	}

	/*
	 * Moves the camera's near and far clipping planes so as to fit the bounding
	 * box of the scene. This method relies on the OIV action SoGetBoundingBoxAction,
	 * which can be expensive in the case of complex geometry.
	 * 
	 * This method is typically invoked by the viewer itself, prior to redraw.
	 * 
	 * For a perspective camera, the near clipping plane is kept at least at
	 * minimumNearPlane times the far distance.
	 */
	public void adjustCameraClippingPlanes() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.adjustCameraClippingPlanes");

		if (camera == null) return;
		autoClipBboxAction.setViewportRegion(new SbViewportRegion(getSize()));
		if (m_cameraSceneGraph != null){
			autoClipBboxAction.apply(m_cameraSceneGraph);
		} else {
			autoClipBboxAction.apply(internalSceneRoot);
		}
		SbXfBox3f xfBox = autoClipBboxAction.getXfBoundingBox();

		// Translating by the negated camera position, then rotating by the inverse orientation,
		// moves the box into the camera's frame.
		cameraPos.setValue(camera.position.getValue());
		cameraPos.negate();
		mx.setTranslate(cameraPos);
		xfBox.transform(mx);

		mx.setRotate(camera.orientation.getValue().invert());
		xfBox.transform(mx);

		SbBox3f box = xfBox.project();

		// After the translate and inverse rotation the box is in camera space, where the camera
		// looks down -z. The smallest z is therefore the farthest point, and the largest z is the
		// nearest.
		float far = -box.getMin().getZ();
		float near = -box.getMax().getZ();

		// Scene entirely behind the camera: nothing to adjust
		if (far < 0.0)
			return;

		// preserve minimum gap between near and far planes
		if (!(camera instanceof SoOrthographicCamera) && near < minimumNearPlane * far)
			near = minimumNearPlane * far;

		// Widens the range by 0.1% on each side so geometry that touches the box is not clipped.
		// For example, near 10 and far 100 become 9.99 and 100.1.
		double nearPercent = 0.999;
		double farPercent = 1.001;
		near = (float)(near * nearPercent);
		far = (float)(far * farPercent);

		// Fields are written only on change, to avoid triggering notifications, and with them
		// redraws, on every frame.
		if (camera.nearDistance.getValue() != near) camera.nearDistance.setValue(near);
		if (camera.farDistance.getValue() != far) camera.farDistance.setValue(far);
	}

	/*
	 * Rotates the camera by the amount specified in the rotation.
	 */
	public void rotateCamera(SbRotation r) {
	}

	/*
	 * Pans the camera by the amount specified in the given vector.
	 */
	public void panCamera(SbVec2f locater) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.panCamera");

		if (camera == null) return;

		SbViewVolume vv = new SbViewVolume();
		float viewportAspect;

		// Get the camera view volume and intersect with the locator event
		Dimension dim = getSize();
		// Uses the component's size. A zero height would give an infinite aspect.
		viewportAspect = (float)dim.width / (float)dim.height;
		vv.setValue(camera.getViewVolume(viewportAspect));
		SbLine line = vv.projectPointToLine(locater);
		SbVec3f intersection = focalPlane.intersect(line);

		// The camera shifts by the gap between the 3D point grabbed at mouse-down and the point
		// now under the cursor on the focal plane. This keeps the grabbed point under the cursor.
		cameraPos = locator3D.minus(intersection);
		cameraPos.add(camera.position.getValue());
		camera.position.setValue(cameraPos);
	}

	public void tiltCamera(float motion) {
	}

	public void spinCamera(SbVec2f value) {
	}

	public void dollyCamera(SbVec2s value) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.dollyCamera");

		if (camera == null) return;

		// 40 pixels of vertical mouse travel change the size by a factor of two. For example, +40
		// px gives ratio 1 and doubles the height, while -40 px halves it.
		float ratio = value.getY() - locator.getY();
		ratio /= 40f;

		if (camera instanceof SoOrthographicCamera) {
			SoOrthographicCamera orthoCam = (SoOrthographicCamera)camera;
			float currentHeight = orthoCam.height.getValue();
			currentHeight *= (float)Math.pow(2d, ratio);
			orthoCam.height.setValue(currentHeight);
		} else {
			float oldHeight = camera.focalDistance.getValue();
			float newHeight = (float)(oldHeight * Math.pow(2d, ratio));
			// For a perspective camera the camera moves by the change in focal distance, so the
			// focal point stays where it was while the distance scales.
			dollyCamera(oldHeight - newHeight);
			camera.focalDistance.setValue(newHeight);
		}
		// The locator is updated so the next drag measures from this event.
		locator.setValue(value);
	}

	protected void dollyCamera(float amount) {
		if (camera == null) return;

		mx.setRotate(camera.orientation.getValue());

		float[] m;
		m = mx.getColumn(2);

		// Moves along -z of the camera, its viewing direction. A positive amount moves forward.
		cameraPos.setValue(-m[0] * amount, -m[1] * amount, -m[2] * amount);
		cameraPos.add(camera.position.getValue());
		camera.position.setValue(cameraPos);
	}

	public void rollCamera(SbVec2s value) {
	}

	public void setPlane(SbVec3f n, SbVec3f p) {
	}

	public abstract void xAxisCameraAction(float magnitude);
	public abstract void yAxisCameraAction(float magnitude);

	public void zAxisCameraAction(float magnitude) {
		if (camera == null) return;
		if (camera instanceof SoOrthographicCamera) {
			((SoOrthographicCamera)camera).height.setValue((float)(((SoOrthographicCamera)camera).height.getValue() * Math.pow(2d, magnitude)));
		} else {
			float oldHeight = camera.focalDistance.getValue();
			// The same doubling rule as dollyCamera: a magnitude of 1 doubles the focal distance
			// and a magnitude of -1 halves it, with the focal point held fixed.
			float newHeight = (float)(oldHeight * Math.pow(2d, magnitude));
			dollyCamera(oldHeight - newHeight);
			camera.focalDistance.setValue(newHeight);
		}
	}

	public void xPlaneCameraAction(float magnitude) {
	}

	public void yPlaneCameraAction(float magnitude) {
	}

	public void zPlaneCameraAction(float magnitude) {
		zAxisCameraAction(magnitude);
	}

	/*
	 * Sets the current mouse location within the render area. This location is
	 * usually based on the event dispatched to clients of this class so that
	 * they can manipulate the camera.
	 */
	public void setLocator(int x, int y) {
		locator.setValue((short)x, (short)y);
	}

	/*
	 * Returns the current locator, based on the last event dispatched.
	 */
	public SbVec2s getLocator() {
		return locator;
	}

	/*
	 * Attaches a new user-supplied scene graph. If the scene contains no
	 * camera, the viewer creates one (based on a VRML viewpoint if there is
	 * one) and views the whole scene. Calling this method with a NULL scene
	 * graph will detach the old scene graph.
	 */
	public void setSceneGraph(SoNode newScene) {
		SoCamera newCamera = null;
		SoPath searchResult;

		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setSceneGraph");

		// have internal sceneRoot always be in the viewer.
		if (super.getSceneGraph() == null) {
			// internalSceneRoot is installed in the scene manager only once. The user graph is
			// attached beneath it.
			super.setSceneGraph(internalSceneRoot);

			SoSeparator root = (SoSeparator)this.getSceneManager().getSceneGraph();

			if (motionSensor != null) motionSensor.attach(root);
		}

		// detach the old scene, if it existed
		if (userSceneGraph != null) {
			// Clearing the camera first turns off its headlight and detaches it while the old
			// graph is still in place.
			setCamera(null); // save camera instance data
			internalSceneRoot.removeChild(userSceneGraph);
		}
		userSceneGraph = newScene;
		if (userSceneGraph != null) {
			internalSceneRoot.addChild(userSceneGraph);

			SoSearchAction mySearchAction = new SoSearchAction();
			// The camera search looks in the camera scene graph when one is set, and otherwise in
			// the user graph.
			SoNode searchRoot = (m_cameraSceneGraph != null) ? m_cameraSceneGraph:userSceneGraph;

			// Look for a camera on top of the userSceneGraph
			// NOTE: Search first on search node if it exists, return the first camera found
			mySearchAction.setNodeClass(com.calnedor.inventor.nodes.SoCamera.class, true);
			mySearchAction.setSearchingAll(false);
			mySearchAction.apply(searchRoot);
			searchResult = mySearchAction.getPath();

			// The tail of the path is the first camera found.
			if (searchResult != null) newCamera = (SoCamera) searchResult.regular.getTail();

			if (newCamera == null) {
				// NOTE: If no camera is found, look for a VRML viewpoint to base
				// the camera on
				SoVRMLViewpoint viewpoint = null;
				mySearchAction.setNodeClass(com.calnedor.inventor.vrmlnodes.SoVRMLViewpoint.class, true);
				mySearchAction.setSearchingAll(false);
				mySearchAction.setInterest(SoSearchAction.Interests.FIRST);
				// The viewpoint search always uses the user graph, even when a camera scene graph
				// is set.
				mySearchAction.apply(userSceneGraph);
				searchResult = mySearchAction.getPath();

				if (searchResult != null) {
					// Found a VRML viewpoint so base the camera on that
					viewpoint = (SoVRMLViewpoint) searchResult.regular.getTail();
					if (viewpoint != null) {
						// A viewpoint is turned into a perspective camera with the same position,
						// orientation and field of view.
						newCamera = new SoPerspectiveCamera();
						newCamera.position.setValue(viewpoint.position.getValue());
						newCamera.orientation.setValue(viewpoint.orientation.getValue());
						((SoPerspectiveCamera) newCamera).heightAngle.setValue(viewpoint.fieldOfView.getValue());
					} else {
						// No viewpoint, so create a camera
						try {
							newCamera = (SoCamera) cameraClass.newInstance();
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
					}
				} else {// No viewpoint, so create a camera
					try {
						newCamera = (SoCamera) cameraClass.newInstance();
					} catch (Exception e) {
						System.out.println(e.getMessage());
					}
				}

				// Problem during camera creation
				// At least we create a perspective camera instance.
				if (newCamera == null) {
					// If the configured class cannot be instantiated, a perspective camera is used
					// and becomes the default class.
					newCamera = new SoPerspectiveCamera();
					cameraClass = newCamera.getClass();
				}
				createdCamera = true;

				// Add a camera to the subgraph.
				if (type == 0) {
					// Index 1 places the camera right after drawStyleSwitch, which is child 0, and
					// before the user graph.
					internalSceneRoot.insertChild(newCamera, 1);
				} else {
					// When the user graph is a group, the camera is inserted into searchRoot. A
					// non-group user graph is wrapped in a new group with the camera in front, and
					// the wrapper replaces it as userSceneGraph.
					if (userSceneGraph instanceof SoGroup) {
						((SoGroup)searchRoot).insertChild(newCamera, 0);
					} else {
						SoGroup tmpGroup = new SoGroup();
						tmpGroup.addChild(newCamera);
						tmpGroup.addChild(userSceneGraph);
						internalSceneRoot.addChild(tmpGroup);
						internalSceneRoot.removeChild(userSceneGraph);
						userSceneGraph = tmpGroup;
					}
				}
				//the following viewAll should now center the camera on the same point which is used for Camera Bounding Box Computation
				newCamera.viewAll(searchRoot, new SbViewportRegion(getSize()));
			}
			setCamera(newCamera);
		}

		//Set the scene size
		recomputeSceneSize();
	}

	/*
	 * Gets the last scene graph that was set into the viewer.
	 */
	public SoNode getSceneGraph() {
		return userSceneGraph;
	}

	/*
	 * Turns on a headlight, based on its flag parameter. A headlight is a basic
	 * light source that lights up the direction in which a camera is looking.
	 * The headlight's light is simply a directional light that is always
	 * oriented in the same direction as the camera is facing.
	 */
	public void setHeadlight(boolean newFlag) {
		// Without a camera, or with no change requested, only the flag is recorded. setCamera
		// applies it later.
		if (camera == null || newFlag == headlightFlag) {
			headlightFlag = newFlag;
			return;
		}

		// search for the camera (to turn the headlight on) or for the
		// headlight group (to turn it off)
		SoSearchAction mySearchAction = new SoSearchAction();
		// Turning on searches for the camera and turning off searches for the headlight group. In
		// both cases the parent group is needed.
		mySearchAction.setNode(newFlag ? camera:headlightGroup);
		mySearchAction.apply(internalSceneRoot);
		SoPath mycampath = mySearchAction.getPath();

		// mycampath should be....(independent of depth from camera to root)
		// node0/node1/.../.../currentCamPar/current.../.../...
		if (mycampath == null) return;

		SoGroup currentCamPar = (SoGroup)mycampath.regular.getNode(mycampath.regular.getLength()-2);
		headlightFlag = newFlag;

		if (headlightFlag) { // want to turn headlight on
			if (currentCamPar.findChild(headlightGroup) >= 0) return; // already
																// on
			// but presently turned off
			currentCamPar.insertChild(headlightGroup, currentCamPar.findChild(camera) + 1);
		} else {// want to turn headlight off but it's on.

			currentCamPar.removeChild(headlightGroup);
		}

		headlightUpdated = true;
		notifySceneHandlers();
	}

	/*
	 * Returns whether the headlight is on or not.
	 */
	public boolean isHeadlight() {
		return headlightFlag;
	}

	/*
	 * Returns the node storing the headlight which is a directional light
	 * illuminating the scene from the position of the camera.
	 */
	public SoDirectionalLight getHeadlight() {
		return headlightNode;
	}

	/*
	 * Turns cursor enabling on or off. The cursor is updated when in viewing
	 * mode.
	 */
	public void setCursorEnabled(boolean trueOrFalse) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwPlaneArea.setCursorEnabled");

		if (trueOrFalse == cursorEnabledFlag) return;

		cursorEnabledFlag = trueOrFalse;

		if (!isViewing()) return;

		updateCursor();
	}

	public void updateCursor() {
	}

	/*
	 * Determines whether the cursor is enabled or not.
	 */
	public boolean isCursorEnabled() {
		return cursorEnabledFlag;
	}

	/*
	 * Returns the global realTime field.
	 */
	public SoSFTime getRealTime() {
		return areaRealTime;
	}

	protected void processEvent(AWTEvent e) {
		// The superclass handles the event first. The devices then receive key presses and
		// releases, and mouse moves, drags, presses, releases and double clicks.
		super.processEvent(e);
		if (e instanceof KeyEvent) processKeyboardDevice((KeyEvent) e);
		else if (e instanceof MouseEvent) processMouseFocusDevice((MouseEvent) e);
	}

	protected void processKeyboardDevice(KeyEvent e) {
		if (keyboardDevice != null) {
			if (e.getID() == KeyEvent.KEY_PRESSED)
				keyboardDevice.keyPressed(e);
			else if (e.getID() == KeyEvent.KEY_RELEASED) keyboardDevice.keyReleased(e);
		}
	}

	protected void processMouseFocusDevice(MouseEvent e) {
		if (mouseDevice != null) {
			if (e.getID() == MouseEvent.MOUSE_DRAGGED)
				mouseDevice.mouseDragged(e);
			else if (e.getID() == MouseEvent.MOUSE_MOVED)
				mouseDevice.mouseMoved(e);
			else if (e.getID() == MouseEvent.MOUSE_PRESSED)
				mouseDevice.mousePressed(e);
			else if (e.getID() == MouseEvent.MOUSE_RELEASED)
				mouseDevice.mouseReleased(e);
			else if ((e.getID() == MouseEvent.MOUSE_CLICKED) && e.getClickCount() == 2)
				mouseDevice.mouseDoubleClicked(e);
		}
	}

	private void DARK_COLOR() {
		getAreaPeer().glColor3ub(90, 90, 90);
	}

	private void LIGHT_COLOR() {
		getAreaPeer().glColor3ub(230, 230, 230);
	}

	private void TEXT_COLOR() {
		getAreaPeer().glColor3ub(255, 255, 255);
	}

	private void CUR_SPEED_COL(){
		getAreaPeer().glColor3ub(255, 0, 0);
	}

	private void MAX_SPEED_COL(){
		getAreaPeer().glColor3ub(0, 200, 200);
	}

	private static float arrow_data[][] = { { -6.0f, 0.0f, 0.0f },
			{ 0.0f, 12.0f, 0.0f }, { 6.0f, 0.0f, 0.0f }
	};

	private void DRAW_ARROW_MACRO() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea DRAW_ARROW_MACRO");

		DARK_COLOR();
		getAreaPeer().glBegin(9L); // GL_POLYGON
		getAreaPeer().glVertex3fv(arrow_data[0]);
		getAreaPeer().glVertex3fv(arrow_data[1]);
		getAreaPeer().glVertex3fv(arrow_data[2]);
		getAreaPeer().glEnd();
		LIGHT_COLOR();
		getAreaPeer().glLineWidth(1.0f);
		getAreaPeer().glBegin(2L); // GL_LINE_LOOP
		getAreaPeer().glVertex3fv(arrow_data[0]);
		getAreaPeer().glVertex3fv(arrow_data[1]);
		getAreaPeer().glVertex3fv(arrow_data[2]);
		getAreaPeer().glEnd();
	}

	protected void setFeedbackOrthoProjection(Dimension size) {
		// The previous attributes are pushed, and restoreGLStateAfterFeedback must pop them. A
		// call without a context pushes nothing.
		if (haveContext()) {

			if (DEBUG)
				System.out.println("DEBUG: JAVA MTHD->SwActiveArea setFeedbackOrthoProjection");

			// Set the viewport and projection matrix to use a pixel-based
			// orthogonal matrix, saving the previous attributes:
			getAreaPeer().glPushAttrib(324L);
			getAreaPeer().glViewport(0, 0, size.width, size.height);
			getAreaPeer().glMatrixMode(5889L); // GL_PROJECTION
			getAreaPeer().glLoadIdentity();
			getAreaPeer().glOrtho(0.0, size.width, // Left and right
					0.0, size.height, // Bottom and top
					-1.0, 1.0); // Near and far

			// turn off depth test and lighting so that the feedback
			// always shows up
			getAreaPeer().glDisable(2929); // GL_DEPTH_TEST
			getAreaPeer().glDisable(2896); // GL_LIGHTING
		} else {
			System.err.println("********** SwActiveArea.setFeedbackOrthoProjection before haveContext : ignored **********");
		}
	}

	protected void restoreGLStateAfterFeedback() {
		if (haveContext()) {

			if (DEBUG)
				System.out.println("DEBUG: JAVA MTHD->SwActiveArea restoreGLStateAfterFeedback");

			getAreaPeer().glPopAttrib();
		} else {
			System.err.println("********** SwActiveArea.restoreGLStateAfterFeedback before haveContext : ignored **********");
		}
	}

	protected void drawCrossFeedback(SbVec2s center, short size, int lineWidth, boolean lit) {
		if (haveContext()) {

			if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawCrossFeedback");

			if (lit) LIGHT_COLOR();
			else DARK_COLOR();

			getAreaPeer().glLineWidth(lineWidth);
			getAreaPeer().glBegin(1L); // GL_LINES
			getAreaPeer().glVertex2s((short)(center.getX() - size), center.getY());
			getAreaPeer().glVertex2s((short)(center.getX() + size), center.getY());
			getAreaPeer().glVertex2s(center.getX(), (short)(center.getY() - size));
			getAreaPeer().glVertex2s(center.getX(), (short)(center.getY() + size));
			getAreaPeer().glEnd();
		} else {
			System.err.println("********** SwActiveArea.drawCrossFeedback before haveContext : ignored **********");
		}
	}

	protected void drawRectFeedback(SbVec2s center, short size, int lineWidth,
	boolean lit) {
		if (haveContext()) {

			if (DEBUG)
				System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawRectFeedback");

			if (lit) LIGHT_COLOR();
			else DARK_COLOR();

			getAreaPeer().glLineWidth(lineWidth);
			getAreaPeer().glBegin(2L); // GL_LINE_LOOP
			getAreaPeer().glVertex2s((short)(center.getX() - size), (short)(center.getY() - size));
			getAreaPeer().glVertex2s((short)(center.getX() - size), (short)(center.getY() + size));
			getAreaPeer().glVertex2s((short)(center.getX() + size), (short)(center.getY() + size));
			getAreaPeer().glVertex2s((short)(center.getX() + size), (short)(center.getY() - size));
			getAreaPeer().glEnd();
		} else {
			System.err.println("********** SwActiveArea.drawRectFeedback before haveContext : ignored **********");
		}
	}

	private static final float TEXT_DX = 0.05f;
	private static final float TEXT_DY = 0.03f;
	private static final float DECOR_DX = 0.15f;
	private static final int LINE_THIN = 3;
	private static final int LINE_THICK = 5;
	private static final int RADIUS = 15;
	private static final int ANGLE_LEN = 14;
	private static final int ARROW_SIZE = 6;

	private static long quad = 0;
	private SbElapsedTime m_fpsTimer = new SbElapsedTime();

	/**
	 * Default strategy - no decimation.
	 */
	public static final int NORMAL = 0;

	/**
	 * Fixed number of triangles per frame - e.g. 'I want to render 10,000
	 * triangles per frame'
	 */
	public static final int FIXED_NUM_TRIANGLES = 1;

	/**
	 * Target frame rate - e.g. 'I want to achieve at least 8 fps'
	 */
	public static final int FRAMES_PER_SECOND = 2;

	/**
	 * Fixed percentage - e.g. '25% of the normal quality'
	 */
	public static final int FIXED_PERCENTAGE = 3;

	private int decStrategy;
	private int goalTris;
	private double goalFps;
	private double decPercentage;
	private double lastDecimationValue;
	private int lastDirection;
	private double m_previousfpsTime;
	private SoGetPrimitiveCountAction primCountAction;
	private boolean isStill;
	private boolean doFullRendering;
	private final SoAlarmSensor stillSensor;
	private SoNodeSensor motionSensor;

	protected void drawRollFeedback(SbVec2s origin, SbVec2s position) {
		if (haveContext()) {

			if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawRollFeedback");

			float x, y;
			float angle=0, radius=0, angSt=0;

			// Do pure trigonometry - get the angle and the radius:
			x = position.getX() - origin.getX();
			y = position.getY() - origin.getY();

			if (x == 0 && y == 0) {
				angle = 0;
				radius = 3.0f;
			} else {
				// The angle in degrees of the mouse offset from the origin. For example, an offset
				// of (0, 10) gives 90.
				angle = (float)(Math.atan2(y, x) * 180) / (float)Math.PI;
				radius = (float)Math.sqrt(x*x+y*y);
				// The radius is held at no less than 3 pixels so the partial disk keeps a positive
				// inner radius.
				if (radius < 3.0f)
					radius = 3.0f;
			}
			// gluPartialDisk measures angles clockwise from +y, while atan2 measures
			// counter-clockwise from +x. The conversion is 90 - angle.
			angSt = -angle + 90;

			// draw the disk and the arc:
			if (quad == 0)
				quad = getAreaPeer().gluNewQuadric();

			getAreaPeer().glTranslatef(origin.getX(), origin.getY(), 0);

			LIGHT_COLOR();
			getAreaPeer().gluDisk(quad, RADIUS, RADIUS+5.0, 20, 2);
			getAreaPeer().gluPartialDisk(quad, radius-2, radius+5-2, 20, 2, angSt-(ANGLE_LEN), 2*ANGLE_LEN);

			DARK_COLOR();
			getAreaPeer().gluDisk(quad, RADIUS+1.0, RADIUS+4.0, 20, 2);
			getAreaPeer().gluPartialDisk(quad, radius-1, radius+5-3, 20, 2, angSt-(ANGLE_LEN), 2*ANGLE_LEN);

			// draw light-to-dark radial line:
			getAreaPeer().glTranslatef(-origin.getX(), -origin.getY(), 0);

			getAreaPeer().glLineWidth(LINE_THICK);
			LIGHT_COLOR();
			getAreaPeer().glBegin(1L); // GL_LINES
			getAreaPeer().glVertex2s(origin.getX(), origin.getY());
			getAreaPeer().glVertex2s(position.getX(), position.getY());
			getAreaPeer().glEnd();

			getAreaPeer().glLineWidth(LINE_THIN);
			DARK_COLOR();
			getAreaPeer().glBegin(1L); // GL_LINES
			getAreaPeer().glVertex2s(origin.getX(), origin.getY());
			getAreaPeer().glVertex2s(position.getX(), position.getY());
			getAreaPeer().glEnd();

			// draw 2 arrowheads at radius:
			getAreaPeer().glPushMatrix();
			getAreaPeer().glTranslatef(origin.getX(), origin.getY(), 0);
			// The two arrowheads sit ANGLE_LEN degrees either side of the drag direction at the
			// drag radius, the second mirrored so the two point opposite ways.
			getAreaPeer().glRotatef(angle + ANGLE_LEN, 0, 0, 1.0f) ;
			getAreaPeer().glTranslatef(radius, 0, 0);
			DRAW_ARROW_MACRO();
			getAreaPeer().glPopMatrix();

			getAreaPeer().glPushMatrix();
			getAreaPeer().glTranslatef(origin.getX(), origin.getY(), 0);
			getAreaPeer().glRotatef(angle - ANGLE_LEN, 0, 0, 1.0f) ;
			getAreaPeer().glTranslatef(radius, 0, 0);
			getAreaPeer().glScalef(1,-1,1); // mirror vertically
			DRAW_ARROW_MACRO();
			getAreaPeer().glPopMatrix();
		} else {
			System.err.println("********** SwActiveArea.drawRectFeedback before haveContext : ignored **********");
		}
	}

	protected void drawAreaFeedback() {
		if (haveContext()) {

			if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawAreaFeedback");

			short speed_text_lx, bar_lx, mid_lx, rx, maxlenx, lenx;
			short speed_y, sm_line_dy, bi_line_dy;

			Dimension size = getSize();
			// Text and bar positions are fractions of the window. For example, width 1000 puts the
			// text at x = 50 and the bar from 150 to 850.
			speed_text_lx = (short)(TEXT_DX * size.width);
			speed_y = (short)(TEXT_DY * size.height);

			getAreaPeer().glRasterPos2s(speed_text_lx, speed_y);
			TEXT_COLOR();

			// speed definitions:
			bar_lx = (short)(DECOR_DX * size.width);
			mid_lx = (short)(size.width / 2);
			rx = (short)(size.width - bar_lx);
			sm_line_dy = 5; // height of small line
			bi_line_dy = (short)(sm_line_dy + 25); // large line
			// The bar is drawn 30 pixels above the text line.
			speed_y = (short)(speed_y + bi_line_dy);

			// draw second line with "|--|--|" style:
			getAreaPeer().glLineWidth(1);
			DARK_COLOR();
			getAreaPeer().glBegin(1L); // GL_LINES
			getAreaPeer().glVertex2s(bar_lx, speed_y);
			getAreaPeer().glVertex2s(rx, speed_y);

			getAreaPeer().glVertex2s(bar_lx, (short)(speed_y - sm_line_dy));
			getAreaPeer().glVertex2s(bar_lx, (short)(speed_y + sm_line_dy));
			getAreaPeer().glVertex2s(mid_lx, (short)(speed_y - sm_line_dy));
			getAreaPeer().glVertex2s(mid_lx, (short)(speed_y + sm_line_dy));
			getAreaPeer().glVertex2s(rx, (short)(speed_y - sm_line_dy));
			getAreaPeer().glVertex2s(rx, (short)(speed_y + sm_line_dy));
			getAreaPeer().glEnd();

			// draw speed bars:
			if(getMode() == Scene.ViewingModes.FLY_MODE) {			
				// draw max speed bar:
				if( ((SwFlyArea)this).getSpeedLimit() == 0.0f ) 
					maxlenx = 0;
				else
					maxlenx = (short)( (rx - mid_lx) * ((SwFlyArea)this).getMaxStraightSpeed() / ((SwFlyArea)this).getSpeedLimit());
				MAX_SPEED_COL();
				getAreaPeer().glLineWidth(LINE_THICK);
				getAreaPeer().glBegin(1L); // GL_LINES
				getAreaPeer().glVertex2s(mid_lx, speed_y);
				getAreaPeer().glVertex2s((short)(mid_lx + maxlenx), speed_y);
				getAreaPeer().glEnd();

				// draw speed bar:
				if( ((SwFlyArea)this).getSpeedLimit() == 0.0f ) 
					lenx = 0;
				else 
					lenx = (short)( (rx - mid_lx) * ((SwFlyArea)this).getSpeed() / ((SwFlyArea)this).getSpeedLimit());
				CUR_SPEED_COL();
				getAreaPeer().glLineWidth(LINE_THIN);
				getAreaPeer().glBegin(1L); // GL_LINES
				getAreaPeer().glVertex2s(mid_lx, speed_y);
				getAreaPeer().glVertex2s((short)(mid_lx + lenx), speed_y);				
				getAreaPeer().glEnd();
			}


		} else
			System.err.println("********** SwActiveArea.drawRectFeedback before haveContext : ignored **********");
	}

	void setZbufferState() {
		if (haveContext()) {

			if (DEBUG)
				System.out.println("DEBUG: JAVA MTHD->SwActiveArea.setZbufferState");

			// The context is bound only for this change and released right after.
			getAreaPeer().glBindContext();
			if (isZbufferOff()) {
				getAreaPeer().glDisable(2929); // GL_DEPTH_TEST
			} else {
				getAreaPeer().glEnable(2929); // GL_DEPTH_TEST
			}
			getAreaPeer().glUnbindContext();
		}
	}

	// Returns TRUE if the z-buffer is off. The z-buffer is
	// off when the draw style is low resolution line, low
	// resolution point, or bounding box.
	boolean isZbufferOff() {
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.isZbufferOff");

		// The style in effect: the interactive style while interacting, unless that is
		// VIEW_SAME_AS_STILL, which falls back to the still style.
		Scene.DrawStyle style = interactiveFlag ? interactiveDrawStyle : stillDrawStyle;
		if (interactiveFlag && (interactiveDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL)) {
			style = stillDrawStyle;
		}

		// Low-resolution line, low-resolution point and bounding-box styles draw without a depth
		// test.
		return ((style == Scene.DrawStyle.VIEW_LOW_RES_LINE) || (style == Scene.DrawStyle.VIEW_LOW_RES_POINT) || (style == Scene.DrawStyle.VIEW_BBOX));
	}

	void doRendering() {
		if (haveContext()) {
			// Hidden line applies when it is the still style and either no interaction is going on
			// or the interactive style keeps still's look. It also applies when it is the
			// interactive style during interaction.
			boolean hiddenLine = 
				( (stillDrawStyle == Scene.DrawStyle.VIEW_HIDDEN_LINE) &&
						(!interactiveFlag || 
								(	interactiveDrawStyle == Scene.DrawStyle.VIEW_NO_TEXTURE || 
									interactiveDrawStyle == Scene.DrawStyle.VIEW_LOW_COMPLEXITY ||
									interactiveDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL)
						)
				) 
				|| ( interactiveFlag && (interactiveDrawStyle == Scene.DrawStyle.VIEW_HIDDEN_LINE) );
			if(hiddenLine!=m_componentBase.hiddenLine.getValue()){
				m_componentBase.hiddenLine.setValue(hiddenLine);
			}
			if (SoScaleViz.isConnected() && SoScaleViz.isUsingVnc() && m_componentBase.isSynchronizable()) {
				// Remote VNC rendering: apply the VNC color mask
				if (getGLGraphicsConfig() != null){
					m_componentBase.applyVncColorMask();
				} else {
					setBackground(m_componentBase.vncColorMask.getValue().toAWTColor());
				}
			} else {
				if (getGLGraphicsConfig() != null){
					if (camera != null && hiddenLine) {
						doRenderingHiddenLine();
					} else if (m_stereoMode > 0) {
						// Setup Stereo Arrangement
						SoSceneManager sceneManager = getSceneManager();
						SoState state = sceneManager.getGLRenderAction().getState();
						SoCamera.StereoModes currentView = SoCamera.StereoModes.LEFT_VIEW;
						boolean stereoSwitch = false;
						if (state != null) {
							currentView = SoStereoElement.getStereoMode(state);
							stereoSwitch = SoStereoElement.getReversedView(state);
						}
						// If "in-between" drawing (seek animation for example) then reset first Left rendering
						if (currentView != (stereoSwitch ? SoCamera.StereoModes.LEFT_VIEW : SoCamera.StereoModes.RIGHT_VIEW)) {
							m_firstLeftRender = !m_firstLeftRender;
							if (m_firstLeftRender)
								m_componentBase.setFirstStereoPass(true);
						}

						boolean isHardwareStereo = m_stereoMode == 1;
						boolean accumulateBuffer = !isZbufferOff();
						// Anaglyph renderers may veto clearing, since clearing between passes
						// would erase the first eye's colour channels.
						boolean clearBeforeRender = isHardwareStereo ? isClearBeforeRender() : isClearBeforeRender() && ((SwStereoscopicRenderer) m_renderer).canClearBeforeRender();
						// Skip the render when this view of the pair has already been rendered
						if ((currentView == (stereoSwitch ? SoCamera.StereoModes.RIGHT_VIEW : SoCamera.StereoModes.LEFT_VIEW)) && !m_firstLeftRender)
							sceneManager.render(false,	false);
						else
							sceneManager.render(clearBeforeRender, accumulateBuffer);
					} else {
						getSceneManager().render(
								isClearBeforeRender(), 
								!isZbufferOff()
						);
					}
				}
			}
		}
	}

	void doRenderingHiddenLine() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea doRenderingHiddenLine");

		// The filled pass draws into depth range [range, 1] and the line pass into [0, 1 - range],
		// so lines sit slightly in front of the faces they outline and win the depth test. For
		// example, near 1 and far 100 give range = 1 / (40 * 100) = 0.00025.
		float range = camera.nearDistance.getValue() / (40.0f * camera.farDistance.getValue());

		// The filled pass draws faces in the background colour with overall binding, so they hide
		// lines behind them without showing themselves.
		drawStyleNode.style.setValue(SoDrawStyle.Styles.FILLED);
		colorNode.orderedRGBA.setValue(getBackgroundColor().getPackedValue());
		colorNode.orderedRGBA.setIgnored(false);
		matBindingNode.value.setIgnored(false);

		// Render filled
		m_depthBuffer.range.setValue(range,1.0f);
		getAreaPeer().glDepthRange(range,1.0);
		getSceneManager().render(isClearBeforeRender(), true);

		// Render lines
		drawStyleNode.style.setValue(SoDrawStyle.Styles.LINES);
		colorNode.orderedRGBA.setIgnored(true);
		matBindingNode.value.setIgnored(true);
		m_depthBuffer.range.setValue(0.0f,1.0f-range);
		getAreaPeer().glDepthRange(0.0,1.0f-range);
		getSceneManager().render(false, false);
		// Restores the full depth range on both the GL context and the node, so later passes are
		// not left compressed.
		getAreaPeer().glDepthRange(0.0,1.0);
		m_depthBuffer.range.setValue(0.0f,1.0f);
	}

	protected static void pasteDoneCB(Object userData, SoPath [] paths) {

		// only the first camera found is used, the viewer decides
		// which parameters to copy.
		SoCamera srcCam = null;

		// Only the first camera path is used. The others are ignored.
		for(int i=0; i < paths.length; i++) {
			SoPath p = paths[i];
			if (p.regular.getTail() instanceof SoCamera) {
				srcCam = (SoCamera)p.regular.getTail();
				break;
			}
		}

		// camera vals get set here.
		if(srcCam != null)
			((SwActiveArea)userData).changeCameraValues(srcCam);
	}

	protected void seekAnimationTask() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.seekAnimationTask");

		// The fraction of the animation that has elapsed. For example, 1000 ms into a 2 s seek
		// gives 1000 / 2000 = 0.5. seekAnimTime is never 0 here, because seekToPoint jumps
		// straight to the end in that case.
		float seekFactor = (System.currentTimeMillis() - seekStartTime) / (1000f * seekAnimTime);

		if (seekFactor > 1.0f)
			seekFactor = 1.0f;
		else {
			// Treat being less than 0.0001 from the destination
			// as having arrived.
			float diff = 1.0f - seekFactor;
			// A factor within 0.0001 of the end is snapped to 1, so the equality test below is
			// reached and the seek ends.
			if (diff < 0.0001) seekFactor = 1.0f;
		}
		interpolateSeekAnimation(seekFactor);

		if (seekFactor == 1.0f) {
			// Leaving seek mode detaches and unschedules the sensor and balances the
			// interactiveCountInc done when the animation started.
			setSeekMode(false);
		}
	}

	protected static void drawStyleStartCallback(Object userData, SwActiveArea t) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawStyleStartCallback");

		t.interactiveFlag = true;
		// The interactive flag is set before the style checks, so isZbufferOff and doRendering see
		// the interaction state.
		t.m_componentBase.updateRemoteInteraction(true);

		/* nothing to do when the interactive style is the same as the still
		 * style, or when it is the no texture style while the still style is
		 * not drawn as is
		 */
		if ((t.interactiveDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL) || (t.interactiveDrawStyle == t.stillDrawStyle)) {
			return;
		}
		if ((t.interactiveDrawStyle == Scene.DrawStyle.VIEW_NO_TEXTURE)
		&& (t.stillDrawStyle != Scene.DrawStyle.VIEW_AS_IS)) {
			return;
		}
		t.setCurrentDrawStyle(t.interactiveDrawStyle);
	}

	protected static void drawStyleFinishCallback(Object userData, SwActiveArea t) {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.drawStyleFinishCallback");
		
		t.interactiveFlag = false;
		t.m_componentBase.updateRemoteInteraction(false);

		/* nothing to do when the interactive style is the same as the still
		 * style, or when it is the no texture style while the still style is
		 * not drawn as is, unless remote interaction is lossy
		 */
		if (((t.interactiveDrawStyle == Scene.DrawStyle.VIEW_SAME_AS_STILL) || (t.interactiveDrawStyle == t.stillDrawStyle)) 
				&& !t.m_componentBase.isRemoteLossyInteractive()) {
			return;
		}
		if ((t.interactiveDrawStyle == Scene.DrawStyle.VIEW_NO_TEXTURE)
				&& (t.stillDrawStyle != Scene.DrawStyle.VIEW_AS_IS)
				&& !t.m_componentBase.isRemoteLossyInteractive()) {
			return;
		}   
		t.setCurrentDrawStyle(t.stillDrawStyle);
	}


	/**
	 * Reports whether the override nodes are enabled, which is true for any current style except
	 * VIEW_AS_IS.
	 */
	public boolean isInteractive() {
		return (drawStyleSwitch.whichChild.getValue() != SoSwitch.WhichChild.SO_SWITCH_NONE.getValue());
	}

	/**
	 * Interactive buffering double-buffers while interacting and returns to single buffering when
	 * interaction ends.
	 */
	protected static void bufferStartCallback(Object userData, SwActiveArea v) {
		v.setRenderDoubleBuffer(true);
	}

	protected static void bufferFinishCallback(Object userData, SwActiveArea v) {
		v.setRenderDoubleBuffer(false);
	}

	private void setRenderDoubleBuffer(boolean flag) {
		super.setDoubleBuffer(flag);
	}

	/*
	 * Returns whether back is with <alt>+<shift> keys.
	 */
	public boolean getAltSwitchBack() {
		return altSwitchBack;
	}

	/*
	 * Sets whether back is with <alt>+<shift> keys.
	 */
	public void setAltSwitchBack(boolean b) {
		altSwitchBack = b;
	}

	public void addMouseDevice(SwMouseDevice m) {
		mouseDevice = m;
		// Mouse events are enabled only when a device is given. Passing null removes the device
		// without disabling events.
		if (m != null){
			enableEvents(AWTEvent.MOUSE_EVENT_MASK);
		}
	}

	public void addKeyboardDevice(SwKeyboardDevice k) {
		keyboardDevice = k;
		if (k != null){
			enableEvents(AWTEvent.KEY_EVENT_MASK);
		}
	}

	private DrawStyleStartCallback dsStartCallback;
	private DrawStyleFinishCallback dsFinishCallback;
	private InteractionFinishCallback interFinishCallback;
	private BufferStartCallback startCallback;
	private BufferFinishCallback finishCallback;

	public void addStartCallback(Callback func, Object userData) {
		startCBList.addCallback((SoCallbackListCB) func, userData);
	}

	public void addFinishCallback(Callback func, Object userData) {
		finishCBList.addCallback((SoCallbackListCB) func, userData);
	}

	public void removeStartCallback(Callback func, Object userData) {
		startCBList.removeCallback((SoCallbackListCB) func, userData);
	}

	public void removeFinishCallback(Callback func, Object userData) {
		finishCBList.removeCallback((SoCallbackListCB) func, userData);
	}

	protected void actualRedraw() {
		if (DEBUG) {
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.actualRedraw [" + Thread.currentThread().getName() + "]");
		}
		if (haveContext()){
			boolean stereoActive = m_componentBase.stereoActive.getValue();
			// Update clipping planes automatically only if :
			// - there's no OpenGL stereo configuration OR
			// - stereo is active
			if (isAutoClipping() &&
				(!hasOpenGlStereoConfiguration() || stereoActive)
			) {
				adjustCameraClippingPlanes();
			}
			
			if (camera != null) {
				SbRotation cameraRotation = camera.orientation.getValue();
				// Set the headlight rotation to the current camera's orientation
				if (headlightFlag && !cameraRotation.equals(m_lastHeadLightOrientation)){
						headlightRot.rotation.setValue(cameraRotation);
						m_lastHeadLightOrientation = cameraRotation;
				}

			}

			// compute the scene size if not known yet
			if (sceneSize == 0.0f) {
				recomputeSceneSize();
			}
			m_renderer.render();
		}
	}

	void setStereoElement() {
		m_componentBase.setStereoElement();
	}
	
	void setStereoCameraMode(SoCamera.StereoModes mode) {
		m_componentBase.setStereoCameraMode(mode);
	}


	void drawLeftBuffer() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea drawLeftBuffer");
		// With a stereo-capable context, left-eye passes draw to the left back or front buffer.
		// Without one, both eyes share the normal buffer.
		if( getAreaPeer().glGetBooleanv(3123) ) // GL_STEREO
			getAreaPeer().glDrawBuffer(isDoubleBuffer() ? 1026 : 1024); // GL_BACK_LEFT : GL_FRONT_LEFT
		else
			getAreaPeer().glDrawBuffer(isDoubleBuffer() ? 1029 : 1028); // GL_BACK : GL_FRONT
	}

	void drawRightBuffer() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea drawRightBuffer");
		if( getAreaPeer().glGetBooleanv(3123) ) // GL_STEREO
			getAreaPeer().glDrawBuffer(isDoubleBuffer() ? 1027 : 1025); // GL_BACK_RIGHT : GL_FRONT_RIGHT
		else
			getAreaPeer().glDrawBuffer(isDoubleBuffer() ? 1029 : 1028); // GL_BACK : GL_FRONT
	}

	void drawBuffer() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea drawBuffer");
		int val = (isDoubleBuffer() ? 1029 : 1028); // GL_BACK : GL_FRONT
		getAreaPeer().glDrawBuffer(val);
	}

	/**
	 * Sets the distance factor for seek
	 */
	public void setSeekDistance(float distance) {
		seekDistance = distance;
	}

	/**
	 * Returns the current seek distance
	 */
	public float getSeekDistance() {
		return seekDistance;
	}

	/**
	 * Sets whether the distance factor for seek is a percentage
	 */
	public void setSeekDistAsPercentage(boolean flag) {
		seekDistAsPercentage = flag;
	}

	/**
	 * Returns whether the seek distance is being used as a percentage
	 */
	public boolean isSeekDistAsPercentage() {
		return seekDistAsPercentage;
	}


	protected void interpolateSeekAnimation(float seekFactor) {
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwActiveArea.interpolateSeekAnimation");

		if (camera == null) return;

		if (computeSeekVariables) {
			SbVec3f dir = new SbVec3f();
			m_newCameraPosition = new SbVec3f();
			float distance;

			// Save camera starting position
			m_saveCameraPosition.setValue(camera.position.getValue());
			m_seekInitialCameraOrientation.setValue(camera.orientation.getValue());
			if (seekDistAsPercentage) {
				// Find distance from zoom point to where to
				// stop camera from it.
				distance = seekPoint.minus(camera.position.getValue()).length() * (seekDistance / 100.0f);
			} else {
				distance = seekDistance;
			}

			// The focal distance is set to the stop distance, so after the seek the focal point
			// lies on the seek point.
			camera.focalDistance.setValue(distance);

			// the camera will stop at this distance from the seek point
			// when reaching destination.
			computeSeekFinalOrientation();
			mx.setRotate(m_seekFinalCameraOrientation);
			float mVector[] = mx.getColumn(2);

			// The negated column 2 is the final viewing direction, the camera's -z.
			dir.setValue(-mVector[0], -mVector[1], -mVector[2]);

			// (scaled) normalized vector opposite of the direction
			SbVec3f newDirection = dir.times(distance);

			// The end position lies at the stop distance back from the seek point along the final
			// view direction.
			m_newCameraPosition = seekPoint.minus(newDirection);

			computeSeekVariables = false;
		}

		// A cosine ease: mult is 0 at the start, 0.5 halfway and 1 at the end. Motion is slow near
		// both ends. For example, seekFactor 0.25 gives 0.5 - 0.5 * cos(pi/4), about 0.146.
		float mult = (float) (0.5 - 0.5 * Math.cos(seekFactor * Math.PI));
		camera.orientation.setValue(SbRotation.slerp(m_seekInitialCameraOrientation, m_seekFinalCameraOrientation, mult));

		// compute interpolated position
		cameraPos = m_newCameraPosition.minus(m_saveCameraPosition);
		cameraPos.multiply(mult); // scale position difference by multiplier.
		cameraPos.add(m_saveCameraPosition); // Translate position difference
												// by original camera position

		camera.position.setValue(cameraPos);
	}


	/**
	 * Compute the camera orientation at the end of the seek
	 * 
	 */
	protected void computeSeekFinalOrientation() {
		if (DEBUG) System.out.println("DEBUG: JAVA MTHD->SwActiveArea.computeSeekFinalOrientation");

		SbVec3f dir = new SbVec3f();

		if (isDetailSeek()) {
			// - find the rotation that will make the camera's
			// -z point towards the seek point
			mx.setRotate(camera.orientation.getValue());
			float mVector[] = mx.getColumn(2);
			dir.setValue(-mVector[0], -mVector[1], -mVector[2]);

			SbRotation seekDirection = new SbRotation();
			// The rotation takes the current view direction onto the direction from the camera to
			// the seek point. It is then composed with the current orientation.
			seekDirection.setValue(dir, seekPoint.minus(camera.position.getValue()));
			m_seekFinalCameraOrientation = camera.orientation.getValue().times(seekDirection);
		} else {
			// Without detail seek the orientation is kept, so the seek only translates.
			m_seekFinalCameraOrientation.setValue(camera.orientation.getValue());
		}

	}

	/**
	 * Recomputes the size of the scene.
	 */
	public void recomputeSceneSize() {
		if(userSceneGraph != null && internalSceneRoot != null) {
			SoGetBoundingBoxAction bbAct = new SoGetBoundingBoxAction(new SbViewportRegion(this.getSize()));
			// don't use the getSceneManager()->getSceneGraph()...,
			// want to get bbox of whole scene, even things that are ignored
			// on the path.
			bbAct.apply(internalSceneRoot);		
			SbBox3f bbox = bbAct.getBoundingBox();
			if(bbox.isEmpty()) {
				sceneSize = 0.0f;
				return;
			}
			float size[] = bbox.getSize().getValue(); 
			// The scene size is the largest of the three box dimensions. For example, a 4 by 10 by
			// 6 box gives 10.
			sceneSize = size[0] > size[2] ? size[0] : size[2];
			if (size[1] > sceneSize) sceneSize = size[1];
			if (sceneSize < 0) sceneSize = 0;
		} else {
			sceneSize = 0.0f;
		}
	}

	/*
	 * Moves the camera by half the view height in the direction of the arrow
	 * key (scaled by the aspect ratio for left and right).
	 */
	public void arrowKeyPressed(SoKeyboardEvent.Keys key) {
		if (camera == null) return;

		float height = 0.0f;
		if (camera instanceof SoPerspectiveCamera) {
			float heightAngle = ((SoPerspectiveCamera)camera).heightAngle.getValue();
			// For perspective cameras the step is based on nearDistance times tan(heightAngle),
			// not on the focal distance.
			height = (float)(camera.nearDistance.getValue() * Math.tan(heightAngle));
		} else if (camera instanceof SoOrthographicCamera) {
			height = ((SoOrthographicCamera)camera).height.getValue();
		}
		// Moves by half the height. Left and right steps are scaled by the aspect ratio to match
		// the wider view. For example, height 10 and aspect 1.5 give a sideways step of 7.5.
		float step = height / 2.0f;
		mx.setRotate(camera.orientation.getValue());
		SbVec3f direction = new SbVec3f();
		float[] m;
		switch (key) {
		case UP_ARROW:
			m = mx.getColumn(1);
			direction.setValue(m[0], m[1], m[2]);
			break;
		case DOWN_ARROW:
			m = mx.getColumn(1);
			direction.setValue(-m[0], -m[1], -m[2]);
			break;
		case RIGHT_ARROW:
			m = mx.getColumn(0);
			direction.setValue(m[0], m[1], m[2]);
			step *= camera.aspectRatio.getValue();
			break;
		case LEFT_ARROW:
			m = mx.getColumn(0);
			direction.setValue(-m[0], -m[1], -m[2]);
			step *= camera.aspectRatio.getValue();
			break;
		// Other keys leave direction at zero, so the camera does not move.
		default:
			break;
		}
		cameraPos = direction.times(step);
		cameraPos.add(camera.position.getValue());
		camera.position.setValue(cameraPos);
	}


	class SwSeekAnimationTask implements Runnable {
		public void run() {
			seekAnimationTask();
		}
	}

	class DrawStyleStartCallback extends SoCallbackListCB {
		public void invoke(Object userData) {
			drawStyleStartCallback(null, (SwActiveArea) userData);
		}
	}

	class DrawStyleFinishCallback extends SoCallbackListCB {
		public void invoke(Object userData) {
			drawStyleFinishCallback(null, (SwActiveArea) userData);
		}
	}

	class InteractionFinishCallback extends SoCallbackListCB {
		public void invoke(Object userData) {
			scheduleRedraw();
		}
	}

	class BufferStartCallback extends SoCallbackListCB {
		public void invoke(Object userData) {
			bufferStartCallback(null, (SwActiveArea) userData);
		}
	}

	class BufferFinishCallback extends SoCallbackListCB {
		public void invoke(Object userData) {
			bufferFinishCallback(null, (SwActiveArea) userData);
		}
	}

	//---[ BEGIN Rendering Strategy related functions ]----------------------------------------

	private void writeObject(ObjectOutputStream stream) throws IOException {
	}

	private void readObject( ObjectInputStream in ) throws IOException {
	}

	private class AlarmTask implements Runnable {
		public void run() {
			stillSensorCalled();
		}
	}

	private class ChangeTask implements Runnable {
		public void run() {
			changeSensorCalled();
		}
	}

	private SwLargeModelViewingCB fpsUserCallback;
	private Object fpsUserData;
	private int numSamples;
	private int curNumSamples;

	private SwLargeModelViewingCB decimationUserCallback;
	private Object decimationUserData;

	/*
	 * Set the current decimation strategy
	 */
	public void setDecimationStrategy(int strategy) {
		decStrategy = strategy;
		isStill = false;
		scheduleRedraw();
	}

	/* Gets the current decimation strategy */
	public int getDecimationStrategy() {
		return decStrategy;
	}

	/*
	 * Specifies the target number of triangles to be rendered each frame (when
	 * the strategy is FIXED_NUM_TRIANGLES)
	 */
	public void setGoalNumberOfTriangles(int numTriangles) {
		goalTris = numTriangles;
		isStill = false;
		if (decStrategy == FIXED_NUM_TRIANGLES) scheduleRedraw();
	}

	/*
	 * Gets the target number of triangles to be rendered each frame (when the
	 * strategy is FIXED_NUM_TRIANGLES)
	 */
	public int getGoalNumberOfTriangles() {
		return goalTris;
	}

	/*
	 * Specifies the target number of frames per second (when the strategy is
	 * FRAMES_PER_SECOND)
	 */
	public void setGoalFramesPerSecond(float fps) {
		goalFps = fps;
		isStill = false;
		if (decStrategy == FRAMES_PER_SECOND) scheduleRedraw();
	}

	/*
	 * Gets the target number of frames per second (when the strategy is
	 * FRAMES_PER_SECOND)
	 */
	public float getGoalFramesPerSecond() {
		return (float)goalFps;
	}

	/**
	 * Sets a fixed percentage of rendering (when using
	 * FIXED_PERCENTAGE)
	 */
	public void setFixedPercentage(float percentage) {
		double lastPercentage = decPercentage;
		decPercentage = percentage;
		isStill = false;
		if ((decStrategy == FIXED_PERCENTAGE) && (lastPercentage != percentage)) scheduleRedraw();
	}

	/* Gets the fixed percentage of rendering (when using FIXED_PERCENTAGE) */
	public float getFixedPercentage() {
		return (float)decPercentage;
	}

	/*
	 * Enables or disables full resolution rendering when the user stops
	 * interacting with the viewer for a second.
	 */
	public void enableFullRenderingWhenStill(boolean draw) {
		doFullRendering = draw;
		scheduleRedraw();
	}

	/*
	 * Returns whether full resolution rendering is triggered following a
	 * second of no user interaction.
	 */
	public boolean isFullRenderingWhenStill() {
		return doFullRendering;
	}

	/*
	 * Returns whether full resolution rendering is actually taking place when
	 * the user stops interacting with the viewer (if specified by
	 * enableFullRenderingWhenStill.)
	 */
	public boolean isStillNow() {
		return isStill;
	}

	/*
	 * Sets the function callback and userData to be called when a number of
	 * frames has been rendered.
	 */
	public void setFramesPerSecondCallback(SwLargeModelViewingCB f, Object userData) {
		fpsUserCallback = f;
		fpsUserData = userData;
		// Reset numSamples
		curNumSamples = 0;
	}

	/*
	 * Sets the number of frames to be rendered before triggering the callback
	 * function specified using setFramesPerSecondCallback.
	 */
	public void setNumSamples(int numFrames) {
		numSamples = numFrames;
		curNumSamples = 0;
	}

	/*
	 * Gets the number of frames that are being measured before
	 * triggering the callback
	 */
	public int getNumSamples() {
		return numSamples;
	}

	/*
	 * Sets the function callback and userData to be called after each redraw
	 * with the current decimation percentage.
	 */
	public void setDecimationPercentageCallback(SwLargeModelViewingCB callback, Object userData) {
		decimationUserCallback = callback;
		decimationUserData = userData;
	}

	/*
	 * Gets the current percentage of the model being used for rendering
	 * interactive frames.
	 */
	public float getCurrentDecimationPercentage() {
		return getGLRenderAction().getDecimationPercentage();
	}

	private void stillSensorCalled() {
		// The alarm is single-shot, so it is unscheduled before marking still and redrawing.
		stillSensor.unschedule();
		isStill = true;
		scheduleRedraw();
	}


	private void changeSensorCalled() {
		// Any change under the watched root ends the still state, so the next redraw uses the
		// decimation strategy again.
		isStill = false;
	}

	protected double decimationForFramesPerSecond(double goalFps, double dt,
	double lastDec) {
		// The minimum level of decimation to use.
		double MIN_LEVEL_DP = Math.pow(0.5, 12);

		double goalTime, adjust;
		// A goal fps of 0 or less means no target, so full quality is returned.
		if (goalFps <= 0) return 1;

		goalTime = 1 / goalFps;
		adjust = lastDec;
		// When the frame was faster than the goal and decimation is below 1, the level doubles. It
		// doubles only if dt is under 0.40 of the goal time after a rise (or 0.75 otherwise). This
		// damps oscillation. For example, goalFps 8 gives a goal time of 0.125 s, and with
		// lastDirection >= 0 a dt of 0.05 is under 0.094, so 0.25 becomes 0.5.
		if ((dt < goalTime) && (lastDec < 1)) {
			// Near full quality (0.70 or more), a dt of 0.001 s or less is not trusted as a real
			// measurement, and the level is left as it is.
			if ((lastDec < 0.70) || (dt > 0.001)) {
				double lastMult = (lastDirection < 0) ? 0.40 : 0.75;
				if (dt < lastMult * goalTime) {
					adjust = 2 * lastDec;
					// A redraw is scheduled after raising quality, so the higher level is tried at
					// once rather than on the next user event.
					scheduleRedraw();
				}
			}
		} else if (dt > ((lastDirection > 0) ? 2.50 : 1.50) * goalTime) {
			if (lastDec > 0) {
				adjust = 0.5 * lastDec;
			}
		}

		if (adjust > 1) {
			adjust = 1;
		} else if (adjust < MIN_LEVEL_DP) {
			adjust = MIN_LEVEL_DP;
		}

		// lastDirection records the last move: -1 after raising quality and 1 after lowering it.
		// It is left unchanged when the level did not move.
		if (adjust > lastDec) {
			lastDirection = -1;
		} else if (adjust < lastDec) {
			lastDirection = 1;
		}

		return adjust;
	}

	protected double decimationForNumTriangles(int numTrianglesGoal) {
		int nt;
		double newVal, ratio;
		SoNode root;

		// Created lazily and reused. It counts with approximation at full decimation, so the count
		// reflects the whole model.
		if (primCountAction == null) {
			primCountAction = new SoGetPrimitiveCountAction();
			primCountAction.setCanApproximate(true);
			primCountAction.setDecimationValue(SoDecimationTypeElement.Types.AUTOMATIC, 1.0f);

		}

		// this is just used to determine appropriate levels of decimation
		final double MIN_DEC_VAL = 1.0e-6;
		final double MAX_DEC_VAL = 1.0;

		root = getSceneManager().getSceneGraph();
		primCountAction.apply(root);
		nt = primCountAction.getTriangleCount();

		// An empty scene returns full quality and avoids dividing by zero.
		if (nt == 0) return 1;

		// Uses the field goalTris, not the numTrianglesGoal argument.
		ratio = ((double)goalTris) / (double)nt;

		if (ratio >= MAX_DEC_VAL) {
			ratio = MAX_DEC_VAL;
		} else if (ratio <= MIN_DEC_VAL) {
			ratio = MIN_DEC_VAL;
		}

		// The ratio is snapped down to a power of two. For example, goalTris 10000 against 30000
		// triangles gives 0.333, which becomes 0.25. Against 1,000,000 triangles the ratio is
		// 0.01, below 1/64, so the loop below yields 1/128 = 0.0078125.
		if (ratio > 1 / 2.0)
			newVal = 1.0;
		else if (ratio < 1.0e-8)
			newVal = 0.0;
		else if (ratio > 1 / 64.0)
			if (ratio > 1 / 4.0)
				newVal = 1 / 4.0;
			else if (ratio > 1 / 8.0)
				newVal = 1 / 8.0;
			else if (ratio > 1 / 16.0)
				newVal = 0.0625;
			else if (ratio > 1 / 32.0)
				newVal = 0.03125;
			else
				newVal = 0.015625;
		else {
			// Halves from 1/128 until the value is no larger than the ratio. For example, a ratio
			// of 0.003 gives 1/512, about 0.00195.
			newVal = 1 / 128.0;
			while (newVal > ratio) {
				newVal = newVal * 0.5;
			}
		}
		return (newVal);
	}

	/**
	 * Sets the decimation value according to the decimation strategy, renders
	 * the scene graph, then measures the frame rate and calls the user
	 * callbacks if needed.
	 */
	public void redraw() {
		// First decide what the current action's decimation value will be
		boolean wasStill = isStill;
		// A still frame gets full quality only when full rendering while still is enabled.
		// Otherwise the strategy decides.
		boolean FULL_RENDER_WHEN_IDLE = wasStill && doFullRendering;
		if (FULL_RENDER_WHEN_IDLE) {
			getGLRenderAction().setDecimationValue(SoDecimationTypeElement.Types.AUTOMATIC, 1.0f);
		} else {
			switch (decStrategy) {
			case FIXED_PERCENTAGE:
				getGLRenderAction().setDecimationValue(SoDecimationTypeElement.Types.PERCENTAGE, (float) decPercentage);
				break;
			case FIXED_NUM_TRIANGLES: {
				double percentage = decimationForNumTriangles(goalTris);
				if (percentage < 0)
					percentage = 0;
				else if (percentage > 1) percentage = 1;
				getGLRenderAction().setDecimationValue(
						SoDecimationTypeElement.Types.AUTOMATIC,
						(float) percentage);
				break;
			}
			// Uses the level computed after the previous frame, because the frame-rate strategy
			// can only react to the time already measured.
			case FRAMES_PER_SECOND:
				getGLRenderAction().setDecimationValue(
						SoDecimationTypeElement.Types.AUTOMATIC,
						(float) lastDecimationValue);
				break;
			case NORMAL:
			default:
				getGLRenderAction().setDecimationValue(SoDecimationTypeElement.Types.AUTOMATIC, 1.0f);
				break;
			}
		}
		// Resets stereo pass tracking, so doRendering treats the first view of this redraw as a
		// new pair.
		m_firstLeftRender = false;
		m_componentBase.setInteractiveCount(getInteractiveCount());

		// Call our super class's redraw routine
		super.redraw();

		// Next, time this frame if necessary, and update last decimation value
		boolean SHOULD_MEASURE_FPS = fpsUserCallback != null
		|| decStrategy == FRAMES_PER_SECOND;

		if (SHOULD_MEASURE_FPS) {
			double elapsed = m_fpsTimer.getElapsed();
			// dt is the time of this frame alone, while elapsed keeps growing until the timer is
			// reset after a callback.
			double dt = elapsed - m_previousfpsTime;
			m_previousfpsTime = elapsed;

			curNumSamples++;
			// numSamples is 10 by default, so this passes unless numSamples is -1, in which case
			// it waits for more than 0.5 s of elapsed time.
			if (numSamples != -1 || elapsed > 0.50) {
				if (decStrategy == FRAMES_PER_SECOND) {
					lastDecimationValue = decimationForFramesPerSecond(goalFps,
							dt, lastDecimationValue);
					if (lastDecimationValue < 0)
						lastDecimationValue = 0;
					else if (lastDecimationValue > 1) {
						lastDecimationValue = 1;
					}
				}
				// if we have a callback for frame rate and enough samples
				// have been measured, do the callback
				if (fpsUserCallback != null && (curNumSamples >= numSamples)) {
					// Average rate since the last reset. For example, 10 frames in 1.25 s gives 8
					// fps. The counter and timer are reset together so the next average starts
					// clean.
					float fps = (float) curNumSamples / (float) elapsed;
					fpsUserCallback.invoke(fps, fpsUserData, this);
					curNumSamples = 0;
					m_fpsTimer.reset();
				}
			}
		}

		if (decimationUserCallback != null) {
			decimationUserCallback.
			invoke(getGLRenderAction().getDecimationPercentage(),
					decimationUserData, this);
		}

		// Each redraw that was not a still frame re-arms a one-second alarm. If nothing redraws
		// for a second, stillSensorCalled sets isStill and requests a full-quality frame. That
		// frame does not re-arm the alarm.
		if (!wasStill && doFullRendering) {
			isStill = false;
			stillSensor.setTimeFromNow(new SbTime(1.0));
			stillSensor.schedule();
		}
	}

	/*
	 * Copies the configuration of the given area into this area.
	 */
	void setConfigAs(SwActiveArea area) {
		// preventing flood of requests
		setAutoRedraw(false);

		// The camera class must be set before the scene graph, because setSceneGraph may
		// instantiate it.
		setCameraClass(area.getCameraClass());
		setSceneGraph(area.getSceneGraph());
		setHeadlight(area.isHeadlight());
		setTransparencyType(area.getTransparencyType());
		SbVec2s loc = area.getLocator();
		setLocator(loc.getX(), loc.getY());
		setBackgroundColor(area.getBackgroundColor());
		setBackgroundIndex(area.getBackgroundIndex());

		setBufferingType(area.getBufferingType());

		try {
			// A stereo mode the source used but this area cannot support falls back to mono.
			setStereoMode(area.getStereoMode());
		} catch (Exception e) {
			// fall down to mono mode
			setStereoMode(0);
		}
		setStereoOffset(area.getStereoOffset());
		setStereoSwitch(area.getStereoSwitch());

		setCursorEnabled(area.isCursorEnabled());
		// The mode must be set before viewing.
		setMode(area.getMode(), null); // Must be done before viewing()
		setViewing(area.isViewing(), null);
		setDrawStyle(1 /*interactive*/, area.getDrawStyle(1));
		setSeekMode(area.isSeekMode());
		setDetailSeek(area.isDetailSeek());
		setFeedbackVisibility(area.isFeedbackVisible());
		setFeedbackSize(area.getFeedbackSize());
		setSize(area.getSize());

		// One-element arrays act as output parameters for getAntialiasing.
		boolean[] enabled = {false};
		int[] quality = {0};
		area.getAntialiasing(enabled, quality);
		setAntialiasing(enabled[0], quality[0]);
		setClearBeforeRender(area.isClearBeforeRender());

		copyGLRenderAction(area.getGLRenderAction(), getGLRenderAction());

		setViewportRegion(area.getViewportRegion());

		setAutoClipping(area.isAutoClipping());

		setRedrawPriority(area.getRedrawPriority());
		setAutoRedraw(area.isAutoRedraw());
	}

	/*
	 * Returns the names of the mouse resources of this area.
	 */
	abstract public String[] getMouseResourcesName();

	private void copyGLRenderAction(SoGLRenderAction source,
	SoGLRenderAction dest) {

		dest.setAlphaTest(source.isAlphaTest());
		dest.setCacheContext(source.getCacheContext());
		dest
		.setDecimationValue(source.getDecimationType(), source
				.getDecimationPercentage());
		dest.setFastEditSavePolicy(source.getFastEditSavePolicy());
		dest.setInvalidateCacheMode(source.getInvalidateCacheMode());
		dest.setLogicalViewportRegion(source.getLogicalViewportRegion());
		dest.setNumPasses(source.getNumPasses());
		dest.setPassUpdate(source.isPassUpdate());
		dest.setRenderingIsRemote(source.getRenderingIsRemote());
		dest.setSmoothing(source.isSmoothing());
		dest.setSortedLayersNumPasses(source.getSortedLayersNumPasses());
		dest.setSortedTrianglesNumCaches(source.getSortedTrianglesNumCaches());
		dest.setSortedTrianglesSortFrequency(source
				.getSortedTrianglesSortFrequency());
		dest.setTransparencyType(source.getTransparencyType());

		SbVec2f[] area = source.getUpdateArea();
		dest.setUpdateArea(area[0], area[1]);
		dest.setViewportRegion(source.getViewportRegion());
	}

	/* Switch current camera when pressing the mouse over one of the views (PoBaseView). */
	private class PoBaseViewCameraSwitcher extends MouseAdapter {

		private final SoSearchAction _viewSearchAction = new SoSearchAction();
		public  PoBaseViewCameraSwitcher() {
			_viewSearchAction.setInterest( SoSearchAction.Interests.ALL );
			_viewSearchAction.setNodeClass( PoBaseView.class );
		}

		public void mousePressed(MouseEvent event) {
			_viewSearchAction.apply(SwActiveArea.this.getSceneManager().getSceneGraph());
			Vector paths = _viewSearchAction.getPaths();
			if (! paths.isEmpty()) {
				// Normalises the mouse position to 0..1. AWT's y grows downward, so y is flipped.
				// For example, y 0 in a 400 px tall area gives 1.
				float x = (float)event.getX()/SwActiveArea.this.getWidth();
				float y = 1 - (float)event.getY()/SwActiveArea.this.getHeight();
				// Views are walked from last to first, so the last one found wins where viewports
				// overlap.
				for (int i = paths.size()-1; i>=0; i--) {
					PoBaseView view = (PoBaseView)((SoPath)paths.get(i)).regular.getTail();
					if (view.isSensitiveOnEvents() && view.isPointWithinViewport(x,y)) {
						// The view is remembered until mouse release so locators can be normalised
						// inside it.
						_viewUnderMouseEvent = view;
						SoCamera camera = (SoCamera)view.getPart("cameraKit.camera");
						if (SwActiveArea.this.getCamera() != camera) {
							SwActiveArea.this.setCamera(camera);
						}
						break;
					}
				}
			}

		}
		public void mouseReleased(MouseEvent event) {
			_viewUnderMouseEvent = null;
		}
	}

	/* Normalizes the locator inside the view under the mouse, if any. */
	protected void normalizeLocatorInsideView(SbVec2f loc) {
		if (_viewUnderMouseEvent == null)
			return;
		// Maps a 0..1 window position into the view's own 0..1 range. For example, origin 0.5 and
		// size 0.5 map x 0.75 to 0.5.
		loc.setX((loc.getX() - _viewUnderMouseEvent.viewportOrigin.getValue().getX())/_viewUnderMouseEvent.viewportSize.getValue().getX());
		loc.setY((loc.getY() - _viewUnderMouseEvent.viewportOrigin.getValue().getY())/_viewUnderMouseEvent.viewportSize.getValue().getY());
	}

	private PoBaseView _viewUnderMouseEvent = null;
}
