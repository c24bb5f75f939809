/*
 * Binds each V2TIMGroupInfo to a layout_item_group row, showing the group's avatar loaded by Glide
 * from its face URL, the group name, and a friendly-formatted creation time.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.Date;
import java.util.List;

import unnamed.TimeUtils;

public class GroupListAdapter extends BaseQuickAdapter<V2TIMGroupInfo, BaseViewHolder> {

    public GroupListAdapter(List<V2TIMGroupInfo> data) {
        super(R.layout.layout_item_group, data);
    }

    @Override
    public void convert(BaseViewHolder helper, V2TIMGroupInfo item) {
        ImageView im_header = helper.getView(R.id.im_header);
        Glide.with(getContext()).load(item.getFaceUrl()).into(im_header);
        TextView tv_group_name = helper.getView(R.id.tv_group_name);
        TextView tv_create_time = helper.getView(R.id.tv_create_time);
        tv_group_name.setText(item.getGroupName());
        // Creation time arrives in seconds and Date needs milliseconds. The 1000L literal keeps
        // the product a long, so 60 s becomes 60000 ms with no int overflow.
        tv_create_time.setText("创建时间: " + TimeUtils.formatFriendlyTime(getContext(), new Date(item.getCreateTime() * 1000L)));
    }
}
