package com.quadetec.othello;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.gui.board.DefaultBoardDataModel;
import com.quadetec.othello.player.AIPlayer;
import com.quadetec.othello.player.HumanPlayer;
import com.quadetec.othello.player.Player;
import com.quadetec.othello.player.PlayerDecorator;

import java.awt.Panel;
import java.awt.Point;

/**
 * This panel holds the Othello board, its model and the two sides: the
 *   human plays black (side 1) against the computer, white (side 2).
 */
public class Othello extends Panel {
  private Board board = new Board();
  /**
   * A new int array is all 0, so every cell starts empty.
   */
  private DefaultBoardDataModel model = new DefaultBoardDataModel(new int[8][8]);
  
  /**
   * Creates the game. Each piece is an Image or a Color.
   * @param white The white piece.
   * @param black The black piece.
   * @param boardImg The empty cell, or null.
   */
  public Othello(Object white,Object black,Object boardImg) {
    board.setCellRenderer(new OthelloCellRenderer());
    // The mapping follows the cell values: 0 is empty, 1 black, 2 white.
    board.putMapping(0,boardImg);
    board.putMapping(1,black);
    board.putMapping(2,white);
    
    // The side numbers must match the mappings above: 1 is black and 2 is white.
    PlayerDecorator human = new PlayerDecorator(new HumanPlayer(model,1),1);
    PlayerDecorator computer = new PlayerDecorator(new AIPlayer(model,2),2);
    // The human comes first here. The tests expect the human to be the current side after begin.
    model.setSides(new Player[] {human,computer});
    board.setModel(model);
    // Board clicks reach the human side through this listener.
    board.addMouseListener(human);
    add(board);
  }
  
  /**
   * Puts the four starting pieces and lets the human (black) move first.
   */
  public void begin() {
    // The usual diagonal start: white on (3,3) and (4,4), black on (3,4) and (4,3).
    model.setDataAt(new Point(3,3),2);
    model.setDataAt(new Point(4,4),2);
    model.setDataAt(new Point(3,4),1);
    model.setDataAt(new Point(4,3),1);
    model.getCurrentSide().play();
  }
}
