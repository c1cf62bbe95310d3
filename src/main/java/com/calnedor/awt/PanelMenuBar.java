package com.calnedor.awt;

import java.awt.Canvas;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;

/**
 * PanelMenuBar provides an AWT 1.1 version of a MenuBar in that it
 * <ul>
 * <li> Accept only PanelMenus
 * <li> Has an out-bevel of 2 pixels around the entire panel's background
 * </ul>
 * 
 */
@Deprecated
public class PanelMenuBar extends Panel
{
	GridBagLayout	layout;

	Panel	internalPanel;
	int				numElements	= 0;

	Canvas	elastic;

	public PanelMenuBar()
	{
		super();
		layout = new GridBagLayout();
		this.setLayout(layout);
		// Two-pixel rows and columns around the content reserve room for the bevel drawn in paint;
		// the zero entries are sized by content.
		int[] rs =
		{ 2, 0, 2 };
		int[] cs =
		{ 2, 0, 0, 2 };

		layout.rowHeights = rs;
		layout.columnWidths = cs;

		internalPanel = new Panel(new GridBagLayout());
		GridBagConstraints g = new GridBagConstraints();
		g.gridheight = 1;
		g.gridwidth = 1;
		g.gridy = 1;
		g.gridx = 1;

		g.weightx = 0.0;
		g.weighty = 0.0;

		g.fill = GridBagConstraints.BOTH;
		g.anchor = GridBagConstraints.WEST;
		layout.setConstraints(internalPanel, g);
		this.add(internalPanel);

		// add a spacer canvas so we can align all the menus to the left
		// and push the empty space to the right side
		elastic = new Canvas();
		// Only the spacer takes extra width, so the menus stay packed to the left and empty space
		// collects on the right.
		g.weightx = 1.0;
		g.gridx = 2;
		layout.setConstraints(elastic, g);
		this.add(elastic);
	}

	/**
	 * Overides addImpl to make sure that we only add panelMenu's to the
	 * internal Panel
	 */
	public void addImpl(Component c, Object constraints, int index)
	{
		// The constructor's own add calls pass through here, so the internal panel and spacer must
		// reach the real container first.
		if (c == internalPanel)
		{
			super.addImpl(c, constraints, index);
		}
		else if (c == elastic)
		{
			super.addImpl(c, constraints, index);
		}
		else if (c instanceof PanelMenu)
		{
			GridBagConstraints g = new GridBagConstraints();
			g.gridy = 0;
			// Each menu takes the next column of the internal panel in the order added;
			// numElements never decreases, so removed menus leave their column numbers unused.
			g.gridx = numElements;
			numElements++;
			g.anchor = GridBagConstraints.WEST;
			g.fill = GridBagConstraints.NONE;

			((GridBagLayout) internalPanel.getLayout()).setConstraints(c, g);
			internalPanel.add(c);
		}
		else
		{
			// Any other component is rejected so the bar holds only menus.
			throw new IllegalArgumentException("Only PanelMenu objects can be added to a PanelMenuBar");
		}
	}

	public void paint(Graphics g)
	{
		Dimension p = getSize();

		// Children are painted first, then the two-pixel raised bevel is drawn over the outer
		// edge.
		super.paint(g);

		g.setColor(getBackground().brighter());
		// Paint Top;
		g.drawLine(0, 0, p.width - 1, 0);
		g.drawLine(0, 1, p.width - 1, 1);

		// Paint Left
		g.drawLine(0, 0, 0, p.height - 1);
		g.drawLine(1, 0, 1, p.height - 1);

		// Paint Bottom and Right
		g.setColor(getBackground().darker());
		g.drawLine(1, p.height - 1, p.width - 1, p.height - 1);
		g.drawLine(2, p.height - 2, p.width - 1, p.height - 2);

		g.drawLine(p.width - 1, 1, p.width - 1, p.height - 1);
		g.drawLine(p.width - 2, 2, p.width - 2, p.height - 1);
	}

}
