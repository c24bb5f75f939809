/*
 * Shows notice dialogs for invitation, join and quota situations, using the same construction as
 * DialogChatUtils. The layout is inflated, the window background is made transparent, the dialog
 * is shown, keyboard focus is re-enabled, and then the inflated view is placed in the window after
 * show(). Most methods take no callback, and every button in them just dismisses. The two quota
 * dialogs take this class's own ActionDialogCallback, which is a separate type from
 * DialogChatUtils.ActionDialogCallback, and call it only from confirm. Every dialog here can also
 * be closed by back or an outside tap.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * 二次确认弹窗
 */
public class InviteDialogUtils {

    /**
     * A single-button notice: confirm, back and an outside tap all just dismiss it.
     */
    public static void YouJoinOther(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_you_join_other, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        confirmText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * A single-button notice with the dialog_cant_agree_logoff layout. It has no callback, so
     * nothing is reported back to the caller.
     */
    public static void cantAgreeLogOff(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_cant_agree_logoff, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        confirmText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Same single-button behaviour as cantAgreeLogOff, but with the dialog_cant_join_logoff
     * layout.
     */
    public static void cantJoinLogOff(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_cant_join_logoff, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        confirmText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Both the cancel and confirm buttons only dismiss, so the caller gets no result from either.
     */
    public static void showCantAgreeDialog(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_cant_agree, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        confirmText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Same as showCantAgreeDialog but uses the dialog_in_other_team layout. Both buttons just
     * close it.
     */
    public static void showInOtherTeamDialog(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_in_other_team, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        confirmText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Cancel only dismisses. Confirm calls onConfirmClick without a null check, so a callback must
     * be passed.
     */
    public static void showInviteQuotaFullDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_invite_quota_full, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        confirmText.setOnClickListener(v -> {
            // Runs before dismiss. Closing by cancel, back or an outside tap never reaches the
            // callback.
            callback.onConfirmClick();
            alertDialog.dismiss();
        });
    }

    /**
     * Same wiring as showInviteQuotaFullDialog with the dialog_quota_full layout. A non-null
     * callback is required for the confirm button.
     */
    public static void showQuotaFullDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_quota_full, null);

        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> alertDialog.dismiss());
        confirmText.setOnClickListener(v -> {
            callback.onConfirmClick();
            alertDialog.dismiss();
        });
    }

    /**
     * Separate from DialogChatUtils.ActionDialogCallback, so an implementation of one cannot be
     * passed where the other is expected. Within this class only onConfirmClick is invoked.
     */
    public interface ActionDialogCallback {
        void onConfirmClick();

        void onCancelClick();
    }
}
