/*
 * Binds a pageable list of singers that can be picked for a post, showing each singer's avatar,
 * nickname and a select marker. The chosen singer is held in selectedUser. During binding, the row
 * whose id equals selectedUser's id gets the selected icon, and its marker view is saved in
 * selectedView for callers.
 */
package com.valsavia.hising.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.MySinger;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.SelectUserBean;


/**
 * 选择参与歌手的适配器
 */
public class PublishSelectSingerAdapter extends BaseQuickAdapter<MySinger, BaseViewHolder> implements LoadMoreModule {
    /**
     * 已经选中的user对象
     */
    public SelectUserBean selectedUser;
    /**
     * 记录用户上次选中的userView
     */
    public ImageView selectedView;

    @Override
    public void convert(@NonNull BaseViewHolder holder, MySinger item) {
        ImageView imageView = holder.getView(R.id.iv_select);
        ImageView userAvatar = holder.getView(R.id.iv_person_avatar);
        TextView userName = holder.getView(R.id.tv_name);

        // Rows are matched by id, so a re-fetched singer with the same id still shows as selected.
        // A null selectedUser leaves every marker unselected.
        if(selectedUser!=null&&selectedUser.id==item.id){
            imageView.setBackgroundResource(R.mipmap.icon_selected);
            // Saves this row's marker as the most recent one drawn as selected.
            setSelectedView(imageView);
        }else{
            imageView.setBackgroundResource(R.mipmap.icon_select);
        }
        // If the avatar fails to load, the bundled icon_avatar is shown.
        Glide.with(getContext()).load(item.avatar).error(R.mipmap.icon_avatar).into(userAvatar);
        userName.setText(item.nick_name);
    }

    /**
     * Stores the given marker view. convert calls it for the matching row.
     */
    public void setSelectedView(final ImageView selectedView) {
        this.selectedView = selectedView;
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    /**
     * Uses the same row layout, layout_item_select_person, as the user picker.
     */
    protected PublishSelectSingerAdapter() {
        super(R.layout.layout_item_select_person);
    }
}
