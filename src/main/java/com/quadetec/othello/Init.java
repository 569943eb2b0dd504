/*
 * Applet entry that fetches the white, black and board GIFs, plus one image per slot of
 * Board.imgs, from the images folder under the code base. It waits on one MediaTracker until all
 * of them have loaded, then adds an Othello component built from the three images. start then
 * begins the game.
 */
package com.quadetec.othello;

import com.quadetec.othello.gui.Board;
import com.quadetec.othello.gui.GIFImageProvider;

import java.applet.Applet;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.URL;

/**
 * This class can be used as an init class for the Othello applet.
 */
public class Init extends Applet {
  private Othello othello = null;

  /**
   * Initialize the applet and the game by creating an instance of
   *   Othello.
   */
  public void init() {
    super.init();
    
    // Guards against a second init loading the images again and adding a second game.
    if (othello == null) {
    MediaTracker mt = new MediaTracker(this);
    try {
      GIFImageProvider gip = GIFImageProvider.getInstance();
      gip.setSource(GIFImageProvider.APPLET);
      URL u = new URL(getCodeBase().toString()+"images/white.gif");
      whiteImg = gip.getImage(u);
      u = new URL(getCodeBase().toString()+"images/black.gif");
      blackImg = gip.getImage(u);
      u = new URL(getCodeBase().toString()+"images/board.gif");
      boardImg = gip.getImage(u);
      mt.addImage(whiteImg,0);
      mt.addImage(blackImg,0);
      mt.addImage(boardImg,0);
      
      for (int i=0;i<Board.imgs.length;++i) {
        // Slot 0 loads white2black_0001.gif, and slot 13, the last of Board's 14 slots, loads
        // white2black_0014.gif.
        u = new URL(getCodeBase().toString()+"images/white2black_00"+lz(i+1)+".gif");
        Board.imgs[i] = gip.getImage(u);
        mt.addImage(Board.imgs[i],0);
      }
      mt.waitForAll();
    } catch (Exception e) {
      e.printStackTrace();
    }
    setLayout(new FlowLayout());
    
    othello = new Othello(whiteImg,blackImg,boardImg);
    add(othello);
    doLayout();
    }
  }
  
  private String lz(int i) {
    String s = String.valueOf(i);
    if (i < 10) s = "0"+s;
    return s;
  }
  
  /**
* Starts the game.
   */
  public void start() {
    super.start();
    
    // Relies on init having already created the game.
    othello.begin();
  }
  
  private static Image whiteImg = null;
  private static Image blackImg = null;
  private static Image boardImg = null;
}
