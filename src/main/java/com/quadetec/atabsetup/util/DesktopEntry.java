/*
 * Pairs a file with a display name and a loaded flag that starts false. A directory is swapped for
 * the .directory file inside it, while the name still comes from the directory itself.
 */
package com.quadetec.atabsetup.util;

import java.io.File;

public class DesktopEntry {
    private File _file;
    private boolean _loaded;
    private String _name;

    public DesktopEntry(File file) {
	setFile(file);
	setLoaded(false);
    }
    public void setFile(File file) {
	// Take care of the Folder
	setName(file.getName());
	if (file.isDirectory())
	    file = new File(file.getPath()+File.separator+".directory");
	_file = file;
    }
    public File getFile() { return _file; }
    protected void setLoaded(boolean v) {
	this._loaded = v;
    }
    public boolean isLoaded() {
	return _loaded;
    }
    public void setName(String name) {
	// Cuts the name at the first ".desktop" wherever it appears, so "a.desktop" gives "a".
	int pos = name.indexOf(".desktop");
	if(pos != -1)
	    name = name.substring(0,pos);
	this._name = name;
    }
    public String getName() { return _name; }
    public String toString() {	return "["+(isLoaded()?"L":"_")+"]"+getName(); }
}
