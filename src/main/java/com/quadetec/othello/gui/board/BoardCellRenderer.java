package com.quadetec.othello.gui.board;

import java.awt.Component;
import java.awt.Point;

/**
 * Interface of the BoardCellRenderer; classes implementing this method can draw
 * a particular spot on a Board.
 * 
 * In general, BoardCellRenderer classes should be light, as many of them might
 * have to be drawn at once, and it should be able to execute quickly.
 * 
 */
public interface BoardCellRenderer {
	/**
	 * Returns the BoardCellRenderer to draw the cell. It can update the
	 * component, or it can provide its own, but it may not alter the view or
	 * the data model.
	 * 
	 * @param parent
	 *            a reference to the Board to which this BoardCellRenderer will
	 *            be drawn on
	 * @param selected
	 *            true if the cell is selected
	 * @param value
	 *            The board's data model value at that cell
	 * @param location
	 *            the location on the grid
	 * @return a reference to the component that would be used to render this
	 *         cell.
	 */
	public abstract Component getBoardCellRenderer(Component parent, boolean selected, Object value,
			Point location);

}
