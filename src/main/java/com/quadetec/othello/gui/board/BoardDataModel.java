package com.quadetec.othello.gui.board;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.player.Player;

import java.awt.Point;
import java.util.Vector;

/**
 * DataModel of the Board: This is class can update data on a Board. All
 * gameplay logic should be implemented within this class.
 * 
 */
public interface BoardDataModel {
	
	/**
	 * Sets the board that is using this data
	 * 
	 * @param board
	 */
	public void setBoard(Board board);
	
	/**
	 * Gets the board that is using this data
	 * 
	 * @return Object Board
	 */
	public Board getBoard();
	
	/**
	 * Sets the sides playing the game.
	 * 
	 * @param sides
	 *            Teams playing
	 */
	public void setSides(Player[] sides);
	
	/**
	 * Called when a player passes their turn
	 * 
	 * @param s
	 *            The Player who passed
	 */
	public void pass(Player s);

	/**
	 * Gets the sides playing the game.
	 * 
	 * @return The sides
	 */
	public Player[] getSides();

	/**
	 * Gets the current side of the team its of
	 * 
	 * @return The Player playing on the team
	 */
	public Player getCurrentSide();

	/**
	 * Executes operations on the data so that other sides can make their turn
	 * and the current side is advanced
	 */
	public void nextSide();

	/**
	 * Sets the DataModel to use the specified array as a back end to store data
	 * 
	 * @param dat
	 *            Colors of the data
	 */
	public void setData(int[][] dat);

	/**
	 * Gets the back end of the data model.
	 * 
	 * @return The back end
	 */
	public int[][] getData();

	/**
	 * Sets the colors to a particular spot
	 * 
	 * @param p
	 *            location on the grid
	 * @param c
	 *            the color you are setting the spot to
	 */
	public void setDataAt(Point p, int c);

	/**
	 * Gets the data at a particular spot
	 * 
	 * @param p
	 *            location on the grid
	 * @return the data at the location
	 */
	public int getDataAt(Point p);

	/**
	 * Adds a BoardListener to the listener list
	 * 
	 * @param b
	 *            the Listener to add
	 */
	public void addBoardListener(BoardListener b);

	/**
	 * Removes a BoardListener to the listener list
	 * 
	 * @param b
	 *            the Listener to remove
	 */
	public void removeBoardListener(BoardListener b);

	/**
	 * Causes an event to be fired to all listeners on the list
	 * 
	 * @param be
	 *            The board event describing the change
	 */
	public void fireBoardChanged(BoardEvent be);

	/**
	 * Returns a Vector of the possible moves that can be made by the specified
	 * side.
	 * 
	 * @param c
	 *            the color that corresponds to the side
	 * @return A vector listing points that are the possible moves that can be
	 *         made
	 */
	public Vector getPossibleMoves(int c);

	/**
	 * Returns the pieces that would be flipped if a piece were placed on a
	 * spot.
	 * 
	 * @param p
	 *            The point on the grid to place the spot
	 * @param currentside
	 *            the color that corresponds to the side
	 * 
	 * @return A Vector specifying the flips
	 */
	public Vector flips(Point p, int currentside);

	/**
	 * Gets the number of legal moves left
	 * 
	 * @return The number of legal moves left
	 */
	public int getMovesLeft();

	/**
	 * Gets the number of legal moves that have been made
	 * 
	 * @return The number of legal moves that have been made
	 */
	public int getMovesMade();

	/**
	 * Returns an Object copying the essential data members of this Data
	 * Model. Original state of this object is not changed
	 * 
	 * @return A copy of the object with essential data members copied
	 */
	public Object clone();

	/**
	 * Function used to reset the model data.
	 */
	public void reset();

}
