/*
 * Adds an examiner section to the preferences panel: a spin-animation checkbox, a rotation-axes
 * checkbox, and a wheel and text field that set the axes size. buildGUI must run before
 * updateLocalComponents or setResources, because the ExaminerPref constructor creates every widget
 * those methods use. updateLocalComponents copies the scene's state into the widgets, and the
 * inner listeners write widget changes back to the scene, asking for a redraw while the scene is
 * viewing.
 */
package com.calnedor.inventor.awt;

import com.calnedor.inventor.awt.event.SwWheelEvent;
import com.calnedor.inventor.awt.event.SwWheelListener;

import java.awt.Checkbox;

/** The Examiner preferences.
 *
 */

@Deprecated
public class SwExaminerPreferences
	extends SwPreferences
{
	/**
	 * Created by the ExaminerPref constructor, so null until buildGUI has run.
	 */
	private Checkbox
		cbSpinAnim, cbRotAxes;
	private java.awt.Panel
		rotAxes;
	private java.awt.Label
		axesLabel, axesUnit;
	private java.awt.TextField
		axesText;

	private SwWheel
		axesWheel;
	/**
	 * Wheel position at the last wheel-driven size change; the wheel listener scales the size by
	 * the rotation made since then.
	 */
	private float	 	
		feedbackSizeWheelVal = 0;

	/**
	 * The parent builds its part first, and the examiner panel is added after it.
	 */
	protected void buildGUI() {
		super.buildGUI();
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.buildGUI");
		addPreferences( new ExaminerPref() );
	}

	/**
	 * The axes panel and wheel are enabled only while the axes checkbox is ticked, the same rule
	 * ListenRotAxesCheckbox applies.
	 */
	public void updateLocalComponents() {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.updateLocalComponents");
		cbRotAxes.setState(scene.isFeedbackVisible());
		rotAxes.setEnabled(cbRotAxes.getState());
		axesWheel.setEnabled(cbRotAxes.getState());
		axesText.setText(Integer.toString(scene.getFeedbackSize()));
		cbSpinAnim.setState(scene.isAnimationEnabled());
		super.updateLocalComponents();
	}

	public SwExaminerPreferences( SwScene scene ) {
		super(scene);
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.SwExaminerPreferences");
	}

	/**
	 * Relabels the examiner widgets after the parent's texts, which needs buildGUI to have run.
	 */
	public void setResources( java.util.Locale locale ) {
		super.setResources(locale);
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.setResources");
		cbRotAxes.setLabel(resources.getString("PS_SHOW_ROT_AXES"));
		cbSpinAnim.setLabel(resources.getString("PS_ENABLE_SPIN_ANIM"));
		axesLabel.setText(resources.getString("PS_ROT_AXES_SIZE"));
		axesUnit.setText(resources.getString("PS_ROT_AXES_SIZE_UNIT"));
	}

class ListenSpinCheckbox implements java.awt.event.ItemListener {
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ListenSpinCheckbox.itemStateChanged");
		scene.setAnimationEnabled(cbSpinAnim.getState());
	}
}

/**
 * Shows or hides the axes in the scene and enables the size controls to match.
 */
class ListenRotAxesCheckbox implements java.awt.event.ItemListener {
	public void itemStateChanged(java.awt.event.ItemEvent e) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ListenRotAxesCheckbox.itemStateChanged");
		scene.setFeedbackVisibility(cbRotAxes.getState());
		rotAxes.setEnabled(cbRotAxes.getState());
		axesWheel.setEnabled(cbRotAxes.getState());
	}
}

/**
 * Brackets a wheel gesture with the scene's interactive count: the first drag event increments it
 * once, and wheelChanged decrements it and clears the flag.
 */
