package com.calnedor.util;

import com.calnedor.inventor.actions.SoGLRenderAction;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Panel;
import java.util.Enumeration;
import java.util.Vector;

/**
 *  <p>
 *  A <code>MultiScene</code> is made of multiple <code>Scene</code> components. Its role is to provide access to these components
 *  using <code>Scene</code> methods, so that those components can be parametrized at run time.
 *  </p>
 *  <p>
 *  The add/remove-like methods are overridden so that every added or removed <code>Scene</code> component is
 *  registered in or unregistered from this <code>MultiScene</code>.
 *  </p>
 *  <p>
 *  If no scene has been selected (default) then the MultiScene is acting on all its components. Otherwise the one which has been
 *  selected is the only one receiving most operations.
 *  </p>
 *  @see Scene
 */


public abstract class MultiScene extends Panel implements Scene {

	/* all embedded scenes */
	private Vector allScenes;
	/* selected scene given by its position in vector */
	private int selection = -1;
	
	/**
	* Creates a new <code>MultiScene</code>.
	*/
	public MultiScene() {
		super();

		allScenes = new Vector();		
	}

	/**
	* Creates a new <code>MultiScene</code> with the given layout.
	*/
	public MultiScene(LayoutManager layout) {
		super(layout);

		allScenes = new Vector();		
	}

	/**
	 * Every add overload calls the container first and registers the component as a scene only if
	 * it implements Scene; other components are only laid out.
	 */
	public Component add(Component comp) {
		Component c = super.add(comp);
		if (comp instanceof Scene)
			addScene((Scene)comp);
		return c;
	}

	public Component add(Component comp, int index) {
		Component c = super.add(comp, index);
		if (comp instanceof Scene)
			addScene((Scene)comp);
		return c;
	}

	public Component add(String str, Component comp) {
		Component c = super.add(str, comp);
		if (comp instanceof Scene)
			addScene((Scene)comp);
		return c;
	}

	public void add(Component comp, Object obj) {
		super.add(comp, obj);
		if (comp instanceof Scene)
			addScene((Scene)comp);
	}

	public void add(Component comp, Object obj, int index) {
		super.add(comp, obj, index);
		if (comp instanceof Scene)
			addScene((Scene)comp);
	}

	/**
	 * A hook for adding components. It registers Scene components just like the public add
	 * overloads, and the duplicate check in addScene absorbs any second registration.
	 */
	public void addImpl(Component comp, Object obj, int index) {
		super.addImpl(comp, obj, index);
		if (comp instanceof Scene)
			addScene((Scene)comp);		
	}

	/**
	 * The scene is dropped from the list after the container has removed it; a component that is
	 * not a Scene only affects the container.
	 */
	public void remove(Component comp) {
		super.remove(comp);
		if (comp instanceof Scene)
			removeScene((Scene)comp);
	}

	public void remove(int index) {
		// The component is read before super.remove(index) because afterwards that index points at
		// the next child, or is out of range.
		Component c = getComponent(index);
		
		super.remove(index);
		
		if (c instanceof Scene)
			removeScene((Scene)c);
	}

	/**
	 * The scene list is cleared as well as the children, so getScenes never lists scenes that were
	 * removed through removeAll.
	 */
	public void removeAll() {
		super.removeAll();

		removeAllScenes();
	}
	
	/**
	* Adds the specified scene to this <code>MultiScene</code>.
	*/
	private void addScene(Scene scene) {
		if (scene == null)
			return;
		// Both the public add overloads and addImpl call addScene, so one insertion can register
		// the same scene twice; this membership check keeps each scene in the list at most once.
		if (allScenes.indexOf(scene) < 0)
			allScenes.addElement(scene);
	}
	
	/**
	* Removes the specified scene from this <code>MultiScene</code>.
	*/
	private void removeScene(Scene scene) {
		if (scene == null)
			return;

		int index = allScenes.indexOf(scene);
		if (index < 0)
			return;
		allScenes.removeElementAt(index);
		if (index == selection)
			selection = -1;
		else if (index < selection)
			selection--;
	}

	/**
	* Removes all embedded scenes from this <code>MultiScene</code>.
	*/
	private void removeAllScenes() {
		allScenes.removeAllElements();
		selection = -1;
	}
	
	/**
	* Returns an enumeration of all scenes contained into the <code>MultiScene</code>.
	*/
	public synchronized Enumeration getScenes() {
		// The enumeration reads the live list; adding or removing scenes while a caller iterates
		// affects what it sees.
		return (allScenes.elements());
	}
	
	/**
	* Returns true if the scene is contained in the <code>MultiScene</code>.
	*/
	public boolean contains(Scene scene) {
		return allScenes.contains(scene);
	}
	
