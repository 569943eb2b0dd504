/*
 * Builds a fixed-size AWT settings window with a File menu, a row of three page buttons across the
 * top, and three page panels stacked in one cell, of which setPanelVisible shows one at a time.
 * The constructor runs initComponents first, then fills listTabs with the string form of a
 * DesktopEntry for each entry of /home/QtPalmtop/apps that RootFilter accepts, then shows the tabs
 * page. The Exit menu item and closing the window both end the process. listFiles flattens a
 * filtered directory tree into an array. The static time field, set before construction, lets
 * setVisible print the milliseconds since startup to standard error.
 */
package com.quadetec.atabsetup.gui;

import com.quadetec.atabsetup.util.DesktopEntry;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.List;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

public class MainFrame extends Frame {
    /**
     * Epoch milliseconds set by the launcher; setVisible prints the current time minus this, so if
     * it is left at 0 the printout is the absolute clock value.
     */
    public static long time = 0;
    private MenuBar menuBar;
    private Menu menuFile;
    private MenuItem menuSave;
    private MenuItem menuExit;
    private Panel panelPages;
    private Panel panelTabs;
    private Panel panelTabList;
    private List listTabs;
    private Panel panelTabButtons;
    private Button buttonMoveUp;
    private Button buttonMoveDown;
    private Button buttonCreate;
    private Button buttonDelete;
    private Panel panelTabName;
    private Label labelName;
    private TextField textFieldName;
    private Panel panelApps;
    private Label label3;
    private Button button11;
    private Panel panelOptions;
    private Label label4;
    private Panel panelPageButtons;
    private Button buttonTabs;
    private Button buttonApps;
    private Button buttonOptions;

    /**
     * initComponents must run first because it creates listTabs; filling the list before that
     * would throw a NullPointerException. If the apps directory is missing or unreadable, list
     * returns null and the list stays empty.
     */
    public MainFrame( ) {
        initComponents();
        String paths[] = (new File("/home/QtPalmtop/apps")).list(new RootFilter());
        if (paths != null) {
            for (int i = 0; i < paths.length; i++) {
                // The path is rebuilt from the fixed prefix and '/', so it matches the directory
                // that was just listed.
                File file = new File("/home/QtPalmtop/apps/"+paths[i]);
                listTabs.add(new DesktopEntry(file).toString());
            }
        }
        setPanelVisible(true, false, false);
    }

    /**
     * Copies the helper's Vector into an array in pre-order: the start path first, then each
     * accepted child followed by everything under it. For example, directory a holding directory
     * b, which holds file c, with all three accepted, gives [a, a/b, a/b/c]. A path that does not
     * exist gives an empty array.
     */
    public File[] listFiles(String path, FilenameFilter filter) {
        Vector v = listFiles(path, filter, 0);
        File f[] = new File[v.size()];
        for (int i = 0; i < f.length; i++)
            f[i] = (File) v.elementAt(i);
        return f;
    }

    private Vector listFiles(String path, FilenameFilter filter, int level) {
        Vector vFiles = new Vector();
        File f = new File(path);
        // A path that does not exist adds nothing, so the caller's Vector is unchanged by it.
        if (f.exists()) {
            vFiles.addElement(f);
            String sFiles[] = f.list(filter);
            // list returns null for a plain file, so a file ends the recursion as a one-element
            // result; a directory the filter rejects is never entered.
            if (sFiles != null) {
                for (int i = 0; i < sFiles.length; i++) {
                    // Each child's whole subtree is appended before the next child is visited,
                    // which is what gives the pre-order result.
                    Vector v = listFiles(path + File.separatorChar + sFiles[i], filter, level + 1);
                    for (int j = 0; j < v.size(); j++) {
                        vFiles.addElement(v.elementAt(j));
                    }
                }
            } else {
                return vFiles;
            }
        }
        return vFiles;
    }
    

