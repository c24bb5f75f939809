/*
 * Shows a paged list of musicians from the recommend-users API and loads more as the outer
 * NestedScrollView hits its bottom, using page, identifier and loadingMore just as the brand list
 * does. loadList adds filters from a saved AudioBuffer stored per user. The buffer's type decides
 * whether its selected ability tags and stars or its selected user tags are sent. onEvent merges
 * results and sets the load-more footer state. Avatar taps toggle follow state through the API,
 * and row taps pause playback and open the musician's profile.
 */
package com.valsavia.hising.ui.fragment.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valsavia.baselibrary.bean.AppUserTagBean;
import com.valsavia.baselibrary.bean.FollowRequest;
import com.valsavia.baselibrary.bean.MusicianBean;
import com.valsavia.baselibrary.bean.MusicianBeanResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.bean.UserTagListBean;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.hising.R;
import com.valsavia.hising.databinding.FragmentHomeSingerBinding;
import com.valsavia.hising.ui.adapter.HomeSingerAdapterNew;
import com.valsavia.hising.ui.fragment.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AppContextHolder;
import unnamed.AudioBuffer;
import unnamed.DensityUtil;
import unnamed.MusicPlayer;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;
import unnamed.UserProfileNavigator;

public class HomeSingerFragment extends BaseBindingFragment<FragmentHomeSingerBinding> {
    public List<MusicianBean> items = new ArrayList<>();
    public HomeSingerAdapterNew adapter;
    public boolean allLoaded = false;
    public int page = 1; // 分页号
    private static final int pageSize = 10; // 每页数量
    /**
     * Empty until the first successful response fills it. From then on it is echoed in every page
     * request.
     */
    public String identifier = "";
    private boolean loadingMore = false;

    public String sortField = ""; // 排序参数
    /**
     * Stored so that show and hide calls made before the view exists take effect in initView.
     */
    public boolean emptyViewVisible = false;

    @Override
    public void initView() {
        super.initView();
        // Each item gets half of what remains after subtracting DensityUtil.dp2px of 44 from the
        // screen width. If 44 becomes 132 on a 1080-pixel screen, each item is (1080 - 132) / 2 =
        // 474.
        int itemWidth = (getScreenWidth() - DensityUtil.dp2px(AppContextHolder.getContext(), 44.0f)) / 2;
        this.adapter = new HomeSingerAdapterNew(this.items,itemWidth);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().recyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setEnableLoadMore(true);
        // Load-more is triggered manually by the scroll listener rather than by the adapter.
        adapter.getLoadMoreModule().setAutoLoadMore(false);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.comm_listview_empty, null);
        TextView view = emptyView.findViewById(R.id.tv_title);
        view.setText("暂无音乐人");
        adapter.setEmptyView(emptyView);


