/*
 * Single-method interface that takes a UserFansListActivity through showFansList.
 */
package unnamed;

import com.valsavia.hising.ui.activity.UserFansListActivity;

public interface FansListView {
    void showFansList(UserFansListActivity baseActivity);
}
