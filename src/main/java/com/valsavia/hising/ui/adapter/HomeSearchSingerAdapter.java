/*
 * Binds singer search results: the avatar with its frame, the nickname, and identity and verified
 * badges chosen by the identity code. It then shows either a flow of labels or, when there are no
 * labels, a fallback text view. Load-more is supported through the quick adapter library.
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
import com.valsavia.baselibrary.bean.HomeSearchSingerBean;
import com.ruffian.library.widget.RRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import unnamed.AvatarFrameBinder;
import unnamed.FlowTagAdapter;

/**
 * 说明：歌手列表
 */
public class HomeSearchSingerAdapter extends BaseQuickAdapter<HomeSearchSingerBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * datas becomes the adapter's backing list.
     */
    public HomeSearchSingerAdapter(List<HomeSearchSingerBean> datas) {
        super(2131493314, datas);
    }

    @NonNull
    @Override
    public BaseLoadMoreModule addLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeSearchSingerBean item) {
        ImageView ivAvatar = helper.getView(2131296887);
        TextView tvNickName = helper.getView(2131298041);
        ImageView tvIdentity = helper.getView(2131296951);
        ImageView tvIsVerify = helper.getView(2131296843);
        TextView tvFunction = helper.getView(2131298045);

        RRelativeLayout rlAvatarFrame = helper.getView(2131297558);
        ImageView ivAvatarFrame = helper.getView(2131296958);

        // The frame is reset to hidden before AvatarFrameBinder receives the user's tag, so a
        // recycled row starts with no frame visible.
        rlAvatarFrame.setVisibility(View.GONE);
        AvatarFrameBinder.bindFrameWithLayout(item.user_tag, rlAvatarFrame, ivAvatarFrame);

        Glide.with(getContext()).load(item.avatar).placeholder(2131231357).error(2131231357).into(ivAvatar);
        tvNickName.setText(item.nick_name);
        // identity picks the badges: 0 shows neither, 1 shows only tvIdentity, 2 shows only
        // tvIsVerify, and 3 shows both. Any other value leaves both badges as they were last bound
        // on this row.
        int tagIdentity = item.identity;
        if (tagIdentity == 0) {
            tvIsVerify.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
        } else if (tagIdentity == 1) {
            tvIdentity.setVisibility(View.VISIBLE);
            tvIsVerify.setVisibility(View.GONE);
        } else if (tagIdentity == 2) {
            tvIdentity.setVisibility(View.GONE);
            tvIsVerify.setVisibility(View.VISIBLE);
        } else if (tagIdentity == 3) {
            tvIdentity.setVisibility(View.VISIBLE);
            tvIsVerify.setVisibility(View.VISIBLE);
        }

        // getLabelList must not return null, since its size is read directly.
        List<String> labels = item.getLabelList();
        TagFlowLayout flowLayout = helper.getView(2131297055);
        // The labels and tvFunction are exclusive. A non-empty list gets a new FlowTagAdapter and
        // hides tvFunction; an empty list shows tvFunction instead.
        if (labels.size() > 0) {
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.setAdapter(new FlowTagAdapter(getContext(), labels));
            tvFunction.setVisibility(View.GONE);
        } else {
            flowLayout.setVisibility(View.GONE);
            tvFunction.setVisibility(View.VISIBLE);
        }
    }
}
