package unnamed;

import java.io.File;

/**
 * Passes the File to SimpleSource unchanged.
 */
public class FileSource extends SimpleSource<File> {

    public FileSource(File model) {
        super(model);
    }
}
