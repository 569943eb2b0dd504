/*
 * Shared loader that decodes GIF data read from a URL stream into AWT images with GifDecoder.
 * Applet and application sources take the same path.
 */
package com.quadetec.othello.gui;

import com.fmsware.GifDecoder;

/**
 * This is used for loading GIF images.
 */ 
public class GIFImageProvider {
  public static final int NONE = -1;
  public static final int APPLET = 0;
  public static final int APPLICATION = 1;
  
  private static final GIFImageProvider singleton = new GIFImageProvider();
  /**
   * Starts as NONE, so getImage throws IllegalArgumentException until setSource picks APPLET or
   * APPLICATION.
   */
  private int source = NONE;
  
  private GIFImageProvider() {}
  public static GIFImageProvider getInstance() {
    return singleton;
  }
  public void setSource(int x) {
    source = x;
  }
  public int getSource() { return source; }
  public java.awt.Image getImage(java.net.URL url) {
    // A one-slot array keeps only the first frame of a multi-frame GIF.
    return getImage(url,new java.awt.Image[1])[0];
  }
  public java.awt.Image[] getImage(java.net.URL url,java.awt.Image[] imgs) {
    switch (getSource()) {
      case APPLET:
        return getAppletImage(url,imgs);
      case APPLICATION:
        return getApplicationImage(url,imgs);
      default:
        throw new IllegalArgumentException("Invalid ImageProducer source: "+getSource());
    }
  }
  private java.awt.Image[] getAppletImage(java.net.URL url,java.awt.Image[] imgs) {
    return getApplicationImage(url,imgs);
  }
  private java.awt.Image[] getApplicationImage(java.net.URL url,java.awt.Image[] imgs) {
    try {
      java.io.BufferedInputStream is = new java.io.BufferedInputStream(url.openStream());
      GifDecoder decoder = new GifDecoder();
      decoder.read(is);
      
      int ct = decoder.getFrameCount();
      
      // Frames past the end of the array are dropped. On a read or decode failure the error is
      // printed and the array comes back holding whatever it held.
      for (int i=0;i<ct;++i) {
        if (i < imgs.length) {
          imgs[i] = decoder.getFrame(i);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return imgs;
  }
  
}
