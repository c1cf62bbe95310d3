/*
 * Acts as a menu header built from a label: it owns a PopupMenu attached to itself, passes every
 * item-management call straight to that popup, and on a mouse press shows the popup just below the
 * label. The nested mouse listener draws a two-pixel raised bevel on enter and press and redraws
 * the same lines in the plain background color on release, click and exit, which erases the bevel.
 * The bevel is drawn at once through getGraphics rather than in paint.
 */
package com.calnedor.awt;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.MenuComponent;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * An extension to the Label object that provides an AWT 1.1 version of a Menu
 * compatible with a MenuBar
 * 
 */
@Deprecated
public class PanelMenu extends Label
{
	PopupMenu body = new PopupMenu();
	PanelMenu thisMenu;

	public PanelMenu()
	{
		this("");
	}

	public PanelMenu(String s)
	{
		super(s);
		// The popup has to be a child of this label before show can place it relative to this
		// component.
		this.add(body);
		// Kept so the inner listener can pass this label to show, since inside the listener "this"
		// is the listener itself.
		thisMenu = this;
		this.addMouseListener(new ListenLabelMenu());
	}

	private void drawBorder(boolean up)
	{
		Graphics g = getGraphics();

		// getGraphics gives null while the label is not yet displayable, so no bevel is drawn
		// then.
		if (g == null)
			return;

		Dimension p = getSize();

		if (up)
		{
			// When raised, the top and left are brighter and the bottom and right darker; when
			// not, all four sides use the background color.
			g.setColor(getBackground().brighter());
		}
		else
			g.setColor(getBackground());

		// Paint Top;
		g.drawLine(0, 0, p.width - 1, 0);
		g.drawLine(0, 1, p.width - 1, 1);

		// Paint Left
		g.drawLine(0, 0, 0, p.height - 1);
		g.drawLine(1, 0, 1, p.height - 1);

		// Paint Bottom and Right
		if (up)
			g.setColor(getBackground().darker());

		g.drawLine(1, p.height - 1, p.width - 1, p.height - 1);
		g.drawLine(2, p.height - 2, p.width - 1, p.height - 2);

		g.drawLine(p.width - 1, 1, p.width - 1, p.height - 1);
		g.drawLine(p.width - 2, 2, p.width - 2, p.height - 1);
	}

	public void add(MenuItem mi)
	{
		body.add(mi);
	}

	public void add(String label)
	{
		body.add(label);
	}

	public void insertSeparator(int index)
	{
		body.insertSeparator(index);
	}

	public void addSeparator()
	{
		body.addSeparator();
	}

	public MenuItem getItem(int index)
	{
		return (body.getItem(index));
	}

	public int getItemCount()
	{
		return (body.getItemCount());
	}

	public void insert(MenuItem menuItem, int index)
	{
		body.insert(menuItem, index);
	}

	public void insert(String label, int index)
	{
		body.insert(label, index);
	}

	public void remove(int index)
	{
		body.remove(index);
	}

	public void remove(MenuComponent item)
	{
		body.remove(item);
	}

	public void removeAll()
	{
		body.removeAll();
	}

	class ListenLabelMenu implements MouseListener
	{

		boolean	selected	= false;

		public ListenLabelMenu()
		{}

		public void mousePressed(MouseEvent e)
		{
			drawBorder(true);
			// Using the label's height as y opens the popup flush under it; a 20-pixel-high label
			// opens it at y = 20.
			body.show(thisMenu, 0, getSize().height);
		}

		public void mouseReleased(MouseEvent e)
		{
			drawBorder(false);
		}

		public void mouseClicked(MouseEvent e)
		{
			drawBorder(false);
		}

		public void mouseEntered(MouseEvent e)
		{
			drawBorder(true);
		}

		public void mouseExited(MouseEvent e)
		{
			drawBorder(false);
		}

	}

}
