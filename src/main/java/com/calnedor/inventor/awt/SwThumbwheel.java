/*
 * Wraps a given wheel in a panel whose BoxLayout runs along the wheel's own direction, with an
 * optional unlabeled home button after it. A click on that button sends the wheel back to its home
 * position.
 */
package com.calnedor.inventor.awt;

import java.awt.Button;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;

@Deprecated
public class SwThumbwheel extends Panel {

    protected static final float VIEWABLE_ANGLE = 150;
    protected static final int WHEEL_LONG_DIMENSION = 120;
    protected static final int WHEEL_NARROW_DIMENSION = 20;
    protected static final int BUTTON_WIDTH = 20;
    protected static final int BUTTON_HEIGHT = 20;
    
    SwWheel wheel;
    
    Button homeButton;
    boolean showHomeButton = false;
    
    public SwThumbwheel(SwWheel w) 
    {
        
        this(w, false);
    
    }
    
    public SwThumbwheel(SwWheel w, boolean withHomeButton)
    {

        Panel comp;
        add(comp = new Panel());
        wheel = w;
        // Uses X_AXIS for a horizontal wheel and Y_AXIS otherwise, so the home button sits beside
        // or below the wheel.
        if (w.isHorizontal()) 
    	    comp.setLayout(new BoxLayout(comp, BoxLayout.X_AXIS));
	    else 
	        comp.setLayout(new BoxLayout(comp, BoxLayout.Y_AXIS));
        comp.add(w);
        showHomeButton = withHomeButton;

        // The home button is created with no label; a click brings the wheel back to its home
        // position. This field is null when the second argument is false.
        if(showHomeButton) {
     	    homeButton = new Button("");
     	    homeButton.addMouseListener(new SwListenHomeButton());
     	    comp.add(homeButton);
        }

    }
    
    public void setToHomePosition() 
    {    
        // Delegates to the wheel; the home button listener calls this on each click.
        wheel.setToHomePosition();
    }
    
    /**
     * Returns the wheel of {@code this} SwThumbwheel.
     */
    public SwWheel getWheel() {
        return wheel;
    }

    class SwListenHomeButton extends MouseAdapter 
    {
    
        public void mouseClicked(MouseEvent e) 
        {
            setToHomePosition();
        }

        public void mouseEntered(MouseEvent e)
        {
            
        }

        public void mouseExited(MouseEvent e)
        {
            
        }

    }
}
