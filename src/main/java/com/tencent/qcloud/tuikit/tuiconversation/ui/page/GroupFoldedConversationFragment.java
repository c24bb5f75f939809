/*
 * Shows group conversations through a ConversationGroupLayout driven by a
 * ConversationGroupPresenter, with a search box, a group-limit tip and a long-press action sheet.
 * Whenever the presenter reports a change, getConversationCount queries the IM SDK for group
 * conversations, caches them in groupList for local search, updates the title count and posts a
 * GroupChatCountBean; a second query fills the joined-group tip. Searching filters that cache by
 * title and hands the result to the layout. A "chatPause" string event on EventBus calls the
 * layout's getAppUserTag at most once per three minutes, and restoreConversationItemBackground
 * clears the tapped-row highlight after popup actions.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.action.PopActionClickListener;
import com.tencent.qcloud.tuicore.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuicore.component.action.PopMenuAction;
import com.tencent.qcloud.tuicore.component.fragments.BaseFragment;
import com.tencent.qcloud.tuicore.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.util.DialogChatUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.bean.GroupChatCountBean;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationGroupPresenter;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.ConversationCountChangeListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnChildClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationGroupLayout;
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.PopupDialog;

/**
 * Must be created through newInstance, since initView reads the groupCountLimit argument from
 * getArguments().
 */
public class GroupFoldedConversationFragment extends BaseFragment  {
    private View mBaseView;
    private ConversationGroupLayout mConversationLayout;
    private TitleBarLayout titleBarLayout;
    private ConstraintLayout cl_group_count_tip;
    private TextView tv_group_count_tip;
    private EditText et_search;
    private TextView tv_search;
    private ConversationGroupPresenter presenter;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private ListView mConversationPopList;
    /**
     * Time in milliseconds of the last chatPause event that was let through; starting at 0 means
     * the first event always passes, because its gap is far above three minutes.
     */
    private long lastClickTime = 0;
    /**
     * Group cap shown in the tip; initView replaces it from the groupCountLimit argument and
     * resets it to 500 when that is missing or not an integer.
     */
    private int limitCount = 500;
    private ImageView im_clear;
    /**
     * Trimmed text of the last submitted search; clearSearch empties it.
     */
    private String searchKey="";

    /**
     * Cache of group conversations from the last successful getConversationCount. Search runs only
     * against this list, so results stay empty until that first query returns.
     */
    private List<ConversationInfo> groupList= new ArrayList<>();

