/*
 * Paints an ImageButton holding a solid red image into an off-screen buffer. The centre pixel must
 * be red, and after the toggle is turned off a repaint must no longer show red there.
 */
package com.quadetec.othello.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ImageButtonTest {
  @Test
  public void toggleOffClearsShownImage() {
    BufferedImage img = new BufferedImage(20,20,BufferedImage.TYPE_INT_RGB);
    Graphics ig = img.getGraphics();
    ig.setColor(Color.red);
    ig.fillRect(0,0,20,20);
    ImageButton b = new ImageButton(img);
    b.setSize(b.getPreferredSize());
    BufferedImage screen = new BufferedImage(22,22,BufferedImage.TYPE_INT_RGB);
    Graphics g = screen.getGraphics();
    b.update(g);
    // Pixel (10,10) lies inside the 20-pixel image.
    assertEquals(Color.red.getRGB(),screen.getRGB(10,10));
    b.setToggle(false);
    b.update(g);
    assertTrue(screen.getRGB(10,10) != Color.red.getRGB());
  }
}
