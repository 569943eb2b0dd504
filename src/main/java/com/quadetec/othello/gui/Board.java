package com.quadetec.othello.gui;

import com.quadetec.othello.gui.board.BoardCellRenderer;
import com.quadetec.othello.gui.board.BoardDataModel;
import com.quadetec.othello.gui.board.BoardEvent;
import com.quadetec.othello.gui.board.BoardListener;
import com.quadetec.othello.gui.board.DefaultBoardCellRenderer;
import com.quadetec.othello.player.AIPlayer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * This class is used to draw the board for Othello and to animate
 *   pieces being flipped.
 */


public class Board extends Canvas implements BoardListener {
    private BoardCellRenderer renderer = new DefaultBoardCellRenderer();
    private BoardDataModel data = null;
    
    /**
     * The size of the horizontal cell used to draw Othello pieces.
     */
    public static final int HORIZONTAL_CELL_SIZE=28;
    
    /**
     * The size of the vertical cell used to draw Othello pieces.
     */
    public static final int VERTICAL_CELL_SIZE=28;
    
    /**
     * Holds the 14 flip-animation frames. Init and Main fill it at startup, and boardChanged steps
     * through it.
     */
    public static Image[] imgs = new Image[14];
    private String lz(int i) {
      String s = String.valueOf(i);
      if (i < 10) s = "0"+s;
      return s;
    }
    
    public Dimension getPreferredSize() {
      return new Dimension(HORIZONTAL_CELL_SIZE*getXIntervals(),VERTICAL_CELL_SIZE*getYIntervals());
    }
    public Dimension getMaximumSize() { return getPreferredSize(); }
    public Dimension getMinimumSize() { return getPreferredSize(); }
    
    private Vector colorMap = new Vector();
    public void putMapping(int i,Object c) {
      // Entries are inserted, not replaced, so a second mapping at an index shifts the later
      // entries up by one.
      colorMap.insertElementAt(c,i);
    }
    public Object getMapping(int i) {
      // An unmapped cell value yields null, so the cell is drawn empty.
      if (i < 0 || i >= colorMap.size()) return null;
      return colorMap.elementAt(i);
    }
    public void removeColourMap(Object c) {
      colorMap.removeElement(c);
    }
    
    public Point toBoardCoordinate(Point np) {
      return new Point((np.x * getXIntervals())/getSize().width,(np.y * getYIntervals())/getSize().height);
    }
    
    public Point toCanvasCoordinates(Point np) {
      return new Point((np.x * getSize().width)/getXIntervals(),(np.y * getSize().height)/getYIntervals());
    }
    
    /**
     * Set the cell renderer for the board.
     * @param rnd The renderer which implements {@link BoardCellRenderer} and
     *               is used to draw individual cells.
     */
    public void setCellRenderer(BoardCellRenderer rnd) {
        renderer = rnd;
    }
    
    /**
     * Get the cell renderer for the board.
     * @return The renderer used to draw cells.
     */
    public BoardCellRenderer getCellRenderer() {
        return renderer;
    }
    
    /**
     * Set the board model. This board listens to the model and becomes
     *   the board associated with it.
     * @param m The board model.
     */
    public void setModel(BoardDataModel m) {
        data = m;
        data.addBoardListener(this);
        
        data.setBoard(this);
    }
    
    /**
     * Get the board model.
     * @return The model of the board.
     */
    public BoardDataModel getModel() {
        return data;
    }
    
    /**
     * With no model or data this returns 1 instead of 0, which keeps the divisions in paint and
     * toBoardCoordinate safe.
     */
    public int getXIntervals() { if (data == null || data.getData() == null) return 1; return data.getData().length; }
    public int getYIntervals() { if (data == null || data.getData() == null || data.getData()[0] == null) return 1; return data.getData()[0].length; }
    
    /** Render the board and all the cells in the board to the graphics device.
     * @param g The graphics device.
     */
    public void update(Graphics g) {
      paint(g);
    }
    
    private Image img = null;
    private Image cmg = null;
    private Graphics gBuffer = null;
    private Graphics cBuffer = null;
    
    public void repaint(Point pp) {
    }
    
