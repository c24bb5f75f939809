/*
 * Lists a user's demo works with pull-to-refresh and paged load-more, optionally filtered by a
 * song-name keyword. The shared fields keyword, page and activityList tie the flow together:
 * loadData moves page and sends keyword, and onSearchResult fills activityList, which the adapter
 * displays. A search starts from the titleText click or the keyboard search action, while the
 * searchIcon clears the keyword and reloads. Row child views open a pin/unpin menu, a share
 * dialog, or a collect toggle. Each of these calls the API and updates the row in place. initView
 * must create the adapter before the listeners are bound and the first load starts.
 */
package com.valsavia.hising.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.valsavia.baselibrary.bean.UserActivityBean;
import com.valsavia.baselibrary.bean.UserActivityResp;
import com.valsavia.baselibrary.bean.UserInfoData;
import com.valsavia.baselibrary.net.BaseEvent;
import com.valsavia.baselibrary.widget.CustomRefreshView;
import com.valsavia.hising.databinding.ActivityDemoSearchBinding;
import com.valsavia.hising.model.event.CollectStatusEvent;
import com.valsavia.hising.ui.activity.BaseActivity;
import com.valsavia.hising.ui.activity.SingDemoActivity;
import com.valsavia.hising.ui.adapter.DemoSearchAdapter;
import com.valsavia.hising.ui.dialog.MyDemoShareFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiClient;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventTracker;
import unnamed.PopupDialog;
import unnamed.ToastUtils;
import unnamed.UserInfoManager;

public class DemoSearchActivity extends BaseActivity<ActivityDemoSearchBinding> {
    /**
     * Inflated in initView and set as the adapter's empty view. onSearchResult shows it only when
     * no keyword is set.
     */
    public View emptyView;
    public DemoSearchAdapter adapter;
    /**
     * True only when the intent's "id" equals the logged-in user's id; it is passed to the
     * adapter.
     */
    public boolean isSelf;
    /**
     * This same instance is handed to the adapter, so clear/addAll followed by a notify call is
     * what refreshes the rows.
     */
    public List<UserActivityBean> activityList = new ArrayList<>();
    /**
     * Replaced in initView by the intent's "id" extra and sent as user_id. It is null if that
     * extra is absent.
     */
    public String userId = "";
    public String keyword = "";
    /**
     * 1-based page of the latest request. It is advanced before a load-more request and rolled
     * back if that request fails.
     */
    public int page = 1;