class ListenAxesWheel implements SwWheelListener {
	boolean drag = false;
	public void wheelChanged(SwWheelEvent e) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ListenAxesWheel.wheelChanged");
		scene.interactiveCountDec();
		drag = false;

	}
	public void wheelDragged(SwWheelEvent e) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ListenAxesWheel.wheelDragged");
		if ( drag == false ) { 
			scene.interactiveCountInc();
			drag = true;
		}
		// Worked example: one full 360-degree turn multiplies the size by 12, and turning back by
		// the same amount divides it by 12. The size is rounded to an int and kept at least 1.
		int newSize = Math.max(1, (int)Math.round(scene.getFeedbackSize()
 			    		* Math.pow(12.0, (axesWheel.getValue()-feedbackSizeWheelVal)/360.0)));
		// The wheel change since the size last changed is applied, so this stored value only
		// tracks the wheel position when the size actually changes.
		if (newSize != scene.getFeedbackSize()) {
			// With size 10 and the wheel turned 90 degrees since the last change, round(10 *
			// 12^0.25) = round(18.6) = 19 is stored and the wheel position remembered.
			scene.setFeedbackSize(newSize);
			feedbackSizeWheelVal = axesWheel.getValue();
		}
		// Rewritten on every drag event, with the caret at 0 so the start of the number stays
		// visible.
		axesText.setText(Integer.toString(scene.getFeedbackSize()));
		axesText.setCaretPosition(0);
		if (scene.isViewing())
		 	scene.scheduleRedraw();
	}
}

/**
 * Accepts only a positive integer; text that does not parse, including one with spaces, and values
 * of 0 or less fall back to the current size, which is written back. A size typed here does not
 * move feedbackSizeWheelVal, so the next drag scales the new size by the wheel rotation since the
 * last wheel-driven change.
 */
class ListenAxesText implements java.awt.event.ActionListener {
	public void actionPerformed(java.awt.event.ActionEvent e) {
		if( DEBUG ) System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ListenAxesText.actionPerformed");
		int val, now = scene.getFeedbackSize();

		try { val = java.lang.Integer.valueOf(axesText.getText()).intValue(); }
		catch (java.lang.NumberFormatException ex) { val = now; }
		if (val > 0)
		 	scene.setFeedbackSize(val);
		else
			val = now;
		axesText.setText(Integer.toString(val));
		axesText.setCaretPosition(0);
		if (scene.isViewing())
		 	scene.scheduleRedraw();
	}
}

	/**
	 * Creates and wires every examiner widget, placing the axes checkbox north, the axes controls
	 * east and the spin checkbox south.
	 */
	class ExaminerPref extends java.awt.Panel {
		public ExaminerPref() {
			super( new java.awt.BorderLayout() );
			if( SwPanel.DEBUG ) {
				System.out.println("DEBUG: JAVA MTHD->SwExaminerPreferences.$ExaminerPref.ExaminerPref");
			}

			cbSpinAnim = new java.awt.Checkbox(resources.getString("PS_ENABLE_SPIN_ANIM"));
			cbRotAxes = new java.awt.Checkbox(resources.getString("PS_SHOW_ROT_AXES"));
			cbSpinAnim.addItemListener(new ListenSpinCheckbox());
			cbRotAxes.addItemListener(new ListenRotAxesCheckbox());

			rotAxes = new java.awt.Panel(new java.awt.FlowLayout());
			axesLabel = new java.awt.Label(resources.getString("PS_ROT_AXES_SIZE"),
										   	java.awt.Label.RIGHT );
			axesUnit = new java.awt.Label(resources.getString("PS_ROT_AXES_SIZE_UNIT"));
			axesWheel = new SwWheel(0, 0, 0, 0, 0, 360, true);
			axesText = new java.awt.TextField(4);
			axesWheel.addWheelListener(new ListenAxesWheel());
			axesText.addActionListener(new ListenAxesText());
			rotAxes.add(axesLabel);
			rotAxes.add(axesWheel);
			rotAxes.add(axesUnit);
			rotAxes.add(axesText);

			// Bold 12-point Dialog font for the checkboxes and labels only; the wheel and text
			// field keep their defaults.
			java.awt.Font f = new java.awt.Font("Dialog", java.awt.Font.BOLD, 12);
			cbRotAxes.setFont(f);
			cbSpinAnim.setFont(f);
			axesLabel.setFont(f);
			axesUnit.setFont(f);

			add( "South", cbSpinAnim );
			add( "East", rotAxes );
			add( "North", cbRotAxes );
		}
	}
}
