/*
 * Shows a dialog that lists the current group's members so the user can pick one to mention in the
 * chat input. Members are fetched page by page from the IM SDK into memberList, optionally
 * preceded by an "everyone" entry for owners and managers. A search box filters that list by
 * nickname. Picking a row sends the chosen name and id to the InputView and closes the dialog. The
 * view must be created before initView runs, since every lookup goes through rootView.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valsavia.baselibrary.bean.ChatCustomName;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupAtBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.GroupAtAdapter;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuigroup.ui.page.InviteGroupFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ToastUtils;

public class GroupAtFragment extends AppCompatDialogFragment {

    private View rootView;
    /**
     * Trimmed text of the search box, set only when a search is submitted or cleared.
     */
    private String searchKey = "";
    /**
     * Paging cursor for getGroupMemberList; 0 asks for the first page, and a 0 returned from the
     * SDK means no pages are left.
     */
    private long mNextSeq = 0;
    /**
     * Full member list, filled across pages; search results are built as separate lists and never
     * stored here.
     */
    private List<GroupAtBean> memberList = new ArrayList<>();
    private String groupId;
    private GroupInfo groupInfo;
    private InputView inputLayout;
    private GroupAtAdapter groupAtAdapter;
    private EditText et_search;
    /**
     * Window settings read in onStart, such as size, gravity, dim, cancel behaviour and
     * background.
     */
    public InviteGroupFragment.Options options = new InviteGroupFragment.Options();

    public GroupAtFragment() {
    }

    public GroupAtFragment(String currentGroupId, GroupInfo currentGroupInfo, InputView messageInputLayout) {
        groupId = currentGroupId;
        groupInfo = currentGroupInfo;
        inputLayout = messageInputLayout;
        // The group id and info are kept in the arguments too, for when the system recreates this
        // dialog through the no-arg constructor.
        Bundle args = new Bundle();
        args.putString("groupId", currentGroupId);
        args.putSerializable("groupInfo", currentGroupInfo);
        setArguments(args);
    }


    /**
     * Restores the unfiltered list after a search, together with an empty box and key.
     */
    private void clearSearch() {
        et_search.setText("");
        searchKey = "";
        groupAtAdapter.setNewInstance(memberList);
    }

    /**
     * Wires the search, clear and close controls, resets paging, seeds the optional "everyone" row
     * and starts the first member load. The argument values override the constructor fields, and
     * groupInfo must be non-null because its permissions are read below.
     */
    private void initView() {
        if (getArguments() != null) {
            groupId = getArguments().getString("groupId");
            groupInfo = (GroupInfo) getArguments().getSerializable("groupInfo");
        }
        ImageView closeView = rootView.findViewById(R.id.im_close);
        TextView searchView = rootView.findViewById(R.id.tv_search);
        et_search = rootView.findViewById(R.id.et_search);
        ImageView im_clear = rootView.findViewById(R.id.im_clear);
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        RelativeLayout rlBg = rootView.findViewById(com.tencent.qcloud.tuikit.tuigroup.R.id.rl_bg);
        // Tapping the background area outside the content closes the dialog.
        rlBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        groupAtAdapter = new GroupAtAdapter(memberList);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(groupAtAdapter);

        // A blank or whitespace-only entry only shows a toast asking for a name, and the list
        // stays unchanged.
        searchView.setOnClickListener(v -> {
            searchKey = et_search.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)){
                ToastUtils.getInstance().show("请输入名称~");
                return;
            }
            toSearch();
        });

        im_clear.setOnClickListener(v -> {
            clearSearch();
        });

        // Fires on the keyboard's search action or on an Enter key. Returning true consumes the
        // event, even when the entry is empty and only the toast is shown.
        et_search.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchKey = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(searchKey)){
                    ToastUtils.getInstance().show("请输入名称~");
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
                // The clear icon shows only while the box has non-blank text, so "  " keeps it
                // hidden.
                if (et_search.getText().toString().trim().length() > 0) {
                    im_clear.setVisibility(View.VISIBLE);
                } else {
                    im_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        closeView.setOnClickListener(v -> {
            dismiss();
        });

        // Paging and the list are reset so a recreated view loads from the first page and doesn't
        // append duplicates.
        mNextSeq = 0;
        memberList.clear();

        // The "everyone" row is added before any member is loaded, so it always sits at the top,
        // and only for the owner or a manager.
        if (groupInfo.isOwner() || groupInfo.isCanManagerGroup()){
            GroupAtBean groupAtBean = new GroupAtBean();
            groupAtBean.nickName = "所有人";
            groupAtBean.isALl = true;
            memberList.add(groupAtBean);
        }

        loadGroupMember();

        groupAtAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                GroupAtBean groupAtBean = (GroupAtBean) baseQuickAdapter.getItem(position);
                ArrayList<String> resultIds = new ArrayList<>();
                ArrayList<String> resultNames = new ArrayList<>();
                // The "everyone" row sends the IM SDK's at-all marker in place of a user id.
                // Either way, one name and one id go to the input as one-element lists.
                if (groupAtBean.isALl){
                    resultIds.add("__kImSDK_MesssageAtALL__");
                    resultNames.add("所有人");
                }else {
                    resultIds.add(groupAtBean.id);
                    resultNames.add(groupAtBean.getNickName());
                }

                inputLayout.updateInputText(resultNames,resultIds);

                dismiss();
            }
        });
    }

    /**
     * Loads one page of members, then calls itself with the returned cursor until the SDK reports
     * no further page. For example, cursors 0, then 120, then 0 make two requests. The logged-in
     * user is skipped so the user can't mention themselves. On error the callback does nothing, so
     * paging stops and the rows already loaded stay.
     */
    private void loadGroupMember() {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, mNextSeq,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();
                        for (int i = 0; i < v2TIMGroupMemberInfoResult.getMemberInfoList().size(); i++) {
                            if (v2TIMGroupMemberInfoResult.getMemberInfoList().get(i).getUserID().equals(V2TIMManager.getInstance().getLoginUser())) {
                                continue;
                            }
                            memberInfoList.add(v2TIMGroupMemberInfoResult.getMemberInfoList().get(i));
                        }
                        for (V2TIMGroupMemberFullInfo v2TIMGroupMemberFullInfo : memberInfoList) {
                            GroupAtBean groupAtBean = new GroupAtBean();
                            groupAtBean.avatarUrl = v2TIMGroupMemberFullInfo.getFaceUrl();
                            groupAtBean.nickName = v2TIMGroupMemberFullInfo.getNickName();
                            groupAtBean.id = v2TIMGroupMemberFullInfo.getUserID();
                            memberList.add(groupAtBean);
                        }

                        // If the adapter already holds memberList itself, a refresh is enough.
                        // Otherwise it is showing a search result, and memberList is set again,
                        // which replaces that result with the full list.
                        if (memberList == groupAtAdapter.getData()) {
                            groupAtAdapter.notifyDataSetChanged();
                        } else {
                            groupAtAdapter.setNewInstance(memberList);
                        }
                        mNextSeq = v2TIMGroupMemberInfoResult.getNextSeq();
                        if (mNextSeq > 0) {
                            loadGroupMember();
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
    }

    /**
     * Shows a new filtered list built from memberList; memberList itself is left untouched.
     */
    private void toSearch(){
        groupAtAdapter.setNewInstance(fuzzySearch(memberList, searchKey));
    }

    @Override
    public void dismiss() {
        // super.dismiss() is reached only when this fragment is shown as a dialog.
        if (getShowsDialog()) {
            super.dismiss();
        }
    }

    /**
     * Keeps entries whose nickname contains keyword anywhere, ignoring case. The "everyone" row is
     * always left out. Each nickName holds JSON that is parsed into ChatCustomName, and its
     * nickName field is what gets matched. Pattern.quote makes the keyword literal, so "a.b"
     * matches "A.B" but not "axb".
     */
    public ArrayList<GroupAtBean> fuzzySearch(List<GroupAtBean> list, String keyword) {
        ArrayList<GroupAtBean> filteredList = new ArrayList<>();
        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE); // 不区分大小写匹配
        for (GroupAtBean item : list) {
            if (!item.isALl){
                ChatCustomName chatCustomName = new Gson().fromJson(item.nickName, ChatCustomName.class);
                Matcher matcher = pattern.matcher(chatCustomName.nickName);
                if (matcher.find()) {
                    filteredList.add(item);
                }
            }
        }
        return filteredList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout_* attributes are dropped and the
        // window size comes from the layout params set in onStart.
        rootView = inflater.inflate(R.layout.fragment_group_at, null);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(options.isCancelable);
            dialog.setCanceledOnTouchOutside(options.isCancelableOutside);
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // When the dialog isn't cancelable, the back key's down event is consumed so the
                // dialog stays open; every other key passes through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && !options.isCancelable) {
                    return true;
                }
                return false;
            });
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = options.dialogWidth;
            layoutParams.height = options.dialogHeight;
            layoutParams.dimAmount = options.dimAmount;
            layoutParams.gravity = options.gravity;
            window.setAttributes(layoutParams);
            // An animation of 0 keeps the window's default animations.
            if (options.animation != 0) {
                window.setWindowAnimations(options.animation);
            }
            window.setBackgroundDrawable(options.backgroundDrawable);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    /**
     * Default window settings: full width, content height, half dim, centred and a transparent
     * background.
     */
    public static class Options {
        public Boolean isCancelable = true;
        /**
         * Copies isCancelable's value when the object is built, so a later change to isCancelable
         * doesn't carry over.
         */
        public Boolean isCancelableOutside = isCancelable;
        public int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        public int dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float dimAmount = 0.5f;
        public int gravity = Gravity.CENTER;
        @StyleRes
        public int animation = 0;
        public ColorDrawable backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
    }
}
