package com.calnedor.awt;

import java.awt.CheckboxMenuItem;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Provides an extension to the CheckboxMenuItem to emulate a group of GroupedCheckboxMenuItems or
 * radio buttons.
 */

@Deprecated
public class GroupedCheckboxMenuItem extends CheckboxMenuItem
{

	CheckboxMenuGroup group;

	public GroupedCheckboxMenuItem(CheckboxMenuGroup parent)
	{
		this("", parent);
	}

	public GroupedCheckboxMenuItem(String label, CheckboxMenuGroup parent)
	{
		this(label, false, parent);
	}

	public GroupedCheckboxMenuItem(String label, boolean state, CheckboxMenuGroup parent)
	{
		super(label, state);
		group = parent;
		// The group add runs after super(label, state), so a true state passed here is cleared at
		// once.
		group.add(this);
		// Any user toggle, even unchecking the current item, routes back to the group and
		// re-checks this item, so one item always stays checked.
		this.addItemListener(new GroupItemListener(this));
	}

	/**
	 * Tells this GroupedCheckboxMenuItem to be the current item selected
	 */
	public void setState()
	{
		// This no-argument overload selects this item through the group rather than setting the
		// checkbox state directly.
		group.setSelectedCheckbox(this);
	}

	/**
	 * Provides a callback for the GroupedCheckboxMenuItem when a user selects only this
	 * item from the corresponding MenuGroup
	 */
	class GroupItemListener implements ItemListener
	{

		GroupedCheckboxMenuItem checkbox;

		public GroupItemListener(GroupedCheckboxMenuItem check)
		{
			checkbox = check;
		}

		public void itemStateChanged(ItemEvent e)
		{
			group.setSelectedCheckbox(checkbox);
		}
	}
}