    public void paint(Graphics g) {
      try {
        final Rectangle rect = getBounds();
        int w = rect.width-1;
        int h = rect.height-1;
        // This guards against a board that is not laid out yet, where createImage would fail.
        if (w < 1 || h < 1) return;
        int xs = getXIntervals();
        int ys = getYIntervals();
        
        int cw = w / xs;
        int ch = h / ys;
        
        // Buffers are made at the first painted size and made again when the board or cell size
        // changes.
        if (img == null || img.getWidth(this) != w || img.getHeight(this) != h || cmg.getWidth(this) != cw || cmg.getHeight(this) != ch) {
          img = createImage(w,h);
          cmg = createImage(cw,ch);
          gBuffer = img.getGraphics();
          cBuffer = cmg.getGraphics();
        }
        
        gBuffer.clearRect(0,0,w,h);
        if (data != null) {
          for (int j=0;j<ys;++j) {
            // The outer index j is the column and sets x; the inner index i is the row and sets y.
            int x = cw * j;
            for (int i=0;i<xs;++i) {
              int y = ch * i;
              Color clr = new Color(64,128,64);
              Object o = getMapping(data.getDataAt(new Point(j,i)));
              
              // The cell being flipped shows the current animation frame instead of its mapped
              // piece.
              if (animating && theEvent.getPoint().x == j && theEvent.getPoint().y == i) {
                o = imgs[frameNum];
              }
              Component comp = null;
              // Hints are suppressed while an AI is to move by passing a zero flip count.
              if (getModel().getCurrentSide() instanceof AIPlayer) {
                comp = renderer.getBoardCellRenderer(this,false,o,new Point(0,0));
              } else {
                comp = renderer.getBoardCellRenderer(this,false,o,new Point(0,getModel().flips(new Point(j,i),getModel().getCurrentSide().getIndex()).size()));
              }
              comp.setBackground(clr);
              comp.setSize(cw,ch);
              // Each cell is painted into the small buffer, then copied into the board image,
              // which is drawn in one go to avoid flicker.
              comp.paint(cBuffer);
              
              gBuffer.drawImage(cmg,x,y,cw,ch,this);
            }
          }
        }
        gBuffer.drawRect(0,0,cw*xs-1,ch*ys-1);
        
        g.drawImage(img,0,0,w,h,this);
      } catch (Exception e) { e.printStackTrace(); }
    }
    
    private int BOARD_2_BOARD = 0;
    private int BOARD_2_BLACK = 1;
    private int BOARD_2_WHITE = 2;
    private int BLACK_2_WHITE = 3;
    private int WHITE_2_BLACK = 4;
    private int[][] path = new int[][] {{0,0},{7,13},{6,0},{13,0},{0,13}};
    
    private boolean animating = false;
    private BoardEvent theEvent = null;
    
    private int frameNum = 0;
    
    public void boardChanged(BoardEvent ev) {
      if (ev.getType() == BoardEvent.PIECEUPDATE) {
        try {
          theEvent = ev;
          
          
          int pb = getModel().getDataAt(ev.getPoint());
          int ps = 0;
          int pe = 14;
          
          // Frame ranges depend on the cell's prior value and the mover's index. A falling range
          // plays from ps-1 down to pe; a rising one plays from ps up to pe-1.
          if (pb == 0 && ev.getPlayer().getIndex() == 1) { ps = 7; pe = 13; }
          if (pb == 0 && ev.getPlayer().getIndex() == 2) { ps = 6; pe = 1; }
          if (pb == 2 && ev.getPlayer().getIndex() == 1) { ps = 1; pe = 13; }
          if (pb == 1 && ev.getPlayer().getIndex() == 2) { ps = 13; pe = 1; }
          
          
          // This runs on the caller's thread and blocks for about 20 ms per frame, so the calling
          // thread is held until the animation ends.
          animating = true;
          if (ps > pe) {
            for (int i=ps-1;i>=pe;--i) {
              frameNum = i;
              Thread.currentThread().sleep(20);
              
              repaint();
            }
          } else {
            for (int i=ps;i<pe;++i) {
              frameNum = i;
              Thread.currentThread().sleep(20);
              
              repaint();
            }
          }
          animating = false;
          theEvent = null;
          
          
        
        
        } catch (Exception e) { e.printStackTrace(); }
      }
      if (ev.getType() == BoardEvent.HASPLAYED) {
        try {
          Thread.currentThread().sleep(50);
        } catch (Exception e) {}
      }
      repaint();
    }
    
    public void reshape(int x,int y,int w,int h) {
      // The board never grows beyond its preferred size, whatever the layout asks for.
      super.reshape(x,y,Math.min(w,getPreferredSize().width),Math.min(h,getPreferredSize().height));
    }
}
