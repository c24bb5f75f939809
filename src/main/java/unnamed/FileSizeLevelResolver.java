/*
 * Picks a FileDownloader connection count from the file size: 1 below 1 MiB, 2 below 5 MiB, 3
 * below 50 MiB, 4 below 100 MiB, else 5.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

public class FileSizeLevelResolver implements FileDownloadHelper.ConnectionCountAdapter {
    @Override
    public int determineConnectionCount(int downloadId, String url, String path, long fileSize) {
        // 根据文件大小分区
        if (fileSize < 1 * 1024 * 1024) { // < 1MB
            return 1;
        } else if (fileSize < 5 * 1024 * 1024) { // 1MB ~ 5MB
            return 2;
        } else if (fileSize < 50 * 1024 * 1024) { // 5MB ~ 50MB
            // Example: a 20 MiB file (20,971,520 bytes) fails the first two tests and gets 3
            // connections.
            return 3;
        } else if (fileSize < 100 * 1024 * 1024) { // 50MB ~ 100MB
            return 4;
        } else { // >= 100MB
            return 5;
        }
    }
}
