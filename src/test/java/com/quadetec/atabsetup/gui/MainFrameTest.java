/*
 * Exercises MainFrame by reading its private fields through reflection. It makes a fresh tab
 * folder under the palmtop apps directory, checks that the frame lists it with a "[_]" prefix, and
 * then clicks each of the three buttons to check that only the matching panel is visible and laid
 * out. A second test checks DesktopEntry naming.
 */
package com.quadetec.atabsetup.gui;

import com.quadetec.atabsetup.util.DesktopEntry;

import java.awt.Button;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainFrameTest {
  /**
   * getDeclaredField finds only fields declared on MainFrame itself, not inherited ones.
   */
  private static Object field(MainFrame f,String name) throws Exception {
    Field fd = MainFrame.class.getDeclaredField(name);
    fd.setAccessible(true);
    return fd.get(f);
  }

  /**
   * The click is an ACTION_PERFORMED event whose command is the button's label. Each of the three
   * panels must be visible exactly when it is the expected one. The height check then requires the
   * shown panel to have been laid out, not merely made visible.
   */
  private static void assertShown(MainFrame f,String button,String shown) throws Exception {
    Button b = (Button) field(f,button);
    b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,b.getLabel()));
    String[] panels = {"panelTabs","panelApps","panelOptions"};
    for (int i=0;i<panels.length;++i) {
      Panel p = (Panel) field(f,panels[i]);
      assertEquals(panels[i],panels[i].equals(shown),p.isVisible());
    }
    assertTrue(((Panel) field(f,shown)).getSize().height > 0);
  }

  @Test
  public void listsTabFoldersAndSwitchesPanels() throws Exception {
    // make the missing folders, and remove only those afterwards
    Vector made = new Vector();
    // The nanoTime suffix gives a name that should not exist yet.
    File tab = new File("/home/QtPalmtop/apps/TestTab"+System.nanoTime());
    // Walks up from the tab folder to the first existing ancestor, inserting at the front, so made
    // runs outermost first; if only /home exists, made is QtPalmtop, apps, then the tab folder.
    for (File f = tab;!f.exists();f = f.getParentFile()) made.insertElementAt(f,0);
    assertTrue(tab.mkdirs());
    MainFrame f = null;
    try {
      f = new MainFrame();
      List list = (List) field(f,"listTabs");
      assertTrue(Arrays.asList(list.getItems()).contains("[_]"+tab.getName()));
      // The frame is shown before the clicks so the panels receive real sizes.
      f.setVisible(true);
      assertShown(f,"buttonApps","panelApps");
      assertShown(f,"buttonOptions","panelOptions");
      assertShown(f,"buttonTabs","panelTabs");
    } finally {
      if (f != null) f.dispose();
      // Deletes innermost first, since a directory must be empty to delete; folders that already
      // existed are not in made and stay.
      for (int i=made.size()-1;i>=0;--i) ((File) made.elementAt(i)).delete();
    }
  }

  @Test
  public void desktopEntryDropsSuffix() {
    // The ".desktop" suffix is dropped, and a name without it is kept whole.
    assertEquals("calc",new DesktopEntry(new File("/nowhere/calc.desktop")).getName());
    assertEquals("Games",new DesktopEntry(new File("/nowhere/Games")).getName());
  }
}
