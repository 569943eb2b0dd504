package com.quadetec.othello.player;

import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;
import com.quadetec.othello.gui.board.BoardListener;

import java.awt.Point;
import java.util.Vector;

/**
 * AIPlayer is a class allowing for an AI implementation of the Player
 * 
 */
public class AIPlayer extends Player implements BoardListener {

	/** How deep the AI looks ahead */
	private int maxlevel;

	/**
	 * @see com.quadetec.othello.player.Player#toString()
	 */
	public String toString() {
		return "Computer " + getIndex();
	}

	/**
	 * Predefined weights of the player.
	 */
	int[][] weight = { { 8, 0, -7, 2, -8 }, { 2, 0, -2, 1, -6 },
			{ 2, 3, 1, -2, 1 }, { 1, -2, 0, -1, 0 }, { 1, -2, -1, 4, 3 } };

	/**
	 * Sets the level of how advanced the AI can guess
	 * 
	 * @param thinklevel
	 *            the level (between 1 to 6) of how deep you are looking down.
	 */
	public void setDepth(int thinklevel) {
		// The depth must be between MIN_DEPTH (1) and MAX_DEPTH (6), inclusive.
		if (thinklevel < MIN_DEPTH || thinklevel > MAX_DEPTH) {
			throw new IllegalArgumentException(
					"Illegal ai thinking depth: " + thinklevel);
		}
		maxlevel = thinklevel;
	}

	/**
	 * Sets the weights of the AI player.
	 * 
	 * @param weight
	 *            the weights
	 */
	public void setweight(int[][] weight) {
		this.weight = weight;
	}

	/**
	 * Creates an AIPlayer based on the model m playing for the side s
	 * 
	 * @param m
	 *            the BoardDataModel the AI is using to play the game
	 * @param s
	 *            the side (color) number that the AI is playing for
	 */
	public AIPlayer(BoardDataModel m, int s) {
		super(m, s);
		setDepth(DEFAULT_DEPTH);
	}

	/** Shoulg move of the AI */
	boolean shouldMove = true;

	/**
	 * @see com.quadetec.othello.player.Player#play()
	 */
	public void play() {
		// The search and the moves run on a new thread, so play() returns at once and the caller
		// does not block.
		new Thread() {
			public void run() {
				try {
					long start = System.currentTimeMillis();
					Point cc = bestmove(getSide());
					// The sleep is at least 250 ms, since max(250, 250 - elapsed) is never below
					// 250. The AI always waits that long, however quickly the move was found.
					Thread.sleep(Math.max(250, 250
							- (System.currentTimeMillis() - start)));
					// After reset, the next turn moves nothing and only hands the turn on. It then
					// re-arms, so the turn after that moves as normal.
					if (!shouldMove) {
						shouldMove = true;
						getModel().nextSide();
						return;
					}
					if (cc != null) {
						// Flips must be computed before the piece is placed, because flips()
						// returns nothing for a spot that is already taken.
						Vector changed = getModel().flips(cc, getSide());
						{
							getModel().setDataAt(cc, getSide());
							for (int x = 0; x < changed.size(); x++) {
								Point cp = (Point) changed.elementAt(x);
								getModel().setDataAt(cp, getSide());
							}
						}
					} else {
						// With no legal move, the AI records a pass and still moves the turn on.
						getModel().pass(AIPlayer.this);
					}
					getModel().nextSide();
				} catch (InterruptedException e) {
				}
			}
		}.start();
	}

