/*
 * Shows group members in a paging list. Each row loads the avatar with a default avatar icon and
 * lets AvatarFrameBinder set up the frame. It then sets the nickname, labels, role badges, the
 * tv_isme tag, the pin and the more icon from the member's fields. Only the first row also shows
 * iv_tag.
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
import com.valsavia.baselibrary.bean.GroupMemberBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

public class MyTeamAdapter extends BaseQuickAdapter<GroupMemberBean, BaseViewHolder> implements LoadMoreModule {
    public int itemSize;
    public MyTeamAdapter(List<GroupMemberBean> list,int itemSize){
        super(R.layout.item_my_team,list);
        this.itemSize=itemSize;
    }
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
    @Override
    public void convert(BaseViewHolder helper, GroupMemberBean item) {
        ImageView imageView =helper.getView(R.id.iv_image);
        ImageView ivMark=helper.getView(R.id.iv_mark);
        ImageView ivOwner=helper.getView(R.id.iv_owner);
        TextView tvIsme=helper.getView(R.id.tv_isme);
        ImageView ivTop=helper.getView(R.id.iv_top);
        ImageView ivMore=helper.getView(R.id.iv_more);
        TextView textView =helper.getView(R.id.tv_label);
        ImageView ivTag=helper.getView(R.id.iv_tag);
        TextView textLabelEmpty=helper.getView(R.id.tv_labels_empty);


        Glide.with(getContext())
                .load(item.avatar)
                .placeholder(R.drawable.platform_brand_default_avatar_icon)
                .error(R.drawable.platform_brand_default_avatar_icon)
                .into(imageView);
        RRelativeLayout rl=helper.getView(R.id.avatarFrameContainer);
        ImageView avatarFrame=helper.getView(R.id.iv_avatar_frame);
        // Hidden before the binder runs, so a recycled row starts from the hidden state; whatever
        // the binder sets afterwards decides the final visibility.
        rl.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag,rl,avatarFrame);





        if(item.is_showMore){
            ivMore.setVisibility(View.VISIBLE);
        }else{
            ivMore.setVisibility(View.GONE);
        }

        // Only the member at position 0 shows iv_tag.
        if(getItemPosition(item)==0){
            ivTag.setVisibility(View.VISIBLE);
        }else{
            ivTag.setVisibility(View.GONE);
        }

        TagFlowLayout tagFlowLayout=  helper.getView(R.id.labelLayout);
        List<String> labels=item.getLabelList();
        // A non-empty label list gets a new FlowTagAdapter for this bind and hides the empty text.
        // An empty list hides the flow layout and shows tv_labels_empty instead.
        if(labels.size()>0){
            tagFlowLayout.setVisibility(View.VISIBLE);
            FlowTagAdapter labelTagAdapter = new FlowTagAdapter(getContext(),labels);
            tagFlowLayout.setAdapter(labelTagAdapter);
            textLabelEmpty.setVisibility(View.GONE);
        }else{
            tagFlowLayout.setVisibility(View.GONE);
            textLabelEmpty.setVisibility(View.VISIBLE);
        }

        textView.setText(item.nick_name);

        // identity works like two flags: 1 shows ivOwner and 2 shows ivMark, so 0 shows neither, 1
        // shows the owner badge, 2 shows the mark and 3 shows both. Any other value changes
        // neither view, leaving the state of the last member bound to a recycled row.
        if(item.identity==0){
            ivOwner.setVisibility(View.GONE);
            ivMark.setVisibility(View.GONE);
        }else if(item.identity==1){
            ivOwner.setVisibility(View.VISIBLE);
            ivMark.setVisibility(View.GONE);
        }else if(item.identity==2){
            ivOwner.setVisibility(View.GONE);
            ivMark.setVisibility(View.VISIBLE);
        }else if(item.identity==3){
            ivOwner.setVisibility(View.VISIBLE);
            ivMark.setVisibility(View.VISIBLE);
        }

        if(item.is_self){
            tvIsme.setVisibility(View.VISIBLE);
        }else{
            tvIsme.setVisibility(View.GONE);
        }

        if(item.is_top){
            ivTop.setVisibility(View.VISIBLE);
        }else{
            ivTop.setVisibility(View.GONE);
        }
    }
}
