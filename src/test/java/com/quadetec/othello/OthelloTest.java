/*
 * Drives the Othello panel through its board model. The tests set up positions, start play and
 * poll until the computer has answered. One test plays the normal opening with a synthetic mouse
 * click. Two load hand-built boards to check passing and the end of the game. The last runs the
 * applet against the compiled classes directory to check that images load and the game starts.
 */
package com.quadetec.othello;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;
import com.quadetec.othello.gui.board.BoardListener;
import com.quadetec.othello.player.HumanPlayer;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OthelloTest {
  /**
   * Scans all 64 cells, with the model indexed as Point(x,y).
   */
  private static int count(BoardDataModel m,int side) {
    int n = 0;
    for (int x=0;x<8;++x)
      for (int y=0;y<8;++y)
        if (m.getDataAt(new Point(x,y)) == side) ++n;
    return n;
  }

  /** Waits until the computer has moved and the human (black) is to move again. */
  private static void awaitHumanTurn(BoardDataModel m,int whites) throws Exception {
    // Polls every 50 ms for up to 10 seconds. The white count alone is not enough: the human must
    // also be current again, so the computer's turn has finished.
    long end = System.currentTimeMillis()+10000;
    while (!(count(m,2) >= whites && m.getCurrentSide() instanceof HumanPlayer)) {
      assertTrue("the computer did not answer",System.currentTimeMillis() < end);
      Thread.sleep(50);
    }
  }

  private static void assertStart(BoardDataModel m) {
    assertEquals(2,m.getDataAt(new Point(3,3)));
    assertEquals(2,m.getDataAt(new Point(4,4)));
    assertEquals(1,m.getDataAt(new Point(3,4)));
    assertEquals(1,m.getDataAt(new Point(4,3)));
    // 60 is the 64 cells less the four starting pieces.
    assertEquals(60,m.getMovesLeft());
  }

  @Test
  public void clickOnLegalCellGetsComputerReply() throws Exception {
    Othello o = new Othello(Color.white,Color.black,null);
    Board board = (Board) o.getComponent(0);
    BoardDataModel m = board.getModel();
    o.begin();
    assertStart(m);
    assertTrue(m.getCurrentSide() instanceof HumanPlayer);

    // The click coordinates assume 28-pixel cells: (2*28+14, 3*28+14) = (70, 98) is the centre of
    // cell (2,3).
    board.setSize(board.getPreferredSize());
    // the centre of cell (2,3), a legal move for black that flips (3,3)
    board.dispatchEvent(new MouseEvent(board,MouseEvent.MOUSE_CLICKED,0,0,2*28+14,3*28+14,1,false));
    // After black's move, white has one piece. The reply places one and flips at least one, so
    // three whites means the computer has moved.
    awaitHumanTurn(m,3);
    assertEquals(1,m.getDataAt(new Point(2,3)));
    // Flips change colours, not the count: the four starting pieces plus one move per side make
    // six.
    assertEquals(6,count(m,1)+count(m,2));
  }

  @Test
  public void humanWithNoMovePassesToComputer() throws Exception {
    Othello o = new Othello(Color.white,Color.black,null);
    BoardDataModel m = ((Board) o.getComponent(0)).getModel();
    // black has no move; white's only move is (2,2), which flips (1,1) and gives black (2,1)
    int[][] d = new int[8][8];
    d[0][0] = 2;
    d[1][1] = 1;
    d[2][3] = 1;
    m.setData(d);
    // The current side is the human, who has no legal move here and must pass.
    m.getCurrentSide().play();
    // Three whites are (0,0), the placed (2,2) and the flipped (1,1).
    awaitHumanTurn(m,3);
    assertEquals(2,m.getDataAt(new Point(2,2)));
    assertEquals(2,m.getDataAt(new Point(1,1)));
  }

  @Test
  public void gameEndsWhenBothSidesPass() throws Exception {
    Othello o = new Othello(Color.white,Color.black,null);
    BoardDataModel m = ((Board) o.getComponent(0)).getModel();
    // neither side has a move, and the board is not full
    int[][] d = new int[8][8];
    d[0][0] = 1;
    d[7][7] = 2;
    m.setData(d);
    // A one-element array lets the anonymous listener increment a count from a captured final
    // local.
    final int[] turns = new int[1];
    m.addBoardListener(new BoardListener() {
      public void boardChanged(BoardEvent be) {
        if (be.getType() == BoardEvent.WILLPLAY) ++turns[0];
      }
    });
    m.getCurrentSide().play();
    // A finished game leaves no state to poll, so the test waits a fixed time and then counts
    // turns.
    Thread.sleep(1500);
    // the human's pass hands the turn on once; the computer's pass ends the game
    assertEquals(1,turns[0]);
  }

  @Test
  public void appletLoadsImagesAndStarts() throws Exception {
    // The document and code base point at the compiled package directory, so the applet's image
    // paths resolve there; a null parameter means that parameter is absent.
    final URL base = new File("target/classes/com/quadetec/othello/").toURI().toURL();
    Init applet = new Init();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return base; }
      public URL getCodeBase() { return base; }
      public String getParameter(String name) { return null; }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int w,int h) {}
    });
    applet.init();
    Board board = (Board) ((Othello) applet.getComponent(0)).getComponent(0);
    // Every slot of the static image array must be filled by init.
    for (int i=0;i<Board.imgs.length;++i) assertTrue(Board.imgs[i] != null);
    assertTrue(board.getMapping(1) instanceof Image);
    assertTrue(board.getMapping(2) instanceof Image);
    // start is expected to lay out the same opening that Othello.begin does.
    applet.start();
    assertStart(board.getModel());
  }
}
