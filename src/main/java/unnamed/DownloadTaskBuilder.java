package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Builds a FileDownloader task: the url to fetch, the name that tags the task (callbacks tell
 * tasks apart by it) and the file to save to.
 */
public final class DownloadTaskBuilder {
    private String url;
    private String fileName;

    public static DownloadTaskBuilder newTask() {
        return new DownloadTaskBuilder();
    }

    public DownloadTaskBuilder url(String url) {
        this.url = url;
        return this;
    }

    public DownloadTaskBuilder fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public BaseDownloadTask savePath(String savePath) {
        return FileDownloader.getImpl().create(url).setPath(savePath).setTag(fileName);
    }
}
