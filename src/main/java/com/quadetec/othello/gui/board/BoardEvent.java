package com.quadetec.othello.gui.board;

import com.quadetec.othello.player.Player;

import java.awt.Point;

/**
 * BoardEvent signals when a data stored by a DataModel of a board has changed.
 * 
 */
public class BoardEvent {
	/** The type of the BoardEvent is undefined */
	public static final int NONE = -1;
	/** The type of the BoardEvent is that someone is willing to play */
	public static final int WILLPLAY = 0;
	/**
	 * The type is that someone is currently playing (the player and loc
	 * parameters won't be taken as account)
	 */
	public static final int PLAYING = 1;
	/** The type is that someone has played */
	public static final int HASPLAYED = 2;
	/** The type is that somebody has updates a particular spot */
	public static final int PIECEUPDATE = 3;
	/**
	 * The type is that the entire board has been refreshed (the player and loc
	 * parameters won't be taken into acount)
	 */
	public static final int REFRESH = 99;

	/**The type of this particular BoardEvent*/
	private int type = NONE;
	/**The Player affiliated with this BoardEvent*/
	private Player player = null;
	/**The Point that corresponds to the board spot*/
	private Point point = null;
	/**The previous state of the player, if applicable.*/
	private Player oldPlayer = null;

	/**
	 * Creates a BoardEvent that announces that some event has modified the
	 * Board
	 * 
	 * @param type
	 *            the type of event of this BoardEvent
	 * @param oplayer
	 *            the reference to the old player who caused this event (can be
	 *            null if not applicable)
	 * @param player
	 *            the player who caused this event (can be null if not
	 *            applicable)
	 * @param loc
	 *            the location of the event in Board coordinates
	 */
	public BoardEvent(int type, Player oplayer, Player player, Point loc) {
		// Fields are set through the public setters, so a subclass that overrides a setter also
		// sees the values given at construction.
		this.setType(type);
		setOldPlayer(oplayer);
		setPlayer(player);
		setPoint(loc);
	}
	
	/**
	 * Sets the old player on the team before any changes take place
	 * 
	 * @param oplayer
	 *            the previous state of the player
	 */
	public void setOldPlayer(Player oplayer) {
		// Stored as given, with no copy; the caller must not change the Player afterwards if the
		// event is still in use.
		this.oldPlayer = oplayer;
	}
	
	/**
	 * Gets the old player playing on the team, before any changes take place.
	 * 
	 * @return the previous state of the affiliated player
	 */
	public Player getOldPlayer() {
		return oldPlayer;
	}
	
	/**
	 * Sets the Point that this Event affects
	 * 
	 * @param loc
	 *            Location of this particular event
	 */
	public void setPoint(Point loc) {
		// The Point is kept by reference, so changing it later also changes what listeners read
		// from this event.
		this.point = loc;
	}
	
	/**
	 * Gets the point that corresponds to Board coordinates that is affected by
	 * the event.
	 * 
	 * @return the location in Board coordinates
	 */
	public Point getPoint() {
		return point;
	}
	
	/**
	 * Sets the Player causing the event to happen, if applicable
	 * 
	 * @param player
	 *            the Player causing the event
	 */
	public void setPlayer(Player player) {
		this.player = player;
	}
	
	/**
	 * Gets the Player causing the event to happen, if applicable
	 * 
	 * @return the Player causing the event
	 */
	public Player getPlayer() {
		return player;
	}
	
	/**
	 * Sets the type of this particular BoardEvent
	 * 
	 * @param type
	 *            the type of event causing this to be called
	 */
	public void setType(int type) {
		// No check is made against the declared constants, so any int is accepted as a type.
		this.type = type;
	}
	
	/**
	 * Gets the type of this particular BoardEvent
	 * 
	 * @return the type of event causing this to be called
	 */
	public int getType() {
		// REFRESH is 99, not the next value in sequence, so code that switches on the type must
		// not assume the types are contiguous.
		return type;
	}
}
