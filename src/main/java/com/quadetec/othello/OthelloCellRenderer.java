/*
 * Draws one Othello board cell by reusing a single Canvas. The renderer loads the hints flag, the
 * cell value and a point into that Canvas and returns it for the caller to size and paint into its
 * own graphics. A Color value is drawn as a disc over a grey shadow, an Image value is stretched
 * over the cell, and any other value leaves only the background and outline. When hints are on and
 * the point's y is not zero, the cell is filled green and that number is written in yellow.
 */
package com.quadetec.othello;

import com.quadetec.othello.gui.board.BoardCellRenderer;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

class OthelloCellRenderer implements BoardCellRenderer {
  private Color p1 = Color.black;
  private Color p2 = Color.white;
  /**
   * One component serves every call, so a returned component reflects only the latest call's
   * hints, value and point.
   */
  private OthelloCellComponent comp = new OthelloCellComponent(this);
  
  public OthelloCellRenderer() {}
  public OthelloCellRenderer(Color p1,Color p2) {
    this.p1 = p1;
    this.p2 = p2;
  }
  public void setHints(boolean v) {
    hints = v;
  }
  public boolean getHints() { return hints; }
  private boolean hints = true;
  public Component getBoardCellRenderer(Component board,boolean isSelected,Object value,Point point) {
    comp.setHints(getHints());
    comp.setValue(value);
    comp.setPoint(point);
    return comp;
  }
  
  static class OthelloCellComponent extends Canvas {
    private final OthelloCellRenderer renderer;
    private boolean hints;
    private Object value;
    private Point pp;
    OthelloCellComponent(OthelloCellRenderer rnd) {
      this.renderer = rnd;
      hints = true;
      value = null;
      pp = new Point(0,0);
    }
    public void setHints(boolean v) {
      hints = v;
    }
    public boolean getHints() { return hints; }
    public void setPoint(Point pp) { this.pp = pp; }
    public void setValue(Object value) {
      this.value = value;
    }
    public void update(Graphics g) {
      paint(g);
    }
    public void paint(Graphics g) {
      Rectangle bounds = getBounds();
      java.awt.Color c = g.getColor();
      g.setColor(getBackground());
      g.fillRect(bounds.x,bounds.y,bounds.width,bounds.height);
      
      if (value != null) {
        if (value instanceof Color) {
          // For a 28 by 28 cell rr is 27, so the disc is 23 pixels across and starts 3 pixels in
          // from the cell's left and top. The grey shadow is the same disc moved one pixel right
          // and down.
          int rr = Math.min(bounds.width-1,bounds.height-1);
          g.setColor(new Color(64,64,64));
          g.fillOval(2+bounds.x-(rr)/2+(bounds.width)/2+1,2+bounds.y-(rr)/2+(bounds.height)/2+1,rr-4,rr-4);
          g.setColor((Color) value);
          g.fillOval(2+bounds.x-(rr)/2+(bounds.width)/2,2+bounds.y-(rr)/2+(bounds.height)/2,rr-4,rr-4);
        } else if (value instanceof Image) {
          g.drawImage((Image) value,bounds.x,bounds.y,bounds.width,bounds.height,null);
        }
      }
      g.setColor(new Color(32,96,32));
      g.drawRect(bounds.x,bounds.y,bounds.width-1,bounds.height-1);
      g.setColor(new Color(128,192,128));
      g.drawRect(bounds.x,bounds.y,bounds.width,bounds.height);
      // A y of zero means no hint. Otherwise the fill covers any disc or image drawn above it.
      if (pp.y != 0 && getHints()) {
        g.setColor(new Color(96,160,96));
        g.fillRect(bounds.x+2,bounds.y+2,bounds.width-3,bounds.height-3);
        g.setColor(Color.yellow);
        g.drawString(""+pp.y,bounds.x+bounds.width/3,bounds.y+bounds.height-12);
      }
                  
      // Restores the caller's colour so the shared Graphics is left as it was found.
      g.setColor(c);
    }
  }
}
