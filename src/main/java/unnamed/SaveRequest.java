package unnamed;

/**
 * One save for SingSaveHelper: with async set, the accompaniment at m4aPath is first decoded to
 * dstPath on its own thread (decode is the decoder's flag); then the take is mixed and encoded.
 */
public final class SaveRequest {
    private final boolean async;
    private final String m4aPath;
    private final boolean decode;
    private final String dstPath;
    private final AudioEncodeProfile profile;
    private final AudioSaveInfo info;
    private final SaveTarget target;
    private final boolean enableNewEffect;

    public SaveRequest(boolean async, String m4aPath, boolean decode, String dstPath, AudioEncodeProfile profile,
                       AudioSaveInfo info, SaveTarget target, boolean enableNewEffect) {
        this.async = async;
        this.m4aPath = m4aPath;
        this.decode = decode;
        this.dstPath = dstPath;
        this.profile = profile;
        this.info = info;
        this.target = target;
        this.enableNewEffect = enableNewEffect;
    }

    public boolean isAsync() {
        return async;
    }

    public String getM4aPath() {
        return m4aPath;
    }

    public boolean isDecode() {
        return decode;
    }

    public String getDstPath() {
        return dstPath;
    }

    public AudioEncodeProfile getProfile() {
        return profile;
    }

    public AudioSaveInfo getInfo() {
        return info;
    }

    public SaveTarget getTarget() {
        return target;
    }

    public boolean isEnableNewEffect() {
        return enableNewEffect;
    }
}
