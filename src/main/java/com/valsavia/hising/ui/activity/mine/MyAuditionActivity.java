/*
 * Shows the current user's audition activities in a paged list with pull-to-refresh and load-more.
 * The fields page and activities are shared: loadData moves page, and onListResult fills
 * activities, which the adapter holds through setNewInstance. A response is dropped if page has
 * changed since its request was sent. initView builds the adapter and binds listeners, and
 * initData starts the first load. Row buttons open the audition detail, or start adding a song
 * when the user has listen permission and the activity status is 1.
 */
package com.valsavia.hising.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.MyActivityAudition;
import com.valsavia.baselibrary.bean.MyActivityAuditionResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityMyAuditionBinding;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.SingNewActivity;
import com.valsavia.hising.ui.activity.singer.SingerAuditionDetailActivity;
import com.valsavia.hising.ui.fragment.song.MyAuditionAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.AuthDialogHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class MyAuditionActivity extends BaseActivity<ActivityMyAuditionBinding> {

    /**
     * Handed to the adapter with setNewInstance, so it is changed in place and then followed by a
     * notify call.
     */
    public List<MyActivityAudition> activities = new ArrayList<>();
    public MyAuditionAdapter adapter;
    public View emptyView;
    /**
     * 1-based page of the latest request; each response is checked against it.
     */
    public int page = 1;

    @Override
    public ActivityMyAuditionBinding createBinding() {
        return ActivityMyAuditionBinding.inflate( getLayoutInflater() );
    }

    private void onLoadMore() {
        loadData( false );
    }

    /**
     * page is reset here and again inside loadData(true); both set it to 1.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        loadData( true );
    }

    private void onListResult(BaseEvent event) {
        // The refresh indicator is stopped for every response.
        viewBinding.refreshLayout.finishRefresh();
        if( event.code == 200 ){
            // After any success the empty view is made visible, but the adapter shows it only
            // while the list is empty. Load-more, disabled in initView, is enabled from the first
            // successful response.
            emptyView.setVisibility( View.VISIBLE );
            adapter.getLoadMoreModule().setEnableLoadMore(true);

            List<MyActivityAudition> datas = ((MyActivityAuditionResp) event.data).data;
            // Page 1 replaces the list; later pages append.
            if( page == 1 ){
                activities.clear();
            }
            activities.addAll( datas );
            adapter.notifyDataSetChanged();
            // Loaded size is compared with the server total. With count 25, after page 2 the size
            // is 20, so load-more stays open; after page 3 the size is 25, so it ends.
            if( activities.size() < ((MyActivityAuditionResp) event.data).count ){
                adapter.getLoadMoreModule().loadMoreComplete();
            }else{
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }else{
            // A failed load-more steps page back and marks the failure so a retry requests the
            // same page. A failed first page only shows the message.
            if( page > 1 ){
                page -= 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError( event.getMessage() );
        }
    }

    /**
     * Must run after initView has created the adapter, since it registers child ids and listeners
     * on it.
     */
    public final void bindListeners() {
        adapter.addChildClickViewIds( R.id.statusTextView );
        adapter.addChildClickViewIds( R.id.addSongBoldTextView );
        adapter.setOnItemChildClickListener( new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if( view.getId() == R.id.statusTextView ){
                    // getItemOrNull returns null for a position outside the data, and such clicks
                    // are ignored. The detail screen opens with role "Singer" and the activity id.
                    MyActivityAudition bean = (MyActivityAudition) baseQuickAdapter.getItemOrNull( position );
                    if( bean != null ){
                        Intent intent = new Intent( MyAuditionActivity.this, SingerAuditionDetailActivity.class );
                        intent.putExtra( "role", "Singer" );
                        intent.putExtra( "activityId", bean.id );
                        startActivity( intent );
                    }
                }
                else if( view.getId() == R.id.addSongBoldTextView ){
                    MyActivityAudition bean = (MyActivityAudition) baseQuickAdapter.getItemOrNull( position );
                    if( bean != null ){
                        UserInfoData userInfoData = UserInfoManager.getUserInfo();
                        // Without listen permission, the auth dialog is shown with the user's
                        // auth_status. With permission, only status 1 opens SingNewActivity, with
                        // the id passed as a string; any other status shows a toast.
                        if( userInfoData.hasListen() ){
                            if( bean.status == 1 ){
                                Intent intent = new Intent( MyAuditionActivity.this, SingNewActivity.class );
                                intent.putExtra( "activityId", ""+bean.id );   //传递 活动id
                                startActivity( intent );
                            }else{
                                ToastUtils.getInstance().show( getString( 2131820867 ) );
                            }
                        }else{
                            AuthDialogHelper.showAuthDialog( MyAuditionActivity.this, userInfoData.auth_status );
                        }
                    }
                }
            }
        } );
        // Load-more calls loadData(false), which advances page before the request.
        adapter.getLoadMoreModule().setOnLoadMoreListener( () -> onLoadMore() );
        viewBinding.refreshLayout.setRefreshHeader( new CustomRefreshView( this ) );
        viewBinding.refreshLayout.setOnRefreshListener( refreshLayout -> onRefresh(refreshLayout) );
    }

    public final void loadData(boolean isRefresh) {
        if( isRefresh ){
            page = 1;
        }else{
            page += 1;
        }
        Map<String, String> gses = new HashMap<>();
        gses.put("page", String.valueOf( page ) );
        gses.put("size", String.valueOf( 10 ) );
        // Snapshot of the page for this request. If page changes before the response arrives, for
        // example when a refresh resets it to 1 while page 3 is pending, the stale response is
        // ignored.
        final int requestPage = page;
        ApiClient.getNewInstance().getMyActivities( gses, event -> {
            if( requestPage == page ){
                onListResult( event );
            }
        } );
    }

    @Override
    public void initData() {
        super.initData();
        // The first load starts from page 1.
        loadData( true );
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setNavigationIcon( 2131231210 );
        setTitleText( getString( 2131821424 ) );
        ImmersionBar.with( this )
                .navigationBarColor( R.color.transparent )
                .fitsSystemWindows( false )
                .transparentStatusBar()
                .titleBar( viewBinding.emptyLayout )
                .statusBarDarkFont( true, 0.2f )
                .init();
        adapter = new MyAuditionAdapter();
        adapter.setNewInstance( activities );
        // Load-more stays off until the first successful response enables it, and the end view
        // does not react to clicks.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false); //避免上拉数据太少，加载失败
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // The empty view starts hidden and is made visible by the first successful response.
        emptyView = LayoutInflater.from(this).inflate(2131493132, null);
        TextView empty_info = emptyView.findViewById(R.id.emptyDesText);
        empty_info.setText( getString( 2131821434 ) );
        emptyView.setVisibility( View.GONE );
        adapter.setEmptyView( emptyView );
        viewBinding.auditionList.setLayoutManager( new LinearLayoutManager( this, RecyclerView.VERTICAL, false ) );

        viewBinding.auditionList.setAdapter( adapter );
        bindListeners();
    }
}
