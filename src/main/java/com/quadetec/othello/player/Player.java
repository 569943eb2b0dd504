package com.quadetec.othello.player;

import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;
import com.quadetec.othello.gui.board.BoardListener;

/**
 * Player is a abstract class allowing for an template player implementation
 * of the Othello game.
 * 
 */
public abstract class Player implements BoardListener {
	
	/**The Max depth for the AI to look*/
	public static final int MAX_DEPTH = 6;
	/**The Minimum dpeth for the AI to look*/
	public static final int MIN_DEPTH = 1;
	/**The default dpeth for the AI to look*/
	public static final int DEFAULT_DEPTH = 1;
	
	/**Data model*/
	private BoardDataModel model = null;
	/**The number assigned to the player*/
	private static int playernum = 1;
	/**The Player's number*/
	private int mynum = -1;

	/**
	 * Default constructor
	 */
	protected Player() {
	}

	/**
	 * Constructor with DataModel and side number
	 * 
	 * @param m
	 * 			the DataModel reference
	 * @param s
	 * 			the side number of the player
	 */
	public Player(BoardDataModel m, int s) {
		// The index must be set before the model, as setIndex's comment requires, so that code run
		// when the listener registers sees a valid index.
		setIndex(s);
		setModel(m);
	}

	/**
	 * Sets the index of this particular player - a number associated with its
	 * order in the index, the first index being 1. this MUST be called before
	 * setModel()
	 * 
	 * @param s the index to set
	 */
	public void setIndex(int s) {
		this.mynum = s;
	}

	/**
	 * Lets the player take its turn.
	 */
	public abstract void play();
	
	/**
	 * Restart the player play state.
	 */
	public abstract void reset();

	/**
	 * Get the index of the player
	 * 
	 * @return the side the player is playing for 
	 */
	public int getIndex() {
		return mynum;
	}

	/**
	 * Gets the String representation of the Player
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Uses the field directly, not getIndex(), so a subclass that overrides getIndex does not
		// change this text.
		return "Player" + mynum;
	}

	/**
	 * Gets the number assigned to the player so that the player knows what
	 * side it controls.
	 * 
	 * @return the number assigned to the player
	 */
	public int getSide() {
		return getIndex();
	}

	/**
	 * Sets the owner of this player
	 * 
	 * @param m the DataModel reference
	 */
	public void setModel(BoardDataModel m) {
		// The listener is moved from the old model to the new one, so it never stays registered on
		// both.
		if (model != null) {
			model.removeBoardListener(this);
		}
		model = m;
		// A null model throws NullPointerException here.
		model.addBoardListener(this);
	}

	/**
	 * Gets the owner of this player
	 * 
	 * @return the DataModel reference
	 */
	public BoardDataModel getModel() {
		return model;
	}

	/**
	 * Updates the owner of this player board event update
	 */
	public void boardChanged(BoardEvent be) {
	}
}
