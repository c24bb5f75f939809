/*
 * Binds DemoSharedBean rows: an avatar with tag frame, nickname, identity badges, label tags, and
 * a nested list of people built by a DemoSharePersonAdapter whose footer expands or collapses it.
 * Expansion state lives on the bean in showMore and hasRequest, so a footer click changes the bean
 * and then calls notifyItem to rebind the row from that state. When the full list has not been
 * requested yet, the click goes to moreListener with the bean id and row position, and nothing
 * happens if no listener is set.
 */
package com.valsavia.hising.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valsavia.baselibrary.bean.DemoSharedBean;
import com.valsavia.hising.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import com.bumptech.glide.RequestBuilder;
import unnamed.FlowTagAdapter;

public class DemoSharedAdapter extends BaseQuickAdapter<DemoSharedBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Receives expand requests for rows whose full list has not been requested; stays null until
     * setMoreListener is called.
     */
    public MoreRequestListener moreListener = null;

    public DemoSharedAdapter(@Nullable List<DemoSharedBean> data) {
        super(2131493210, data);
    }


    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, DemoSharedBean item) {
        ImageView mIvAvatar = baseViewHolder.getView(R.id.iv_avatar);
        ImageView mIV_work_singer = baseViewHolder.getView(R.id.iv_home_singer);
        ImageView work_agent = baseViewHolder.getView(R.id.iv_home_agent);
        TextView mTV_person = baseViewHolder.getView(R.id.tv_name);
        TextView textView = baseViewHolder.getView(R.id.tv_tag);
        // One drawable is both the placeholder and the error image for the avatar.
        RequestBuilder<Drawable> avatarRequest = (RequestBuilder<Drawable>) Glide.with(getContext())
                .load(item.avatar)
                .placeholder(2131231251);
        ((RequestBuilder<Drawable>) avatarRequest.error(2131231251))
                .into(mIvAvatar);

        RRelativeLayout userTagLayout = baseViewHolder.getView(R.id.rrl_user_tag);
        ImageView userTagIv = baseViewHolder.getView(R.id.iv_home_user_tag);
        userTagLayout.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, userTagLayout, userTagIv);

        TagFlowLayout mTagFlowLayout = baseViewHolder.getView(R.id.rv_api);
        List<String> mTabList = item.getLabelList();
        // With labels, the flow layout shows them and tv_tag is hidden; with an empty list tv_tag
        // is shown in their place.
        if (mTabList.size() > 0) {
            mTagFlowLayout.setVisibility(View.VISIBLE);
            mTagFlowLayout.setAdapter(new FlowTagAdapter(getContext(), mTabList));
            textView.setVisibility(View.GONE);
        } else {
            mTagFlowLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        mTV_person.setText(item.nick_name);
        // identity 0 to 3 map to no badge, singer, agent and both; other values leave the badges'
        // visibility unchanged.
        if (item.identity == 0) {
            work_agent.setVisibility(View.GONE);
            mIV_work_singer.setVisibility(View.GONE);
        } else if (item.identity == 1) {
            mIV_work_singer.setVisibility(View.VISIBLE);
            work_agent.setVisibility(View.GONE);
        } else if (item.identity == 2) {
            mIV_work_singer.setVisibility(View.GONE);
            work_agent.setVisibility(View.VISIBLE);
        } else if (item.identity == 3) {
            mIV_work_singer.setVisibility(View.VISIBLE);
            work_agent.setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_apis);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new nested adapter and footer view are created on every bind, so the list contents and
        // the footer's click listener belong only to the bean now bound.
        DemoSharePersonAdapter demoSharePersonAdapter = new DemoSharePersonAdapter();
        recyclerView.setAdapter(demoSharePersonAdapter);
        View footView = LayoutInflater.from(getContext()).inflate(2131493513, null);
        demoSharePersonAdapter.addFooterView(footView);

        // hasMore alone decides whether the footer is visible; which list is shown is chosen
        // separately from showMore below.
        if (item.hasMore()) {
            footView.setVisibility(View.VISIBLE);
        } else {
            footView.setVisibility(View.GONE);
        }
        TextView footTextView = footView.findViewById(R.id.tv_more);
        ImageView ivMore = footView.findViewById(R.id.iv_more);
        // Rebinding restores the state kept on the bean: showMore true lists getAllList with the
        // collapse text, false lists getLimitList with the expand text.
        if (item.showMore) {
            demoSharePersonAdapter.setList(item.getAllList());
            footTextView.setText("收起");
            ivMore.setBackgroundResource(2131231267);
        } else {
            demoSharePersonAdapter.setList(item.getLimitList());
            footTextView.setText("查看更多");
            ivMore.setBackgroundResource(2131231263);
        }
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.showMore) {
                    // expand from the already loaded list, otherwise ask the listener to load it
                    if (item.hasRequest) {
                        // The views are updated directly and notifyItem then rebinds the row,
                        // which redraws it from showMore now set to true.
                        item.showMore = true;
                        demoSharePersonAdapter.setList(item.getAllList());
                        footTextView.setText("收起");
                        ivMore.setBackgroundResource(2131231267);
                        notifyItem(getItemPosition(item));
                    } else {
                        // Without a listener the click does nothing; the listener gets item.id as
                        // skillSongId and the current position, and showMore is left false here.
                        if (moreListener != null) {
                            moreListener.requestMore(item.id, getItemPosition(item));
                        }
                    }
                } else {
                    // Collapsing never calls the listener: it resets showMore, shows getLimitList
                    // and rebinds the row.
                    item.showMore = false;
                    demoSharePersonAdapter.setList(item.getLimitList());
                    footTextView.setText("查看更多");
                    ivMore.setBackgroundResource(2131231263);
                    notifyItem(getItemPosition(item));
                }
            }
        });
    }


    /**
     * Thin wrapper over notifyItemChanged so the footer's anonymous listener can trigger a rebind
     * of a single row.
     */
    public final void notifyItem(int itemPosition) {
        notifyItemChanged(itemPosition);
    }

    public void setMoreListener(MoreRequestListener moreListener) {
        this.moreListener = moreListener;
    }
    /**
     * Called when a collapsed row whose list has not been requested is expanded; position is the
     * adapter position from getItemPosition at click time.
     */
    public interface MoreRequestListener {
        void requestMore(long skillSongId, int position);
    }

}
