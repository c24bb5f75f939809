/*
 * Single-method callback that receives a MySoundActivity to act on.
 */
package unnamed;

import com.valsavia.hising.ui.activity.homepage.MySoundActivity;

public interface MySoundActivityVisitor {

    void visit(MySoundActivity activity);
}
