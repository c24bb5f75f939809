/*
 * Single-method callback that receives an OfflineSongFragment through onOfflineSongSelected.
 */
package unnamed;

import com.valsavia.hising.ui.fragment.sing.OfflineSongFragment;

public interface OfflineSongListener {
    void onOfflineSongSelected(OfflineSongFragment offlineSongFragment);
}
