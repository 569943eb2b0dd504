package com.quadetec.othello.gui.board;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.player.Player;
import com.quadetec.othello.player.PlayerDecorator;

import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

/**
 * DefaultBoardDataModel is a data model for a Board. All the gameplay logic
 * has been implemented, so users generally only have to implement the getter
 * and setter methods for other data (unless they want to use a different
 * method of storing data.)
 * 
 */
public class DefaultBoardDataModel implements BoardDataModel {
	
	/**End of the Board*/
	public static final int ON_BOARD = -1;
	/**Part of the board that is still off board*/
	public static final int OFF_BOARD = -2;
	/**Empty Canvas Cell*/
	public static final int EMPTY = 0;

	/**Data for the board*/
	private int[][] data;
	/**Listeners for the Board events*/
	private Vector listeners = new Vector();
	/**The instance of the Board*/
	private Board board = null;
	/**Coordinate point of the currently ploted point*/
	private Point lastMove = null;

	/**
	 * Creates a DefaultBoardDataModel, using dat as the data structure for
	 * storing data.
	 * 
	 * @param dat
	 *            the 2D data for a Board
	 */
	public DefaultBoardDataModel(int[][] dat) {
		setData(dat);
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#setData(int[][])
	 */
	public void setData(int[][] dat) {
		this.data = dat;
		// Listeners get a REFRESH at (-1,-1); this also runs from the constructor, while no
		// listeners are registered yet.
		fireBoardChanged(new BoardEvent(BoardEvent.REFRESH, null, null,
				new Point(ON_BOARD, ON_BOARD)));
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getData()
	 */
	public int[][] getData() {
		return data;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#setDataAt(java.awt.Point, int)
	 */
	public void setDataAt(Point p, int type) {
		if (!inBounds(p)) {
			return;
		}
		// A copy is stored so that later changes to the caller's Point do not move the recorded
		// last move.
		lastMove = new Point(p);
		// type is used as a 1-based index into sides, so a type of 0 or a type greater than the
		// side count throws here.
		BoardEvent be = new BoardEvent(BoardEvent.PIECEUPDATE, null,
				this.sides[type - 1], p);
		// Listeners are told before the array is written, so during the callback getDataAt still
		// returns the old value.
		fireBoardChanged(be);
		getData()[p.x][p.y] = type;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getDataAt(java.awt.Point)
	 */
	public int getDataAt(Point p) {
		// Off-board points report OFF_BOARD (-2); this keeps them from matching EMPTY or a side
		// color.
		if (!inBounds(p)) {
			return OFF_BOARD;
		}
		return getData()[p.x][p.y];
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#addBoardListener(com.quadetec.othello.gui.board.BoardListener)
	 */
	public void addBoardListener(BoardListener b) {
		listeners.addElement(b);
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#removeBoardListener(com.quadetec.othello.gui.board.BoardListener)
	 */
	public void removeBoardListener(BoardListener b) {
		listeners.removeElement(b);
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#fireBoardChanged(com.quadetec.othello.gui.board.BoardEvent)
	 */
	public void fireBoardChanged(BoardEvent be) {
		// A copy of the listener Vector is walked, so a listener that adds or removes itself during
		// the callback does not make another listener skip or repeat the event.
		for (Enumeration e = ((Vector) listeners.clone()).elements(); e.hasMoreElements();) {
			((BoardListener) e.nextElement()).boardChanged(be);
		}
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getMovesLeft()
	 */
	public int getMovesLeft() {
		int dataEntered = 0;
		// Both counters are declared outside the loops because their final values are used below
		// as the board size.
		int x, y = x = 0;
		for (x = 0; x < data.length; x++) {
			for (y = 0; y < data[0].length; y++) {
				if (data[x][y] > 0) {
					dataEntered++;
				}
			}
		}
		// After the loops x is the width and y is the height; for an 8x8 board with 20 pieces this
		// gives 64-20 = 44.
		return (x * y) - dataEntered;
	}

	/**
	 * Returns the empty spots where the specified color can place a piece
	 * 
	 * @param color
	 *            the color of the piece to place
	 * @return a vector of the points that can be played
	 */
	private synchronized Vector setcan(int color) {
		Vector can = new Vector();
		// A null board, or a board with a null first row, gives no moves instead of throwing.
		if (getData() == null || getData()[0] == null) {
			return can;
		}
		for (int x = 0; x < getData().length; x++) {
			for (int y = 0; y < getData()[0].length; y++) {
				Point cur = new Point(x, y);
				if (getDataAt(cur) == EMPTY) {
					if (flips(cur, color).size() > 0)
						can.addElement(cur);
				}
			}
		}
		return can;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#flips(java.awt.Point, int)
	 */
	public Vector flips(Point p, int currentside) {
		Vector affected = new Vector();
		// An occupied or off-board spot gives an empty Vector, which is why setcan treats an empty
		// result as not playable.
		if (getDataAt(p) == EMPTY) {
			// All 8 directions in dirs are scanned; the results are joined, so the Vector holds
			// every piece flipped by the move.
			for (int x = 0; x < 8; x++) {
				Vector temp = count(p, x, currentside);
				for (int y = 0; y < temp.size(); y++) {// temp.size() number of
					// affected peices
					affected.addElement(temp.elementAt(y));
				}
			}
			return affected;
		} else {
			return affected;
		}
	}

	/** data specifying the direction */
	private static final int[][] dirs = { { -1, 0, 1, -1, 1, -1, 0, 1 },
			{ -1, -1, -1, 0, 0, 1, 1, 1 }, };
	/** data specifying the string representation of the direction */
	private static final String[] sdirs = new String[] { "NW", "N", "NE", "W",
			"E", "SW", "S", "SE" };

	/** Move    0 = Valid move */
	public static final int VALID_MOVE = 0;
	/** Move   1 = Invalid move  */
	public static final int INVALID_MOVE = 1;
	/** Move   2 = Illegal move */
	public static final int ILLEGAL_MOVE = 2;

	/**
	 * Checks whether the point lies on the board
	 * 
	 * @param p
	 *            the point to check
	 * @return true if the point is on the board
	 */
	public boolean inBounds(Point p) {
		if (data == null) {
			return false;
		} else {
			return p.x >= 0 && p.y >= 0 && p.x < data.length
					&& p.y < data[0].length;
		}
	}

	/**
	 * legalMove(Point move) looks at the board data and determines the
	 * legality of the move.
	 * 
	 * @param move
	 *            the coordinate to move
	 * @return the int move code it is valid/invalid/illegal
	 */
	public int legalMove(Point move) {
		if (!inBounds(move)) {
			return ILLEGAL_MOVE;
		} else if (getData()[move.x][move.y] == EMPTY) {
			return VALID_MOVE;
		} else {
			return INVALID_MOVE;
		}
	}

	/**
	 * Collects the pieces that would be affected by the given color and
	 * place in one direction.
	 * 
	 * @param loc
	 *            the location of the place to start counting
	 * @param direction
	 *            the direction to count in
	 * @param color
	 *            the color playing
	 * @return the pieces that would be affected.
	 */
	private Vector count(Point loc, int direction, int color) {
		Vector vct = new Vector();
		Point temp = null;
		int x = loc.x;
		int y = loc.y;
		while (true) {
			// Starting off the board gives no flips.
			if (!inBounds(new Point(x, y))) {
				return new Vector();
			} else {
				x += dirs[0][direction];
				y += dirs[1][direction];
				temp = new Point(x, y);
				if (inBounds(temp)) {
					// Reaching a piece of our own color closes the line: the opposing pieces
					// collected so far are flipped. If no piece was collected, the Vector is
					// empty.
					if (getDataAt(temp) == color) {
						return vct;
					}
					// An empty gap, or running off the board, means nothing in this direction is
					// flipped.
					if (getDataAt(temp) == EMPTY) {
						return new Vector();
					} else {
						vct.addElement(temp);
					}
				} else {
					return new Vector();
				}
			}
		}
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getPossibleMoves(int)
	 */
	public Vector getPossibleMoves(int color) {
		return setcan(color);
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getMovesMade()
	 */
	public int getMovesMade() {
		return -1;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#clone()
	 */
	public Object clone() {
		DefaultBoardDataModel ret = null;
		if (getData() != null) {
			// clone on a 2D array copies only the outer array, so each row is copied too and
			// writes to the copy leave this model alone.
			int[][] rows = (int[][]) getData().clone();
			for (int x = 0; x < rows.length; x++) {
				rows[x] = (int[]) rows[x].clone();
			}
			ret = new DefaultBoardDataModel(rows);
		} else {
			ret = new DefaultBoardDataModel(new int[8][8]);
		}
		ret.setSides(getSides());
		return ret;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getCurrentSide()
	 */
	public Player getCurrentSide() {
		// Every side must be a PlayerDecorator, or this cast throws ClassCastException.
		return ((PlayerDecorator) sides[currentSide]).getPlayer();
	}

	/**
	 * Teams playing teh game
	 */
	private Player[] sides = null;
	/** The current side of the teams playing */
	private int currentSide = -1;

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#setSides(Player[])
	 */
	public void setSides(Player[] sides) {
		this.sides = sides;
		// A new set of sides always starts with the turn at index 0.
		currentSide = 0;
	}

	/**
	 * Gets the point of the last updated spot
	 * 
	 * @return the last updated point
	 */
	public Point getLastMove() {
		return lastMove;
	}

	/** Int array specifying the pass situations for the board */
	private int[] passtable;

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#pass(com.quadetec.othello.player.Player)
	 */
	public void pass(Player side) {
		if (passtable == null) {
			passtable = new int[getSides().length];
		}
		// Player indices are 1-based, so index 1 maps to slot 0.
		passtable[side.getIndex() - 1]++;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#nextSide()
	 */
	public void nextSide() {
		if (passtable == null) {
			passtable = new int[getSides().length];
		}
		// HASPLAYED is sent with the side that just moved, before the turn advances.
		this.fireBoardChanged(new BoardEvent(BoardEvent.HASPLAYED, null,
				getCurrentSide(), getLastMove()));
		// On a full board the turn does not advance and no player is asked to play.
		if (getMovesLeft() == 0) {// No more moves left GAME OVER
			return;
		}
		int passes = 0;
		for (int x = 0; x < passtable.length; x++) {
			passes += passtable[x];
		}
		if (passes >= passtable.length) {
			System.err.println("game over");
			return;
		}

		if (!((getCurrentSide().getIndex() - 1) <= passtable.length && (getCurrentSide()
				.getIndex() - 1) >= 0)) {
			return;
		}
		// Turns rotate through sides in order and wrap around: with 2 sides, 0 goes to 1 and 1
		// goes back to 0.
		currentSide = (currentSide + 1) % sides.length;
		// The next side's pass count is cleared as its turn starts, so only consecutive passes
		// add up in the total above.
		passtable[getCurrentSide().getIndex() - 1] = 0;
		fireBoardChanged(new BoardEvent(BoardEvent.WILLPLAY, null,
				getCurrentSide(), getLastMove()));
		// This is called on the thread that called nextSide, which is often a player's own worker
		// thread.
		getCurrentSide().play();
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardDataModel#getSides()
	 */
	public Player[] getSides() {
		return sides;
	}

	/**
	 * Board referrencece
	 * @return board refrence
	 */
	public Board getBoard() {
		return board;
	}

	/**
	 * Board referrencece
	 * 
	 * @param board Board reference to update the current one
	 */
	public void setBoard(Board board) {
		this.board = board;
	}

	/**
	 * Resets the board settings
	 */
	public synchronized void reset() {
		int width = getData().length;
		int height = getData()[0].length;
		// The players are reset before the board is cleared, so they still see the old state while
		// they reset.
		for (int x = 0; x < sides.length; x++) {
			sides[x].reset();
		}
		data = null;
		System.gc();
		// The new board keeps the old size, and setData sends REFRESH to the listeners.
		setData(new int[width][height]);
	}
}
