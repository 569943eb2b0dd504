/*
 * Checks that the GIFImageProvider instance decodes a bundled 28-pixel GIF when its source is
 * APPLICATION, and throws IllegalArgumentException when the source is NONE.
 */
package com.quadetec.othello.gui;

import com.quadetec.othello.Othello;

import java.awt.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GIFImageProviderTest {
  @Test
  public void applicationSourceDecodesImage() {
    // Each test sets the source itself, so the result does not depend on which test ran before.
    GIFImageProvider gip = GIFImageProvider.getInstance();
    gip.setSource(GIFImageProvider.APPLICATION);
    Image img = gip.getImage(Othello.class.getResource("images/white.gif"));
    assertEquals(28,img.getWidth(null));
    assertEquals(28,img.getHeight(null));
  }

  @Test(expected = IllegalArgumentException.class)
  public void noSourceThrows() {
    GIFImageProvider gip = GIFImageProvider.getInstance();
    gip.setSource(GIFImageProvider.NONE);
    gip.getImage(Othello.class.getResource("images/white.gif"));
  }
}
