package unnamed;

import com.lordaren.sona.data.KSKitReverbType;

/**
 * A reverb preset chosen in the mixing panel: display name, kit reverb type and an optional extra.
 */
public final class ReverbItem {
    public final String name;
    public final KSKitReverbType type;
    public final Object extra;

    public ReverbItem(String name, KSKitReverbType type, Object extra) {
        this.name = name;
        this.type = type;
        this.extra = extra;
    }

    public KSKitReverbType reverbType() {
        return type;
    }
}
