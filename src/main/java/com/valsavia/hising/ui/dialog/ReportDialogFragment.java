/*
 * Shows the tags list as selectable labels, pre-selects those whose id matches a tag on the
 * signed-in user, and hands chosen tags to listener. Each SingTag's selected flag is the model
 * state: label clicks toggle it and getSelectedTags reads it back. tags must be assigned before
 * initView runs, since both buttons and setupTags iterate it.
 */
package com.valsavia.hising.ui.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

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

public class ReportDialogFragment extends BaseDialogFragment<DialogFragmentSingTagBinding> {
    public List<SingTag> tags;

    public SelectionListener listener;

    public interface SelectionListener {
        void onSelected(List<SingTag> tags);
    }

    @Override
    public void initView() {
        super.initView();
        // Confirm marks every tag selected, mirrors that in the labels view and passes the full
        // list on; without a listener the dialog stays open.
        getBinding().confirmButton.setOnClickListener(v -> {
            List<Integer> selects = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                SingTag tag = tags.get(i);
                tag.selected = true;
                selects.add(i);
            }
            getBinding().labelsView.setSelects(selects);
            if (listener != null) {
                listener.onSelected(getSelectedTags());
                dismiss();
            }
        });
        getBinding().cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                // Reports only when at least one tag is selected; otherwise it shows a tip and
                // keeps the dialog open.
                if (getSelectedTags().isEmpty()) {
                    ToastUtils.getInstance().show(R.string.text_report_tip);
                } else {
                    listener.onSelected(getSelectedTags());
                    dismiss();
                }
            }
        });
        setupTags();
    }

    public final List<SingTag> getSelectedTags() {
        List<SingTag> selectedTags = new ArrayList<>();
        for (SingTag tag : tags) {
            if (tag.selected) {
                selectedTags.add(tag);
            }
        }
        return selectedTags;
    }

    public final void setupTags() {
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        List<Integer> selects = new ArrayList<>();
        if (userInfo != null && userInfo.has_tags != null) {
            // Each user tag selects at most the first tag with the same id, and a user tag with no
            // match selects nothing.
            for (ActivityHasTags tag : userInfo.has_tags) {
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
        // Only the view's selection is cleared; selected flags already set on the tags themselves
        // stay as they were.
        getBinding().labelsView.clearAllSelect();
        getBinding().labelsView.setLabels(tags, (label, position, data) -> data.tag);
        getBinding().labelsView.setSelects(selects);
        // Toggles the model flag that getSelectedTags reads, so the result follows the labels the
        // user taps.
        getBinding().labelsView.setOnLabelClickListener((label, data, position) -> {
            SingTag tag = (SingTag) data;
            tag.selected = !tag.selected;
        });
    }

    @Override
    public DialogFragmentSingTagBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogFragmentSingTagBinding.inflate(inflater, container, false);
    }

}
