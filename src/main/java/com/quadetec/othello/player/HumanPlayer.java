package com.quadetec.othello.player;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;
import com.quadetec.othello.gui.board.BoardListener;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/**
 * The human player
 * 
 */
public class HumanPlayer extends Player implements BoardListener, MouseListener {
	
	/** The possible human suggestions of moves */
	Vector hs = null;

	/**
	 * Creates a HumanPlayer based on the model m to control the side s
	 * 
	 * @param m
	 *            the BoardDataModel playing the game
	 * @param s
	 *            the side (color) that this Human controls
	 */
	public HumanPlayer(BoardDataModel m, int s) {
		// The side number also becomes the player index, because Player's constructor stores s
		// with setIndex.
		super(m, s);
	}

	/**
	 * @see com.quadetec.othello.player.Player#toString()
	 */
	public String toString() {
		return "Human " + getIndex();
	}

	/**
	 * @see com.quadetec.othello.player.Player#play()
	 */
	public void play() {
		// The moves are stored for mouseClicked to check clicks against, so a click is only
		// accepted after play() has run.
		hs = getModel().getPossibleMoves(getIndex());
		if (hs.size() == 0) {
			// The pass is recorded on another thread, which then hands the turn on.
			new Thread() {
				public void run() {
					getModel().pass(HumanPlayer.this);
					getModel().nextSide();
				}
			}.start();
		}
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardListener#boardChanged(com.quadetec.othello.gui.board.BoardEvent)
	 */
	public void boardChanged(BoardEvent be) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(final MouseEvent event) {
		// Clicks are ignored unless this exact object is the current side, which getCurrentSide
		// returns after unwrapping the decorator.
		if (getModel().getCurrentSide() != this)
			return;
		new Thread() {
			public void run() {
				// A second quick click waits for the first move and finds the turn passed on.
				synchronized (HumanPlayer.this) {
					if (getModel().getCurrentSide() != HumanPlayer.this)
						return;
					Point fc = ((Board) event.getSource()).toBoardCoordinate(event
							.getPoint());
					for (int x = 0; x < hs.size(); x++) {
						if (fc.equals(hs.elementAt(x))) {
							// Flips are taken before the piece is placed, because flips() gives
							// nothing for an occupied spot.
							Vector changed = getModel().flips(fc, getIndex());
							getModel().setDataAt(fc, getSide());
							for (int y = 0; y < changed.size(); y++) {
								Point cp = (Point) changed.elementAt(y);
								getModel().setDataAt(cp, getSide());
							}
							getModel().nextSide();
							return;
						}
					}
				}
			}
		}.start();
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent arg0) {
	}

	/**
	 * @see com.quadetec.othello.player.Player#reset()
	 */
	public void reset() {
		// Resetting a human player advances the turn.
		getModel().nextSide();
	}
}
