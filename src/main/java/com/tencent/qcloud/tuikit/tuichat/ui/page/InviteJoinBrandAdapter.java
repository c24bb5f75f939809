/*
 * Binds each brand invitation row: the cover image loaded through Glide, the brand name and the
 * brand's manager. When the bean has no manager, the title reads "manager not set" and the manager
 * name and divider are hidden.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.ProjectHandleBean;
import com.tencent.qcloud.tuikit.tuichat.R;

import java.util.List;

public class InviteJoinBrandAdapter extends BaseQuickAdapter<ProjectHandleBean, BaseViewHolder> {

    public InviteJoinBrandAdapter(@Nullable List<ProjectHandleBean> data) {
        super(R.layout.layout_item_invite_join_brand, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, ProjectHandleBean projectHandleBean) {
        ImageView imageView = baseViewHolder.getView(R.id.im_header);
        TextView tvName = baseViewHolder.getView(R.id.tv_brand_name);
        TextView tvBrandMaster = baseViewHolder.getView(R.id.tv_brand_master);
        TextView tvMasterTitle = baseViewHolder.getView(R.id.tv_master_title);
        Glide.with(getContext()).load(projectHandleBean.cover).into(imageView);

        View lineView = baseViewHolder.getView(R.id.view_line);

        tvName.setText(projectHandleBean.name);
        // Both branches set the visibility of the title, name and divider, because recycled rows
        // may carry the other state.
        if (projectHandleBean.master != null){
            tvMasterTitle.setVisibility(View.VISIBLE);
            tvBrandMaster.setVisibility(View.VISIBLE);
            tvBrandMaster.setText(projectHandleBean.master.nick_name);
            tvMasterTitle.setText("主理人");
            lineView.setVisibility(View.VISIBLE);
        }else {
            tvMasterTitle.setVisibility(View.VISIBLE);
            tvMasterTitle.setText("主理人 暂未设置");
            tvBrandMaster.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        }
    }
}
