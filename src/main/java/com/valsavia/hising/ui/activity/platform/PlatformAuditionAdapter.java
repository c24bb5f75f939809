/*
 * Binds paged platform auditions, one row per audition, with load-more support from
 * BaseLoadMoreModule. bindItem fills in the cover, song name, project name and flexbox labels, and
 * shows the status badge. It then builds a fresh PlatformAuditionSubmitAdapter over
 * item.getAllList() for the nested list. Taps on a submission, its avatar or its play control are
 * forwarded to actionListener along with the audition's is_promote, whether it has projects, the
 * nested adapter and the position, and nothing is forwarded while actionListener is null.
 */
package com.valsavia.hising.ui.activity.platform;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.PlatformAudition;
import com.valsavia.baselibrary.bean.SingerAuditionSubmit;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.ItemPlatformSingItemBinding;
import com.valsavia.hising.databinding.ItemSingersAuditionBinding;
import com.valsavia.hising.ui.adapter.BaseBindingAdapter;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

/**
 * Platform auditions: each row shows the song with its labels and a nested list of the
 * submissions, whose taps go to the host through ItemActionListener together with the nested
 * adapter and the tapped position, so the host can redraw exactly that row.
 */
public class PlatformAuditionAdapter extends BaseBindingAdapter<PlatformAudition, ItemSingersAuditionBinding> implements LoadMoreModule {

    public interface ItemActionListener {
        /** A submission row was tapped; isPromote is the audition's is_promote, hasProject whether it belongs to a project. */
        void onSubmitClick(@NonNull SingerAuditionSubmit submit, int isPromote, boolean hasProject, @NonNull PlatformAuditionSubmitAdapter adapter, int position);

        /**
         * Receives the tapped submission row's own binding from the nested adapter, so the host
         * can change that row's views directly.
         */
        void onPlayClick(@NonNull ItemPlatformSingItemBinding binding, @NonNull SingerAuditionSubmit submit);

        /** The submitter's avatar was tapped. */
        void onUserClick(@NonNull SingerAuditionSubmit submit, int isPromote, boolean hasProject, PlatformAuditionSubmitAdapter adapter, int position);
    }

    /**
     * May stay null. Each forwarding lambda reads it at click time, so a listener set after
     * binding still gets later taps.
     */
    public ItemActionListener actionListener;

    public PlatformAuditionAdapter() {
    }

    public void setActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @NonNull
    @Override
    public ItemSingersAuditionBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return ItemSingersAuditionBinding.inflate(inflater, parent, false);
    }

    @Override
    public void bindItem(@NonNull ItemSingersAuditionBinding binding, int position, PlatformAudition item) {
        Glide.with(getContext()).load(item.cover).error(R.drawable.image_default).into(binding.avatarImage);
        binding.nameView.setText(item.song_name);
        // TextUtils.isEmpty covers both null and empty names, and either case shows the literal 无.
        binding.genreView.setText(!TextUtils.isEmpty(item.getProjectName()) ? item.getProjectName() : "无");
        // Rows are reused, so the previous item's labels are removed first.
        binding.tagsLayout.removeAllViews();
        if (item.getLabelList() != null && item.getLabelList().size() > 0) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            for (String tag : item.getLabelList()) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_label2, null);
                TextView label = itemView.findViewById(R.id.label_view);
                label.setText(tag);
                binding.tagsLayout.addView(itemView);
                // The label was inflated with a null parent, so it has no params until addView
                // generates FlexboxLayout ones. Reading them before addView would give null, and
                // setting the margins would then fail.
                FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) itemView.getLayoutParams();
                int margin = DensityUtil.dp2px(AppContextHolder.getContext(), 2F);
                params.rightMargin = margin;
                params.topMargin = margin;
                params.bottomMargin = margin;
                itemView.setLayoutParams(params);
            }
        } else {
            binding.headerLayout.setVisibility(View.GONE);
        }
        // Every status except 1 (open for sign-up) shows the status badge.
        binding.statusLayout.setVisibility(item.status != 1 ? View.VISIBLE : View.GONE);

        // True only for a non-null, non-empty project list; the click lambdas below capture it.
        boolean hasProject = item.project != null && item.project.size() > 0;
        binding.listView.setLayoutManager(new LinearLayoutManager(binding.listView.getContext()));
        // A new nested adapter and layout manager are created on every bind, so nothing kept in an
        // old adapter carries over when the row is reused.
        PlatformAuditionSubmitAdapter submitAdapter = new PlatformAuditionSubmitAdapter();
        submitAdapter.setList(item.getAllList());
        submitAdapter.pendingPosition = item.is_promote;
        // getItemOrNull guards against a position no longer in the list; item, hasProject and
        // submitAdapter are the ones from this bind.
        submitAdapter.setOnItemClickListener((adapter, view, pos) -> {
            SingerAuditionSubmit submit = (SingerAuditionSubmit) adapter.getItemOrNull(pos);
            if (submit != null && actionListener != null) {
                actionListener.onSubmitClick(submit, item.is_promote, hasProject, submitAdapter, pos);
            }
        });
        // Only avatar_image is registered, so only avatar taps reach the child-click listener and
        // onUserClick.
        submitAdapter.addChildClickViewIds(R.id.avatar_image);
        submitAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
            SingerAuditionSubmit submit = (SingerAuditionSubmit) adapter.getItemOrNull(pos);
            if (submit != null && actionListener != null) {
                actionListener.onUserClick(submit, item.is_promote, hasProject, submitAdapter, pos);
            }
        });
        // Play taps skip the position lookup and pass the row binding straight through.
        submitAdapter.setClickListener((itemBinding, submit) -> {
            if (actionListener != null) {
                actionListener.onPlayClick(itemBinding, submit);
            }
        });
        binding.listView.setAdapter(submitAdapter);
    }
}
