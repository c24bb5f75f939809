/*
 * Binds UserFansBean rows for choosing fans to share with: avatar, nickname, avatar frame, singer
 * and agent badges chosen by the string identity, and auth tags as inflated chips in a
 * FlexboxLayout. The tag list is capped as in the people picker: above maxAuthTags it keeps
 * maxAuthTags-1 names and adds an ellipsis chip. Rows without tags hide the flexbox and show an
 * empty-state text. Badge drawables come from the imported library R class, while layouts and ids
 * use the app's own R.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.UserFansBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;

public class ShareSingFansAdapter extends BaseQuickAdapter<UserFansBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Maximum chips per row, counting the "..." chip when the list is cut.
     */
    public int maxAuthTags;
    public int columnCount;

    public ShareSingFansAdapter(List<UserFansBean> data, int maxAuthTags, int columnCount) {
        super(com.valsavia.hising.R.layout.item_share_sing_fans_list_view, data);
        this.maxAuthTags = maxAuthTags;
        this.columnCount = columnCount;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserFansBean item) {

        ImageView icon = helper.getView(com.valsavia.hising.R.id.icon);
        TextView name = helper.getView(com.valsavia.hising.R.id.name_tv);
        ImageView singerImg = helper.getView(com.valsavia.hising.R.id.singer_img);
        ImageView agentImg = helper.getView(com.valsavia.hising.R.id.agent_img);
        FlexboxLayout flContent = helper.getView(com.valsavia.hising.R.id.fl_tag_content);
        ImageView einvoice_img = helper.getView(com.valsavia.hising.R.id.einvoice_img);
        TextView tvEmpty = helper.getView(2131298046);

        // The default head icon covers both the loading and the failed-load state, so a recycled
        // row does not flash the previous avatar.
        Glide.with(getContext()).load(item.avatar).placeholder(com.valsavia.hising.R.drawable.default_head_icon).error(com.valsavia.hising.R.drawable.default_head_icon).into(icon);

        name.setText(item.nick_name);
        RRelativeLayout rr_bg_headimg = helper.getView(com.valsavia.hising.R.id.rr_bg_headimg);
        ImageView img_headimg = helper.getView(com.valsavia.hising.R.id.img_h1);
        // Reset to GONE before AvatarFrameBinder handles user_tag, so a recycled row starts
        // without a previous frame.
        rr_bg_headimg.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, rr_bg_headimg, img_headimg);

        // identity is compared as a string: "0" shows no badge, "1" the singer badge, "2" the
        // agent badge, "3" both. Each shown badge also gets its drawable set. equals is called on
        // identity, so the field must be non-null.
        if(item.identity.equals("0")){
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.GONE);
        }else if(item.identity.equals("1")){
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.GONE);
            singerImg.setBackgroundResource(R.drawable.icon_home_singer);
        }else if(item.identity.equals("2")){
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.VISIBLE);
            agentImg.setBackgroundResource(R.drawable.icon_home_agent);
        }else if(item.identity.equals("3")){
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.VISIBLE);
            singerImg.setBackgroundResource(R.drawable.icon_home_singer);
            agentImg.setBackgroundResource(R.drawable.icon_home_agent);
        }

        List<UserFansBean.AuthTagBean> tags = item.auth_tags;
        if (tags != null && tags.size() > 0) {
            flContent.setVisibility(View.VISIBLE);
            // Old chips are removed before new ones are added. Without this, a recycled row would
            // append this item's tags after the previous item's.
            flContent.removeAllViews();
            List<String> stringList = new ArrayList<>();
            // Example: maxAuthTags 4 and six tags give three names plus "...". Four or fewer tags
            // are shown in full.
            if (item.auth_tags.size() > maxAuthTags) {
                for (int i = 0; i < maxAuthTags - 1; i++) {
                    stringList.add(item.auth_tags.get(i).name);
                }
                stringList.add("...");
            } else {
                for (UserFansBean.AuthTagBean authTagBean : item.auth_tags) {
                    stringList.add(authTagBean.name);
                }
            }
            for (String tagName : stringList) {
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                // Each chip is inflated with no parent, so the flexbox gives it default layout
                // params when it is added.
                View item_view = mInflater.inflate(com.valsavia.hising.R.layout.label_item_select_share, null);
                TextView name_tv = item_view.findViewById(com.valsavia.hising.R.id.name_tv);
                name_tv.setText(tagName);
                flContent.addView(item_view);
            }
            tvEmpty.setVisibility(View.GONE);
        } else {
            // Without tags the flexbox is hidden and the empty text is shown instead.
            flContent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }
}