        if(emptyViewVisible){
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }else{
            getBinding().emptyView.setVisibility(View.GONE);
        }
        setupScrollListener();
        setupItemListeners();
    }


    private  void loadMoreIfAtBottom(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        // True only at the maximum scroll offset. Content 3000px tall in an 1800px view triggers
        // at scrollY 1200.
        if(scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())){
                // loadingMore prevents overlapping requests. onEvent resets it whether the call
                // succeeds or fails.
                if(!allLoaded && !loadingMore){
                    loadingMore = true;
                    adapter.getLoadMoreModule().loadMoreToLoading();

                    loadList(false);
                }

        }

    }

    public final void setupScrollListener() {
        getBinding().scrollView.setOnScrollChangeListener(this::loadMoreIfAtBottom);
    }


    @Override
    public void initData() {
        super.initData();
        UserInfoData currentUser = UserInfoManager.getUserInfo();
        // A logged-in user's sort is saved under a key suffixed with their id. Without a user, the
        // unsuffixed key is read.
        if(currentUser != null){
            sortField = UserInfoManager.getString(getContext(), "HOME_SINGER_SORT"+currentUser.id);

        }else{
            sortField = UserInfoManager.getString(getContext(), "HOME_SINGER_SORT");

        }

        loadList(true);
    }


    public void loadList(boolean firstLoad) {
        // allLoaded is cleared so that paging can resume after a reload. page becomes 1 for a
        // fresh load and increases by one for the next page.
        allLoaded = false;

        if (firstLoad) {
            page = 1;
        }else{
            page++;
        }

        Map<String, String> data = new HashMap<>();

        data.put("page", String.valueOf(page));
        data.put("size", String.valueOf(pageSize));

        if (TextUtils.isEmpty(identifier)) {
            data.put("identifier", "");
        }else{
            data.put("identifier", identifier);
        }

        if (!TextUtils.isEmpty(sortField)) {
            data.put("sort_field", sortField);
        }

        String currentAbility = null;
        AudioBuffer currentAudioBuffer = null;
        UserInfoData currentUser = UserInfoManager.getUserInfo();

        // The ability filter follows the same per-user key scheme as the sort.
        if(currentUser != null){
            currentAudioBuffer = UserInfoManager.getObject("HOME_SINGER_ABILITY"+currentUser.id, AudioBuffer.class);

        }else{
            currentAudioBuffer = UserInfoManager.getObject("HOME_SINGER_ABILITY", AudioBuffer.class);

        }

        // Only a saved buffer adds a type parameter. Without one, the type defaults locally to
        // "1", but the filter blocks below also require the buffer, so no tag or star filters are
        // sent.
        if(currentAudioBuffer != null){
            currentAbility = currentAudioBuffer.type;
            data.put("type", currentAbility);

        }else{
            // 默认类型
            currentAbility = "1";
        }



        // Type "1" or an empty type sends ability filters. Selected tags that are not stars go
        // into tag[], and selected stars go into star[].
        if(TextUtils.isEmpty(currentAbility) || currentAbility.equals("1")){
            if(currentAudioBuffer != null)
            {
                List<UserTagListBean> musicianTags = currentAudioBuffer.abilityTags;

                if(musicianTags != null){
                    String tagAbilityStr = "";

                    // Ids are joined with an "&tag[]=" prefix and only the first prefix is
                    // stripped. Selected ids 4 and 7 yield "4&tag[]=7" as the single tag[] value;
                    // with none selected, nothing is added.
                    for(UserTagListBean temp: musicianTags){
                        if(temp.isSelect && !temp.isStar){
                            tagAbilityStr += "&tag[]=" + temp.id;
                        }
                    }

                    String tanStr = tagAbilityStr.replaceFirst("&tag\\[\\]=", "");

                    if(!TextUtils.isEmpty(tanStr)){
                        data.put("tag[]", tanStr);

                    }


                }

            }

            if(currentAudioBuffer != null)
            {
                List<UserTagListBean> musicianTags = currentAudioBuffer.abilityTags;

                if(musicianTags != null){
                    String starAbilityStr = "";

                    // Stars are joined the same way, so star ids 2 and 9 give the star[] value
                    // "2&star[]=9".
                    for(UserTagListBean temp: musicianTags){
                        if(temp.isSelect && temp.isStar){
                            starAbilityStr += "&star[]=" + temp.id;
                        }
                    }

                    String tanStr = starAbilityStr.replaceFirst("&star\\[\\]=", "");

                    if(!TextUtils.isEmpty(tanStr)){
                        data.put("star[]", tanStr);

                    }


                }

            }

        }



        // Type "2" or an empty type sends selected user tags as star[]. When the type is empty,
        // both blocks run and this put replaces any star[] value set above.
        if(TextUtils.isEmpty(currentAbility) || currentAbility.equals("2")){
            if(currentAudioBuffer != null)
            {
                List<AppUserTagBean> musicianTags = currentAudioBuffer.userTags;

                if(musicianTags != null){
                    String tagAbilityStr = "";

                    for(AppUserTagBean temp: musicianTags){
                        if(temp.isSelect){
                            tagAbilityStr += "&star[]=" + temp.id;
                        }
                    }

                    String tanStr = tagAbilityStr.replaceFirst("&star\\[\\]=", "");

                    if(!TextUtils.isEmpty(tanStr)){
                        data.put("star[]", tanStr);
                    }
                }
            }
        }


        ApiClient.getNewInstance().getRecommendUsers(data,this::onEvent);
    }

    @Override
    public FragmentHomeSingerBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentHomeSingerBinding.inflate(inflater, container, false);
    }


    public void showEmptyView() {
        this.emptyViewVisible = true;
        if(getBinding() != null){
            if(getBinding().emptyView != null){
                getBinding().emptyView.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Unlike the brand list, every call reloads from page 1, even when the sort is unchanged.
     */
    public void setSort(String sortId) {
        this.sortField = sortId;
        loadList(true);
    }

    public void hideEmptyView() {
        this.emptyViewVisible = false;
        if(getBinding() != null){
            if(getBinding().emptyView != null){
                getBinding().emptyView.setVisibility(View.GONE);
            }
        }

    }


    public void onEvent(BaseEvent<MusicianBeanResp> event) {
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        loadingMore = false;
        if (event.code == 200) {
            List<MusicianBean> data = event.data.data;

            if (TextUtils.isEmpty(identifier)) {
                identifier = event.data.identifier;
            }

            // A first-page response replaces the list; later pages are appended after the existing
            // rows.
            if (page == 1) {
                items.clear();
            }

            int begin = items.size();

            items.addAll(data);

            int end = items.size();

            if (page == 1) {
                adapter.notifyDataSetChanged();
            } else {
                // Only the appended range is announced. Ten rows added after 10 existing ones
                // notify positions 10 to 19.
                adapter.notifyItemRangeInserted(begin, end - begin);
            }

            // Loading ends once items cover the server count. A count of 15 ends after the second
            // page of 10.
            if (event.data.count <= items.size()) {
                allLoaded = true;
                adapter.getLoadMoreModule().loadMoreEnd();

            } else {
                adapter.getLoadMoreModule().loadMoreComplete();

            }
        } else {
            // A failed later page is rolled back so the next bottom scroll asks for it again. The
            // error is shown for failures on any page.
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError(event);
        }
    }

    public final void unfollowMusician(int position) {
        MusicianBean item = adapter.getItem(position);

        FollowRequest request = new FollowRequest();
        request.following_id = item.id;

        // The position captured at tap time is used to refresh the row after a 200 response. Any
        // other response leaves is_follow and the row unchanged and shows no message.
        ApiClient.getInstance().updateUserFollow(request, event -> {
            if (event.code == 200) {
                item.is_follow = 0;
                adapter.notifyItemChanged(position);

                ToastUtils.getInstance().show(getString(R.string.home_musiciantab_unlikesuccessfully));
            }
        });
    }

    public final void followMusician(int position) {
        MusicianBean item = adapter.getItem(position);

        FollowRequest request = new FollowRequest();
        request.following_id = item.id;

        // On success is_follow becomes 1, which the avatar handler reads as followed on the next
        // tap.
        ApiClient.getInstance().createUserFollow(request, event -> {
            if (event.code == 200) {
                item.is_follow = 1;
                adapter.notifyItemChanged(position);

                ToastUtils.getInstance().show(getString(R.string.home_musiciantab_likesuccessfully));
            }
        });
    }

    public final void setupItemListeners() {
        adapter.addChildClickViewIds(R.id.mIvAvatar);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.mIvAvatar) {
                    MusicianBean item = (MusicianBean) adapter.getItem(position);

                    // A positive is_follow counts as followed, so the tap unfollows. Zero or less
                    // sends a follow request.
                    if (item.is_follow > 0) {
                        unfollowMusician(position);
                    } else {
                        followMusician(position);
                    }
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MusicianBean item = (MusicianBean) adapter.getItem(position);
                // Playback is paused before the profile screen opens, as it is on the brand list.
                MusicPlayer.getInstance().pause();
                UserProfileNavigator.openUserProfile(getContext(), item.id);
            }
        });
    }

}