	/**
	* Returns the number of scenes.
	*/
	public int sceneNumber() {
		return allScenes.size();
	}
	
	/**
	* Returns the index of the specified scene.
	*/
	public int indexOf(Scene scene) {
		return allScenes.indexOf(scene);
	}
	
	/**
	* Returns scene at given index.
	*/
	public Scene sceneAt(int index) {
		// The index refers to the scene list and not to the container's children. Non-Scene
		// children make the two orders differ; for example, a Scene added after one plain Panel is
		// child 1 but scene 0.
		return (Scene)allScenes.elementAt(index);
	}
	
	/**
	* Set the selection.
	* If parameter is -1, deselect. Otherwise, selects the specified element.
	* This function should be called only with value obtained through indexOf
	*/
	public synchronized void select(int ii) throws ArrayIndexOutOfBoundsException {
		// The old value is kept so handlers are notified only when the selection really changes;
		// selecting the current index again does nothing.
		int oldSelection = selection;
		
		// An index outside the scene list makes elementAt throw ArrayIndexOutOfBoundsException
		// before selection is assigned, so the old selection stays. Any value other than -1 must
		// be a valid position in the scene list, not in the container's children.
		if ((ii == -1) || (allScenes.elementAt(ii) != null))
			selection = ii;
		
		if (selection != oldSelection) {
			/* Set all changed flags and notify the handlers */
			if (selection == -1) {
				setAllChanged();
				notifySceneHandlers();
			} else {
				/* Fire change only for selected scene */
				Scene selection = getSelectedScene();
				selection.setAllChanged();
				selection.notifySceneHandlers();
			}
		}
	}
	
	/**
	* Returns index of selected scene. If no selection returns -1.
	*/
	public int getSelectedIndex() {
		return selection;
	}
	
	/**
	* Returns selection scene or null if none.
	*/
	public Scene getSelectedScene() {
		// The stored index is used as given. Removing a scene shifts it or clears it, so it
		// keeps pointing at the same scene.
		return (selection != -1) ? (Scene)allScenes.elementAt(selection) : null;
	}

