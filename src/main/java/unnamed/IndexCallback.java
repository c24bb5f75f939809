package unnamed;

/**
 * Single-method listener that receives the index of the chosen item.
 */
public interface IndexCallback {

    /**
     * 选中回调
     *
     * @param index 选中的下标
     */
    void onSelected(int index);
}
