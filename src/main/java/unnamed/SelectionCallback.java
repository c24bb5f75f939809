/*
 * Callback for selecting by list position, with per-SongInfo checks on whether an item may be
 * selected or deselected.
 */
package unnamed;

import java.util.List;

public interface SelectionCallback {
  void clearSelection();

  void selectPositions(List<Integer> positions);

  boolean isSelected(int position);

  boolean canSelect(SongInfo item);

  boolean canDeselect(SongInfo item);

  int getSelectedCount();
}
