/*
 * Stand-in for the outside class com.fmsware.GifDecoder, which is not in
 * this project. It has only the members that GIFImageProvider calls, and
 * decodes every frame with the JDK's javax.imageio GIF reader.
 */
package com.fmsware;

import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.util.Iterator;
import java.util.Vector;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.MemoryCacheImageInputStream;

public class GifDecoder {
  private Vector frames = new Vector();

  /**
   * Reads all the frames of a GIF stream.
   * @param is The stream to read.
   * @return 0 when the stream decoded, 1 when it did not.
   */
  public int read(BufferedInputStream is) {
    frames.removeAllElements();
    try {
      Iterator it = ImageIO.getImageReadersByFormatName("gif");
      ImageReader reader = (ImageReader) it.next();
      // The stream is cached in memory, since an applet may not write the
      // temporary file that ImageIO's own stream cache would use.
      reader.setInput(new MemoryCacheImageInputStream(is));
      int ct = reader.getNumImages(true);
      for (int i=0;i<ct;++i) {
        frames.addElement(reader.read(i));
      }
      reader.dispose();
      return 0;
    } catch (Exception e) {
      return 1;
    }
  }

  public int getFrameCount() { return frames.size(); }

  public BufferedImage getFrame(int n) {
    // An index out of range throws here; the real GifDecoder returns null instead.
    return (BufferedImage) frames.elementAt(n);
  }
}
