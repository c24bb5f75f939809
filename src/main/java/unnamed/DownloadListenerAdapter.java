/*
 * Extends SongInfo with empty bodies for the int-sized callbacks it overrides. It declares
 * long-sized progress, block-complete and completion callbacks that subclasses must implement,
 * plus optional long-sized connect and error hooks that default to empty.
 */
package unnamed;

public abstract class DownloadListenerAdapter extends SongInfo {
   @Override
   public void onConnected(DownloadTask task, String etag, boolean isResumable, int blockCount, int soFarBytes) {
   }

   @Override
   public void onPending(DownloadTask task, int soFarBytes, int totalBytes) {
   }

   @Override
   public void onStarted(DownloadTask task, int soFarBytes, int totalBytes) {
   }

   public abstract void onProgressLong(DownloadTask task, long soFarBytes, long offset);

   @Override
   public void onProgress(DownloadTask task, int soFarBytes, int totalBytes) {
   }

   public abstract void onBlockCompleteLong(DownloadTask task, long blockIndex, long offset);

   public abstract void onCompletedLong(DownloadTask task, long soFarBytes, long totalBytes);

   @Override
   public void onError(DownloadTask task, Throwable e, int soFarBytes, int totalBytes) {
   }

   public void onConnectedLong(DownloadTask task, String etag, boolean isResumable, long soFarBytes, long totalBytes) {
   }

   /**
    * Unlike onError, this variant passes a retry count and no total size.
    */
   public void onErrorLong(DownloadTask task, Throwable e, int retryingTimes, long soFarBytes) {
   }
}
