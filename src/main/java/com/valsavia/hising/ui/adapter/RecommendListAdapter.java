/*
 * Binds each RecommendData row of a load-more list. It loads the cover image, shows a section
 * header wherever r_status differs from the previous row, and fills either one subtitle (status 0)
 * or up to three reason labels (any other status). convert first hides every optional view and
 * then turns on only what the current item needs. A recycled row therefore carries nothing over
 * from the item it showed before. When the item has send_url entries, tapping the cover opens the
 * first URL through the context from AppContextHolder.
 */
package com.valsavia.hising.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.hising.R;
import com.valsavia.hising.model.entity.RecommendData;

import unnamed.AppContextHolder;

/**
 * The row layout is fixed by the protected constructor. Load-more paging comes from the
 * LoadMoreModule interface, whose factory method returns a plain BaseLoadMoreModule for this
 * adapter.
 */
public class RecommendListAdapter extends BaseQuickAdapter<RecommendData, BaseViewHolder> implements LoadMoreModule {
    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull final BaseViewHolder helper, final RecommendData item) {

        View header_line = helper.getView(R.id.header_line);
        TextView tv_head_title = helper.getView(R.id.tv_head_title);
        ImageView cover_image = helper.getView(R.id.cover_image);
        TextView tv_song_title = helper.getView(R.id.tv_song_title);
        TextView tv_song_name = helper.getView(R.id.tv_song_name);
        TextView tv_song_confirm_name = helper.getView(R.id.tv_song_confirm_name);
        TextView tv_recommend_reason_one = helper.getView(R.id.tv_recommend_reason_one);
        TextView tv_recommend_reason_two = helper.getView(R.id.tv_recommend_reason_two);
        TextView tv_recommend_reason_three = helper.getView(R.id.tv_recommend_reason_three);
        TextView tv_one_title = helper.getView(R.id.tv_one_title);
        ImageView next_image = helper.getView(R.id.next_image);
        // Reset all optional views to GONE before binding. The branches below only switch views
        // on, so without this a recycled row would keep reasons, subtitle, arrow or divider from
        // an earlier item.
        tv_recommend_reason_one.setVisibility(View.GONE);
        tv_recommend_reason_two.setVisibility(View.GONE);
        tv_recommend_reason_three.setVisibility(View.GONE);
        tv_one_title.setVisibility(View.GONE);
        next_image.setVisibility(View.GONE);
        header_line.setVisibility(View.GONE);

        // 加载图片
        Glide.with(getContext()).load(item.cover).error(R.drawable.ic_launcher_background).into(cover_image);

        // Header rule: the first row always shows the title without the divider line. Later rows
        // show both only when r_status differs from the row above. Example: statuses [0, 0, 1]
        // give headers on rows 0 and 2, with a divider only on row 2.
        tv_head_title.setVisibility(View.GONE);
        // Index of this item in the adapter data, used to compare with the row before it.
        int position = getItemPosition(item);
        if (position == 0) {
            tv_head_title.setVisibility(View.VISIBLE);
            header_line.setVisibility(View.GONE);
        }else {
            RecommendData lastItem = getData().get(position - 1);
            if(lastItem.r_status != item.r_status){
                tv_head_title.setVisibility(View.VISIBLE);
                header_line.setVisibility(View.VISIBLE);
            }
        }
        // The reason container's layout params are edited in place. Status 0 centres it
        // vertically; other statuses remove the rule again, so a recycled row does not keep the
        // centring.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((LinearLayout) helper.getView(R.id.rl_reason)).getLayoutParams();
        // Status 0 rows form the "my evaluation" section and show only sub_title. The header text
        // is set on every row but is visible only where the header rule above turned it on.
        if(item.r_status == 0){
            tv_head_title.setText(getContext().getString(R.string.my_evaluation_list));
            tv_one_title.setVisibility(View.VISIBLE);
            tv_one_title.setText(item.sub_title);

            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }else {
            layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            tv_head_title.setText(getContext().getString(R.string.all_evaluation_list));
            // Reason labels follow the list size: one, two or three marks show that many labels in
            // order. A null list or any other size leaves all three hidden.
            if(item.marks != null){
                if(item.marks.size() == 1){
                    tv_recommend_reason_one.setVisibility(View.VISIBLE);
                    tv_recommend_reason_one.setText(item.marks.get(0).content);
                }else if(item.marks.size() == 2){
                    tv_recommend_reason_one.setVisibility(View.VISIBLE);
                    tv_recommend_reason_one.setText(item.marks.get(0).content);
                    tv_recommend_reason_two.setVisibility(View.VISIBLE);
                    tv_recommend_reason_two.setText(item.marks.get(1).content);
                }else if(item.marks.size() == 3){
                    tv_recommend_reason_one.setVisibility(View.VISIBLE);
                    tv_recommend_reason_one.setText(item.marks.get(0).content);
                    tv_recommend_reason_two.setVisibility(View.VISIBLE);
                    tv_recommend_reason_two.setText(item.marks.get(1).content);
                    tv_recommend_reason_three.setVisibility(View.VISIBLE);
                    tv_recommend_reason_three.setText(item.marks.get(2).content);
                }
            }
        }

        tv_song_name.setText(item.song_name);
        // Cleared when there is no confirmed user, so a recycled row does not show an earlier
        // name.
        if(item.confirm_user != null){
            tv_song_confirm_name.setText(item.confirm_user.nick_name);
        }else {
            tv_song_confirm_name.setText("");
        }
        // Only items with at least one send_url entry get the arrow icon and a click action on the
        // cover.
        if(item.send_url != null && item.send_url.size() > 0) {
            next_image.setVisibility(View.VISIBLE);
            cover_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // The listener reads item.send_url when the tap happens and uses only its
                        // first entry. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                        // context that may not be an Activity. Any exception from parsing or
                        // starting, such as no app able to view the URI, is caught, and the tap
                        // then does nothing.
                        Uri content_url = Uri.parse(item.send_url.get(0).url);
                        intent.setData(content_url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AppContextHolder.getContext().startActivity(intent);
                    }catch (Exception e){}
                }
            });
        } else {
            // recycled views must not keep the link of a previous item
            cover_image.setOnClickListener(null);
        }
    }

    /**
     * The protected constructor fixes the row layout to layout_item_recommend, so instances come
     * from this package or from subclasses.
     */
    protected RecommendListAdapter() {
        super(R.layout.layout_item_recommend);
    }
}
