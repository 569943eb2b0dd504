/*
 * Tests the board model on hand-built arrays indexed d[x][y]. It covers flip collection across
 * directions, the four opening moves, the computer preferring a corner, clones not sharing cells,
 * and a listener removing itself during dispatch.
 */
package com.quadetec.othello.gui.board;

import com.quadetec.othello.player.AIPlayer;
import com.quadetec.othello.player.Player;

import java.awt.Point;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DefaultBoardDataModelTest {
  private static int[][] start() {
    int[][] d = new int[8][8];
    d[3][3] = 2;
    d[4][4] = 2;
    d[3][4] = 1;
    d[4][3] = 1;
    return d;
  }

  @Test
  public void flipsJoinDirectionsAndSkipOpenLines() {
    int[][] d = new int[8][8];
    d[4][3] = 2; d[5][3] = 1;               // east: closed by black
    d[3][4] = 2; d[3][5] = 2; d[3][6] = 1;  // south: two closed by black
    d[2][2] = 2;                            // north-west: open behind
    d[3][2] = 2; d[3][1] = 2; d[3][0] = 2;  // north: runs off the board
    DefaultBoardDataModel m = new DefaultBoardDataModel(d);
    // Black at (3,3) flips east (4,3), closed by (5,3), and south (3,4) and (3,5), closed by
    // (3,6), for 3 in all. North-west ends at the empty (1,1), and north reaches the edge with no
    // black piece, so neither line adds flips.
    Vector f = m.flips(new Point(3,3),1);
    assertEquals(3,f.size());
    assertTrue(f.contains(new Point(4,3)));
    assertTrue(f.contains(new Point(3,4)));
    assertTrue(f.contains(new Point(3,5)));
    // Seen from (4,3), no line holds a white run closed by black.
    assertEquals(0,m.flips(new Point(4,3),1).size());
  }

  @Test
  public void startHasFourMovesAndSixtyCellsLeft() {
    DefaultBoardDataModel m = new DefaultBoardDataModel(start());
    // The four opening moves for black are symmetric about the centre.
    Vector moves = m.getPossibleMoves(1);
    assertEquals(4,moves.size());
    assertTrue(moves.contains(new Point(2,3)));
    assertTrue(moves.contains(new Point(3,2)));
    assertTrue(moves.contains(new Point(4,5)));
    assertTrue(moves.contains(new Point(5,4)));
    assertEquals(60,m.getMovesLeft());
  }

  @Test
  public void computerTakesCorner() {
    int[][] d = new int[8][8];
    // Each candidate flips exactly one black piece, so choosing (7,7) shows a preference for the
    // corner, not for more flips.
    d[2][2] = 2; d[3][2] = 1;  // white may play (4,2)
    d[5][5] = 2; d[6][6] = 1;  // or the corner (7,7)
    AIPlayer ai = new AIPlayer(new DefaultBoardDataModel(d),2);
    assertEquals(new Point(7,7),ai.bestmove(2));
  }

  @Test
  public void moveOnCopyLeavesModel() {
    DefaultBoardDataModel m = new DefaultBoardDataModel(start());
    m.setSides(new Player[] {new AIPlayer(m,1),new AIPlayer(m,2)});
    BoardDataModel copy = (BoardDataModel) m.clone();
    // The original cell staying 0 shows that the clone does not share the cell array.
    copy.setDataAt(new Point(2,3),1);
    assertEquals(1,copy.getDataAt(new Point(2,3)));
    assertEquals(0,m.getDataAt(new Point(2,3)));
  }

  @Test
  public void listenerLeavingDuringEventSkipsNoOther() {
    final DefaultBoardDataModel m = new DefaultBoardDataModel(start());
    final int[] told = new int[1];
    m.addBoardListener(new BoardListener() {
      // The first listener removes itself while being notified. The second must still be told,
      // which would fail if removal shifted it into the slot just visited.
      public void boardChanged(BoardEvent be) { m.removeBoardListener(this); }
    });
    m.addBoardListener(new BoardListener() {
      public void boardChanged(BoardEvent be) { ++told[0]; }
    });
    // A single setData must notify each remaining listener once.
    m.setData(start());
    assertEquals(1,told[0]);
  }
}
