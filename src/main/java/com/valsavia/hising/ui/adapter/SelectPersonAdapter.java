/*
 * Binds MusicianBean rows for a people picker: avatar, nickname, an avatar frame from user_tag,
 * singer and agent badges from identity, and auth tag chips in a TagFlowLayout. When there are
 * more tags than maxAuthTags, the list is cut to the first maxAuthTags-1 names plus an ellipsis
 * chip. A row without tags shows an empty-state text instead. Load-more paging comes from the
 * LoadMoreModule factory method.
 */
package com.valsavia.hising.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.MusicianBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class SelectPersonAdapter extends BaseQuickAdapter<MusicianBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maximum chips per row, counting the "..." chip when the list is cut.
     */
    public int maxAuthTags;
    public int columnCount;
    public SelectPersonAdapter(List<MusicianBean> data, int maxAuthTags, int columnCount) {
        super(R.layout.people_item_select_view, data);
        this.maxAuthTags = maxAuthTags;
        this.columnCount = columnCount;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MusicianBean item) {

        ImageView icon = helper.getView(2131297022);
        TextView name = helper.getView(R.id.name_tv);
        TagFlowLayout tagFlowLayout = helper.getView(R.id.tagFlowLayout);
        ImageView singerImg = helper.getView(R.id.singer_img);
        ImageView agentImg = helper.getView(R.id.agent_img);

        // The default head icon covers both the loading and the failed-load state, so an old
        // avatar is not left visible while the new one loads.
        Glide.with(getContext()).load(item.avatar).placeholder(R.drawable.default_head_icon).error(R.drawable.default_head_icon).into(icon);

        name.setText(item.nick_name);
        RRelativeLayout rr_bg_headimg = helper.getView(R.id.rr_bg_headimg);
        ImageView img_headimg = helper.getView(R.id.img_h1);
        // Reset to GONE before the AvatarFrameBinder call, so a recycled row starts without the
        // previous item's frame.
        rr_bg_headimg.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, rr_bg_headimg, img_headimg);

        TextView tvEmpty = helper.getView(2131298047);
        // identity selects the badges: 0 shows none, 1 the singer badge, 2 the agent badge, 3
        // both.
        if(item.identity==0){
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.GONE);
        }else if(item.identity==1){
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.GONE);
        }else if(item.identity==2){
            singerImg.setVisibility(View.GONE);
            agentImg.setVisibility(View.VISIBLE);
        }else if(item.identity==3){
            singerImg.setVisibility(View.VISIBLE);
            agentImg.setVisibility(View.VISIBLE);
        }
        List<MusicianBean.AuthTagBean> tags = item.auth_tags;

        if (tags != null && tags.size() > 0){
            tagFlowLayout.setVisibility(View.VISIBLE);
            List<String> stringList = new ArrayList<>();
            // Example: maxAuthTags 3 and five tags give the first two names plus "...", three
            // chips in all. Three or fewer tags are all shown.
            if (item.auth_tags.size() > maxAuthTags){
                for (int i=0; i<maxAuthTags-1; i++){
                    stringList.add(item.auth_tags.get(i).name);
                }
                stringList.add("...");
            }else {
                for (MusicianBean.AuthTagBean authTagBean : item.auth_tags){
                    stringList.add(authTagBean.name);
                }
            }
            tvEmpty.setVisibility(View.GONE);
            // A new FlowTagAdapter on every bind replaces the chips of the row's previous item.
            tagFlowLayout.setAdapter(new FlowTagAdapter(getContext(), stringList));
        }else {
            // Without tags the empty text is shown and the flow layout is hidden, so the previous
            // item's chips are not visible.
            tvEmpty.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.GONE);
        }
    }
}
