/*
 * Launches the app: stamps the start time into MainFrame.time, then builds, shows and positions
 * the main window.
 */
package com.quadetec.atabsetup;

import com.quadetec.atabsetup.gui.MainFrame;

public class Main {
    public static void main(String[] args) {
        MainFrame.time = System.currentTimeMillis();
        MainFrame f = new MainFrame();
        f.setVisible(true);
        f.setLocation(-10, -10);
    }

}
