package com.quadetec.othello;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.gui.GIFImageProvider;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

/**
 * This class can be used as an application class for the Othello game.
 */
public class Main extends Frame {
  /**
   * The constructor creates an instance of Othello and attaches
   *   a window listener to handle closing of the application.
   */
  public Main() {
    super();
    
    setTitle("Java Othello");
    
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent we) {
        System.exit(0);
      }
    });
    {
    Object white = null;
    Object black = null;
    Image board = null;
    MediaTracker mt = new MediaTracker(this);
    // Both values are always null here, so the loading always runs; the check mirrors the fallback
    // below.
    if (white == null || black == null) {
      try {
        GIFImageProvider gip = GIFImageProvider.getInstance();
        gip.setSource(GIFImageProvider.APPLICATION);
        URL u = getClass().getResource("images/white.gif");
        white = gip.getImage(u);
        u = getClass().getResource("images/black.gif");
        black = gip.getImage(u);
        u = getClass().getResource("images/board.gif");
        board = gip.getImage(u);
        mt.addImage((Image) white,0);
        mt.addImage((Image) black,0);
        mt.addImage(board,0);
        
        for (int i=0;i<Board.imgs.length;++i) {
          // Frames are read from the classpath next to this class, four digits each:
          // "images/white2black_0001.gif" up to "..._0014.gif".
          u = getClass().getResource("images/white2black_00"+lz(i+1)+".gif");
          Board.imgs[i] = gip.getImage(u);
          mt.addImage(Board.imgs[i],0);
        }
        mt.waitForAll();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // If the pieces could not be loaded, plain colours are used and the renderer draws ovals in
    // their place.
    if (white == null || black == null) {
      white = Color.white;
      black = Color.black;
    }
    Othello othello = new Othello(white,black,board);
    add(othello,BorderLayout.CENTER);
    
    // 238 by 282 gives room for an 8 by 8 board of 28-pixel cells plus the window frame and
    // controls.
    setSize(238,282);
    setVisible(true);
    
    othello.begin();
    }
  }
  
  private String lz(int i) {
    String s = String.valueOf(i);
    if (i < 10) s = "0"+s;
    return s;
  }
  
  /**
   * The main method creates an instance of Main.
   * @param args The command line arguments.
   */
  public static void main(String[] args) {
    new Main();
  }
}
