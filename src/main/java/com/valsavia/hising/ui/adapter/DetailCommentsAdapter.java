/*
 * Binds each CommentsData to a row of layout_item_comments, showing the user's avatar (falling
 * back to default_avatar), nickname, a friendly relative time and the comment text in a
 * collapsible ExpandTextView limited to two lines. When the comment is a reply, the text gets a
 * prefix with the target user's nickname shown in grey. The public openPosition field is copied
 * into every row's ExpandTextView on each bind, so a new value reaches only rows bound after the
 * change. Paging comes from the BaseLoadMoreModule built in addLoadMoreModule.
 */
package com.valsavia.hising.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.MainApplication;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.CommentsData;
import com.valsavia.hising.ui.widget.ExpandTextView;

import java.util.Date;

import unnamed.TimeUtils;

public class DetailCommentsAdapter extends BaseQuickAdapter<CommentsData, BaseViewHolder> implements LoadMoreModule {
    /**
     * Passed unchanged to ExpandTextView.setOpenPosition in convert for every row; set it before
     * rows are bound or rebound.
     */
    public int openPosition;

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder holder, CommentsData item) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        ExpandTextView expandTextView = holder.getView(R.id.tv_comments_content);
        Glide.with(getContext())
                .load(item.user.avatar)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(ivAvatar);
        tvUserName.setText(item.user.nick_name);
        // The parsed date goes straight into formatFriendlyTime, which uses the application
        // context rather than the adapter's context.
        Date t = TimeUtils.parseDate(item.created_at, "");
        tvTime.setText(TimeUtils.formatFriendlyTime(MainApplication.getInstance(), t));
        expandTextView.setOpenPosition(openPosition);
        expandTextView.setMaxLines(2); //设置最大显示行数
        expandTextView.setHasAnimation(true); //设置打开关闭动画
        expandTextView.setCloseInNewLine(false); //设置关闭是否在新的一行
        expandTextView.setOpenSuffixColor(getContext().getResources().getColor(R.color.color_666666));
        expandTextView.setCloseSuffixColor(getContext().getResources().getColor(R.color.color_666666));

        // Reply text is built as the comment_main string, then the reply target's nickname plus
        // ":", then the content, and only the middle part is coloured.
        if (item.reply_to_user != null) {
            String commentMain = getContext().getString(R.string.comment_main);
            String replayString = item.reply_to_user.nick_name + ":";
            String replayContent = commentMain + replayString + item.content;
            StringBuilder stringBuilder = new StringBuilder(replayContent);
            SpannableString spannableString = new SpannableString(stringBuilder);
            // The span runs from the end of the prefix to the end of "nickname:". For example,
            // with a prefix of length 3 and nickname "Ann", "Ann:" has length 4, so indices 3 to 7
            // (end exclusive) are greyed.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), commentMain.length(), commentMain.length() + replayString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            expandTextView.setOriginalText(spannableString);
        } else {
            // Without a reply target the raw content is shown with no span.
            expandTextView.setOriginalText(item.content);
        }

    }

    protected DetailCommentsAdapter() {
        super(R.layout.layout_item_comments);
    }
}
