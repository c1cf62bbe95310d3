/*
 * Adds a walk-speed row to the preferences built by SwPreferences: a bold label and two buttons in
 * a flow-layout panel. buildGUI appends that panel after the base controls. setResources relabels
 * the three controls for a new locale. A click on either button doubles or halves the scene speed,
 * and does nothing while no scene is set.
 */
package com.calnedor.inventor.awt;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;

@Deprecated
public class SwWalkPreferences extends SwPreferences {

	Button increase, decrease;
	Label speed;

	public SwWalkPreferences(SwScene scene) {
		super(scene);
		
		if (DEBUG)
			System.out.println("DEBUG: JAVA MTHD->SwWalkPreferences.SwWalkPreferences");		


	}
	
	// redefine to add our controls.
	protected void buildGUI() {
	
		// The base controls are built first, so the walk row lands after them.
		super.buildGUI();
		
		addPreferences(new WalkPref());
	 	
	}
	
	// redefine to localized our controls
    public void setResources(Locale loc) {
    
        super.setResources(loc);
        // These controls exist only once WalkPref has been constructed in buildGUI, so this
        // relabelling needs buildGUI to have run first.
        speed.setText(resources.getString("PS_VIEWER_SPEED"));
        increase.setLabel(resources.getString("PS_INCREASE_SPEED"));
        decrease.setLabel(resources.getString("PS_DECREASE_SPEED"));
        
    }

   class WalkPref extends Panel {
   
   		public WalkPref() {
   		
 	    	super(new FlowLayout());
	        
	        speed = new Label(resources.getString("PS_VIEWER_SPEED"));
	        increase 
	        	= new Button(resources.getString("PS_INCREASE_SPEED"));
	        decrease 
	        	= new Button(resources.getString("PS_DECREASE_SPEED"));
	        
	        increase.addMouseListener(new ListenSpeedInc());
	        decrease.addMouseListener(new ListenSpeedDec());
	        
	        speed.setFont(new Font("Dialog", Font.BOLD, 12));
	        
	        add(speed);
	        add(increase);
	        add(decrease);
   		
   		}
   }
   
   class ListenSpeedInc extends MouseAdapter {
   
        public void mouseClicked(MouseEvent e) {
        	
        	// Each mouse click on the button doubles the current scene speed; no action listener
        	// is involved.
        	if (scene != null) 
        		scene.setSceneSpeed(scene.getSceneSpeed() * 2);
        		
        }   
   
   }
      
   class ListenSpeedDec extends MouseAdapter {
   
        public void mouseClicked(MouseEvent e) {
        
        	// Halves the scene speed, the inverse step of ListenSpeedInc.
        	if (scene != null) 
        		scene.setSceneSpeed(scene.getSceneSpeed() / 2);
        		
        }   
   
   }

}
