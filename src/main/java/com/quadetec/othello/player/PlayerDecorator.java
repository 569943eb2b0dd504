package com.quadetec.othello.player;

import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * PlayerDecorator effectively decorates the abstract class Player so
 * that new implemntations of its play or reset method can be modifed.
 *  
 */
public class PlayerDecorator extends Player implements MouseListener {

	/**Player of the Decorator*/
	private Player decoratedPlayer = null;

	/**
	 * Construction of the class function
	 */
	public PlayerDecorator() {
	}

	/**
	 * Constructor with the decorated player and side number
	 * 
	 * @param o the Player to decorate
	 * @param side the side of the current class
	 */
	public PlayerDecorator(Player o, int side) {
		// The decorator's side only sets its own field; getIndex and getSide are forwarded to the
		// wrapped player, so that field is never read.
		super(o.getModel(), side);
		setPlayer(o);
	}

	/**
	 * Assings the player of this particular Decorator
	 * 
	 * @param o the Player to decorate
	 */
	public void setPlayer(Player o) {
		if (o != null) {
			// The reference is cleared and finalization is run before the new player is stored.
			// Nothing else is released here.
			decoratedPlayer = null;
			System.runFinalization();
			decoratedPlayer = o;
		} else {
			throw new IllegalArgumentException("Cannot decorate a NULL Player");
		}
	}

	/**
	 * @see com.quadetec.othello.player.Player#play()
	 */
	public void play() {
		if (decoratedPlayer != null) {
			decoratedPlayer.play();
		} else {
			throw new IllegalArgumentException("Cannot play a NULL Player");
		}
	}

	/**
	 * Gets the Player that is currently being decorated
	 * 
	 * @return the player being decorated
	 */
	public Player getPlayer() {
		return decoratedPlayer;
	}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent arg0) {
		// Only a wrapped HumanPlayer receives clicks; for any other player the click is dropped.
		if (getPlayer() instanceof HumanPlayer) {
			((HumanPlayer) getPlayer()).mouseClicked(arg0);
		}
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent arg0) {
	}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent arg0) {
	}

	/**
	 * @see com.quadetec.othello.player.Player#getIndex()
	 */
	public int getIndex() {
		// Every call from here to reset goes to the wrapped player, so calling any of them before
		// setPlayer throws NullPointerException.
		return getPlayer().getIndex();
	}

	/**
	 * @see com.quadetec.othello.player.Player#getModel()
	 */
	public BoardDataModel getModel() {
		return getPlayer().getModel();
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardListener#boardChanged(com.quadetec.othello.gui.board.BoardEvent)
	 */
	public void boardChanged(BoardEvent be) {
		getPlayer().boardChanged(be);
	}

	/**
	 * @see com.quadetec.othello.player.Player#getSide()
	 */
	public int getSide() {
		return getPlayer().getSide();
	}

	/**
	 * @see com.quadetec.othello.player.Player#toString()
	 */
	public String toString() {
		return getPlayer().toString();
	}

	/**
	 * @see com.quadetec.othello.player.Player#setModel(com.quadetec.othello.gui.board.BoardDataModel)
	 */
	public void setModel(BoardDataModel m) {
		// the super constructor calls this before the decorated player is set
		if (getPlayer() != null) {
			getPlayer().setModel(m);
		}
	}

	/**
	 * @see com.quadetec.othello.player.Player#reset()
	 */
	public void reset() {
		// Resetting the decorator resets only the wrapped player.
		getPlayer().reset();
	}
}
