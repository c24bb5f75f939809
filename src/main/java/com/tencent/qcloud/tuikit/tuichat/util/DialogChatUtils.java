/*
 * Shows one-off confirmation and notice dialogs for chat actions, all built the same way. Each
 * static method inflates its own layout, wraps it in an AlertDialog with the Dialog style and a
 * transparent window background, shows it, and only then puts the inflated view into the window.
 * Button listeners run the caller's ActionDialogCallback, where there is one, and then dismiss the
 * dialog. No state is kept between calls, so every call creates and shows a separate dialog.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valsavia.baselibrary.bean.ChatCustomName;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * 二次确认弹窗
 */
public class DialogChatUtils {

    /**
     * Asks the user to confirm clearing the chat record for the person named by nickName, which
     * may be either a JSON ChatCustomName or a plain name. Only the confirm button reaches the
     * callback.
     */
    public static void clearRecordDialog(Context context, String nickName, final ActionDialogCallback callback) {
        // Shared by every dialog here: the inflated layout is added to the window with these
        // params, so it fills the whole window and the layout itself decides where the visible
        // card sits.
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_clear_record, null);
        TextView contentText = viewAll.findViewById(R.id.contentText);
        TextView cancelText = viewAll.findViewById(R.id.cancelText);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        try {
            // For {"nickName":"Ann"} the parse succeeds and "Ann" goes into the text. A plain
            // string such as Ann is not a JSON object, so Gson throws and the catch below uses it
            // unchanged. A null nickName makes fromJson return null, so reading name.nickName
            // throws and the same fallback runs.
            ChatCustomName name = new Gson().fromJson(nickName, ChatCustomName.class);
            contentText.setText(String.format(context.getString(R.string.txt_confirm_clear_record), name.nickName));

        } catch (Exception e) {
            // Fallback whenever parsing or the field read fails: the raw argument is inserted as
            // the name.
            contentText.setText(String.format(context.getString(R.string.txt_confirm_clear_record), nickName));
        }

        AlertDialog alertDialog = builder.create();
        // Removes the window's default frame so only what the inflated layout draws is visible.
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Tapping outside or pressing back closes the dialog without calling the callback.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM on its window when it sees no text input in its
        // own content. Clearing the flag after show() lets the soft keyboard come up for views in
        // the custom layout.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // This must come after show(): AlertDialog builds its own content while it is being shown,
        // and setting the view now replaces that content with the inflated layout.
        alertDialog.getWindow().setContentView(viewAll, parameter);
        // The callback runs before dismiss, so it still runs while the dialog is on screen.
        confirmText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
        // Cancel only closes the dialog, and onCancelClick is not called here.
        cancelText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /*同意申请*/
    public static void dealApplyDialog(Context context, final ActionDialogCallback callback) {
        // Used to accept or refuse an application. Refuse maps to onCancelClick and agree maps to
        // onConfirmClick. The close icon, an outside tap and back all dismiss without any
        // callback, so callers cannot tell them apart from doing nothing.
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_deal_apply, null);
        TextView tvRefuse = viewAll.findViewById(R.id.tv_refuse);
        ImageView closeIv = viewAll.findViewById(R.id.im_close);
        TextView tvAgree = viewAll.findViewById(R.id.tv_agree);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvRefuse.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
            alertDialog.dismiss();
        });
        tvAgree.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
        closeIv.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Two buttons: cancel only dismisses, and confirm calls onConfirmClick.
     */
    public static void dealExitDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_deal_exit, null);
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
        // There is no null check before the call, so this method needs a non-null callback.
        confirmText.setOnClickListener(v -> {
            callback.onConfirmClick();
            alertDialog.dismiss();
        });
    }

    /**
     * Same refuse, agree and close wiring as dealApplyDialog, but uses the
     * dialog_deal_invite_brand layout.
     */
    public static void dealInviteBrandDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_deal_invite_brand, null);
        TextView tvRefuse = viewAll.findViewById(R.id.tv_refuse);
        ImageView closeIv = viewAll.findViewById(R.id.im_close);
        TextView tvAgree = viewAll.findViewById(R.id.tv_agree);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvRefuse.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
            alertDialog.dismiss();
        });
        tvAgree.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
        closeIv.setOnClickListener(v -> alertDialog.dismiss());
    }

    /*同意邀请*/
    public static void dealInviteDialog(Context context, final ActionDialogCallback callback) {
        // Same three-button wiring as dealApplyDialog, but uses the dialog_deal_invite layout.
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_deal_invite, null);
        TextView tvRefuse = viewAll.findViewById(R.id.tv_refuse);
        ImageView closeIv = viewAll.findViewById(R.id.im_close);
        TextView tvAgree = viewAll.findViewById(R.id.tv_agree);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvRefuse.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
            alertDialog.dismiss();
        });
        tvAgree.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
        closeIv.setOnClickListener(v -> alertDialog.dismiss());
    }

    /*不是群主*/
    public static void isntTeamLeader(Context context, final ActionDialogCallback callback) {
        // One confirm button. It calls onConfirmClick directly, without a null check, so a
        // callback is required. Dismissing by outside tap or back skips it.
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_isnt_teamleader, null);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        confirmText.setOnClickListener(v -> {
            callback.onConfirmClick();
            alertDialog.dismiss();
        });
    }

    /**
     * A notice with no callback: confirm, an outside tap and back all just close it.
     */
    public static void limitSendMessage(Context context) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_limit_send_message, null);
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
     * Not cancelable by back or an outside tap, so the user must pick cancel (onCancelClick) or
     * confirm (onConfirmClick). Both calls are guarded, so a null callback is allowed.
     */
    public static void showDeleteDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_show_delete, null);
        TextView tvConfirm = viewAll.findViewById(R.id.tv_confirm);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Both flags are false, so the two buttons are the only way to close this dialog.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
            alertDialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
    }

    /**
     * Same forced choice as showDeleteDialog, with the group layout. The callback may be null.
     */
    public static void showDeleteGroupDialog(Context context, final ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_show_delete_group, null);
        TextView tvConfirm = viewAll.findViewById(R.id.tv_confirm);
        TextView tvCancel = viewAll.findViewById(R.id.tv_cancel);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        tvCancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancelClick();
            }
            alertDialog.dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
    }

    /**
     * Confirm calls onConfirmClick if a callback is given. Cancel, an outside tap and back only
     * close the dialog.
     */
    public static void showExitBrandSecond(Context context, ActionDialogCallback callback) {
        LinearLayout.LayoutParams parameter = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Dialog);
        View viewAll = LayoutInflater.from(context).inflate(R.layout.dialog_exit_brand_second, null);
        TextView contentText = viewAll.findViewById(R.id.contentText);
        TextView cancelText = viewAll.findViewById(R.id.cancelText);
        TextView confirmText = viewAll.findViewById(R.id.confirmText);
        AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setCancelable(true);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setContentView(viewAll, parameter);
        confirmText.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirmClick();
            }
            alertDialog.dismiss();
        });
        cancelText.setOnClickListener(v -> alertDialog.dismiss());
    }

    /**
     * Button hooks for the dialogs above. onConfirmClick runs on confirm or agree. onCancelClick
     * runs only from the refuse or cancel buttons of dealApplyDialog, dealInviteBrandDialog,
     * dealInviteDialog, showDeleteDialog and showDeleteGroupDialog.
     */
    public interface ActionDialogCallback {
        void onConfirmClick();

        void onCancelClick();
    }
}
