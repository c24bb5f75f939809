/*
 * Builds and shows a family of custom-layout AlertDialogs, each inflated from its own numeric
 * layout resource id and themed with R.style.Dialog. Every show method runs the same sequence:
 * create the dialog from the builder, make the window background transparent, allow cancelling by
 * back press and outside touch, show it, clear FLAG_ALT_FOCUSABLE_IM, then install the inflated
 * view as the window content. Single-button variants only dismiss. Two-button variants send the
 * cancel control to a dismiss helper and the other control to a confirm helper, which calls
 * ConfirmListener.onConfirmClick and then dismisses. No state is kept in fields; each dialog is
 * reachable only through the click lambdas that capture it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.R;

public class DialogHelper2 {
    /**
     * Callback for the affirmative action, invoked from a view click handler or, in
     * showMessageDialog, from the dismiss listener.
     */
    public interface ConfirmListener {
        void onConfirmClick();
    }

    /**
     * Shows a one-button dialog with no caller callback, so closing it by the button, back press
     * or an outside touch has the same effect.
     */
    public static void showPlainDialog(Context context) {
        // MATCH_PARENT in both dimensions makes the inflated layout fill the dialog window;
        // setContentView accepts this LinearLayout subclass as plain ViewGroup.LayoutParams.
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        // Inflating with a null parent drops the root element's layout attributes, which is why
        // mParams is passed to setContentView below.
        View mView = LayoutInflater.from(context).inflate(2131493046, null);

        // Looked up on the still-detached view; the same id is the cancel control in the
        // two-button dialogs.
        TextView mConfirm = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        // Transparent window background, so only what the inflated layout draws is visible around
        // its content.
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        // show() must come before the window tweaks below; setContentView afterwards replaces
        // whatever content the builder installed, and clearing the flag after showing lets the
        // soft keyboard attach to editable views in the custom layout.
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // The button only closes the dialog; no caller code runs.
        mConfirm.setOnClickListener(view -> dismissPlainDialog(mAlertDialog, view));
    }

    /**
     * Click target for the plain dialog's single button.
     */
    public static void dismissPlainDialog(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Two-button confirm dialog; listener must be non-null, because confirmDialogD calls it
     * without a check.
     */
    public static void showActionDialog(Context context, ConfirmListener listener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493048, null);

        TextView mEndSession = mView.findViewById(2131296576);
        TextView mCancel = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // Cancel, back press and outside touch all close the dialog without calling listener,
        // since no dismiss listener is set here.
        mCancel.setOnClickListener(view -> dismissDialogD(mAlertDialog, view));
        mEndSession.setOnClickListener(view -> confirmDialogD(listener, mAlertDialog, view));
    }

    /**
     * The listener runs before dismiss, so if onConfirmClick throws, the dialog stays on screen.
     */
    public static void confirmDialogD(ConfirmListener listener, AlertDialog mAlertDialog, View view) {
        listener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    public static void dismissDialogD(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Shows content in a one-button dialog; mConfirmListener may be null and then closing has no
     * side effect.
     */
    public static void showMessageDialog(Context context, String content, ConfirmListener mConfirmListener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493052, null);

        TextView mMessage = mView.findViewById(2131297919);

        // Text is set before the dialog exists, on the detached view, so it is already in place
        // when the window first draws.
        mMessage.setText(content);

        TextView mConfirm = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // The button only dismisses; the callback comes from the dismiss listener registered next.
        mConfirm.setOnClickListener(view -> dismissMessageDialog(mAlertDialog, view));
        // The dismiss listener fires on every close path, not just the button: an outside touch
        // cancels, the cancel dismisses, onDismiss runs and onConfirmClick is called.
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This null check is what makes the callback optional for this dialog alone.
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirmClick();
                }
            }
        });
    }

    public static void dismissMessageDialog(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Same two-button flow as showActionDialog with a different layout; mConfirmListener must be
     * non-null for the confirm path.
     */
    public static void showSecondaryDialog(Context context, ConfirmListener mConfirmListener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493053, null);

        TextView mEndSession = mView.findViewById(2131296576);
        TextView mCancel = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // Cancel dismisses without notifying mConfirmListener.
        mCancel.setOnClickListener(view -> dismissDialogF(mAlertDialog, view));
        mEndSession.setOnClickListener(view -> confirmDialogF(mConfirmListener, mAlertDialog, view));
    }

    /**
     * Calls the listener first, then dismisses the dialog captured by the click lambda.
     */
    public static void confirmDialogF(ConfirmListener mConfirmListener, AlertDialog mAlertDialog, View view) {
        mConfirmListener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    public static void dismissDialogF(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Two-button notice dialog; only the control with the shared confirm id reaches listener.
     */
    public static void showNoticeDialog(Context context, ConfirmListener listener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493075, null);

        TextView mEndSession = mView.findViewById(2131296576);
        TextView mCancel = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // Cancel and outside touch both close silently here.
        mCancel.setOnClickListener(view -> dismissDialogG(mAlertDialog, view));
        mEndSession.setOnClickListener(view -> confirmDialogG(listener, mAlertDialog, view));
    }

    /**
     * Listener then dismiss; same ordering rule as confirmDialogD.
     */
    public static void confirmDialogG(ConfirmListener listener, AlertDialog mAlertDialog, View view) {
        listener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    public static void dismissDialogG(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Retry variant with its own layout id and the same confirm and cancel ids as the other
     * two-button dialogs.
     */
    public static void showRetryDialog(Context context, ConfirmListener listener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493077, null);

        TextView mEndSession = mView.findViewById(2131296576);
        TextView mCancel = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        mCancel.setOnClickListener(view -> dismissDialogH(mAlertDialog, view));
        // The confirm control is the only path that invokes listener.
        mEndSession.setOnClickListener(view -> confirmDialogH(listener, mAlertDialog, view));
    }

    /**
     * Listener first, so a throwing callback leaves the dialog shown.
     */
    public static void confirmDialogH(ConfirmListener listener, AlertDialog mAlertDialog, View view) {
        listener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    public static void dismissDialogH(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Input variant; clearing FLAG_ALT_FOCUSABLE_IM after show lets an editable field in this
     * layout receive the soft keyboard.
     */
    public static void showInputDialog(Context context, ConfirmListener listener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493092, null);

        // mResetBtn uses the id the other dialogs use for their confirm control.
        TextView mResetBtn = mView.findViewById(2131296576);
        TextView mCancel = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        mCancel.setOnClickListener(view -> dismissDialogI(mAlertDialog, view));
        // Only mResetBtn notifies listener; the caller must read any entered text itself, since
        // nothing here passes it along.
        mResetBtn.setOnClickListener(view -> confirmDialogI(listener, mAlertDialog, view));
    }

    /**
     * Calls listener without a null check, then dismisses.
     */
    public static void confirmDialogI(ConfirmListener listener, AlertDialog mAlertDialog, View view) {
        listener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    public static void dismissDialogI(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }

    /**
     * Save variant; listener must be non-null for the confirm path.
     */
    public static void showSaveDialog(Context context, ConfirmListener listener) {
        ViewGroup.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.Dialog);
        View mView = LayoutInflater.from(context).inflate(2131493104, null);

        TextView mEndBtn = mView.findViewById(2131296576);
        TextView mCancelBtn = mView.findViewById(2131297898);

        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.getWindow().setBackgroundDrawableResource(com.tencent.qcloud.tuikit.tuiconversation.R.color.transparent);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mAlertDialog.getWindow().setContentView(mView, mParams);

        // The cancel control shares the generic dismissDialog helper, which does nothing beyond
        // dismissing.
        mCancelBtn.setOnClickListener(view -> dismissDialog(mAlertDialog, view));
        mEndBtn.setOnClickListener(view -> confirmDialogJ(listener, mAlertDialog, view));
    }

    /**
     * Listener runs before the dialog closes, so it can still read views in the shown layout.
     */
    public static void confirmDialogJ(ConfirmListener listener, AlertDialog mAlertDialog, View view) {
        listener.onConfirmClick();
        mAlertDialog.dismiss();
    }

    /**
     * Closes the dialog; the clicked view takes no part in the result.
     */
    public static void dismissDialog(AlertDialog mAlertDialog, View view) {
        mAlertDialog.dismiss();
    }
}
