/*
 * Stand-in for IronSource's file description (com.ironsource.sdk.h, not served by any registry):
 * the folder and the name a downloaded file is stored under.
 */
package com.ironsource.sdk.h;

import java.io.File;

public class StoredFile {
    public final String path;
    public final String name;

    public StoredFile(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public File file() {
        return new File(path, name);
    }
}
