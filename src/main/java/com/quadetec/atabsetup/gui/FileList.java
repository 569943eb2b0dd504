/*
 * An AWT List with a private Hashtable that the constructor leaves null.
 */
package com.quadetec.atabsetup.gui;

import java.awt.List;
import java.util.Hashtable;

public class FileList extends List {
    private Hashtable entries;

    public FileList( ) {
        super();
    }
}
