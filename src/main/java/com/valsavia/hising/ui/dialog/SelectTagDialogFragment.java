/*
 * Shows a dialog of selectable song tags, preselects the ones the current user already has, and
 * reports the chosen tags through a listener. The caller fills tags and selectListener. initView
 * wires the two buttons, then syncSelectionFromUser marks the matching SingTag entries and pushes
 * their indexes into labelsView. Selection state lives only in each SingTag's selected flag: label
 * clicks flip it through toggleSelected, and getSelectedTags reads it back when a button reports
 * the result.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsavia.baselibrary.bean.ActivityHasTags;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.DialogFragmentSingTagBinding;
import com.valsavia.hising.model.entity.SingTag;
import com.valsavia.hising.ui.widget.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class SelectTagDialogFragment extends BaseDialogFragment<DialogFragmentSingTagBinding>{

    /**
     * Must be non-null before initView runs, because syncSelectionFromUser and both button
     * handlers iterate it.
     */
    public List<SingTag> tags;

    public interface OnTagsSelectedListener {
            void onTagsSelected(List<SingTag> selectedTags);
    }

    /**
     * Optional; when it is null, neither button reports a selection or dismisses the dialog.
     */
    public OnTagsSelectedListener selectListener;


    /**
     * Label text provider passed to labelsView.setLabels; it returns the tag field and ignores the
     * view and position.
     */
    public static CharSequence getTagText(TextView view, int position, SingTag data) {
        return data.tag;
    }

    /**
     * Casts the clicked label's item to SingTag and flips its flag, so getSelectedTags sees the
     * change with no other bookkeeping.
     */
    public static void toggleSelected(TextView label, Object data, int position) {
        SingTag singTag = (SingTag) data;
        singTag.selected = !singTag.selected;
    }

    /**
     * Returns the flagged tags in list order, or an empty list when none are flagged.
     */
    public final List<SingTag> getSelectedTags() {
        List<SingTag> selectedTags = new ArrayList<>();
        for (SingTag tag : tags) {
            if (tag.selected) {
                selectedTags.add(tag);
            }
        }
        return selectedTags;
    }
    @Override
    public void initView() {
        super.initView();
        // Marks every tag selected and mirrors all indexes into labelsView before reporting;
        // dismissal happens only when a listener is set.
        getBinding().confirmButton.setOnClickListener(v -> {
            List<Integer> indexes = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                SingTag tag = tags.get(i);
                tag.selected = true;
                indexes.add(i);
            }
            getBinding().labelsView.setSelects(indexes);
            if (selectListener != null) {
                selectListener.onTagsSelected(getSelectedTags());
                dismiss();
            }
        });
        // With nothing selected this shows a reminder toast and keeps the dialog open; otherwise
        // it reports the selection and dismisses.
        getBinding().cancelButton.setOnClickListener(v -> {
            if (selectListener != null) {
                if (getSelectedTags().isEmpty()) {
                    ToastUtils.getInstance().show(R.string.remind_select_tag);
                } else {
                    selectListener.onTagsSelected(getSelectedTags());
                    dismiss();
                }
            }
        });
        // 同步已经选中的标签
        syncSelectionFromUser();
    }

    /**
     * For each of the user's has_tags, selects the first tag whose id equals its tag_id and
     * records that index. With no user or no has_tags, nothing is preselected but the labels are
     * still bound. Example: has_tags ids {5, 9} against tag ids [9, 3, 5] gives selects [2, 0].
     */
    public final void syncSelectionFromUser() {
        UserInfoData userInfoData = UserInfoManager.getUserInfo();
        List<Integer> selects = new ArrayList<>();
        if (userInfoData != null && userInfoData.has_tags != null) {
            //当前用户已经有标签
            for (ActivityHasTags tag : userInfoData.has_tags) {
                for (int i = 0; i < tags.size(); i++) {
                    SingTag singTag = tags.get(i);
                    if (tag.tag_id == singTag.id) {
                        singTag.selected = true;
                        selects.add(i);
                        break;
                    }
                }
            }

        }
        // Clears old highlights first so that a repeated call does not keep stale selections; the
        // indexes in selects are positions in tags as bound on the next line.
        getBinding().labelsView.clearAllSelect();
        getBinding().labelsView.setLabels(tags, SelectTagDialogFragment::getTagText);
        getBinding().labelsView.setSelects(selects);
        getBinding().labelsView.setOnLabelClickListener(SelectTagDialogFragment::toggleSelected);
    }

    @Override
    public DialogFragmentSingTagBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFragmentSingTagBinding.inflate(inflater, container, false);
    }
}
