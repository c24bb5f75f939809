/*
 * Shows song search results for the current keyword in pages of 10. A tap opens the song's singing
 * screen only when the user has listening access and the song can be sung. Loading follows the
 * same pattern as the other search tabs. initView, refresh and setKeyword ask for page 1 and
 * load-more asks for the next page through loadList, and onEvent replaces or appends by page.
 * onAddReadEvent is a separate entry point that flags one song as listened and redraws only that
 * row.
 */
package com.valsavia.hising.ui.fragment.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.valsavia.baselibrary.bean.HomeSearchSongBean;
import com.valsavia.baselibrary.bean.HomeSearchSongResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentHomeSearchSongBinding;
import com.valsavia.hising.model.event.AddReadEvent;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.adapter.HomeSearchSingAdapter;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class HomeSearchSongFragment extends BaseBindingFragment<FragmentHomeSearchSongBinding> {

    public HomeSearchSingAdapter songAdapter;
    public List<HomeSearchSongBean> songs = new ArrayList<>();
    public String keyword = "";
    /**
     * Page of the latest request; onEvent reads it to choose between replacing and appending.
     */
    public int page = 1;

    public static HomeSearchSongFragment newInstance() {
        HomeSearchSongFragment fragment = new HomeSearchSongFragment();
        return fragment;
    }

    public void refresh() {
        loadList(true);
    }

    public void setKeyword(String word) {
        keyword = word;
        refresh();
    }

    @Override
    public void initView() {
        super.initView();
        songAdapter = new HomeSearchSingAdapter(songs);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(songAdapter);
        songAdapter.getLoadMoreModule().setEnableLoadMore(true);
        songAdapter.getLoadMoreModule().setAutoLoadMore(false);
        songAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        songAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        bindListeners();
        loadList(true);
    }

    public final void bindListeners() {
        songAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                UserInfoData data = UserInfoManager.getUserInfo();
                // Users without listening access get the auth dialog for their auth_status and the
                // song is not opened.
                if (data.hasListen()) {
                    HomeSearchSongBean song = (HomeSearchSongBean) baseQuickAdapter.getItem(position);
                    // Only status 1 opens the singing screen, with the id passed as a string
                    // activityId; other statuses show the cannot-sing-now message.
                    if (song.status == 1) {
                        Intent intent = new Intent(getContext(), SingNewActivity.class);
                        intent.putExtra("activityId", "" + song.id);
                        startActivity(intent);
                    } else {
                        ToastUtils.getInstance().show(getString(R.string.cannot_sing_now));
                    }
                } else {
                    AuthDialogHelper.showAuthDialog(getContext(), data.auth_status);
                }
            }
        });
        songAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadList(false);
            }
        });
    }

    @Override
    public FragmentHomeSearchSongBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeSearchSongBinding.inflate(inflater, container, false);
    }

    /**
     * true resets to page 1. false advances before the request; a failed page is stepped back so
     * the retry asks for it again.
     */
    public void loadList(boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            page++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(10));
        // Songs are requested with type "1"; the response lists them under has_activitys instead
        // of data.
        params.put("type", "1");
        params.put("text", keyword);
        ApiClient.getNewInstance().searchSongs(params, this::onEvent);
    }

    /**
     * Matches songs by id against the event's activityId and tags the first match as listened. A
     * row already tagged is left alone, so repeat events cause no redraw. The null check covers
     * events that arrive before initView has built the adapter.
     */
    public void onAddReadEvent(AddReadEvent event) {
        for (int i = 0; i < songs.size(); i++) {
            HomeSearchSongBean bean = songs.get(i);
            if (bean.id.equals(event.activityId)) {
                if (TextUtils.isEmpty(songs.get(i).statusTag) || !songs.get(i).statusTag.equals("listened")) {
                    songs.get(i).statusTag = "listened";
                    if (songAdapter != null) {
                        // Redraws only the changed row instead of the whole list.
                        songAdapter.notifyItemChanged(i);
                    }
                }
                // Stops at the first match, so if an id appears twice only the earlier row is
                // updated.
                break;
            }
        }
    }

    public void onEvent(BaseEvent<HomeSearchSongResp> event) {
        songAdapter.getLoadMoreModule().setEnableLoadMore(true);
        if (event.code == 200) {
            List<HomeSearchSongBean> items = event.data.has_activitys;
            // Page 1 means a new search or refresh, so the old songs are cleared before the new
            // page is added.
            if (page == 1) {
                songs.clear();
            }
            songs.addAll(items);
            songAdapter.notifyDataSetChanged();
            // Example: activity_count 15. Page 1 gives 10, 15 > 10, so auto load-more is turned
            // on. Page 2 gives 5, 15 <= 15, and paging ends.
            if (event.data.activity_count <= songs.size()) {
                // 没有更多了
                songAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                songAdapter.getLoadMoreModule().setAutoLoadMore(true);
                songAdapter.getLoadMoreModule().loadMoreComplete();
            }
        } else {
            ToastUtils.getInstance().showError(event);
            // A failed later page is stepped back and the footer is shown as failed, so load-more
            // asks for that page again; a failed page 1 keeps the current list.
            if (page > 1) {
                page--;
                songAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }
}
