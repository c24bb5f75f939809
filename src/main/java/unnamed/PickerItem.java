/*
 * Declares one method returning the text shown for an item in a picker.
 */
package unnamed;

public interface PickerItem {
    String getPickerViewText();
}
