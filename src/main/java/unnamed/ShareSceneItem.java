package unnamed;

/**
 * One share target of the share sheet: the scene key reported on a tap, its icon and its label.
 */
public class ShareSceneItem {
    private final String scene;
    private final int imageRes;
    private final String label;

    public ShareSceneItem(String scene, int imageRes, String label) {
        this.scene = scene;
        this.imageRes = imageRes;
        this.label = label;
    }

    public String getScene() {
        return scene;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getLabel() {
        return label;
    }
}