	/***************************************************/
	/** Scene abstract methods
	/***************************************************/
	public void addSceneHandler(SceneHandler h) {
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).addSceneHandler(h);
		}
 	}
	
	public void deleteSceneHandler(SceneHandler h) {
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).deleteSceneHandler(h);
		}
	}
	
	public void deleteSceneHandlers() {
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).deleteSceneHandlers();
		}
	}
	
	/**
	 * Notification also reaches every scene regardless of selection; select() is what limits it to
	 * one scene.
	 */
	public void notifySceneHandlers() {
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).notifySceneHandlers();
		}
	}
	
	public void notifySceneHandlers(Object obj) {
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).notifySceneHandlers(obj);
		}
	}

	/**
	 * With a selection only that scene's flag counts. Otherwise the result is an OR over all
	 * scenes that stops at the first true; with no scenes it is false.
	 */
	public boolean hasChanged() {
		/* Only change in selected scene is returned */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.hasChanged();
		
		/* If at least one scene has changed, return true */
		boolean changed = false;
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			// Once changed is true the method returns, so the OR on the left never takes effect;
			// each pass just tests the current scene.
			changed = changed || ((Scene)e.nextElement()).hasChanged();
			if (changed) return true;
		}
		return false;
	}
	
	/**
	 * Like setAllChanged, clearing follows the selection rule: the selected scene only, or every
	 * scene when none is selected.
	 */
	public void clearChanged() {
		/* Only change in selected scene is cleared */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.clearChanged();
		else {
			/* Clear all scenes */
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).clearChanged();
			}
		}
	}
	
	public void setAllChanged() {
		/* Only change in selected scene is set */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAllChanged();
		else {
			/* Change all scenes */
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAllChanged();
			}
		}
	}

	/**
	 * Same rule as hasChanged: the selected scene alone, or true if any scene reports a draw style
	 * update.
	 */
	public boolean isDrawStyleUpdated() {
		/* Only change in selected scene is returned */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isDrawStyleUpdated();

		/* If at least one scene has changed, return true */
		boolean changed = false;
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			changed = changed || ((Scene)e.nextElement()).isDrawStyleUpdated();
			if (changed) return true;
		}
		return false;
	}

	/**
	 * Same rule as hasChanged, applied to the buffering type flag.
	 */
	public boolean isBufferingTypeUpdated() {
		/* Only change in selected scene is returned */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isBufferingTypeUpdated();

		/* If at least one scene has changed, return true */
		boolean changed = false;
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			changed = changed || ((Scene)e.nextElement()).isBufferingTypeUpdated();
			if (changed) return true;
		}
		return false;
	}

	/**
	 * Same rule as hasChanged, applied to the viewing flag.
	 */
	public boolean isViewingUpdated() {
		/* Only change in selected scene is returned */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isViewingUpdated();

		/* If at least one scene has changed, return true */
		boolean changed = false;
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			changed = changed || ((Scene)e.nextElement()).isViewingUpdated();
			if (changed) return true;
		}
		return false;
	}

	/**
	 * Setters follow one pattern: only the selected scene is changed, or every scene when no scene
	 * is selected (index -1).
	 */
	public void setDrawStyle(int style, DrawStyle value) {
		/* Only set value in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setDrawStyle(style, value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setDrawStyle(style, value);
			}
		}
	}

	/**
	 * Getters follow one pattern: the selected scene's value, else scene 0's value, else a fixed
	 * default when the list is empty (here VIEW_AS_IS).
	 */
	public DrawStyle getDrawStyle(int style) {
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getDrawStyle(style);
		else {
			DrawStyle ret = DrawStyle.VIEW_AS_IS;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getDrawStyle(style);
			}
			return ret;
		}
	}

	public void setCurrentDrawStyle(DrawStyle value){
		/* Only set value in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setCurrentDrawStyle(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setCurrentDrawStyle(value);
			}
		}
	}

	/**
	 * Unlike the other setters, the buffering type is always applied to every scene. With a
	 * selection, the selected scene receives the value twice: once directly and once in the loop.
	 */
	public void setBufferingType(BufferType buffType) {
		Scene selection = getSelectedScene();
		/* set selected scene */
		if (selection != null)
			selection.setBufferingType(buffType);
		
		/* set value on all scenes including selection one */
		Enumeration e = getScenes();
		while (e.hasMoreElements()) {
			((Scene)e.nextElement()).setBufferingType(buffType);
		}
	}

	public BufferType getBufferingType() {
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getBufferingType();
		else {
			// BUFFER_SINGLE is returned only when there is no selection and no scene.
			BufferType ret = BufferType.BUFFER_SINGLE;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getBufferingType();
			}
			return ret;
		}
	}

	public void setDoubleBuffer(boolean value){
		/* Only set value in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setDoubleBuffer(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setDoubleBuffer(value);
			}
		}
	}

	public ViewingModes getMode() {
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getMode();
		else {
			// VIEW_MODE is the fallback when no scene exists.
			ViewingModes ret = ViewingModes.VIEW_MODE;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getMode();
			}
			return ret;
		}
	}

	public void setMode(ViewingModes value, AWTEvent evt){
		/* Only set value in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setMode(value, evt);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setMode(value, evt);
			}
		}
	}

	public void viewAll(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.viewAll();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).viewAll();
			}
		}
	}

	public void saveHomePosition(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.saveHomePosition();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).saveHomePosition();
			}
		}
	}

	public void resetToHomePosition(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.resetToHomePosition();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).resetToHomePosition();
			}
		}
	}

	public void setViewing(boolean flag, AWTEvent evt){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setViewing(flag, evt);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setViewing(flag, evt);
			}
		}
	}

	public boolean isViewing(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isViewing();
		else {
			// With no scenes, the boolean getters report false.
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isViewing();
			}
			return ret;
		}
	}

	public void setAnimationEnabled(boolean value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAnimationEnabled(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAnimationEnabled(value);
			}
		}
	}

	public boolean isAnimationEnabled(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isAnimationEnabled();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isAnimationEnabled();
			}
			return ret;
		}
	}

	public void setAnimating(boolean flag){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAnimating(flag);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAnimating(flag);
			}
		}
	}

	public boolean isAnimating(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isAnimating();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isAnimating();
			}
			return ret;
		}
	}

	public void stopAnimating(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.stopAnimating();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).stopAnimating();
			}
		}
	}

	public void setSeekMode(boolean flag){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setSeekMode(flag);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setSeekMode(flag);
			}
		}
	}

	public boolean isSeekMode(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isSeekMode();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isSeekMode();
			}
			return ret;
		}
	}

	public void setTransparencyType(SoGLRenderAction.TransparencyTypes value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setTransparencyType(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setTransparencyType(value);
			}
		}
	}
	
	public SoGLRenderAction.TransparencyTypes getTransparencyType(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getTransparencyType();
		else {
			// SCREEN_DOOR is the fallback transparency type when no scene exists.
			SoGLRenderAction.TransparencyTypes ret = SoGLRenderAction.TransparencyTypes.SCREEN_DOOR;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getTransparencyType();
			}
			return ret;
		}
	}

	public void setAntialiasing(boolean flag, int numPasses){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAntialiasing(flag, numPasses);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAntialiasing(flag, numPasses);
			}
		}
	}

	public void setBackgroundIndex(int value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setBackgroundIndex(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setBackgroundIndex(value);
			}
		}
	}

	public int getBackgroundIndex(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getBackgroundIndex();
		else {
			// -1 is returned only when there is no selection and the scene list is empty.
			int ret = -1;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getBackgroundIndex();
			}
			return ret;
		}
	}

	/**
	 * Size is a property of this container, not of the embedded scenes, so it ignores the
	 * selection; the layout manager decides what size the children get.
	 */
	public void setSize(Dimension d){
		/* Operation is performed on the container */
		super.setSize(d);
	}

	public Dimension getSize(){
		return super.getSize();
	}

	public void setInteractiveFlag(boolean flag){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setInteractiveFlag(flag);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setInteractiveFlag(flag);
			}
		}
	}

	public boolean getInteractiveFlag(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getInteractiveFlag();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getInteractiveFlag();
			}
			return ret;
		}
	}

	/**
	 * With no selection, each scene's interactive count is incremented once. Pairing this with
	 * interactiveCountDec under a different selection leaves the counts unbalanced.
	 */
	public void interactiveCountInc(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.interactiveCountInc();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).interactiveCountInc();
			}
		}
	}

	public void interactiveCountDec(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.interactiveCountDec();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).interactiveCountDec();
			}
		}
	}

	public int getInteractiveCount(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getInteractiveCount();
		else {
			// -1 is returned only when there is no selection and no scene. It is not a real count,
			// so callers must not treat it as one.
			int ret = -1;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getInteractiveCount();
			}
			return ret;
		}
	}

	public void setAutoClipping(boolean flag){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAutoClipping(flag);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAutoClipping(flag);
			}
		}
	}

	public boolean isAutoClipping(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isAutoClipping();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isAutoClipping();
			}
			return ret;
		}
	}

	public void setStereoMode(int value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setStereoMode(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setStereoMode(value);
			}
		}
	}

	public void setStereoSwitch(boolean flag){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setStereoSwitch(flag);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setStereoSwitch(flag);
			}
		}
	}

	public int getStereoMode(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getStereoMode();
		else {
			// 0 is the stereo mode reported for an empty scene list.
			int ret = 0;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getStereoMode();
			}
			return ret;
		}
	}

	public boolean getStereoSwitch(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getStereoSwitch();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getStereoSwitch();
			}
			return ret;
		}
	}

	public void setStereoOffset(float value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setStereoOffset(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setStereoOffset(value);
			}
		}
	}

	public float getStereoOffset(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getStereoOffset();
		else {
			// -1.0 is the stereo offset reported for an empty scene list.
			float ret = (float)-1.0;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getStereoOffset();
			}
			return ret;
		}
	}

	/**
	 * Copying a view needs a single source, so without a selection this does nothing rather than
	 * acting on all scenes.
	 */
	public void copyView(double d){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.copyView(d);
	}

	/**
	 * Pasting also targets only the selected scene; without a selection the call is ignored.
	 */
	public void pasteView(double d){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.pasteView(d);
	}

	public void setClearBeforeRender(boolean value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setClearBeforeRender(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setClearBeforeRender(value);
			}
		}
	}

	public boolean isClearBeforeRender(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isClearBeforeRender();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isClearBeforeRender();
			}
			return ret;
		}
	}

	public void setAutoRedraw(boolean value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setAutoRedraw(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setAutoRedraw(value);
			}
		}
	}

	public boolean isAutoRedraw(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.isAutoRedraw();
		else {
			boolean ret = false;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).isAutoRedraw();
			}
			return ret;
		}
	}

	public void setRedrawPriority(long value){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.setRedrawPriority(value);
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).setRedrawPriority(value);
			}
		}
	}

	public long getRedrawPriority(){
		/* Return only value from selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			return selection.getRedrawPriority();
		else {
			// -1 is the redraw priority reported when the scene list is empty.
			long ret = -1;
			if (sceneNumber() >= 1) {
				/* Return the value from first scene */
				ret =  sceneAt(0).getRedrawPriority();
			}
			return ret;
		}
	}

	/**
	 * With no selection, every scene redraws in list order, which is the order in which the scenes
	 * were added.
	 */
	public void redraw(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.redraw();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).redraw();
			}
		}
	}

	public void redrawOverlay(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.redrawOverlay();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).redrawOverlay();
			}
		}
	}

	public void scheduleRedraw(){
		/* Only set operation in selected scene */
		Scene selection = getSelectedScene();
		if (selection != null)
			selection.scheduleRedraw();
		else {
			Enumeration e = getScenes();
			while (e.hasMoreElements()) {
				((Scene)e.nextElement()).scheduleRedraw();
			}
		}
	}
}
