package unnamed;

/**
 * The karaoke kit's export of a take: what to save, where progress goes, and the encode start.
 */
public interface ProductApi {
    void setListener(SaveTarget listener);

    void setAudioSaveInfo(AudioSaveInfo audioSaveInfo);

    void startEncode(AudioEncodeProfile audioEncodeProfile);
}
