/*
 * Binds MusicianBean entries into square singer cells of a load-more grid: avatar, name, up to
 * four auth-tag chips and two identity badges. The cell side comes from the public itemSize field,
 * which nothing in this class assigns, so the owner has to set it before rows bind or the cell is
 * sized 0 by 0. Chip widths are derived from the same value, so a change to itemSize only shows on
 * rows bound afterwards.
 */
package com.valsavia.hising.ui.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.MusicianBean;
import com.valsavia.hising.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextHolder;
import unnamed.DensityUtil;

public class HomeSingerAdapter extends BaseQuickAdapter<MusicianBean, BaseViewHolder> implements LoadMoreModule {
    public int itemSize;
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
    @Override
    public void convert(BaseViewHolder holder, MusicianBean bean) {
        ImageView ivPic = holder.getView(R.id.iv_pic);
        TextView tvName = holder.getView(R.id.tv_title);
        ImageView ocm = holder.getView(R.id.iv_ocm);
        ImageView performed = holder.getView(R.id.iv_performed);
        tvName.setText(bean.nick_name);
        Glide.with(getContext()).load(bean.avatar).placeholder(R.drawable.default_singer).error(R.drawable.default_singer).into(ivPic);
        ConstraintLayout clBg = holder.getView(R.id.cl_bg);
        // The cast assumes cl_bg sits inside a RelativeLayout; both width and height are forced to
        // itemSize to keep the cell square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)clBg.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        clBg.setLayoutParams(params);
        // 每行四个标签的宽度
        int flWidth = (itemSize - DensityUtil.dp2px(AppContextHolder.getContext(), 22))/4;
        FlexboxLayout fl= holder.getView(R.id.fl_tags);
        fl.removeAllViews();
        List<MusicianBean.AuthTagBean> authTags = bean.auth_tags;
        if(authTags!=null&&authTags.size()>0){
            fl.setVisibility(View.VISIBLE);
            fl.removeAllViews();
            List<String> listTags = new ArrayList<>();
            // 超过4个标签时只显示前3个加省略号
            if(bean.auth_tags.size()>4){
                for(int i=0;i<3;i++){
                    listTags.add(bean.auth_tags.get(i).name);
                }
                listTags.add("...");
            }else{
                for (MusicianBean.AuthTagBean auth_tag : bean.auth_tags) {
                    listTags.add(auth_tag.name);
                }
            }
            // Each chip is single-line, ellipsized at the end, 16 dp tall and centered; its 1 dp
            // side margins are set after addView, since only then does it carry FlexboxLayout
            // params.
            for (String tag : listTags) {
                TextView textView = new TextView(getContext());
                textView.setBackgroundResource(R.drawable.bg_singer_tags);
                textView.setTextSize(10);
                textView.setWidth(flWidth);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setText(tag);
                textView.setHeight(DensityUtil.dp2px(AppContextHolder.getContext(),16));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(getContext().getColor(R.color.color_8B8FFF));
                fl.addView(textView);
                FlexboxLayout.LayoutParams paramsTag = (FlexboxLayout.LayoutParams)textView.getLayoutParams();
                paramsTag.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(),1);
                paramsTag.leftMargin = DensityUtil.dp2px(AppContextHolder.getContext(),1);
                textView.setLayoutParams(paramsTag);
            }
        }else{
            fl.setVisibility(View.GONE);
        }
        // identity works like two flags: 1 shows the performed badge, 2 the ocm badge, 3 both and
        // 0 neither; other values leave both badges untouched.
        int identity = bean.identity;
        if(identity==0){
            ocm.setVisibility(View.GONE);
            performed.setVisibility(View.GONE);
        }else if(identity==1){
            performed.setVisibility(View.VISIBLE);
            ocm.setVisibility(View.GONE);
        }else if(identity==2){
            performed.setVisibility(View.GONE);
            ocm.setVisibility(View.VISIBLE);
        }else if(identity==3){
            performed.setVisibility(View.VISIBLE);
            ocm.setVisibility(View.VISIBLE);
        }
    }
    protected HomeSingerAdapter() {
        super(R.layout.layout_item_home_singer);
    }
}
