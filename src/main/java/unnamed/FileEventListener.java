/*
 * Callbacks for one file operation: it started, failed with a code, finished, or produced a file.
 */
package unnamed;

import java.io.File;

public interface FileEventListener {
    void onStart();

    void onError(int errorCode);

    void onFinish();

    void onFileReady(File file);
}