    private void onSearchResult(boolean isRefresh, BaseEvent event) {
        // The refresh indicator is stopped for every response, including load-more and failed
        // responses.
        viewBinding.refreshLayout.finishRefresh();
        if( event.code == 200 ){
            // With a keyword, the subtitle shows the server's total count and the empty view is
            // hidden. Without a keyword, the empty view is made visible (the adapter displays it
            // only while the list is empty) and the subtitle is hidden.
            if( !TextUtils.isEmpty( keyword ) ){
                viewBinding.subtitleText.setVisibility( View.VISIBLE );
                if( event.data != null ){
                    viewBinding.subtitleText.setText( "搜索到" + ((UserActivityResp) event.data).count + "首歌曲" );
                }
                emptyView.setVisibility(View.GONE);
            }else{
                emptyView.setVisibility(View.VISIBLE);
                viewBinding.subtitleText.setVisibility( View.GONE );
            }

            if( event.data != null ){
                // A refresh replaces the list. A load-more appends to it, first ending the loading
                // state.
                if( isRefresh ){
                    activityList.clear();
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                //是否可以加载更多
                if(!((UserActivityResp) event.data).data.isEmpty()){
                    adapter.getLoadMoreModule().setEnableLoadMore(true);
                    activityList.addAll( ((UserActivityResp) event.data).data );
                }
                adapter.notifyDataSetChanged();
                // The page size is 10. A page of 7 items means the last page was reached, so
                // load-more ends; a page of exactly 10 allows another request. If that next
                // request returns 0 items, it ends load-more then.
                if( ((UserActivityResp) event.data).data.size() <  10 ){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else{
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }else{
            // A failed load-more steps page back so the retry asks for the same page. A failed
            // refresh leaves page at 1.
            if( !isRefresh ){
                page -= 1;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            ToastUtils.getInstance().showError( event.getMessage() );
        }
    }

    /**
     * Status 0 or 4 means the preview is still being generated, so a toast is shown instead of
     * opening SingDemoActivity. The id is passed as a string under "activityId".
     */
    private void openDemoDetail(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserActivityBean bean = (UserActivityBean) adapter.getItem( position );
        if( bean.status != 0 && bean.status != 4 ){
            Intent intent = new Intent( DemoSearchActivity.this, SingDemoActivity.class );
            intent.putExtra( "activityId", String.valueOf( bean.id ) );   //传递 活动id
            startActivity( intent );
        }else{
            ToastUtils.getInstance().showError( "正在生成预览，请稍后刷新重试" );
        }
    }

    /**
     * Input is trimmed, so whitespace-only text counts as empty and only shows the toast.
     */
    private void onSearchClick(View v) {
        keyword = viewBinding.searchEditText.getText().toString().trim();
        if( TextUtils.isEmpty( keyword ) ){
            ToastUtils.getInstance().showError( "请先输入搜索内容~" );
        }else{
            toSearch();
        }
    }

    private void onClearClick(View v) {
        clearSearch();
    }

    /**
     * Reacts to the IME search action or an Enter key event. Returning true consumes the event
     * even when the input is empty; any other action returns false and gets default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if( actionId == EditorInfo.IME_ACTION_SEARCH ||  (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
            keyword = viewBinding.searchEditText.getText().toString().trim();
            if( TextUtils.isEmpty( keyword ) ){
                ToastUtils.getInstance().showError( "请先输入搜索内容~" );
                return true;
            }else{
                toSearch();
            }
            return true;
        }
        return false;
    }

    @Override
    public ActivityDemoSearchBinding createBinding() {
        return ActivityDemoSearchBinding.inflate( getLayoutInflater() );
    }

    /**
     * Uses the decor view's window token. It does nothing when the input method service is missing
     * or inactive, or when the window has no token yet.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)
                getSystemService( Context.INPUT_METHOD_SERVICE);
        View view = getWindow().getDecorView();
        IBinder binder = view.getWindowToken();
        if (imm != null) {
            if (imm.isActive()) {
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * Item clicks open the detail screen. Child clicks are dispatched by view id, and those ids
     * must be registered with addChildClickViewIds in initView or this callback never fires.
     */
    public final void bindItemListeners() {
        adapter.setOnItemClickListener( (adapter, view, position) -> openDemoDetail(  adapter, view, position  )  );
        adapter.setOnItemChildClickListener( new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.moreImageView) {
                    showMoreMenu( position );
                }else if( view.getId() == R.id.shareImageView ){
                    showShareDialog( activityList.get( position ) );
                }else if( view.getId() == R.id.collectImageView ){
                    toggleCollect( position );
                }
            }
        } );
    }

    /**
     * The flag sent is the row's current state (1 when already collected, otherwise 0), not the
     * new one. The local state changes only after success, in onCollectResult.
     */
    public final void toggleCollect(int position) {
        int toFlag = 0;
        if( ((UserActivityBean)adapter.getItem( position )).is_collection == 1 ){
            toFlag = 1;
        }
        ApiClient.getNewInstance().setAuditionCollection( String.valueOf( ((UserActivityBean)adapter.getItem( position )).id ), toFlag, event-> onCollectResult( position, event ) );
    }

    /**
     * On success the row's is_collection is flipped. Only a new collect is tracked as "song_like".
     * COLLECT_CHANGE carries the new state: 1 for collected, 0 for removed. A failed response
     * leaves the row unchanged and shows nothing.
     */
    private void onCollectResult(int position, BaseEvent event) {
        if( event.code == 200 ){
            int flag = 0;
            if( ((UserActivityBean)adapter.getItem( position )).is_collection == 1 ){
                ((UserActivityBean)adapter.getItem( position )).is_collection = 0 ;
            }else{
                EventTracker.getInstance().track( "song_like",String.valueOf( ((UserActivityBean)adapter.getItem( position )).id ),"","" );
                ((UserActivityBean)adapter.getItem( position )).is_collection = 1;
                flag  = 1;
            }
            adapter.notifyItemChanged( position );
            LiveEventBus.get("COLLECT_CHANGE", CollectStatusEvent.class).post( new CollectStatusEvent( String.valueOf( ((UserActivityBean)adapter.getItem( position )).id ), flag )  );
        }
    }

    /**
     * titleText acts as the search button and searchIcon as the clear button.
     */
    public final void initEditListener() {
        viewBinding.titleText.setOnClickListener( v->onSearchClick(v) );

        viewBinding.searchIcon.setOnClickListener( v->onClearClick(v) );
        viewBinding.searchEditText.setOnEditorActionListener( (v, actionId, event)->onEditorAction(v, actionId, event) );

        viewBinding.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the trimmed text is non-empty, so text of
                // only spaces keeps it hidden.
                if(viewBinding.searchEditText.getText().toString().trim().length()>0){
                    viewBinding.searchIcon.setVisibility(View.VISIBLE);
                }else{
                    viewBinding.searchIcon.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        setTitleText( "Demo库" );

        ImmersionBar.with( this )
                .navigationBarColor( R.color.transparent )
                .fitsSystemWindows( false )
                .transparentStatusBar()
                .titleBar(viewBinding.linearContainer )
                .statusBarDarkFont( true, 0.2f )
                .init();
        // This id decides whose demos are listed; it is sent as user_id in every request.
        userId = getIntent().getStringExtra( "id" );
        UserInfoData userInfo = UserInfoManager.getUserInfo();
        // The comparison is by string with the current user's numeric id turned into text.
        if( !TextUtils.isEmpty( userId ) && userId.equals( ""+userInfo.id )){
            isSelf = true;
        }else{
            isSelf = false;
        }

        viewBinding.refreshLayout.setRefreshHeader(new CustomRefreshView( this ) );
        viewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData( true ));

        adapter = new DemoSearchAdapter(activityList, isSelf );
        // These registrations are what make the child-click listener in bindItemListeners receive
        // these three views.
        adapter.addChildClickViewIds( R.id.moreImageView );
        adapter.addChildClickViewIds( R.id.shareImageView );
        adapter.addChildClickViewIds( R.id.collectImageView );
        viewBinding.recyclerView.setLayoutManager( new LinearLayoutManager( this )  );

        // Load-more triggers automatically near the end of the list, but not when the first page
        // does not fill the screen.
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false); //避免上拉数据太少，加载失败
        //上拉加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener( () -> onLoadMore() );

        viewBinding.recyclerView.setAdapter( adapter );
        // The empty view starts hidden; onSearchResult decides when to show it.
        emptyView = LayoutInflater.from(this).inflate(2131493261, null);
        TextView empty_info = emptyView.findViewById(R.id.emptyDesText);
        empty_info.setText( "还没有任何Demo作品~" );
        emptyView.setVisibility( View.GONE );
        adapter.setEmptyView( emptyView );


        viewBinding.recyclerView.setAdapter( adapter );
        initEditListener();
        bindItemListeners();
        // The first load uses page 1 and an empty keyword, so it lists all of the user's demos.
        loadData( true );
    }

    private void onLoadMore() {
        loadData( false );
    }

    /**
     * Flips the pin state: is_top above 0 requests 0, otherwise it requests 1. The requested value
     * is applied locally only on success.
     */
    public final void toggleTop(int position) {
        UserActivityBean bean = activityList.get( position );
        int istop;
        if( bean.is_top > 0 ){
            istop = 0;
        }else{
            istop = 1;
        }
        ApiClient.getNewInstance().setActivityIsTop( String.valueOf( bean.id ), istop, event->onTopResult( position, istop, event ) );
    }

    /**
     * On success the requested value is stored, the row is redrawn, and "refreshDemoList" is
     * posted so other screens reload. Failure shows the server message and changes nothing.
     */
    private void onTopResult(int position, int top, BaseEvent event) {
        if( event.code == 200 ){
            if( top == 1 ){
                activityList.get( position ).is_top = 1;
            }else{
                activityList.get( position ).is_top = 0;
            }
            adapter.notifyItemChanged( position );
            EventBus.getDefault().post("refreshDemoList");
        }else{
            ToastUtils.getInstance().showError( event.getMessage() );
        }
    }

    /**
     * The menu label depends on whether the row is currently pinned. Tapping it dismisses the
     * popup and calls toggleTop for the same position.
     */
    public final void showMoreMenu(int position) {
        LayoutInflater inflater = LayoutInflater.from( this );
        View contentView = inflater.inflate( 2131493455, null );
        TextView textView = contentView.findViewById( R.id.topTextView );  //置顶
        //置顶、取消置顶
        if( activityList.get( position ).is_top > 0 ){
            textView.setText( getString( 2131821901 ) );
        }else{
            textView.setText( getString( 2131821897 ) );
        }

        PopupDialog dialog = new PopupDialog( this, this,  contentView );
        dialog.show();
        textView.setOnClickListener( v->onTopMenuClick( dialog, position, v ) );
    }

    private void onTopMenuClick(PopupDialog dialog, int position, View v) {
        dialog.dismiss();
        toggleTop( position );
    }

    public final void showShareDialog(UserActivityBean userActivityBean) {
        MyDemoShareFragment fragment = new MyDemoShareFragment( userActivityBean );
        fragment.show( getSupportFragmentManager(), "shareSing" );
    }

    /**
     * A refresh resets page to 1, and a load-more advances it before sending. Size is fixed at 10
     * to match the size check in onSearchResult, songType is always "2", and songName is sent only
     * when a keyword is set. isRefresh is carried into the callback.
     */
    public final void loadData( boolean isRefresh ){
        if( isRefresh ){
            page = 1;
        }else{
            page += 1;
        }
        Map<String, String> args = new HashMap<>();
        args.put("page", String.valueOf( page ) );
        args.put("size", String.valueOf( 10 ) );
        args.put( "user_id", userId );
        args.put( "songType", "2" );
        if( !TextUtils.isEmpty( keyword ) ){
            args.put( "songName", keyword );
        }
        ApiClient.getNewInstance().getUserActivityList( args, event -> onSearchResult( isRefresh, event ) );
    }

    /**
     * Reloads from page 1 with the current keyword, then hides the keyboard.
     */
    public final void toSearch() {
        loadData( true );
        hideKeyboard();
    }

    /**
     * The text and keyword are cleared before reloading, so the reload is unfiltered. Setting
     * empty text also hides the clear icon through the text watcher.
     */
    public final void clearSearch() {
        viewBinding.searchEditText.setText( "" );
        keyword = "";
        toSearch();
    }

}
