package com.quadetec.othello.gui.board;

import java.util.EventListener;

/**
 * A BoardListener is given a chance to register if and when the state of a
 * board changes. Once an event is fired, if a Board no longer wants to be a
 * listener to the Board, the Listener must deregister itself.
 * 
 */
public interface BoardListener extends EventListener {
	
	/**
	 * Called when a Board changes. This can include addition or removal of any
	 * positions of the board or a change in the turn.
	 * 
	 * @param be
	 *            The BoardEvent describing the change to the board.
	 */
	public void boardChanged(BoardEvent be);
}
