/*
 * Builds the profile and brand editing dialogs. Five text fields share one text dialog, which
 * differs only in layout. Sex and tags use their own pickers. Text dialogs and the sex dialog go
 * through showView, which shows an AlertDialog first and then replaces its content with the
 * inflated layout. The tag picker is a dialog fragment shown on the activity's fragment manager.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.hising.ui.dialog.SelectTagDialogFragment;

import java.util.List;
import java.util.function.Consumer;

/**
 * Dialogs that edit one profile or brand field. Each starts with the current value and hands the
 * trimmed new value to the callback on confirm; cancel just closes.
 */
public class InputDialogs {
    /**
     * The tag dialog calls this with the SingTag items the user picked.
     */
    public interface TagSelectListener {
        void onSelected(List<SingTag> selected);
    }

    public static void showIntroDialog(Activity activity, String current, Consumer<String> onConfirm) {
        showTextDialog(activity, R.layout.dialog_edit_introduce, current, onConfirm);
    }

    public static void showNameDialog(Activity activity, String current, Consumer<String> onConfirm) {
        showTextDialog(activity, R.layout.dialog_edit_brand_name, current, onConfirm);
    }

    public static void showNickNameDialog(Activity activity, String current, Consumer<String> onConfirm) {
        showTextDialog(activity, R.layout.dialog_edit_nick_name, current, onConfirm);
    }

    public static void showWechatDialog(Activity activity, String current, Consumer<String> onConfirm) {
        showTextDialog(activity, R.layout.dialog_edit_wechat, current, onConfirm);
    }

    public static void showCompanyDialog(Activity activity, String current, Consumer<String> onConfirm) {
        showTextDialog(activity, R.layout.dialog_edit_company, current, onConfirm);
    }

    /**
     * Picks the sex: 1 male, 2 female (the profile's codes), handed on as text.
     */
    public static void showSexDialog(Activity activity, int current, Consumer<String> onConfirm) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_edit_gender, null);
        AlertDialog dialog = showView(activity, view);
        View maleCheck = view.findViewById(R.id.im_choose_male);
        View femaleCheck = view.findViewById(R.id.im_choose_female);
        // A one-element array lets the click lambdas change the choice, since captured locals must
        // be effectively final.
        int[] sex = {current};
        Runnable refresh = () -> {
            // A current value other than 1 or 2 shows no check mark until the user taps a row.
            maleCheck.setVisibility(sex[0] == 1 ? View.VISIBLE : View.INVISIBLE);
            femaleCheck.setVisibility(sex[0] == 2 ? View.VISIBLE : View.INVISIBLE);
        };
        refresh.run();
        view.findViewById(R.id.ll_male).setOnClickListener(v -> {
            sex[0] = 1;
            refresh.run();
        });
        view.findViewById(R.id.ll_female).setOnClickListener(v -> {
            sex[0] = 2;
            refresh.run();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Confirming with no sex picked only closes the dialog and sends nothing.
            if (sex[0] == 1 || sex[0] == 2) {
                onConfirm.accept(String.valueOf(sex[0]));
            }
            dialog.dismiss();
        });
    }

    /**
     * Lets the user pick style tags; positions in selectedPositions start selected.
     */
    public static void showTagDialog(Activity activity, List<SingTag> tags, List<Integer> selectedPositions, TagSelectListener listener) {
        // This marks the caller's own SingTag objects. Earlier flags are not cleared, and a
        // position outside the list throws IndexOutOfBoundsException.
        for (int position : selectedPositions) {
            tags.get(position).selected = true;
        }
        SelectTagDialogFragment dialog = new SelectTagDialogFragment();
        dialog.tags = tags;
        dialog.selectListener = listener::onSelected;
        // activity has to be a FragmentActivity; any other type fails with ClassCastException
        // here.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "selectTag");
    }

    /**
     * Each text layout has to contain et_content, tv_cancel and tv_confirm, because the views are
     * looked up by those ids.
     */
    private static void showTextDialog(Activity activity, int layoutId, String current, Consumer<String> onConfirm) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        AlertDialog dialog = showView(activity, view);
        EditText input = view.findViewById(R.id.et_content);
        if (current != null) {
            input.setText(current);
            // This puts the caret after the current text. A null current leaves whatever text the
            // layout sets.
            input.setSelection(input.getText().length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Only spaces are trimmed, so blank input reaches the callback as an empty string.
            onConfirm.accept(input.getText().toString().trim());
            dialog.dismiss();
        });
    }

    static AlertDialog showView(Activity activity, View view) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // The dialog is shown before its window is changed, because AlertDialog sets up its window
        // content when shown, and a view set earlier would be replaced.
        dialog.show();
        // A transparent window background lets the layout's own shape and corners show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The built-in alert content has no text field, so it blocks the keyboard until cleared.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Full width and wrapped height make the layout span the screen instead of the default
        // alert width.
        dialog.getWindow().setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}
