/*
 * An eagerly created, process-wide holder for one File; each setFilepath overwrites the last
 * value, null included.
 */
package oblevio.photoeditor.boysphotoeditor.classes;

import java.io.File;

/**
 * Remembers the last file that MainActivity saved.
 */
public class FileStoragePath {
    private static final FileStoragePath instance = new FileStoragePath();
    private File filepath;

    public static FileStoragePath getInstance() {
        return instance;
    }

    public void setFilepath(File filepath) {
        this.filepath = filepath;
    }
}