    private void addDeletePopMenuAction() {
        PopMenuAction delete = new PopMenuAction();
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation((ConversationInfo) data);
            }
        });
        delete.setActionName(getResources().getString(R.string.chat_delete));
        mConversationPopActions.add(delete);
    }

    private void addMarkUnreadPopMenuAction(boolean unread) {
        PopMenuAction markConversation = new PopMenuAction();
        markConversation.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.markConversationUnread((ConversationInfo) data, unread);
            }
        });
        if (unread) {
            markConversation.setActionName(getResources().getString(R.string.mark_unread));
        } else {
            markConversation.setActionName(getResources().getString(R.string.mark_read));
        }
        mConversationPopActions.add(0, markConversation);
    }

    /**
     * Empties the box and the stored key, then calls the layout's getAppUserTag (the same call the
     * chatPause event makes) rather than filtering the cache.
     */
    private void clearSearch(){
        et_search.setText("");
        searchKey = "";
        mConversationLayout.getAppUserTag();
    }

    /**
     * Wires the search box. The search button and the keyboard search/Enter action both trim the
     * text, reject an empty key with a toast and otherwise run toSearch; the clear icon resets
     * through clearSearch.
     */
    private void initEditListener(){
        tv_search.setOnClickListener((view) -> {
            searchKey = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                ToastUtils.getInstance().show("请输入群聊名称~");
                return;
            }
            toSearch();
        });


        im_clear.setOnClickListener((v)->{
            clearSearch();
        });

        // Handles both the IME search action and a hardware Enter key. Returning true marks the
        // action handled, including the empty-key case, while other actions return false and are
        // left to the default handling.
        et_search.setOnEditorActionListener((v,actionId,event)->{
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchKey = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)) {
                    ToastUtils.getInstance().show("请输入群聊名称~");
                    return true;
                }
                toSearch();
                return true;
            }
            return false;
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks trimmed text, so a box holding only spaces still hides the clear icon.
                if (et_search.getText().toString().trim().length()>0){
                    im_clear.setVisibility(View.VISIBLE);
                }else{
                    im_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void initPopMenuAction() {
        List<PopMenuAction> morePopActions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName(getResources().getString(R.string.not_display));
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo conversationInfo = (ConversationInfo) data;
                if (conversationInfo.isMarkFold()) {
                    mConversationLayout.hideFoldedItem(true);
                } else {
                    mConversationLayout.markConversationHidden(conversationInfo);
                }
            }
        });
        morePopActions.add(delete);
        mConversationPopActions.clear();
        mConversationPopActions.addAll(morePopActions);
    }

    /**
     * Must run after mBaseView is inflated, since every lookup reads from it; onCreateView calls
     * it right after inflation.
     */
    private void initView() {
        String groupCountLimit = getArguments().getString("groupCountLimit");
        // Integer.parseInt throws on a null or non-numeric argument, which falls back to 500; for
        // example "300" gives 300 and "abc" gives 500.
        try {
            limitCount = Integer.parseInt(groupCountLimit);
        }catch (Exception e){
            limitCount = 500;
        }


        cl_group_count_tip = mBaseView.findViewById(R.id.cl_group_count_tip);
        tv_group_count_tip = mBaseView.findViewById(R.id.tv_group_count_tip);
        et_search = mBaseView.findViewById(R.id.et_search);
        tv_search = mBaseView.findViewById(R.id.tv_search);
        im_clear = mBaseView.findViewById(R.id.im_clear);
        titleBarLayout = mBaseView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.receipt_title);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the host activity rather than popping the fragment.
                getActivity().finish();
            }
        });

        titleBarLayout.getRightIcon().setVisibility(View.GONE);

        titleBarLayout.setTitle("合作群聊",ITitleBarLayout.Position.MIDDLE);

        mConversationLayout = mBaseView.findViewById(R.id.conversation_layout);
        presenter = new ConversationGroupPresenter();
        // The listener is set before the presenter is attached and initDefault runs, so changes
        // reported during that setup already reach getConversationCount.
        presenter.setConversationListener(new ConversationCountChangeListener() {
            @Override
            public void onChanged() {

                getConversationCount();
            }
        });
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);

        mConversationLayout.initDefault();

        // Tapping a row opens it as a group chat, passing its id, title, the info itself and its
        // @-mention list.
        mConversationLayout.getConversationList().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                PageChatUtils.startGroupChat(messageInfo.getId(),messageInfo.getTitle(),messageInfo,V2TIMConversation.V2TIM_GROUP, messageInfo.getGroupAtInfoList());
            }
        });

        mConversationLayout.getConversationList().setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, ConversationInfo conversationInfo) {
                showItemLongClick(conversationInfo);
            }
        });

        // Row buttons: delete asks for confirmation first, while pin toggles at once with no
        // callback.
        mConversationLayout.getConversationList().setOnChildClickListener(new OnChildClickListener(){

            @Override
            public void onDeleteClick(View view, ConversationInfo messageInfo) {
                showDeleteDialog(messageInfo);
            }

            @Override
            public void onTopClick(View view, ConversationInfo messageInfo) {
                mConversationLayout.setConversationTop(messageInfo,null);
            }
        });

        // Clears any highlight left on a row once the list is wired.
        restoreConversationItemBackground();
        initEditListener();

        // Tapping the limit tip opens GroupListActivity.
        cl_group_count_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GroupListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Stores the limit as a string argument, so it survives fragment recreation; initView parses
     * it.
     */
    public static GroupFoldedConversationFragment newInstance(String groupCountLimit){
        GroupFoldedConversationFragment fragment = new GroupFoldedConversationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupCountLimit",groupCountLimit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Deletes only on confirm; cancel leaves the row untouched.
     */
    private void showDeleteDialog(ConversationInfo messageInfo){
        DialogChatUtils.showDeleteGroupDialog(getContext(),new DialogChatUtils.ActionDialogCallback(){
            @Override
            public void onConfirmClick() {
                mConversationLayout.deleteConversation(messageInfo);
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    /**
     * Builds the long-press sheet from pop_item_long_click with pin, delete and cancel entries.
     * Each entry does its work, clears the row highlight and dismisses; the dismiss listener
     * clears the highlight again for dismissals that bypass the buttons.
     */
    private void showItemLongClick(ConversationInfo info){
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.pop_item_long_click, null);

        TextView tv_the_top = popView.findViewById(R.id.tv_the_top);
        TextView tv_delete = popView.findViewById(R.id.tv_delete);
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);

        // The pin label follows the current state: a pinned row offers unpin, an unpinned one
        // offers pin.
        if (info.isTop()){
            tv_the_top.setText(getString(R.string.txt_chat_quite_top));
        }else{
            tv_the_top.setText(getString(R.string.txt_chat_top));
        }

        PopupDialog popupDialog = new PopupDialog(getActivity(), getContext(), popView);
        popupDialog.setOnDismissListener(new PopupDialog.OnDismissListener() {
            @Override
            public void onPopDismiss() {

                restoreConversationItemBackground();
            }
        });

        tv_the_top.setOnClickListener(v->{

            mConversationLayout.setConversationTop(info, null);
            restoreConversationItemBackground();
            popupDialog.dismiss();

        });

        // Delete from this sheet runs at once, without the confirmation that the row's own delete
        // button asks for.
        tv_delete.setOnClickListener(v->{
            mConversationLayout.deleteConversation(info);
            restoreConversationItemBackground();
            popupDialog.dismiss();
        });

        // Cancel changes nothing on the conversation and only restores the highlight and closes
        // the sheet.
        tv_cancel.setOnClickListener(v->{

            restoreConversationItemBackground();
            popupDialog.dismiss();
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void showItemPopMenu(final View centerPoint, ConversationInfo conversationInfo) {
        initPopMenuAction();
        if (!conversationInfo.isMarkFold()) {
            if (conversationInfo.getUnRead() > 0) {
                addMarkUnreadPopMenuAction(false);
            } else if (conversationInfo.isMarkUnread()) {
                addMarkUnreadPopMenuAction(false);
            } else {
                addMarkUnreadPopMenuAction(true);
            }
            addDeletePopMenuAction();
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversationInfo);
                }
                mConversationPopWindow.dismiss();
                restoreConversationItemBackground();
            }
        });

        for (PopMenuAction action : mConversationPopActions) {
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }

        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = new PopupWindow(itemPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        int popWidth = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
        mConversationPopWindow.setWidth(popWidth);
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                restoreConversationItemBackground();
            }
        });
        int xOffSet = centerPoint.getWidth() / 2;
        int yOffSet = -centerPoint.getHeight() / 3;
        int rowHeight = ScreenUtil.dip2px(45);
        int totalHeight = rowHeight * 3;  //limit maxHeight
        if (yOffSet + totalHeight + centerPoint.getY() + centerPoint.getHeight() > mConversationLayout.getBottom()) {
            yOffSet = yOffSet - totalHeight;
        }
        mConversationPopWindow.showAsDropDown(centerPoint, xOffSet, yOffSet, Gravity.START | Gravity.TOP);
    }


    /**
     * Filters the cached groupList by the current searchKey and hands the matches to the layout;
     * both search paths have already rejected an empty key.
     */
    private void toSearch(){
        if (null != groupList) {
            mConversationLayout.toSearch(fuzzySearch(groupList,searchKey));
        }
    }

    /**
     * Case-insensitive substring match on each title. Pattern.quote makes the key literal, so
     * characters like '.' or '(' are not regex syntax, and find() accepts a match anywhere. For
     * example, the key "dev" keeps "Android Dev Team" but not "Design". Input order is kept, and
     * an empty key would keep every item.
     */
    public ArrayList<ConversationInfo> fuzzySearch(List<ConversationInfo> list, String key) {

        ArrayList<ConversationInfo> filteredList = new ArrayList<>();


        Pattern pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE);
        for (ConversationInfo conversation : list) {
            Matcher matcher = pattern.matcher(conversation.getTitle());
            if (matcher.find()) {
                filteredList.add(conversation);
            }
        }
        return filteredList;
    }


    /**
     * Starts two independent SDK requests whose callbacks can arrive in either order. Group
     * conversations feed the cache, the title and the posted count; joined groups feed the limit
     * tip.
     */
    public void getConversationCount(){
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_GROUP);
        // Requests group-type conversations from index 0, with a count of 2000 for this call.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 2000, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<ConversationInfo> conversationInfoList = ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.getConversationList());
                // Clears then refills, so groupList mirrors the latest result instead of
                // accumulating duplicates across refreshes.
                groupList.clear();
                groupList.addAll(conversationInfoList);
                // Broadcasts the conversation count under key "change" to any EventBus subscriber
                // of GroupChatCountBean.
                EventBus.getDefault().post(new GroupChatCountBean("change",v2TIMConversationResult.getConversationList().size()));
                // A non-zero size is appended to the title; for example, 12 conversations gives
                // the title followed by "(12)", and zero shows the bare title.
                if (v2TIMConversationResult.getConversationList().size()>0){
                    titleBarLayout.setTitle("合作群聊("+v2TIMConversationResult.getConversationList().size()+")",ITitleBarLayout.Position.MIDDLE);
                }else{
                    titleBarLayout.setTitle("合作群聊",ITitleBarLayout.Position.MIDDLE);
                }

            }

            @Override
            public void onError(int i, String s) {

            }
        });

        V2TIMManager.getGroupManager().getJoinedGroupList(new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> v2TIMGroupInfos) {
                // The tip shows only when the user is in at least one group, stating limitCount
                // and the joined-group count, for example limit 500 and 37 groups; with none it is
                // hidden. This count comes from joined groups, not from the conversation list
                // behind the title.
                if (v2TIMGroupInfos.size() > 0){
                    cl_group_count_tip.setVisibility(View.VISIBLE);
                    tv_group_count_tip.setText("群聊数量不得超过"+limitCount+"个，当前您所在群聊有"+v2TIMGroupInfos.size()+"个，点击查看");
                }else{
                    cl_group_count_tip.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflate before initView, which looks up every view from mBaseView.
        mBaseView = inflater.inflate(R.layout.conversation_group_fragment, container, false);
        initView();
        // Guarded because EventBus throws if the same subscriber registers twice. onCreateView can
        // run again for a new view while the earlier registration, removed only in onDestroy, is
        // still active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBaseView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reacts only to the "chatPause" string; other String events fall through with no effect.
     */
    @Subscribe
    public void onEvent(String key){
        if (key.equals("chatPause")) {
            if (null != mConversationLayout) {
                //防止过度刷新
                long now = System.currentTimeMillis();
                long diff = now - lastClickTime;
                // Skips when 0 to 180000 ms have passed since the last accepted event. For
                // example, an event 60 s later is dropped, while one 4 minutes later calls
                // getAppUserTag. A negative gap, from the clock moving back, is let through and
                // resets the timer.
                if (diff >= 0 && diff <= 3*60*1000) {
                    // under 3m no load
                    return;
                }
                // Stamped only on accepted events, so dropped events never extend the three-minute
                // window.
                lastClickTime = now;

                mConversationLayout.getAppUserTag();
            }
        }
    }









    /**
     * If the adapter's click flag is set, unsets it and redraws just the row at the adapter's
     * current position; with no adapter or no flag it does nothing.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null) {
            if (mConversationLayout.getConversationList().getAdapter().isClick()) {
                mConversationLayout.getConversationList().getAdapter().setClick(false);
                mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
            }
        }
    }


}