    /**
     * Creates every component first, then nests them: panelPageButtons goes NORTH and panelPages
     * CENTER of the frame, and each page panel is built inside its own block before being added to
     * panelPages.
     */
    private void initComponents() {
        menuBar = new MenuBar();
        menuFile = new Menu();
        menuSave = new MenuItem();
        menuExit = new MenuItem();
        panelPages = new Panel();
        panelTabs = new Panel();
        panelTabList = new Panel();
        listTabs = new List();
        panelTabButtons = new Panel();
        buttonMoveUp = new Button();
        buttonMoveDown = new Button();
        buttonCreate = new Button();
        buttonDelete = new Button();
        panelTabName = new Panel();
        labelName = new Label();
        textFieldName = new TextField();
        panelApps = new Panel();
        label3 = new Label();
        button11 = new Button();
        panelOptions = new Panel();
        label4 = new Label();
        panelPageButtons = new Panel();
        buttonTabs = new Button();
        buttonApps = new Button();
        buttonOptions = new Button();

        //======== menuFile ========
        {
            menuFile.setActionCommand("File");
            menuFile.setLabel("File");
            
            //---- menuSave ----
            menuSave.setActionCommand("menuSave");
            menuSave.setLabel("Save");
            menuFile.add(menuSave);
            menuFile.addSeparator();
            
            //---- menuExit ----
            menuExit.setActionCommand("itemExit");
            menuExit.setLabel("Exit");
            // Each listener only forwards to a private handler, so the behaviour lives in the
            // handler methods further down.
            menuExit.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    menuExitActionPerformed(e);
                }
            });
            menuFile.add(menuExit);
        }
        menuBar.add(menuFile);

        // One pixel of horizontal and vertical gap between the frame's regions.
        setLayout(new BorderLayout (1, 1));

        // The window cannot be resized; its size is fixed by setSize at the end of this method.
        setResizable(false);
        setTitle("Tab Setup");
        // Closing the window routes through exitForm, which ends the JVM with status 0.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){
                exitForm(e);
            }
        });

        //======== panelPages ========
        {
            panelPages.setLayout(new GridBagLayout());

            //======== panelTabs ========
            {
                panelTabs.setLayout(new BorderLayout());

                //======== panelTabList ========
                {
                    panelTabList.setLayout(new GridBagLayout());

                    //---- listTabs ----
                    GridBagConstraints c;

                    // listTabs gets weight 1 on both axes so it takes all spare room in
                    // panelTabList; the 1-pixel right inset keeps it off the button column.
                    c = new GridBagConstraints();
                    c.fill = GridBagConstraints.BOTH;
                    c.insets = new Insets(0, 0, 0, 1);
                    c.weightx = 1;
                    c.weighty = 1;
                    panelTabList.add(listTabs, c);
                }
                panelTabs.add(panelTabList, BorderLayout.CENTER);

                //======== panelTabButtons ========
                {
                    panelTabButtons.setLayout(new GridBagLayout());

                    //---- buttonMoveUp ----
                    buttonMoveUp.setLabel("Move Up");
                    // The four buttons form one column (gridx 0, rows 0 to 3); HORIZONTAL fill
                    // stretches each one to the width of the widest.
                    GridBagConstraints c;
                    c = new GridBagConstraints();
                    c.gridx = 0;
                    c.gridy = 0;
                    c.fill = GridBagConstraints.HORIZONTAL;
                    c.insets = new Insets(1, 0, 0, 0);
                    panelTabButtons.add(buttonMoveUp, c);
                    
                    //---- buttonMoveDown ----
                    buttonMoveDown.setLabel("Move Down");
                    c = new GridBagConstraints();
                    c.gridx = 0;
                    c.gridy = 1;
                    c.fill = GridBagConstraints.HORIZONTAL;
                    c.insets = new Insets(1, 0, 0, 0);
                    panelTabButtons.add(buttonMoveDown, c);
                    
                    //---- buttonCreate ----
                    buttonCreate.setLabel("Create");
                    c = new GridBagConstraints();
                    c.gridx = 0;
                    c.gridy = 2;
                    c.fill = GridBagConstraints.HORIZONTAL;
                    // A 20-pixel top inset, against 1 pixel for the others, sets Create and Delete
                    // apart from the two move buttons.
                    c.insets = new Insets(20, 0, 0, 0);
                    panelTabButtons.add(buttonCreate, c);
                    
                    //---- buttonDelete ----
                    buttonDelete.setLabel("Delete");
                    c = new GridBagConstraints();
                    c.gridx = 0;
                    c.gridy = 3;
                    c.fill = GridBagConstraints.HORIZONTAL;
                    c.insets = new Insets(1, 0, 0, 0);
                    panelTabButtons.add(buttonDelete, c);
                }

                // panelTabButtons goes into panelTabList next to the list rather than into
                // panelTabs, so the buttons sit to the right of the list.
                GridBagConstraints c;
                c = new GridBagConstraints();
                // VERTICAL fill with no weight lets the button column match the list's height
                // while keeping its preferred width, so the list keeps all the extra width.
                c.fill = GridBagConstraints.VERTICAL;
                panelTabList.add(panelTabButtons, c);

                //======== panelTabName ========
                {
                    // The label and the field share one row; only the field has weightx, so it
                    // stretches across the remaining width while the label keeps its preferred
                    // size.
                    panelTabName.setLayout(new GridBagLayout());

                    //---- labelName ----
                    labelName.setText("Name");
                    c = new GridBagConstraints();
                    c.insets = new Insets(2, 0, 0, 0);
                    c.weighty = 1;
                    panelTabName.add(labelName, c);

                    //---- textFieldName ----
                    textFieldName.setText("textField1");
                    c = new GridBagConstraints();
                    c.fill = GridBagConstraints.HORIZONTAL;
                    c.insets = new Insets(2, 0, 0, 0);
                    c.weightx = 1;
                    c.weighty = 1;
                    panelTabName.add(textFieldName, c);
                }
                // The name row sits at the bottom of the tabs page, below the list and the
                // buttons.
                panelTabs.add(panelTabName, BorderLayout.SOUTH);
            }
            // panelTabs, panelApps and panelOptions all take cell 0,0 of panelPages and overlap;
            // setPanelVisible keeps one shown at a time to pick which one is seen.
            GridBagConstraints c;
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPages.add(panelTabs, c);
            
            //======== panelApps ========
            {
                panelApps.setLayout(new GridBagLayout());
                
                //---- label3 ----
                label3.setText("label3");
                // Default constraints keep the label and the button at preferred size, centred in
                // the panel.
                panelApps.add(label3, new GridBagConstraints());
                
                //---- button11 ----
                button11.setLabel("button11");
                panelApps.add(button11, new GridBagConstraints());
            }
            // Same cell, fill and weights as panelTabs, so the applications page fills exactly the
            // same area.
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPages.add(panelApps, c);
            
            //---- label4 ----
            label4.setText("label4");
            // panelOptions keeps Panel's default FlowLayout, so label4 is centred at the top of
            // the page.
            panelOptions.add(label4);
            
            // Third occupant of cell 0,0, sized the same as the other two pages.
            c = new GridBagConstraints();
            c.gridx = 0;
            c.gridy = 0;
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPages.add(panelOptions, c);
            
        }
        add(panelPages, BorderLayout.CENTER);

        //======== panelPageButtons ========
        {
            // All three page buttons carry weight 1 on both axes, so they share the spare width of
            // the top row equally and fill its height.
            panelPageButtons.setLayout(new GridBagLayout());

            //---- buttonTabs ----
            buttonTabs.setLabel("Tabs");
            buttonTabs.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonTabsActionPerformed(e);
                }
            });
            GridBagConstraints c;
            c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPageButtons.add(buttonTabs, c);

            //---- buttonApps ----
            buttonApps.setLabel("Applications");
            buttonApps.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonAppsActionPerformed(e);
                }
            });

            c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPageButtons.add(buttonApps, c);

            //---- buttonOptions ----
            buttonOptions.setLabel("Options");
            buttonOptions.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    buttonOptionsActionPerformed(e);
                }
            });

            c = new GridBagConstraints();
            c.fill = GridBagConstraints.BOTH;
            c.weightx = 1;
            c.weighty = 1;
            panelPageButtons.add(buttonOptions, c);

        }
        // The page buttons sit above the pages in the NORTH region.
        add(panelPageButtons, BorderLayout.NORTH);

        setMenuBar(menuBar);
        // 237 by 280 pixels; because the window is not resizable, this is the size it keeps.
        setSize(new Dimension(237, 280));
    }

    /**
     * Ends the JVM at once with status 0.
     */
    private void menuExitActionPerformed(ActionEvent e) {
        System.exit(0);
    }

    /**
     * Each page button passes exactly one true to setPanelVisible, in the order tabs,
     * applications, options.
     */
    private void buttonOptionsActionPerformed(ActionEvent e) {
        setPanelVisible(false, false, true);
    }

    private void buttonAppsActionPerformed(ActionEvent e) {
        setPanelVisible(false, true, false);
    }

    private void buttonTabsActionPerformed(ActionEvent e) {
        setPanelVisible(true, false, false);
    }


    /**
     * Accepts subdirectories, and any name starting with "__" whether it is a file or a directory.
     */
    class RootFilter
    implements FilenameFilter {
        public boolean accept(File dir, String name) {
            // Joining dir and name is needed because isDirectory on the bare name would be
            // resolved against the working directory instead.
            File file = new File(dir.getPath()+File.separator+name);
            return file.isDirectory() || name.startsWith("__");
        }
    }

    /**
     * Matches only on the case-sensitive ".desktop" suffix and never checks whether the entry is a
     * file.
     */
    class DesktopFilter
    implements FilenameFilter {
        public boolean accept(File dir, String name) {
            return name.endsWith(".desktop");
        }
    }

    /**
     * Accepts only directories, and prints each candidate's full path to standard error before
     * testing it.
     */
    class DirectoryFilter
    implements FilenameFilter {
        public boolean accept(File dir, String name){
            System.err.println(dir.getPath()+File.separator+name);
            File file = new File(dir.getPath()+File.separator+name);
            return file.isDirectory();
        }
    }
    /**
     * Called from the windowClosing listener; ends the JVM with status 0.
     */
    final void exitForm(WindowEvent e){
        System.exit(0);
    }
    
    /**
     * The flags are applied in order to the tabs, applications and options pages; if all are
     * false, no page is shown.
     */
    public void setPanelVisible(boolean tabs, boolean apps, boolean options) {
        panelTabs.setVisible(tabs);
        panelApps.setVisible(apps);
        panelOptions.setVisible(options);
        // The layout gave a hidden panel no room, so it is laid out again for the one now shown.
        validate();
    }
    /**
     * Prints the milliseconds since time on every call, including calls with false, and only after
     * the superclass has shown or hidden the frame.
     */
    public void setVisible(boolean visible){
        super.setVisible(visible);
        System.err.println(System.currentTimeMillis()-time);
    }
    
    /**
     * A second entry point that leaves time at 0 and calls show() rather than setVisible, so the
     * timing override above is not reached through it.
     */
    public static void main(String args[]) {
        MainFrame mf = new MainFrame();
        mf.show();
    }
}
