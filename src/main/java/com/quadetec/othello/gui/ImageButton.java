package com.quadetec.othello.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

/**
 * This button is used to draw an image button. The button shows an image
 *   button which can be toggled for use in applets for an alternate user
 *   interface.
 */
public class ImageButton extends Canvas {
  
  /**
   * Creates an instance of an image button with an image as its content.
   * @param img The image to display.
   */
  public ImageButton(Image img) {
    setImage(img);
    // The size starts at 14 by 14, but layouts use getPreferredSize, which follows the image size
    // plus 2 pixels.
    setSize(14,14);
  }
  
  /**
   * Set the text color.
   * @param clr The text color.
   */
  public void setForeground(Color clr) {
    // This overrides the component's own foreground and only stores the value for paint, so no
    // repaint is triggered.
    foreground = clr;
  }
  
  /**
   * Get the text color.
   * @return The text color.
   */
  public Color getForeground() { return foreground; }
  
  /**
   * Set the toggle state of the button.
   * @param b The toggle state of the button.
   */
  public void setToggle(boolean b) {
    toggle = b;
    repaint();
  }
  
  /**
   * Get the toggle state of the button.
   * @return The toggle state of the button.
   */
  public boolean isToggle() { return toggle; }
  
  /**
   * Set the text of the image button.
   * @param s The text of the image button.
   */
  public void setText(String s) {
    text = s;
    repaint();
  }
  
  /**
   * Get the text of the image button.
   * @return The text of the image button.
   */
  public String getText() { return text; }
  
  /**
   * Get the maximum size of the image button.
   * @return The maximum size of the image button.
   */
  public Dimension getMaximumSize() {
    if (getImage() == null) return super.getMaximumSize();
    // With an image the maximum is a fixed 14 by 14, which can be smaller than the preferred size.
    return new Dimension(14,14);
  }
  
  /**
   * Get the minimum size of the image button.
   * @return The minimum size of the image button.
   */
  public Dimension getMinimumSize() {
    if (getImage() == null) return super.getMinimumSize();
    return getPreferredSize();
  }
  
  /**
   * Get the preferred size of the image button.
   * @return The preferred size of the image button.
   */
  public Dimension getPreferredSize() {
    if (getImage() == null) return super.getPreferredSize();
    // Image sizes are read after setImage waited for loading, so they are known here; the 2 pixels
    // allow a 1-pixel border on each side.
    int h = getImage().getHeight(this)+2;
    int w = getImage().getWidth(this)+2;
    return new Dimension(w,h);
  }
  
  /**
   * Set the image used to draw the button.
   * @param img The image used to draw the button.
   */
  public void setImage(Image img) {
    MediaTracker mt = new MediaTracker(this);
    try {
      // This waits for the image to finish loading before storing it, so sizes are ready once
      // setImage returns. A null image is handed to the tracker as is.
      mt.addImage(img,0);
      mt.waitForAll();
    } catch (InterruptedException e) { e.printStackTrace(); }
    
    this.img = img;
    repaint();
  }
  
  /**
   * Get the image used to draw the button.
   * @return The image used to draw the button.
   */
  public Image getImage() { return img; }
  
  /**
   * Paint the button.
   * @param g The graphics device.
   */
  public void paint(Graphics g) {
    // Nothing is drawn unless the toggle is on, so toggling off hides the button while keeping its
    // space.
    if (getImage() != null && isToggle()) {
      FontMetrics fm = g.getFontMetrics();
      int fh = fm.getMaxAscent()+fm.getMaxDescent();
      int fw = fm.stringWidth(getText());
      g.drawImage(getImage(),1,1,getSize().width-2,getSize().height-2,this);
      g.setColor(getForeground());
      // Text is centred horizontally and sits on the bottom edge, above the font's maximum
      // descent.
      g.drawString(getText(),getSize().width/2-fw/2,getSize().height-fm.getMaxDescent());
    }
  }
  
  /**
   * Update the button.
   * @param g The graphics device.
   */
  public void update(Graphics g) {
    // paint draws nothing with the toggle off, so the old image and text are cleared first.
    if (!isToggle()) g.clearRect(0,0,getSize().width,getSize().height);
    paint(g);
  }
  
  private Image img = null;
  private boolean toggle = true;
  private String text = "";
  private Color foreground = Color.black;
}
