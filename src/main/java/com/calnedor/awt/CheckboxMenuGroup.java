package com.calnedor.awt;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Provides an extension to the {@link com.calnedor.awt.GroupedCheckboxMenuItem} to emulate a group of GroupedCheckboxMenuItems or
 * radio buttons.
 * 
 */
@Deprecated
public class CheckboxMenuGroup
{
	Vector				menus		= new Vector();
	GroupedCheckboxMenuItem cur			= null;		//current

	void add(GroupedCheckboxMenuItem c)
	{
		// An item joins the group unchecked, whatever state its constructor gave it; only
		// setSelectedCheckbox checks one.
		menus.addElement(c);
		c.setState(false);
	}

	/**
	 * Returns the current selected menu item from the group
	 */
	public GroupedCheckboxMenuItem getSelectedCheckbox()
	{
		return cur;
	}

	/**
	 * Sets the specified item in the group to be the current selected item
	 * 
	 * @param c
	 *            The specified selected item
	 */
	public synchronized void setSelectedCheckbox(GroupedCheckboxMenuItem c)
	{
		// Items not in the group are ignored, so cur stays unchanged; every member is cleared
		// before c is checked, leaving exactly one checked.
		if (menus.contains(c))
		{
			Enumeration e = menus.elements();
			while (e.hasMoreElements())
			{
				((GroupedCheckboxMenuItem) e.nextElement()).setState(false);
			}
			c.setState(true);
			cur = c;
		}
	}
}
