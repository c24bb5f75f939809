package unnamed;

/**
 * Reports an error code while recorded audio is written.
 */
public interface OnWriteErrorListener {
    void onError(int code);
}
