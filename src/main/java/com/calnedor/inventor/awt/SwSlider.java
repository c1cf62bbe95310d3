/*
 * Lays out a label, a triangle slider over 0 to 1 and a four-column text field in one GridBag row,
 * and keeps the slider and the field in step. Slider moves write the value into the field, cut to
 * four characters. Typing or pressing Enter pushes the parsed number to the slider. When setValue
 * returns false, the slider's own value is written back as text. Outside listeners attach directly
 * to the inner slider, not to this panel.
 */
package com.calnedor.inventor.awt;

import com.calnedor.awt.TriangleSlider;
import com.calnedor.awt.event.SliderEvent;
import com.calnedor.awt.event.SliderListener;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

@Deprecated
public class SwSlider extends Panel {

        
    private SwTriangleSlider slider;
    private Label label;
    private TextField numField;

    private GridBagLayout layout;

    public SwSlider(int labelSize) {
    
        super(new GridBagLayout());
	
        constructorCommon(labelSize);

    }
    
    private void constructorCommon(int labelSize)
    {
        // Range is 0 to 1; the subclass below passes 0.0 as the first constructor argument.
        slider = new SwTriangleSlider(0, 1);
      
        numField = new TextField(4);
        label = new Label();
        slider.addSliderListener(new ListenSlider());
        ListenText lText = new ListenText();
        numField.addTextListener(lText);
        numField.addActionListener(lText);

        // The cast holds because the constructor passed a GridBagLayout to super. The heights and
        // widths set here are the minimum sizes of the one row and three columns.
        layout = (GridBagLayout)getLayout();
        int h[] = new int[1];
        int w[] = new int[3];
        h[0] = 30;
        w[0] = labelSize;
        w[1] = 100;
        w[2] = 30;
        layout.rowHeights = h;
        layout.columnWidths = w;

        layout.setConstraints(label, constraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, 
		GridBagConstraints.NONE, 0, 0, 1, 1, 1, 1));
        // Only the slider has weight 1 and BOTH fill, so extra width goes to it; the label and the
        // field keep their preferred sizes inside 1-pixel insets.
        layout.setConstraints(slider, constraints(1, 0, 1, 1, 1, 1, GridBagConstraints.CENTER, 
		GridBagConstraints.BOTH, 0, 0, 1, 1, 1, 1));
        layout.setConstraints(numField, constraints(2, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, 
		GridBagConstraints.NONE, 0, 0, 1, 1, 1, 1));
    
        add(label);
        add(slider);
        add(numField);
   
    }
    
    /**
     * Packs a GridBagConstraints from its arguments; the last four become the insets in the order
     * top, left, bottom, right.
     */
    private GridBagConstraints constraints(int gridX, int gridY, int gridWidth, int gridHeight,
        		float weightX, float weightY, int anchor,
        		int fill, int ipadX, int ipadY, int top, int left, int bottom,
        		int right)
    {

        GridBagConstraints c = new GridBagConstraints();

        c.gridx = gridX;
        c.gridy = gridY;
        c.gridwidth = gridWidth;
        c.gridheight = gridHeight;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        c.ipadx = ipadX;
        c.ipady = ipadY;
        c.insets = new Insets(top, left, bottom, right);

        return c;

    }


    public void addSliderListener(SliderListener l)
    {

        slider.addSliderListener(l);
    
    }

    public void removeSliderListener(SliderListener l)
    {

        slider.removeSliderListener(l);
    
    }

    public void setLabel(String labelStr)
    {

        label.setText(labelStr);
  
    }
    
    public String getLabel()
    {

        return label.getText();
    
    }

    public void setValue(float value) 
    {
    
        slider.setValue(value);
    
    }

    public float getValue()
    {
    
        return slider.getValue();
    
    }
    
    public void setNumericFieldVisible(boolean visible)
    {
        numField.setVisible(visible);
    }
    
    public boolean isNumericFieldVisible()
    {
        return numField.isVisible();
    }
    
    public void setSliderSize(Dimension size)
    {
        slider.setSize(size);
    }
        
    public Dimension getSliderSize()
    {
        return slider.getSize();
    }
    
    /**
     * Redraw the slider
     */
    public void redraw() {
       slider.redraw();
    }
    
    
    class ListenSlider implements SliderListener {
    
        public void adjustmentStarted(SliderEvent e) {
        }

        public void adjustmentEnded(SliderEvent e) {
        }

        public void adjustmentValueChanged(SliderEvent e) {
	    String numString = String.valueOf(slider.getValue());
	    // Cuts the text to four characters: 0.123456 shows as "0.12", while 1.0 stays "1.0".
	    if(numString.length() > 4) numString = numString.substring(0, 4);
	    numField.setText(numString);
        }
    }

    class ListenText implements TextListener, ActionListener {
    
        public void textValueChanged(TextEvent e) {
	    try {
	        // A number for which setValue returns false is replaced at once by the slider's
	        // current value, cut to four characters.
	        if(!slider.setValue(Float.valueOf(numField.getText()).floatValue(),
		                    false)) {
		    String numString = String.valueOf(slider.getValue());
		    if(numString.length() > 4) numString = numString.substring(0, 4);
		    numField.setText(numString);
	        }
	    }
	    catch(NumberFormatException nfe) {
	        // Text that is not a number yet, such as an empty field or a lone ".", is left for the
	        // user to finish; Enter gives the field the slider's value back.
	    }
        }

        public void actionPerformed(ActionEvent ae) {
            try {
                // On Enter the value is applied without the false flag, with the same fallback to
                // the slider's value, which here also replaces text that is not a number.
                if(!slider.setValue(Float.valueOf(numField.getText()).floatValue())) {
                    String numString = String.valueOf(slider.getValue());
                    if(numString.length() > 4) numString = numString.substring(0, 4);
                    numField.setText(numString);
                }
            }
            catch(NumberFormatException nfe) {
                // On this path the slider's value is written whole, without the four-character
                // cut.
                numField.setText(String.valueOf(slider.getValue()));
            }
        }

    }

    /**
     * Sends drawInnerRegion to the outer class's drawBackSlider.
     */
    class SwTriangleSlider extends TriangleSlider
    {
    	public SwTriangleSlider(int min, int max) 
    	{ 
        	super(0.0F, min, max); 
    	}
	
	/**
	 * Draw the inner region of the slider.
	 */
	public void drawInnerRegion(Graphics bufImg, Dimension size) {
	    drawBackSlider(bufImg, size);
	}
    }

    /**
     * An empty hook, so the inner region gets no extra drawing.
     */
    void drawBackSlider(Graphics bufImg, Dimension size) 
    {
    }

}