	/**
	 * bestmove(int side) finds the move the AI considers the best move.
	 * 
	 * @param side
	 *            the side (color) of the AI passes
	 * @return the best place to move as aknowledged by the AI, null if there is
	 *         no place to move
	 */
	public Point bestmove(int side) {
		Vector cangive = getModel().getPossibleMoves(getSide());
		BoardDataModel copy = (BoardDataModel) getModel().clone();
		if (cangive.size() == 0) {
			return null;
		} else {// choose after weights
			int chosen = -1;
			int bestMove = -100000;

			for (int x = 0; x < cangive.size(); x++) {
				Point cp = (Point) cangive.elementAt(x);
				int flipsgive = copy.flips(cp, getSide()).size();
				// A move's score is the spot weight times the number of flips. The sign is then
				// reversed, so the lowest product wins: weight 3 with 4 flips scores -12, which
				// beats weight 8 with 4 flips at -32.
				int dec = worth(cp) * flipsgive;
				dec = -dec;
				if (dec > bestMove) {
					bestMove = dec;
					chosen = x;
				}
			}
			// This cannot be -1, since the list is not empty and every score is above -100000.
			return (Point) cangive.elementAt(chosen);
		}
	}

	/**
	 * Returns a prognosis of what the AI can maximize its play.
	 * 
	 * @param alpha
	 *            the alpha to maximize
	 * @param beta
	 *            the beta to maximize
	 * @param level
	 *            the level to excercise
	 * @return the prognosis
	 */
	private int prognosis(BoardDataModel copy, int alpha, int beta, int level) {
		if (level > maxlevel || copy.getPossibleMoves(getSide()).size() == 0) {// has
			// gotten
			// lowest

			return simplescore();
		}
		Vector cangive = copy.getPossibleMoves(getSide());
		for (int x = 0; x < cangive.size(); x++) {

			Point cp = (Point) cangive.elementAt(x);
			copy.setDataAt(cp, getSide());
			// Negamax: the child's score is negated, and alpha and beta are swapped and negated
			// for the opponent's view.
			int fitness = -prognosis(copy, -beta, -alpha, level + 1);
			// Undo is done by writing 0, so this relies on setDataAt accepting 0 as a type.
			copy.setDataAt(cp, 0);
			if (fitness > beta) {
				return fitness;
			} else {
				if (fitness > alpha) {
					alpha = fitness;
				}
			}
		}
		return alpha;
	}

	/** The importance of positional values of the peices */
	private static final int[][] positionalValues = 
		{{-10, 8, 3, 3, 3, 3, 8, -10}, 
		{8, 9, 4, 7, 7, 4, 9, 8}, 
		{3, 4, 5, 8, 8, 5, 4, 3},
		{3, 7, 8, 9, 9, 8, 7, 3}, 
		{3, 7, 8, 9, 9, 8, 7, 3}, 
		{3, 4, 5, 8, 8, 5, 4, 3},
		{8, 9, 4, 7, 7, 4, 9, 8}, 
		{-10, 8, 3, 3, 3, 3, 8, -10}};

	/**
	 * Gets the worth of this particular spot,
	 * 
	 * @param p
	 *            the spot to get the worth of
	 * @return the worth of the spot
	 */
	private int worth(Point p) {
		try {
			// Points outside the 8x8 table are worth 0 instead of throwing.
			return positionalValues[p.x][p.y];
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns a simple score of this computer
	 * 
	 * @return a simple score of this computer
	 */
	private int simplescore() {
		int total = 0;
		// clone copies only the outer array, so the ++ and -- below change the rows of the shared
		// static table. The changes build up from one call to the next.
		int[][] copy = (int[][]) positionalValues.clone();
		BoardDataModel model = getModel();
		for (int x = 0; x < copy.length; x++) {
			for (int y = 0; y < copy[0].length; y++) {
				Point cur = new Point(x, y);
				int dat = model.getDataAt(cur);
				if (dat != 0) {
					if (dat == getSide()) {
						copy[x][y]++;
					} else {
						copy[x][y]--;
					}
					total += copy[x][y];
				}
			}
		}
		return total;
	}

	/**
	 * @see com.quadetec.othello.gui.board.BoardListener#boardChanged(com.quadetec.othello.gui.board.BoardEvent)
	 */
	public void boardChanged(BoardEvent be) {
	}

	/**
	 * @see com.quadetec.othello.player.Player#reset()
	 */
	public void reset() {
		shouldMove = false;
	}
	
	private int[] out;
}
