/*
 * Callback that hands an AdoptAuditionFragment to its implementer.
 */
package unnamed;

import com.valsavia.hising.ui.activity.singer.AdoptAuditionFragment;

public interface AdoptAuditionListener {
    void onAdoptAuditionFragment(AdoptAuditionFragment adoptAuditionFragment);
}
