package com.quadetec.othello.gui.board;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * DefaultBoardCellRenderer is a a default class to render a board on the screen
 * 
 */
public class DefaultBoardCellRenderer implements BoardCellRenderer {
	
	/**Component reference*/
	private Component canvas = new DefaultCanvasCellRenderer(this);
	
	/**
	 * @see com.quadetec.othello.gui.board.BoardCellRenderer#getBoardCellRenderer(java.awt.Component, boolean,
	 *      java.lang.Object, java.awt.Point)
	 */
	public Component getBoardCellRenderer(Component parent, boolean selected, Object value,
			Point location) {
		// Only a Color value changes the background; any other value leaves the background set by
		// the previous call, because one canvas is shared by every cell.
		if (value instanceof Color) {
			canvas.setBackground((Color) value);
		}
		// The same canvas instance is returned for every cell, so callers must paint it before
		// asking for the next cell.
		canvas.setForeground(Color.black);
		return canvas;
	}

	/**
	 * Default BoardCellRenderer to paint a specified Canvas
	 * 
	 */
	static class DefaultCanvasCellRenderer extends Canvas {
		
		/**Board Cell renderer owning the canvas*/
		private final DefaultBoardCellRenderer renderer;

		/**
		 * DefaultCanvasCellRenderer function
		 * 
		 * @param renderer
		 * 			renderer owning the canvas
		 */
		DefaultCanvasCellRenderer(DefaultBoardCellRenderer renderer) {
			this.renderer = renderer;
		}

		/**
		 * @see java.awt.Component#update(java.awt.Graphics)
		 */
		public void update(Graphics g) {
			// Overriding update to call paint directly skips the default clear to the background,
			// which avoids flicker.
			paint(g);
		}

		/**
		 * @see java.awt.Canvas#paint(java.awt.Graphics)
		 */
		public void paint(Graphics g) {
			// The bounds are in the parent's coordinates, so the fill is offset by x and y inside
			// the canvas's own graphics.
			Rectangle r = getBounds();
			Color c = g.getColor();
			g.setColor(getBackground());
			g.fillRect(r.x, r.y, r.width, r.height);
			g.setColor(getForeground());
			// drawRect covers width+1 by height+1 pixels, so the right and bottom border edges can
			// fall outside the canvas.
			g.drawRect(r.x, r.y, r.width, r.height);
			g.setColor(c);
		}
	}
}
