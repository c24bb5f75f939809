/*
 * Single-method callback that receives a DialogInterface through onDialogAction.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogDismissListener {
    void onDialogAction(DialogInterface dialog);
}
