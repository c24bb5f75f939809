/*
 * Wraps a File in Glide's SimpleResource so it can be returned as a resource.
 */
package unnamed;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileSource extends SimpleResource<File> {

    public FileSource(File model) {
        super(model);
    }
}
