/*
 * Binds each member in the statistics singer list: avatar with frame, nickname, identity badges
 * and a wrap-around row of label chips, with load-more paging. Every view is set on every bind
 * because rows are reused. When the member has no labels, the chip area is swapped for an
 * empty-label text.
 */
package com.valsavia.hising.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.valsavia.baselibrary.bean.StatisticsMemberBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;

import java.util.List;

import unnamed.AppContextHolder;
import unnamed.AvatarFrameBinder;
import unnamed.DensityUtil;

public class StatisticsSingerAdapter extends BaseQuickAdapter<StatisticsMemberBean, BaseViewHolder> implements LoadMoreModule{

    public StatisticsSingerAdapter(List<StatisticsMemberBean> data) {
        super(R.layout.item_statistics_singer_layout, data);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StatisticsMemberBean statisticsMemberBean) {
        ImageView userIcoIv = baseViewHolder.getView(R.id.userIco_iv);
        TextView nickNameTv = baseViewHolder.getView(R.id.title_tv);
        ImageView writerIv = baseViewHolder.getView(R.id.writer_iv);
        ImageView maestroIv = baseViewHolder.getView(R.id.maestro_iv);
        // The default avatar shows while loading and when the load fails.
        String avater = statisticsMemberBean.avatar;

        Glide.with(getContext())
                .load(avater)
                .error(R.mipmap.big_user_cover)
                .placeholder(R.mipmap.big_user_cover)
                .into(userIcoIv);

        nickNameTv.setText(statisticsMemberBean.nick_name);

        RRelativeLayout avaterFrameLayout = baseViewHolder.getView(R.id.avaterFrame_ll);
        ImageView avaterFrameIv = baseViewHolder.getView(R.id.avaterFrame_iv);

        // 使用AvatarFrameBinder加载头像框样式
        AvatarFrameBinder.bindFrameWithLayout(statisticsMemberBean.user_tag, avaterFrameLayout, avaterFrameIv);

        // identity picks the badges: 1 shows only the writer badge, 2 only the maestro badge, 3
        // both, and any other value hides both.
        if(statisticsMemberBean.identity == 1){
            writerIv.setVisibility(View.VISIBLE);
            maestroIv.setVisibility(View.GONE);
        }else if(statisticsMemberBean.identity == 2){
            writerIv.setVisibility(View.GONE);
            maestroIv.setVisibility(View.VISIBLE);
        }else if(statisticsMemberBean.identity == 3){
            // 两个身份标识都显示
            writerIv.setVisibility(View.VISIBLE);
            maestroIv.setVisibility(View.VISIBLE);
        }else{
            writerIv.setVisibility(View.GONE);
            maestroIv.setVisibility(View.GONE);
        }

        // 添加标签显示
        FlexboxLayout flexboxLayout = baseViewHolder.getView(R.id.meiriyijuLayout);
        ConstraintLayout meiriyiju_ll = baseViewHolder.getView(R.id.meiriyiju_ll);
        TextView labelEmptyTv = baseViewHolder.getView(R.id.label_empty_tv);
        // Clearing first keeps a reused row from showing the chips of the member it held before.
        flexboxLayout.removeAllViews();
        // A null or empty label list hides the chip area, shows the empty text and ends the bind;
        // nothing after this point needs to run for such a row.
        if(statisticsMemberBean.getLabelList() == null || statisticsMemberBean.getLabelList().size() <= 0) {
            meiriyiju_ll.setVisibility(View.GONE);
            labelEmptyTv.setVisibility(View.VISIBLE);
            return;
        }else{
            meiriyiju_ll.setVisibility(View.VISIBLE);
            labelEmptyTv.setVisibility(View.GONE);
        }

        for (String label : statisticsMemberBean.getLabelList()) {
            // Inflated without a parent, so the chip only gets FlexboxLayout params once addView
            // runs; the cast and margin changes depend on coming after that call.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_label_layout, null);
            TextView labelTv = view.findViewById(R.id.title_tv);
            labelTv.setText(label);
            flexboxLayout.addView(view);

            //margin
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) view.getLayoutParams();
            // Each chip gets 2 dp of space on the right, top and bottom, and none on the left.
            layoutParams.rightMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
            layoutParams.topMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
            layoutParams.bottomMargin = DensityUtil.dp2px(AppContextHolder.getContext(), 2.0F);
            view.setLayoutParams(layoutParams);
        }
    }


}
